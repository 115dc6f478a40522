/*
 * Shows the title and price of a PurchaseSkuDetail passed in the intent and ends with a
 * billing-style result. Purchase returns RESULT_OK with a Purchase whose order id comes from a
 * counter kept in SharedPreferences. Cancel and back both return RESULT_CANCELED with an empty
 * order id. Both outcomes put a PurchaseResult and a Purchase under the same two extra keys.
 * onCreate must have read the sku before either button runs, since both result builders
 * dereference it.
 */
package jp.co.syvovan.calraro.purchase.mock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import billing.Purchase;
import billing.PurchaseResult;

import java.util.Calendar;
import java.util.Locale;

import jp.co.syvovan.calraro.R;

public class MockPurchaseActivity extends Activity {

    private PurchaseSkuDetail sku;
    /**
     * onCreate replaces this with the PARAM_PAYLOAD extra, which is null when the caller sent
     * none.
     */
    private String payload = "";

    private TextView titleView;
    private TextView priceView;
    private Button cancelButton;
    private Button purchaseButton;

    /**
     * One listener serves both buttons and dispatches on the clicked view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.button_cancel:
                    onCancelClicked(MockPurchaseActivity.this);
                    break;
                case R.id.button_purchase:
                    onPurchaseClicked(MockPurchaseActivity.this);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Builds the success result. The stored counter becomes the order id, and the next value is
     * saved before finishing, so consecutive purchases get distinct ids.
     */
    private void finishWithPurchase() {

        int orderId = getOrderNumber();
        // The counter is zero-padded to sixteen digits after a fixed prefix; a counter of 7 gives
        // fifteen zeros followed by 7.
        String orderIdString = String.format(Locale.getDefault(), "12345678901234567890.%016d", orderId);
        // Saves orderId plus one. The pre-increment matters: saving the used value would repeat
        // the id on the next purchase.
        saveOrderNumber(++orderId);

        PurchaseResult purchaseResult = new PurchaseResult(0, "Buy");

        // Only the quantity reaches originalJson; quantity 3 gives the text {"id"=3}.
        Purchase profilePurchase = new Purchase(
                sku.getPackageName(),           // packageName
                orderIdString,                  // orderId
                getApplication().getPackageName(),   // applicationPackageName
                sku.getProductId(),             // productId
                Calendar.getInstance().getTimeInMillis(),       // purchaseTimeMillis
                1,                    // purchaseState
                payload,                        // developerPayload
                "1",                             // purchaseToken
                "{\"id\"=" + sku.quantity + "}",                  // originalJson
                ""                              // signature
        );

        Intent result = new Intent();
        result.putExtra("RESULT_PURCHASERESULT", purchaseResult);
        result.putExtra("RESULT_PURCHASE", profilePurchase);
        // The caller receives RESULT_OK together with this data intent if it started this activity
        // for a result.
        setResult(RESULT_OK, result);

        finish();
    }

    /**
     * Builds the cancel result with the same fields as a purchase, except an empty order id, a
     * purchase time of 0 and empty JSON.
     */
    private void finishWithCancel() {

        PurchaseResult purchaseResult = new PurchaseResult(1, "Cancel");

        Purchase profilePurchase = new Purchase(
                sku.getPackageName(),           // packageName
                "",                             // orderId
                getApplication().getPackageName(),   // applicationPackageName
                sku.getProductId(),             // productId
                0,                              // purchaseTimeMillis
                1,                             // purchaseState
                payload,                        // developerPayload
                "1",                             // purchaseToken
                "",                  // originalJson
                ""                              // signature
        );

        Intent result = new Intent();
        result.putExtra("RESULT_PURCHASERESULT", purchaseResult);
        result.putExtra("RESULT_PURCHASE", profilePurchase);

        setResult(RESULT_CANCELED, result);
        finish();
    }

    static void onPurchaseClicked(MockPurchaseActivity activity) {
        activity.finishWithPurchase();
    }

    static void onCancelClicked(MockPurchaseActivity activity) {
        activity.finishWithCancel();
    }

    /**
     * Returns 0 until saveOrderNumber has stored a value.
     */
    public int getOrderNumber() {

        SharedPreferences pref = getSharedPreferences("MockPurchase", Context.MODE_PRIVATE);
        return pref.getInt("PREF_KEY_ORDER", 0);
    }

    public void saveOrderNumber(int id) {

        SharedPreferences pref = getSharedPreferences("MockPurchase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("PREF_KEY_ORDER", id);
        // commit writes synchronously, so the new counter is stored before finish runs.
        editor.commit();
    }

    @Override
    public void onBackPressed() {

        // Back ends with the same cancel result as the cancel button, instead of the default
        // finish without result data.
        finishWithCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2131558440);

        Intent intent = getIntent();
        // PARAM_SKU_DETAIL must hold a PurchaseSkuDetail; without it sku is null and the setText
        // calls below fail.
        sku = (PurchaseSkuDetail) intent.getSerializableExtra("PARAM_SKU_DETAIL");
        payload = intent.getStringExtra("PARAM_PAYLOAD");

        titleView = findViewById(R.id.textView_purchaseTitle);
        priceView = findViewById(R.id.textView_purchasePrice);
        cancelButton = findViewById(R.id.button_cancel);
        purchaseButton = findViewById(R.id.button_purchase);

        cancelButton.setOnClickListener(clickListener);
        purchaseButton.setOnClickListener(clickListener);

        titleView.setText(sku.getTitle());
        priceView.setText(sku.getPrice());
    }
}
