package app.billing;

/**
 * Passed to onPurchaseFound so listeners can look up records and products by product ID.
 */
public interface ProductCatalog {

    /** 課金状況を取得する
     * @param sProductId     product Id
     * @return               Record Interface
     */
    public PurchaseRecord findPurchase(String sProductId);

    /** プロダクトを取得する
     * @param sProductId     product Id
     * @return               Info Interface
     */
    public ProductInfo findProduct(String sProductId);
};
