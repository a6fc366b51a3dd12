/*
 * Shows the contact details of the nursery whose name is held in the shared AppSession. onCreate
 * runs four lookups against the agroforestry_nursery table: mobile numbers, email addresses,
 * addresses and varieties. Each distinct value becomes one row in the matching TableLayout.
 * AppSession.nurseryName must be set before this screen starts, and the action bar's Up arrow
 * returns to NurseryActivity.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.helpers.AppSession;
import app.helpers.TableRowHelper;

import database.CropDatabase;

public class NurseryDetailsActivity extends Activity {
    /**
     * Taken from the shared CropDatabase instance; onCreate reads its db field directly for every
     * query.
     */
    public CropDatabase dbHelper;
    public TableLayout tableContact,tableAddress,tableEmail,tableVariety;
    public Cursor cursor;
    /**
     * Runs when the object is built, before onCreate, so the session and database helper are ready
     * for the first query.
     */
    public NurseryDetailsActivity() {
        super();
        AppSession.getInstance();
        dbHelper = CropDatabase.getInstance(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursery_details);
        tableContact = (TableLayout) findViewById(R.id.table_contact);
        tableEmail = (TableLayout) findViewById(R.id.table_email);
        tableAddress = (TableLayout) findViewById(R.id.table_address);
        tableVariety = (TableLayout) findViewById(R.id.table_variety);

        setTitle("Nursery Details");

        // getActionBar returns null when the theme has no action bar, and all bar setup is skipped
        // in that case.
        if(getActionBar()!= null){
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);

        }

        final AppSession userProfile = AppSession.getInstance();
        // If no nursery was chosen, nurseryName is null, the heading reads "null details", and
        // each query binds the text "null".
        String title = userProfile.nurseryName+" details";
        final TextView tittle = findViewById(R.id.tittle);

        tittle.setText(title);

        // The nursery name is bound as a query argument rather than concatenated into the SQL.
        dbHelper.open();
        cursor = dbHelper.db.rawQuery("SELECT DISTINCT mobile_number from agroforestry_nursery where name=?",
                new String[]{String.valueOf(AppSession.getInstance().nurseryName)});
        // The row count sizes the view array, and the loop moves the cursor once per row. With no
        // match the count is 0, moveToFirst fails and the contact table stays empty. DISTINCT
        // folds duplicates, so a nursery stored on three rows with one number shows a single row.
        final  int count1 = cursor.getCount();
        final TextView myTextViews[] = new TextView[count1];
        // Get data out of cursor.

        if (cursor.moveToFirst()) {
            for (int i = 0; i < count1; i++) {
                myTextViews[i] = new TextView(NurseryDetailsActivity.this);
                myTextViews[i].setText(cursor.getString(0));
                TableRow row = new TableRow(NurseryDetailsActivity.this);
                myTextViews[i].setPadding(2, 0, 0, 0);
                myTextViews[i].setTextSize(17);
                myTextViews[i].setTextColor(Color.parseColor("#000000"));
                TableRowHelper.addCell(0, TableRow.LayoutParams.WRAP_CONTENT, 1, row, myTextViews[i]);

                tableContact.addView(row);
                // Moving on after each row keeps the cursor position in step with index i, which
                // only counts up to getCount.
                cursor.moveToNext();

            }
        }
        // Closed before the field is reassigned, so the next query starts with no open cursor left
        // behind.
        cursor.close();

        dbHelper.open();
        // The field variable is reassigned for each query, each cursor closed once its table is
        // filled.
        cursor = dbHelper.db.rawQuery("SELECT DISTINCT email_address from agroforestry_nursery where name=?",
                new String[]{String.valueOf(AppSession.getInstance().nurseryName)});
        // Each column is deduplicated on its own. A nursery with two rows sharing one number but
        // with different emails shows one contact row and two email rows.
        final  int count2 = cursor.getCount();
        final TextView myTextViews2[] = new TextView[count2];
        // Get data out of cursor.

        if (cursor.moveToFirst()) {
            for (int i = 0; i < count2; i++) {
                myTextViews2[i] = new TextView(NurseryDetailsActivity.this);
                myTextViews2[i].setText(cursor.getString(0));
                TableRow row = new TableRow(NurseryDetailsActivity.this);
                myTextViews2[i].setPadding(2, 0, 0, 0);
                myTextViews2[i].setTextSize(17);
                myTextViews2[i].setTextColor(Color.parseColor("#000000"));
                TableRowHelper.addCell(0, TableRow.LayoutParams.WRAP_CONTENT, 1, row, myTextViews2[i]);

                tableEmail.addView(row);
                cursor.moveToNext();

            }
        }
        cursor.close();


        dbHelper.open();
        cursor = dbHelper.db.rawQuery("SELECT DISTINCT address from agroforestry_nursery where name=?",
                new String[]{String.valueOf(AppSession.getInstance().nurseryName)});
        // Addresses follow the same count-then-loop pattern, one row per distinct stored address.
        final  int count3 = cursor.getCount();
        final TextView myTextViews3[] = new TextView[count3];
        // Get data out of cursor.

        if (cursor.moveToFirst()) {
            for (int i = 0; i < count3; i++) {
                myTextViews3[i] = new TextView(NurseryDetailsActivity.this);
                myTextViews3[i].setText(cursor.getString(0));
                TableRow row = new TableRow(NurseryDetailsActivity.this);
                myTextViews3[i].setTextSize(17);
                myTextViews3[i].setTextColor(Color.parseColor("#000000"));
                TableRowHelper.addCell(0, TableRow.LayoutParams.WRAP_CONTENT, 1, row, myTextViews3[i]);

                tableAddress.addView(row);
                cursor.moveToNext();

            }
        }
        cursor.close();

        dbHelper.open();
        // The variety table is filled from the verity column, one row per distinct value.
        cursor = dbHelper.db.rawQuery("SELECT DISTINCT verity from agroforestry_nursery where name=?",
                new String[]{String.valueOf(AppSession.getInstance().nurseryName)});
        final  int count4 = cursor.getCount();
        final TextView myTextViews4[] = new TextView[count4];
        // Get data out of cursor.

        if (cursor.moveToFirst()) {
            for (int i = 0; i < count4; i++) {
                myTextViews4[i] = new TextView(NurseryDetailsActivity.this);
                myTextViews4[i].setText(cursor.getString(0));
                TableRow row = new TableRow(NurseryDetailsActivity.this);
                myTextViews4[i].setPadding(2, 0, 0, 0);
                myTextViews4[i].setTextSize(17);
                myTextViews4[i].setTextColor(Color.parseColor("#000000"));
                TableRowHelper.addCell(0, TableRow.LayoutParams.WRAP_CONTENT, 1, row, myTextViews4[i]);

                tableVariety.addView(row);
                cursor.moveToNext();

            }
        }
        cursor.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_nursery, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the id the action bar gives the Up arrow that onCreate enables.
        if (id == android.R.id.home) {
            Intent intent = new Intent(NurseryDetailsActivity.this, NurseryActivity.class);
            // If a NurseryActivity is already in the task, CLEAR_TOP removes the activities above
            // it, so Up does not stack a new screen on top of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            // Ends this screen as well, so Back from the nursery list does not return here.
            finish();
            return true;
        }

        // Other items fall through to the default Activity handling.
        return super.onOptionsItemSelected(item);
    }
}
