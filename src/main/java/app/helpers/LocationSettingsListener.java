/*
 * Dialog button handler that starts the system location-source settings screen from the held
 * NurseryActivity; the dialog and button id it receives are not read.
 */
package app.helpers;

import android.content.DialogInterface;
import android.content.Intent;

import org.mimelix.agroforestryappindia.NurseryActivity;

/**
 * Dialog button listener that opens the location settings screen.
 */
public class LocationSettingsListener implements DialogInterface.OnClickListener {

    public final NurseryActivity activity;

    public LocationSettingsListener(NurseryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
