/*
 * Groups what the server returns for the billing item list. It holds a list of BillingItem
 * entries, a premium login bonus offer and a discounted one, an optional offer wall banner URL, a
 * limited-time item, a popular item, and a flag saying whether the limited-time item can be
 * bought. Gson maps JSON keys to fields through @SerializedName, and callers can also build an
 * instance with the chained setters or addItemsItem. The same seven fields drive equals, hashCode,
 * toString and the Parcel round trip, where writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 課金アイテム
 */
@ApiModel(description="課金アイテム")
public class BillingItems implements Parcelable {

    /**
     * Starts as an empty ArrayList so addItemsItem can append right after the no-argument
     * constructor; Gson, items(...) or setItems may replace it, including with null.
     */
    @SerializedName("items")
    private List<BillingItem> items = new ArrayList<>();

    /**
     * Both bonus fields are set independently, and nothing in this class links one to the other.
     */
    @SerializedName("premiumLoginBonusItem")
    private BillingItemPremiumLoginBonus premiumLoginBonusItem = null;

    @SerializedName("discountPremiumLoginBonusItem")
    private BillingItemPremiumLoginBonus discountPremiumLoginBonusItem = null;

    /**
     * 購入時のオファーウォールバナー画像
     */
    @SerializedName("offerWallPurchaseImageUrl")
    private String offerWallPurchaseImageUrl = null;

    /**
     * Stored apart from items; no code here checks whether the same item also appears in that
     * list.
     */
    @SerializedName("limitedTimeOnlyItem")
    private BillingItem limitedTimeOnlyItem = null;

    @SerializedName("popularityItem")
    private BillingItem popularityItem = null;

    /**
     * 期間限定販売アイテムが購入できるか。購入できない場合や期間限定販売アイテムが存在しない場合はfalse。
     */
    @SerializedName("canPurchaseLimitedTimeOnlyItem")
    private Boolean canPurchaseLimitedTimeOnlyItem = null;


    public static final Creator<BillingItems> CREATOR = new Creator<BillingItems>() {
        @Override
        public BillingItems createFromParcel(Parcel in) {
            return new BillingItems(in);
        }

        @Override
        public BillingItems[] newArray(int size) {
            return new BillingItems[size];
        }
    };

    public BillingItems() {}

    /**
     * Stores the caller's list reference rather than a copy, so changes the caller later makes to
     * that list show up here, and the reverse holds too.
     */
    public BillingItems items(List<BillingItem> items) {
        this.items = items;
        return this;
    }

    /**
     * Appends to whatever list items currently refers to, so it throws NullPointerException after
     * items(null), after setItems(null), or after unparcelling a null list.
     */
    public BillingItems addItemsItem(BillingItem itemsItem) {
        this.items.add(itemsItem);
        return this;
    }

    /**
     * Get items
     * @return items
     */
    @ApiModelProperty(example = "null", required = true, value = "")
    public List<BillingItem> getItems() {
        // Returns the stored list itself, so a caller that adds or removes entries changes this
        // object and its equals and hashCode results.
        return items;
    }

    public void setItems(List<BillingItem> items) {
        this.items = items;
    }


    public BillingItems premiumLoginBonusItem(BillingItemPremiumLoginBonus premiumLoginBonusItem) {
        this.premiumLoginBonusItem = premiumLoginBonusItem;
        return this;
    }

    /**
     * Get premiumLoginBonusItem
     * @return premiumLoginBonusItem
     */
    @ApiModelProperty(example = "null", required = true, value = "")
    public BillingItemPremiumLoginBonus getPremiumLoginBonusItem() {
        return premiumLoginBonusItem;
    }

    public void setPremiumLoginBonusItem(BillingItemPremiumLoginBonus premiumLoginBonusItem) {
        this.premiumLoginBonusItem = premiumLoginBonusItem;
    }


    public BillingItems discountPremiumLoginBonusItem(BillingItemPremiumLoginBonus discountPremiumLoginBonusItem) {
        this.discountPremiumLoginBonusItem = discountPremiumLoginBonusItem;
        return this;
    }

    /**
     * Get discountPremiumLoginBonusItem
     * @return discountPremiumLoginBonusItem
     */
    @ApiModelProperty(example = "null", required = true, value = "")
    public BillingItemPremiumLoginBonus getDiscountPremiumLoginBonusItem() {
        return discountPremiumLoginBonusItem;
    }

    public void setDiscountPremiumLoginBonusItem(BillingItemPremiumLoginBonus discountPremiumLoginBonusItem) {
        this.discountPremiumLoginBonusItem = discountPremiumLoginBonusItem;
    }


    public BillingItems offerWallPurchaseImageUrl(String offerWallPurchaseImageUrl) {
        this.offerWallPurchaseImageUrl = offerWallPurchaseImageUrl;
        return this;
    }

    /**
     * 購入時のオファーウォールバナー画像
     * @return offerWallPurchaseImageUrl
     */
    @ApiModelProperty(example = "null", value = "購入時のオファーウォールバナー画像")
    public String getOfferWallPurchaseImageUrl() {
        return offerWallPurchaseImageUrl;
    }

    public void setOfferWallPurchaseImageUrl(String offerWallPurchaseImageUrl) {
        this.offerWallPurchaseImageUrl = offerWallPurchaseImageUrl;
    }


    public BillingItems limitedTimeOnlyItem(BillingItem limitedTimeOnlyItem) {
        this.limitedTimeOnlyItem = limitedTimeOnlyItem;
        return this;
    }

    /**
     * Get limitedTimeOnlyItem
     * @return limitedTimeOnlyItem
     */
    @ApiModelProperty(example = "null", value = "")
    public BillingItem getLimitedTimeOnlyItem() {
        return limitedTimeOnlyItem;
    }

    public void setLimitedTimeOnlyItem(BillingItem limitedTimeOnlyItem) {
        this.limitedTimeOnlyItem = limitedTimeOnlyItem;
    }


    public BillingItems popularityItem(BillingItem popularityItem) {
        this.popularityItem = popularityItem;
        return this;
    }

    /**
     * Get popularityItem
     * @return popularityItem
     */
    @ApiModelProperty(example = "null", required = true, value = "")
    public BillingItem getPopularityItem() {
        return popularityItem;
    }

    public void setPopularityItem(BillingItem popularityItem) {
        this.popularityItem = popularityItem;
    }


    public BillingItems canPurchaseLimitedTimeOnlyItem(Boolean canPurchaseLimitedTimeOnlyItem) {
        this.canPurchaseLimitedTimeOnlyItem = canPurchaseLimitedTimeOnlyItem;
        return this;
    }

    /**
     * 期間限定販売アイテムが購入できるか。購入できない場合や期間限定販売アイテムが存在しない場合はfalse。
     * @return canPurchaseLimitedTimeOnlyItem
     */
    @ApiModelProperty(example = "null", required = true, value = "期間限定販売アイテムが購入できるか。購入できない場合や期間限定販売アイテムが存在しない場合はfalse。")
    public Boolean getCanPurchaseLimitedTimeOnlyItem() {
        // Returns the boxed value, which is null until set; unboxing it into a primitive boolean
        // then throws NullPointerException, so test for null first or compare with Boolean.TRUE.
        return canPurchaseLimitedTimeOnlyItem;
    }

    public void setCanPurchaseLimitedTimeOnlyItem(Boolean canPurchaseLimitedTimeOnlyItem) {
        this.canPurchaseLimitedTimeOnlyItem = canPurchaseLimitedTimeOnlyItem;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BillingItems _object = (BillingItems) o;
        // The list and the nested objects are passed to ObjectHelper.equal as whole objects, so
        // their own equals methods decide each match; for the two bonus fields that is
        // BillingItemPremiumLoginBonus's field-by-field comparison.
        return ObjectHelper.equal(items, _object.items) &&
            ObjectHelper.equal(premiumLoginBonusItem, _object.premiumLoginBonusItem) &&
            ObjectHelper.equal(discountPremiumLoginBonusItem, _object.discountPremiumLoginBonusItem) &&
            ObjectHelper.equal(offerWallPurchaseImageUrl, _object.offerWallPurchaseImageUrl) &&
            ObjectHelper.equal(limitedTimeOnlyItem, _object.limitedTimeOnlyItem) &&
            ObjectHelper.equal(popularityItem, _object.popularityItem) &&
            ObjectHelper.equal(canPurchaseLimitedTimeOnlyItem, _object.canPurchaseLimitedTimeOnlyItem);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, which keeps equal instances at equal
        // hash codes.
        return ObjectHelper.hash(items, premiumLoginBonusItem, discountPremiumLoginBonusItem, offerWallPurchaseImageUrl, limitedTimeOnlyItem, popularityItem, canPurchaseLimitedTimeOnlyItem);
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class BillingItems {\n");
        // Nested values are passed through toIndentedString, so a multi-line toString of a bonus
        // object shows its inner lines four spaces deeper than its opening line.
        sb.append("    items: ").append(toIndentedString(items)).append("\n");
        sb.append("    premiumLoginBonusItem: ").append(toIndentedString(premiumLoginBonusItem)).append("\n");
        sb.append("    discountPremiumLoginBonusItem: ").append(toIndentedString(discountPremiumLoginBonusItem)).append("\n");
        sb.append("    offerWallPurchaseImageUrl: ").append(toIndentedString(offerWallPurchaseImageUrl)).append("\n");
        sb.append("    limitedTimeOnlyItem: ").append(toIndentedString(limitedTimeOnlyItem)).append("\n");
        sb.append("    popularityItem: ").append(toIndentedString(popularityItem)).append("\n");
        sb.append("    canPurchaseLimitedTimeOnlyItem: ").append(toIndentedString(canPurchaseLimitedTimeOnlyItem)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue tags each value and writes the list as its size followed by each element
        // through writeValue; the constructor must read these seven values back in exactly this
        // order.
        out.writeValue(this.items);
        out.writeValue(this.premiumLoginBonusItem);
        out.writeValue(this.discountPremiumLoginBonusItem);
        out.writeValue(this.offerWallPurchaseImageUrl);
        out.writeValue(this.limitedTimeOnlyItem);
        out.writeValue(this.popularityItem);
        out.writeValue(this.canPurchaseLimitedTimeOnlyItem);
    }

    BillingItems(Parcel in) {
        // readValue rebuilds the list as a new ArrayList and uses the BillingItem class loader to
        // find its elements; the cast to List<BillingItem> is unchecked, so element types are not
        // verified here.
        this.items = (List<BillingItem>) in.readValue(BillingItem.class.getClassLoader());
        // Reading a Parcelable value with this loader finds BillingItemPremiumLoginBonus.CREATOR
        // and runs its Parcel constructor, which takes that object's fourteen values before the
        // next field here is read.
        this.premiumLoginBonusItem = (BillingItemPremiumLoginBonus) in.readValue(BillingItemPremiumLoginBonus.class.getClassLoader());
        this.discountPremiumLoginBonusItem = (BillingItemPremiumLoginBonus) in.readValue(BillingItemPremiumLoginBonus.class.getClassLoader());
        this.offerWallPurchaseImageUrl = (String) in.readValue(String.class.getClassLoader());
        this.limitedTimeOnlyItem = (BillingItem) in.readValue(BillingItem.class.getClassLoader());
        this.popularityItem = (BillingItem) in.readValue(BillingItem.class.getClassLoader());
        // The last read matches the last write; a null flag survives the round trip because
        // readValue returns null for a null tag.
        this.canPurchaseLimitedTimeOnlyItem = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

}
