/*
 * Holds a list of bonus-life history entries for one user, filled by Gson from the JSON keys
 * userId, nextId and items, and passed between Android components as a Parcelable. Each field has
 * both a plain setter and a chaining method that returns this. equals, hashCode and toString all
 * cover the same three fields. writeToParcel and the Parcel constructor must keep the same field
 * order, because readValue hands values back in the order they were written.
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

@ApiModel(description = "ライフ取得履歴リスト")
public class BonusLifeHistories implements Parcelable {

  @SerializedName("userId")
  private String userId = null;
  @SerializedName("nextId")
  private Integer nextId = null;
  @SerializedName("items")
  private List<BonusLifeHistoryItem> items = new ArrayList<>();

  /**
   * Gson can create instances through this no-argument constructor, so items starts as an empty
   * list when the payload has no items key.
   */
  public BonusLifeHistories() {
  }

  /**
   * Appends to whatever list is currently held, in place. After setItems(null) or items(null),
   * this throws NullPointerException.
   */
  public BonusLifeHistories addItemsItem(BonusLifeHistoryItem itemsItem) {
    this.items.add(itemsItem);
    return this;
  }

  /**
   * ボーナスライフ取得履歴の配列
   * @return items
   **/
  @ApiModelProperty(example = "null", required = true, value = "ボーナスライフ取得履歴の配列")
  public List<BonusLifeHistoryItem> getItems() {
    // Returns the held list itself, so changes made by the caller alter this object and its equals
    // and hashCode results.
    return items;
  }

  /**
   * 後続のライフ獲得履歴を取得するためのID。終端の場合はnull。
   * @return nextId
   **/
  @ApiModelProperty(example = "null", value = "後続のライフ獲得履歴を取得するためのID。終端の場合はnull。")
  public Integer getNextId() {
    return nextId;
  }

  /**
   * 12桁のユーザーID
   * @return userId
   **/
  @ApiModelProperty(example = "null", required = true, value = "12桁のユーザーID")
  public String getUserId() {
    return userId;
  }

  public BonusLifeHistories items(List<BonusLifeHistoryItem> items) {
    // Keeps the caller's list reference without copying it, so later changes on either side show
    // in both.
    this.items = items;
    return this;
  }

  public BonusLifeHistories nextId(Integer nextId) {
    this.nextId = nextId;
    return this;
  }

  public void setItems(List<BonusLifeHistoryItem> items) {
    this.items = items;
  }

  public void setNextId(Integer nextId) {
    this.nextId = nextId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public BonusLifeHistories userId(String userId) {
    this.userId = userId;
    return this;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BonusLifeHistories bonusLifeHistories = (BonusLifeHistories) o;
    return ObjectHelper.equal(this.userId, bonusLifeHistories.userId) &&
        ObjectHelper.equal(this.nextId, bonusLifeHistories.nextId) &&
        ObjectHelper.equal(this.items, bonusLifeHistories.items);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(userId, nextId, items);
  }

  @Override
  public String toString() {
  
    return "class BonusLifeHistories {\n" +
        "    userId: "    + toIndentedString(userId) + "\n" +
        "    nextId: "    + toIndentedString(nextId) + "\n" +
        "    items: "    + toIndentedString(items) + "\n" +
        "}";
  }


  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents nested output. For example, an item string "class X {\n    a: 1\n}" becomes "class X
    // {\n        a: 1\n    }", so it lines up under the items label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(userId);
    out.writeValue(nextId);
    // writeValue stores a type tag before each value, so null fields survive the round trip and
    // the list goes in as a List whose elements are each written with their own tags.
    out.writeValue(items);
  }

  public static final Parcelable.Creator<BonusLifeHistories> CREATOR = new Parcelable.Creator<BonusLifeHistories>() {
    public BonusLifeHistories createFromParcel(Parcel in) {
      return new BonusLifeHistories(in);
    }

    public BonusLifeHistories[] newArray(int size) {
      return new BonusLifeHistories[size];
    }
  };

  BonusLifeHistories(Parcel in) {
    userId = (String) in.readValue(String.class.getClassLoader());
    nextId = (Integer) in.readValue(Integer.class.getClassLoader());
    // readValue rebuilds the list from its tags, and BonusLifeHistoryItem's class loader lets the
    // Parcel resolve the element class it finds.
    items = (List<BonusLifeHistoryItem>) in.readValue(BonusLifeHistoryItem.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the written values carry file descriptors.
    return 0;
  }
}
