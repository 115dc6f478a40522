package app.billing;

/**
 * 購入イベント用のリスナインタフェース
 */
public interface PurchaseEventListener {

    // 購入ステートが変更になった
    void onPurchaseChecked(BillingResult rResult, PurchaseRecord rRecord);

    // 購入状況の確認
    void onPurchaseFound(BillingResult rResult, ProductCatalog rCatalog);

    // 課金サービス開始の結果
    void onBillingStart(BillingResult rResult);
    // 購入可能な商品が供給された時
    void onProductDetailsLoaded(BillingResult rResult, String sType);
    
    // エラー発生時
    void onPurchaseError(BillingResult rResult, String sReason);
};
