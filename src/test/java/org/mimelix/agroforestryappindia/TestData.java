/*
 * Gives each Robolectric test a fresh database and session, plus helpers to read and drive views.
 * reset() drops the AppSession, CropDatabase and LocationState singletons so that the next
 * getInstance calls bind to the current test's application, then opens the database and runs ROWS
 * against it. The reading helpers walk a view tree depth-first, and list rows are built through
 * the list's adapter, so tests compare plain strings. Because the main looper stays paused, posted
 * work such as toasts and spinner callbacks happens only when idle() is called.
 */
package org.mimelix.agroforestryappindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import app.helpers.AppSession;
import app.helpers.LocationState;
import database.CropDatabase;

/** Fresh singletons, rows of the app's tables, and view helpers for the tests. */
final class TestData {

    /**
     * Positional VALUES follow each table's column order; link tables pair an item id with an
     * option id. Teak, tree 1, fits Thrissur, Wetland, Plain and Irrigated; Matti, tree 2, is
     * linked to Wayanad; nursery_species gives Teak to nurseries 1 and 2 and Matti to nursery 3.
     */
    static final String[] ROWS = {
            "INSERT INTO agroforestry_district VALUES (1,'Thrissur'),(2,'Wayanad')",
            "INSERT INTO agroforestry_landuse_type VALUES (1,'Wetland'),(2,'Homestead')",
            "INSERT INTO agroforestry_topography_type VALUES (1,'Plain'),(2,'Hilly')",
            "INSERT INTO agroforestry_season VALUES (1,'Kharif'),(2,'Rabi')",
            "INSERT INTO agroforestry_irrigation_type VALUES (1,'Irrigated'),(2,'Rainfed')",
            "INSERT INTO agroforestry_intervention VALUES (1,'Boundary planting'),(2,'Alley cropping')",
            "INSERT INTO agroforestry_crop (id,name,crop_type,variety,seed_amount,chemical_amount,spacing,yield)"
                    + " VALUES (1,'Rice','Cereal','Jyothi','60','4','20 x 15','45'),(2,'Banana','Fruit','Nendran','0','0','200','300')",
            "INSERT INTO agroforestry_crop_district VALUES (1,1),(2,1)",
            "INSERT INTO agroforestry_crop_landuse_type VALUES (1,1),(2,1)",
            "INSERT INTO agroforestry_crop_topography_type VALUES (1,1),(2,1)",
            "INSERT INTO agroforestry_crop_season VALUES (1,1),(2,2)",
            "INSERT INTO agroforestry_crop_irrigation_type VALUES (1,1),(2,1)",
            "INSERT INTO agroforestry_tree (id,name,local_name,diseases_disorders,bund,soil_type,varieties)"
                    + " VALUES (1,'Tectona grandis','Teak','Leaf skeletoniser','40','Loam','Nilambur'),"
                    + "(2,'Ailanthus triphysa','Matti','None','25','Laterite','Local')",
            "INSERT INTO agroforestry_tree_district VALUES (1,1),(2,2)",
            "INSERT INTO agroforestry_tree_landuse_type VALUES (1,1),(2,1)",
            "INSERT INTO agroforestry_tree_topography_type VALUES (1,1),(2,1)",
            "INSERT INTO agroforestry_tree_irrigation_type VALUES (1,1),(2,1)",
            // near, middle and far from the position 10.5, 76.2 that the nursery tests set
            "INSERT INTO agroforestry_nursery VALUES (1,'Green Nursery',10.52,76.2,'9400000001','green@example.org','Ollur','Teak stumps'),"
                    + "(2,'Mid Nursery',10.6,76.2,'9400000002','mid@example.org','Kodakara','Teak seedlings'),"
                    + "(3,'Far Nursery',11.0,76.2,'9400000003','far@example.org','Kalpetta','Matti seedlings')",
            "INSERT INTO agroforestry_nursery_species VALUES (1,1),(2,1),(3,2)"};

    /** New singletons for this test's application, and the rows above in its database. */
    static void reset() {
        // Cleared before any getInstance call, so each test's objects belong to its own
        // Application instead of carrying over a previous test's database or session.
        AppSession.instance = null;
        CropDatabase.instance = null;
        LocationState.instance = null;
        CropDatabase database = CropDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Opened before the inserts, since they go through its db handle.
        database.open();
        for (String row : ROWS) {
            database.db.execSQL(row);
        }
    }

    /** The texts of every TextView below the view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Any TextView counts as a leaf, buttons included, and adds its own text.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Visits children in index order and recurses into each one, so texts come out
            // depth-first in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of every row of the list. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // A null adapter gives an empty list instead of failing, which the no-results nursery test
        // relies on.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds each row afresh, so rows that would be off
            // screen are read too; each row's texts are joined with single spaces.
            rows.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    /** Taps row i of the list. */
    static void tap(ListView list, int i) {
        // Passes the adapter's own view and id, so the list's item-click listener receives what a
        // real tap would give it.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
    }

    /** The class name of the screen that the activity started last. */
    static String next(Activity activity) {
        // Reading the intent consumes it, so a second call sees the next start, or null if there
        // is none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the heading above the table: the nearest view before it that handles clicks. */
    static void clickHeading(View table) {
        ViewGroup parent = (ViewGroup) table.getParent();
        int i = parent.indexOfChild(table);
        // Starts at the table itself and steps back through the earlier siblings, so a clickable
        // view must exist at or before the table.
        while (!parent.getChildAt(i).hasOnClickListeners()) {
            i--;
        }
        parent.getChildAt(i).performClick();
    }

    static void idle() {
        // Runs everything queued on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
