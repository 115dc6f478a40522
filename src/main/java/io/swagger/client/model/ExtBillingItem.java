/*
 * Pairs a nested BillingItem with an image URL, which Gson fills from the "item" and "imageUrl"
 * keys. The object can be built through the fluent methods or the setters and passed as a Parcel.
 * The Parcel constructor must read the two values in the order that writeToParcel writes them.
 * equals, hashCode and toString each cover both fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 拡張課金アイテム
 */
@ApiModel(description = "拡張課金アイテム")

public class ExtBillingItem implements Parcelable {

    /**
     * Nested model object, held by reference. The setters and the fluent method store the given
     * instance without copying it.
     */
    @SerializedName("item")
    private BillingItem item = null;

    @SerializedName("imageUrl")
    private String imageUrl = null;
    
  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The nested item is written with writeValue, so it is written through whatever Parcel support
    // BillingItem has. The item is written before imageUrl, and the constructor relies on that
    // order.
    out.writeValue(item);
    out.writeValue(imageUrl);
  }

  public static final Parcelable.Creator<ExtBillingItem> CREATOR = new Parcelable.Creator<ExtBillingItem>() {
    public ExtBillingItem createFromParcel(Parcel in) {
      return new ExtBillingItem(in);
    }
    public ExtBillingItem[] newArray(int size) {
      return new ExtBillingItem[size];
    }
  };

  ExtBillingItem(Parcel in) {
    // BillingItem's class loader is passed so that readValue can rebuild the nested object. The
    // reads follow the write order in writeToParcel.
    item = (BillingItem)in.readValue(BillingItem.class.getClassLoader());
    imageUrl = (String)in.readValue(String.class.getClassLoader());
  }

  public ExtBillingItem() {
  }

  /**
   * Returns this for chaining, as in new ExtBillingItem().item(i).imageUrl(u).
   */
  public ExtBillingItem item(BillingItem item) {
    this.item = item;
    return this;
  }


   /**
   * Get item
   * @return item
  **/
  @ApiModelProperty(example = "null", required = true, value = "")

  public BillingItem getItem() {
    return item;
  }

  public void setItem(BillingItem item) {
    this.item = item;
  }

  public ExtBillingItem imageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

   /**
   * 画像URL。画像がない場合はnull。 Image URL. If there is no image, it will be null. 
   * @return imageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "画像URL。画像がない場合はnull。 Image URL. If there is no image, it will be null. ")

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class must match. The nested items are then compared through
    // ObjectHelper.areEqual, so the result depends on BillingItem's own equals.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExtBillingItem extBillingItem = (ExtBillingItem) o;
    return ObjectHelper.areEqual(this.item, extBillingItem.item) &&
        ObjectHelper.areEqual(this.imageUrl, extBillingItem.imageUrl);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, which keeps equal objects hashing alike.
    return ObjectHelper.hash(item, imageUrl);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExtBillingItem {\n");
    
    // The nested item's multi-line toString is indented one level deeper under its label.
    sb.append("    item: ").append(toIndentedString(item)).append("\n");
    sb.append("    imageUrl: ").append(toIndentedString(imageUrl)).append("\n");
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
    // Adds four spaces after each newline, so the second and later lines of a nested dump line up
    // under the field.
    return o.toString().replace("\n", "\n    ");
  }

}
