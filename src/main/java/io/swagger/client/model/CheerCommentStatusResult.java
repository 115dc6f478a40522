/*
 * Carries a status result made of six nullable fields: work and story ids, a user id string, a
 * canComment flag and two counts. Gson fills these fields from the JSON keys named in the
 * SerializedName annotations. Each field has a chaining setter that returns this, plus a plain
 * getter and setter. equals, hashCode and toString all walk the same six fields. The Parcelable
 * part writes and reads them in one fixed order so that an instance can be passed through an
 * Android Parcel.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 応援コメントステータス取得結果オブジェクト
 */
@ApiModel(description = "応援コメントステータス取得結果オブジェクト")

public class CheerCommentStatusResult implements Parcelable {
  
  /**
   * Every field starts as null rather than a default such as 0 or false, so a key missing from the
   * JSON stays distinct from a real zero or false; callers must check for null before unboxing.
   */
  @SerializedName("workId")
  private Integer workId = null;

  @SerializedName("storyId")
  private Integer storyId = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("canComment")
  private Boolean canComment = null;

  @SerializedName("commentCount")
  private Integer commentCount = null;

  @SerializedName("remainCount")
  private Integer remainCount = null;

  public CheerCommentStatusResult() {
  }

  /**
   * This chaining setter assigns the value and returns this, so new
   * CheerCommentStatusResult().workId(1).storyId(2) builds an object in one expression; setWorkId
   * below does the same without returning anything.
   */
  public CheerCommentStatusResult workId(Integer workId) {
    this.workId = workId;
    return this;
  }

   /**
   * 作品ID
   * @return workId
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品ID")
  public Integer getWorkId() {
    return workId;
  }

  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  public CheerCommentStatusResult storyId(Integer storyId) {
    this.storyId = storyId;
    return this;
  }

   /**
   * 話ID
   * @return storyId
  **/
  @ApiModelProperty(example = "null", required = true, value = "話ID")
  public Integer getStoryId() {
    return storyId;
  }

  public void setStoryId(Integer storyId) {
    this.storyId = storyId;
  }

  public CheerCommentStatusResult userId(String userId) {
    this.userId = userId;
    return this;
  }

   /**
   * ユーザーID
   * @return userId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ユーザーID")
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public CheerCommentStatusResult canComment(Boolean canComment) {
    this.canComment = canComment;
    return this;
  }

   /**
   * 投稿可能フラグ
   * @return canComment
  **/
  @ApiModelProperty(example = "null", required = true, value = "投稿可能フラグ")
  public Boolean getCanComment() {
    return canComment;
  }

  public void setCanComment(Boolean canComment) {
    this.canComment = canComment;
  }

  public CheerCommentStatusResult commentCount(Integer commentCount) {
    this.commentCount = commentCount;
    return this;
  }

   /**
   * コメント回数
   * @return commentCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "コメント回数")
  public Integer getCommentCount() {
    return commentCount;
  }

  public void setCommentCount(Integer commentCount) {
    this.commentCount = commentCount;
  }

  public CheerCommentStatusResult remainCount(Integer remainCount) {
    this.remainCount = remainCount;
    return this;
  }

   /**
   * 残り投稿回数
   * @return remainCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "残り投稿回数")
  public Integer getRemainCount() {
    return remainCount;
  }

  public void setRemainCount(Integer remainCount) {
    this.remainCount = remainCount;
  }


  /**
   * Value equality over all six fields, compared one by one through ObjectHelper.equal; the exact
   * getClass check means an instance of a subclass never equals an instance of this class.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheerCommentStatusResult cheerCommentStatusResult = (CheerCommentStatusResult) o;
    return ObjectHelper.equal(this.workId, cheerCommentStatusResult.workId) &&
        ObjectHelper.equal(this.storyId, cheerCommentStatusResult.storyId) &&
        ObjectHelper.equal(this.userId, cheerCommentStatusResult.userId) &&
        ObjectHelper.equal(this.canComment, cheerCommentStatusResult.canComment) &&
        ObjectHelper.equal(this.commentCount, cheerCommentStatusResult.commentCount) &&
        ObjectHelper.equal(this.remainCount, cheerCommentStatusResult.remainCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects give equal hashes; when a
    // field is added, add it to both lists.
    return ObjectHelper.hash(workId, storyId, userId, canComment, commentCount, remainCount);
  }


  @Override
  public String toString() {
    // Builds a multi-line debug dump with one line per field, each value passed through
    // toIndentedString so that nested multi-line values stay indented.
    StringBuilder sb = new StringBuilder();
    sb.append("class CheerCommentStatusResult {\n");
    
    sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
    sb.append("    storyId: ").append(toIndentedString(storyId)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    canComment: ").append(toIndentedString(canComment)).append("\n");
    sb.append("    commentCount: ").append(toIndentedString(commentCount)).append("\n");
    sb.append("    remainCount: ").append(toIndentedString(remainCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the literal text null instead of failing on a toString call.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline: a value that prints as the two lines a and b comes out
    // as a, a newline, four spaces and b, so continuation lines sit under the field label.
    return o.toString().replace("\n", "\n    ");
  }

// 
// Parcelable contract implementation to support built-in data parcelation mechanism
// of the Android OS: http://developer.android.com/reference/android/os/Parcelable.html
//

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type and also accepts null; this write order must match
    // the read order in the Parcel constructor exactly, or values land in the wrong fields and the
    // casts there fail.
    dest.writeValue(this.workId);
    dest.writeValue(this.storyId);
    dest.writeValue(this.userId);
    dest.writeValue(this.canComment);
    dest.writeValue(this.commentCount);
    dest.writeValue(this.remainCount);
  }

  /**
   * Called by CREATOR; reads the six values back in the order writeToParcel wrote them and casts
   * each one to its field type.
   */
  CheerCommentStatusResult(Parcel in) {
    this.workId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.storyId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.userId = (String) in.readValue(String.class.getClassLoader());
    this.canComment = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.commentCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.remainCount = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * Android looks up this public static CREATOR to rebuild instances from a Parcel; newArray only
   * allocates an empty typed array of the requested size.
   */
  public static final Parcelable.Creator<CheerCommentStatusResult> CREATOR = new Parcelable.Creator<CheerCommentStatusResult>() {
    @Override
    public CheerCommentStatusResult createFromParcel(Parcel source) {
      return new CheerCommentStatusResult(source);
    }

    @Override
    public CheerCommentStatusResult[] newArray(int size) {
      return new CheerCommentStatusResult[size];
    }
  };
}
