package app.billing;

import java.util.List;

/**
 * 課金記録を供給するクラスが満たすべき機能
 */
public interface PurchaseRecord {

    // 商品 ID を取得する
    public List<String> getProductIds();

    // 注文 ID を取得する
    public String getOrderId();

    // 購入ステート
    public int getState();

    // 元の JSON と署名
    public String getOriginalJson();
    /**
     * Returned as a pair with getOriginalJson; keep both from the same purchase.
     */
    public String getSignature();

    // token 取得
    public String getToken();
};
