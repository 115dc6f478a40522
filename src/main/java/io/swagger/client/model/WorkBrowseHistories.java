/*
 * Bundles a user ID with two work lists, one of browsed works and one of recommended works, as a
 * Gson-mapped model that is also Parcelable. Both lists are Works objects, so each nests that
 * model's list format inside this one. equals and hashCode cover all three fields, and toString
 * prints them in declaration order. Parcelling writes userId, historyWorks and recommendWorks in
 * that order, and the Parcel constructor must read them in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 作品閲覧履歴リスト
 */
@ApiModel(description = "作品閲覧履歴リスト")
public class WorkBrowseHistories implements Parcelable {
  
  /**
   * 12桁のユーザーID
   */
  @SerializedName("userId")
  private String userId = null;
  /**
   * Stores the ID as given; nothing here checks the twelve-digit form the field comment describes.
   */
  public WorkBrowseHistories userId(String userId) {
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

  @SerializedName("historyWorks")
  private Works historyWorks = null;
  public WorkBrowseHistories historyWorks(Works historyWorks) {
    this.historyWorks = historyWorks;
    return this;
  }

   /**
   * Get historyWorks
   * @return historyWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getHistoryWorks() {
    return historyWorks;
  }

  public void setHistoryWorks(Works historyWorks) {
    this.historyWorks = historyWorks;
  }

  @SerializedName("recommendWorks")
  private Works recommendWorks = null;
  public WorkBrowseHistories recommendWorks(Works recommendWorks) {
    this.recommendWorks = recommendWorks;
    return this;
  }

   /**
   * Get recommendWorks
   * @return recommendWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getRecommendWorks() {
    return recommendWorks;
  }

  public void setRecommendWorks(Works recommendWorks) {
    this.recommendWorks = recommendWorks;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WorkBrowseHistories workBrowseHistories = (WorkBrowseHistories) o;
    // Two instances are equal only when all three fields match, checked left to right and stopping
    // at the first mismatch.
    return ObjectHelper.equal(this.userId, workBrowseHistories.userId) &&
        ObjectHelper.equal(this.historyWorks, workBrowseHistories.historyWorks) &&
        ObjectHelper.equal(this.recommendWorks, workBrowseHistories.recommendWorks);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal instances produce the same hash.
    return ObjectHelper.hash(userId, historyWorks, recommendWorks);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WorkBrowseHistories {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    historyWorks: ").append(toIndentedString(historyWorks)).append("\n");
    sb.append("    recommendWorks: ").append(toIndentedString(recommendWorks)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }


  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
      out.writeValue(this.userId);
      // Works implements Parcelable, so writeValue stores it as a Parcelable and calls its
      // writeToParcel to write the nested list.
      out.writeValue(this.historyWorks);
      out.writeValue(this.recommendWorks);
  }

  public static final Parcelable.Creator<WorkBrowseHistories> CREATOR
          = new Parcelable.Creator<WorkBrowseHistories>() {

      @Override
      public WorkBrowseHistories createFromParcel(Parcel in) {
          return new WorkBrowseHistories(in);
      }

      @Override
      public WorkBrowseHistories[] newArray(int size) {
          return new WorkBrowseHistories[size];
      }
  };

  /**
   * Reads the three values in the order writeToParcel wrote them; swapping two reads would cast a
   * Works into the String slot or the reverse and fail with ClassCastException.
   */
  WorkBrowseHistories(Parcel in) {
      this.userId = (String) in.readValue(String.class.getClassLoader());
      this.historyWorks = (Works) in.readValue(Works.class.getClassLoader());
      // Passing the Works class loader lets readValue find the Works CREATOR when it rebuilds the
      // nested object.
      this.recommendWorks = (Works) in.readValue(Works.class.getClassLoader());
  }

}
