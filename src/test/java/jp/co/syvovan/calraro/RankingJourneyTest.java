package jp.co.syvovan.calraro;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.RankingHostFragment;

/** The ranking tab lists the data set's popular ranking from its first page. */
@RunWith(RobolectricTestRunner.class)
public class RankingJourneyTest extends Journey {

    @Test
    public void rankingTabListsThePopularRanking() throws Exception {
        MainActivity main = home();
        tap(navigationItem(main, 3));
        assertTrue(waitFor(() -> currentScreen(main) instanceof RankingHostFragment));
        ViewGroup page = currentScreen(main).getView().findViewById(R.id.popularRecyclerView);
        // the data set's popular ranking (kind 2) starts with Blue Station, the monthly one (kind 4) with Red Knight
        assertTrue(waitFor(() -> page.getChildCount() > 0 && viewWithText(page.getChildAt(0), "Blue Station") != null));
    }
}
