/*
 * Turns purchase outcomes into message dialogs shown through the held activity's support fragment
 * manager, with their text taken from the activity's string resources. Most methods build a
 * MessageDialogFragment with an empty title and show it at once. Communication and API errors are
 * not shown here; they are passed to the activity's own error display.
 */
package purchase;

import app.dialog.MessageDialogFragment;

import app.billing.PurchaseRecord;

import io.swagger.client.model.ObtainBillingItemResult;

import java.util.Locale;

import jp.co.syvovan.calraro.BaseActivity;
import jp.co.syvovan.calraro.R;

import okhttp3.ResponseBody;

public class PurchaseDialogs {
    BaseActivity activity;

    public PurchaseDialogs(BaseActivity activity2) {
        this.activity = activity2;
    }

    public void showGenericError() {
        MessageDialogFragment.newInstance("", this.activity.getString(R.string.purchase_payment_failiure)).show(this.activity.getSupportFragmentManager());
    }

    public void showPurchaseResult(PurchaseRecord purchase, ObtainBillingItemResult apiResult) {
        // Only the first product id is used, so the record must carry at least one; get(0) throws
        // on an empty list.
        String sku = (String) purchase.getProductIds().get(0);
        switch (sku) {
            // These items show no ticket result dialog
            case "jp.calraro.app.item014":
            case "jp.calraro.app.item015":
            case "jp.calraro.app.item016":
            case "jp.calraro.app.item017":
                break;
            default:
                // The ticket count from the API result goes into the message template under the
                // device's default locale, so its formatting follows the user's locale.
                MessageDialogFragment.newInstance(this.activity.getString(R.string.dialog_title_chip_result), String.format(Locale.getDefault(), this.activity.getString(R.string.dialog_message_chip_result), new Object[]{apiResult.getTickets()})).show(this.activity.getSupportFragmentManager());
                break;
        }
    }

    public void showStatusMessage(int status) {
        // Only status 1 gives a dialog, with the cancellation text; any other value shows nothing.
        if (status == 1) {
            MessageDialogFragment.newInstance("", this.activity.getString(R.string.purchase_payment_canceled)).show(this.activity.getSupportFragmentManager());
        }
    }

    public void showMessage(String message) {
        MessageDialogFragment.newInstance("", message).show(this.activity.getSupportFragmentManager());
    }

    public void showFormattedMessage(String title, String message) {
        // When title equals the restore title resource, message is ignored and the not-found text
        // is shown. Otherwise message goes into the restore-result template. For example, a title
        // matching that resource with message "x" still shows only the not-found text.
        MessageDialogFragment.newInstance("", title.equals(this.activity.getString(R.string.purchase_restore_title)) ? this.activity.getString(R.string.purchase_not_found_for_restore) : String.format(this.activity.getString(R.string.purchase_restore_result), new Object[]{message})).show(this.activity.getSupportFragmentManager());
    }

    public void showThrowable(Throwable t) {
        // Network failures are shown by the activity's own method rather than by a dialog built
        // here.
        this.activity.showCommunicationError(t);
    }

    public void showResponseBody(ResponseBody body) {
        this.activity.showApiError(body);
    }

    public void showDefaultMessage() {
        MessageDialogFragment.newInstance("", this.activity.getString(R.string.purchase_payment_default_error_message)).show(this.activity.getSupportFragmentManager());
    }

    public void showRestored() {
        MessageDialogFragment.newInstance("", this.activity.getString(R.string.purchase_restore_title)).show(this.activity.getSupportFragmentManager());
    }

    public void showSaleExpired(String sku, String title) {
        // The caller's title heads a dialog whose body is always the fixed payment failure text.
        MessageDialogFragment.newInstance(title, this.activity.getString(R.string.purchase_payment_failiure)).show(this.activity.getSupportFragmentManager());
    }
}
