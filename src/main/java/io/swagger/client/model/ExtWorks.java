/*
 * Wraps one list of ExtWorkItem entries so a group of works can travel as a single JSON object or
 * Parcelable. The list starts empty, can be replaced or appended to through fluent methods, and is
 * the only field behind equals, hashCode, toString and parceling.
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

@ApiModel(description = "拡張作品情報の一覧")
public class ExtWorks implements Parcelable {

  /**
   * Starts as an empty list so an ExtWorks built with the no-arg constructor can take items right
   * away.
   */
  @SerializedName("extWorkItems")
  private List<ExtWorkItem> extWorkItems = new ArrayList<>();

  public ExtWorks() {}

  /**
   * Get extWorkItems
   * @return extWorkItems
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public List<ExtWorkItem> getExtWorkItems() {
    return extWorkItems;
  }

  public void setExtWorkItems(List<ExtWorkItem> extWorkItems) {
    // Stores the list by reference, not a copy; null is allowed and breaks later add calls.
    this.extWorkItems = extWorkItems;
  }

  public ExtWorks extWorkItems(List<ExtWorkItem> extWorkItems) {
    this.extWorkItems = extWorkItems;
    return this;
  }

  public ExtWorks addExtWorkItemsItem(ExtWorkItem extWorkItemsItem) {
    // Appends to the current list and returns this for chaining; duplicates are kept.
    this.extWorkItems.add(extWorkItemsItem);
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
    ExtWorks extWorks = (ExtWorks) o;
    // Equality depends only on the list, so two groups holding equal items in the same order
    // compare equal.
    return ObjectHelper.equal(this.extWorkItems, extWorks.extWorkItems);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(extWorkItems);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExtWorks {\n");
    
    sb.append("    extWorkItems: ").append(toIndentedString(extWorkItems)).append("\n");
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
       // The list is the only value written, so the Parcel constructor reads exactly one value
       // back.
       out.writeValue(extWorkItems);
      }

  public static final Parcelable.Creator<ExtWorks> CREATOR
      = new Parcelable.Creator<ExtWorks>() {
      @Override
      public ExtWorks createFromParcel(Parcel in) {
          return new ExtWorks(in);
      }

      @Override
      public ExtWorks[] newArray(int size) {
          return new ExtWorks[size];
      }
  };

  ExtWorks(Parcel in) {
      // Replaces the empty initial list with what was written, which may be null.
      extWorkItems = (List<ExtWorkItem>) in.readValue(io.swagger.client.model.ExtWorkItem.class.getClassLoader());
  }
}
