package helpers;

import android.app.ProgressDialog;
import android.location.Location;
import android.location.LocationListener;

import app.helpers.LocationState;

/**
 * Location updates for the nursery screen: the first position closes the shared progress dialog
 * held by the LocationState, as GpsFirstFixListener does on the first fix.
 */
public class LocationUpdateListener implements LocationListener {

    public final LocationState owner;

    public LocationUpdateListener(LocationState owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
        System.out.println("GPS Info: " + location.getLatitude() + ":" + location.getLongitude());
        ProgressDialog dialog = owner.progressDialog;
        if (dialog != null) dialog.dismiss();
        owner.progressDialog = null;
    }
}
