/*
 * Holds one result of the ticket history: the user id, a list of TicketHistoryItem values and
 * nextId, each bound by its @SerializedName key. items starts as an empty ArrayList so
 * addItemsItem works on a new instance. equals, hashCode and toString cover all three fields, and
 * writeToParcel and the constructor used by CREATOR send an instance through an Android Parcel in
 * one fixed field order.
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
 * チケット取得履歴リスト
 */
@ApiModel(description = "チケット取得履歴リスト")

public class TicketHistories  implements Parcelable {
  @SerializedName("userId")
  private String userId = null;
  /**
   * Boxed so the null end marker survives JSON parsing, equals and the Parcel round trip; a
   * primitive int would turn it into 0.
   */
  @SerializedName("nextId")
  private Integer nextId = null;
  @SerializedName("items")
  private List<TicketHistoryItem> items = new ArrayList<TicketHistoryItem>();

  public TicketHistories() {
  }

  /**
   * 12桁のユーザーID
   **/
  public TicketHistories userId(String userId) {
    // Stored as given; its length is not checked here.
    this.userId = userId;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "12桁のユーザーID")
  public String getUserId() {
    return userId;
  }
  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * 後続のチケットを取得するためのID。終端の場合はnull。
   **/
  public TicketHistories nextId(Integer nextId) {
    this.nextId = nextId;
    return this;
  }
  
  @ApiModelProperty(example = "null", value = "後続のチケットを取得するためのID。終端の場合はnull。")
  public Integer getNextId() {
    return nextId;
  }
  public void setNextId(Integer nextId) {
    this.nextId = nextId;
  }

  /**
   * チケット取得履歴の配列
   **/
  public TicketHistories items(List<TicketHistoryItem> items) {
    // Keeps the caller's list, not a copy; passing null makes addItemsItem throw
    // NullPointerException.
    this.items = items;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "チケット取得履歴の配列")
  public List<TicketHistoryItem> getItems() {
    return items;
  }
  public void setItems(List<TicketHistoryItem> items) {
    this.items = items;
  }

  public TicketHistories addItemsItem(TicketHistoryItem itemsItem) {
    this.items.add(itemsItem);
    return this;
  }


  /**
   * True only for an object of exactly this class whose userId, nextId and items each match
   * through ObjectHelper.equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TicketHistories ticketHistories = (TicketHistories) o;
    return ObjectHelper.equal(userId, ticketHistories.userId) &&
        ObjectHelper.equal(nextId, ticketHistories.nextId) &&
        ObjectHelper.equal(items, ticketHistories.items);
  }

  /**
   * Same three fields as equals, so equal results hash alike.
   */
  @Override
  public int hashCode() {
    return ObjectHelper.hash(userId, nextId, items);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TicketHistories {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    nextId: ").append(toIndentedString(nextId)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The Parcel constructor reads these three values in this order; items is written element by
   * element with each element's type tag.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(userId);
    out.writeValue(nextId);
    out.writeValue(items);
  }

  @Override
  public int describeContents() {
      return 0;
  }

  /**
   * items comes back as a new ArrayList whose elements load through TicketHistoryItem's class
   * loader.
   */
  TicketHistories(Parcel in) {
    userId = (String) in.readValue(String.class.getClassLoader());
    nextId = (Integer) in.readValue(Integer.class.getClassLoader());
    items = (List<TicketHistoryItem>) in.readValue(TicketHistoryItem.class.getClassLoader());
  }

  public static final Parcelable.Creator<TicketHistories> CREATOR = new Parcelable.Creator<TicketHistories>() {
    @Override
    public TicketHistories createFromParcel(Parcel in) {
      return new TicketHistories(in);
    }

    @Override
    public TicketHistories[] newArray(int size) {
      return new TicketHistories[size];
    }
  };
}
