package app.helpers;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Returns the trimmed text of a TextInputEditText.
 */
public final class TextInputHelper {

    public static String getTrimmedText(TextInputEditText te) {
        // Throws NullPointerException if the field's Editable is null.
        return te.getText().toString().trim();
    }
}
