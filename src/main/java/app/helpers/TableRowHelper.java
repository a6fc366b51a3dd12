package app.helpers;

import android.widget.TableRow;
import android.widget.TextView;

/**
 * Adds a cell to a table row with the given layout size and weight.
 */
public final class TableRowHelper {

    /**
     * Width and height are LayoutParams sizes such as MATCH_PARENT or pixels; the weight shares
     * leftover row width among weighted cells.
     */
    public static void addCell(int width, int height, float weight,
                               TableRow row, TextView cell) {
        TableRow.LayoutParams params = new TableRow.LayoutParams(width, height, weight);
        row.addView(cell, params);
    }
}
