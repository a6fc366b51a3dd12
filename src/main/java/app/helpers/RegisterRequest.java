/*
 * Sends the registration JSON with fixed headers. parseNetworkResponse runs on Volley's worker
 * thread and first records the HTTP status on the activity's profile. A 201 copies the AppSession
 * registration fields into the local register row and refreshes the helper's registration data;
 * then, on the UI thread, it shows success and returns to MainActivity. Any other status shows a
 * failure snackbar. The body is then parsed as JSON for the listener, or becomes a ParseError.
 */
package app.helpers;

import android.content.Intent;
import android.database.Cursor;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.mimelix.agroforestryappindia.MainActivity;
import org.mimelix.agroforestryappindia.R;
import org.mimelix.agroforestryappindia.RegisterActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley JsonObjectRequest subclass for user registration.
 * On HTTP 201 the local registration record is updated and MainActivity is opened.
 */
public class RegisterRequest extends JsonObjectRequest {

    public final RegisterActivity activity;

    public RegisterRequest(
            RegisterActivity activity,
            int method,
            String url,
            JSONObject jsonRequest,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Builds a fresh map on each call; it replaces the empty default map returned by Request.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Accept", "text");
        return headers;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> objResponse;
        int status = response.statusCode;
        // The status is saved before branching, so it is recorded even when the body later fails
        // to parse.
        activity.userProfile.statusCode = status;

        if (status == 201) {
            activity.dbHelper.open();
            AppSession session = AppSession.getInstance();
            Cursor cursor = null;
            try {
                // Updates the single row with id 1 from the session fields, passed as bound
                // arguments so their text cannot alter the SQL.
                cursor = activity.dbHelper.db.rawQuery(
                        "Update agroforestry_register set first_name=?,last_name=?,mobile=?,email=?,"
                                + "state=?,district=?,village=?,block=? where id=1",
                        new String[]{
                                String.valueOf(session.firstName),
                                String.valueOf(session.lastName),
                                String.valueOf(session.mobile),
                                String.valueOf(session.email),
                                String.valueOf(session.state),
                                String.valueOf(session.district),
                                String.valueOf(session.village),
                                String.valueOf(session.block)});
                // rawQuery compiles the statement but runs it only when the cursor is first read,
                // so this call applies the update; the finally block closes the cursor even if it
                // throws.
                cursor.moveToFirst();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The helper is closed and reopened so that refreshRegistration runs in a new open
            // cycle after the update.
            activity.dbHelper.close();
            activity.dbHelper.open();
            activity.dbHelper.refreshRegistration();
            activity.dbHelper.close();
            // This runs on Volley's network thread, so the screen steps go to the main thread.
            activity.runOnUiThread(() -> {
                Snackbar.make(activity.rootLayout, "Registration  Successfully!", Snackbar.LENGTH_LONG).show();
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP returns to the existing home screen instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                activity.finish();
            });
        } else {
            activity.runOnUiThread(() ->
                    Snackbar.make(activity.rootLayout, "Registration failed! Try again!", Snackbar.LENGTH_LONG).show());
        }

        // The body is parsed whatever the status; an empty or non-JSON body gives a ParseError.
        try {
            // Decodes with the charset from the Content-Type header, falling back to UTF-8 when
            // none is given.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));

            JSONObject jsonObject = new JSONObject(jsonString);

            // Cache metadata comes from the response headers, so Volley can cache the parsed
            // object.
            objResponse = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }

        return objResponse;
    }
}
