/*
 * Reacts to GNSS status callbacks through the LocationState it is given. Each event is logged, and
 * on the first satellite fix it reads the last known GPS location; when one exists, it closes the
 * progress dialog held in that shared state and clears the reference.
 */
package app.helpers;

import android.app.ProgressDialog;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;

public class GpsFirstFixListener extends GnssStatus.Callback {

    public final LocationState owner;

    public GpsFirstFixListener(LocationState owner) {
        this.owner = owner;
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        System.out.println("TAG - Satellite status changed");
    }

    @Override
    public void onFirstFix(int ttffMillis) {
        System.out.println("TAG - GNSS first fix achieved in " + ttffMillis + " ms");
        // getLastKnownLocation throws SecurityException without location permission; it is caught
        // and printed, and the dialog stays open.
        try {
            Location location = owner.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // With no cached GPS location, nothing changes and the dialog stays up.
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                System.out.println("GPS Info: " + latitude + ":" + longitude);
                ProgressDialog dialog = owner.progressDialog;
                if (dialog != null) dialog.dismiss();
                owner.progressDialog = null;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStarted() {
        System.out.println("TAG - GNSS searching started");
    }

    @Override
    public void onStopped() {
        System.out.println("TAG - GNSS searching stopped");
    }
}
