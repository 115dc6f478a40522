package jp.co.syvovan.calraro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.LookaheadWorksFragment;

/**
 * Home's sections hold their titles and "more" links: the data set has no unread works, so that
 * section hides with its title; the look-ahead section shows its title and its link opens its list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest extends Journey {

    @Test
    public void emptySectionHidesItsTitleAndAFilledOneOpensItsList() throws Exception {
        MainActivity main = home();
        View screen = main.getWindow().getDecorView();

        assertNull(viewWithText(screen, main.getString(R.string.home_unread_title)));
        assertNotNull(viewWithText(screen, main.getString(R.string.home_lookahead_title)));

        tap(screen.findViewById(R.id.work_ranking_more));
        assertTrue(currentScreen(main) instanceof LookaheadWorksFragment);
    }
}
