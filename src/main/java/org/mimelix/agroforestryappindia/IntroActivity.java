package org.mimelix.agroforestryappindia;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import d.a_2;
import d.e_2;
import d.s_2;

/**
 * Static introduction page; Up returns to MainActivity the same way the help page does.
 */
public class IntroActivity extends e_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        setTitle("Introduction");


        if (p() != null) {
            a_2 l = p();
            s_2 actionbar = (s_2) l;
            actionbar.j(1, 1);
            l.d(true);
            // The later false replaces the true set on the line before, so only false takes
            // effect.
            l.d(false);
            s_2 actionbar1 = (s_2) l;
            actionbar1.e.w(R.drawable.ic_arrow_back_white_24dp);
            l.c(true);
            l.f(0);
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
