/*
 * Holds one page of a user's timeline: the user ID, the list of timeline entries, and nextId, a
 * cursor for fetching what follows. Gson fills it from JSON by the @SerializedName keys, and it
 * travels between Android components as a Parcelable that carries the nested TimelineItem objects
 * with it. The list starts empty, so entries can be appended without first setting it.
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
 * タイムライン情報オブジェクト
 */
@ApiModel(description = "タイムライン情報オブジェクト")

public class Timeline implements Parcelable {
  
  @SerializedName("userId")
  private String userId = null;

  @SerializedName("timelineItems")
  private List<TimelineItem> timelineItems = new ArrayList<TimelineItem>();

  /**
   * nextId is the only property here not marked required, so callers must handle null.
   */
  @SerializedName("nextId")
  private Integer nextId = null;

  public Timeline() {}

  public Timeline userId(String userId) {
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

  /**
   * Stores the caller's list reference itself, so later addTimelineItemsItem calls change that
   * same list, and passing null makes addTimelineItemsItem throw NullPointerException.
   */
  public Timeline timelineItems(List<TimelineItem> timelineItems) {
    this.timelineItems = timelineItems;
    return this;
  }

  /**
   * Appends to the current list and returns this for chaining; the initial empty ArrayList lets
   * this work on a fresh Timeline.
   */
  public Timeline addTimelineItemsItem(TimelineItem timelineItemsItem) {
    timelineItems.add(timelineItemsItem);
    return this;
  }

   /**
   * タイムラインオブジェクトの配列
   * @return timelineItems
  **/
  @ApiModelProperty(example = "null", required = true, value = "タイムラインオブジェクトの配列")
  public List<TimelineItem> getTimelineItems() {
    return timelineItems;
  }

  public void setTimelineItems(List<TimelineItem> timelineItems) {
    this.timelineItems = timelineItems;
  }

  public Timeline nextId(Integer nextId) {
    this.nextId = nextId;
    return this;
  }

   /**
   * 後続のコメントを取得するためのID。終端の場合はnull。
   * @return nextId
  **/
  @ApiModelProperty(example = "null", value = "後続のコメントを取得するためのID。終端の場合はnull。")
  public Integer getNextId() {
    return nextId;
  }

  public void setNextId(Integer nextId) {
    this.nextId = nextId;
  }


  /**
   * Equal only for the same runtime class with matching userId, timelineItems and nextId; hashCode
   * hashes the same three fields and must stay in step with this method.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Timeline timeline = (Timeline) o;
    return ObjectHelper.equal(this.userId, timeline.userId) &&
        ObjectHelper.equal(this.timelineItems, timeline.timelineItems) &&
        ObjectHelper.equal(this.nextId, timeline.nextId);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(userId, timelineItems, nextId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Timeline {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    // Each nested TimelineItem prints on several lines, so toIndentedString shifts those lines
    // four spaces to keep them inside this block.
    sb.append("    timelineItems: ").append(toIndentedString(timelineItems)).append("\n");
    sb.append("    nextId: ").append(toIndentedString(nextId)).append("\n");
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
  public void writeToParcel(Parcel out, int flags) {
    // writeValue writes the list with each TimelineItem as a Parcelable, so the whole timeline is
    // copied into the Parcel.
    out.writeValue(userId);
    out.writeValue(timelineItems);
    out.writeValue(nextId);
  }

  public static final Parcelable.Creator<Timeline> CREATOR = new Parcelable.Creator<Timeline>() {
    @Override
    public Timeline createFromParcel(Parcel in) {
      return new Timeline(in);
    }
    @Override
    public Timeline[] newArray(int size) {
      return new Timeline[size];
    }
  };

  Timeline(Parcel in) {
    userId = (String) in.readValue(String.class.getClassLoader());
    // The TimelineItem class loader lets readValue find TimelineItem.CREATOR for each list
    // element; the list comes back as an ArrayList.
    timelineItems = (List<TimelineItem>) in.readValue(TimelineItem.class.getClassLoader());
    nextId = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Returns 0 since no file descriptors are written.
    return 0;
  }
}
