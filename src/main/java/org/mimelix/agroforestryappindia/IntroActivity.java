package org.mimelix.agroforestryappindia;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import compat.CompatActionBar;
import compat.CompatActivity;
import compat.DecorActionBar;

/**
 * Static introduction page; Up returns to MainActivity the same way the help page does.
 */
public class IntroActivity extends CompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        setTitle("Introduction");


        if (getCompatActionBar() != null) {
            CompatActionBar l = getCompatActionBar();
            DecorActionBar actionbar = (DecorActionBar) l;
            actionbar.setDisplayOptions(1, 1);
            l.setDisplayEnabled(true);
            // The later false replaces the true set on the line before, so only false takes
            // effect.
            l.setDisplayEnabled(false);
            DecorActionBar actionbar1 = (DecorActionBar) l;
            actionbar1.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            l.setHomeButtonEnabled(true);
            l.setElevation(0);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {

            Intent home = new Intent(this, MainActivity.class);

            // CLEAR_TOP removes the screens stacked above MainActivity, so Back afterwards does
            // not reopen this page.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }
}
