/*
 * Drives NurseryActivity and NurseryDetailsActivity under Robolectric against the rows that
 * TestData.reset seeds. A shadowed LocationManager has its GPS provider on and a last known fix of
 * 10.5, 76.2. Each test sets AppSession flags before building the screen, and the title and list
 * then reflect those flags: nurseryListMode lists every nursery, while a localName keeps only the
 * nurseries stocking that tree. Location permission is granted through the shadow application
 * before the activity is built. Fix dialogs are closed by simulated GNSS or location events, and
 * the main looper is idled after each spinner choice.
 */
package org.mimelix.agroforestryappindia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.helpers.AppSession;
import database.CropDatabase;

@RunWith(RobolectricTestRunner.class)
public class NurseriesTest {

    AppSession session;
    Application app;
    /**
     * Shadowed by Robolectric, so the provider state and the last known fix are set by the test
     * rather than read from hardware.
     */
    LocationManager locationManager;

    @Before
    public void setUp() {
        // Resets the singletons first, so the session fetched next is the new one and the database
        // holds the three seeded nurseries.
        TestData.reset();
        session = AppSession.getInstance();
        app = RuntimeEnvironment.getApplication();
        locationManager = app.getSystemService(LocationManager.class);
        // GPS has to be enabled here; with it off, the fix button shows the settings alert instead
        // of waiting for a fix, as the GPS-off test shows.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The seeded nurseries lie 0.02°, 0.1° and 0.5° of latitude north of this point, roughly
        // 2, 11 and 55 km, which gives the distances the rows show.
        setPosition(10.5, 76.2);
    }

    void setPosition(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Only the last known location is set, and a refresh rereads it, so this is how a test
        // moves the device between refreshes.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    NurseryActivity open() {
        // Fine location is granted before the build; with coarse location only, the fix click
        // opens no dialog and the buttons stay.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() runs create, start and resume, so the screen has read the session and the
        // location before the test touches it.
        return Robolectric.buildActivity(NurseryActivity.class).setup().get();
    }

    List<String> choose(NurseryActivity nurseries, int entry) {
        // Selecting does not deliver the spinner callback on its own; the idle that follows runs
        // it, so the list is rebuilt before it is read.
        nurseries.distanceSpinner.setSelection(entry);
        TestData.idle();
        return TestData.rows(nurseries.findViewById(R.id.nursery));
    }

    @Test
    public void nurseryListShowsTheDistanceFromTheDevicesPositionAndTheFirstFixClosesTheDialog() {
        session.nurseryListMode = true;
        NurseryActivity nurseries = open();
        assertEquals("Nursery List", nurseries.getTitle().toString());

        // The fix click shows a progress dialog, fills in the coordinates from the last known fix
        // and hides both buttons until a fix arrives.
        nurseries.fixButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The latitude view carries the " , " separator itself, so the two views read "10.5 ,
        // 76.2" together.
        assertEquals("10.5 , ", nurseries.latitudeView.getText().toString());
        assertEquals("76.2", nurseries.longitudeView.getText().toString());
        assertTrue(nurseries.cardView.isShown());
        assertFalse(nurseries.fixButton.isShown() || nurseries.refreshButton.isShown());
        // The first GNSS fix dismisses the progress dialog, but only once the looper has run the
        // callback.
        shadowOf(locationManager).simulateGnssStatusFirstFix(1200);
        TestData.idle();
        assertFalse(progress.isShowing());

        // Entry 1 keeps all three nurseries, nearest first; each row joins its distance text and a
        // trailing number with one space.
        assertEquals(List.of("Green Nursery  (2km) 1", "Mid Nursery  (11km) 2", "Far Nursery  (55km) 3"),
                choose(nurseries, 1));
        // Row 1 is Mid Nursery, and its name goes into the session for the details screen.
        TestData.tap(nurseries.findViewById(R.id.nursery), 1);
        assertEquals(NurseryDetailsActivity.class.getName(), TestData.next(nurseries));
        assertEquals("Mid Nursery", session.nurseryName);
    }

    @Test
    public void theDistanceChoiceKeepsTheNurseriesWithinItAndTellsOfThePlaceholderAndOfNone() {
        session.nurseryListMode = true;
        NurseryActivity nurseries = open();
        // Idling delivers the spinner's initial selection; entry 0 is the placeholder and only
        // prompts for a valid distance.
        TestData.idle();
        assertEquals("Please select a valid distance.", ShadowToast.getTextOfLatestToast());

        nurseries.refreshButton.performClick();
        nurseries.refreshButton.performClick();
        // Two refreshes still leave three rows in temp_distance, one per nursery, so a refresh
        // replaces the earlier rows rather than adding to them.
        assertEquals(3, DatabaseUtils.queryNumEntries(CropDatabase.instance.getReadableDatabase(), "temp_distance"));
        // Entry 4 keeps the 2 km and 11 km nurseries and drops the 55 km one; the trailing numbers
        // are 4 and 5 here, not the 1 and 2 seen on a fresh screen.
        assertEquals(List.of("Green Nursery  (2km) 4", "Mid Nursery  (11km) 5"), choose(nurseries, 4));

        // At latitude 20.0 every nursery is about 1000 km away; the refresh picks up this new fix,
        // as the latitude text shows.
        setPosition(20.0, 76.2);
        nurseries.refreshButton.performClick();
        assertEquals("20.0 , ", nurseries.latitudeView.getText().toString());
        assertEquals(List.of(), choose(nurseries, 2));
        // When nothing is in range, the list gets no adapter at all and a toast reports it.
        assertNull(((ListView) nurseries.findViewById(R.id.nursery)).getAdapter());
        assertEquals("No nurseries found for the selected criteria.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withGpsOffTheAlertOffersTheSettingsOrCancels() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        session.nurseryListMode = true;
        // Built without granting any permission, so the activity requests fine location itself.
        NurseryActivity nurseries = Robolectric.buildActivity(NurseryActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(nurseries).getLastRequestedPermission().requestedPermissions);
        // Discards whatever was started during creation, so the later check sees only the start
        // made by the alert's positive button.
        shadowOf(nurseries).getNextStartedActivity();

        // With GPS off, the fix click shows an alert instead of the progress dialog.
        nurseries.fixButton.performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestData.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(nurseries).getNextStartedActivity().getAction());
        // The same alert's negative button dismisses it and leaves the fix button in place.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestData.idle();
        assertFalse(alert.isShowing());
        assertTrue(nurseries.fixButton.isShown());
    }

    @Test
    public void withoutFinePermissionNoDialogWaitsForAFixAndTheButtonsStay() {
        // With coarse location only, no dialog opens and neither button is hidden, though the card
        // still shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        session.nurseryListMode = true;
        NurseryActivity nurseries = Robolectric.buildActivity(NurseryActivity.class).setup().get();
        nurseries.fixButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(nurseries.fixButton.isShown() && nurseries.refreshButton.isShown());
        assertTrue(nurseries.cardView.isShown());
    }

    @Test
    public void aTreesNurseriesAreOnlyThoseThatStockItWithinTheChosenDistance() {
        // A localName without nurseryListMode keeps only the nurseries stocking that tree; Teak is
        // species 1, held by Green and Mid Nursery but not by Far Nursery.
        session.localName = "Teak";
        NurseryActivity nurseries = open();
        assertEquals("Agroforestry Planner", nurseries.getTitle().toString());
        nurseries.fixButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        // Any location update closes the dialog; this Location has no coordinates set, yet the
        // distances below are still measured from 10.5, 76.2.
        shadowOf(locationManager).simulateLocation(moved);
        TestData.idle();
        assertFalse(progress.isShowing());

        assertEquals(List.of("Green Nursery  (2km) 1", "Mid Nursery  (11km) 2"), choose(nurseries, 1));
        // Entry 2 is tighter than entry 1: the 2 km nursery stays and the 11 km one goes.
        assertEquals(List.of("Green Nursery  (2km) 1"), choose(nurseries, 2));
    }

    @Test
    public void nurseryDetailsShowTheNumbersMailsAddressesAndVarietiesOfTheChosenNursery() {
        // The details screen finds the nursery from the name in the session alone.
        session.nurseryName = "Mid Nursery";
        NurseryDetailsActivity details = Robolectric.buildActivity(NurseryDetailsActivity.class).setup().get();
        assertEquals(List.of("Mid Nursery details"), TestData.texts(details.findViewById(R.id.tittle)));
        assertEquals(List.of("9400000002"), TestData.texts(details.tableContact));
        assertEquals(List.of("mid@example.org"), TestData.texts(details.tableEmail));
        assertEquals(List.of("Kodakara"), TestData.texts(details.tableAddress));
        assertEquals(List.of("Teak seedlings"), TestData.texts(details.tableVariety));
        assertEquals(View.VISIBLE, details.tableVariety.getVisibility());
    }
}
