/*
 * Holds one product's display and id fields as a Serializable ProductInfo, so it can travel as an
 * intent extra to MockPurchaseActivity. The constructor sets every field except priceAmount and
 * currencyCode. getAmount therefore returns 0.0 and getCurrency returns null unless code in this
 * package assigns them.
 */
package jp.co.syvovan.calraro.purchase.mock;

import java.io.Serializable;

import app.billing.ProductInfo;

public class PurchaseSkuDetail implements ProductInfo, Serializable {
    double priceAmount;
    String currencyCode;
    String productId;
    String sku;
    String packageName;
    String price;
    String title;
    String description;
    /**
     * There is no getter for quantity; MockPurchaseActivity reads the field directly from within
     * the package.
     */
    int quantity;

    public PurchaseSkuDetail(
            String productId,
            String sku,
            String packageName,
            String price,
            String title,
            String description,
            int quantity

    ) {
        this.productId = productId;
        this.sku = sku;
        this.packageName = packageName;
        this.price = price;
        this.title = title;
        this.description = description;
        this.quantity = quantity;
    }

    /**
     * Returns the sku field, not productId, as the product id.
     */
    @Override
    public String getProductId() {
        return sku;
    }


    @Override
    public String getCurrency() {
        return currencyCode;
    }

    @Override
    public double getAmount() {
        return priceAmount;
    }

    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getPrice() {
        return this.price;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
