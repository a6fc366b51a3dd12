/*
 * Drives the crop screens under Robolectric, with TestData.reset called before each test. It
 * covers the plain crop list and a tap into the details, the details page's sections and
 * collapsing headings, and the planner path from the criteria spinners to a crop list filtered on
 * all five criteria. It also covers the homestead case, where the list is empty and the stress
 * buttons lead to the suitable trees. Each screen is built directly after the test sets the
 * AppSession fields it reads.
 */
package org.mimelix.agroforestryappindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.helpers.AppSession;

@RunWith(RobolectricTestRunner.class)
public class CropsTest {

    /**
     * The shared singleton, so fields set here are the ones the screens built in the test read.
     */
    AppSession session;

    @Before
    public void setUp() {
        TestData.reset();
        session = AppSession.getInstance();
    }

    @Test
    public void cropListShowsTheCropsByNameAndATapOpensTheirDetails() {
        // Set before the screen is built, since the screen reads the mode when it is created.
        session.cropListMode = true;
        CropsActivity list = Robolectric.buildActivity(CropsActivity.class).setup().get();
        assertEquals("Crops List", list.getTitle().toString());
        assertEquals(List.of("Banana 2", "Rice 1"), TestData.rows(list.cropList));
        assertEquals(View.GONE, list.stressButton.getVisibility());

        // Index 1 is the second row, "Rice 1", so the tap stores id 1 and the name Rice in the
        // session.
        TestData.tap(list.cropList, 1);
        assertEquals(CropDetailsActivity.class.getName(), TestData.next(list));
        assertEquals(1, session.selectedId);
        assertEquals("Rice", session.selectedName);
    }

    @Test
    public void cropDetailsFillEachSectionWithItsUnitAndTheHeadingsToggleThem() {
        session.cropListMode = true;
        // The details queries read the crop from selectedId, so it is set before the screen is
        // built.
        session.selectedId = 1;
        session.selectedName = "Rice";
        CropDetailsActivity details = Robolectric.buildActivity(CropDetailsActivity.class).setup().get();
        assertEquals("Crop Details", details.getTitle().toString());
        assertEquals(List.of("Rice details"), TestData.texts(details.findViewById(R.id.tittle)));
        assertEquals(List.of("Cereal"), TestData.texts(details.typeTable));
        assertEquals(List.of("Jyothi"), TestData.texts(details.varietyTable));
        assertEquals(List.of("Thrissur"), TestData.texts(details.districtTable));
        assertEquals(List.of("Kharif"), TestData.texts(details.seasonTable));
        assertEquals(List.of("60 kg/ha"), TestData.texts(details.seedTable));
        assertEquals(List.of("4 g/kg seed"), TestData.texts(details.chemTable));
        assertEquals(List.of("20 x 15 cm"), TestData.texts(details.spacingTable));
        assertEquals(List.of("45 q/ha (cultivated varieties)"), TestData.texts(details.yieldTable));
        assertEquals(View.GONE, details.stressButton.getVisibility());
        assertEquals(View.GONE, details.bottomCheckBox.getVisibility());

        // The chem K heading closes the seed table as well as its own, but leaves the district
        // table open.
        TestData.clickHeading(details.chemkTable);
        assertFalse(details.seedTable.isShown() || details.chemkTable.isShown());
        assertTrue(details.districtTable.isShown());
        TestData.clickHeading(details.districtTable);
        assertFalse(details.districtTable.isShown());
        // Calling the handler directly reopens the table that its heading just closed.
        details.toggle_district(null);
        assertTrue(details.districtTable.isShown());

        // In crop-list mode, Up is handled, returning true, and leads back to the crop list.
        assertTrue(details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(CropsActivity.class.getName(), TestData.next(details));
    }

    @Test
    public void plannerListsOnlyTheCropsThatMatchAllFiveCriteria() {
        SelectCriteriaActivity criteria = Robolectric.buildActivity(SelectCriteriaActivity.class).setup().get();
        select(criteria.districtSpinner, "Thrissur");
        select(criteria.landUseSpinner, "Wetland");
        select(criteria.topographySpinner, "Plain");
        select(criteria.seasonSpinner, "Kharif");
        select(criteria.irrigationSpinner, "Irrigated");
        // The click copies the five spinner names into the session, which CropsActivity reads when
        // it is built below.
        criteria.findViewById(R.id.btn_next).performClick();
        assertEquals(CropsActivity.class.getName(), TestData.next(criteria));

        // The started intent is only recorded, not launched, so the next screen is built here from
        // the session that the click filled.
        CropsActivity planner = Robolectric.buildActivity(CropsActivity.class).setup().get();
        assertEquals("Agroforestry Planner", planner.getTitle().toString());
        // Banana matches all but the season
        assertEquals(List.of("Rice 1"), TestData.rows(planner.cropList));
        assertEquals(View.GONE, planner.stressButton.getVisibility());
        // In planner mode, Up goes back to the criteria screen rather than to the crop list.
        planner.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(SelectCriteriaActivity.class.getName(), TestData.next(planner));
    }

    @Test
    public void homesteadShowsTheEmptyTextAndTheStressButtonsOpenTheSuitableTrees() {
        // Only the land use is set, to Homestead, before the planner list is built.
        session.landUse = "Homestead";
        CropsActivity planner = Robolectric.buildActivity(CropsActivity.class).setup().get();
        assertEquals(View.GONE, planner.cropList.getVisibility());
        assertTrue(planner.emptyView.isShown());
        assertTrue(planner.stressButton.isShown());
        planner.stressButton.performClick();
        assertEquals(SuitableTreesActivity.class.getName(), TestData.next(planner));

        session.selectedId = 1;
        CropDetailsActivity details = Robolectric.buildActivity(CropDetailsActivity.class).setup().get();
        assertEquals("Agroforestry Planner", details.getTitle().toString());
        // In planner mode the details page shows the bottom check box that the crop-list run above
        // found hidden.
        assertTrue(details.bottomCheckBox.getVisibility() == View.VISIBLE);
        details.stressButton.performClick();
        assertEquals(SuitableTreesActivity.class.getName(), TestData.next(details));
        // cropListMode stays false through both screens and both stress-button taps.
        assertFalse(session.cropListMode);
    }

    /**
     * Selects the item whose text equals name; if several match, the last one wins. If none
     * matches, the selection stays where it was and the assertion fails.
     */
    static void select(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(name)) {
                spinner.setSelection(i);
            }
        }
        assertEquals(name, spinner.getSelectedItem().toString());
    }
}
