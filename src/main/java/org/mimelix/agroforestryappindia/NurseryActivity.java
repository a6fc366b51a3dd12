/*
 * Lists plant nurseries from the local database, either all of them or only those within a
 * distance picked in a spinner, measured from the device's GPS position. computeNurseryDistances
 * clears and refills the temp_distance table with each nursery's name and its distance in whole
 * kilometres from the session position. Nursery-list mode reads that table directly; the other
 * mode, once a limit is chosen, joins it to the nurseries linked to the tree named in the session.
 * The fix button checks that GPS is on, starts updates held by the LocationState singleton and
 * fills the table; refresh only recomputes. Tapping a row stores its id and name in AppSession.
 */
package org.mimelix.agroforestryappindia;

import app.helpers.AppSession;
import app.helpers.CancelDialogListener;
import database.CropDatabase;
import app.helpers.GpsFirstFixListener;
import app.helpers.LocationSettingsListener;
import app.helpers.LocationState;
import helpers.LocationUpdateListener;
import app.helpers.TreeListAdapter;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

public class NurseryActivity extends Activity {

    /**
     * Text last written to the two coordinate views by computeNurseryDistances.
     */
    public String latitudeText, longitudeText;
    public TextView latitudeView, longitudeView;
    public LocationManager locationManager;
    public CardView cardView;
    public Spinner distanceSpinner;
    public Button fixButton, refreshButton;
    /**
     * Shared database helper; its session supplies the position and the filter values used by
     * computeNurseryDistances and the distance queries.
     */
    public CropDatabase cropDatabase = CropDatabase.getInstance(this);
    public AppSession appSession = AppSession.getInstance();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursery);

        TextView emptyView = findViewById(R.id.empty);

        // Both nurseryListMode and searchMode give the Nursery List title. nurseryListMode is
        // checked first, and it alone decides the queries and the up target.
        if (appSession.nurseryListMode) {
            setTitle("Nursery List");
        }
        else if (appSession.searchMode)
        {
            setTitle("Nursery List");
        }

        else
        {
            setTitle("Agroforestry Planner");
        }

        if (getActionBar() != null) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
            actionBar.setDisplayShowHomeEnabled(true);
            // This false overrides the true just above, so the logo is hidden and only the up
            // arrow shows.
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // ask for location access when neither fine nor coarse location is granted
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {

            // Only fine location is requested, with request code 1. The request is asynchronous,
            // so onCreate goes on without the grant; the fix button checks the permission, and
            // computeNurseryDistances catches the SecurityException.
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
            requestPermissions(permissions, 1);
        }

        latitudeView = findViewById(R.id.latitude);
        longitudeView = findViewById(R.id.longitude);
        cardView = findViewById(R.id.card);
        distanceSpinner= findViewById(R.id.spinner);
        fixButton = findViewById(R.id.fix);
        refreshButton = findViewById(R.id.button1);

        fixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The manager is looked up on each click and kept in the field.
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                // With GPS off, only the alert appears: Yes gets a LocationSettingsListener and No
                // a CancelDialogListener, both bound to this activity, and no distances are
                // computed.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NurseryActivity.this, R.style.CustomAlertDialog);
                    builder.setMessage("Please Turn ON your GPS").setCancelable(false)
                            .setPositiveButton("Yes", new LocationSettingsListener(NurseryActivity.this))
                            .setNegativeButton("No", new CancelDialogListener(NurseryActivity.this))
                            .setTitle("Alert!").setIcon(R.drawable.ic_baseline_gps_not_fixed_24);
                    builder.create().show();
                } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationState locationState = LocationState.getInstance();
                    // The listeners below are built on this same LocationState object, which also
                    // keeps the manager and the progress dialog.
                    locationState.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    // Updates, and the progress dialog that waits for them, need fine permission;
                    // the distance pass below runs either way.
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        LocationUpdateListener updateListener = new LocationUpdateListener(locationState);
                        // GPS updates come no more often than every 1000 ms, and only after the
                        // position has moved at least 2 metres.
                        locationState.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 2.0F, updateListener);
                        GpsFirstFixListener gnssListener = new GpsFirstFixListener(locationState);
                        locationState.locationManager.registerGnssStatusCallback(gnssListener);
                        // The dialog is indeterminate (last argument true) and is stored on
                        // LocationState, not in this class; the fix and refresh buttons are hidden
                        // while it is up.
                        locationState.progressDialog = ProgressDialog.show(NurseryActivity.this, "GPS fix",
                                "Please wait for GPS to fix location.", true);
                        fixButton.setVisibility(View.GONE);
                        refreshButton.setVisibility(View.GONE);
                    }
                    // Runs at once with the last known GPS position, without waiting for the first
                    // GPS fix.
                    computeNurseryDistances();
                    // The card is made visible only in the GPS-on branch.
                    cardView.setVisibility(View.VISIBLE);
                }
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refresh only recomputes distances; the list keeps its current cursor until the
                // spinner selection changes.
                computeNurseryDistances();
            }
        });

        distanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // The handler opens the database for its own queries and closes it both on the
                // early return and at the normal end.
                CropDatabase cropDatabase = CropDatabase.getInstance(NurseryActivity.this);
                cropDatabase.open();

                ListView nurseryList = findViewById(R.id.nursery);
                // A null selection becomes the empty string, so both cases reach the check below.
                String selectedDistance = (distanceSpinner.getSelectedItem() != null) ? distanceSpinner.getSelectedItem().toString().trim() : "";

                // The placeholder entry and an empty value both count as no choice: a toast
                // appears and the current list is left as it is.
                if (selectedDistance.isEmpty() || selectedDistance.equals("Select distance(km)")) {
                    Toast.makeText(NurseryActivity.this, "Please select a valid distance.", Toast.LENGTH_SHORT).show();
                    cropDatabase.close();
                    return;
                }

                appSession.distanceFilter = selectedDistance;

                Cursor c_nursery = null;

                // Both list-mode queries read only temp_distance, so they show whatever the last
                // computeNurseryDistances pass stored.
                if (appSession.nurseryListMode) {
                    // All(Sorted by distance) drops the distance limit; any other entry is bound
                    // as the upper limit on the stored whole-kilometre distance.
                    if (selectedDistance.equals("All(Sorted by distance)")) {
                        // group by name keeps one row for each nursery.
                        final String nurseryQuery = "SELECT distinct id as _id, distance, name FROM temp_distance group by name order by distance asc limit 50";
                        c_nursery = cropDatabase.db.rawQuery(nurseryQuery, null);
                    } else {
                        final String nurseryQuery = "SELECT distinct id as _id,distance, name FROM temp_distance where distance<=?"
                                + " group by name order by distance asc limit 50";
                        c_nursery = cropDatabase.db.rawQuery(nurseryQuery,
                                new String[]{String.valueOf(cropDatabase.session.distanceFilter)});
                    }
                } else {
                    // Outside list mode, the unlimited choice uses getAllNurseries. A limit
                    // instead joins nurseries through their species to the tree whose local_name
                    // matches the session value, and matches temp_distance by nursery name.
                    if (selectedDistance.equals("All(Sorted by distance)")) {
                        c_nursery = cropDatabase.getAllNurseries();
                    } else {
                        // Keeps the tree's nurseries within the chosen distance, one row for each
                        // nursery.
                        final String nurseryQuery = "SELECT distinct a.id as _id,d.distance,a.name " +
                                "from temp_distance as d,agroforestry_nursery as a, agroforestry_nursery_species as b, agroforestry_tree as c " +
                                "where a.id=b.nursery_id and b.species_id=c.id and c.local_name=? " +
                                "and a.name=d.name and d.distance<=?" +
                                " group by a.name order by d.distance asc limit 50";
                        // Arguments follow the order of the ? marks: the tree's local name first,
                        // then the distance limit.
                        c_nursery = cropDatabase.db.rawQuery(nurseryQuery, new String[]{
                                String.valueOf(cropDatabase.session.localName),
                                String.valueOf(cropDatabase.session.distanceFilter)});
                    }
                }

                // The list's earlier cursor is closed as the new result replaces it.
                if (nurseryList.getAdapter() != null) {
                    ((TreeListAdapter) nurseryList.getAdapter()).getCursor().close();
                }
                // Only a non-empty cursor becomes the new adapter; an empty one is closed, the
                // list is cleared and a toast is shown.
                if (c_nursery != null && c_nursery.getCount() > 0) {
                    TreeListAdapter adapter = new TreeListAdapter(NurseryActivity.this, c_nursery, 1);
                    nurseryList.setAdapter(adapter);
                } else {
                    if (c_nursery != null) {
                        c_nursery.close();
                    }
                    nurseryList.setAdapter(null);
                    Toast.makeText(NurseryActivity.this, "No nurseries found for the selected criteria.", Toast.LENGTH_SHORT).show();
                }

                cropDatabase.close();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Reset so that no earlier selection stays in the session until a row is tapped.
        appSession.selectedId = 0;

        CropDatabase cropDatabase = CropDatabase.getInstance(this);
        cropDatabase.open();

        Cursor c_nursery;
        ListView nurseryList;
        nurseryList = findViewById(R.id.nursery);

        TreeListAdapter adapter;
        // In list mode the first list reads temp_distance as the last distance pass left it, which
        // may be from before this visit. The other mode starts from getAllNurseries.
        if (appSession.nurseryListMode)  {
            final String nurseryQuery = "SELECT distinct id as _id, distance, name FROM temp_distance group by name order by distance asc limit 50";
            c_nursery = cropDatabase.db.rawQuery(nurseryQuery, null);
            adapter = new TreeListAdapter(this, c_nursery, 1);
        }
        else  {
            c_nursery= cropDatabase.getAllNurseries();
            adapter = new TreeListAdapter(this, c_nursery, 1);
        }

        nurseryList.setAdapter(adapter);

        cropDatabase.close();

        nurseryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView nid = view.findViewById(R.id.nid);
                TextView nname = view.findViewById(R.id.nname);
                // The row's nid view holds the nursery id as text; parseInt throws
                // NumberFormatException if that text is not a whole number.
                int selectedId = Integer.parseInt(nid.getText().toString());

                Intent intent = new Intent(getApplication(), NurseryDetailsActivity.class);

                AppSession appSession = AppSession.getInstance();

                // The id and nursery name are passed on through the shared session; the intent
                // carries no extras.
                appSession.selectedId = selectedId;
                appSession.nurseryName = nname.getText().toString();


                startActivity(intent);

                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {

            Intent intent;
            AppSession appSession = AppSession.getInstance();

            // Up leads to MainActivity in nursery-list mode and to TreeDetailsActivity otherwise.
            if (appSession.nurseryListMode) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, TreeDetailsActivity.class);
            }

            // CLEAR_TOP drops any activities above the target in the task, and finish closes this
            // screen, so no copy of it stays behind.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the GPS position into the session, shows it, and then rebuilds temp_distance with one
     * row per nursery. The fix and refresh buttons call it, and the distance queries read its
     * output.
     */
    public void computeNurseryDistances() {

        LocationState.getInstance();

        // the current position is the GPS provider's last known one; without one the session
        // keeps the position it had
        try {
            Location lastKnown = ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastKnown != null) {
                appSession.latitude = lastKnown.getLatitude();
                appSession.longitude = lastKnown.getLongitude();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // The separator ends the latitude text, so the two views read as latitude , longitude.
        latitudeText = appSession.latitude + " , ";
        longitudeText = appSession.longitude + "";

        latitudeView.setText(latitudeText);
        longitudeView.setText(longitudeText);

        cropDatabase.open();
        // Each pass starts from an empty table, so no earlier distances remain.
        cropDatabase.db.delete("temp_distance", null, null);
        // Every nursery row is read, so nurseries that share a name each get a row; the group by
        // name in the list queries then keeps one row for each name.
        Cursor coordinates = cropDatabase.db.rawQuery("SELECT name,latitude,longitude FROM agroforestry_nursery", null);
        Location locationA = new Location("A");
        Location locationB = new Location("B");
        // Point A is the position read from the database helper's session; each nursery in turn is
        // set on point B, the same object reused.
        locationA.setLatitude(cropDatabase.session.latitude);
        locationA.setLongitude(cropDatabase.session.longitude);

        // store every nursery's distance in whole kilometres
        try {
            while (coordinates.moveToNext()) {
                locationB.setLatitude(coordinates.getFloat(coordinates.getColumnIndex("latitude")));
                locationB.setLongitude(coordinates.getFloat(coordinates.getColumnIndex("longitude")));
                // distanceTo gives metres, and rounding followed by integer division floors the
                // result to kilometres: 1499.6 m rounds to 1500 and 1500 / 1000 = 1 km, while 999
                // m gives 0 km.
                int distance = Math.round(locationA.distanceTo(locationB));
                String nurseryName = coordinates.getString(coordinates.getColumnIndex("name"));
                int kmDistance = distance / 1000;
                ContentValues row = new ContentValues();
                row.put("name", nurseryName);
                row.put("distance", kmDistance);
                cropDatabase.db.insert("temp_distance", null, row);
            }
        } finally {
            // The finally block closes the cursor even if an insert throws.
            coordinates.close();
        }
        cropDatabase.close();
    }

        /**
         * Returning true makes the inflated nursery menu show.
         */
        @Override
        public boolean onCreateOptionsMenu (Menu menu){
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_nursery, menu);
            return true;
        }
    }
