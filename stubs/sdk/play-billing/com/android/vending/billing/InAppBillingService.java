// Stand-in for the Play Store app's in-app billing service (billing API 3), the service that the store's package com.android.vending offers for BIND_ACTION: billing is supported, product details come from the small table below, nothing is owned, and its purchase screen answers every purchase as cancelled by the user, so nothing is ever paid.
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class InAppBillingService extends Service {

    /** The action and package by which apps find the store's billing service. */
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String STORE_PACKAGE = "com.android.vending";

    // the store's response codes
    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    static final int RESULT_ITEM_UNAVAILABLE = 4;
    static final int RESULT_DEVELOPER_ERROR = 5;
    static final int RESULT_ITEM_NOT_OWNED = 8;

    /** The app's in-app products on the store: product id, title, price in yen. */
    private static final String[][] PRODUCTS = {
            {"jp.calraro.app.item001", "チケット1枚", "120"},
            {"jp.calraro.app.item002", "チケット5枚", "600"},
            {"jp.calraro.app.item003", "チケット10枚", "1200"},
            {"jp.calraro.app.item004", "チケット20枚", "2400"},
            {"jp.calraro.app.item005", "チケット30枚", "3600"},
            {"jp.calraro.app.item006", "チケット40枚", "4800"},
            {"jp.calraro.app.item007", "チケット50枚", "6000"},
            {"jp.calraro.app.item008", "チケット60枚", "7200"},
            {"jp.calraro.app.item009", "チケット80枚", "9600"},
            {"jp.calraro.app.item010", "チケット10枚", "980"},
            {"jp.calraro.app.item011", "チケットお試し10枚", "120"},
            {"jp.calraro.app.item012", "月イチお得25枚", "1480"},
            {"jp.calraro.app.item013", "新生活応援35枚", "1980"},
            {"jp.calraro.app.item014", "30日間広告非表示", "360"},
            {"jp.calraro.app.item015", "45日間広告非表示", "480"},
            {"jp.calraro.app.item016", "プレミアムログインボーナス", "2940"},
            {"jp.calraro.app.item017", "プレミアムログインボーナス（割引）", "1960"},
            {"jp.calraro.app.item018", "チケット50枚", "4900"},
            {"jp.calraro.app.item019", "チケット2枚", "200"},
            {"jp.calraro.app.item020", "チケット3枚", "300"},
            {"jp.calraro.app.item021", "チケット28枚", "2440"},
            {"jp.calraro.app.item022", "チケット43枚", "3680"},
            {"jp.calraro.app.item023", "チケット57枚", "4900"},
    };

    private static String[] product(String productId) {
        for (String[] p : PRODUCTS) {
            if (p[0].equals(productId)) {
                return p;
            }
        }
        return null;
    }

    private static boolean supported(int apiVersion, String type) {
        return apiVersion >= 3 && ("inapp".equals(type) || "subs".equals(type));
    }

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return supported(apiVersion, type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
        }

        /** The details of the asked products that the store sells as the type; unknown ids are left out. */
        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle answer = new Bundle();
            ArrayList<String> ids = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
            if (!supported(apiVersion, type) || ids == null) {
                answer.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
                return answer;
            }
            ArrayList<String> details = new ArrayList<>();
            for (String id : ids) {
                String[] p = product(id);
                if (p == null || !"inapp".equals(type)) {
                    continue;
                }
                long yen = Long.parseLong(p[2]);
                try {
                    details.add(new JSONObject()
                            .put("productId", id)
                            .put("type", type)
                            .put("price", String.format(java.util.Locale.JAPAN, "¥%,d", yen))
                            .put("price_amount_micros", yen * 1000000L)
                            .put("price_currency_code", "JPY")
                            .put("title", p[1])
                            .put("description", p[1])
                            .toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            answer.putInt("RESPONSE_CODE", RESULT_OK);
            answer.putStringArrayList("DETAILS_LIST", details);
            return answer;
        }

        /** The store's purchase screen for a product it sells. */
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle answer = new Bundle();
            if (!supported(apiVersion, type)) {
                answer.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
            } else if (product(sku) == null || !"inapp".equals(type)) {
                answer.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
            } else {
                Intent screen = new Intent(InAppBillingService.this, PurchaseScreen.class).putExtra("sku", sku);
                answer.putInt("RESPONSE_CODE", RESULT_OK);
                answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(InAppBillingService.this, 0, screen,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            return answer;
        }

        /** The user's owned products: no purchase is ever paid here, so none. */
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", supported(apiVersion, type) ? RESULT_OK : RESULT_DEVELOPER_ERROR);
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
            return answer;
        }

        /** Nothing is owned, so there is nothing to consume. */
        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return RESULT_ITEM_NOT_OWNED;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return BIND_ACTION.equals(intent.getAction()) ? binder : null;
    }

    /** The store's purchase screen: the purchase is not paid, and the screen answers as the store does when the user backs out. */
    public static class PurchaseScreen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", RESULT_USER_CANCELED));
            finish();
        }
    }
}
