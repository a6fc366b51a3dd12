package app.helpers;

import android.content.DialogInterface;

import org.mimelix.agroforestryappindia.NurseryActivity;

/**
 * Dialog button listener that just cancels the dialog.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * The activity argument is ignored.
     */
    public CancelDialogListener(NurseryActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Cancel, not dismiss, so any cancel listener on the dialog also runs.
        dialog.cancel();
    }
}
