/*
 * Shows a list of crops from the local crop database, in one of two modes read from the AppSession
 * singleton. In crop-list mode every crop is listed by name; otherwise only crops that match the
 * district, land use, topography, season and irrigation values already stored in the session are
 * listed. In planner mode, for the Homestead and Other land uses, the list gives way to an empty
 * view and a button that opens SuitableTreesActivity. Tapping a row puts the crop's id and name
 * into the session and opens CropDetailsActivity. The cursor behind the list is closed in
 * onDestroy.
 */
package org.mimelix.agroforestryappindia;

import app.helpers.AppSession;
import database.CropDatabase;
import app.helpers.TreeListAdapter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class CropsActivity extends Activity {

    /**
     * Hidden in crop-list mode; in planner mode it is shown only for the Homestead and Other land
     * uses.
     */
    public Button stressButton;
    public ListView cropList;
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crops);

        AppSession appSession = AppSession.getInstance();

        // cropListMode, from the shared session, picks the title here and, further down, which
        // query fills the list and where the up button returns.
        if (appSession.cropListMode) {
            setTitle("Crops List");
        } else {
            setTitle("Agroforestry Planner");
        }

        // getActionBar can return null when the theme has no action bar, and then the bar setup is
        // skipped.
        if (getActionBar() != null) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }


        cropList = findViewById(R.id.crops);
        emptyView = findViewById(R.id.empty);
        stressButton = findViewById(R.id.btn_strees);

        if (appSession.cropListMode) {
            stressButton.setVisibility(View.GONE);
        }

        if (!appSession.cropListMode) {
            // The click handler is attached only in planner mode, because in list mode the button
            // stays hidden.
            stressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent list = new Intent(getApplicationContext(), SuitableTreesActivity.class);

                    startActivity(list);
                    // startActivity only queues the launch, so searchMode is already false on the
                    // shared session by the time the next screen is created.
                    AppSession appSession = AppSession.getInstance();
                    appSession.searchMode = false;

                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                }
            });

            String selection = appSession.landUse;
            // landUse must be non-null here, or equals throws a NullPointerException. For
            // Homestead or Other the list is hidden; the query below still runs and fills the
            // hidden list.
            if (selection.equals("Homestead") || selection.equals("Other"))

            {
                stressButton.setVisibility(View.VISIBLE);
                cropList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                stressButton.setVisibility(View.GONE);

            }
        }


        // Reset so that no earlier selection stays in the session until a row is tapped.
        appSession.selectedId = 0;

        // The database is opened here and not closed in this class, because the list's cursor
        // keeps reading from it for the life of the screen.
        CropDatabase cropDatabase = CropDatabase.getInstance(this);
        cropDatabase.open();

        TreeListAdapter adapter;
        if (appSession.cropListMode) {
            final String cropQuery = "SELECT id as _id,name from agroforestry_crop order by name asc";
            Cursor c_crops = cropDatabase.db.rawQuery(cropQuery, null);
            adapter = new TreeListAdapter(this, c_crops, 0);
        } else {
            // A crop is listed only if it has a link row in all five tables (district, land use,
            // topography, season and irrigation) whose id equals the id looked up by name. If any
            // name is missing from its lookup table, that subquery yields NULL and the result is
            // empty.
            final String cropQuery = "SELECT t1.id as _id,t1.name from agroforestry_crop as t1," +
                    "agroforestry_crop_district as t2," +
                    "agroforestry_crop_irrigation_type as t3," +
                    "agroforestry_crop_season as t4," +
                    "agroforestry_crop_landuse_type as t5," +
                    "agroforestry_crop_topography_type as t6 " +
                    "where t1.id=t2.crop_id AND " +
                    "t2.district_id= (select id as _id from agroforestry_district where name = ?) " +
                    "AND t1.id=t5.crop_id AND " +
                    "t5.landuse_type_id = (select id as _id from agroforestry_landuse_type where name= ?) " +
                    "AND t1.id=t6.crop_id AND " +
                    "t6.topography_type_id =(select id as _id from agroforestry_topography_type where name=?) " +
                    "AND t1.id=t4.crop_id AND " +
                    "t4.season_id= (select id as _id from agroforestry_season where name=?) " +
                    "AND t1.id=t3.crop_id AND " +
                    "t3.irrigation_type_id= (select id as _id from agroforestry_irrigation_type where name=?) order by t1.name asc";

            // Values are bound in the order of the ? marks. String.valueOf turns a null session
            // field into the text null, which then matches no lookup name unless a row is named
            // exactly that.
            Cursor c_crops = cropDatabase.db.rawQuery(cropQuery, new String[]{
                    String.valueOf(appSession.district),
                    String.valueOf(appSession.landUse),
                    String.valueOf(appSession.topography),
                    String.valueOf(appSession.season),
                    String.valueOf(appSession.irrigation)});
            adapter = new TreeListAdapter(this, c_crops, 0);
        }

        cropList.setAdapter(adapter);

        cropList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row layout's cid view holds the crop id as text; parseInt throws
                // NumberFormatException if that text is not a whole number.
                TextView cid = view.findViewById(R.id.cid);
                TextView cname = view.findViewById(R.id.cname);
                int selectedId = Integer.parseInt(cid.getText().toString());

                Intent intent = new Intent(getApplication(), CropDetailsActivity.class);

                AppSession appSession = AppSession.getInstance();

                // The id and name are passed on through the shared session; the intent itself
                // carries no extras.
                appSession.selectedId = selectedId;
                appSession.selectedName = cname.getText().toString();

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
            // Up goes to the screen that matches the mode: MainActivity for the plain list,
            // SelectCriteriaActivity for planner results.
            if (appSession.cropListMode) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, SelectCriteriaActivity.class);
            }

            // CLEAR_TOP removes any activities above the target if it is already in the task, and
            // finish closes this one, so going up leaves no copy of this screen behind.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_crop, menu);
        // Returning true makes the inflated crop menu show.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list's cursor stays open while the screen lives.
        ((TreeListAdapter) cropList.getAdapter()).getCursor().close();
    }
}
