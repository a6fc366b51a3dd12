// Stand-in for androidx's CardView (served only as an AAR that needs its own resources merged):
// a platform LinearLayout, laid out by its android:orientation.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardView extends LinearLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
