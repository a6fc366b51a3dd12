/*
 * Lazily created, process-wide holder for the LocationManager and ProgressDialog that GPS code
 * shares; both fields start null and are filled by callers.
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.location.LocationManager;

import database.CropDatabase;

/**
 * Singleton holding the LocationManager and ProgressDialog used for
 * GPS first-fix tracking.
 */
public class LocationState {
    @SuppressLint("StaticFieldLeak")
    public static LocationState instance;
    public LocationManager locationManager;
    public ProgressDialog progressDialog;

    public static synchronized LocationState getInstance() {
        if (instance == null) {
            instance = new LocationState();
        }
        return instance;
    }

    public LocationState(){
        // Touches the other two singletons so they exist before this one is used.
        AppSession.getInstance();
        CropDatabase.getInstance(null);
    }
}
