/*
 * Shows a screen of collapsible tables: one main table, sixteen section tables, a reference table
 * and a systems table, all inflated from one layout and looked up once in onCreate. Each public
 * toggle method flips one table between shown and gone. The main and section toggles also force
 * the main table, the other section tables and the reference table to GONE, so after any of them
 * at most one of the main and section tables is left visible. The reference and systems toggles
 * change only their own table. The action bar's up arrow returns to MainActivity with a slide
 * transition and closes this screen.
 */
package org.mimelix.agroforestryappindia;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;

// Displays text information about agroforestry systems
@SuppressWarnings("unused")
public class AgroforestrySystemsActivity extends Activity {
	//This class contains many tables. Each table contains the
    //information about certain systems.
    public TableLayout section2_1Table, section2_2Table, section2_3Table, section2_4Table, section2_5Table, section2_6Table,
            section2_7Table, section2_8Table, section2_9Table, section2_10Table, section2_11Table,
            section2_12Table, section2_13Table, section2_14Table, section2_15Table, section2_16Table, referenceTable, systemsTable, mainTable;

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Activity requires, and setContentView must come
        // before every findViewById below. Looking up ids before the layout is inflated returns
        // null, and the first toggle tap would then throw a NullPointerException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agroforestrysystems);
        // Each lookup caches a table in a public field, so the toggle methods reach it without
        // searching the view tree on every tap. The field names differ from the ids: mainTable
        // holds table1, and the section fields hold tb2_1 to tb2_16 in order. An id that is
        // missing from the layout leaves its field null.
        mainTable = findViewById(R.id.table1);
        section2_1Table = findViewById(R.id.tb2_1);
        section2_2Table = findViewById(R.id.tb2_2);
        section2_3Table = findViewById(R.id.tb2_3);
        section2_4Table = findViewById(R.id.tb2_4);
        section2_5Table = findViewById(R.id.tb2_5);
        section2_6Table = findViewById(R.id.tb2_6);
        section2_7Table = findViewById(R.id.tb2_7);
        section2_8Table = findViewById(R.id.tb2_8);
        section2_9Table = findViewById(R.id.tb2_9);
        section2_10Table = findViewById(R.id.tb2_10);
        section2_11Table = findViewById(R.id.tb2_11);
        section2_12Table = findViewById(R.id.tb2_12);
        section2_13Table = findViewById(R.id.tb2_13);
        section2_14Table = findViewById(R.id.tb2_14);
        section2_15Table = findViewById(R.id.tb2_15);
        section2_16Table = findViewById(R.id.tb2_16);

        // The reference table is toggled on its own and is also hidden by the main and section
        // toggles. systemsTable is changed only by toggle_systems.
        referenceTable = findViewById(R.id.reference);
        systemsTable = findViewById(R.id.systems);

        // Setting the title in code overrides the activity's default title, which would otherwise
        // come from its label.
        setTitle("Agroforestry systems");
        // getActionBar() is checked before use because there may be no action bar. In that
        // case the title is still set, but the back arrow is never shown.
        if (getActionBar() != null) {
            // The bar is fetched again into a local, so the settings below share one reference.
            ActionBar actionBar = getActionBar();
            // The two-argument form changes only the bits named in the mask. Passing
            // DISPLAY_USE_LOGO as both value and mask turns the logo flag on and leaves every
            // other display option as it was.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            // A white back-arrow drawable replaces the theme's default up indicator. It appears
            // only once home-as-up is enabled on the next line.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            // Enabling the up affordance is what makes the arrow drawable set above visible.
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The home area stays clickable, so a tap on the arrow reaches onOptionsItemSelected
            // as android.R.id.home.
            actionBar.setHomeButtonEnabled(true);
        }
    }

    // This function is used to decide what to do when the user clicks one of the navigation
    // buttons in the action bar (the little up arrow in the top left)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here. It arrives with the framework id android.R.id.home,
        // not an id from this app's R class. Every other item falls through to the superclass, and
        // its result is returned unchanged.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The explicit intent always targets MainActivity rather than whatever screen
                // opened this one, so up navigation lands in the same place however the user got
                // here.
                Intent intent = new Intent(this, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity instance already sits below this
                // one in the task, the activities above it are closed and it is brought forward
                // instead of a second copy being stacked. The two flags are joined by bitwise OR
                // so both apply.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The transition override comes straight after startActivity so that it replaces
                // the default animation for this switch. The two resources give the entering
                // animation first and the exiting one second.
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                // finish() closes this screen even when MainActivity was not below it in the task
                // and CLEAR_TOP had nothing to clear, so pressing back from MainActivity does not
                // return here.
                finish();
                // Returning true tells the framework the selection was consumed, so it does no
                // further handling.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //These functions are to display or not display the information about each system if the
    // heading for that system is pressed.
    public void toggle_1(View view){
        // Flips the main table and hides every section table and the reference table, leaving
        // systemsTable untouched. isShown() is true only when the view and all its ancestors are
        // VISIBLE and it is attached to a window. A main table that is VISIBLE inside a hidden
        // parent therefore reads as not shown, and it is set VISIBLE again rather than GONE.
        // Example: with the main table shown, a tap makes it GONE; a second tap makes it VISIBLE.
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.VISIBLE);
        // Both branches of this conditional yield GONE, so the isShown() test does not change the
        // outcome. This line and the ones through the reference table hide their table whatever
        // its current state.
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        // The reference table is hidden as well, so a reference table opened earlier by
        // toggle_reference is closed when the main heading is tapped.
        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }

    /**
     * Flips the first section table and forces the main table, the other fifteen section tables
     * and the reference table to GONE. Tapping the same heading twice closes the section again,
     * which leaves all of these tables hidden.
     */
    public void toggle_2_1(View view){
        // The target table is read and flipped before the others change, so its isShown() result
        // reflects the screen as it was before this tap.
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);

        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * Works like toggle_2_1 with the roles swapped: section2_2Table is flipped, and
     * section2_1Table joins the tables that are hidden. Example: with section2_1Table open,
     * tapping this heading sets section2_1Table to GONE and section2_2Table to VISIBLE, switching
     * sections in one tap.
     */
    public void toggle_2_2(View view){
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * Flips section2_3Table and hides the rest. Each section toggle lists the other sixteen main
     * and section tables by hand. Adding a section table therefore means adding a hide line to
     * every existing method, as well as writing a new toggle and a new field lookup in onCreate.
     */
    public void toggle_2_3(View view){
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * If section2_4Table is VISIBLE but its parent is hidden, isShown() returns false, and the tap
     * sets it VISIBLE again instead of closing it. The test follows what is actually on screen,
     * not the table's own visibility flag.
     */
    public void toggle_2_4(View view){
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }

    /**
     * Flips section2_5Table. Hidden tables are set to GONE rather than INVISIBLE, so they take no
     * space in the layout and the views after them close up.
     */
    public void toggle_2_5(View view){
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }

    /**
     * Flips section2_6Table and closes the others. systemsTable keeps whatever state
     * toggle_systems last gave it, because none of the section toggles refer to it.
     */
    public void toggle_2_6(View view){
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }

    /**
     * Flips section2_7Table. When this method returns, at most one of the main and section tables
     * is VISIBLE: either section2_7Table alone, or none if it was open before the tap.
     */
    public void toggle_2_7(View view){
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * Flips section2_8Table and hides the rest. The View argument is the view that was tapped and
     * is never read, so the method behaves the same whichever view triggers it.
     */
    public void toggle_2_8(View view){
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }

    /**
     * Flips section2_9Table. Setting GONE on a table that is already GONE leaves it as it is, so
     * the hide lines need no check beforehand.
     */
    public void toggle_2_9(View view){
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }

    /**
     * Flips section2_10Table. Example: with the main table open, a tap here finds section2_10Table
     * GONE and makes it VISIBLE, and the next line sets the main table to GONE.
     */
    public void toggle_2_10(View view){
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * Flips section2_11Table and closes the others. Because setVisibility touches views, these
     * toggles must run on the UI thread. That holds for click handlers that the framework invokes.
     */
    public void toggle_2_11(View view){
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * Flips section2_12Table. Like every toggle here it keeps no state of its own: the open or
     * closed state lives only in the views. After the activity is recreated, the tables start
     * again from whatever the layout declares.
     */
    public void toggle_2_12(View view){
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * Flips section2_13Table. The reference table is hidden at the end, so a reference table left
     * open by toggle_reference is closed when another section heading is tapped.
     */
    public void toggle_2_13(View view){
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * Flips section2_14Table. All the visibility changes happen within one call on the UI thread,
     * so the screen is laid out again after the method returns rather than showing partial states
     * between lines.
     */
    public void toggle_2_14(View view){
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * Flips section2_15Table and hides the main table, the other section tables and the reference
     * table, in the same order as the neighbouring methods.
     */
    public void toggle_2_15(View view){
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }
    /**
     * Flips section2_16Table and hides everything else in the group. A tap here while
     * section2_16Table is open leaves the main table, every section table and the reference table
     * GONE.
     */
    public void toggle_2_16(View view){
        section2_16Table.setVisibility(section2_16Table.isShown()? View.GONE:View.VISIBLE);
        mainTable.setVisibility(mainTable.isShown()? View.GONE:View.GONE);
        section2_1Table.setVisibility(section2_1Table.isShown()? View.GONE:View.GONE);
        section2_2Table.setVisibility(section2_2Table.isShown()? View.GONE:View.GONE);
        section2_3Table.setVisibility(section2_3Table.isShown()? View.GONE:View.GONE);
        section2_4Table.setVisibility(section2_4Table.isShown()? View.GONE:View.GONE);
        section2_5Table.setVisibility(section2_5Table.isShown()? View.GONE:View.GONE);
        section2_6Table.setVisibility(section2_6Table.isShown()? View.GONE:View.GONE);
        section2_7Table.setVisibility(section2_7Table.isShown()? View.GONE:View.GONE);
        section2_8Table.setVisibility(section2_8Table.isShown()? View.GONE:View.GONE);
        section2_9Table.setVisibility(section2_9Table.isShown()? View.GONE:View.GONE);
        section2_10Table.setVisibility(section2_10Table.isShown()? View.GONE:View.GONE);
        section2_11Table.setVisibility(section2_11Table.isShown()? View.GONE:View.GONE);
        section2_12Table.setVisibility(section2_12Table.isShown()? View.GONE:View.GONE);
        section2_13Table.setVisibility(section2_13Table.isShown()? View.GONE:View.GONE);
        section2_14Table.setVisibility(section2_14Table.isShown()? View.GONE:View.GONE);
        section2_15Table.setVisibility(section2_15Table.isShown()? View.GONE:View.GONE);

        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.GONE);
    }

    /**
     * Flips only the reference table and hides nothing else, so the reference table can be open
     * alongside a section. It stays open only until the next main or section toggle, which sets it
     * GONE. No Java code here calls the toggle methods. Their public void name(View) shape is the
     * signature that Android's android:onClick layout attribute looks up by name, so a rename or a
     * parameter change is not caught by the compiler.
     */
    public void toggle_reference(View view){
        referenceTable.setVisibility(referenceTable.isShown()? View.GONE:View.VISIBLE);
    }
    /**
     * Flips only systemsTable. No other method in this class changes it, so its state comes only
     * from this toggle and from the layout's starting value.
     */
    public void toggle_systems(View view){
        systemsTable.setVisibility(systemsTable.isShown()? View.GONE:View.VISIBLE);
    }
}
