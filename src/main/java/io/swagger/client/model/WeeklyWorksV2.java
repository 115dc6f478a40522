/*
 * Holds the weekly list of work items as a Gson-mapped model that Android can also pass between
 * components as a Parcelable. Callers fill the list through the fluent weeklyWorkItems and
 * addWeeklyWorkItemsItem calls or through the setter, and equals, hashCode and toString all read
 * that one field. Parcelling writes the list with writeValue and the Parcel constructor reads it
 * back with readValue, so the two must stay in step.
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
 * 曜日別作品リスト(V265以降)
 */
@ApiModel(description = "曜日別作品リスト(V265以降)")
public class WeeklyWorksV2 implements Parcelable {
  
  /**
   * 週刊作品リスト
   */
  @SerializedName("weeklyWorkItems")
  private List<WeeklyWorkItem> weeklyWorkItems = new ArrayList<WeeklyWorkItem>();
  /**
   * Stores the caller's list by reference instead of copying it, so later changes to that list
   * show through here, and returns this for chaining.
   */
  public WeeklyWorksV2 weeklyWorkItems(List<WeeklyWorkItem> weeklyWorkItems) {
    this.weeklyWorkItems = weeklyWorkItems;
    return this;
  }

  /**
   * Appends to whatever list is held now, which after weeklyWorkItems or setWeeklyWorkItems is the
   * caller's own list, so that caller sees the new item too.
   */
  public WeeklyWorksV2 addWeeklyWorkItemsItem(WeeklyWorkItem weeklyWorkItemsItem) {
    this.weeklyWorkItems.add(weeklyWorkItemsItem);
    return this;
  }

   /**
   * 週刊作品リスト
   * @return weeklyWorkItems
  **/
  @ApiModelProperty(example = "null", value = "週刊作品リスト")
  public List<WeeklyWorkItem> getWeeklyWorkItems() {
    return weeklyWorkItems;
  }

  public void setWeeklyWorkItems(List<WeeklyWorkItem> weeklyWorkItems) {
    this.weeklyWorkItems = weeklyWorkItems;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WeeklyWorksV2 weeklyWorksV2 = (WeeklyWorksV2) o;
    return ObjectHelper.equal(this.weeklyWorkItems, weeklyWorksV2.weeklyWorkItems);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(weeklyWorkItems);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WeeklyWorksV2 {\n");
    
    sb.append("    weeklyWorkItems: ").append(toIndentedString(weeklyWorkItems)).append("\n");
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
    // Shifts every line after the first by four spaces so nested models print aligned; for example
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }


  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
      // The one value written here is the one value read back in the Parcel constructor, so a new
      // field must be written and read at the same position.
      out.writeValue(this.weeklyWorkItems);
  }

  public static final Parcelable.Creator<WeeklyWorksV2> CREATOR
          = new Parcelable.Creator<WeeklyWorksV2>() {

      @Override
      public WeeklyWorksV2 createFromParcel(Parcel in) {
          return new WeeklyWorksV2(in);
      }

      @Override
      public WeeklyWorksV2[] newArray(int size) {
          return new WeeklyWorksV2[size];
      }
  };

  WeeklyWorksV2(Parcel in) {
      this.weeklyWorkItems = (List<WeeklyWorkItem>) in.readValue(WeeklyWorkItem.class.getClassLoader());
  }

}
