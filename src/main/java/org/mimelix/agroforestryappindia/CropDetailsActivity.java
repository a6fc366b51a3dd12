/*
 * Builds a crop detail screen from a fixed series of CropDatabase queries. On creation it reads
 * the crop name and crop-only flag from AppSession, sets the title and header, and shows or hides
 * the stress button, bottom checkbox and bottom view. It then fills one TableLayout from
 * activity_crop_details per query, adding one single-cell row per cursor row. Amount sections
 * append a unit string resource to the value. The toggle methods switch each table between shown
 * and gone, the stress button moves on to SuitableTreesActivity, and the home item returns to
 * CropsActivity.
 */
package org.mimelix.agroforestryappindia;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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

import data.CropDatabase;
import app.helpers.AppSession;
import app.helpers.CursorTextAppender;
import app.helpers.TableRowHelper;

/**
 * Its base class Activity supplies getActionBar(), which onCreate uses for its bar setup; the activity itself
 * keeps no state beyond the public fields below, all of which onCreate fills.
 */
public class CropDetailsActivity extends Activity {


    /**
     * Runs during construction, before onCreate, and passes the activity as the context; every
     * query section in onCreate goes through this one instance.
     */
    public CropDatabase database = CropDatabase.getInstance(this);
    /**
     * Reassigned by each query section in turn, so after onCreate it refers only to the result of
     * the last query, getYields().
     */
    public Cursor cursor;
    public Button stressButton;
    public CheckBox bottomCheckBox;
    public View bottomView;
    public AppSession session = AppSession.getInstance();
    /**
     * Filled by findViewById in onCreate and read again by the toggle methods, so a toggle only
     * works once onCreate has looked up its table; a table whose id is missing from the layout
     * stays null and fails on first use.
     */
    public TableLayout districtTable,typeTable,varietyTable,prepTable,sowingTable,methodTable,dismgtTable,
            pestmgtTable,weedmgtTable,watermgtTable,harvestTable,landuseTable,topographyTable,seasonTable,irrigationTable,seedTable,
            chemTable,compostTable,chemnTable,chempTable,chemkTable,intercultureTable,irrigation1Table,ppmeasuresTable,yieldTable,
            seedrateTable,seedtreatTable,spacingTable,compostfymTable,chemicalNTable,chemicalPTable,chemicalKTable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below; without the inflated layout each lookup
        // returns null and the later setText, setVisibility and addView calls throw.
        setContentView(R.layout.activity_crop_details);

        // The session flag picks the bar title: "Crop Details" in crop-only mode, "Agroforestry
        // Planner" otherwise; the same flag drives button visibility further down.
        if(session.isCropOnly())
        {
            setTitle("Crop Details");
        }else
            setTitle("Agroforestry Planner");

        // The bar object is set up only when getActionBar() returns non-null; the calls pass true
        // flags and the back-arrow drawable resource, and the home item handled in onOptionsItemSelected
        // belongs to this bar.
        if(getActionBar()!=null) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        final AppSession appSession = AppSession.getInstance();
        // Plain string concatenation, so a crop name of "Wheat" gives "Wheat details", and a null
        // name from the session gives "null details" rather than an exception.
        String cropTitle = appSession.getCropName()+" details";
        // The id is spelled tittle in the layout resource and must stay that way here to match.
        TextView t = (TextView) findViewById(R.id.tittle);
        t.setText(cropTitle);

        // Each id here must exist in activity_crop_details; the query sections below add rows
        // straight into these tables without null checks.
        typeTable=(TableLayout)findViewById(R.id.table_type);
        varietyTable=(TableLayout)findViewById(R.id.table_var);
        prepTable=(TableLayout)findViewById(R.id.table_prep);
        sowingTable=(TableLayout)findViewById(R.id.table_sowing);
        methodTable=(TableLayout)findViewById(R.id.table_method);
        dismgtTable=(TableLayout)findViewById(R.id.table_dismgt);
        pestmgtTable=(TableLayout)findViewById(R.id.table_pestmgt);
        weedmgtTable=(TableLayout)findViewById(R.id.table_weedmgt);
        watermgtTable=(TableLayout)findViewById(R.id.table_watermgt);
        harvestTable=(TableLayout)findViewById(R.id.table_harvest);
        districtTable=(TableLayout)findViewById(R.id.table_district);
        landuseTable=(TableLayout)findViewById(R.id.table_landuse);
        topographyTable=(TableLayout)findViewById(R.id.table_topography);
        seasonTable=(TableLayout)findViewById(R.id.table_season);
        irrigationTable=(TableLayout)findViewById(R.id.table_irrigation);
        seedTable=(TableLayout)findViewById(R.id.table_seed);
        chemTable=(TableLayout)findViewById(R.id.table_chem);
        compostTable=(TableLayout)findViewById(R.id.table_compost);
        chemnTable=(TableLayout)findViewById(R.id.table_chemn);
        chempTable=(TableLayout)findViewById(R.id.table_chemp);
        chemkTable=(TableLayout)findViewById(R.id.table_chemk);

        // The checkbox, the bottom view and the stress button are looked up before the visibility
        // branch below, which needs all three to be non-null.
        bottomCheckBox = (CheckBox)findViewById(R.id.btntxt17);
        bottomView = findViewById(R.id.view_bottom);
        // sowing and germination
        seedrateTable=(TableLayout)findViewById(R.id.table_seedrate);
        // Seed rate, seed treatment and spacing tables are filled by the sections that follow
        // getSeedRates, getSeedTreatments and getSpacings.
        seedtreatTable=(TableLayout)findViewById(R.id.table_seedtreat);
        spacingTable=(TableLayout)findViewById(R.id.table_spacing);
        // soil preparation
        compostfymTable=(TableLayout)findViewById(R.id.table_compostfym);
        // These four tables receive the compost FYM and chemical N, P and K rows near the end of
        // onCreate, separate from the chemn, chemp and chemk tables filled earlier.
        chemicalNTable=(TableLayout)findViewById(R.id.table_chemicalN);
        chemicalPTable=(TableLayout)findViewById(R.id.table_chemicalP);
        chemicalKTable=(TableLayout)findViewById(R.id.table_chemicalK);
        // intercultural operation
        intercultureTable=(TableLayout)findViewById(R.id.table_interculture);
        // irrigation management
        irrigation1Table=(TableLayout)findViewById(R.id.table_irrigation1);
        // post harvest management
        ppmeasuresTable=(TableLayout)findViewById(R.id.table_ppmeasures);
        // The last two lookups; ppmeasuresTable takes plant protection rows and yieldTable takes
        // the yield rows.
        yieldTable=(TableLayout)findViewById(R.id.table_yield);

        // The id btn_strees must match the layout; the click listener attached at the end of
        // onCreate depends on this lookup.
        stressButton = (Button)findViewById(R.id.btn_strees);

        // GONE, unlike INVISIBLE, also frees the layout space, so in crop-only mode the screen
        // ends without the stress controls and leaves no gap.
        if(appSession.isCropOnly())
        {
            stressButton.setVisibility(View.GONE);
            bottomCheckBox.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else {
            stressButton.setVisibility(View.VISIBLE);
            bottomCheckBox.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        }



        // Opens the shared database before the first query; every later section calls open() again
        // before its own query.
        database.open();
        // First section: crop types go into typeTable, each row showing column 0 of the cursor as
        // plain text.
        cursor=database.getCropTypes();

        // With zero rows the section is skipped and typeTable keeps only the children defined in
        // the layout.
        if(cursor.getCount()>0) {
            // Arrays are sized by the row count; for a cursor of 3 rows, three text views and
            // three table rows are made, one pair per cursor row.
            TextView[] dynamictype=new TextView[cursor.getCount()];
            TableRow[] row1_1 = new TableRow[cursor.getCount()];
            TextView[] txtspace_1 = new TextView[cursor.getCount()];
            // moveToFirst positions the cursor on row 0 and returns false if it cannot, in which
            // case no views are built.
            if(cursor.moveToFirst()){
                // The loop bound is the array length, equal to getCount(), so the cursor is never
                // read past its last row.
                for(int j=0;j<dynamictype.length;j++)
                {
                    dynamictype[j]=new TextView(this);
                    // Only column 0 is read, so the query's first column is what the user sees.
                    dynamictype[j].setText(cursor.getString(0));
                    row1_1[j] = new TableRow(this);
                    // Padding is in pixels, here 2 on the left only; the text size of 17 is in
                    // scaled pixels, the default unit of setTextSize(float).
                    dynamictype[j].setPadding(2, 0, 0, 0);
                    dynamictype[j].setTextSize(17);
                    // Black text; every section below uses the same padding, size and color, so a
                    // style change has to be made in each one.
                    dynamictype[j].setTextColor(Color.parseColor("#000000"));
                    // The 0, WRAP_CONTENT and 1f arguments are passed through to TableRowHelper
                    // together with the row and the text view; the row is added to the table on
                    // the next line.
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row1_1[j], dynamictype[j]);
                    typeTable.addView(row1_1[j]);
                    // Advancing at the end of the body means iteration j reads cursor row j; for 3
                    // rows the reads happen at positions 0, 1 and 2.
                    cursor.moveToNext();
                }
            }
        }
        // Closes the database after the crop type section; the variety section that follows
        // reopens it.
        database.close();

        database.open();
        // Varieties fill varietyTable with column 0 as plain text, following the same count check,
        // first-row move and per-row advance as the crop type section.
        cursor=database.getVarieties();

        if(cursor.getCount()>0) {
            TextView[] dynamicvariety=new TextView[cursor.getCount()];
            TableRow[] row2_1 = new TableRow[cursor.getCount()];
            TextView[] txtspace_2 = new TextView[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicvariety.length; j++)
                {
                    dynamicvariety[j]= new TextView(this);
                    dynamicvariety[j].setText(cursor.getString(0));
                    row2_1[j] = new TableRow(this);
                    dynamicvariety[j].setPadding(2, 0, 0, 0);
                    dynamicvariety[j].setTextSize(17);
                    dynamicvariety[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row2_1[j], dynamicvariety[j]);
                    varietyTable.addView(row2_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Land preparation entries fill prepTable one row per cursor row, text taken unchanged
        // from column 0.
        cursor=database.getPreparations();

        if(cursor.getCount()>0) {
            TextView[] dynamicprep=new TextView[cursor.getCount()];
            TableRow[] row3_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicprep.length; j++)
                {
                    dynamicprep[j]= new TextView(this);
                    dynamicprep[j].setText(cursor.getString(0));
                    row3_1[j] = new TableRow(this);
                    dynamicprep[j].setPadding(2, 0, 0, 0);
                    dynamicprep[j].setTextSize(17);
                    dynamicprep[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row3_1[j], dynamicprep[j]);
                    prepTable.addView(row3_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Sowing times fill sowingTable; an empty result leaves the table with only its layout
        // children.
        cursor=database.getSowingTimes();

        if(cursor.getCount()>0) {
            TextView[] dynamicsow=new TextView[cursor.getCount()];
            TableRow[] row4_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicsow.length; j++)
                {
                    dynamicsow[j]= new TextView(this);
                    dynamicsow[j].setText(cursor.getString(0));
                    row4_1[j] = new TableRow(this);
                    dynamicsow[j].setPadding(2, 0, 0, 0);
                    dynamicsow[j].setTextSize(17);
                    dynamicsow[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row4_1[j], dynamicsow[j]);
                    sowingTable.addView(row4_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Disease management entries fill dismgtTable, shown or hidden later by toggle_dismgt.
        cursor=database.getDiseaseManagement();

        if(cursor.getCount()>0) {
            TextView[] dynamicdismgt=new TextView[cursor.getCount()];
            TableRow[] row5_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicdismgt.length; j++)
                {
                    dynamicdismgt[j]= new TextView(this);
                    dynamicdismgt[j].setText(cursor.getString(0));
                    row5_1[j] = new TableRow(this);
                    dynamicdismgt[j].setPadding(2, 0, 0, 0);
                    dynamicdismgt[j].setTextSize(17);
                    dynamicdismgt[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row5_1[j], dynamicdismgt[j]);
                    dismgtTable.addView(row5_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Method entries fill methodTable, text copied straight from column 0 without a unit.
        cursor=database.getMethods();

        if(cursor.getCount()>0) {
            TextView[] dynamicmeth=new TextView[cursor.getCount()];
            TableRow[] row6_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicmeth.length; j++)
                {
                    dynamicmeth[j]= new TextView(this);
                    dynamicmeth[j].setText(cursor.getString(0));
                    row6_1[j] = new TableRow(this);
                    dynamicmeth[j].setPadding(2, 0, 0, 0);
                    dynamicmeth[j].setTextSize(17);
                    dynamicmeth[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row6_1[j], dynamicmeth[j]);
                    methodTable.addView(row6_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Pest management entries fill pestmgtTable, one single-cell row per result row in cursor
        // order.
        cursor=database.getPestManagement();

        if(cursor.getCount()>0) {
            TextView[] dynamicpest=new TextView[cursor.getCount()];
            TableRow[] row7_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicpest.length; j++)
                {
                    dynamicpest[j]= new TextView(this);
                    dynamicpest[j].setText(cursor.getString(0));
                    row7_1[j] = new TableRow(this);
                    dynamicpest[j].setPadding(2, 0, 0, 0);
                    dynamicpest[j].setTextSize(17);
                    dynamicpest[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row7_1[j], dynamicpest[j]);
                    pestmgtTable.addView(row7_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Weed management entries fill weedmgtTable, following the same pattern as the sections
        // above.
        cursor=database.getWeedManagement();

        if(cursor.getCount()>0) {
            TextView[] dynamicweed=new TextView[cursor.getCount()];
            TableRow[] row8_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicweed.length; j++)
                {
                    dynamicweed[j]= new TextView(this);
                    dynamicweed[j].setText(cursor.getString(0));
                    row8_1[j] = new TableRow(this);
                    dynamicweed[j].setPadding(2, 0, 0, 0);
                    dynamicweed[j].setTextSize(17);
                    dynamicweed[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row8_1[j], dynamicweed[j]);
                    weedmgtTable.addView(row8_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Water management entries fill watermgtTable, text from column 0 with no unit appended.
        cursor=database.getWaterManagement();

        if(cursor.getCount()>0) {
            TextView[] dynamicwater=new TextView[cursor.getCount()];
            TableRow[] row9_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicwater.length; j++)
                {
                    dynamicwater[j]= new TextView(this);
                    dynamicwater[j].setText(cursor.getString(0));
                    row9_1[j] = new TableRow(this);
                    dynamicwater[j].setPadding(2, 0, 0, 0);
                    dynamicwater[j].setTextSize(17);
                    dynamicwater[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row9_1[j], dynamicwater[j]);
                    watermgtTable.addView(row9_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Harvest entries fill harvestTable; toggle_harvest later flips its visibility.
        cursor=database.getHarvest();

        if(cursor.getCount()>0) {
            TextView[] dynamicharvest=new TextView[cursor.getCount()];
            TableRow[] row10_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicharvest.length; j++)
                {
                    dynamicharvest[j]= new TextView(this);
                    dynamicharvest[j].setText(cursor.getString(0));
                    row10_1[j] = new TableRow(this);
                    dynamicharvest[j].setPadding(2, 0, 0, 0);
                    dynamicharvest[j].setTextSize(17);
                    dynamicharvest[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row10_1[j], dynamicharvest[j]);
                    harvestTable.addView(row10_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Districts fill districtTable, although its lookup comes later in the findViewById list;
        // row order follows the cursor.
        cursor=database.getDistricts();

        if(cursor.getCount()>0) {
            TextView[] dynamicdistrict=new TextView[cursor.getCount()];
            TableRow[] row11_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicdistrict.length; j++)
                {
                    dynamicdistrict[j]= new TextView(this);
                    dynamicdistrict[j].setText(cursor.getString(0));
                    row11_1[j] = new TableRow(this);
                    dynamicdistrict[j].setPadding(2, 0, 0, 0);
                    dynamicdistrict[j].setTextSize(17);
                    dynamicdistrict[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row11_1[j], dynamicdistrict[j]);
                    districtTable.addView(row11_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Land uses fill landuseTable, text taken unchanged from column 0.
        cursor=database.getLandUses();

        if(cursor.getCount()>0) {
            TextView[] dynamicLanduse=new TextView[cursor.getCount()];
            TableRow[] row12_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicLanduse.length; j++)
                {
                    dynamicLanduse[j]= new TextView(this);
                    dynamicLanduse[j].setText(cursor.getString(0));
                    row12_1[j] = new TableRow(this);
                    dynamicLanduse[j].setPadding(2, 0, 0, 0);
                    dynamicLanduse[j].setTextSize(17);
                    dynamicLanduse[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row12_1[j], dynamicLanduse[j]);
                    landuseTable.addView(row12_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Topographies fill topographyTable with one row per result row.
        cursor=database.getTopographies();

        if(cursor.getCount()>0) {
            TextView[] dynamicTopography=new TextView[cursor.getCount()];
            TableRow[] row13_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicTopography.length; j++)
                {
                    dynamicTopography[j]= new TextView(this);
                    dynamicTopography[j].setText(cursor.getString(0));
                    row13_1[j] = new TableRow(this);
                    dynamicTopography[j].setPadding(2, 0, 0, 0);
                    dynamicTopography[j].setTextSize(17);
                    dynamicTopography[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row13_1[j], dynamicTopography[j]);
                    topographyTable.addView(row13_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Seasons fill seasonTable, shown or hidden later by toggle_season.
        cursor=database.getSeasons();

        if(cursor.getCount()>0) {
            TextView[] dynamicSeason=new TextView[cursor.getCount()];
            TableRow[] row14_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicSeason.length; j++)
                {
                    dynamicSeason[j]= new TextView(this);
                    dynamicSeason[j].setText(cursor.getString(0));
                    row14_1[j] = new TableRow(this);
                    dynamicSeason[j].setPadding(2, 0, 0, 0);
                    dynamicSeason[j].setTextSize(17);
                    dynamicSeason[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row14_1[j], dynamicSeason[j]);
                    seasonTable.addView(row14_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Irrigation entries fill irrigationTable; the separate irrigation schedule section later
        // fills irrigation1Table.
        cursor=database.getIrrigations();

        if(cursor.getCount()>0) {
            TextView[] dynamicIrri=new TextView[cursor.getCount()];
            TableRow[] row15_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicIrri.length; j++)
                {
                    dynamicIrri[j]= new TextView(this);
                    dynamicIrri[j].setText(cursor.getString(0));
                    row15_1[j] = new TableRow(this);
                    dynamicIrri[j].setPadding(2, 0, 0, 0);
                    dynamicIrri[j].setTextSize(17);
                    dynamicIrri[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row15_1[j], dynamicIrri[j]);
                    irrigationTable.addView(row15_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Seed amounts fill seedTable; from here on most sections build the text from column 0
        // plus a unit resource instead of using the column directly.
        cursor=database.getSeedAmounts();

        if(cursor.getCount()>0) {
            TextView[] dynamicSeed=new TextView[cursor.getCount()];
            TableRow[] row16_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicSeed.length; j++)
                {
                    dynamicSeed[j]= new TextView(this);
                    // A fresh builder per row keeps each row's text separate; reusing one builder
                    // would make row 2 also carry row 1's value and unit.
                    StringBuilder stringBuilder = new StringBuilder();
                    // CursorTextAppender writes column 0 of the current cursor row into the
                    // builder, with a single space given as its last argument, before the unit is
                    // added.
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    // R.string.unit is appended after the helper's output; getString resolves it
                    // for the current locale.
                    String seed = stringBuilder.append(getString(R.string.unit)).toString();

                    dynamicSeed[j].setText(seed);
                    row16_1[j] = new TableRow(this);
                    dynamicSeed[j].setPadding(2, 0, 0, 0);
                    dynamicSeed[j].setTextSize(17);
                    dynamicSeed[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row16_1[j], dynamicSeed[j]);
                    seedTable.addView(row16_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Chemical amounts fill chemTable, with the gm_kg unit resource appended after the column
        // value.
        cursor=database.getChemicalAmounts();

        if(cursor.getCount()>0) {
            TextView[] dynamicChem=new TextView[cursor.getCount()];
            TableRow[] row17_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicChem.length; j++)
                {
                    dynamicChem[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    // Same build as the seed rows, only with R.string.gm_kg as the suffix.
                    String chem = stringBuilder.append(getString(R.string.gm_kg)).toString();
                    dynamicChem[j].setText(chem);
                    row17_1[j] = new TableRow(this);
                    dynamicChem[j].setPadding(2, 0, 0, 0);
                    dynamicChem[j].setTextSize(17);
                    dynamicChem[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row17_1[j], dynamicChem[j]);
                    chemTable.addView(row17_1[j]);
                    cursor.moveToNext();
                }
            }
        }

        database.open();
        // Compost amounts fill compostTable, with the ton_unit resource appended after column 0.
        cursor=database.getCompostAmounts();

        if(cursor.getCount()>0) {
            TextView[] dynamicCompost=new TextView[cursor.getCount()];
            TableRow[] row18_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicCompost.length; j++)
                {
                    dynamicCompost[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String compost = stringBuilder.append(getString(R.string.ton_unit)).toString();
                    dynamicCompost[j].setText(compost);
                    row18_1[j] = new TableRow(this);
                    dynamicCompost[j].setPadding(2, 0, 0, 0);
                    dynamicCompost[j].setTextSize(17);
                    dynamicCompost[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row18_1[j], dynamicCompost[j]);
                    compostTable.addView(row18_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Nitrogen amounts from getChemN fill chemnTable, each value followed by R.string.unit.
        cursor=database.getChemN();

        if(cursor.getCount()>0) {
            TextView[] dynamicChemn=new TextView[cursor.getCount()];
            TableRow[] row19_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicChemn.length; j++)
                {
                    dynamicChemn[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String chemn = stringBuilder.append(getString(R.string.unit)).toString();
                    dynamicChemn[j].setText(chemn);
                    row19_1[j] = new TableRow(this);
                    dynamicChemn[j].setPadding(2, 0, 0, 0);
                    dynamicChemn[j].setTextSize(17);
                    dynamicChemn[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row19_1[j], dynamicChemn[j]);
                    chemnTable.addView(row19_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Phosphorus amounts from getChemP fill chempTable with the same unit suffix.
        cursor=database.getChemP();

        if(cursor.getCount()>0) {
            TextView[] dynamicChemp=new TextView[cursor.getCount()];
            TableRow[] row20_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicChemp.length; j++)
                {
                    dynamicChemp[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String chemp = stringBuilder.append(getString(R.string.unit)).toString();
                    dynamicChemp[j].setText(chemp);
                    row20_1[j] = new TableRow(this);
                    dynamicChemp[j].setPadding(2, 0, 0, 0);
                    dynamicChemp[j].setTextSize(17);
                    dynamicChemp[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row20_1[j], dynamicChemp[j]);
                    chempTable.addView(row20_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        database.open();
        // Potassium amounts from getChemK fill chemkTable; chemnTable, chempTable and chemkTable
        // are switched together with seedTable, chemTable and compostTable by toggle_recommend.
        cursor=database.getChemK();

        if(cursor.getCount()>0) {
            TextView[] dynamicChemk=new TextView[cursor.getCount()];
            TableRow[] row21_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicChemk.length; j++)
                {
                    dynamicChemk[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String chemk = stringBuilder.append(getString(R.string.unit)).toString();
                    dynamicChemk[j].setText(chemk);
                    row21_1[j] = new TableRow(this);
                    dynamicChemk[j].setPadding(2, 0, 0, 0);
                    dynamicChemk[j].setTextSize(17);
                    dynamicChemk[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row21_1[j], dynamicChemk[j]);
                    chemkTable.addView(row21_1[j]);
                    cursor.moveToNext();
                }
            }
        }

        // seed rate query starts
        database.open();
        // Seed rates fill seedrateTable, each value followed by R.string.unit.
        cursor=database.getSeedRates();

        if(cursor.getCount()>0) {
            TextView[] dynamicSeedrate=new TextView[cursor.getCount()];
            TableRow[] row22_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicSeedrate.length; j++)
                {
                    dynamicSeedrate[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String seedrate = stringBuilder.append(getString(R.string.unit)).toString();

                    dynamicSeedrate[j].setText(seedrate);
                    row22_1[j] = new TableRow(this);
                    dynamicSeedrate[j].setPadding(2, 0, 0, 0);
                    dynamicSeedrate[j].setTextSize(17);
                    dynamicSeedrate[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row22_1[j], dynamicSeedrate[j]);
                    seedrateTable.addView(row22_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //seed rate query ends
        // seed treatment query starts
        database.open();
        // Seed treatments fill seedtreatTable, each value followed by R.string.gm_kg; the local
        // name seed is reused only within this loop body.
        cursor=database.getSeedTreatments();

        if(cursor.getCount()>0) {
            TextView[] dynamicSeedtreat=new TextView[cursor.getCount()];
            TableRow[] row23_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicSeedtreat.length; j++)
                {
                    dynamicSeedtreat[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String seed = stringBuilder.append(getString(R.string.gm_kg)).toString();

                    dynamicSeedtreat[j].setText(seed);
                    row23_1[j] = new TableRow(this);
                    dynamicSeedtreat[j].setPadding(2, 0, 0, 0);
                    dynamicSeedtreat[j].setTextSize(17);
                    dynamicSeedtreat[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row23_1[j], dynamicSeedtreat[j]);
                    seedtreatTable.addView(row23_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //seed treatment query ends
        // spacing query starts
        database.open();
        // Spacings fill spacingTable, each value followed by the cm_unit resource.
        cursor=database.getSpacings();

        if(cursor.getCount()>0) {
            TextView[] dynamicSpacing=new TextView[cursor.getCount()];
            TableRow[] row24_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicSpacing.length; j++)
                {
                    dynamicSpacing[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String spacing = stringBuilder.append(getString(R.string.cm_unit)).toString();

                    dynamicSpacing[j].setText(spacing);
                    row24_1[j] = new TableRow(this);
                    dynamicSpacing[j].setPadding(2, 0, 0, 0);
                    dynamicSpacing[j].setTextSize(17);
                    dynamicSpacing[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row24_1[j], dynamicSpacing[j]);
                    spacingTable.addView(row24_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //spacing query ends
        //query for compost fym starts
        database.open();
        // Compost FYM amounts from getCompostFym fill compostfymTable with the ton_unit suffix,
        // separate from compostTable above.
        cursor=database.getCompostFym();

        if(cursor.getCount()>0) {
            TextView[] dynamicCompostfym=new TextView[cursor.getCount()];
            TableRow[] row25_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicCompostfym.length; j++)
                {
                    dynamicCompostfym[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String compostfym = stringBuilder.append(getString(R.string.ton_unit)).toString();

                    dynamicCompostfym[j].setText(compostfym);
                    row25_1[j] = new TableRow(this);
                    dynamicCompostfym[j].setPadding(2, 0, 0, 0);
                    dynamicCompostfym[j].setTextSize(17);
                    dynamicCompostfym[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row25_1[j], dynamicCompostfym[j]);
                    compostfymTable.addView(row25_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //query for compost fym ends
        //query for chemical N starts
        database.open();
        // Chemical N values from getChemicalN fill chemicalNTable; the local variable is named
        // chemn here and in the P and K sections, each scoped to its own loop.
        cursor=database.getChemicalN();

        if(cursor.getCount()>0) {
            TextView[] dynamicChemicalN=new TextView[cursor.getCount()];
            TableRow[] row26_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicChemicalN.length; j++)
                {
                    dynamicChemicalN[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String chemn = stringBuilder.append(getString(R.string.unit)).toString();

                    dynamicChemicalN[j].setText(chemn);
                    row26_1[j] = new TableRow(this);
                    dynamicChemicalN[j].setPadding(2, 0, 0, 0);
                    dynamicChemicalN[j].setTextSize(17);
                    dynamicChemicalN[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row26_1[j], dynamicChemicalN[j]);
                    chemicalNTable.addView(row26_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //query for chemical N ends
        //query for chemical P starts
        database.open();
        // Chemical P values fill chemicalPTable with R.string.unit appended.
        cursor=database.getChemicalP();

        if(cursor.getCount()>0) {
            TextView[] dynamicChemicalP=new TextView[cursor.getCount()];
            TableRow[] row27_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicChemicalP.length; j++)
                {
                    dynamicChemicalP[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String chemn = stringBuilder.append(getString(R.string.unit)).toString();

                    dynamicChemicalP[j].setText(chemn);
                    row27_1[j] = new TableRow(this);
                    dynamicChemicalP[j].setPadding(2, 0, 0, 0);
                    dynamicChemicalP[j].setTextSize(17);
                    dynamicChemicalP[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row27_1[j], dynamicChemicalP[j]);
                    chemicalPTable.addView(row27_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //query for chemical P ends
        //query for chemical K starts
        database.open();
        // Chemical K values fill chemicalKTable with R.string.unit appended.
        cursor=database.getChemicalK();

        if(cursor.getCount()>0) {
            TextView[] dynamicChemicalK=new TextView[cursor.getCount()];
            TableRow[] row28_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicChemicalK.length; j++)
                {
                    dynamicChemicalK[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String chemn = stringBuilder.append(getString(R.string.unit)).toString();

                    dynamicChemicalK[j].setText(chemn);
                    row28_1[j] = new TableRow(this);
                    dynamicChemicalK[j].setPadding(2, 0, 0, 0);
                    dynamicChemicalK[j].setTextSize(17);
                    dynamicChemicalK[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row28_1[j], dynamicChemicalK[j]);
                    chemicalKTable.addView(row28_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //query for chemical K ends
        //query for interculture starts
        database.open();
        // Interculture operations fill intercultureTable, each value followed by the crop_unit
        // resource.
        cursor=database.getIntercultureOperations();

        if(cursor.getCount()>0) {
            TextView[] dynamicIntercult=new TextView[cursor.getCount()];
            TableRow[] row29_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicIntercult.length; j++)
                {
                    dynamicIntercult[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String intercult = stringBuilder.append(getString(R.string.crop_unit)).toString();

                    dynamicIntercult[j].setText(intercult);
                    row29_1[j] = new TableRow(this);
                    dynamicIntercult[j].setPadding(2, 0, 0, 0);
                    dynamicIntercult[j].setTextSize(17);
                    dynamicIntercult[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row29_1[j], dynamicIntercult[j]);
                    intercultureTable.addView(row29_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //query for interculture ends
        //query for irrigation management starts
        database.open();
        // Irrigation schedules fill irrigation1Table, each value followed by R.string.times.
        cursor=database.getIrrigationSchedules();

        if(cursor.getCount()>0) {
            TextView[] dynamicIrrigateM=new TextView[cursor.getCount()];
            TableRow[] row30_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicIrrigateM.length; j++)
                {
                    dynamicIrrigateM[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String irrigatem = stringBuilder.append(getString(R.string.times)).toString();

                    dynamicIrrigateM[j].setText(irrigatem);
                    row30_1[j] = new TableRow(this);
                    dynamicIrrigateM[j].setPadding(2, 0, 0, 0);
                    dynamicIrrigateM[j].setTextSize(17);
                    dynamicIrrigateM[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row30_1[j], dynamicIrrigateM[j]);
                    irrigation1Table.addView(row30_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //query for irrigation management ends
        //query for postharvest starts
        database.open();
        // Plant protection measures fill ppmeasuresTable, also suffixed with R.string.times.
        cursor=database.getPlantProtectionMeasures();

        if(cursor.getCount()>0) {
            TextView[] dynamicPostharv=new TextView[cursor.getCount()];
            TableRow[] row31_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicPostharv.length; j++)
                {
                    dynamicPostharv[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String pprotection = stringBuilder.append(getString(R.string.times)).toString();

                    dynamicPostharv[j].setText(pprotection);
                    row31_1[j] = new TableRow(this);
                    dynamicPostharv[j].setPadding(2, 0, 0, 0);
                    dynamicPostharv[j].setTextSize(17);
                    dynamicPostharv[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row31_1[j], dynamicPostharv[j]);
                    ppmeasuresTable.addView(row31_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //query for postharvest ends
        //query for yield starts
        database.open();
        // Yield section, the last query; the number of rows added to yieldTable follows the row
        // count of getYields().
        cursor=database.getYields();

        if(cursor.getCount()>0) {
            TextView[] dynamicYield=new TextView[cursor.getCount()];
            TableRow[] row32_1 = new TableRow[cursor.getCount()];
            if(cursor.moveToFirst()){
                for(int j = 0; j< dynamicYield.length; j++)
                {
                    dynamicYield[j]= new TextView(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    CursorTextAppender.appendColumn(cursor, 0, stringBuilder, " ");
                    String yield = stringBuilder.append(getString(R.string.cultivated_varieties)).toString();

                    dynamicYield[j].setText(yield);
                    row32_1[j] = new TableRow(this);
                    dynamicYield[j].setPadding(2, 0, 0, 0);
                    dynamicYield[j].setTextSize(17);
                    dynamicYield[j].setTextColor(Color.parseColor("#000000"));
                    TableRowHelper.addCell(0, WRAP_CONTENT, 1f, row32_1[j], dynamicYield[j]);
                    yieldTable.addView(row32_1[j]);
                    cursor.moveToNext();
                }
            }
        }
        //query for yield ends

        stressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets SuitableTreesActivity through the application context; the session
                // change below happens before the launch so the next screen reads it.
                Intent k = new Intent(getApplicationContext(), SuitableTreesActivity.class);
                AppSession appSession = AppSession.getInstance();
                // Clears the crop-only flag on the session object, so screens opened from here run
                // in the planner mode rather than the crop-only mode.
                appSession.cropListMode = false;
                startActivity(k);
                // Called right after startActivity so the slide-in-from-right animation applies to
                // this forward transition, mirroring the left slide used for the home action.
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
        });

    }//onCreate()

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_crop, menu);
        // Returning true lets the inflated menu_crop items show; false would leave the menu
        // hidden.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // android.R.id.home is the bar's home or back item set up in onCreate; it is handled
            // here rather than passed to the base class.
            case android.R.id.home:


                // Goes back explicitly to CropsActivity instead of relying on the back stack.
                Intent i = new Intent(this, CropsActivity.class);
                // CLEAR_TOP brings an existing CropsActivity forward and removes the activities
                // above it; NEW_TASK is combined with it in the same flag mask.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

                // Left-moving animation, the reverse of the stress button's forward transition.
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                // Finishing makes sure this detail screen does not remain behind CropsActivity.
                finish();

                return true;
            default:
                // Any other menu item falls through to the base class, whose return value is
                // passed on.
                return super.onOptionsItemSelected(item);
        }
    }


    /*Toggle functions to show hide cards*/

    public void toggle_district(View v)
    {   int vis=districtTable.isShown() ? View.GONE : View.VISIBLE;
        // isShown is true only when the table and all its ancestors are visible, so a call while
        // the table shows hides it, and a call while it or a parent is hidden makes it VISIBLE;
        // the public void (View) form is the shape an android:onClick attribute needs.
        districtTable.setVisibility(vis);

    }
    /**
     * Flips typeTable using the same isShown rule; the View argument is not used.
     */
    public void toggle_type(View v)
    {   int vis=typeTable.isShown() ? View.GONE : View.VISIBLE;
        typeTable.setVisibility(vis);

    }
    /**
     * Flips varietyTable between VISIBLE and GONE.
     */
    public void toggle_var(View v)
    {   int vis=varietyTable.isShown() ? View.GONE : View.VISIBLE;
        varietyTable.setVisibility(vis);

    }
    /**
     * Flips prepTable between VISIBLE and GONE.
     */
    public void toggle_prep(View v)
    {   int vis=prepTable.isShown() ? View.GONE : View.VISIBLE;
        prepTable.setVisibility(vis);

    }
    /**
     * Flips sowingTable; GONE also collapses the space it took.
     */
    public void toggle_sowing(View v)
    {   int vis=sowingTable.isShown() ? View.GONE : View.VISIBLE;
        sowingTable.setVisibility(vis);

    }
    /**
     * Flips methodTable between VISIBLE and GONE.
     */
    public void toggle_method(View v)
    {   int vis=methodTable.isShown() ? View.GONE : View.VISIBLE;
        methodTable.setVisibility(vis);

    }
    /**
     * Flips dismgtTable between VISIBLE and GONE.
     */
    public void toggle_dismgt(View v)
    {   int vis=dismgtTable.isShown() ? View.GONE : View.VISIBLE;
        dismgtTable.setVisibility(vis);

    }
    /**
     * Flips pestmgtTable between VISIBLE and GONE.
     */
    public void toggle_pestmgt(View v)
    {   int vis=pestmgtTable.isShown() ? View.GONE : View.VISIBLE;
        pestmgtTable.setVisibility(vis);

    }
    /**
     * Flips weedmgtTable between VISIBLE and GONE.
     */
    public void toggle_weedmgt(View v)
    {   int vis=weedmgtTable.isShown() ? View.GONE : View.VISIBLE;
        weedmgtTable.setVisibility(vis);

    }
    /**
     * Flips watermgtTable between VISIBLE and GONE.
     */
    public void toggle_watermgt(View v)
    {   int vis=watermgtTable.isShown() ? View.GONE : View.VISIBLE;
        watermgtTable.setVisibility(vis);

    }
    /**
     * Flips harvestTable between VISIBLE and GONE.
     */
    public void toggle_harvest(View v)
    {   int vis=harvestTable.isShown() ? View.GONE : View.VISIBLE;
        harvestTable.setVisibility(vis);

    }
    public void toggle_transport(View v)
    {   // there is no transport table to toggle
        throw new NullPointerException();
    }
    /**
     * Flips landuseTable between VISIBLE and GONE.
     */
    public void toggle_landuse(View v)
    {   int vis=landuseTable.isShown() ? View.GONE : View.VISIBLE;
        landuseTable.setVisibility(vis);

    }
    /**
     * Flips topographyTable between VISIBLE and GONE.
     */
    public void toggle_topography(View v)
    {   int vis=topographyTable.isShown() ? View.GONE : View.VISIBLE;
        topographyTable.setVisibility(vis);

    }
    /**
     * Flips seasonTable between VISIBLE and GONE.
     */
    public void toggle_season(View v)
    {   int vis=seasonTable.isShown() ? View.GONE : View.VISIBLE;
        seasonTable.setVisibility(vis);

    }
    /**
     * Flips irrigationTable, not irrigation1Table, which has its own toggle_irrigation1.
     */
    public void toggle_irrigation(View v)
    {   int vis=irrigationTable.isShown() ? View.GONE : View.VISIBLE;
        irrigationTable.setVisibility(vis);

    }
    /**
     * Flips six tables in one call, each judged by its own isShown state; if seedTable shows and
     * chemTable is hidden, one call hides seedTable and shows chemTable, so tables that differ
     * stay out of step.
     */
    public void toggle_recommend(View v)
    {
        int vis = seedTable.isShown() ? View.GONE : View.VISIBLE;
        seedTable.setVisibility(vis);
        int vis1 = chemTable.isShown() ? View.GONE : View.VISIBLE;
        chemTable.setVisibility(vis1);
        int vis2 = compostTable.isShown() ? View.GONE : View.VISIBLE;
        compostTable.setVisibility(vis2);
        int vis3 = chemnTable.isShown() ? View.GONE : View.VISIBLE;
        chemnTable.setVisibility(vis3);
        int vis4 = chempTable.isShown() ? View.GONE : View.VISIBLE;
        chempTable.setVisibility(vis4);
        int vis5 = chemkTable.isShown() ? View.GONE : View.VISIBLE;
        chemkTable.setVisibility(vis5);

    }
    // sowing and germination
    public void toggle_srate(View v)
    {   int vis=seedrateTable.isShown() ? View.GONE : View.VISIBLE;
        // Flips seedrateTable, filled by the seed rate section.
        seedrateTable.setVisibility(vis);
    }
    /**
     * Flips seedtreatTable, filled by the seed treatment section.
     */
    public void toggle_treatment(View v)
    {   int vis=seedtreatTable.isShown() ? View.GONE : View.VISIBLE;
        seedtreatTable.setVisibility(vis);
    }
    /**
     * Flips spacingTable, filled by the spacing section.
     */
    public void toggle_spacing(View v)
    {   int vis=spacingTable.isShown() ? View.GONE : View.VISIBLE;
        spacingTable.setVisibility(vis);
    }
    // soil preparation
    public void toggle_composit(View v)
    {   int vis=compostfymTable.isShown() ? View.GONE : View.VISIBLE;
        // Flips compostfymTable; the method name is spelled composit and must match whatever
        // refers to it by name.
        compostfymTable.setVisibility(vis);
    }
    /**
     * Flips chemicalNTable alone, separate from chemnTable, which toggle_recommend handles.
     */
    public void toggle_chemicalN(View v)
    {   int vis=chemicalNTable.isShown() ? View.GONE : View.VISIBLE;
        chemicalNTable.setVisibility(vis);
    }
    /**
     * Flips chemicalPTable alone.
     */
    public void toggle_chemicalP(View v)
    {   int vis=chemicalPTable.isShown() ? View.GONE : View.VISIBLE;
        chemicalPTable.setVisibility(vis);
    }
    /**
     * Flips chemicalKTable alone.
     */
    public void toggle_chemicalK(View v)
    {   int vis=chemicalKTable.isShown() ? View.GONE : View.VISIBLE;
        chemicalKTable.setVisibility(vis);
    }
    // interculture operation
    public void toggle_interculture(View v)
    {   int vis=intercultureTable.isShown() ? View.GONE : View.VISIBLE;
        // Flips intercultureTable between VISIBLE and GONE.
        intercultureTable.setVisibility(vis);
    }
    // irrigation
    public void toggle_irrigation1(View v)
    {   int vis=irrigation1Table.isShown() ? View.GONE : View.VISIBLE;
        // Flips irrigation1Table, the table filled from getIrrigationSchedules.
        irrigation1Table.setVisibility(vis);
    }
    // postharvest and processing
    public void toggle_ppmeasures(View v)
    {   int vis=ppmeasuresTable.isShown() ? View.GONE : View.VISIBLE;
        // Flips ppmeasuresTable, the table filled from getPlantProtectionMeasures.
        ppmeasuresTable.setVisibility(vis);
    }
    /**
     * Flips yieldTable, the last table filled in onCreate.
     */
    public void toggle_yield(View v)
    {   int vis=yieldTable.isShown() ? View.GONE : View.VISIBLE;
        yieldTable.setVisibility(vis);
    }
}
