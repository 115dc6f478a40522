/*
 * A mutable card that a caller fills through setters. Only the billing item is fixed, at
 * construction. The discount flag decides which store-id getter returns the billing item's id, and
 * HeaderViewHolder reads the visibility flags, matched rows and prices to decide which buttons to
 * draw. No setter checks or updates any other field, so consistency between discount and the
 * visibility flags rests with the caller.
 */
package app.model;

import app.adapter.ChapterListAdapter;

import io.swagger.client.model.BillingItemPremiumLoginBonus;

/**
 * The premium login bonus card at the head of the purchase list: the bonus billing item (regular
 * or discounted), its store prices, and the purchase rows matched to the regular, discount and
 * limited-time items.
 */
public class PremiumLoginBonus {
    /**
     * May be null; both store-id getters and HeaderViewHolder's label fallback check for that.
     */
    private final BillingItemPremiumLoginBonus billingItem;
    private boolean discount;
    private boolean hasPremiumLoginBonus;
    /**
     * The card-wide price, shown on the regular and discount rows when their own price is null.
     */
    private String price;
    private boolean itemVisible;
    private boolean discountVisible;
    /**
     * Inverted sense compared with the two visible flags: its default of false lets the
     * limited-time row show as soon as an item is set.
     */
    private boolean limitedTimeOnlyHidden;
    /**
     * Null when no purchase row matched; HeaderViewHolder then labels the button with the billing
     * item's first discount description.
     */
    private ChapterListAdapter.ChapterItem item;
    private ChapterListAdapter.ChapterItem discountItem;
    /**
     * The limited-time row is drawn only when this is non-null.
     */
    private ChapterListAdapter.ChapterItem limitedTimeOnlyItem;
    private String itemPrice;
    private String discountItemPrice;
    private String limitedTimeOnlyPrice;

    public PremiumLoginBonus(BillingItemPremiumLoginBonus billingItem) {
        this.billingItem = billingItem;
    }

    public BillingItemPremiumLoginBonus getBillingItem() {
        return billingItem;
    }

    /** Store id of the regular bonus item; empty when the card holds the discounted one. */
    public String getItemStoreId() {
        // Example: with discount false and a billing item holding id S, this returns S; with
        // discount true, or no billing item, it returns "".
        return (discount || billingItem == null) ? "" : billingItem.getItemStoreId();
    }

    /** Store id of the discounted bonus item; empty when the card holds the regular one. */
    public String getDiscountItemStoreId() {
        // Mirrors getItemStoreId: with a billing item present, exactly one of the two getters
        // returns its id, chosen by discount.
        return (discount && billingItem != null) ? billingItem.getItemStoreId() : "";
    }

    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public boolean getHasPremiumLoginBonus() {
        return hasPremiumLoginBonus;
    }

    public void setHasPremiumLoginBonus(boolean hasPremiumLoginBonus) {
        this.hasPremiumLoginBonus = hasPremiumLoginBonus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isItemVisible() {
        return itemVisible;
    }

    public void setItemVisible(boolean itemVisible) {
        this.itemVisible = itemVisible;
    }

    public boolean isDiscountVisible() {
        return discountVisible;
    }

    public void setDiscountVisible(boolean discountVisible) {
        this.discountVisible = discountVisible;
    }

    public boolean isLimitedTimeOnlyHidden() {
        return limitedTimeOnlyHidden;
    }

    public void setLimitedTimeOnlyHidden(boolean limitedTimeOnlyHidden) {
        this.limitedTimeOnlyHidden = limitedTimeOnlyHidden;
    }

    public ChapterListAdapter.ChapterItem getItem() {
        return item;
    }

    public void setItem(ChapterListAdapter.ChapterItem item) {
        this.item = item;
    }

    public ChapterListAdapter.ChapterItem getDiscountItem() {
        return discountItem;
    }

    public void setDiscountItem(ChapterListAdapter.ChapterItem discountItem) {
        this.discountItem = discountItem;
    }

    public ChapterListAdapter.ChapterItem getLimitedTimeOnlyItem() {
        return limitedTimeOnlyItem;
    }

    public void setLimitedTimeOnlyItem(ChapterListAdapter.ChapterItem limitedTimeOnlyItem) {
        this.limitedTimeOnlyItem = limitedTimeOnlyItem;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getDiscountItemPrice() {
        return discountItemPrice;
    }

    public void setDiscountItemPrice(String discountItemPrice) {
        this.discountItemPrice = discountItemPrice;
    }

    public String getLimitedTimeOnlyPrice() {
        return limitedTimeOnlyPrice;
    }

    public void setLimitedTimeOnlyPrice(String limitedTimeOnlyPrice) {
        this.limitedTimeOnlyPrice = limitedTimeOnlyPrice;
    }
}
