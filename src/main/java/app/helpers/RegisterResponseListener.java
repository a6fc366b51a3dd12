package app.helpers;

import com.android.volley.Response;

import org.mimelix.agroforestryappindia.RegisterActivity;
import org.json.JSONObject;

/**
 * Response listener for the registration request; it does nothing with the response.
 */
public class RegisterResponseListener implements Response.Listener<JSONObject> {

    /**
     * The activity argument is ignored; success handling happens in
     * RegisterRequest.parseNetworkResponse.
     */
    public RegisterResponseListener(RegisterActivity activity) {
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
