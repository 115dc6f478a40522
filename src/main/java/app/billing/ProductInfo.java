/*
 * Read-only view of a sellable product, with price as display text and amount as a double.
 */
package app.billing;

/**
 * 商品情報を供給するクラスが満たすべき機能
 */
public interface ProductInfo {
    public String getProductId();

    public String getCurrency();

    public double getAmount();

    public String getDescription();

    public String getPrice();

    public String getTitle();
};
