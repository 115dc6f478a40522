/*
 * Holds a schedule result made of two lists, scheduleWorkItems and advanceAnnouncementWorkItems.
 * Gson fills them from the JSON keys named in SerializedName, and Android can pass the object
 * between components as a Parcelable. Both lists start as empty ArrayLists, so the add...Item
 * methods work on a fresh object until a setter or fluent method puts another list, possibly null,
 * in place. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * scheduleWorkItems first, because Parcel values are read back by position.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 公開作品スケジュール結果
 */
@ApiModel(description = "公開作品スケジュール結果")
public class PublicScheduleResult implements Parcelable {
  
  @SerializedName("scheduleWorkItems")
  private List<ScheduleWorkItem> scheduleWorkItems = new ArrayList<ScheduleWorkItem>();

  @SerializedName("advanceAnnouncementWorkItems")
  private List<AdvanceAnnouncementWorkItem> advanceAnnouncementWorkItems = new ArrayList<AdvanceAnnouncementWorkItem>();

  public PublicScheduleResult () {
    
  }

  /**
   * Indents every line after the first by four spaces so a nested object's multi-line toString
   * lines up under its field label; for example "a\nb" becomes "a\n    b", and null becomes the
   * text "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Appends to whatever list is currently held and returns this so calls can chain; if that list
   * was replaced with null, this throws NullPointerException.
   */
  public PublicScheduleResult addAdvanceAnnouncementWorkItemsItem(AdvanceAnnouncementWorkItem advanceAnnouncementWorkItemsItem) {
    this.advanceAnnouncementWorkItems.add(advanceAnnouncementWorkItemsItem);
    return this;
  }

  public PublicScheduleResult addScheduleWorkItemsItem(ScheduleWorkItem scheduleWorkItemsItem) {
    this.scheduleWorkItems.add(scheduleWorkItemsItem);
    return this;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show in this object
   * and the reverse.
   */
  public PublicScheduleResult advanceAnnouncementWorkItems(List<AdvanceAnnouncementWorkItem> advanceAnnouncementWorkItems) {
    this.advanceAnnouncementWorkItems = advanceAnnouncementWorkItems;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PublicScheduleResult publicScheduleResult = (PublicScheduleResult) o;
    return Objects.equals(this.scheduleWorkItems, publicScheduleResult.scheduleWorkItems) &&
        Objects.equals(this.advanceAnnouncementWorkItems, publicScheduleResult.advanceAnnouncementWorkItems);
  }

  /**
   * 速報スケジュール情報リスト
   * @return advanceAnnouncementWorkItems

  **/
  @ApiModelProperty(example = "null", value = "速報スケジュール情報リスト / Advance announcement information list")
  public List<AdvanceAnnouncementWorkItem> getAdvanceAnnouncementWorkItems() {
    return advanceAnnouncementWorkItems;
  }

  /**
   * 公開作品スケジュール情報リスト
   * @return scheduleWorkItems

  **/
  @ApiModelProperty(example = "null", required = true, value = "公開作品スケジュール情報リスト")
  public List<ScheduleWorkItem> getScheduleWorkItems() {
    return scheduleWorkItems;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects give equal hash codes.
    return Objects.hash(scheduleWorkItems, advanceAnnouncementWorkItems);
  }

  public PublicScheduleResult scheduleWorkItems(List<ScheduleWorkItem> scheduleWorkItems) {
    this.scheduleWorkItems = scheduleWorkItems;
    return this;
  }

  public void setAdvanceAnnouncementWorkItems(List<AdvanceAnnouncementWorkItem> advanceAnnouncementWorkItems) {
    this.advanceAnnouncementWorkItems = advanceAnnouncementWorkItems;
  }

  public void setScheduleWorkItems(List<ScheduleWorkItem> scheduleWorkItems) {
    this.scheduleWorkItems = scheduleWorkItems;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublicScheduleResult {\n");
    
    sb.append("    scheduleWorkItems: ").append(toIndentedString(scheduleWorkItems)).append("\n");
    sb.append("    advanceAnnouncementWorkItems: ").append(toIndentedString(advanceAnnouncementWorkItems)).append("\n");
    sb.append("}");
    return sb.toString();
  }



  /**
   * Android looks up this public static CREATOR field to rebuild the object from a Parcel;
   * newArray returns an array whose slots are all null.
   */
  public static final Creator<PublicScheduleResult> CREATOR = new Creator<PublicScheduleResult>() {
    @Override
    public PublicScheduleResult createFromParcel(Parcel in) {
      return new PublicScheduleResult(in);
    }

    @Override
    public PublicScheduleResult[] newArray(int size) {
      return new PublicScheduleResult[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue tags each value with its type, so a null list is written and read back as null.
    out.writeValue(scheduleWorkItems);
    out.writeValue(advanceAnnouncementWorkItems);
  }
    
  PublicScheduleResult(Parcel in) {
    // Reads in the order writeToParcel wrote; the class loader passed is used to load the classes
    // of elements found in the list.
    scheduleWorkItems = (List<ScheduleWorkItem>)in.readValue(ScheduleWorkItem.class.getClassLoader());
    advanceAnnouncementWorkItems = (List<AdvanceAnnouncementWorkItem>)in.readValue(AdvanceAnnouncementWorkItem.class.getClassLoader());
  }
}
