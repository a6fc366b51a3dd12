/*
 * Shows the static introduction layout with an up arrow; pressing it returns to MainActivity with
 * NEW_TASK and CLEAR_TOP, plays the slide-back animation and finishes this activity.
 */
package org.mimelix.agroforestryappindia;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public class IntroActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        setTitle("Introduction");


        if (getActionBar() != null) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
            actionBar.setDisplayShowHomeEnabled(true);
            // Overrides the true set on the line above, so only the up arrow is shown, without the
            // home logo.
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // With elevation 0 the action bar casts no shadow over the content.
            actionBar.setElevation(0);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {

            Intent home = new Intent(this, MainActivity.class);

            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
            return true;

        }

        // Any menu item other than home gets the framework's default handling.
        return super.onOptionsItemSelected(item);
    }
}
