/*
 * Checks moves between screens, each from a fresh start. Re-selecting the Home tab pops its child
 * back stack. A link opened cold through SplashActivity reaches the article, and a later one
 * forwarded to the running MainActivity reaches the work page. The weekly tab opens on the current
 * weekday.
 */
package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import app.ui.ArticleFragment;
import app.ui.ContainerFragment;
import app.ui.HomeFragment2;
import app.ui.LookaheadWorksFragment;
import app.ui.WeeklyTabsFragment;
import app.ui.WorkDetailFragment3;

/**
 * Joins between screens, from the start: the tab back stack, deep links and the weekday tab.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinsJourneyTest extends Journey {

    @Test
    public void reTappingTheTabGoesBackToItsRoot() throws Exception {
        MainActivity main = home();
        // The "more" link pushes the look-ahead list onto the Home tab's own child back stack.
        tap(main.findViewById(R.id.work_ranking_more));
        assertTrue(currentScreen(main) instanceof LookaheadWorksFragment);

        // Position 0 is Home, the tab already selected.
        tap(navigationItem(main, 0));

        assertTrue(currentScreen(main) instanceof HomeFragment2);
        ContainerFragment tab = (ContainerFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        // Zero entries means the list was popped back to the root, not that Home was pushed on top
        // of it.
        assertEquals(0, tab.getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void linksThroughSplashOpenTheArticleColdAndTheWorkOnNewIntent() throws Exception {
        // home hands the link to SplashActivity, so this is the cold start.
        MainActivity main = home(new Intent(Intent.ACTION_VIEW, Uri.parse("calraro://timeline/welcome")));
        assertTrue(waitFor(() -> currentScreen(main) instanceof ArticleFragment
                && viewWithText(currentScreen(main).getView(), "Welcome") != null));

        // A second splash is built directly, not through home, because MainActivity is already
        // running. Adding it to controllers lets teardown destroy it.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("calraro://works/green-cafe"))).setup();
        controllers.add(splash);
        Intent forwarded = nextIntent(splash.get(), MainActivity.class);
        // Delivers the forwarded intent to the existing MainActivity through its controller, as
        // the system does for an activity that is reused.
        controllerOf(main).newIntent(forwarded);
        assertTrue(waitFor(() -> currentScreen(main) instanceof WorkDetailFragment3
                && viewWithText(currentScreen(main).getView(), "Opening Day") != null));
    }

    @Test
    public void theWeeklyTabOpensOnTodaysWeekday() throws Exception {
        MainActivity main = home();
        tap(navigationItem(main, 1));
        WeeklyTabsFragment weekly = (WeeklyTabsFragment) currentScreen(main);
        TabLayout tabs = weekly.getView().findViewById(R.id.tab_container);

        // The tabs run Monday to Sunday; java.time numbers Monday 1 to Sunday 7 by the same clock.
        int[] labels = {R.string.tab_label_monday, R.string.tab_label_tuesday, R.string.tab_label_wednesday,
                R.string.tab_label_thursday, R.string.tab_label_friday, R.string.tab_label_saturday, R.string.tab_label_sunday};
        // For example, Wednesday has value 3, which gives index 2 and tab_label_wednesday.
        String today = main.getString(labels[LocalDate.now().getDayOfWeek().getValue() - 1]);
        assertEquals(today, tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
