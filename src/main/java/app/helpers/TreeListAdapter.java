/*
 * Cursor-backed list adapter whose fixed viewType picks one of three row layouts and the columns
 * bound into them. newView only inflates; bindView fills the TextViews from the cursor's current
 * row, so a recycled row is always rewritten, including its background. Column 0 is shown as the
 * id in every variant. In the crop and tree layouts, that id text view is where the tree click
 * listeners read the id from.
 */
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

public class TreeListAdapter extends CursorAdapter {

    /**
     * The values 0 and 1 select their own layouts; any other value uses the default tree layout.
     */
    public final int viewType;

    public TreeListAdapter(Context context, Cursor cursor, int viewType) {
        super(context, cursor);
        this.viewType = viewType;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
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
                TextView nameView = view.findViewById(R.id.cname);
                TextView idView = view.findViewById(R.id.cid);
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no name
                // column. Column 0 is read by position, so queries must put the id first.
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String id = cursor.getString(0);
                nameView.setText(name);
                idView.setText(id);
                // Alternates row shading by cursor position: position 3 is odd and gets #fafafa,
                // position 4 gets #ffffff.
                view.setBackgroundColor(Color.parseColor(
                        cursor.getPosition() % 2 != 0 ? "#fafafa" : "#ffffff"));
                break;
            }
            case 1: {
                TextView distanceView = view.findViewById(R.id.ndist);
                TextView nameView = view.findViewById(R.id.nname);
                TextView idView = view.findViewById(R.id.nid);
                String distance = cursor.getString(cursor.getColumnIndexOrThrow("distance"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String id = cursor.getString(0);
                // A distance of 12.5 is shown as (12.5km) with a leading space.
                distanceView.setText(" (" + distance + "km)");
                nameView.setText(name);
                idView.setText(id);
                view.setBackgroundColor(Color.parseColor(
                        cursor.getPosition() % 2 != 0 ? "#fafafa" : "#ffffff"));
                break;
            }
            default: {
                TextView nameView = view.findViewById(R.id.sname);
                TextView localNameView = view.findViewById(R.id.lname);
                TextView idView = view.findViewById(R.id.cid);
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                // Needs both name and local_name columns. name goes to the sname view and
                // local_name to lname, the views the tree click listeners read.
                String localName = cursor.getString(cursor.getColumnIndexOrThrow("local_name"));
                String id = cursor.getString(0);
                nameView.setText(name);
                localNameView.setText(localName);
                idView.setText(id);
                view.setBackgroundColor(Color.parseColor(
                        cursor.getPosition() % 2 != 0 ? "#fafafa" : "#ffffff"));
                break;
            }
        }
    }
}
