/*
 * Holds one premium login bonus offer as the server sends it. It carries a billing item id and a
 * store id, up to six discount description strings, an optional image URL, and several ticket and
 * day counts. Every field is a nullable boxed value that starts as null. Gson fills the fields by
 * their @SerializedName keys, and callers can also set them through the chained setters (which
 * return this) or the plain void setters. For Android, writeToParcel writes all fourteen fields in
 * one fixed order, and the package-private Parcel constructor, reached through CREATOR, reads them
 * back in that same order; equals, hashCode and toString cover the same fourteen fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The required flags in the ApiModelProperty annotations below are documentation metadata only:
 * nothing in this class rejects a null value, so any getter, even one marked required, returns
 * null until that field has been set.
 */
@ApiModel(description="プレミアムログインボーナスオブジェクト The premium login bonus object for billing item. ")
public class BillingItemPremiumLoginBonus implements Parcelable {

    /**
     * 課金アイテムID Identifier of the billing item. 
     */
    @SerializedName("billingItemId")
    private Integer billingItemId = null;

    /**
     * 課金アイテムストア識別子 Identifier of App Store or Google Play store. 
     */
    @SerializedName("itemStoreId")
    private String itemStoreId = null;

    /**
     * 割引説明1。 Description 1 of the discount. 
     */
    @SerializedName("discountDescription1")
    private String discountDescription1 = null;

    /**
     * 割引説明2。 Description 2 of the discount. 
     */
    @SerializedName("discountDescription2")
    private String discountDescription2 = null;

    /**
     * 割引説明3。 Description 3 of the discount. 
     */
    @SerializedName("discountDescription3")
    private String discountDescription3 = null;

    /**
     * 割引説明4。 Description 4 of the discount. 
     */
    @SerializedName("discountDescription4")
    private String discountDescription4 = null;

    /**
     * 割引説明5。 Description 5 of the discount. 
     */
    @SerializedName("discountDescription5")
    private String discountDescription5 = null;

    /**
     * 割引説明6。 Description 6 of the discount. 
     */
    @SerializedName("discountDescription6")
    private String discountDescription6 = null;

    /**
     * 画像URL。画像がない場合はnull。 Image URL. If there is no image, it will be null. 
     */
    @SerializedName("imageUrl")
    private String imageUrl = null;

    /**
     * 合計チケット数。 Total number of tickets. 
     */
    @SerializedName("totalNumberOfTickets")
    private Integer totalNumberOfTickets = null;

    /**
     * 開始日のチケット数 Get number of tickets for the start day. 
     */
    @SerializedName("ticketsOfStartDay")
    private Integer ticketsOfStartDay = null;

    /**
     * 1日のチケット数 Get number of tickets for once day. 
     */
    @SerializedName("ticketsOfDay")
    private Integer ticketsOfDay = null;

    /**
     * 最大付与日数 Grant of maximum days. 
     */
    @SerializedName("grantDays")
    private Integer grantDays = null;

    /**
     * 期限日数 Number of days the ticket expires. 
     */
    @SerializedName("expireDays")
    private Integer expireDays = null;


    /**
     * Android looks up this field by name when it unparcels the type (for example through
     * Parcel.readValue or readParcelable with a class loader that can see this class), so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<BillingItemPremiumLoginBonus> CREATOR = new Creator<BillingItemPremiumLoginBonus>() {
        @Override
        public BillingItemPremiumLoginBonus createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which takes the values in the order
            // writeToParcel wrote them.
            return new BillingItemPremiumLoginBonus(in);
        }

        @Override
        public BillingItemPremiumLoginBonus[] newArray(int size) {
            // Only the length is set; every slot of the returned array starts as null.
            return new BillingItemPremiumLoginBonus[size];
        }
    };

    /**
     * Leaves every field null; Gson or the setters fill them in afterwards.
     */
    public BillingItemPremiumLoginBonus() {}

    /**
     * Stores the value and returns this same instance rather than a copy, so calls can be chained,
     * as in new BillingItemPremiumLoginBonus().billingItemId(3).itemStoreId(s); every other fluent
     * setter in this class follows the same pattern.
     */
    public BillingItemPremiumLoginBonus billingItemId(Integer billingItemId) {
        this.billingItemId = billingItemId;
        return this;
    }

    /**
     * 課金アイテムID Identifier of the billing item. 
     * @return billingItemId
     */
    @ApiModelProperty(example = "null", required = true, value = "課金アイテムID Identifier of the billing item. ")
    public Integer getBillingItemId() {
        return billingItemId;
    }

    /**
     * Same effect as billingItemId(...) but returns nothing, for bean-style callers that do not
     * chain.
     */
    public void setBillingItemId(Integer billingItemId) {
        this.billingItemId = billingItemId;
    }


    public BillingItemPremiumLoginBonus itemStoreId(String itemStoreId) {
        this.itemStoreId = itemStoreId;
        return this;
    }

    /**
     * 課金アイテムストア識別子 Identifier of App Store or Google Play store. 
     * @return itemStoreId
     */
    @ApiModelProperty(example = "null", required = true, value = "課金アイテムストア識別子 Identifier of App Store or Google Play store. ")
    public String getItemStoreId() {
        return itemStoreId;
    }

    public void setItemStoreId(String itemStoreId) {
        this.itemStoreId = itemStoreId;
    }


    public BillingItemPremiumLoginBonus discountDescription1(String discountDescription1) {
        this.discountDescription1 = discountDescription1;
        return this;
    }

    /**
     * 割引説明1。 Description 1 of the discount. 
     * @return discountDescription1
     */
    @ApiModelProperty(example = "null", required = true, value = "割引説明1。 Description 1 of the discount. ")
    public String getDiscountDescription1() {
        return discountDescription1;
    }

    public void setDiscountDescription1(String discountDescription1) {
        this.discountDescription1 = discountDescription1;
    }


    public BillingItemPremiumLoginBonus discountDescription2(String discountDescription2) {
        this.discountDescription2 = discountDescription2;
        return this;
    }

    /**
     * 割引説明2。 Description 2 of the discount. 
     * @return discountDescription2
     */
    @ApiModelProperty(example = "null", required = true, value = "割引説明2。 Description 2 of the discount. ")
    public String getDiscountDescription2() {
        return discountDescription2;
    }

    public void setDiscountDescription2(String discountDescription2) {
        this.discountDescription2 = discountDescription2;
    }


    public BillingItemPremiumLoginBonus discountDescription3(String discountDescription3) {
        this.discountDescription3 = discountDescription3;
        return this;
    }

    /**
     * 割引説明3。 Description 3 of the discount. 
     * @return discountDescription3
     */
    @ApiModelProperty(example = "null", required = true, value = "割引説明3。 Description 3 of the discount. ")
    public String getDiscountDescription3() {
        return discountDescription3;
    }

    public void setDiscountDescription3(String discountDescription3) {
        this.discountDescription3 = discountDescription3;
    }


    public BillingItemPremiumLoginBonus discountDescription4(String discountDescription4) {
        this.discountDescription4 = discountDescription4;
        return this;
    }

    /**
     * 割引説明4。 Description 4 of the discount. 
     * @return discountDescription4
     */
    @ApiModelProperty(example = "null", required = true, value = "割引説明4。 Description 4 of the discount. ")
    public String getDiscountDescription4() {
        return discountDescription4;
    }

    public void setDiscountDescription4(String discountDescription4) {
        this.discountDescription4 = discountDescription4;
    }


    /**
     * Descriptions 5 and 6, together with imageUrl, are the fields whose annotations leave out
     * required = true; at runtime the setters treat all fields alike and accept null.
     */
    public BillingItemPremiumLoginBonus discountDescription5(String discountDescription5) {
        this.discountDescription5 = discountDescription5;
        return this;
    }

    /**
     * 割引説明5。 Description 5 of the discount. 
     * @return discountDescription5
     */
    @ApiModelProperty(example = "null", value = "割引説明5。 Description 5 of the discount. ")
    public String getDiscountDescription5() {
        return discountDescription5;
    }

    public void setDiscountDescription5(String discountDescription5) {
        this.discountDescription5 = discountDescription5;
    }


    public BillingItemPremiumLoginBonus discountDescription6(String discountDescription6) {
        this.discountDescription6 = discountDescription6;
        return this;
    }

    /**
     * 割引説明6。 Description 6 of the discount. 
     * @return discountDescription6
     */
    @ApiModelProperty(example = "null", value = "割引説明6。 Description 6 of the discount. ")
    public String getDiscountDescription6() {
        return discountDescription6;
    }

    public void setDiscountDescription6(String discountDescription6) {
        this.discountDescription6 = discountDescription6;
    }


    /**
     * Null is a legal value and, per the field's own comment, means there is no image; toString
     * prints it as the text null.
     */
    public BillingItemPremiumLoginBonus imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * 画像URL。画像がない場合はnull。 Image URL. If there is no image, it will be null. 
     * @return imageUrl
     */
    @ApiModelProperty(example = "null", value = "画像URL。画像がない場合はnull。 Image URL. If there is no image, it will be null. ")
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    /**
     * Nothing ties totalNumberOfTickets to ticketsOfStartDay, ticketsOfDay or grantDays; each
     * count is stored exactly as given, null or negative included.
     */
    public BillingItemPremiumLoginBonus totalNumberOfTickets(Integer totalNumberOfTickets) {
        this.totalNumberOfTickets = totalNumberOfTickets;
        return this;
    }

    /**
     * 合計チケット数。 Total number of tickets. 
     * @return totalNumberOfTickets
     */
    @ApiModelProperty(example = "null", required = true, value = "合計チケット数。 Total number of tickets. ")
    public Integer getTotalNumberOfTickets() {
        return totalNumberOfTickets;
    }

    public void setTotalNumberOfTickets(Integer totalNumberOfTickets) {
        this.totalNumberOfTickets = totalNumberOfTickets;
    }


    public BillingItemPremiumLoginBonus ticketsOfStartDay(Integer ticketsOfStartDay) {
        this.ticketsOfStartDay = ticketsOfStartDay;
        return this;
    }

    /**
     * 開始日のチケット数 Get number of tickets for the start day. 
     * @return ticketsOfStartDay
     */
    @ApiModelProperty(example = "null", required = true, value = "開始日のチケット数 Get number of tickets for the start day. ")
    public Integer getTicketsOfStartDay() {
        return ticketsOfStartDay;
    }

    public void setTicketsOfStartDay(Integer ticketsOfStartDay) {
        this.ticketsOfStartDay = ticketsOfStartDay;
    }


    public BillingItemPremiumLoginBonus ticketsOfDay(Integer ticketsOfDay) {
        this.ticketsOfDay = ticketsOfDay;
        return this;
    }

    /**
     * 1日のチケット数 Get number of tickets for once day. 
     * @return ticketsOfDay
     */
    @ApiModelProperty(example = "null", required = true, value = "1日のチケット数 Get number of tickets for once day. ")
    public Integer getTicketsOfDay() {
        return ticketsOfDay;
    }

    public void setTicketsOfDay(Integer ticketsOfDay) {
        this.ticketsOfDay = ticketsOfDay;
    }


    public BillingItemPremiumLoginBonus grantDays(Integer grantDays) {
        this.grantDays = grantDays;
        return this;
    }

    /**
     * 最大付与日数 Grant of maximum days. 
     * @return grantDays
     */
    @ApiModelProperty(example = "null", required = true, value = "最大付与日数 Grant of maximum days. ")
    public Integer getGrantDays() {
        return grantDays;
    }

    public void setGrantDays(Integer grantDays) {
        this.grantDays = grantDays;
    }


    /**
     * The day counts are stored as plain numbers; no code in this class turns them into dates or
     * checks one against another.
     */
    public BillingItemPremiumLoginBonus expireDays(Integer expireDays) {
        this.expireDays = expireDays;
        return this;
    }

    /**
     * 期限日数 Number of days the ticket expires. 
     * @return expireDays
     */
    @ApiModelProperty(example = "null", required = true, value = "期限日数 Number of days the ticket expires. ")
    public Integer getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(Integer expireDays) {
        this.expireDays = expireDays;
    }


    /**
     * Two instances are equal only when they have exactly the same runtime class, so a subclass
     * instance never equals a plain one, and when all fourteen fields match pair by pair through
     * ObjectHelper.equal.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is compared.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BillingItemPremiumLoginBonus _object = (BillingItemPremiumLoginBonus) o;
        // Fields are compared in declaration order, and the && chain stops at the first mismatch.
        return ObjectHelper.equal(billingItemId, _object.billingItemId) &&
            ObjectHelper.equal(itemStoreId, _object.itemStoreId) &&
            ObjectHelper.equal(discountDescription1, _object.discountDescription1) &&
            ObjectHelper.equal(discountDescription2, _object.discountDescription2) &&
            ObjectHelper.equal(discountDescription3, _object.discountDescription3) &&
            ObjectHelper.equal(discountDescription4, _object.discountDescription4) &&
            ObjectHelper.equal(discountDescription5, _object.discountDescription5) &&
            ObjectHelper.equal(discountDescription6, _object.discountDescription6) &&
            ObjectHelper.equal(imageUrl, _object.imageUrl) &&
            ObjectHelper.equal(totalNumberOfTickets, _object.totalNumberOfTickets) &&
            ObjectHelper.equal(ticketsOfStartDay, _object.ticketsOfStartDay) &&
            ObjectHelper.equal(ticketsOfDay, _object.ticketsOfDay) &&
            ObjectHelper.equal(grantDays, _object.grantDays) &&
            ObjectHelper.equal(expireDays, _object.expireDays);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal instances give equal hash
        // codes; adding a field to one method but not the other breaks that contract for HashMap
        // and HashSet keys. Because every field is mutable, changing one after the instance has
        // gone into such a collection changes its hash.
        return ObjectHelper.hash(billingItemId, itemStoreId, discountDescription1, discountDescription2, discountDescription3, discountDescription4, discountDescription5, discountDescription6, imageUrl, totalNumberOfTickets, ticketsOfStartDay, ticketsOfDay, grantDays, expireDays);
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        // Builds one "name: value" line per field inside "class BillingItemPremiumLoginBonus { ...
        // }". For example, an instance with only billingItemId set to 7 prints "billingItemId: 7"
        // followed by thirteen lines that each end in null.
        sb.append("class BillingItemPremiumLoginBonus {\n");
        sb.append("    billingItemId: ").append(toIndentedString(billingItemId)).append("\n");
        sb.append("    itemStoreId: ").append(toIndentedString(itemStoreId)).append("\n");
        sb.append("    discountDescription1: ").append(toIndentedString(discountDescription1)).append("\n");
        sb.append("    discountDescription2: ").append(toIndentedString(discountDescription2)).append("\n");
        sb.append("    discountDescription3: ").append(toIndentedString(discountDescription3)).append("\n");
        sb.append("    discountDescription4: ").append(toIndentedString(discountDescription4)).append("\n");
        sb.append("    discountDescription5: ").append(toIndentedString(discountDescription5)).append("\n");
        sb.append("    discountDescription6: ").append(toIndentedString(discountDescription6)).append("\n");
        sb.append("    imageUrl: ").append(toIndentedString(imageUrl)).append("\n");
        sb.append("    totalNumberOfTickets: ").append(toIndentedString(totalNumberOfTickets)).append("\n");
        sb.append("    ticketsOfStartDay: ").append(toIndentedString(ticketsOfStartDay)).append("\n");
        sb.append("    ticketsOfDay: ").append(toIndentedString(ticketsOfDay)).append("\n");
        sb.append("    grantDays: ").append(toIndentedString(grantDays)).append("\n");
        sb.append("    expireDays: ").append(toIndentedString(expireDays)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field renders as the text null instead of throwing from o.toString().
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline in the value's text, so "a\nb" becomes a, a
        // newline, four spaces, then b. The first line gets no indent because the caller has
        // already placed it after the field name.
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only content flag
        // describeContents can report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue puts a type tag before each value and accepts null, so the nullable boxed
        // fields pass through unchanged; flags is not consulted. The constructor below reads the
        // fields back in exactly this order, so any reordering, addition or removal must be
        // mirrored there, or values land in the wrong fields or the casts throw.
        out.writeValue(this.billingItemId);
        out.writeValue(this.itemStoreId);
        out.writeValue(this.discountDescription1);
        out.writeValue(this.discountDescription2);
        out.writeValue(this.discountDescription3);
        out.writeValue(this.discountDescription4);
        out.writeValue(this.discountDescription5);
        out.writeValue(this.discountDescription6);
        out.writeValue(this.imageUrl);
        out.writeValue(this.totalNumberOfTickets);
        out.writeValue(this.ticketsOfStartDay);
        out.writeValue(this.ticketsOfDay);
        out.writeValue(this.grantDays);
        out.writeValue(this.expireDays);
    }

    /**
     * Package-private, so outside code goes through CREATOR. Each readValue returns the next
     * tagged value (null included), and the cast restores its boxed type; for Integer and String
     * the tag alone decides what is read, so the loader passed in makes no difference.
     */
    BillingItemPremiumLoginBonus(Parcel in) {
        // billingItemId must be read first because writeToParcel wrote it first; a
        // ClassCastException in this constructor means the two orders have drifted apart.
        this.billingItemId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.itemStoreId = (String) in.readValue(String.class.getClassLoader());
        this.discountDescription1 = (String) in.readValue(String.class.getClassLoader());
        this.discountDescription2 = (String) in.readValue(String.class.getClassLoader());
        this.discountDescription3 = (String) in.readValue(String.class.getClassLoader());
        this.discountDescription4 = (String) in.readValue(String.class.getClassLoader());
        this.discountDescription5 = (String) in.readValue(String.class.getClassLoader());
        this.discountDescription6 = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        this.totalNumberOfTickets = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ticketsOfStartDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ticketsOfDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.grantDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expireDays = (Integer) in.readValue(Integer.class.getClassLoader());
    }

}
