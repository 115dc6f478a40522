/*
 * Drives the Search tab from Home through three journeys: a submitted keyword that lists Green
 * Cafe and opens its stories, a genre shortcut that opens the Comedy list, and the recommend page,
 * whose work dialog marks a favourite that still shows on My page after the activity is recreated.
 * Each test begins with home() and openSearch.
 */
package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.TimelineSettingDialog;
import app.dialog.WorkDetailDialog;
import app.ui.MyPageFragment;
import app.ui.WorkDetailFragment3;

/**
 * The Search tab: a keyword finds a work of the data set, a genre shortcut opens that genre's list.
 * The recommend page opens a work in its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJourneyTest extends Journey {

    /** The bottom navigation's Search item, until the keyword page shows. */
    private static void openSearch(MainActivity main) throws InterruptedException {
        // Index 2 is the third bottom-navigation item; the keyword field may not exist until the
        // tab's screen is built, so the wait checks both null and shown.
        tap(navigationItem(main, 2));
        assertTrue("search page", waitFor(() -> main.findViewById(R.id.search_work_input) != null
                && main.findViewById(R.id.search_work_input).isShown()));
    }

    @Test
    public void keywordShowsTheWorkInATappableRow() throws Exception {
        MainActivity main = home();
        openSearch(main);
        ((SearchView) main.findViewById(R.id.search_work_input)).setQuery("Cafe", true);
        // The query was submitted with true, so results come in later and the row is waited for.
        assertTrue("result row", waitFor(() -> viewWithText(main.findViewById(R.id.search_result_list), "Green Cafe") != null));
        // The title text sits two levels below the row that takes the tap.
        View row = (View) viewWithText(main.findViewById(R.id.search_result_list), "Green Cafe").getParent().getParent();
        // A row laid out with no height could not take the tap below.
        assertTrue("the row has room", row.getHeight() > 0);
        tap(row);
        assertTrue("Green Cafe's stories", waitFor(() -> currentScreen(main) instanceof WorkDetailFragment3
                && viewWithText(currentScreen(main).getView(), "Opening Day") != null));
    }

    @Test
    public void genreShortcutOpensTheGenreItNames() throws Exception {
        MainActivity main = home();
        openSearch(main);
        View genres = main.findViewById(R.id.suggested_genre);
        assertTrue("genre rows", waitFor(() -> viewWithText(genres, "Comedy") != null));
        tap(viewWithText(genres, "Comedy"));
        assertTrue("genre list", waitFor(() -> currentScreen(main) instanceof GenreWorksFragment));
        View list = currentScreen(main).getView();
        assertEquals("Comedy", ((TextView) list.findViewById(R.id.textView_title)).getText().toString());
        assertTrue("the genre's work", waitFor(() -> viewWithText(list.findViewById(R.id.recyclerView_genreWorksList), "Green Cafe") != null));
    }

    /** The recommend page's work opens its dialog; the screen turned before its favourite is answered, the work is still a favourite. */
    @Test
    public void workDialogTurnedAwayBeforeItsFavouriteIsAnsweredLeavesTheFavourite() throws Exception {
        MainActivity main = home();
        openSearch(main);
        // Tab index 2 is the third search tab, the recommend page.
        tap(((TabLayout) main.findViewById(R.id.searchTabLayout)).getTabAt(2).view);
        View list = main.findViewById(R.id.recommend_search_list);
        // the first visit asks for the timeline settings, in a dialog of the search pages
        List<Fragment> pages = currentScreen(main).getChildFragmentManager().getFragments();
        assertTrue("settings", waitFor(() -> pages.stream().anyMatch(f -> f instanceof TimelineSettingDialog)));
        View settings = pages.stream().filter(f -> f instanceof TimelineSettingDialog).findFirst().get().getView();
        // performClick flips each toggle directly before Save is tapped.
        for (int toggle : new int[] {R.id.genreToggle1, R.id.infoToggle1}) settings.findViewById(toggle).performClick();
        tap(settings.findViewById(R.id.btnSave));
        assertTrue("recommended work", waitFor(() -> viewWithText(list, "Green Cafe") != null));
        tapText(list, "Green Cafe");
        // performClick returns true only when a click listener ran, so this also asserts the
        // favourite button is wired.
        assertTrue(shownDialog(main, WorkDetailDialog.class).getDialog().findViewById(R.id.btnFavorite).performClick());
        // Recreated right after the click, with no settle, so the favourite's answer arrives while
        // the activity is being replaced.
        MainActivity turned = (MainActivity) controllerOf(main).recreate().get();
        // Index 4 is the My page item of the new activity's navigation.
        tap(navigationItem(turned, 4));
        assertTrue("My page", waitFor(() -> currentScreen(turned) instanceof MyPageFragment));
        View favourites = ((MyPageFragment) currentScreen(turned)).getFavoriteFragment().getView().findViewById(R.id.favorite_list);
        assertTrue("favourite", waitFor(() -> viewWithText(favourites, "Green Cafe") != null));
    }
}
