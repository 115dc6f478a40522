/*
 * Represents one featured new-series entry: an ID, a banner image URL, the work it promotes and
 * that work's first story. It is a mutable bean that Gson fills from same-named JSON keys and
 * Android parcels between components. The nested WorkItem and StoryItem take part in equality,
 * hashing, toString and parceling through their own implementations. Fields are set by chained
 * fluent calls, plain setters, Gson or the Parcel constructor. writeToParcel and that constructor
 * must list the four fields in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * ほっと新連載情報
 **/
@ApiModel(description = "ほっと新連載情報")

public class HotInfoItem implements Parcelable {

  /**
   * A boxed Integer, so an ID missing from the JSON stays null instead of becoming zero.
   */
  @SerializedName("hotInfoId")
  private Integer hotInfoId = null;
  @SerializedName("hotInfoImageUrl")
  private String hotInfoImageUrl = null;
  @SerializedName("workItem")
  private WorkItem workItem = null;
  /**
   * Stored independently of workItem; nothing here ties this story to that work.
   */
  @SerializedName("firstStoryItem")
  private StoryItem firstStoryItem = null;

  /**
   * ほっと新連載情報ID
   **/
  public HotInfoItem hotInfoId(Integer hotInfoId) {
    this.hotInfoId = hotInfoId;
    return this;
  }

  
  /**
   * required = true only documents the API contract; the getter returns null until something
   * assigns the field.
   */
  @ApiModelProperty(example = "null", required = true, value = "ほっと新連載情報ID")
  public Integer getHotInfoId() {
    return hotInfoId;
  }
  public void setHotInfoId(Integer hotInfoId) {
    this.hotInfoId = hotInfoId;
  }

  /**
   * ほっと新連載情報画像
   **/
  public HotInfoItem hotInfoImageUrl(String hotInfoImageUrl) {
    this.hotInfoImageUrl = hotInfoImageUrl;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "ほっと新連載情報画像")
  public String getHotInfoImageUrl() {
    return hotInfoImageUrl;
  }
  public void setHotInfoImageUrl(String hotInfoImageUrl) {
    this.hotInfoImageUrl = hotInfoImageUrl;
  }

  public HotInfoItem workItem(WorkItem workItem) {
    this.workItem = workItem;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "")
  public WorkItem getWorkItem() {
    return workItem;
  }
  public void setWorkItem(WorkItem workItem) {
    this.workItem = workItem;
  }

  public HotInfoItem firstStoryItem(StoryItem firstStoryItem) {
    this.firstStoryItem = firstStoryItem;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "")
  public StoryItem getFirstStoryItem() {
    return firstStoryItem;
  }
  public void setFirstStoryItem(StoryItem firstStoryItem) {
    this.firstStoryItem = firstStoryItem;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HotInfoItem hotInfoItem = (HotInfoItem) o;
    // The && chain short-circuits in declaration order, so the cheap ID and URL comparisons run
    // before the nested objects are compared.
    return ObjectHelper.equal(this.hotInfoId, hotInfoItem.hotInfoId) &&
        ObjectHelper.equal(this.hotInfoImageUrl, hotInfoItem.hotInfoImageUrl) &&
        ObjectHelper.equal(this.workItem, hotInfoItem.workItem) &&
        ObjectHelper.equal(this.firstStoryItem, hotInfoItem.firstStoryItem);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(hotInfoId, hotInfoImageUrl, workItem, firstStoryItem);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class HotInfoItem {\n");
    
    sb.append("    hotInfoId: ").append(toIndentedString(hotInfoId)).append("\n");
    sb.append("    hotInfoImageUrl: ").append(toIndentedString(hotInfoImageUrl)).append("\n");
    // The nested work's multi-line text is re-indented so it nests visibly under this field's
    // name.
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
    // Every newline gets four spaces after it, for example "a\nb" becomes "a\n    b", while the
    // first line keeps the indent of its label.
    return o.toString().replace("\n", "\n    ");
  }

  
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(hotInfoId);
    out.writeValue(hotInfoImageUrl);
    // The nested objects go through writeValue and are rebuilt in the constructor with the
    // WorkItem and StoryItem class loaders, reading in this same order.
    out.writeValue(workItem);
    out.writeValue(firstStoryItem);
  }

  public static final Parcelable.Creator<HotInfoItem> CREATOR
      = new Parcelable.Creator<HotInfoItem>() {
      public HotInfoItem createFromParcel(Parcel in) {
          return new HotInfoItem(in);
      }

      // Only allocates an array of nulls for the framework to fill.
      public HotInfoItem[] newArray(int size) {
          return new HotInfoItem[size];
      }
  };

  HotInfoItem(Parcel in) {
    hotInfoId = (Integer) in.readValue(Integer.class.getClassLoader());
    hotInfoImageUrl = (String) in.readValue(String.class.getClassLoader());
    workItem = (WorkItem) in.readValue(WorkItem.class.getClassLoader());
    firstStoryItem = (StoryItem) in.readValue(StoryItem.class.getClassLoader());
  }

  public HotInfoItem() {
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

}
