/*
 * Groups push-capable works into ten lists: one for each weekday from sunday to saturday, plus
 * everyday, all and ended. Gson fills the lists from the JSON keys named in SerializedName, and
 * Android can pass the object between components as a Parcelable. Every list starts as an empty
 * ArrayList. The add...Item methods append to the current list, while the setters and same-named
 * fluent methods swap in the caller's list without copying it. equals, hashCode, toString,
 * writeToParcel and the Parcel constructor all cover the same ten fields in the order sunday
 * through saturday, everyday, all, ended, and the two Parcel methods must keep that order exactly.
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
 * Push通知可能な作品の取得結果
 */
@ApiModel(description = "Push通知可能な作品の取得結果 / Result of works that can send push notifications")
public class PushWorkResult implements Parcelable {
  
  @SerializedName("sunday")
  private List<PushWorkItem> sunday = new ArrayList<PushWorkItem>();

  @SerializedName("monday")
  private List<PushWorkItem> monday = new ArrayList<PushWorkItem>();

  @SerializedName("tuesday")
  private List<PushWorkItem> tuesday = new ArrayList<PushWorkItem>();

  @SerializedName("wednesday")
  private List<PushWorkItem> wednesday = new ArrayList<PushWorkItem>();

  @SerializedName("thursday")
  private List<PushWorkItem> thursday = new ArrayList<PushWorkItem>();

  @SerializedName("friday")
  private List<PushWorkItem> friday = new ArrayList<PushWorkItem>();

  @SerializedName("saturday")
  private List<PushWorkItem> saturday = new ArrayList<PushWorkItem>();

  /**
   * everyday, all and ended are separate lists, so the same PushWorkItem can sit in several of
   * them; nothing in this class checks for duplicates across or within lists.
   */
  @SerializedName("everyday")
  private List<PushWorkItem> everyday = new ArrayList<PushWorkItem>();

  @SerializedName("all")
  private List<PushWorkItem> all = new ArrayList<PushWorkItem>();

  @SerializedName("ended")
  private List<PushWorkItem> ended = new ArrayList<PushWorkItem>();

  public PushWorkResult () {
    
  }

  /**
   * Prefixes every line after the first with four spaces so a list's multi-line element output
   * nests under its day label; for example "[a\nb]" becomes "[a\n    b]", and a null list prints
   * as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Appends to whatever list is held now and returns this for chaining; after all(null) or
   * setAll(null) it throws NullPointerException. The other nine add...Item methods follow the same
   * pattern for their own list.
   */
  public PushWorkResult addAllItem(PushWorkItem allItem) {
    this.all.add(allItem);
    return this;
  }

  public PushWorkResult addEndedItem(PushWorkItem endedItem) {
    this.ended.add(endedItem);
    return this;
  }

  public PushWorkResult addEverydayItem(PushWorkItem everydayItem) {
    this.everyday.add(everydayItem);
    return this;
  }

  public PushWorkResult addFridayItem(PushWorkItem fridayItem) {
    this.friday.add(fridayItem);
    return this;
  }

  public PushWorkResult addMondayItem(PushWorkItem mondayItem) {
    this.monday.add(mondayItem);
    return this;
  }

  public PushWorkResult addSaturdayItem(PushWorkItem saturdayItem) {
    this.saturday.add(saturdayItem);
    return this;
  }

  public PushWorkResult addSundayItem(PushWorkItem sundayItem) {
    this.sunday.add(sundayItem);
    return this;
  }

  public PushWorkResult addThursdayItem(PushWorkItem thursdayItem) {
    this.thursday.add(thursdayItem);
    return this;
  }

  public PushWorkResult addTuesdayItem(PushWorkItem tuesdayItem) {
    this.tuesday.add(tuesdayItem);
    return this;
  }

  public PushWorkResult addWednesdayItem(PushWorkItem wednesdayItem) {
    this.wednesday.add(wednesdayItem);
    return this;
  }

  /**
   * The given list becomes the field itself, so items added later through addAllItem also appear
   * in the caller's list; a null argument leaves the field null.
   */
  public PushWorkResult all(List<PushWorkItem> all) {
    this.all = all;
    return this;
  }

  public PushWorkResult ended(List<PushWorkItem> ended) {
    this.ended = ended;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // PushWorkResult.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PushWorkResult pushWorkResult = (PushWorkResult) o;
    // All ten lists must match element by element through List.equals. An empty list and a null
    // list are not equal, so an object after setSunday(null) differs from a fresh one whose sunday
    // is an empty list.
    return Objects.equals(this.sunday, pushWorkResult.sunday) &&
        Objects.equals(this.monday, pushWorkResult.monday) &&
        Objects.equals(this.tuesday, pushWorkResult.tuesday) &&
        Objects.equals(this.wednesday, pushWorkResult.wednesday) &&
        Objects.equals(this.thursday, pushWorkResult.thursday) &&
        Objects.equals(this.friday, pushWorkResult.friday) &&
        Objects.equals(this.saturday, pushWorkResult.saturday) &&
        Objects.equals(this.everyday, pushWorkResult.everyday) &&
        Objects.equals(this.all, pushWorkResult.all) &&
        Objects.equals(this.ended, pushWorkResult.ended);
  }

  public PushWorkResult everyday(List<PushWorkItem> everyday) {
    this.everyday = everyday;
    return this;
  }

  public PushWorkResult friday(List<PushWorkItem> friday) {
    this.friday = friday;
    return this;
  }

  /**
   * 全話開放 / All stories
   * @return all

  **/
  @ApiModelProperty(example = "null", required = true, value = "全話開放 / All stories")
  public List<PushWorkItem> getAll() {
    return all;
  }

  /**
   * 終了作品(イッキ読み) / Ended works
   * @return ended

  **/
  @ApiModelProperty(example = "null", required = true, value = "終了作品(イッキ読み) / Ended works")
  public List<PushWorkItem> getEnded() {
    return ended;
  }

  /**
   * 毎日連載 / Series on every day
   * @return everyday

  **/
  @ApiModelProperty(example = "null", required = true, value = "毎日連載 / Series on every day")
  public List<PushWorkItem> getEveryday() {
    return everyday;
  }

  /**
   * 金曜連載 / Series on Friday
   * @return friday

  **/
  @ApiModelProperty(example = "null", required = true, value = "金曜連載 / Series on Friday")
  public List<PushWorkItem> getFriday() {
    return friday;
  }

  /**
   * 月曜連載 / Series on Monday
   * @return monday

  **/
  @ApiModelProperty(example = "null", required = true, value = "月曜連載 / Series on Monday")
  public List<PushWorkItem> getMonday() {
    return monday;
  }

  /**
   * 土曜連載 / Series on Saturday
   * @return saturday

  **/
  @ApiModelProperty(example = "null", required = true, value = "土曜連載 / Series on Saturday")
  public List<PushWorkItem> getSaturday() {
    return saturday;
  }

  /**
   * 日曜連載 / Series on Sunday
   * @return sunday

  **/
  @ApiModelProperty(example = "null", required = true, value = "日曜連載 / Series on Sunday")
  public List<PushWorkItem> getSunday() {
    return sunday;
  }

  /**
   * 木曜連載 / Series on Thursday
   * @return thursday

  **/
  @ApiModelProperty(example = "null", required = true, value = "木曜連載 / Series on Thursday")
  public List<PushWorkItem> getThursday() {
    return thursday;
  }

  /**
   * 火曜連載 / Series on Tuesday
   * @return tuesday

  **/
  @ApiModelProperty(example = "null", required = true, value = "火曜連載 / Series on Tuesday")
  public List<PushWorkItem> getTuesday() {
    return tuesday;
  }

  /**
   * 水曜連載 / Series on Wednesday
   * @return wednesday

  **/
  @ApiModelProperty(example = "null", required = true, value = "水曜連載 / Series on Wednesday")
  public List<PushWorkItem> getWednesday() {
    return wednesday;
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal results give equal hash codes;
    // changing a list's contents after the object is placed in a HashSet or HashMap changes its
    // hash.
    return Objects.hash(sunday, monday, tuesday, wednesday, thursday, friday, saturday, everyday, all, ended);
  }

  public PushWorkResult monday(List<PushWorkItem> monday) {
    this.monday = monday;
    return this;
  }

  public PushWorkResult saturday(List<PushWorkItem> saturday) {
    this.saturday = saturday;
    return this;
  }

  /**
   * The void setters below do what the fluent methods do, storing the given list without copying,
   * but return nothing and so cannot chain.
   */
  public void setAll(List<PushWorkItem> all) {
    this.all = all;
  }

  public void setEnded(List<PushWorkItem> ended) {
    this.ended = ended;
  }

  public void setEveryday(List<PushWorkItem> everyday) {
    this.everyday = everyday;
  }

  public void setFriday(List<PushWorkItem> friday) {
    this.friday = friday;
  }

  public void setMonday(List<PushWorkItem> monday) {
    this.monday = monday;
  }

  public void setSaturday(List<PushWorkItem> saturday) {
    this.saturday = saturday;
  }

  public void setSunday(List<PushWorkItem> sunday) {
    this.sunday = sunday;
  }

  public void setThursday(List<PushWorkItem> thursday) {
    this.thursday = thursday;
  }

  public void setTuesday(List<PushWorkItem> tuesday) {
    this.tuesday = tuesday;
  }

  public void setWednesday(List<PushWorkItem> wednesday) {
    this.wednesday = wednesday;
  }

  public PushWorkResult sunday(List<PushWorkItem> sunday) {
    this.sunday = sunday;
    return this;
  }

  public PushWorkResult thursday(List<PushWorkItem> thursday) {
    this.thursday = thursday;
    return this;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PushWorkResult {\n");
    
    // Fields print in the same fixed order as they are parcelled, each on its own line indented
    // four spaces inside the braces.
    sb.append("    sunday: ").append(toIndentedString(sunday)).append("\n");
    sb.append("    monday: ").append(toIndentedString(monday)).append("\n");
    sb.append("    tuesday: ").append(toIndentedString(tuesday)).append("\n");
    sb.append("    wednesday: ").append(toIndentedString(wednesday)).append("\n");
    sb.append("    thursday: ").append(toIndentedString(thursday)).append("\n");
    sb.append("    friday: ").append(toIndentedString(friday)).append("\n");
    sb.append("    saturday: ").append(toIndentedString(saturday)).append("\n");
    sb.append("    everyday: ").append(toIndentedString(everyday)).append("\n");
    sb.append("    all: ").append(toIndentedString(all)).append("\n");
    sb.append("    ended: ").append(toIndentedString(ended)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public PushWorkResult tuesday(List<PushWorkItem> tuesday) {
    this.tuesday = tuesday;
    return this;
  }

  public PushWorkResult wednesday(List<PushWorkItem> wednesday) {
    this.wednesday = wednesday;
    return this;
  }



  /**
   * Android looks up this public static CREATOR field to rebuild the object from a Parcel;
   * newArray returns an array whose slots are all null.
   */
  public static final Creator<PushWorkResult> CREATOR = new Creator<PushWorkResult>() {
    @Override
    public PushWorkResult createFromParcel(Parcel in) {
      return new PushWorkResult(in);
    }

    @Override
    public PushWorkResult[] newArray(int size) {
      return new PushWorkResult[size];
    }
  };

  @Override
  public int describeContents() {
    // Zero means the written data holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Ten values are written in a fixed order; a new field has to be added at the same position
    // here and in the Parcel constructor, or every later field reads back into the wrong list.
    out.writeValue(sunday);
    out.writeValue(monday);
    out.writeValue(tuesday);
    out.writeValue(wednesday);
    out.writeValue(thursday);
    out.writeValue(friday);
    out.writeValue(saturday);
    out.writeValue(everyday);
    out.writeValue(all);
    out.writeValue(ended);
  }
    
  PushWorkResult(Parcel in) {
    // Passing PushWorkItem's class loader lets readValue recreate the list elements, which are
    // written as Parcelables inside the list.
    sunday = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
    monday = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
    tuesday = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
    wednesday = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
    thursday = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
    friday = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
    saturday = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
    // The all and ended lists come after everyday, matching their write order; each read consumes
    // exactly one value.
    everyday = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
    all = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
    ended = (List<PushWorkItem>)in.readValue(PushWorkItem.class.getClassLoader());
  }
}
