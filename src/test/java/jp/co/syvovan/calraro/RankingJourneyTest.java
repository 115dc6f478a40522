package jp.co.syvovan.calraro;

import static org.junit.Assert.assertTrue;

import android.view.View;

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
        View page = currentScreen(main).getView().findViewById(R.id.popularRecyclerView);
        assertTrue(waitFor(() -> viewWithText(page, "Red Knight") != null));
    }
}
