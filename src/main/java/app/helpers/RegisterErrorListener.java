package app.helpers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.mimelix.agroforestryappindia.RegisterActivity;

/**
 * Error listener for the registration request; it does nothing with the error.
 */
public class RegisterErrorListener implements Response.ErrorListener {

    /**
     * Kept but unused, so a failed request produces no feedback from this listener.
     */
    public final RegisterActivity activity;

    public RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
