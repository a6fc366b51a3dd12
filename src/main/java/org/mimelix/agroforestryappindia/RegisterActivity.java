/*
 * Collects a user's name, phone, email and location, checks every field, and posts the values as
 * JSON to a registration endpoint. On submit, the click handler validates all eight inputs and
 * then checks for a connected Wi-Fi or mobile network. It then copies the trimmed values into the
 * shared AppSession and queues a RegisterRequest on a new Volley queue. RegisterResponseListener
 * and RegisterErrorListener, both built with this activity, handle the result. Cancel opens
 * MainActivity.
 */
package org.mimelix.agroforestryappindia;

import app.helpers.AppSession;
import app.helpers.RegisterErrorListener;
import app.helpers.RegisterRequest;
import app.helpers.RegisterResponseListener;
import app.helpers.TextInputHelper;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import database.CropDatabase;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class RegisterActivity extends Activity {

    public Button submitButton,cancelButton;
    public TextInputEditText firstNameInput,lastNameInput,phoneInput,emailInput,stateInput,districtInput,villageInput,blockInput;
    public ConstraintLayout rootLayout;
    // The setting register.url points the app at another server, such as the stand-in in stubs/.
    public String registerUrl = System.getProperty("register.url", "https://api.example/register/");
    /**
     * The process-wide session. Submit writes the entered values into it before the request is
     * sent, so they stay there whether or not registration succeeds.
     */
    public AppSession userProfile;
    public CropDatabase dbHelper;

    public RegisterActivity() {
        this.userProfile = AppSession.getInstance();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        setTitle("Registration");
        if (getActionBar() != null) {
            // This screen handles no Up, so its bar shows no Up arrow.
            getActionBar().setDisplayOptions(0, ActionBar.DISPLAY_HOME_AS_UP);
        }

        cancelButton = (Button)findViewById(R.id.btn_cancel);
        submitButton = (Button)findViewById(R.id.btn_submit);

        firstNameInput = (TextInputEditText)findViewById(R.id.fname);
        lastNameInput= (TextInputEditText)findViewById(R.id.lname);
        phoneInput = (TextInputEditText)findViewById(R.id.phone);
        emailInput = (TextInputEditText)findViewById(R.id.email);
        stateInput = (TextInputEditText)findViewById(R.id.u_state);
        districtInput = (TextInputEditText)findViewById(R.id.u_district);
        villageInput = (TextInputEditText)findViewById(R.id.u_village);
        blockInput = (TextInputEditText)findViewById(R.id.block);
        rootLayout =(ConstraintLayout)findViewById(R.id.constraintLayout);
        dbHelper = new CropDatabase(this);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens MainActivity without finishing this screen, so Back returns to the form.
                Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                startActivity(intent);

                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            }


        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every check runs, so all invalid fields show their errors at once. Because each
                // failing check requests focus, focus ends on the last one that failed; for
                // example, block gets focus when both first name and block are empty.
                boolean cancel = false;

                if (firstNameInput.getText().toString().trim().length() == 0) {
                    firstNameInput.setError("Please enter first name");
                    firstNameInput.requestFocus();
                    cancel =true;
                }
                if (lastNameInput.getText().toString().trim().length() == 0) {
                    lastNameInput.setError("Please enter your last name");
                    lastNameInput.requestFocus();
                    cancel = true;
                }
                // The raw text is checked because the phone pattern itself allows leading and
                // trailing spaces.
                if (!isValidPhoneNumber(phoneInput.getText().toString())) {

                    phoneInput.setError("Please enter your phone number");
                    phoneInput.requestFocus();
                    cancel = true;
                }
                if(!isValidEmail(emailInput.getText().toString())){
                    emailInput.setError("Enter email address");
                    emailInput.requestFocus();
                    cancel =true;

                }
                if (stateInput.getText().toString().trim().length() == 0) {
                    stateInput.setError("Enter a State");
                    stateInput.requestFocus();
                    cancel =true;
                }
                if (districtInput.getText().toString().trim().length() == 0) {
                    districtInput.setError("Enter a district");
                    districtInput.requestFocus();
                    cancel =true;
                }
                if (villageInput.getText().toString().trim().length() == 0) {
                    villageInput.setError("Enter a village");
                    villageInput.requestFocus();
                    cancel =true;
                }
                if (blockInput.getText().toString().trim().length() == 0) {
                    blockInput.setError("Enter a block");
                    blockInput.requestFocus();
                    cancel =true;
                }
                if (cancel == false) {
                    // Runs only once all fields are valid; without a Wi-Fi or mobile connection,
                    // only the snackbar is shown and nothing is stored or sent.
                    if (!checkConnectionState()) {
                        Snackbar.make(rootLayout, "No internet connection! Please check your connection!",           Snackbar.LENGTH_LONG).show();
                    } else {
                        // Values are read again trimmed, so the session and the request both get
                        // them without edge spaces.
                        final String firstName = TextInputHelper.getTrimmedText(firstNameInput);
                        userProfile.firstName = firstName;
                        final String lastName = TextInputHelper.getTrimmedText(lastNameInput);
                        userProfile.lastName = lastName;
                        final String mobile  =TextInputHelper.getTrimmedText(phoneInput);
                        userProfile.mobile = mobile;
                        final String email = TextInputHelper.getTrimmedText(emailInput);
                        userProfile.email = email;
                        final String state = TextInputHelper.getTrimmedText(stateInput);
                        userProfile.state = state;
                        final String district = TextInputHelper.getTrimmedText(districtInput);
                        userProfile.district = district;
                        final String village = TextInputHelper.getTrimmedText(villageInput);
                        userProfile.village=village;
                        final String block = TextInputHelper.getTrimmedText(blockInput);
                        userProfile.block =block;

                        Context context = getApplicationContext();

                        // Each submit builds its own queue, with a disk cache in a "volley" folder
                        // under the app's cache directory and an HttpURLConnection-based network
                        // stack.
                        BasicNetwork network = new BasicNetwork(new HurlStack());
                        Context appContext = context.getApplicationContext();
                        DiskBasedCache.FileSupplier cacheDirSupplier = () -> new File(appContext.getCacheDir(), "volley");
                        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDirSupplier), network);

                        // Starts the cache and network dispatchers; without this no queued request
                        // would be processed. They stop once the queue's one request is finished.
                        requestQueue.start();
                        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());

                        // If a put throws, the error is only printed and the request still goes
                        // out with the fields added so far.
                        JSONObject reg = new JSONObject();
                        try {
                            // Add post param
                            reg.put("first_name", firstName);
                            reg.put("last_name", lastName);
                            reg.put("mobile", mobile);
                            reg.put("email", email);
                            reg.put("state", state);
                            reg.put("district", district);
                            reg.put("village", village);
                            reg.put("block", block);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Built with this activity, the POST method, registerUrl and the JSON
                        // body. Both listeners are also constructed with this activity.
                        Request<JSONObject> stringRequest = new RegisterRequest(
                                RegisterActivity.this,
                                Request.Method.POST,
                                registerUrl,
                                reg,
                                new RegisterResponseListener(RegisterActivity.this),
                                new RegisterErrorListener(RegisterActivity.this));

                        // Add the request to the queue.
                        requestQueue.add(stringRequest);
                    }
                }
            }
        });


    }
    /**
     * Matches the whole input against Android's email pattern, so text with extra characters
     * around an address fails.
     */
    public boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Accepts an optional one-to-three-digit country code and then groups of three, three and four
     * digits, separated by optional spaces, dots, dashes or brackets, plus an optional extension
     * after x. For example, "+91 (123) 456-7890 x12" matches with code 91 and extension 12.
     * "1234567890" matches as 123, 456, 7890, and a nine-digit number fails.
     */
    public boolean isValidPhoneNumber(String phoneNumber) {
        String regex = "^\\s*(?:\\+?(\\d{1,3}))?[-. (]*(\\d{3})[-. )]*(\\d{3})[-. ]*(\\d{4})(?: *x(\\d+))?\\s*$";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneNumber);

        return m.matches();
    }

    /**
     * True when any Wi-Fi or mobile network reports connected. Other network types do not count,
     * and an empty network list gives false.
     */
    private boolean checkConnectionState() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean connected = false;

        final boolean isWifiConn = isWiFiConnected(cm);

        final boolean isMobileConn = isMobileConnected(cm);

        if (isWifiConn || isMobileConn) {
            connected = true;
        }

        return connected;
    }

    /**
     * Scans every network entry without stopping at the first hit, and compares type names
     * case-insensitively against "MOBILE".
     */
    private boolean isMobileConnected(ConnectivityManager cm) {
        boolean connected = false;

        final NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();

        for (NetworkInfo info : allNetworkInfo) {
            if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
                connected = true;

            }
        }

        return connected;
    }

    /**
     * Same scan as isMobileConnected, matching the "WIFI" type name instead.
     */
    private boolean isWiFiConnected(ConnectivityManager cm) {
        boolean connected = false;

        final NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();

        for (NetworkInfo info : allNetworkInfo) {
            if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
                connected = true;

            }
        }

        return connected;
    }
}
