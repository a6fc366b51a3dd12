// Stand-in for AppCompat's window-decor action bar (served only as an AAR that needs its own
// resources merged): hands each call on to the platform's android.app.ActionBar.
package compat;

import android.app.ActionBar;

public class DecorActionBar extends CompatActionBar {

    public final Toolbar toolbar = new Toolbar();

    public DecorActionBar(ActionBar bar) {
        super(bar);
    }

    public void setDisplayOptions(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    /** The bar's navigation area. */
    public class Toolbar {

        /** Shows the Up arrow with the given icon. */
        public void setNavigationIcon(int resId) {
            bar.setHomeAsUpIndicator(resId);
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
