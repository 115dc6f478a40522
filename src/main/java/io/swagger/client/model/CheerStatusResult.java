/*
 * Holds the API's cheer status for one user and one work: the work ID, the user ID, whether the
 * user has ever cheered and the seconds left for a free cheer. Gson fills it from JSON by the
 * @SerializedName keys, or callers chain the setter-style methods that return this. The four
 * fields, in one shared order, feed equals, hashCode, toString and the Parcel round trip, so a new
 * field must be added to each.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 応援ステータス取得結果オブジェクト
 */
@ApiModel(description = "応援ステータス取得結果オブジェクト")
public class CheerStatusResult implements Parcelable {
  /**
   * All fields start null and stay null when their JSON key is absent, despite being marked
   * required; unboxing cheered or remainingTimeSeconds without a null check throws
   * NullPointerException.
   */
  @SerializedName("workId")
  private Integer workId = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("cheered")
  private Boolean cheered = null;

  @SerializedName("remainingTimeSeconds")
  private Long remainingTimeSeconds = null;

  public CheerStatusResult() {
  }

  /**
   * Returns this so calls chain, as in new CheerStatusResult().workId(7).cheered(true).
   */
  public CheerStatusResult workId(Integer workId) {
    this.workId = workId;
    return this;
  }

  /**
   * 作品ID
   *
   * @return workId
   **/
  @ApiModelProperty(example = "null", required = true, value = "作品ID")
  public Integer getWorkId() {
    return workId;
  }

  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  public CheerStatusResult userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * ユーザーID
   *
   * @return userId
   **/
  @ApiModelProperty(example = "null", required = true, value = "ユーザーID")
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public CheerStatusResult cheered(Boolean cheered) {
    this.cheered = cheered;
    return this;
  }

  /**
   * 応援済状態。一度でも応援を行えばtrueになります。
   *
   * @return cheered
   **/
  @ApiModelProperty(example = "null", required = true, value = "応援済状態。一度でも応援を行えばtrueになります。")
  public Boolean getCheered() {
    return cheered;
  }

  public void setCheered(Boolean cheered) {
    this.cheered = cheered;
  }

  public CheerStatusResult remainingTimeSeconds(Long remainingTimeSeconds) {
    this.remainingTimeSeconds = remainingTimeSeconds;
    return this;
  }

  /**
   * 無料応援が可能な残り秒数
   *
   * @return remainingTimeSeconds
   **/
  @ApiModelProperty(example = "null", required = true, value = "無料応援が可能な残り秒数")
  public Long getRemainingTimeSeconds() {
    return remainingTimeSeconds;
  }

  public void setRemainingTimeSeconds(Long remainingTimeSeconds) {
    this.remainingTimeSeconds = remainingTimeSeconds;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof keeps subclass instances unequal to this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheerStatusResult cheerStatusResult = (CheerStatusResult) o;
    // Equal only when all four fields match pairwise through ObjectHelper.areEqual.
    return ObjectHelper.areEqual(workId, cheerStatusResult.workId) &&
        ObjectHelper.areEqual(userId, cheerStatusResult.userId) &&
        ObjectHelper.areEqual(cheered, cheerStatusResult.cheered) &&
        ObjectHelper.areEqual(remainingTimeSeconds, cheerStatusResult.remainingTimeSeconds);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal objects hash alike.
    return ObjectHelper.hash(workId, userId, cheered, remainingTimeSeconds);
  }


  @Override
  public String toString() {
    return "class CheerStatusResult {\n" +
        "    workId: " + toIndentedString(workId) + "\n" +
        "    userId: " + toIndentedString(userId) + "\n" +
        "    cheered: " + toIndentedString(cheered) + "\n" +
        "    remainingTimeSeconds: " + toIndentedString(remainingTimeSeconds) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents lines after the first by four spaces: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // writeValue tags each value with its type and accepts null; the constructor below must read
    // in this same order.
    dest.writeValue(workId);
    dest.writeValue(userId);
    dest.writeValue(cheered);
    dest.writeValue(remainingTimeSeconds);
  }

  /**
   * Android requires this public static CREATOR to rebuild instances from a Parcel.
   */
  public static final Creator<CheerStatusResult> CREATOR = new Creator<CheerStatusResult>() {
    public CheerStatusResult createFromParcel(Parcel in) {
      return new CheerStatusResult(in);
    }

    public CheerStatusResult[] newArray(int size) {
      return new CheerStatusResult[size];
    }
  };

  /**
   * Reads the four values in writeToParcel order; a mismatch would assign values to the wrong
   * fields or fail a cast.
   */
  CheerStatusResult(Parcel in) {
    workId = (Integer) in.readValue(Integer.class.getClassLoader());
    userId = (String) in.readValue(String.class.getClassLoader());
    cheered = (Boolean) in.readValue(Boolean.class.getClassLoader());
    remainingTimeSeconds = (Long) in.readValue(Long.class.getClassLoader());
  }
}
