/*
 * Describes one gift granted to a user: the gifted WorkItem, whether it has been received, how
 * many gifts it holds, its distribution end and expiry times, and the time left, split into day,
 * hour, minute and second values. Gson fills the ten fields from JSON by their @SerializedName
 * keys, and Android can pass the object between components through Parcelable. The field docs tie
 * which time fields are set to giftStatus, but the class enforces no such rule and stores whatever
 * it is given. equals, hashCode, toString and both parcel methods walk the same ten fields, and
 * the two parcel methods must keep one shared order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.joda.time.DateTime;

/**
* ギフトオブジェクト
*/
@ApiModel(description = "ギフトオブジェクト")

public class GiftItem   implements Parcelable {
  
  @SerializedName("giftId")
  private Integer giftId = null;

  @SerializedName("workItem")
  private WorkItem workItem = null;

  /**
   * Integer, so a missing status stays null; unboxing it for an int comparison without a null
   * check throws NullPointerException.
   */
  @SerializedName("giftStatus")
  private Integer giftStatus = null;

  @SerializedName("endedAt")
  private DateTime endedAt = null;

  @SerializedName("expiredAt")
  private DateTime expiredAt = null;

  @SerializedName("numberOfGifts")
  private Integer numberOfGifts = null;

  /**
   * expireDays, expireHours, expireMinutes and expireSeconds are stored independently; nothing
   * here derives them from expiredAt or keeps them in step with it, so a caller that changes one
   * must update the others itself.
   */
  @SerializedName("expireDays")
  private Integer expireDays = null;

  @SerializedName("expireHours")
  private Integer expireHours = null;

  @SerializedName("expireMinutes")
  private Integer expireMinutes = null;

  @SerializedName("expireSeconds")
  private Integer expireSeconds = null;

  /**
  * ギフトID
  * @return giftId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ギフトID")
  public Integer getGiftId() {
    return giftId;
  }

  /**
  * Get workItem
  * @return workItem
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public WorkItem getWorkItem() {
    // Returns the nested WorkItem itself, not a copy, so changes made to it show through this
    // GiftItem.
    return workItem;
  }

  /**
  * ステータス 0: ギフト未受取 1: ギフト受取済み 
  * @return giftStatus
  **/
  @ApiModelProperty(example = "null", required = true, value = "ステータス 0: ギフト未受取 1: ギフト受取済み ")
  public Integer getGiftStatus() {
    return giftStatus;
  }

  /**
  * 配布終了日時。ギフト受取済みの場合はnull。
  * @return endedAt
  **/
  @ApiModelProperty(example = "null", value = "配布終了日時。ギフト受取済みの場合はnull。")
  public DateTime getEndedAt() {
    return endedAt;
  }

  /**
  * 有効期限。ギフト未受取の場合はnull。
  * @return expiredAt
  **/
  @ApiModelProperty(example = "null", value = "有効期限。ギフト未受取の場合はnull。")
  public DateTime getExpiredAt() {
    return expiredAt;
  }

  /**
  * ギフト数。受取前の場合は入手できるギフト数。受取後の場合は使用できるギフト数になる。
  * @return numberOfGifts
  **/
  @ApiModelProperty(example = "null", required = true, value = "ギフト数。受取前の場合は入手できるギフト数。受取後の場合は使用できるギフト数になる。")
  public Integer getNumberOfGifts() {
    return numberOfGifts;
  }

  /**
  * 有効期限までの日数。ギフト未受取の場合はnull。
  * @return expireDays
  **/
  @ApiModelProperty(example = "null", value = "有効期限までの日数。ギフト未受取の場合はnull。")
  public Integer getExpireDays() {
    return expireDays;
  }

  /**
  * 有効期限までの時の値。ギフト未受取の場合はnull。
  * @return expireHours
  **/
  @ApiModelProperty(example = "null", value = "有効期限までの時の値。ギフト未受取の場合はnull。")
  public Integer getExpireHours() {
    return expireHours;
  }

  /**
  * 有効期限までの分の値。ギフト未受取の場合はnull。
  * @return expireMinutes
  **/
  @ApiModelProperty(example = "null", value = "有効期限までの分の値。ギフト未受取の場合はnull。")
  public Integer getExpireMinutes() {
    return expireMinutes;
  }

  /**
  * 有効期限までの秒の値。ギフト未受取の場合はnull。
  * @return expireSeconds
  **/
  @ApiModelProperty(example = "null", value = "有効期限までの秒の値。ギフト未受取の場合はnull。")
  public Integer getExpireSeconds() {
    return expireSeconds;
  }
  
  
  /**
   * Assigns giftId and returns this, so a gift can be built in one chain such as new
   * GiftItem().giftId(1).giftStatus(0).numberOfGifts(3); the other fluent methods below work the
   * same way.
   */
  public GiftItem giftId(Integer giftId){
      this.giftId = giftId;
      return this;
  }

  
  public void setGiftId(Integer giftId){
      this.giftId = giftId;
  }
  
    public GiftItem workItem(WorkItem workItem){
      this.workItem = workItem;
      return this;
  }

  
  public void setWorkItem(WorkItem workItem){
      this.workItem = workItem;
  }
  
    public GiftItem giftStatus(Integer giftStatus){
      this.giftStatus = giftStatus;
      return this;
  }

  
  public void setGiftStatus(Integer giftStatus){
      this.giftStatus = giftStatus;
  }
  
    public GiftItem endedAt(DateTime endedAt){
      this.endedAt = endedAt;
      return this;
  }

  
  public void setEndedAt(DateTime endedAt){
      this.endedAt = endedAt;
  }
  
    public GiftItem expiredAt(DateTime expiredAt){
      this.expiredAt = expiredAt;
      return this;
  }

  
  public void setExpiredAt(DateTime expiredAt){
      this.expiredAt = expiredAt;
  }
  
    public GiftItem numberOfGifts(Integer numberOfGifts){
      this.numberOfGifts = numberOfGifts;
      return this;
  }

  
  public void setNumberOfGifts(Integer numberOfGifts){
      this.numberOfGifts = numberOfGifts;
  }
  
    public GiftItem expireDays(Integer expireDays){
      this.expireDays = expireDays;
      return this;
  }

  
  public void setExpireDays(Integer expireDays){
      this.expireDays = expireDays;
  }
  
    public GiftItem expireHours(Integer expireHours){
      this.expireHours = expireHours;
      return this;
  }

  
  public void setExpireHours(Integer expireHours){
      this.expireHours = expireHours;
  }
  
    public GiftItem expireMinutes(Integer expireMinutes){
      this.expireMinutes = expireMinutes;
      return this;
  }

  
  public void setExpireMinutes(Integer expireMinutes){
      this.expireMinutes = expireMinutes;
  }
  
    public GiftItem expireSeconds(Integer expireSeconds){
      this.expireSeconds = expireSeconds;
      return this;
  }

  
  public void setExpireSeconds(Integer expireSeconds){
      this.expireSeconds = expireSeconds;
  }
  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GiftItem giftItem = (GiftItem) o;

    // The result is true only when all ten ObjectHelper.equal checks pass; the checks run in field
    // order and stop at the first one that fails.
    return ObjectHelper.equal(this.giftId, giftItem.giftId) &&
        ObjectHelper.equal(this.workItem, giftItem.workItem) &&
        ObjectHelper.equal(this.giftStatus, giftItem.giftStatus) &&
        ObjectHelper.equal(this.endedAt, giftItem.endedAt) &&
        ObjectHelper.equal(this.expiredAt, giftItem.expiredAt) &&
        ObjectHelper.equal(this.numberOfGifts, giftItem.numberOfGifts) &&
        ObjectHelper.equal(this.expireDays, giftItem.expireDays) &&
        ObjectHelper.equal(this.expireHours, giftItem.expireHours) &&
        ObjectHelper.equal(this.expireMinutes, giftItem.expireMinutes) &&
        ObjectHelper.equal(this.expireSeconds, giftItem.expireSeconds);
  }

  @Override
  public int hashCode() {
    // Built from the same ten fields as equals, so equal gifts hash alike; a field added to one
    // method must go into the other too.
    return ObjectHelper.hash(giftId, workItem, giftStatus, endedAt, expiredAt, numberOfGifts, expireDays, expireHours, expireMinutes, expireSeconds);
  }


  public GiftItem() {
  }

  
  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("class GiftItem {\n");
    
    sb.append("    giftId: ").append(toIndentedString(giftId)).append("\n");
    // The nested WorkItem's toString output goes through toIndentedString, so its lines sit four
    // spaces in under this label.
    sb.append("    workItem: ").append(toIndentedString(workItem)).append("\n");
    sb.append("    giftStatus: ").append(toIndentedString(giftStatus)).append("\n");
    sb.append("    endedAt: ").append(toIndentedString(endedAt)).append("\n");
    sb.append("    expiredAt: ").append(toIndentedString(expiredAt)).append("\n");
    sb.append("    numberOfGifts: ").append(toIndentedString(numberOfGifts)).append("\n");
    sb.append("    expireDays: ").append(toIndentedString(expireDays)).append("\n");
    sb.append("    expireHours: ").append(toIndentedString(expireHours)).append("\n");
    sb.append("    expireMinutes: ").append(toIndentedString(expireMinutes)).append("\n");
    sb.append("    expireSeconds: ").append(toIndentedString(expireSeconds)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field is printed as the literal text null instead of calling toString on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  // Parcelling part
    public static final Parcelable.Creator<GiftItem> CREATOR =
        new Parcelable.Creator<GiftItem>() {
            @Override
            public GiftItem createFromParcel(Parcel in) {
                return new GiftItem(in);
            }

            @Override
            public GiftItem[] newArray(int size) {
                return new GiftItem[size];
            }
        };

    @Override
    public int describeContents() {
        // 0, because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, so null fields read back as null; these
        // ten writes and the ten reads in the Parcel constructor must stay in the same order.
        dest.writeValue(giftId);
        dest.writeValue(workItem);
        dest.writeValue(giftStatus);
        dest.writeValue(endedAt);
        dest.writeValue(expiredAt);
        dest.writeValue(numberOfGifts);
        dest.writeValue(expireDays);
        dest.writeValue(expireHours);
        dest.writeValue(expireMinutes);
        dest.writeValue(expireSeconds);
    }

    /**
     * Used by CREATOR.createFromParcel; each readValue returns the next value that writeToParcel
     * wrote and casts it to the field's type, so reordering either method puts values into the
     * wrong fields or throws ClassCastException.
     */
    GiftItem(Parcel in) {
        this.giftId = (Integer)in.readValue(Integer.class.getClassLoader());
        this.workItem = (WorkItem)in.readValue(WorkItem.class.getClassLoader());
        this.giftStatus = (Integer)in.readValue(Integer.class.getClassLoader());
        // DateTime's class loader is passed so that readValue can resolve the class of the stored
        // object when it rebuilds endedAt and, on the next line, expiredAt.
        this.endedAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
        this.expiredAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
        this.numberOfGifts = (Integer)in.readValue(Integer.class.getClassLoader());
        this.expireDays = (Integer)in.readValue(Integer.class.getClassLoader());
        this.expireHours = (Integer)in.readValue(Integer.class.getClassLoader());
        this.expireMinutes = (Integer)in.readValue(Integer.class.getClassLoader());
        this.expireSeconds = (Integer)in.readValue(Integer.class.getClassLoader());
    }
}
