package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.LocalDate;

import app.calraro.support.UserTotals;
import app.dialog.MessageDialog;
import app.dialog.PurchaseOptionsDialog;

import app.ui.ArticleFragment;
import app.ui.ContainerFragment;
import app.ui.HomeFragment2;
import app.ui.LookaheadWorksFragment;
import app.ui.WeeklyTabsFragment;
import app.ui.WorkDetailFragment3;

/**
 * Joins between screens, from the start: the tab back stack, deep links, the weekday tab and the
 * shop's taps and billing messages.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinsJourneyTest extends Journey {

    /** The shipped data set, but a new user starts without free tickets. */
    @Override
    protected Path data() throws IOException {
        return dataWithoutFreeTickets();
    }

    @Test
    public void reTappingTheTabGoesBackToItsRoot() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.work_ranking_more));
        assertTrue(currentScreen(main) instanceof LookaheadWorksFragment);

        tap(navigationItem(main, 0));

        assertTrue(currentScreen(main) instanceof HomeFragment2);
        ContainerFragment tab = (ContainerFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        assertEquals(0, tab.getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void linksThroughSplashOpenTheArticleColdAndTheWorkOnNewIntent() throws Exception {
        MainActivity main = home(new Intent(Intent.ACTION_VIEW, Uri.parse("calraro://timeline/welcome")));
        assertTrue(waitFor(() -> currentScreen(main) instanceof ArticleFragment
                && viewWithText(currentScreen(main).getView(), "Welcome") != null));

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("calraro://works/green-cafe"))).setup();
        controllers.add(splash);
        Intent forwarded = nextIntent(splash.get(), MainActivity.class);
        for (ActivityController<?> c : controllers) {
            if (c.get() == main) c.newIntent(forwarded);
        }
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
        String today = main.getString(labels[LocalDate.now().getDayOfWeek().getValue() - 1]);
        assertEquals(today, tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void aStoryTheUserCannotAffordOpensTheShopWhereAProductTapEndsUnavailable() throws Exception {
        PurchaseActivity shop = shopFromAStoryTheUserCannotAfford();
        View root = shop.getWindow().getDecorView();
        int tickets = UserTotals.getTotalTickets(shop.getCurrentUser());
        tapText(root, PRODUCT);
        MessageDialog confirm = shownDialog(shop, MessageDialog.class);
        assertNotNull("purchase confirmation", confirm);
        tap(((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> dialogWithText(shop, shop.getString(R.string.billing_unavailable_error))));
        assertEquals(tickets, UserTotals.getTotalTickets(shop.getCurrentUser()));
    }

    /** Home → Red Knight → its ticket story, which a user without tickets can't read → the shop, pulled to load its list. */
    PurchaseActivity shopFromAStoryTheUserCannotAfford() throws Exception {
        MainActivity main = home();
        openWork(main, "Red Knight", "The Gate");
        tapText(currentScreen(main).getView(), "The Gate");
        PurchaseOptionsDialog options = shownDialog(main, PurchaseOptionsDialog.class);
        assertNotNull("purchase options", options);
        tap(options.getDialog().findViewById(R.id.purchaseButton));

        PurchaseActivity shop = next(main, PurchaseActivity.class);
        View root = shop.getWindow().getDecorView();
        assertNotNull(viewWithText(root, shop.getString(R.string.menu_purchase_point)));
        // The store answers unavailable, so the list loads when the user pulls it down.
        pulled(shop.findViewById(R.id.purchaseSwipeRefreshLayout));
        assertTrue(texts(root).toString(), waitFor(() -> viewWithText(root, PRODUCT) != null));
        return shop;
    }


    private static final String PRODUCT = "チケット3枚";

    private static boolean dialogWithText(PurchaseActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()
                    && viewWithText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    /** What a pull down does: SwipeRefreshLayout calls its refresh listener (its spinner animation needs drawing). */
    private static void pulled(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle(300);
    }
}
