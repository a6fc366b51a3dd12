// Stand-in for Material's Snackbar (served only as an AAR that needs its own resources merged):
// shows its text as a platform Toast, posted to the main thread so any thread may call it.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

public class Snackbar {

    public static final int LENGTH_LONG = 0;

    private final View view;
    private final CharSequence text;

    private Snackbar(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show());
    }
}
