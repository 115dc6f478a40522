package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.ArticleFragment;
import app.ui.WorkDetailFragment3;

/** The links of a work's page: its timeline item opens it, its link banners lead out of the app and into it. */
@RunWith(RobolectricTestRunner.class)
public class WorkLinksJourneyTest extends Journey {

    @Test
    public void timelineItemOpensTheWorkWhoseLinkBannersOpenTheirLinks() throws Exception {
        MainActivity main = home();
        tapText(main.getWindow().getDecorView(), "Green Cafe updated");
        assertTrue(waitFor(() -> currentScreen(main) instanceof WorkDetailFragment3 && currentScreen(main).getView() != null
                && currentScreen(main).getView().findViewById(R.id.link_banner2).isShown()));
        View page = currentScreen(main).getView();

        // Green Cafe's second banner leads out, with the user and the work filled in
        while (shadowOf(main).getNextStartedActivity() != null) { }
        tap(page.findViewById(R.id.link_banner2));
        Intent out = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://example.com/works/green-cafe/goods?user=" + main.getCurrentUser().getUserId(), out.getDataString());

        // its first banner is an internal link to the welcome article
        tap(page.findViewById(R.id.link_banner1));
        assertTrue(waitFor(() -> currentScreen(main) instanceof ArticleFragment
                && viewWithText(currentScreen(main).getView(), "Welcome") != null));
    }
}
