/*
 * Wraps the gifts that belong to one user, identified by userId, which Gson decodes from JSON and
 * Android can pass between components as a Parcelable. items starts as an empty ArrayList, so a
 * response without an items key still gives an empty list. The list can be replaced whole or grown
 * one GiftItem at a time. writeToParcel and the Parcel constructor handle userId and then items,
 * in that order.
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
* ギフトリストオブジェクト
*/
@ApiModel(description = "ギフトリストオブジェクト")

public class Gifts   implements Parcelable {
  
  /**
   * Kept as a plain String; nothing here checks its length or that it holds only digits.
   */
  @SerializedName("userId")
  private String userId = null;

  @SerializedName("items")
  private List<GiftItem> items = new ArrayList<GiftItem>();

  /**
  * 12桁のユーザーID
  * @return userId
  **/
  @ApiModelProperty(example = "null", required = true, value = "12桁のユーザーID")
  public String getUserId() {
    return userId;
  }

  /**
  * ギフトの配列
  * @return items
  **/
  @ApiModelProperty(example = "null", required = true, value = "ギフトの配列")
  public List<GiftItem> getItems() {
    // Returns the live list, not a copy, so a caller's edits change this object's equals and
    // hashCode results.
    return items;
  }
  
  
  public Gifts userId(String userId){
      this.userId = userId;
      return this;
  }

  
  public void setUserId(String userId){
      this.userId = userId;
  }
  
    public Gifts items(List<GiftItem> items){
      this.items = items;
      return this;
  }

  
  /**
   * Adds to the list currently held and returns this; that list must be non-null and must support
   * add, as the default ArrayList does.
   */
  public Gifts addItemsItem(GiftItem itemsItem){
      this.items.add(itemsItem);
      return this;
  }
  
  public void setItems(List<GiftItem> items){
      this.items = items;
  }
  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Gifts gifts = (Gifts) o;

    return ObjectHelper.equal(this.userId, gifts.userId) &&
        ObjectHelper.equal(this.items, gifts.items);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(userId, items);
  }


  public Gifts() {
  }

  
  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("class Gifts {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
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

  
  // Parcelling part
    public static final Parcelable.Creator<Gifts> CREATOR =
        new Parcelable.Creator<Gifts>() {
            @Override
            public Gifts createFromParcel(Parcel in) {
                return new Gifts(in);
            }

            @Override
            public Gifts[] newArray(int size) {
                return new Gifts[size];
            }
        };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(items);
    }

    Gifts(Parcel in) {
        this.userId = (String)in.readValue(String.class.getClassLoader());
        // readValue rebuilds the list and uses GiftItem's class loader to resolve its elements;
        // the cast is unchecked, so element types are not verified when the list is read.
        this.items = (List<GiftItem>)in.readValue(GiftItem.class.getClassLoader());
    }
}
