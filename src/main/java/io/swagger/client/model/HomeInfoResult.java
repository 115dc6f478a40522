/*
 * Bundles what the home screen needs in one response: a recommendation tied to the latest read
 * work, a new-series section, a list of recommendation sections and a list of timeline entries.
 * Gson fills it from the matching JSON keys, and callers can also build it with chained fluent
 * calls and the add methods. Both lists start as empty ArrayLists, so appending works on a freshly
 * constructed object. When parceled, the lists travel through Parcel's generic list support, and
 * the Parcel constructor's read order must follow writeToParcel's write order.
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
 * ホーム情報取得結果
 **/
@ApiModel(description = "ホーム情報取得結果")

public class HomeInfoResult implements Parcelable {

  @SerializedName("latestReadWorkRecommendItem")
  private LatestReadWorkRecommendItem latestReadWorkRecommendItem = null;
  @SerializedName("newSeries")
  private HomeInfoItem newSeries = null;
  /**
   * Starts as an empty list so addRecommendItemsItem works at once; the fluent method and setter
   * store the caller's list itself, not a copy, so later changes on either side are shared.
   */
  @SerializedName("recommendItems")
  private List<HomeInfoItem> recommendItems = new ArrayList<HomeInfoItem>();
  @SerializedName("timelineItems")
  private List<TimelineItem> timelineItems = new ArrayList<TimelineItem>();

  public HomeInfoResult latestReadWorkRecommendItem(LatestReadWorkRecommendItem latestReadWorkRecommendItem) {
    this.latestReadWorkRecommendItem = latestReadWorkRecommendItem;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "")
  public LatestReadWorkRecommendItem getLatestReadWorkRecommendItem() {
    return latestReadWorkRecommendItem;
  }
  public void setLatestReadWorkRecommendItem(LatestReadWorkRecommendItem latestReadWorkRecommendItem) {
    this.latestReadWorkRecommendItem = latestReadWorkRecommendItem;
  }

  public HomeInfoResult newSeries(HomeInfoItem newSeries) {
    this.newSeries = newSeries;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "")
  public HomeInfoItem getNewSeries() {
    return newSeries;
  }
  public void setNewSeries(HomeInfoItem newSeries) {
    this.newSeries = newSeries;
  }

  /**
   * おすすめ枠
   **/
  public HomeInfoResult recommendItems(List<HomeInfoItem> recommendItems) {
    this.recommendItems = recommendItems;
    return this;
  }

  public HomeInfoResult addRecommendItemsItem(HomeInfoItem recommendItemsItem) {
    // Appends to whatever list is held now; if the setter installed null or an unmodifiable list,
    // this call throws instead of adding.
    this.recommendItems.add(recommendItemsItem);
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "おすすめ枠")
  public List<HomeInfoItem> getRecommendItems() {
    return recommendItems;
  }
  public void setRecommendItems(List<HomeInfoItem> recommendItems) {
    this.recommendItems = recommendItems;
  }

  /**
   * タイムラインオブジェクトの配列
   **/
  public HomeInfoResult timelineItems(List<TimelineItem> timelineItems) {
    this.timelineItems = timelineItems;
    return this;
  }

  public HomeInfoResult addTimelineItemsItem(TimelineItem timelineItemsItem) {
    // Appends to the current timeline list with the same rules as addRecommendItemsItem: the held
    // list must be non-null and modifiable.
    this.timelineItems.add(timelineItemsItem);
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "タイムラインオブジェクトの配列")
  public List<TimelineItem> getTimelineItems() {
    return timelineItems;
  }
  public void setTimelineItems(List<TimelineItem> timelineItems) {
    this.timelineItems = timelineItems;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomeInfoResult homeInfoResult = (HomeInfoResult) o;
    return ObjectHelper.equal(this.latestReadWorkRecommendItem, homeInfoResult.latestReadWorkRecommendItem) &&
        ObjectHelper.equal(this.newSeries, homeInfoResult.newSeries) &&
        ObjectHelper.equal(this.recommendItems, homeInfoResult.recommendItems) &&
        ObjectHelper.equal(this.timelineItems, homeInfoResult.timelineItems);
  }

  @Override
  public int hashCode() {
    // Covers the same four fields as equals, keeping equal results at equal hash codes.
    return ObjectHelper.hash(latestReadWorkRecommendItem, newSeries, recommendItems, timelineItems);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class HomeInfoResult {\n");
    
    sb.append("    latestReadWorkRecommendItem: ").append(toIndentedString(latestReadWorkRecommendItem)).append("\n");
    sb.append("    newSeries: ").append(toIndentedString(newSeries)).append("\n");
    // For an ArrayList, toString gives one bracketed line such as "[a, b]"; any newlines inside
    // element strings are then indented four more spaces.
    sb.append("    recommendItems: ").append(toIndentedString(recommendItems)).append("\n");
    sb.append("    timelineItems: ").append(toIndentedString(timelineItems)).append("\n");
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
    out.writeValue(latestReadWorkRecommendItem);
    out.writeValue(newSeries);
    // writeValue stores each list as a generic list of values, so every element must be a type
    // that writeValue can handle.
    out.writeValue(recommendItems);
    out.writeValue(timelineItems);
  }

  public static final Parcelable.Creator<HomeInfoResult> CREATOR
      = new Parcelable.Creator<HomeInfoResult>() {
      public HomeInfoResult createFromParcel(Parcel in) {
          return new HomeInfoResult(in);
      }

      public HomeInfoResult[] newArray(int size) {
          return new HomeInfoResult[size];
      }
  };

  HomeInfoResult(Parcel in) {
    latestReadWorkRecommendItem = (LatestReadWorkRecommendItem) in.readValue(LatestReadWorkRecommendItem.class.getClassLoader());
    newSeries = (HomeInfoItem) in.readValue(HomeInfoItem.class.getClassLoader());
    // readValue builds a new list, cast here without element type checks, and the HomeInfoItem
    // class loader lets it recreate the elements; a list written as null comes back null,
    // replacing the empty default.
    recommendItems = (List) in.readValue(HomeInfoItem.class.getClassLoader());
    timelineItems = (List) in.readValue(TimelineItem.class.getClassLoader());
  }

  public HomeInfoResult() {
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

}
