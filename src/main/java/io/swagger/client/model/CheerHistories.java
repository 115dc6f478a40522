/*
 * Groups one user's cheer history: a user id string and a list of CheerHistoryItem records.
 * Instances come from Gson through the SerializedName keys or from the chaining setters. The same
 * two fields drive equals, hashCode, toString and the Parcelable round trip, and they are written
 * and read in one order.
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
 * 応援履歴リスト
 */
@ApiModel(description = "応援履歴リスト")

public class CheerHistories implements Parcelable {
  
  @SerializedName("userId")
  private String userId = null;

  /**
   * Initialised to an empty ArrayList so that addHistoriesItem can be called right after
   * construction; histories and setHistories swap in another list, and a null list makes
   * addHistoriesItem throw NullPointerException.
   */
  @SerializedName("histories")
  private List<CheerHistoryItem> histories = new ArrayList<CheerHistoryItem>();

  public CheerHistories() {
  }

  public CheerHistories userId(String userId) {
    this.userId = userId;
    return this;
  }

   /**
   * 12桁のユーザーID
   * @return userId
  **/
  @ApiModelProperty(example = "null", required = true, value = "12桁のユーザーID")
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public CheerHistories histories(List<CheerHistoryItem> histories) {
    this.histories = histories;
    return this;
  }

  /**
   * Appends in place to the current list and returns this for chaining.
   */
  public CheerHistories addHistoriesItem(CheerHistoryItem historiesItem) {
    this.histories.add(historiesItem);
    return this;
  }

   /**
   * 応援履歴
   * @return histories
  **/
  @ApiModelProperty(example = "null", required = true, value = "応援履歴")
  public List<CheerHistoryItem> getHistories() {
    // Returns the live list, so edits made through it change this object.
    return histories;
  }

  public void setHistories(List<CheerHistoryItem> histories) {
    this.histories = histories;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheerHistories cheerHistories = (CheerHistories) o;
    // Equal only when both the user id and the whole history list match.
    return ObjectHelper.equal(this.userId, cheerHistories.userId) &&
        ObjectHelper.equal(this.histories, cheerHistories.histories);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects give equal hashes.
    return ObjectHelper.hash(userId, histories);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CheerHistories {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    histories: ").append(toIndentedString(histories)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

// 
// Parcelable contract implementation to support built-in data parcelation mechanism
// of the Android OS: http://developer.android.com/reference/android/os/Parcelable.html
//

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.userId);
    // The list is written as a single value: its size, then each CheerHistoryItem in order.
    dest.writeValue(this.histories);
  }

  CheerHistories(Parcel in) {
    this.userId = (String) in.readValue(String.class.getClassLoader());
    // Must read in the same order as writeToParcel, user id first and then the list, which is
    // loaded with CheerHistoryItem's class loader so its elements can be rebuilt.
    this.histories = (List<CheerHistoryItem>) in.readValue(CheerHistoryItem.class.getClassLoader());
  }

  /**
   * Android looks up this public static CREATOR to rebuild histories from a Parcel; newArray only
   * allocates an empty typed array.
   */
  public static final Parcelable.Creator<CheerHistories> CREATOR = new Parcelable.Creator<CheerHistories>() {
    @Override
    public CheerHistories createFromParcel(Parcel source) {
      return new CheerHistories(source);
    }

    @Override
    public CheerHistories[] newArray(int size) {
      return new CheerHistories[size];
    }
  };
}
