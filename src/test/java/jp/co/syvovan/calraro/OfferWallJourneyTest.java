package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ui.AdOfferFragment;

/**
 * The web offer wall and its two-page help. Nothing in the app starts OfferWallWebActivity (the
 * offer-wall buttons open Tapjoy), so it starts as its own intent would.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallJourneyTest extends Journey {

    @Test
    public void helpPagesRightToLeftUpToItsSkipButton() throws Exception {
        MainActivity main = home();
        OfferWallWebActivity web = started(OfferWallWebActivity.class, new Intent(main, OfferWallWebActivity.class));
        assertTrue(web.getSupportFragmentManager().findFragmentById(R.id.web_fragment_container) instanceof AdOfferFragment);
        tap(web.findViewById(R.id.offer_wall_button));
        OfferWallActivity help = next(web, OfferWallActivity.class);
        TextView page = help.findViewById(R.id.page_indicator);
        assertEquals("1/2", page.getText().toString());
        // The bars hide once the help shows, and come back on its last page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!page.isShown());

        ViewPager pager = help.findViewById(R.id.view_pager);
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2/2", page.getText().toString());
        tap(help.findViewById(R.id.skip_button));
        assertTrue(help.isFinishing());
        tap(web.findViewById(R.id.close_button));
        assertTrue(web.isFinishing());
    }
}
