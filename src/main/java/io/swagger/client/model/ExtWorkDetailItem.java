/*
 * Pairs one work detail with a list of related work items, readable from JSON through Gson and
 * passable between Android components as a Parcelable. Fluent setters return this for chaining,
 * equals and hashCode use both fields, and writeToParcel and the Parcel constructor keep the same
 * two-field order.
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

@ApiModel(description = "拡張作品詳細オブジェクト / Extended work detail object")
public class ExtWorkDetailItem implements Parcelable {

  /**
   * Null until set; the required flag on its getter is not enforced anywhere in this class.
   */
  @SerializedName("workDetailItem")
  private WorkDetailItem workDetailItem = null;

  /**
   * Starts empty so addDirectAppealWorkItemsItem works on a new object without a setter call
   * first.
   */
  @SerializedName("directAppealWorkItems")
  private List<DirectAppealWorkItem> directAppealWorkItems = new ArrayList<>();

  public ExtWorkDetailItem() {}

  /**
   * Get workDetailItem
   * @return workDetailItem
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public WorkDetailItem getWorkDetailItem() {
    return workDetailItem;
  }

  public void setWorkDetailItem(WorkDetailItem workDetailItem) {
    this.workDetailItem = workDetailItem;
  }

  public ExtWorkDetailItem workDetailItem(WorkDetailItem workDetailItem) {
    this.workDetailItem = workDetailItem;
    return this;
  }

  /**
   * ダイレクト訴求作品のリスト / List of direct appeal work item
   * @return directAppealWorkItems
  **/
  @ApiModelProperty(example = "null", required = true, value = "ダイレクト訴求作品のリスト / List of direct appeal work item")
  public List<DirectAppealWorkItem> getDirectAppealWorkItems() {
    // Returns the live list, so changes made through it alter this object.
    return directAppealWorkItems;
  }

  public void setDirectAppealWorkItems(List<DirectAppealWorkItem> directAppealWorkItems) {
    // Stores the reference as given; null is accepted but makes the add method throw
    // NullPointerException.
    this.directAppealWorkItems = directAppealWorkItems;
  }

  public ExtWorkDetailItem directAppealWorkItems(List<DirectAppealWorkItem> directAppealWorkItems) {
    this.directAppealWorkItems = directAppealWorkItems;
    return this;
  }

  public ExtWorkDetailItem addDirectAppealWorkItemsItem(DirectAppealWorkItem directAppealWorkItemsItem) {
    // Appends to the current list, keeping duplicates, and returns this for chaining.
    this.directAppealWorkItems.add(directAppealWorkItemsItem);
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so subclass instances never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExtWorkDetailItem extWorkDetailItem = (ExtWorkDetailItem) o;
    // Both the detail and the list must match; the list check runs only if the detail check
    // passes.
    return ObjectHelper.equal(this.workDetailItem, extWorkDetailItem.workDetailItem) &&
        ObjectHelper.equal(this.directAppealWorkItems, extWorkDetailItem.directAppealWorkItems);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, keeping equal objects at equal hash codes.
    return ObjectHelper.hash(workDetailItem, directAppealWorkItems);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExtWorkDetailItem {\n");
    
    sb.append("    workDetailItem: ").append(toIndentedString(workDetailItem)).append("\n");
    sb.append("    directAppealWorkItems: ").append(toIndentedString(directAppealWorkItems)).append("\n");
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
       // Write order here must match the read order in the Parcel constructor.
       out.writeValue(workDetailItem);
       out.writeValue(directAppealWorkItems);
      }

  public static final Parcelable.Creator<ExtWorkDetailItem> CREATOR
      = new Parcelable.Creator<ExtWorkDetailItem>() {
      @Override
      public ExtWorkDetailItem createFromParcel(Parcel in) {
          return new ExtWorkDetailItem(in);
      }

      @Override
      public ExtWorkDetailItem[] newArray(int size) {
          return new ExtWorkDetailItem[size];
      }
  };

  ExtWorkDetailItem(Parcel in) {
      workDetailItem = (WorkDetailItem) in.readValue(io.swagger.client.model.WorkDetailItem.class.getClassLoader());
      // The element type's class loader lets readValue rebuild the list's items; a null written
      // earlier comes back null, replacing the empty initial list.
      directAppealWorkItems = (List<DirectAppealWorkItem>) in.readValue(io.swagger.client.model.DirectAppealWorkItem.class.getClassLoader());
  }
}
