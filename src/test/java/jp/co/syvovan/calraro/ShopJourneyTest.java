/*
 * Drives two buying paths from Home through the purchase options dialog, which a user without
 * tickets gets on tapping a ticket story: the shop activity and the premium claim in a
 * NoticeDialog. Each test checks that the price is shown and taps through to the store. It then
 * reads the sku the store was sent and checks that the cancelled answer leaves no message and
 * changes nothing the user can see.
 */
package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Path;

import app.calraro.support.UserTotals;
import app.dialog.MessageDialog;
import app.dialog.MessageDialogFragment;
import app.dialog.NoticeDialog;
import app.dialog.PurchaseOptionsDialog;

/**
 * Buying from the start against the stand-in store: the shop and the premium claim show the
 * store's prices, and the store answers every purchase as cancelled, so nothing is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJourneyTest extends Journey {

    /** The shipped data set, but a new user starts without free tickets. */
    @Override
    protected Path data() throws IOException {
        // The purchase options only appear for a user who holds no tickets, so both tests depend
        // on this data set.
        return dataWithoutFreeTickets();
    }

    /** Home → Red Knight → its ticket story, which a user without tickets can't read: the purchase options. */
    private PurchaseOptionsDialog purchaseOptions(MainActivity main) throws Exception {
        return tapStory(main, "Red Knight", "The Gate", PurchaseOptionsDialog.class);
    }

    @Test
    public void theShopShowsItsPricesAndAProductTapEndsUnpaid() throws Exception {
        MainActivity main = home();
        // The purchase button leaves the dialog for PurchaseActivity, which next takes from main's
        // started activities.
        tap(purchaseOptions(main).getDialog().findViewById(R.id.purchaseButton));
        PurchaseActivity shop = next(main, PurchaseActivity.class);
        View root = shop.getWindow().getDecorView();
        // Polled through waitFor rather than read once; on failure the message lists every text on
        // the screen.
        assertTrue(texts(root).toString(), waitFor(() -> viewWithText(root, "チケット3枚") != null && viewWithText(root, "¥300") != null));
        // Checked before the tap, so the later assertNull proves the tap itself caused no message.
        assertNull("no message before a tap", shownDialog(shop, MessageDialogFragment.class));
        // Total before buying; the last assertion needs it unchanged after the cancelled purchase.
        int tickets = UserTotals.getTotalTickets(shop.getCurrentUser());

        tapText(root, "チケット3枚");
        MessageDialog confirm = shownDialog(shop, MessageDialog.class);
        assertNotNull("purchase confirmation", confirm);
        assertNotNull("price in the confirmation", viewWithText(confirm.getDialog().getWindow().getDecorView(), "¥300"));
        // Only the positive button of the confirmation sends the purchase to the store.
        tap(((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        // The sku ties the product tapped by its title to the request the store received.
        assertEquals("jp.calraro.app.item020", storeAnswers(shop).getStringExtra("sku"));
        assertNull("the user's cancel shows nothing", shownDialog(shop, MessageDialogFragment.class));
        assertEquals(tickets, UserTotals.getTotalTickets(shop.getCurrentUser()));
    }

    @Test
    public void thePremiumClaimShowsItsPriceAndATapEndsUnpaid() throws Exception {
        MainActivity main = home();
        // Unlike the shop button, this one opens a NoticeDialog on main instead of starting an
        // activity.
        tap(purchaseOptions(main).getDialog().findViewById(R.id.premiumLoginBonusButton));
        assertTrue("premium claim", waitFor(() -> shownDialog(main, NoticeDialog.class) != null
                && viewWithText(shownDialog(main, NoticeDialog.class).getDialog().findViewById(R.id.purchase_container), "¥2,940") != null));
        NoticeDialog notice = shownDialog(main, NoticeDialog.class);
        View claim = notice.getDialog().findViewById(R.id.purchase_container);
        assertNull("no message before a tap", shownDialog(main, MessageDialogFragment.class));

        // The container itself is tapped, and no confirmation is tapped before the store is asked.
        tap(claim);

        assertEquals("jp.calraro.app.item016", storeAnswers(main).getStringExtra("sku"));
        assertNull("the user's cancel shows nothing", shownDialog(main, MessageDialogFragment.class));
        // After the cancel the claim is still shown, and the hidden progress bar means it accepts
        // another tap.
        assertTrue(texts(notice.getDialog().getWindow().getDecorView()).toString(), claim.isShown());
        assertEquals("the claim can be tapped again", View.GONE, notice.getDialog().findViewById(R.id.progress_bar).getVisibility());
    }
}
