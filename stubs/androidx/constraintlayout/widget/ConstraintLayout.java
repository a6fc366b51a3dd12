// Stand-in for androidx's ConstraintLayout (served only as an AAR that needs its own resources
// merged): a platform LinearLayout, laid out by its android:orientation.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
