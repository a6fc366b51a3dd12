/*
 * Checks the expanding headings of the agroforestry systems page. The numbered section tables act
 * as an accordion: opening one closes the one open before it, and toggling it again closes it. The
 * reference and systems tables flip on their own without closing an open section. The test also
 * checks that tapping a heading reaches its handler by name, through TestData.clickHeading.
 */
package org.mimelix.agroforestryappindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgroforestrySystemsActivityTest {

    @Test
    public void aHeadingOpensItsTableAndClosesTheOthersWhileReferenceAndSystemsFlipAlone() {
        AgroforestrySystemsActivity page = Robolectric.buildActivity(AgroforestrySystemsActivity.class).setup().get();
        assertEquals("Agroforestry systems", page.getTitle().toString());
        // Neither table is shown once setup has run.
        assertFalse(page.mainTable.isShown() || page.section2_3Table.isShown());

        page.toggle_1(null);
        assertTrue(page.mainTable.isShown());
        page.toggle_2_3(null);
        assertTrue(page.section2_3Table.isShown());
        assertFalse(page.mainTable.isShown());
        page.toggle_2_3(null);
        assertFalse(page.section2_3Table.isShown());

        page.toggle_2_16(null);
        // The starting state of the reference table is read rather than assumed, so the check
        // after the two toggles asks only that it flipped once.
        boolean reference = page.referenceTable.isShown();
        page.toggle_reference(null);
        page.toggle_systems(null);
        assertEquals(!reference, page.referenceTable.isShown());
        assertTrue(page.section2_16Table.isShown());
        page.toggle_systems(null);
        assertTrue(page.systemsTable.isShown());

        // the headings call the handlers by name
        TestData.clickHeading(page.section2_5Table);
        // Opening section 2.5 through its heading closes section 2.16, which was opened earlier.
        assertTrue(page.section2_5Table.isShown());
        assertFalse(page.section2_16Table.isShown());
    }
}
