// Stand-in for AppCompat's activity (served only as an AAR that needs its own resources merged):
// a platform Activity whose compat action bar hands on to the platform's getActionBar().
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {

    /** The window's action bar, or null where the theme has none. */
    public CompatActionBar getCompatActionBar() {
        return getActionBar() == null ? null : new DecorActionBar(getActionBar());
    }
}
