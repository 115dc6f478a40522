/*
 * Holds one aggregate result of work groups and lists, built either by Gson from the JSON keys
 * named in @SerializedName or by Android from a Parcel, and passed between components as a
 * Parcelable. Of its ten fields, four are ExtWorks groups, five are lists and one is a single
 * item. Fluent setters return this so a result can be built in one chained expression, and the add
 * methods append to the list fields. equals, hashCode and toString all read the same ten fields,
 * and writeToParcel and the Parcel constructor must keep one shared field order.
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

@ApiModel(description = "拡張ホーム情報取得結果")
public class ExtHomeInfoResult implements Parcelable {

  /**
   * Maps the JSON key of the same name; the field stays null until JSON, a Parcel or a setter
   * fills it, and nothing in this class checks the required flags on the getters.
   */
  @SerializedName("latestReadWorkRecommendItem")
  private LatestReadWorkRecommendItem latestReadWorkRecommendItem = null;

  @SerializedName("lookaheadAnnouncements")
  private ExtWorks lookaheadAnnouncements = null;

  @SerializedName("unreadWorks")
  private ExtWorks unreadWorks = null;

  /**
   * List fields start as empty ArrayLists so the add methods work on a fresh object; when Gson
   * builds the object through the no-arg constructor, a missing key leaves this empty list in
   * place.
   */
  @SerializedName("recommendItems")
  private List<ExtHomeInfoItem> recommendItems = new ArrayList<>();

  @SerializedName("freeReadItems")
  private ExtWorks freeReadItems = null;

  @SerializedName("timelineItems")
  private List<TimelineItem> timelineItems = new ArrayList<>();

  @SerializedName("endedWorks")
  private ExtWorks endedWorks = null;

  @SerializedName("todayWorks")
  private List<WorkItem> todayWorks = new ArrayList<>();

  @SerializedName("everydayWorks")
  private List<WorkItem> everydayWorks = new ArrayList<>();

  @SerializedName("genreRankings")
  private List<GenreRankingItem> genreRankings = new ArrayList<>();

  /**
   * Leaves every field at its initializer: the five lists empty and the other five fields null.
   */
  public ExtHomeInfoResult() {}

  /**
   * Get latestReadWorkRecommendItem
   * @return latestReadWorkRecommendItem
  **/
  @ApiModelProperty(example = "null", value = "")
  public LatestReadWorkRecommendItem getLatestReadWorkRecommendItem() {
    // Returns the stored reference as is, so callers must handle null.
    return latestReadWorkRecommendItem;
  }

  public void setLatestReadWorkRecommendItem(LatestReadWorkRecommendItem latestReadWorkRecommendItem) {
    this.latestReadWorkRecommendItem = latestReadWorkRecommendItem;
  }

  /**
   * Fluent twin of the setter: same assignment, but it returns this so calls chain, for example
   * new ExtHomeInfoResult().unreadWorks(a).endedWorks(b).
   */
  public ExtHomeInfoResult latestReadWorkRecommendItem(LatestReadWorkRecommendItem latestReadWorkRecommendItem) {
    this.latestReadWorkRecommendItem = latestReadWorkRecommendItem;
    return this;
  }

  /**
   * Get lookaheadAnnouncements
   * @return lookaheadAnnouncements
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public ExtWorks getLookaheadAnnouncements() {
    return lookaheadAnnouncements;
  }

  public void setLookaheadAnnouncements(ExtWorks lookaheadAnnouncements) {
    this.lookaheadAnnouncements = lookaheadAnnouncements;
  }

  public ExtHomeInfoResult lookaheadAnnouncements(ExtWorks lookaheadAnnouncements) {
    this.lookaheadAnnouncements = lookaheadAnnouncements;
    return this;
  }

  /**
   * Get unreadWorks
   * @return unreadWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public ExtWorks getUnreadWorks() {
    return unreadWorks;
  }

  public void setUnreadWorks(ExtWorks unreadWorks) {
    this.unreadWorks = unreadWorks;
  }

  public ExtHomeInfoResult unreadWorks(ExtWorks unreadWorks) {
    this.unreadWorks = unreadWorks;
    return this;
  }

  /**
   * おすすめ枠
   * @return recommendItems
  **/
  @ApiModelProperty(example = "null", required = true, value = "おすすめ枠")
  public List<ExtHomeInfoItem> getRecommendItems() {
    // Returns the live list, not a copy; adding or removing through it changes this object and
    // therefore its equals and hashCode results.
    return recommendItems;
  }

  public void setRecommendItems(List<ExtHomeInfoItem> recommendItems) {
    // Stores the given list by reference; passing null is accepted, after which
    // addRecommendItemsItem throws NullPointerException.
    this.recommendItems = recommendItems;
  }

  public ExtHomeInfoResult recommendItems(List<ExtHomeInfoItem> recommendItems) {
    this.recommendItems = recommendItems;
    return this;
  }

  public ExtHomeInfoResult addRecommendItemsItem(ExtHomeInfoItem recommendItemsItem) {
    // Appends to whatever list is currently stored, so duplicates are kept and the list must not
    // be null.
    this.recommendItems.add(recommendItemsItem);
    return this;
  }

  /**
   * Get freeReadItems
   * @return freeReadItems
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public ExtWorks getFreeReadItems() {
    return freeReadItems;
  }

  public void setFreeReadItems(ExtWorks freeReadItems) {
    this.freeReadItems = freeReadItems;
  }

  public ExtHomeInfoResult freeReadItems(ExtWorks freeReadItems) {
    this.freeReadItems = freeReadItems;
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

  public ExtHomeInfoResult timelineItems(List<TimelineItem> timelineItems) {
    this.timelineItems = timelineItems;
    return this;
  }

  public ExtHomeInfoResult addTimelineItemsItem(TimelineItem timelineItemsItem) {
    // Like the other add methods, this needs a non-null list; after unparceling a null list it
    // throws NullPointerException.
    this.timelineItems.add(timelineItemsItem);
    return this;
  }

  /**
   * Get endedWorks
   * @return endedWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public ExtWorks getEndedWorks() {
    return endedWorks;
  }

  public void setEndedWorks(ExtWorks endedWorks) {
    this.endedWorks = endedWorks;
  }

  public ExtHomeInfoResult endedWorks(ExtWorks endedWorks) {
    this.endedWorks = endedWorks;
    return this;
  }

  /**
   * 本日の連載作品
   * @return todayWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "本日の連載作品")
  public List<WorkItem> getTodayWorks() {
    return todayWorks;
  }

  public void setTodayWorks(List<WorkItem> todayWorks) {
    this.todayWorks = todayWorks;
  }

  public ExtHomeInfoResult todayWorks(List<WorkItem> todayWorks) {
    this.todayWorks = todayWorks;
    return this;
  }

  public ExtHomeInfoResult addTodayWorksItem(WorkItem todayWorksItem) {
    // Appends to the stored list; if the same list object was also passed to everydayWorks, the
    // item shows up in both fields.
    this.todayWorks.add(todayWorksItem);
    return this;
  }

  /**
   * 毎日更新作品
   * @return everydayWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "毎日更新作品")
  public List<WorkItem> getEverydayWorks() {
    return everydayWorks;
  }

  public void setEverydayWorks(List<WorkItem> everydayWorks) {
    this.everydayWorks = everydayWorks;
  }

  public ExtHomeInfoResult everydayWorks(List<WorkItem> everydayWorks) {
    this.everydayWorks = everydayWorks;
    return this;
  }

  public ExtHomeInfoResult addEverydayWorksItem(WorkItem everydayWorksItem) {
    this.everydayWorks.add(everydayWorksItem);
    return this;
  }

  /**
   * ジャンルごとのランキング
   * @return genreRankings
  **/
  @ApiModelProperty(example = "null", required = true, value = "ジャンルごとのランキング")
  public List<GenreRankingItem> getGenreRankings() {
    return genreRankings;
  }

  public void setGenreRankings(List<GenreRankingItem> genreRankings) {
    this.genreRankings = genreRankings;
  }

  public ExtHomeInfoResult genreRankings(List<GenreRankingItem> genreRankings) {
    this.genreRankings = genreRankings;
    return this;
  }

  public ExtHomeInfoResult addGenreRankingsItem(GenreRankingItem genreRankingsItem) {
    // Returns this so several items can be appended in one chain.
    this.genreRankings.add(genreRankingsItem);
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut: the same object is always equal to itself without comparing fields.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to this class, and null gives false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExtHomeInfoResult extHomeInfoResult = (ExtHomeInfoResult) o;
    // All ten fields must match for true; the && chain stops at the first pair that differs, in
    // declaration order.
    return ObjectHelper.equal(this.latestReadWorkRecommendItem, extHomeInfoResult.latestReadWorkRecommendItem) &&
        ObjectHelper.equal(this.lookaheadAnnouncements, extHomeInfoResult.lookaheadAnnouncements) &&
        ObjectHelper.equal(this.unreadWorks, extHomeInfoResult.unreadWorks) &&
        ObjectHelper.equal(this.recommendItems, extHomeInfoResult.recommendItems) &&
        ObjectHelper.equal(this.freeReadItems, extHomeInfoResult.freeReadItems) &&
        ObjectHelper.equal(this.timelineItems, extHomeInfoResult.timelineItems) &&
        ObjectHelper.equal(this.endedWorks, extHomeInfoResult.endedWorks) &&
        ObjectHelper.equal(this.todayWorks, extHomeInfoResult.todayWorks) &&
        ObjectHelper.equal(this.everydayWorks, extHomeInfoResult.everydayWorks) &&
        ObjectHelper.equal(this.genreRankings, extHomeInfoResult.genreRankings);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal objects hash alike; changing a
    // list after the object is stored in a hash-based collection changes its hash.
    return ObjectHelper.hash(latestReadWorkRecommendItem, lookaheadAnnouncements, unreadWorks, recommendItems, freeReadItems, timelineItems, endedWorks, todayWorks, everydayWorks, genreRankings);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a block such as "class ExtHomeInfoResult {", then one indented "name: value" line per
    // field, then "}".
    sb.append("class ExtHomeInfoResult {\n");
    
    // Each value goes through toIndentedString so the lines of a nested object's own block stay
    // indented under this one.
    sb.append("    latestReadWorkRecommendItem: ").append(toIndentedString(latestReadWorkRecommendItem)).append("\n");
    sb.append("    lookaheadAnnouncements: ").append(toIndentedString(lookaheadAnnouncements)).append("\n");
    sb.append("    unreadWorks: ").append(toIndentedString(unreadWorks)).append("\n");
    sb.append("    recommendItems: ").append(toIndentedString(recommendItems)).append("\n");
    sb.append("    freeReadItems: ").append(toIndentedString(freeReadItems)).append("\n");
    sb.append("    timelineItems: ").append(toIndentedString(timelineItems)).append("\n");
    sb.append("    endedWorks: ").append(toIndentedString(endedWorks)).append("\n");
    sb.append("    todayWorks: ").append(toIndentedString(todayWorks)).append("\n");
    sb.append("    everydayWorks: ").append(toIndentedString(everydayWorks)).append("\n");
    sb.append("    genreRankings: ").append(toIndentedString(genreRankings)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing from toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break, so a nested "class ExtWorks {\n    extWorkItems:
    // []\n}" has its later lines pushed right by four; the first line is left alone because it
    // follows the field label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
      // Zero means the parcel holds no file descriptors.
      return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
       // writeValue tags each value with its type so readValue can rebuild it; this order is the
       // contract with the Parcel constructor, and flags is not used.
       out.writeValue(latestReadWorkRecommendItem);
       out.writeValue(lookaheadAnnouncements);
       out.writeValue(unreadWorks);
       out.writeValue(recommendItems);
       out.writeValue(freeReadItems);
       out.writeValue(timelineItems);
       out.writeValue(endedWorks);
       out.writeValue(todayWorks);
       out.writeValue(everydayWorks);
       out.writeValue(genreRankings);
      }

  /**
   * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<ExtHomeInfoResult> CREATOR
      = new Parcelable.Creator<ExtHomeInfoResult>() {
      @Override
      public ExtHomeInfoResult createFromParcel(Parcel in) {
          // Delegates to the package-private constructor, which reads fields in write order.
          return new ExtHomeInfoResult(in);
      }

      @Override
      public ExtHomeInfoResult[] newArray(int size) {
          // Returns an array of the given size whose slots are all null.
          return new ExtHomeInfoResult[size];
      }
  };

  /**
   * Field initializers run first and are then overwritten, so a null that was written comes back
   * null; reading out of write order would hand a value to the wrong field and fail its cast.
   */
  ExtHomeInfoResult(Parcel in) {
      latestReadWorkRecommendItem = (LatestReadWorkRecommendItem) in.readValue(io.swagger.client.model.LatestReadWorkRecommendItem.class.getClassLoader());
      lookaheadAnnouncements = (ExtWorks) in.readValue(io.swagger.client.model.ExtWorks.class.getClassLoader());
      unreadWorks = (ExtWorks) in.readValue(io.swagger.client.model.ExtWorks.class.getClassLoader());
      // The element type's class loader lets readValue resolve the model classes stored inside the
      // list.
      recommendItems = (List<ExtHomeInfoItem>) in.readValue(io.swagger.client.model.ExtHomeInfoItem.class.getClassLoader());
      freeReadItems = (ExtWorks) in.readValue(io.swagger.client.model.ExtWorks.class.getClassLoader());
      timelineItems = (List<TimelineItem>) in.readValue(io.swagger.client.model.TimelineItem.class.getClassLoader());
      endedWorks = (ExtWorks) in.readValue(io.swagger.client.model.ExtWorks.class.getClassLoader());
      todayWorks = (List<WorkItem>) in.readValue(io.swagger.client.model.WorkItem.class.getClassLoader());
      everydayWorks = (List<WorkItem>) in.readValue(io.swagger.client.model.WorkItem.class.getClassLoader());
      genreRankings = (List<GenreRankingItem>) in.readValue(io.swagger.client.model.GenreRankingItem.class.getClassLoader());
  }
}
