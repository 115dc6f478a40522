/*
 * Describes one purchasable item that grants tickets: identifiers, display text, ticket count,
 * store id, optional image and a start/end time pair. Gson maps JSON keys onto the fields, and
 * callers use getters, setters or chaining methods. equals, hashCode, toString and the Parcel pair
 * all cover the same nine fields, with the two DateTime values passed through the Parcel by Java
 * serialization.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.joda.time.DateTime;

/**
 * 課金アイテム
 */
@ApiModel(description = "課金アイテム")
public class BillingItem implements Parcelable {
  
  @SerializedName("billingItemId")
  private Integer billingItemId = null;

  /**
   * Raw integer code; this class defines no values for it and checks none.
   */
  @SerializedName("osKind")
  private Integer osKind = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("description")
  private String description = null;

  /**
   * Boxed so that a missing value stays null instead of defaulting to 0.
   */
  @SerializedName("tickets")
  private Integer tickets = null;

  @SerializedName("itemStoreId")
  private String itemStoreId = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  /**
   * startedAt and endedAt are stored independently; nothing here checks that the start comes
   * before the end.
   */
  @SerializedName("startedAt")
  private DateTime startedAt = null;

  @SerializedName("endedAt")
  private DateTime endedAt = null;

  /**
   * Every field starts as null, so keys missing from the JSON stay null after Gson fills the
   * object.
   */
  public BillingItem() {
  }



  /**
   * 課金アイテムID
   */
  @ApiModelProperty(example = "null", required = true, value = "課金アイテムID")
  public Integer getBillingItemId() {
    return billingItemId;
  }
  public void setBillingItemId(Integer billingItemId) {
    this.billingItemId = billingItemId;
  }
 
  /**
   * Returns this so that setup chains, for example new
   * BillingItem().billingItemId(7).tickets(100).osKind(1).
   */
  public BillingItem billingItemId(Integer billingItemId) {
    this.billingItemId = billingItemId;
    return this;
  }

  /**
   * OS種別
   */
  @ApiModelProperty(example = "null", required = true, value = "OS種別")
  public Integer getOsKind() {
    return osKind;
  }
  public void setOsKind(Integer osKind) {
    this.osKind = osKind;
  }
 
  public BillingItem osKind(Integer osKind) {
    this.osKind = osKind;
    return this;
  }

  /**
   * 課金アイテム名
   */
  @ApiModelProperty(example = "null", required = true, value = "課金アイテム名")
  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }
 
  public BillingItem title(String title) {
    this.title = title;
    return this;
  }

  /**
   * 課金アイテム補足テキスト
   */
  @ApiModelProperty(example = "null", required = true, value = "課金アイテム補足テキスト")
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }
 
  public BillingItem description(String description) {
    this.description = description;
    return this;
  }

  /**
   * 付与チケット枚数
   */
  @ApiModelProperty(example = "null", required = true, value = "付与チケット枚数")
  public Integer getTickets() {
    return tickets;
  }
  public void setTickets(Integer tickets) {
    this.tickets = tickets;
  }
 
  public BillingItem tickets(Integer tickets) {
    this.tickets = tickets;
    return this;
  }

  /**
   * 課金アイテムストア識別子
   */
  @ApiModelProperty(example = "null", value = "課金アイテムストア識別子")
  public String getItemStoreId() {
    return itemStoreId;
  }
  public void setItemStoreId(String itemStoreId) {
    this.itemStoreId = itemStoreId;
  }
 
  public BillingItem itemStoreId(String itemStoreId) {
    this.itemStoreId = itemStoreId;
    return this;
  }

  /**
   * 画像URL。画像がない場合はnull。 Image URL. If there is no image, it will be null. 
   */
  @ApiModelProperty(example = "null", value = "画像URL。画像がない場合はnull。 Image URL. If there is no image, it will be null. ")
  public String getImageUrl() {
    return imageUrl;
  }
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }
 
  public BillingItem imageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * 公開開始日時
   */
  @ApiModelProperty(example = "null", required = true, value = "公開開始日時")
  public DateTime getStartedAt() {
    return startedAt;
  }
  public void setStartedAt(DateTime startedAt) {
    this.startedAt = startedAt;
  }
 
  public BillingItem startedAt(DateTime startedAt) {
    this.startedAt = startedAt;
    return this;
  }

  /**
   * 公開終了日時
   */
  @ApiModelProperty(example = "null", required = true, value = "公開終了日時")
  public DateTime getEndedAt() {
    return endedAt;
  }
  public void setEndedAt(DateTime endedAt) {
    this.endedAt = endedAt;
  }
 
  public BillingItem endedAt(DateTime endedAt) {
    this.endedAt = endedAt;
    return this;
  }



  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Instances of a subclass never compare equal, because the runtime classes must match exactly.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BillingItem billingItem = (BillingItem) o;
    // Nine fields take part, both DateTime values included. A new field must be added here, to
    // hashCode, to toString and to both Parcel methods to keep them consistent.
    return ObjectHelper.areEqual(this.billingItemId, billingItem.billingItemId) &&
        ObjectHelper.areEqual(this.osKind, billingItem.osKind) &&
        ObjectHelper.areEqual(this.title, billingItem.title) &&
        ObjectHelper.areEqual(this.description, billingItem.description) &&
        ObjectHelper.areEqual(this.tickets, billingItem.tickets) &&
        ObjectHelper.areEqual(this.itemStoreId, billingItem.itemStoreId) &&
        ObjectHelper.areEqual(this.imageUrl, billingItem.imageUrl) &&
        ObjectHelper.areEqual(this.startedAt, billingItem.startedAt) &&
        ObjectHelper.areEqual(this.endedAt, billingItem.endedAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, so equal items hash alike.
    return ObjectHelper.hash(billingItemId, osKind, title, description, tickets, itemStoreId, imageUrl, startedAt, endedAt);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BillingItem {\n");
    
    sb.append("    billingItemId: ").append(toIndentedString(billingItemId)).append("\n");
    sb.append("    osKind: ").append(toIndentedString(osKind)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    tickets: ").append(toIndentedString(tickets)).append("\n");
    sb.append("    itemStoreId: ").append(toIndentedString(itemStoreId)).append("\n");
    sb.append("    imageUrl: ").append(toIndentedString(imageUrl)).append("\n");
    sb.append("    startedAt: ").append(toIndentedString(startedAt)).append("\n");
    sb.append("    endedAt: ").append(toIndentedString(endedAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // A null field prints as the text "null". Multi-line text gains four spaces after each
    // newline, and single-line values such as a DateTime string pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Parcel.writeValue handles Integer and String directly. DateTime is not one of Parcel's
    // built-in types, so it is written through Java serialization, which makes those two entries
    // larger than the others.
    out.writeValue(billingItemId);
    out.writeValue(osKind);
    out.writeValue(title);
    out.writeValue(description);
    out.writeValue(tickets);
    out.writeValue(itemStoreId);
    out.writeValue(imageUrl);
    out.writeValue(startedAt);
    out.writeValue(endedAt);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android calls createFromParcel to rebuild one item and newArray to size an array of items, for
   * example newArray(3) gives three null slots.
   */
  public static final Creator<BillingItem> CREATOR = new Creator<BillingItem>() {
    @Override
    public BillingItem createFromParcel(Parcel in) {
      return new BillingItem(in);
    }

    @Override
    public BillingItem[] newArray(int size) {
      return new BillingItem[size];
    }
  };

  /**
   * The reads run in the same order as writeToParcel, and each cast must match the type written at
   * that position. The DateTime class loader lets the serialized start and end times be resolved
   * when they are read back.
   */
  BillingItem(Parcel in) {
    billingItemId = (Integer) in.readValue(Integer.class.getClassLoader());
    osKind = (Integer) in.readValue(Integer.class.getClassLoader());
    title = (String) in.readValue(String.class.getClassLoader());
    description = (String) in.readValue(String.class.getClassLoader());
    tickets = (Integer) in.readValue(Integer.class.getClassLoader());
    itemStoreId = (String) in.readValue(String.class.getClassLoader());
    imageUrl = (String) in.readValue(String.class.getClassLoader());
    startedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    endedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
  }
}
