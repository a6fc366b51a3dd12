package app.helpers;

import android.database.Cursor;

/**
 * Appends a cursor column value followed by a delimiter to a StringBuilder.
 */
public final class CursorTextAppender {

    /**
     * The delimiter is appended even after the last column, so callers joining columns get a
     * trailing delimiter.
     */
    public static void appendColumn(Cursor cursor, int columnIndex, StringBuilder sb,
                                    String delimiter) {
        // Appends the text "null" when the column value is SQL NULL.
        sb.append(cursor.getString(columnIndex));
        sb.append(delimiter);
    }
}
