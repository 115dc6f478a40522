/*
 * Couples a work with an optional first story, filled from JSON by Gson or rebuilt from a Parcel.
 * Only workItem is marked required in the annotations; firstStoryItem may stay null. equals,
 * hashCode and toString read both fields, and the Parcel write and read order must match.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "拡張作品情報")
public class ExtWorkItem implements Parcelable {

  @SerializedName("workItem")
  private WorkItem workItem = null;

  /**
   * Optional: its getter carries no required flag, so callers should expect null.
   */
  @SerializedName("firstStoryItem")
  private StoryItem firstStoryItem = null;

  public ExtWorkItem() {}

  /**
   * Get workItem
   * @return workItem
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public WorkItem getWorkItem() {
    return workItem;
  }

  public void setWorkItem(WorkItem workItem) {
    this.workItem = workItem;
  }

  public ExtWorkItem workItem(WorkItem workItem) {
    this.workItem = workItem;
    return this;
  }

  /**
   * Get firstStoryItem
   * @return firstStoryItem
  **/
  @ApiModelProperty(example = "null", value = "")
  public StoryItem getFirstStoryItem() {
    return firstStoryItem;
  }

  public void setFirstStoryItem(StoryItem firstStoryItem) {
    this.firstStoryItem = firstStoryItem;
  }

  /**
   * Returns this, allowing new ExtWorkItem().workItem(w).firstStoryItem(s) in one expression.
   */
  public ExtWorkItem firstStoryItem(StoryItem firstStoryItem) {
    this.firstStoryItem = firstStoryItem;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Null or a different class, including a subclass, always gives false.
      return false;
    }
    ExtWorkItem extWorkItem = (ExtWorkItem) o;
    // True only when both fields match; the second check is skipped if the first fails.
    return ObjectHelper.equal(this.workItem, extWorkItem.workItem) &&
        ObjectHelper.equal(this.firstStoryItem, extWorkItem.firstStoryItem);
  }

  @Override
  public int hashCode() {
    // Hashes the same pair that equals compares.
    return ObjectHelper.hash(workItem, firstStoryItem);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExtWorkItem {\n");
    
    sb.append("    workItem: ").append(toIndentedString(workItem)).append("\n");
    sb.append("    firstStoryItem: ").append(toIndentedString(firstStoryItem)).append("\n");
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
    // Adds four spaces after each line break so a nested block lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
       // Written in this order, which the Parcel constructor reads back in the same sequence.
       out.writeValue(workItem);
       out.writeValue(firstStoryItem);
      }

  public static final Parcelable.Creator<ExtWorkItem> CREATOR
      = new Parcelable.Creator<ExtWorkItem>() {
      @Override
      public ExtWorkItem createFromParcel(Parcel in) {
          return new ExtWorkItem(in);
      }

      @Override
      public ExtWorkItem[] newArray(int size) {
          return new ExtWorkItem[size];
      }
  };

  ExtWorkItem(Parcel in) {
      workItem = (WorkItem) in.readValue(io.swagger.client.model.WorkItem.class.getClassLoader());
      // Reading this before workItem would put a WorkItem into a StoryItem cast and fail.
      firstStoryItem = (StoryItem) in.readValue(io.swagger.client.model.StoryItem.class.getClassLoader());
  }
}
