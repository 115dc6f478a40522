/*
 * Checks that a tap on Home's offer-wall banner, with Tapjoy.standInFailLoads set, shows a
 * LoadingDialogFragment, then removes it and leaves no toast. The flag is static, so it is set
 * inside the test and cleared again after it.
 */
package jp.co.syvovan.calraro;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tapjoy.Tapjoy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoadingDialogFragment;

/** The offer wall from Home's banner when Tapjoy's content fails to load. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallLoadFailureTest extends Journey {

    /**
     * Runs after each test, even a failed one, so the flag never stays set for the next.
     */
    @After
    public void loadsAgain() {
        Tapjoy.standInFailLoads = false;
    }

    /** The failure reaches TapjoyManager: its "読み込み中…" spinner shows, then goes, and no offer is shown. */
    @Test
    public void failedLoadTakesTheSpinnerAway() throws Exception {
        Tapjoy.standInFailLoads = true;
        MainActivity main = home();
        // A one-element array lets the anonymous callback set a value the test reads, since
        // captured locals must be effectively final.
        boolean[] spinner = new boolean[1];
        // Registered before the tap, so the spinner's start is recorded even if it is gone before
        // the wait below first checks.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // OR-ed in, so a later start of another fragment cannot clear it.
                spinner[0] |= f instanceof LoadingDialogFragment;
            }
        }, false);

        tap(main.findViewById(R.id.home_menu_banner_offerwall));

        assertTrue("the spinner showed", spinner[0]);
        assertTrue("the spinner went", waitFor(() -> shownDialog(main, LoadingDialogFragment.class) == null));
        assertNull("no offer shown", ShadowToast.getTextOfLatestToast());
    }
}
