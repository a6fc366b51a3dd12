/*
 * Exercises RegisterActivity's form from end to end. The eight typed fields are validated, then
 * posted by Volley to a local RegisterServer, whose address reaches the app through the
 * register.url system property. On a 201 answer the registration is stored in the session and in
 * agroforestry_register before the home screen opens. Robolectric keeps the main looper paused, so
 * results posted from Volley's worker thread land only when the test idles it; the tests therefore
 * poll the server first, then idle in a loop. One test instead feeds a response straight to
 * RegisterRequest and checks that nothing is kept.
 */
package org.mimelix.agroforestryappindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.NetworkResponse;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.helpers.AppSession;
import app.helpers.RegisterErrorListener;
import app.helpers.RegisterRequest;
import app.helpers.RegisterResponseListener;
import database.CropDatabase;
import registerserver.RegisterServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Valid values in the order fill() types them: first name, last name, phone, email, state,
     * district, village, block.
     */
    static final String[] VALID = {"Asha", "Menon", "+91 944-612-3456", "asha@example.org", "Kerala",
            "Thrissur", "Ollur", "Puthur"};

    RegisterServer server;
    AppSession session;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        session = AppSession.getInstance();
        // Port 0 lets the system pick a free port, and url() reports the port actually bound.
        server = new RegisterServer(0);
        // Set before any RegisterActivity is built, so that its registerUrl points at this server.
        System.setProperty("register.url", server.url());
        network(true);
    }

    /** Robolectric's networks, named as a device names them, all connected or none. */
    void network(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            // The type name is set by reflection to WIFI for Wi-Fi networks and MOBILE for the
            // rest, the names a device reports.
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(info).setConnectionStatus(connected);
        }
    }

    /**
     * Needs at least eight values; any extra ones are ignored.
     */
    RegisterActivity fill(String... values) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextInputEditText[] fields = {register.firstNameInput, register.lastNameInput, register.phoneInput,
                register.emailInput, register.stateInput, register.districtInput, register.villageInput,
                register.blockInput};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        return register;
    }

    String[] row1() {
        // Reads row 1 of agroforestry_register without checking moveToFirst, so that row must
        // exist; the failure test expects its first_name to be null before any registration
        // succeeds.
        try (Cursor row = CropDatabase.instance.getReadableDatabase().rawQuery(
                "SELECT first_name, mobile, block FROM agroforestry_register WHERE id=1", null)) {
            row.moveToFirst();
            return new String[]{row.getString(0), row.getString(1), row.getString(2)};
        }
    }

    @Test
    public void validFieldsArePostedStoredLocallyAndTheHomeScreenOpens() throws Exception {
        RegisterActivity register = fill(VALID);
        assertEquals("Registration", register.getTitle().toString());
        register.submitButton.performClick();
        // Waits up to 200 passes of 50 ms, about ten seconds, for the server to receive the POST.
        for (int i = 0; i < 200 && server.registrations.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Gives the 201 answer half a second to come back over loopback.
        Thread.sleep(500);
        // Volley's thread hands the screen steps to the main thread, which has not run yet
        assertNull(shadowOf(register).getNextStartedActivity());
        Intent home = null;
        // Each pass idles the main looper so the queued response handling can run, for up to
        // another ten seconds.
        for (int i = 0; i < 200 && home == null; i++) {
            Thread.sleep(50);
            TestData.idle();
            home = shadowOf(register).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Only one screen is started.
        assertNull(shadowOf(register).getNextStartedActivity());
        TestData.idle();
        // The toast text is checked verbatim, double space included.
        assertEquals("Registration  Successfully!", ShadowToast.getTextOfLatestToast());

        JSONObject stored = server.registrations.get(0);
        assertEquals("Asha", stored.getString("first_name"));
        assertEquals("Puthur", stored.getString("block"));
        // 201 is the status the server gives a stored registration, and it reaches the session.
        assertEquals(201, session.statusCode);
        // The phone number is kept as typed, spaces and dashes included, in both the session and
        // the local row.
        assertEquals("+91 944-612-3456", session.mobile);
        assertEquals(java.util.List.of("Asha", "+91 944-612-3456", "Puthur"), java.util.List.of(row1()));
    }

    @Test
    public void emptyOrMalformedFieldsShowTheirErrorsAndNothingIsSent() throws Exception {
        // Each value is invalid for its field: blank, a lone space, a phone too short, an email
        // with nothing after the @, then four blanks.
        RegisterActivity register = fill("", " ", "12345", "asha@", "", "", "", "");
        register.submitButton.performClick();
        assertEquals("Please enter first name", register.firstNameInput.getError().toString());
        assertEquals("Please enter your last name", register.lastNameInput.getError().toString());
        assertEquals("Please enter your phone number", register.phoneInput.getError().toString());
        assertEquals("Enter email address", register.emailInput.getError().toString());
        assertEquals("Enter a State", register.stateInput.getError().toString());
        assertEquals("Enter a district", register.districtInput.getError().toString());
        assertEquals("Enter a village", register.villageInput.getError().toString());
        assertEquals("Enter a block", register.blockInput.getError().toString());
        // A failed validation saves no field to the session.
        assertNull(session.firstName);

        // The network goes off before the second screen is built.
        network(false);
        register = fill(VALID);
        register.submitButton.performClick();
        // The toast is posted to the main looper, so it appears only after idling.
        TestData.idle();
        assertEquals("No internet connection! Please check your connection!", ShadowToast.getTextOfLatestToast());
        // Waits in case a request went out anyway; the server must have received none.
        Thread.sleep(300);
        assertTrue(server.registrations.isEmpty());

        register.cancelButton.performClick();
        assertEquals(MainActivity.class.getName(), TestData.next(register));
    }

    @Test
    public void anAnswerOtherThan201ShowsTheFailureAndChangesNothing() {
        RegisterActivity register = fill(VALID);
        // Built directly, not through submit, so the server is never contacted; method 1 is
        // Volley's POST.
        RegisterRequest request = new RegisterRequest(register, 1, register.registerUrl, new JSONObject(),
                new RegisterResponseListener(register), new RegisterErrorListener(register));
        // A NetworkResponse built from bytes alone carries Volley's default status of 200, and the
        // request treats that as a failure.
        request.parseNetworkResponse(new NetworkResponse("{}".getBytes()));
        TestData.idle();
        assertEquals("Registration failed! Try again!", ShadowToast.getTextOfLatestToast());
        // The status stays at 200, no screen opens and the local row stays empty.
        assertEquals(200, session.statusCode);
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(row1()[0]);
    }
}
