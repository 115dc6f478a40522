/*
 * Holds one user identifier and a list of per-work items, filled from JSON by Gson or rebuilt from
 * a Parcel. Fluent setters return this for chaining and the add method appends to the list.
 * equals, hashCode and toString read both fields, and the Parcel write and read order must match.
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

@ApiModel(description = "とっておき閲覧履歴リスト")
public class ExtraBrowseHistories implements Parcelable {

  /**
   * Described as a 12-digit ID, but this class never checks its length or format; it is null until
   * set.
   */
  @SerializedName("userId")
  private String userId = null;

  /**
   * Starts empty so items can be added to a new object without calling a setter first.
   */
  @SerializedName("workExtraItems")
  private List<WorkExtraItem> workExtraItems = new ArrayList<>();

  public ExtraBrowseHistories() {}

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

  public ExtraBrowseHistories userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * 作品単位でのとっておきリスト
   * @return workExtraItems
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品単位でのとっておきリスト")
  public List<WorkExtraItem> getWorkExtraItems() {
    // Returns the live list, so changes through it alter this object.
    return workExtraItems;
  }

  public void setWorkExtraItems(List<WorkExtraItem> workExtraItems) {
    this.workExtraItems = workExtraItems;
  }

  public ExtraBrowseHistories workExtraItems(List<WorkExtraItem> workExtraItems) {
    this.workExtraItems = workExtraItems;
    return this;
  }

  public ExtraBrowseHistories addWorkExtraItemsItem(WorkExtraItem workExtraItemsItem) {
    // Appends to the current list, so it throws NullPointerException if the list was set to null
    // or unparceled as null.
    this.workExtraItems.add(workExtraItemsItem);
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExtraBrowseHistories extraBrowseHistories = (ExtraBrowseHistories) o;
    // Both the ID and the list must match; the list is compared only if the IDs match.
    return ObjectHelper.equal(this.userId, extraBrowseHistories.userId) &&
        ObjectHelper.equal(this.workExtraItems, extraBrowseHistories.workExtraItems);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return ObjectHelper.hash(userId, workExtraItems);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExtraBrowseHistories {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    workExtraItems: ").append(toIndentedString(workExtraItems)).append("\n");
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

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
       // Writes the ID first, then the list; the Parcel constructor must read them in that order.
       out.writeValue(userId);
       out.writeValue(workExtraItems);
      }

  public static final Parcelable.Creator<ExtraBrowseHistories> CREATOR
      = new Parcelable.Creator<ExtraBrowseHistories>() {
      @Override
      public ExtraBrowseHistories createFromParcel(Parcel in) {
          return new ExtraBrowseHistories(in);
      }

      @Override
      public ExtraBrowseHistories[] newArray(int size) {
          return new ExtraBrowseHistories[size];
      }
  };

  ExtraBrowseHistories(Parcel in) {
      userId = (String) in.readValue(java.lang.String.class.getClassLoader());
      // The element type's class loader lets readValue resolve the WorkExtraItem entries inside
      // the list.
      workExtraItems = (List<WorkExtraItem>) in.readValue(io.swagger.client.model.WorkExtraItem.class.getClassLoader());
  }
}
