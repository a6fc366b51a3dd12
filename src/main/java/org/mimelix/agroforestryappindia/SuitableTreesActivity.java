/*
 * Builds a tree list in one of two ways, chosen by the session's treeListMode. In tree-list mode
 * it hides the intervention spinner, lists every tree by local name and sends taps to
 * TreeDetailsListener. Otherwise it loads the interventions into the spinner, lists only the trees
 * linked to the planner's district, land use, topography and irrigation, and sends taps to
 * TreeSelectionListener. Both queries return _id, name and local_name, so one TreeListAdapter
 * serves either mode. The session's season plays no part here.
 */
package org.mimelix.agroforestryappindia;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppSession;
import app.helpers.TreeDetailsListener;
import app.helpers.TreeListAdapter;
import app.helpers.TreeSelectionListener;
import database.CropDatabase;

/**
 * Lists trees: every tree in tree-list mode, else the trees that suit the planner's district, land
 * use, topography and irrigation, with a spinner for the intervention chosen with the tree.
 */
public class SuitableTreesActivity extends Activity {

    /** An intervention of the spinner; it shows its name. */
    public static class Intervention {
        /**
         * The intervention's database id, kept beside its name so the chosen spinner item carries
         * the id.
         */
        public final int id;
        public final String name;

        public Intervention(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * ArrayAdapter shows each item's toString, so the spinner lists the names.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Read in onCreate, so the mode and criteria have to be set before this screen starts.
     */
    public AppSession criteria = AppSession.getInstance();
    public Spinner interventionSpinner;
    /**
     * Filled once in onCreate, in id order; it stays empty in tree-list mode.
     */
    public List<Intervention> interventionList = new ArrayList<>();
    public ListView treeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suitable_trees);

        interventionSpinner = findViewById(R.id.intervention);
        treeList = findViewById(R.id.trees);

        CropDatabase cropDatabase = CropDatabase.getInstance(this);
        // Sets the shared db handle that both branches below query.
        cropDatabase.open();

        Cursor c_trees;
        if (criteria.treeListMode) {
            setTitle("Trees List");
            interventionSpinner.setVisibility(View.GONE);
            // Lists every tree with no filter, sorted by local_name ascending.
            c_trees = cropDatabase.db.rawQuery("SELECT id as _id, name, local_name FROM agroforestry_tree"
                    + " order by local_name asc", null);
            treeList.setOnItemClickListener(new TreeDetailsListener(this));
        } else {
            setTitle("Agroforestry Planner");
            // Ordered by id, so the spinner's first and default item is the intervention with the
            // lowest id.
            try (Cursor c = cropDatabase.db.rawQuery("SELECT id, name FROM agroforestry_intervention order by id", null)) {
                while (c.moveToNext()) {
                    interventionList.add(new Intervention(c.getInt(0), c.getString(1)));
                }
            }
            interventionSpinner.setAdapter(new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, interventionList));
            // A tree is listed only if it is linked to all four of the session's criteria.
            c_trees = cropDatabase.db.rawQuery("SELECT distinct t1.id as _id, t1.name, t1.local_name from agroforestry_tree as t1,"
                    + "agroforestry_tree_district as t2, agroforestry_tree_landuse_type as t3,"
                    + "agroforestry_tree_topography_type as t4, agroforestry_tree_irrigation_type as t5 "
                    + "where t1.id=t2.tree_id AND t2.district_id=(select id from agroforestry_district where name=?) "
                    + "AND t1.id=t3.tree_id AND t3.landuse_type_id=(select id from agroforestry_landuse_type where name=?) "
                    + "AND t1.id=t4.tree_id AND t4.topography_type_id=(select id from agroforestry_topography_type where name=?) "
                    + "AND t1.id=t5.tree_id AND t5.irrigation_type_id=(select id from agroforestry_irrigation_type where name=?) "
                    + "order by t1.local_name asc", new String[]{
                    String.valueOf(criteria.district),
                    String.valueOf(criteria.landUse),
                    String.valueOf(criteria.topography),
                    String.valueOf(criteria.irrigation)});
            // In the query above, each criterion name is turned into an id by a subquery. A name
            // with no row, such as the text null from an unset session field, makes that subquery
            // NULL, so the list comes out empty. DISTINCT removes the repeats that duplicate link
            // rows would give.
            treeList.setOnItemClickListener(new TreeSelectionListener(this));
        }
        // The same adapter serves both modes, because both cursors have the columns _id, name and
        // local_name.
        treeList.setAdapter(new TreeListAdapter(this, c_trees, 2));
    }
}
