/*
 * A single process-wide instance holds billing state: the product ids set by init, cached product
 * texts, purchases awaiting handling and tokens already consumed. init must run before
 * queryInventory. queryInventory walks the product ids and looks each one up in a ProductCatalog.
 * It keeps found purchases in state 1 or 2 and every product found, then rebuilds the info cache
 * from those products. Pending purchases and consumed tokens are both matched by purchase token,
 * and adding skips a token that is already held. createBillingHelper builds the BillingHelper that
 * callers receive as a BillingActivityListener.
 */
package purchase;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingActivityListener;
import app.billing.ProductCatalog;
import app.billing.PurchaseRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.syvovan.calraro.purchase.mock.PurchaseSkuDetail;

import playbilling.BillingHelper;

public class PurchaseManager {

    /**
     * Pairs the product details and purchase records gathered in one queryInventory pass; both
     * lists are kept as given.
     */
    public static class PurchaseResult {
        List purchases;
        List products;

        public PurchaseResult(List products, List purchases) {
            this.products = products;
            this.purchases = purchases;
        }

        public List getPurchases() {
            return this.purchases;
        }

        public List getProducts() {
            return this.products;
        }
    }

    /**
     * Plain copy of a catalog product's title, price and description, stored in productInfos under
     * its product id.
     */
    public static class ProductInfo {
        public String description;
        public String price;
        public String title;

        public ProductInfo() {
        }
    }

    /**
     * Fixed sample product details covering the same item001 to item023 ids that init registers,
     * each with a yen price string, a title and a description.
     */
    public static final List mockProducts = Arrays.asList(new PurchaseSkuDetail("test", "jp.calraro.app.item001", "inapp", "￥100", "チケット1", "チケット1の説明", 11), new PurchaseSkuDetail("test", "jp.calraro.app.item002", "inapp", "￥200", "チケット2", "チケット2の説明", 12), new PurchaseSkuDetail("test", "jp.calraro.app.item003", "inapp", "￥300", "チケット3", "チケット3の説明", 13), new PurchaseSkuDetail("test", "jp.calraro.app.item004", "inapp", "￥400", "チケット4", "チケット4の説明", 14), new PurchaseSkuDetail("test", "jp.calraro.app.item005", "inapp", "￥500", "チケット5", "チケット5の説明", 15), new PurchaseSkuDetail("test", "jp.calraro.app.item006", "inapp", "￥600", "チケット6", "チケット6の説明", 16), new PurchaseSkuDetail("test", "jp.calraro.app.item007", "inapp", "￥700", "チケット7", "チケット7の説明", 17), new PurchaseSkuDetail("test", "jp.calraro.app.item008", "inapp", "￥800", "チケット8", "チケット8の説明", 18), new PurchaseSkuDetail("test", "jp.calraro.app.item009", "inapp", "￥900", "チケット9", "チケット9の説明", 19), new PurchaseSkuDetail("test", "jp.calraro.app.item010", "inapp", "￥1000", "チケット10", "チケット10の説明", 20), new PurchaseSkuDetail("test", "jp.calraro.app.item011", "inapp", "￥1000", "チケットお試し10枚", "チケットお試し10枚の説明", 23), new PurchaseSkuDetail("test", "jp.calraro.app.item012", "inapp", "￥1000", "月イチお得25枚", "月イチお得25枚の説明", 24), new PurchaseSkuDetail("test", "jp.calraro.app.item013", "inapp", "￥1000", "新生活応援！今だけ35枚（1回のみ）", "新生活応援！今だけ35枚（1回のみ）の説明", 25), new PurchaseSkuDetail("test", "jp.calraro.app.item014", "inapp", "￥200", "30日間広告お断り", "30日間広告お断りの説明", 27), new PurchaseSkuDetail("test", "jp.calraro.app.item015", "inapp", "￥100", "45日間広告お断り", "45日間広告お断りの説明", 29), new PurchaseSkuDetail("test", "jp.calraro.app.item016", "inapp", "￥1000", "プレミアムログインボーナス730", "プレミアムログインボーナス730の説明", 31), new PurchaseSkuDetail("test", "jp.calraro.app.item017", "inapp", "￥1000", "プレミアムログインボーナス490", "プレミアムログインボーナス490の説明", 33), new PurchaseSkuDetail("test", "jp.calraro.app.item018", "inapp", "￥1000", "チケット50枚", "チケット50枚の説明", 34), new PurchaseSkuDetail("test", "jp.calraro.app.item019", "inapp", "￥50", "チケット2枚", "チケット2枚の説明", 35), new PurchaseSkuDetail("test", "jp.calraro.app.item020", "inapp", "￥100", "チケット3枚", "チケット3枚の説明", 36), new PurchaseSkuDetail("test", "jp.calraro.app.item022", "inapp", "￥1480", "チケット43枚", "チケット43枚の説明", 43), new PurchaseSkuDetail("test", "jp.calraro.app.item023", "inapp", "￥1980", "チケット57枚", "チケット57枚の説明", 44), new PurchaseSkuDetail("test", "jp.calraro.app.item021", "inapp", "￥980", "チケット28枚", "チケット28枚の説明", 45));
    private static PurchaseManager instance;
    private Context context;
    private HashMap productInfos = new HashMap();
    /**
     * Purchases still awaiting handling, kept unique by token.
     */
    private final List pendingPurchases = new ArrayList();
    private List productIds = null;
    private boolean ready = false;
    public PurchaseDialogs dialogs;
    /**
     * Tokens of purchases recorded as consumed, each held once.
     */
    private final List consumedTokens = new ArrayList();

    public static PurchaseManager getInstance() {
        // Created on the first call. Later calls return the same object, so every caller shares
        // the state below.
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    public void markConsumed(PurchaseRecord purchase) {
        // The guard keeps each token once, so a single unmarkConsumed call removes it fully.
        if (!isConsumed(purchase)) {
            this.consumedTokens.add(purchase.getToken());
        }
    }

    public void addPendingPurchase(PurchaseRecord purchase) {
        // Duplicates are judged by token. For example, a second record with token "a" is ignored
        // while one with "a" is pending.
        if (!isPending(purchase)) {
            this.pendingPurchases.add(purchase);
        }
    }

    public void clearPending() {
        this.pendingPurchases.clear();
    }

    public BillingActivityListener createBillingHelper(Activity activity, int requestCode) {
        // Passes a fixed string and the caller's request code to BillingHelper, and turns debug
        // logging off before returning it.
        BillingHelper helper = new BillingHelper(activity, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtJBl/vb7S3aic1EVToMfg/bSwgSU+yBb3YezU9Qo4eOVAhaG1SHGc08pwaJiE42tA4FURMtFLHgph0yFFMNMXNhEHjZ9HRCa1mqVP1DtbQGGmX6G4lt6RGfEI9M5hjdP8t5Qq5s4XJnFpPYVycea4Qp0Ekgrs/ke7KZwRRlo4zselNZlg1LfWxc5H5Jx2EdjuxSOb0sczP9CrxC6NcdEdF1pYdllv+HgwewdSMXVHzhBdBeFqK34IBKoDmhSZRh0TQph1yAMhMSrsFNBQj7qGqS9jjIm4vzZTKIn7Uyt5CDcOLJsvVlm0UyAZ2VybDZvhim4C1RtsZGhe8sRRhXS5wIDAQAB", requestCode);
        helper.setDebugLogging(false);
        return helper;
    }

    public boolean hasPending() {
        return !this.pendingPurchases.isEmpty();
    }

    public PurchaseResult queryInventory(ProductCatalog catalog) {
        List products = new ArrayList();
        List purchases = new ArrayList();
        // productIds starts null, so calling this before init throws NullPointerException.
        for (String productId : (List<String>) this.productIds) {
            PurchaseRecord record = catalog.findPurchase(productId);
            // Adds the record only when it exists, passes isValidPurchase and is in state 1 or 2.
            // For example, a record in state 0 is skipped, though its product is still listed
            // below.
            if (!(record == null || !isValidPurchase(record) || (record.getState() != 1 && record.getState() != 2))) {
                purchases.add(record);
            }
            app.billing.ProductInfo product = catalog.findProduct(productId);
            if (product != null) {
                products.add(product);
            }
        }
        // Replaces the whole info cache with this pass's products, so ids missing from the catalog
        // drop out of it.
        cacheProductInfos(products);
        return new PurchaseResult(products, purchases);
    }

    /**
     * Returns the live list, so changes made by callers alter what queryInventory walks.
     */
    public List getProductIds() {
        return this.productIds;
    }

    /**
     * Each call stores the context and replaces productIds with a fresh list of the 23 ids item001
     * to item023.
     */
    public void init(Context context2) {
        this.context = context2;
        this.productIds = new ArrayList();
        this.productIds.add("jp.calraro.app.item001");
        this.productIds.add("jp.calraro.app.item002");
        this.productIds.add("jp.calraro.app.item003");
        this.productIds.add("jp.calraro.app.item004");
        this.productIds.add("jp.calraro.app.item005");
        this.productIds.add("jp.calraro.app.item006");
        this.productIds.add("jp.calraro.app.item007");
        this.productIds.add("jp.calraro.app.item008");
        this.productIds.add("jp.calraro.app.item009");
        this.productIds.add("jp.calraro.app.item010");
        this.productIds.add("jp.calraro.app.item011");
        this.productIds.add("jp.calraro.app.item012");
        this.productIds.add("jp.calraro.app.item013");
        this.productIds.add("jp.calraro.app.item014");
        this.productIds.add("jp.calraro.app.item015");
        this.productIds.add("jp.calraro.app.item016");
        this.productIds.add("jp.calraro.app.item017");
        this.productIds.add("jp.calraro.app.item018");
        this.productIds.add("jp.calraro.app.item019");
        this.productIds.add("jp.calraro.app.item020");
        this.productIds.add("jp.calraro.app.item021");
        this.productIds.add("jp.calraro.app.item022");
        this.productIds.add("jp.calraro.app.item023");
    }

    public boolean isConsumed(PurchaseRecord purchase) {
        return this.consumedTokens.contains(purchase.getToken());
    }

    public boolean isPending(PurchaseRecord purchase) {
        // Linear scan that compares tokens with equals; object identity of the records does not
        // matter.
        for (PurchaseRecord pendingPurchase : (List<PurchaseRecord>) this.pendingPurchases) {
            if (pendingPurchase.getToken().equals(purchase.getToken())) {
                return true;
            }
        }
        return false;
    }

    public void unmarkConsumed(PurchaseRecord purchase) {
        // Removes the first equal token and does nothing when the token is absent.
        this.consumedTokens.remove(purchase.getToken());
    }

    public void removePending(PurchaseRecord purchase) {
        Iterator iterator = this.pendingPurchases.iterator();
        while (iterator.hasNext()) {
            // Stops after the first match; addPendingPurchase keeps tokens unique, so at most one
            // can exist.
            if (((PurchaseRecord) iterator.next()).getToken().equals(purchase.getToken())) {
                iterator.remove();
                return;
            }
        }
    }

    public void cacheProductInfos(List products) {
        // Clears first, so entries from an earlier call never linger. If a product id repeats, its
        // last copy wins. ready is set afterwards, even for an empty list.
        this.productInfos.clear();
        for (app.billing.ProductInfo p : (List<app.billing.ProductInfo>) products) {
            ProductInfo copy = new ProductInfo();
            copy.title = p.getTitle();
            copy.price = p.getPrice();
            copy.description = p.getDescription();
            this.productInfos.put(p.getProductId(), copy);
        }
        this.ready = true;
    }

    public boolean isValidPurchase(PurchaseRecord purchase) {
        // Accepts every purchase, so in queryInventory only the null check and the state check
        // filter records.
        return true;
    }
}
