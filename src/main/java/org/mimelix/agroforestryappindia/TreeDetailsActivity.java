/*
 * Shows the details screen for the tree currently held in the shared AppSession. onCreate reads
 * the session's names and treeListMode, then runs a fixed series of SQLite queries through
 * CropDatabase. Each result row becomes a one-cell TableRow appended to the matching TableLayout.
 * The toggle_ methods collapse and expand those tables. The nursery button opens NurseryActivity,
 * and the action-bar Up button returns to SuitableTreesActivity. Because everything is keyed on
 * the session, its localName, scientificName and treeListMode must be set before this activity
 * starts.
 */
package org.mimelix.agroforestryappindia;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import database.CropDatabase;
import app.helpers.AppSession;

public class TreeDetailsActivity extends Activity {

    /**
     * Process-wide session object. onCreate reads localName, scientificName and treeListMode from
     * it, and the nursery button writes filterNurseries into it, so the screen that launches this
     * one decides which tree and which mode are shown.
     */
    public AppSession treeInfo = AppSession.getInstance();
    /**
     * Every query in onCreate reuses this one cursor field, and each assignment replaces the
     * previous reference. After onCreate finishes it refers only to the varieties result.
     */
    public Cursor cursor;
    /**
     * Obtained during field initialization, while the activity object is being constructed and
     * before onCreate runs. Each section in onCreate calls open() on it, then queries either its
     * db field directly or one of its helper methods.
     */
    public CropDatabase dbHelper = CropDatabase.getInstance(this);
    /**
     * One TableLayout per details section. Each is filled once in onCreate and afterwards only
     * shown or hidden by a toggle_ method. typeTable is looked up and toggled, but onCreate adds
     * no rows to it.
     */
    public TableLayout typeTable, diseasesTable, harvestingTable, pestsTable,
            operationsTable, intercropTable, irrigationTable, seasonTable,
            spacingTable, nutritionTable, districtTable, landuseTable
            , topographyTable, irrigationTypeTable, bundTable, bundPlantingTable, intercropSaplingTable, soilTypeTable, boundaryTable, varietiesTable;
    public Button nurseryButton;
    /**
     * The checkBox and bottomView are shown only when the session is not in tree-list mode; see
     * the visibility switch in onCreate.
     */
    public CheckBox checkBox;
    public View bottomView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below. Otherwise every lookup returns
        // null, and the setText and setVisibility calls would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_details);
        // Show the Up button in the action bar.
        if (treeInfo.treeListMode) {
            // treeListMode only changes the title text here. Both branches configure the action
            // bar the same way, so the Up arrow is always shown and handled in
            // onOptionsItemSelected.
            setTitle("Tree Details");
            // getActionBar() returns null when the activity's theme provides no action bar, so the
            // Up-button setup is skipped in that case and the title is still set.
            if (getActionBar() != null) {
                ActionBar actionBar = getActionBar();
                // Passing the same flag as both value and mask turns on only the DISPLAY_USE_LOGO
                // bit and leaves every other display option as it was.
                actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
        } else {
            setTitle("Agroforestry Planner");
            if (getActionBar() != null) {
                ActionBar actionBar = getActionBar();
                actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
        }
        TextView t1, t2;
        t1 = (TextView) findViewById(R.id.tittle);
        // Plain string concatenation, so a null localName shows as "null details" rather than
        // failing.
        t1.setText(treeInfo.localName + " details");
        t2 = (TextView) findViewById(R.id.stittle);
        t2.setText("Scientific name: " + treeInfo.scientificName);
        this.typeTable = (TableLayout) findViewById(R.id.table_type);
        this.diseasesTable = (TableLayout) findViewById(R.id.table_var);
        this.harvestingTable = (TableLayout) findViewById(R.id.table_prep);
        this.pestsTable = (TableLayout) findViewById(R.id.table_sowing);
        this.intercropTable = (TableLayout) findViewById(R.id.table_method);
        this.operationsTable = (TableLayout) findViewById(R.id.table_dismgt);
        this.irrigationTable = (TableLayout) findViewById(R.id.table_pestmgt);
        this.seasonTable = (TableLayout) findViewById(R.id.table_weedmgt);
        this.spacingTable = (TableLayout) findViewById(R.id.table_watermgt);
        this.nutritionTable = (TableLayout) findViewById(R.id.table_harvest);
        this.districtTable = (TableLayout) findViewById(R.id.table_district);
        this.landuseTable = (TableLayout) findViewById(R.id.table_landuse);
        this.topographyTable = (TableLayout) findViewById(R.id.table_topography);
        this.irrigationTypeTable = (TableLayout) findViewById(R.id.table_irrigation);
        this.bundTable = (TableLayout) findViewById(R.id.table_bund);
        this.bundPlantingTable = (TableLayout) findViewById(R.id.table_bundplanting);
        this.intercropSaplingTable = (TableLayout) findViewById(R.id.table_intercrop);
        this.soilTypeTable = (TableLayout) findViewById(R.id.table_soiltype);
        this.boundaryTable = (TableLayout) findViewById(R.id.table_boundary);
        this.bottomView = findViewById(R.id.view_bottom);
        this.varietiesTable = (TableLayout) findViewById(R.id.table_varieties);
        this.nurseryButton = (Button) findViewById(R.id.btn_nursery);
        this.checkBox = (CheckBox) findViewById(R.id.btntxt17);
        // GONE removes the checkbox and bottom view from layout entirely, so they take no space in
        // tree-list mode. VISIBLE restores both in planner mode.
        if (treeInfo.treeListMode) {
            checkBox.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        }
        // Every section below follows the same steps: open the helper, query one value for the
        // session's tree, then add one TableRow per cursor row to that section's table. Only the
        // query, the target table and sometimes the text size or suffix differ.
        dbHelper.open();
        // The ? placeholder binds the local name as a query argument, so apostrophes or quotes in
        // a name cannot alter the SQL. String.valueOf on a null name binds the text "null", which
        // matches no tree unless one is literally named that. If several trees share a local_name,
        // each of them adds its own row here.
        cursor = dbHelper.db.rawQuery("SELECT diseases_disorders from agroforestry_tree where local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        // Zero matching rows skips the whole block, so the table receives no rows from this query.
        if (cursor.getCount() > 0) {
            // The array is sized to the row count, so the loop creates exactly one TextView per
            // cursor row. The moveToNext after the last row only moves the cursor past the end,
            // and that position is never read.
            TextView txts[] = new TextView[cursor.getCount()];

            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);

                    // Left padding of 2 pixels. setTextSize(float) is interpreted in scaled
                    // pixels, so 16 follows the user's font-size setting.
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(16);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    // Width 0 with weight 1 gives the single cell the full row width. Long text
                    // therefore wraps inside the row instead of running past the screen edge.
                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    // addView appends after any children the table already has, so rows appear in
                    // cursor order below the existing content.
                    diseasesTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Same steps as the diseases section, but for the harvesting_yield column; the rows go
        // into harvestingTable.
        cursor = dbHelper.db.rawQuery("SELECT harvesting_yield from agroforestry_tree where local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];

            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);

                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(16);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    harvestingTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // The insect_pests column fills pestsTable, which the layout identifies as
        // R.id.table_sowing.
        cursor = dbHelper.db.rawQuery("SELECT insect_pests from agroforestry_tree where local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];

            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);

                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(16);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    pestsTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // The intercropping column fills intercropTable, which is bound to R.id.table_method.
        cursor = dbHelper.db.rawQuery("SELECT intercropping from agroforestry_tree where local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];

            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);

                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(16);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    intercropTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // The intercultural_operations column fills operationsTable, which is bound to
        // R.id.table_dismgt.
        cursor = dbHelper.db.rawQuery("SELECT intercultural_operations from agroforestry_tree where local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];

            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);

                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(16);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.operationsTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // The irrigation text column fills irrigationTable (R.id.table_pestmgt). It is separate
        // from irrigationTypeTable, which is filled later from a join.
        cursor = dbHelper.db.rawQuery("SELECT irrigation from agroforestry_tree where local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];

            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);

                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(16);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    irrigationTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // The nutrition column fills nutritionTable, which is bound to R.id.table_harvest.
        cursor = dbHelper.db.rawQuery("SELECT nutrition from agroforestry_tree where local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(16);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    nutritionTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // The planting_season column fills seasonTable, which is bound to R.id.table_weedmgt.
        cursor = dbHelper.db.rawQuery("SELECT planting_season from agroforestry_tree where local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(16);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    seasonTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // The spacing column fills spacingTable, which is bound to R.id.table_watermgt. It is the
        // last per-tree text column; the sections after it use joins or helper queries.
        cursor = dbHelper.db.rawQuery("SELECT spacing from agroforestry_tree where local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(16);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    spacingTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Walks from the tree (c, matched by local name) through the link table b to district
        // names in a. DISTINCT drops names repeated by duplicate links. group_concat joins the
        // names with ',' and REPLACE widens each comma to ', '. Example: districts P and Q give
        // "P,Q", then "P, Q". A name that itself contains a comma also gains a space.
        cursor = dbHelper.db.rawQuery("SELECT REPLACE(group_concat(distinct a.name), ',', ', ') from agroforestry_district as a, agroforestry_tree_district as b,agroforestry_tree as c where a.id=b.district_id and b.tree_id=c.id and c.local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        // An aggregate query without GROUP BY returns exactly one row even when nothing matches,
        // and in that case the concatenated value is NULL. So this block always runs once and adds
        // one row, whose text comes from that NULL value.
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    // The joined and helper-based sections use size 17, one step larger than the
                    // per-tree text columns above.
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    districtTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Same join-and-concatenate shape as the district query, through
        // agroforestry_tree_landuse_type to land-use type names.
        cursor = dbHelper.db.rawQuery("SELECT REPLACE(group_concat(distinct a.name), ',', ', ') from agroforestry_landuse_type as a, agroforestry_tree_landuse_type as b,agroforestry_tree as c where a.id=b.landuse_type_id and b.tree_id=c.id and c.local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.landuseTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Same shape again, through agroforestry_tree_topography_type to topography type names.
        cursor = dbHelper.db.rawQuery("SELECT REPLACE(group_concat(distinct a.name), ',', ', ') from agroforestry_topography_type as a, agroforestry_tree_topography_type as b,agroforestry_tree as c where a.id=b.topography_type_id and b.tree_id=c.id and c.local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.topographyTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Same shape, through agroforestry_tree_irrigation_type to irrigation type names. The
        // result fills irrigationTypeTable, not irrigationTable.
        cursor = dbHelper.db.rawQuery("SELECT REPLACE(group_concat(distinct a.name), ',', ', ') from agroforestry_irrigation_type as a, agroforestry_tree_irrigation_type as b,agroforestry_tree as c where a.id=b.irrigation_type_id and b.tree_id=c.id and c.local_name=?",
                new String[]{String.valueOf(AppSession.getInstance().localName)});
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.irrigationTypeTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // getBund receives no argument here, so which rows it returns is decided entirely inside
        // CropDatabase. Each returned row may add a line to bundTable.
        cursor = dbHelper.getBund();
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0)+ " "+getString(R.string.sapling);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.bundTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Same display steps as the bund section, using getBundPlanting's rows and the same
        // sapling suffix, into bundPlantingTable.
        cursor = dbHelper.getBundPlanting();
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0)+ " "+getString(R.string.sapling);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.bundPlantingTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Rows from getIntercropSaplings, also suffixed with the sapling string, go into
        // intercropSaplingTable.
        cursor = dbHelper.getIntercropSaplings();
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0)+ " "+getString(R.string.sapling);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.intercropSaplingTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Soil rows are shown as returned, without the sapling suffix that the bund,
        // bund-planting, intercrop and boundary sections add.
        cursor = dbHelper.getSoil();
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.soilTypeTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Boundary rows get the sapling suffix too. This is the fourth table that toggle_rseed
        // flips.
        cursor = dbHelper.getBoundary();
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String
                            individualString = cursor.getString(0)+ " "+getString(R.string.sapling);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.boundaryTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        dbHelper.open();
        // Variety rows are shown as returned, without a suffix. This is the last query, so the
        // shared cursor field ends up holding this result.
        cursor = dbHelper.getVarieties();
        if (cursor.getCount() > 0) {
            TextView txts[] = new TextView[cursor.getCount()];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < txts.length; i++) {
                    txts[i] = new TextView(this);
                    String individualString = cursor.getString(0);
                    txts[i].setText(individualString);
                    TableRow r = new TableRow(this);
                    txts[i].setPadding(2, 0, 0, 0);
                    txts[i].setTextSize(17);
                    txts[i].setTextColor(Color.parseColor("#000000"));

                    txts[i].setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    r.addView(txts[i]);
                    this.varietiesTable.addView(r);
                    cursor.moveToNext();
                }
            }
        }

        // opens the list of nurseries
        this.nurseryButton.setOnClickListener(new View.OnClickListener()

                                  {
                                      @Override
                                      public void onClick(View view) {
                                          Intent intent = new Intent(getApplicationContext(), NurseryActivity.class);
                                          // Written to the shared session before startActivity.
                                          // Any code in the next screen that consults
                                          // filterNurseries therefore sees false for launches from
                                          // this button.
                                          treeInfo.filterNurseries = false;
                                          startActivity(intent);
                                          // Replaces the default transition with the two given
                                          // animation resources. It has to be called right after
                                          // startActivity to apply to that transition.
                                          overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                      }
                                  }

        );
    }
    /**
     * The public void signature with a single View parameter is the shape Android needs for an
     * android:onClick handler named in layout XML. isShown() is true only when the table and every
     * ancestor are VISIBLE. So a table hidden only through a hidden parent reads as not shown, and
     * gets set VISIBLE (already its own state) instead of GONE.
     */
    public void toggle_lname(View v) {

        if
                (typeTable.isShown())
            typeTable.setVisibility(View.GONE);
        else
            typeTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips the districtTable filled by the district join. GONE frees its space, so the sections
     * below move up.
     */
    public void toggle_district(View v) {
        if
                (districtTable.isShown())
            districtTable.setVisibility(View.GONE);
        else
            districtTable.setVisibility(View.VISIBLE);
    }

    /**
     * Flips the varietiesTable filled from getVarieties.
     */
    public void toggle_variety(View v) {
        if
                (varietiesTable.isShown())
            varietiesTable.setVisibility(View.GONE);
        else
            varietiesTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips diseasesTable, which holds the diseases_disorders rows and is bound to R.id.table_var.
     */
    public void toggle_dd(View v) {
        if
                (diseasesTable.isShown())
            diseasesTable.setVisibility(View.GONE);
        else
            diseasesTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips harvestingTable, which holds the harvesting_yield rows.
     */
    public void toggle_hyield(View v) {
        if
                (harvestingTable.isShown())
            harvestingTable.setVisibility(View.GONE);
        else
            harvestingTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips pestsTable, which holds the insect_pests rows.
     */
    public void toggle_pests(View v) {
        if
                (pestsTable.isShown())
            pestsTable.setVisibility(View.GONE);
        else
            pestsTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips seasonTable, which holds the planting_season rows.
     */
    public void toggle_pseason(View v) {
        if
                (seasonTable.isShown())
            seasonTable.setVisibility(View.GONE);
        else
            seasonTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips operationsTable, which holds the intercultural_operations rows.
     */
    public void toggle_operations(View v) {
        if
                (operationsTable.isShown())
            operationsTable.setVisibility(View.GONE);
        else
            operationsTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips irrigationTable, which holds the irrigation text column. toggle_irrigation handles the
     * joined irrigation types instead.
     */
    public void toggle_irr(View v) {
        if
                (irrigationTable.isShown())
            irrigationTable.setVisibility(View.GONE);
        else
            irrigationTable.setVisibility(View.VISIBLE);
    }

    /**
     * Flips spacingTable, which holds the spacing rows.
     */
    public void toggle_space(View v) {
        if
                (spacingTable.isShown())
            spacingTable.setVisibility(View.GONE);
        else
            spacingTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips nutritionTable, which holds the nutrition rows.
     */
    public void toggle_nutrition(View v) {
        if
                (nutritionTable.isShown())
            nutritionTable.setVisibility(View.GONE);
        else
            nutritionTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips intercropTable, which holds the intercropping text column. The sapling list in
     * intercropSaplingTable is flipped by toggle_rseed instead.
     */
    public void toggle_intercrop(View v) {
        if
                (intercropTable.isShown())
            intercropTable.setVisibility(View.GONE);
        else
            intercropTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips landuseTable, which holds the concatenated land-use type names.
     */
    public void toggle_landuse(View v) {
        if
                (landuseTable.isShown())
            landuseTable.setVisibility(View.GONE);
        else
            landuseTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips topographyTable, which holds the concatenated topography type names.
     */
    public void toggle_topography(View v) {
        if
                (topographyTable.isShown())
            topographyTable.setVisibility(View.GONE);
        else
            topographyTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips irrigationTypeTable, which holds the concatenated irrigation type names from the join.
     */
    public void toggle_irrigation(View v) {
        if
                (irrigationTypeTable.isShown())
            irrigationTypeTable.setVisibility(View.GONE);
        else
            irrigationTypeTable.setVisibility(View.VISIBLE);

    }

    /**
     * One click flips four tables, each decided by its own isShown() state rather than by a shared
     * flag. If the four ever differ, they stay out of step after every click instead of all
     * opening or closing together.
     */
    public void toggle_rseed(View v) {
        if
                (bundTable.isShown())
            bundTable.setVisibility(View.GONE);

        else
            bundTable.setVisibility(View.VISIBLE);

        if
                (bundPlantingTable.isShown())
            bundPlantingTable.setVisibility(View.GONE);
        else
            bundPlantingTable.setVisibility(View.VISIBLE);

        if
                (intercropSaplingTable.isShown())
            intercropSaplingTable.setVisibility(View.GONE);
        else
            intercropSaplingTable.setVisibility(View.VISIBLE);

        if
                (boundaryTable.isShown())
            boundaryTable.setVisibility(View.GONE);
        else
            boundaryTable.setVisibility(View.VISIBLE);

    }

    /**
     * Flips soilTypeTable, which holds the rows from getSoil.
     */
    public void toggle_soiltype(View v) {
        if
                (soilTypeTable.isShown())
            soilTypeTable.setVisibility(View.GONE);
        else
            soilTypeTable.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tree, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the id the framework gives the Up arrow enabled in onCreate. It
        // leads to SuitableTreesActivity in both treeListMode and planner mode.
        if (id == android.R.id.home) {

            Intent intent = new Intent(this, SuitableTreesActivity.class);
            // CLEAR_TOP brings an existing SuitableTreesActivity instance forward by finishing the
            // activities above it in the task, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left,
                    R.anim.push_out_right);
            // finish() removes this screen even when CLEAR_TOP did not reach it, so Back from the
            // tree list does not return here.
            finish();
            return true;
        }
        // Any other item, including entries from menu_tree, falls through to the default Activity
        // handling.
        return super.onOptionsItemSelected(item);
    }
}
