package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Home's mini-game banner opens the mini game, which plays one round against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MiniGameJourneyTest extends Journey {

    /** Lets the main looper's clock run (the game's animations and delayed fades) until done. */
    static boolean playUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return true;
    }

    /** Home's banner → the mini game → one play of the day, up to its result's OK button. */
    private MiniGameActivity playOnceFromHome() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.home_menu_banner_minigame));
        MiniGameActivity game = next(main, MiniGameActivity.class);
        assertEquals(game.getString(R.string.title_activity_minigame),
                ((TextView) game.findViewById(R.id.title_text)).getText().toString());
        View choice = game.findViewById(R.id.image_minigame_choice_one);
        assertTrue("choices", waitFor(choice::isShown));
        tap(choice);
        assertTrue("result", playUntil(game.findViewById(R.id.image_minigame_ok_button)::isShown));
        return game;
    }

    @Test
    public void bannerOpensTheGameWhichPlaysToAResultAndOffersTheRecommendedWorks() throws Exception {
        MiniGameActivity game = playOnceFromHome();
        // Two more plays are left today, so OK opens the menu with the server's recommended works.
        tap(game.findViewById(R.id.image_minigame_ok_button));
        View root = game.getWindow().getDecorView();
        assertTrue("recommended works", playUntil(() -> viewWithText(root, "Green Cafe") != null));
        assertNotNull(viewWithText(root, "Blue Station"));
        tap(game.findViewById(R.id.image_minigame_menu_three));
        assertTrue(game.isFinishing());
    }

    @Test
    public void rewardedVideoFromTheMenuGivesAnotherPlay() throws Exception {
        MiniGameActivity game = playOnceFromHome();
        tap(game.findViewById(R.id.image_minigame_ok_button));
        tap(game.findViewById(R.id.image_minigame_menu_two));
        // The ad (stand-in) is watched to its reward: the game asks again and the choices return.
        View retry = game.findViewById(R.id.image_minigame_retry);
        View choice = game.findViewById(R.id.image_minigame_choice_two);
        assertTrue("retry", playUntil(() -> retry.isShown() && choice.getVisibility() == View.VISIBLE));
        tap(retry);
        tap(choice);
        assertTrue("second result", playUntil(game.findViewById(R.id.image_minigame_ok_button)::isShown));
    }
}
