// Stand-in for AppCompat's action bar (served only as an AAR that needs its own resources merged):
// hands each call on to the platform's android.app.ActionBar.
package compat;

import android.app.ActionBar;

public abstract class CompatActionBar {

    public final ActionBar bar;

    protected CompatActionBar(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows or hides the home icon beside the title. */
    public void setDisplayEnabled(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** Makes a tap on the home area arrive in onOptionsItemSelected as android.R.id.home. */
    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void setElevation(float elevation) {
        bar.setElevation(elevation);
    }
}
