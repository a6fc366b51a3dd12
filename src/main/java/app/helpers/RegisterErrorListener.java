package app.helpers;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import org.mimelix.agroforestryappindia.RegisterActivity;

/**
 * Error listener for the registration request; it tells the user that registration failed.
 */
public class RegisterErrorListener implements Response.ErrorListener {

    public final RegisterActivity activity;

    public RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A ParseError follows an answer that RegisterRequest has already reported.
        if (!(error instanceof ParseError)) {
            Snackbar.make(activity.rootLayout, "Registration failed! Try again!", Snackbar.LENGTH_LONG).show();
        }
    }
}
