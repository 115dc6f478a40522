package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.WorkDetailFragment3;

/**
 * The Search tab: a keyword finds a work of the data set, a genre shortcut opens that genre's list.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJourneyTest extends Journey {

    /** The bottom navigation's Search item, until the keyword page shows. */
    private static void openSearch(MainActivity main) throws InterruptedException {
        tap(navigationItem(main, 2));
        assertTrue("search page", waitFor(() -> main.findViewById(R.id.search_work_input) != null
                && main.findViewById(R.id.search_work_input).isShown()));
    }

    @Test
    public void keywordShowsTheWorkInATappableRow() throws Exception {
        MainActivity main = home();
        openSearch(main);
        ((SearchView) main.findViewById(R.id.search_work_input)).setQuery("Cafe", true);
        assertTrue("result row", waitFor(() -> viewWithText(main.findViewById(R.id.search_result_list), "Green Cafe") != null));
        View row = (View) viewWithText(main.findViewById(R.id.search_result_list), "Green Cafe").getParent().getParent();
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
}
