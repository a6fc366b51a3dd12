package org.mimelix.agroforestryappindia;

import app.helpers.AppSession;
import app.helpers.RegisterErrorListener;
import app.helpers.RegisterRequest;
import app.helpers.RegisterResponseListener;
import app.helpers.TextInputHelper;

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

import d.e_2;
import d.s_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import w0.o_2;
import w0.p_2;

import x0.d_2;
import x0.g_2;
import x0.l_2;

/**
 * Collects the registration fields, checks them, stores them in the shared session and posts them
 * as JSON to the register endpoint.
 */
public class RegisterActivity extends e_2 {

    public Button submitButton,cancelButton;
    public TextInputEditText firstNameInput,lastNameInput,phoneInput,emailInput,stateInput,districtInput,villageInput,blockInput;
    public ConstraintLayout rootLayout;
    public String registerUrl = "https://api.example/register/";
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
        if (p() != null) {
            s_2 actionBar = (s_2) p();
            if (!actionBar.q) {
                actionBar.q = true;
                actionBar.l(false);
            }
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

                // Cancel opens the main screen without finishing, so this screen stays on the back
                // stack.
                Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                startActivity(intent);

                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            }


        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every check runs even after one fails, so all invalid fields show their errors
                // together; the last failing field ends up holding focus.
                boolean cancel = false;

                if (firstNameInput.getText().toString().trim().length() == 0L) {
                    firstNameInput.setError("Please enter first name");
                    firstNameInput.requestFocus();
                    cancel =true;
                }
                if (lastNameInput.getText().toString().trim().length() == 0L) {
                    lastNameInput.setError("Please enter your last name");
                    lastNameInput.requestFocus();
                    cancel = true;
                }
                // The phone check does not trim first, but its pattern allows leading and trailing
                // spaces.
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
                if (stateInput.getText().toString().trim().length() == 0L) {
                    stateInput.setError("Enter a State");
                    stateInput.requestFocus();
                    cancel =true;
                }
                if (districtInput.getText().toString().trim().length() == 0L) {
                    districtInput.setError("Enter a district");
                    districtInput.requestFocus();
                    cancel =true;
                }
                if (villageInput.getText().toString().trim().length() == 0L) {
                    villageInput.setError("Enter a village");
                    villageInput.requestFocus();
                    cancel =true;
                }
                if (blockInput.getText().toString().trim().length() == 0L) {
                    blockInput.setError("Enter a block");
                    blockInput.requestFocus();
                    cancel =true;
                }
                if (cancel == false) {
                    // Connectivity is checked only after every field passes, so the message
                    // appears only for otherwise valid input.
                    if (!checkConnectionState()) {
                        Snackbar.make(rootLayout, "No internet connection! Please check your connection!",           Snackbar.LENGTH_LONG).show();
                    } else {
                        final String firstName = TextInputHelper.getTrimmedText(firstNameInput);
                        // The trimmed values go into the shared session before the request is
                        // sent, so they stay there even if the request fails.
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

                        x0.b_2 network = new x0.b_2(new g_2());
                        Context appContext = context.getApplicationContext();
                        l_2 cacheDirSupplier = new l_2(appContext);
                        // A new request queue is built on every submit, with a disk cache and a
                        // network stack.
                        p_2 requestQueue = new p_2 (new d_2(cacheDirSupplier), network);

                        // Stop any running dispatchers, then start fresh cache and network dispatchers.
                        w0.d_2 cacheDispatcher = requestQueue.i;
                        if (cacheDispatcher != null) {
                            cacheDispatcher.f = true;
                            cacheDispatcher.interrupt();
                        }
                        for (w0.j_2 dispatcher : requestQueue.h) {
                            if (dispatcher != null) {
                                dispatcher.f = true;
                                dispatcher.interrupt();
                            }
                        }
                        // The cache dispatcher and each network dispatcher are replaced and
                        // started here; without this no queued request would be processed.
                        requestQueue.i = new w0.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);
                        requestQueue.i.start();
                        for (int i = 0; i < requestQueue.h.length; i++) {
                            w0.j_2 dispatcher = new w0.j_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
                            requestQueue.h[i] = dispatcher;
                            dispatcher.start();
                        }

                        JSONObject reg = new JSONObject();
                        // A failure while adding a field is only printed, and the request is still
                        // sent with whatever was added.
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

                        o_2 stringRequest = new RegisterRequest(
                                RegisterActivity.this,
                                1,
                                registerUrl,
                                reg,
                                new RegisterResponseListener(RegisterActivity.this),
                                new RegisterErrorListener(RegisterActivity.this));

                        // Add the request to the queue.
                        stringRequest.i = requestQueue;
                        synchronized (requestQueue.b) {
                            requestQueue.b.add(stringRequest);
                        }
                        // Each request gets the next number from the queue's counter, so later
                        // submissions get higher numbers.
                        stringRequest.h = requestQueue.a.incrementAndGet();
                        stringRequest.a("add-to-queue");
                        requestQueue.a(stringRequest, 0);
                        // The flag decides which of the two queues receives the request.
                        if (!stringRequest.j) {
                            requestQueue.d.add(stringRequest);
                        } else {
                            requestQueue.c.add(stringRequest);
                        }
                    }
                }
            }
        });


    }
    /**
     * A null target is not guarded here; the text fields pass their text as a string.
     */
    public boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public boolean isValidPhoneNumber(String phoneNumber) {
        // Accepts an optional country code of one to three digits, then three, three and four
        // digits with optional space, dot, dash or bracket separators, and an optional extension
        // after "x". Example: "+91 555-123-4567" matches, and so does "5551234567".
        String regex = "^\\s*(?:\\+?(\\d{1,3}))?[-. (]*(\\d{3})[-. )]*(\\d{3})[-. ]*(\\d{4})(?: *x(\\d+))?\\s*$";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneNumber);

        return m.matches();
    }

    /**
     * Connected means some network of type WIFI or MOBILE reports connected; any other network
     * type counts as offline.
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

    private boolean isMobileConnected(ConnectivityManager cm) {
        boolean connected = false;

        final NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();

        // The loop does not stop at the first match; the result is the same, since the flag is
        // only ever set to true.
        for (NetworkInfo info : allNetworkInfo) {
            if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
                connected = true;

            }
        }

        return connected;
    }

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
