/*
 * Checks the tree screens against the seeded trees. SuitableTreesActivity lists every tree when
 * treeListMode is set; otherwise it lists only the trees matching the session's district, land
 * use, topography and irrigation. A tap stores the tree in the session and opens
 * TreeDetailsActivity. The details screen fills one table per section from the tree row and its
 * links, folds sections from their headings, and opens NurseryActivity from its nursery button.
 * Session flags are set before each screen is built because they decide the title and which
 * controls show.
 */
package org.mimelix.agroforestryappindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.helpers.AppSession;

@RunWith(RobolectricTestRunner.class)
public class TreesTest {

    AppSession session;

    @Before
    public void setUp() {
        TestData.reset();
        // Fetched after reset, so this is the fresh instance the screens read.
        session = AppSession.getInstance();
    }

    @Test
    public void treeListShowsEveryTreeAndATapOpensItsDetails() {
        session.treeListMode = true;
        SuitableTreesActivity list = Robolectric.buildActivity(SuitableTreesActivity.class).setup().get();
        assertEquals("Trees List", list.getTitle().toString());
        // Matti, tree 2, is listed first, so row 1 is Teak.
        assertEquals(List.of("Matti Ailanthus triphysa 2", "Teak Tectona grandis 1"), TestData.rows(list.treeList));
        // The intervention choice is hidden in plain list mode.
        assertEquals(View.GONE, list.interventionSpinner.getVisibility());

        TestData.tap(list.treeList, 1);
        assertEquals(TreeDetailsActivity.class.getName(), TestData.next(list));
        assertEquals(1, session.treeId);
        assertEquals("Teak", session.localName);
        assertEquals("Tectona grandis", session.scientificName);
    }

    @Test
    public void suitableTreesMatchThePlannerCriteriaAndATapKeepsTheIntervention() {
        // These four values match Teak's links in the seeded rows, each of them option id 1.
        session.district = "Thrissur";
        session.landUse = "Wetland";
        session.topography = "Plain";
        session.irrigation = "Irrigated";
        SuitableTreesActivity trees = Robolectric.buildActivity(SuitableTreesActivity.class).setup().get();
        assertEquals("Agroforestry Planner", trees.getTitle().toString());
        // Matti grows in Wayanad only
        assertEquals(List.of("Teak Tectona grandis 1"), TestData.rows(trees.treeList));

        // Alley cropping is intervention 2; the tap carries the chosen intervention into the
        // session.
        CropsTest.select(trees.interventionSpinner, "Alley cropping");
        TestData.tap(trees.treeList, 0);
        assertEquals(TreeDetailsActivity.class.getName(), TestData.next(trees));
        assertEquals(2, session.interventionId);
        assertEquals("Teak", session.localName);
    }

    @Test
    public void treeDetailsFillEachSectionTheHeadingsToggleAndTheNurseryButtonOpensItsNurseries() {
        session.treeListMode = true;
        session.localName = "Teak";
        session.scientificName = "Tectona grandis";
        // Set to true so that the nursery button's clearing of it can be observed.
        session.filterNurseries = true;
        TreeDetailsActivity details = Robolectric.buildActivity(TreeDetailsActivity.class).setup().get();
        assertEquals("Tree Details", details.getTitle().toString());
        assertEquals(List.of("Teak details"), TestData.texts(details.findViewById(R.id.tittle)));
        assertEquals(List.of("Scientific name: Tectona grandis"), TestData.texts(details.findViewById(R.id.stittle)));
        assertEquals(List.of("Leaf skeletoniser"), TestData.texts(details.diseasesTable));
        assertEquals(List.of("Thrissur"), TestData.texts(details.districtTable));
        assertEquals(List.of("Wetland"), TestData.texts(details.landuseTable));
        // The stored bund value 40 is shown with " saplings" appended.
        assertEquals(List.of("40 saplings"), TestData.texts(details.bundTable));
        assertEquals(List.of("Loam"), TestData.texts(details.soilTypeTable));
        assertEquals(List.of("Nilambur"), TestData.texts(details.varietiesTable));
        // The checkbox is hidden in list mode; the last part of the test shows it in planner mode.
        assertEquals(View.GONE, details.checkBox.getVisibility());

        // The heading before the boundary table hides both that table and the bund table, while
        // the diseases heading hides only its own table.
        TestData.clickHeading(details.boundaryTable);
        assertFalse(details.bundTable.isShown() || details.boundaryTable.isShown());
        TestData.clickHeading(details.diseasesTable);
        assertFalse(details.diseasesTable.isShown());
        assertTrue(details.soilTypeTable.isShown());

        details.nurseryButton.performClick();
        assertEquals(NurseryActivity.class.getName(), TestData.next(details));
        // Opening the nurseries from this screen clears filterNurseries.
        assertFalse(session.filterNurseries);
        // The toolbar's home item returns to the trees list.
        details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(SuitableTreesActivity.class.getName(), TestData.next(details));

        session.treeListMode = false;
        details = Robolectric.buildActivity(TreeDetailsActivity.class).setup().get();
        assertEquals("Agroforestry Planner", details.getTitle().toString());
        assertTrue(details.checkBox.isShown() && details.bottomView.isShown());
    }
}
