/*
 * Holds a list of work items as a Gson-mapped model that is also Parcelable, and serves as the
 * list type nested twice in WorkBrowseHistories. Its only field feeds equals, hashCode, toString
 * and parcelling, and the Parcel constructor reads back the one value that writeToParcel writes.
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
 * 作品リスト
 */
@ApiModel(description = "作品リスト")
public class Works implements Parcelable {
  
  @SerializedName("workItems")
  private List<WorkItem> workItems = new ArrayList<WorkItem>();
  public Works workItems(List<WorkItem> workItems) {
    this.workItems = workItems;
    return this;
  }

  /**
   * Appends to the list held now; after workItems(null) or setWorkItems(null) this throws
   * NullPointerException.
   */
  public Works addWorkItemsItem(WorkItem workItemsItem) {
    this.workItems.add(workItemsItem);
    return this;
  }

   /**
   * Get workItems
   * @return workItems
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public List<WorkItem> getWorkItems() {
    return workItems;
  }

  public void setWorkItems(List<WorkItem> workItems) {
    this.workItems = workItems;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Works works = (Works) o;
    return ObjectHelper.equal(this.workItems, works.workItems);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(workItems);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Works {\n");
    
    // Shifts each line of the list's text after the first by four spaces, so when a Works is
    // printed inside WorkBrowseHistories its items indent one level deeper.
    sb.append("    workItems: ").append(toIndentedString(workItems)).append("\n");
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
      out.writeValue(this.workItems);
  }

  public static final Parcelable.Creator<Works> CREATOR
          = new Parcelable.Creator<Works>() {

      @Override
      public Works createFromParcel(Parcel in) {
          return new Works(in);
      }

      @Override
      public Works[] newArray(int size) {
          return new Works[size];
      }
  };

  /**
   * Package-private like the other Parcel constructors, so outside this package a Works is rebuilt
   * from a parcel only through CREATOR.
   */
  Works(Parcel in) {
      this.workItems = (List<WorkItem>) in.readValue(WorkItem.class.getClassLoader());
  }

}
