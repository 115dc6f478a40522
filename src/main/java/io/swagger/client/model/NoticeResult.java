/*
 * Carries one notice result: a kind code that, per its annotation, separates a plain notice (1)
 * from a minigame (2), an optional nested Notice, and a minigame image URL and id. Gson maps the
 * JSON keys onto the fields. Nothing here makes the minigame fields depend on the kind, so readers
 * must check noticeKind themselves before trusting them. The nested Notice takes part in equals,
 * hashCode, toString and parcelling as a single value.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "告知結果")
public class NoticeResult implements Parcelable {

  @SerializedName("noticeKind")
  private Integer noticeKind = null;

  /**
   * Nested object that may be null when the response omits it, so callers must null-check it
   * before reading its fields.
   */
  @SerializedName("notice")
  private Notice notice = null;

  @SerializedName("minigameImageUrl")
  private String minigameImageUrl = null;

  @SerializedName("minigameId")
  private Integer minigameId = null;

  public NoticeResult() {
  }

  /**
  Get noticeKind
  @return noticeKind
  **/
  @ApiModelProperty(example = "null", required = true, value = "告知種別   * 1: 告知   * 2: ミニゲーム ")
  public Integer getNoticeKind() {
    return noticeKind;
  }

  public void setNoticeKind(Integer noticeKind) {
    this.noticeKind = noticeKind;
  }

  public NoticeResult noticeKind(Integer noticeKind) {
    this.noticeKind = noticeKind;
    return this;
  }

  /**
  Get notice
  @return notice
  **/
  @ApiModelProperty(example = "null", value = "")
  public Notice getNotice() {
    return notice;
  }

  public void setNotice(Notice notice) {
    this.notice = notice;
  }

  public NoticeResult notice(Notice notice) {
    this.notice = notice;
    return this;
  }

  /**
  Get minigameImageUrl
  @return minigameImageUrl
  **/
  @ApiModelProperty(example = "null", value = "ミニゲーム画像URL。noticeKindが2の場合のみ値が入る")
  public String getMinigameImageUrl() {
    return minigameImageUrl;
  }

  public void setMinigameImageUrl(String minigameImageUrl) {
    this.minigameImageUrl = minigameImageUrl;
  }

  public NoticeResult minigameImageUrl(String minigameImageUrl) {
    this.minigameImageUrl = minigameImageUrl;
    return this;
  }

  /**
  Get minigameId
  @return minigameId
  **/
  @ApiModelProperty(example = "null", value = "ミニゲームID。noticeKindが2の場合のみ値が入る")
  public Integer getMinigameId() {
    return minigameId;
  }

  public void setMinigameId(Integer minigameId) {
    this.minigameId = minigameId;
  }

  /**
   * Like the other fluent setters, it stores the value without checking noticeKind, so a result of
   * kind 1 can still be given a minigame id.
   */
  public NoticeResult minigameId(Integer minigameId) {
    this.minigameId = minigameId;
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
    NoticeResult noticeResult = (NoticeResult) o;
    // All four fields must match, the nested notice included, compared as one value through
    // ObjectHelper.equal.
    return ObjectHelper.equal(this.noticeKind, noticeResult.noticeKind) &&
        ObjectHelper.equal(this.notice, noticeResult.notice) &&
        ObjectHelper.equal(this.minigameImageUrl, noticeResult.minigameImageUrl) &&
        ObjectHelper.equal(this.minigameId, noticeResult.minigameId);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals so that equal results produce equal hashes.
    return ObjectHelper.hash(noticeKind, notice, minigameImageUrl, minigameId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NoticeResult {\n");
    
    sb.append("    noticeKind: ").append(toIndentedString(noticeKind)).append("\n");
    // A nested Notice prints its own block with fields at four spaces; toIndentedString shifts
    // every line by four more, so those fields appear at eight spaces and its closing brace at
    // four.
    sb.append("    notice: ").append(toIndentedString(notice)).append("\n");
    sb.append("    minigameImageUrl: ").append(toIndentedString(minigameImageUrl)).append("\n");
    sb.append("    minigameId: ").append(toIndentedString(minigameId)).append("\n");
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
    // Write order is kind, notice, image URL, id; the Parcel constructor must read the same order.
    out.writeValue(this.noticeKind);
    // Notice is Parcelable, so writeValue stores its class name and then calls its writeToParcel;
    // a null notice is written as a null marker instead.
    out.writeValue(this.notice);
    out.writeValue(this.minigameImageUrl);
    out.writeValue(this.minigameId);
  }

  NoticeResult(Parcel in) {
    this.noticeKind = (Integer) in.readValue(Integer.class.getClassLoader());
    // Notice's class loader lets readValue resolve the class name written above and build the
    // object through Notice.CREATOR.
    this.notice = (Notice) in.readValue(Notice.class.getClassLoader());
    this.minigameImageUrl = (String) in.readValue(String.class.getClassLoader());
    this.minigameId = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * Parcel uses this CREATOR to rebuild NoticeResult instances; createFromParcel defers to the
   * package-private constructor, so the read order lives in one place.
   */
  public static final Parcelable.Creator<NoticeResult> CREATOR = new Parcelable.Creator<NoticeResult>() {
    @Override
    public NoticeResult createFromParcel(Parcel source) {
      return new NoticeResult(source);
    }

    @Override
    public NoticeResult[] newArray(int size) {
      return new NoticeResult[size];
    }
  };
}
