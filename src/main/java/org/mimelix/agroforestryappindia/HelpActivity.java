/*
 * Shows the static help layout under a Help title, with a back arrow in the action bar; pressing
 * the arrow starts MainActivity with NEW_TASK and CLEAR_TOP, plays the slide-back animation and
 * finishes this screen.
 */
package org.mimelix.agroforestryappindia;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public class HelpActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitle("Help");

        if (getActionBar() != null) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
            actionBar.setDisplayShowHomeEnabled(true);
            // This later call overrides the true set just above, so the home logo is hidden while
            // the up arrow stays.
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // Zero elevation removes the action bar's shadow.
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

        // Items other than home are left to the default handling.
        return super.onOptionsItemSelected(item);
    }


}
