package app.helpers;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import org.mimelix.agroforestryappindia.R;

/**
 * One adapter for three list layouts, chosen once by viewType: 0 crops, 1 nurseries with distance,
 * anything else trees.
 */
public class TreeListAdapter extends CursorAdapter {

    public final int viewType;

    public TreeListAdapter(Context context, Cursor cursor, int viewType) {
        super(context, cursor);
        this.viewType = viewType;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The layout inflated here must match the branch bindView takes for the same viewType, or
        // findViewById returns views that do not exist.
        switch (viewType) {
            case 0:
                return LayoutInflater.from(context).inflate(R.layout.activity_crops_items, parent, false);
            case 1:
                return LayoutInflater.from(context).inflate(R.layout.activity_nurserydist_items, parent, false);
            default:
                return LayoutInflater.from(context).inflate(R.layout.activity_tree_items, parent, false);
        }
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        switch (viewType) {
            case 0: {
                TextView tv1 = view.findViewById(R.id.cname);
                TextView tv2 = view.findViewById(R.id.cid);
                String col1 = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                // Column 0 is read by position, so every query fed to this adapter must put the id
                // first.
                String col4 = cursor.getString(0);
                tv1.setText(col1);
                tv2.setText(col4);
                // Odd cursor positions get a light grey background and even ones white, giving
                // striped rows.
                view.setBackgroundColor(Color.parseColor(
                        cursor.getPosition() % 2 != 0 ? "#fafafa" : "#ffffff"));
                break;
            }
            case 1: {
                TextView tv1 = view.findViewById(R.id.ndist);
                TextView tv2 = view.findViewById(R.id.nname);
                TextView tv3 = view.findViewById(R.id.nid);
                String col1 = cursor.getString(cursor.getColumnIndexOrThrow("distance"));
                String col2 = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String col4 = cursor.getString(0);
                // Shows a distance of 3.5 as " (3.5km)"; the leading space separates it from the
                // name.
                tv1.setText(" (" + col1 + "km)");
                tv2.setText(col2);
                tv3.setText(col4);
                view.setBackgroundColor(Color.parseColor(
                        cursor.getPosition() % 2 != 0 ? "#fafafa" : "#ffffff"));
                break;
            }
            default: {
                TextView tv1 = view.findViewById(R.id.sname);
                TextView tv2 = view.findViewById(R.id.lname);
                // The tree layout reuses the cid id, which the tree click listeners read to get
                // the tree id.
                TextView tv3 = view.findViewById(R.id.cid);
                String col1 = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String col2 = cursor.getString(cursor.getColumnIndexOrThrow("local_name"));
                String col4 = cursor.getString(0);
                tv1.setText(col1);
                tv2.setText(col2);
                tv3.setText(col4);
                view.setBackgroundColor(Color.parseColor(
                        cursor.getPosition() % 2 != 0 ? "#fafafa" : "#ffffff"));
                break;
            }
        }
    }
}
