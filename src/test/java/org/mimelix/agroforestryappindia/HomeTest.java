/*
 * Checks the home screen and two static pages under Robolectric. The first test resolves the
 * launcher intent from the manifest, taps each home button in turn and checks the screen it
 * starts, and for the list buttons the list mode left in AppSession. The second test opens the
 * intro and help pages and checks each title, that the first text is not empty, and that Up starts
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the page.
 */
package org.mimelix.agroforestryappindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.helpers.AppSession;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    @Test
    public void launcherOpensHomeWhoseButtonsOpenEveryScreenWithItsMode() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.mimelix.agroforestryappindia");
        // Confirms that the manifest's launcher is MainActivity before building home from that
        // same intent.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppSession session = AppSession.getInstance();

        // Pairs each button id with the screen it must start. The planner comes last, so the check
        // after the loop sees the modes it turned off.
        Object[][] buttons = {
                {R.id.btn_intro, IntroActivity.class}, {R.id.btn_systems, AgroforestrySystemsActivity.class},
                {R.id.btn_register, RegisterActivity.class}, {R.id.btn_help, HelpActivity.class},
                {R.id.btn_crops, CropsActivity.class}, {R.id.btn_trees, SuitableTreesActivity.class},
                {R.id.btn_nurseries, NurseryActivity.class}, {R.id.btn_planner, SelectCriteriaActivity.class}};
        for (Object[] button : buttons) {
            View view = home.findViewById((Integer) button[0]);
            assertTrue(view.isShown());
            view.performClick();
            // Robolectric records the started screen without launching it, so home stays in front
            // for the next button's isShown check.
            assertEquals(((Class<?>) button[1]).getName(), TestData.next(home));
            if (button[1] == CropsActivity.class) assertTrue(session.cropListMode && !session.treeListMode);
            if (button[1] == SuitableTreesActivity.class) assertTrue(session.treeListMode && !session.cropListMode);
            // Each mode check pairs one flag that must be set with one that must be clear. For
            // example, after the nursery button, nurseryListMode is true and treeListMode is
            // false.
            if (button[1] == NurseryActivity.class) assertTrue(session.nurseryListMode && !session.treeListMode);
        }
        // The planner button's openList writes false to all three modes.
        assertFalse(session.cropListMode || session.treeListMode || session.nurseryListMode);
    }

    @Test
    public void introAndHelpShowTheirTitleAndGoUpHome() {
        for (Class<? extends android.app.Activity> page : java.util.List.of(IntroActivity.class, HelpActivity.class)) {
            android.app.Activity activity = Robolectric.buildActivity(page).setup().get();
            assertEquals(page == IntroActivity.class ? "Introduction" : "Help", activity.getTitle().toString());
            // The content view's first text must be non-empty, which shows the page loaded its
            // text.
            assertFalse(TestData.texts(activity.findViewById(android.R.id.content)).get(0).isEmpty());
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            Intent up = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
            // FLAG_ACTIVITY_CLEAR_TOP makes Up return to the existing home screen instead of
            // stacking a new one on top.
            assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(activity.isFinishing());
        }
    }
}
