/*
 * Describes one entry in a user's cheer history with nine fields: an integer kind code, the work's
 * title and id, a Joda DateTime of posting, and five further fields for story number, story title,
 * comment text, like count and a liked flag. Gson fills the fields from the SerializedName keys,
 * or code builds an item with the chaining setters. The nine fields appear in the same order in
 * equals, hashCode, toString, writeToParcel and the Parcel constructor. A new field has to be
 * added to all five places, and for the Parcel pair it must sit in the same position in both.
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
 * 個別の応援履歴オブジェクト
 */
@ApiModel(description = "個別の応援履歴オブジェクト")

public class CheerHistoryItem implements Parcelable {
  
  /**
   * Holds the kind code exactly as received; nothing here checks it against the known codes, so an
   * unexpected number is stored, compared and parcelled unchanged.
   */
  @SerializedName("cheerKind")
  private Integer cheerKind = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("workId")
  private Integer workId = null;

  /**
   * Kept as a Joda DateTime, which carries its time zone along with the instant.
   */
  @SerializedName("postedAt")
  private DateTime postedAt = null;

  /**
   * Unlike the first four fields, this field and the ones after it are not marked required in
   * their ApiModelProperty annotations, so null is an expected value for them.
   */
  @SerializedName("storyNumber")
  private Integer storyNumber = null;

  @SerializedName("storyTitle")
  private String storyTitle = null;

  @SerializedName("comment")
  private String comment = null;

  @SerializedName("likeCount")
  private Integer likeCount = null;

  @SerializedName("liked")
  private Boolean liked = null;

  public CheerHistoryItem() {
  }

  /**
   * Each chaining setter in this class assigns the value and returns this, so new
   * CheerHistoryItem().cheerKind(3).workId(10) builds an item in one expression.
   */
  public CheerHistoryItem cheerKind(Integer cheerKind) {
    this.cheerKind = cheerKind;
    return this;
  }

   /**
   * 応援の種類を取得 * 1: 応援 * 2: 大応援 * 3: 応援コメント * 4: 追加応援 
   * @return cheerKind
  **/
  @ApiModelProperty(example = "null", required = true, value = "応援の種類を取得 * 1: 応援 * 2: 大応援 * 3: 応援コメント * 4: 追加応援 ")
  public Integer getCheerKind() {
    return cheerKind;
  }

  public void setCheerKind(Integer cheerKind) {
    this.cheerKind = cheerKind;
  }

  public CheerHistoryItem title(String title) {
    this.title = title;
    return this;
  }

   /**
   * 作品名
   * @return title
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品名")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public CheerHistoryItem workId(Integer workId) {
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

  /**
   * Stores the given DateTime reference as it is; Joda DateTime is immutable, so the stored value
   * cannot change under this object.
   */
  public CheerHistoryItem postedAt(DateTime postedAt) {
    this.postedAt = postedAt;
    return this;
  }

   /**
   * 投稿日時
   * @return postedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "投稿日時")
  public DateTime getPostedAt() {
    return postedAt;
  }

  public void setPostedAt(DateTime postedAt) {
    this.postedAt = postedAt;
  }

  public CheerHistoryItem storyNumber(Integer storyNumber) {
    this.storyNumber = storyNumber;
    return this;
  }

   /**
   * 話数。応援の種類が「応援コメント」の場合に値を格納します。
   * @return storyNumber
  **/
  @ApiModelProperty(example = "null", value = "話数。応援の種類が「応援コメント」の場合に値を格納します。")
  public Integer getStoryNumber() {
    return storyNumber;
  }

  public void setStoryNumber(Integer storyNumber) {
    this.storyNumber = storyNumber;
  }

  public CheerHistoryItem storyTitle(String storyTitle) {
    this.storyTitle = storyTitle;
    return this;
  }

   /**
   * 話タイトル。応援の種類が「応援コメント」の場合に値を格納します。
   * @return storyTitle
  **/
  @ApiModelProperty(example = "null", value = "話タイトル。応援の種類が「応援コメント」の場合に値を格納します。")
  public String getStoryTitle() {
    return storyTitle;
  }

  public void setStoryTitle(String storyTitle) {
    this.storyTitle = storyTitle;
  }

  public CheerHistoryItem comment(String comment) {
    this.comment = comment;
    return this;
  }

   /**
   * 応援コメント。 応援の種類が「応援コメント」の場合に値を格納します。 
   * @return comment
  **/
  @ApiModelProperty(example = "null", value = "応援コメント。 応援の種類が「応援コメント」の場合に値を格納します。 ")
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public CheerHistoryItem likeCount(Integer likeCount) {
    this.likeCount = likeCount;
    return this;
  }

   /**
   * いいね数。 応援の種類が「応援コメント」の場合に値を格納します。 
   * @return likeCount
  **/
  @ApiModelProperty(example = "null", value = "いいね数。 応援の種類が「応援コメント」の場合に値を格納します。 ")
  public Integer getLikeCount() {
    return likeCount;
  }

  public void setLikeCount(Integer likeCount) {
    this.likeCount = likeCount;
  }

  /**
   * Takes a boxed Boolean, so three states exist: true, false, and null when no value was set.
   */
  public CheerHistoryItem liked(Boolean liked) {
    this.liked = liked;
    return this;
  }

   /**
   * いいねを行ったか。 応援の種類が「応援コメント」の場合に値を格納します。 
   * @return liked
  **/
  @ApiModelProperty(example = "null", value = "いいねを行ったか。 応援の種類が「応援コメント」の場合に値を格納します。 ")
  public Boolean getLiked() {
    return liked;
  }

  public void setLiked(Boolean liked) {
    this.liked = liked;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheerHistoryItem cheerHistoryItem = (CheerHistoryItem) o;
    // Compares all nine fields, postedAt included, through ObjectHelper.equal; two items differ as
    // soon as any single field differs.
    return ObjectHelper.equal(this.cheerKind, cheerHistoryItem.cheerKind) &&
        ObjectHelper.equal(this.title, cheerHistoryItem.title) &&
        ObjectHelper.equal(this.workId, cheerHistoryItem.workId) &&
        ObjectHelper.equal(this.postedAt, cheerHistoryItem.postedAt) &&
        ObjectHelper.equal(this.storyNumber, cheerHistoryItem.storyNumber) &&
        ObjectHelper.equal(this.storyTitle, cheerHistoryItem.storyTitle) &&
        ObjectHelper.equal(this.comment, cheerHistoryItem.comment) &&
        ObjectHelper.equal(this.likeCount, cheerHistoryItem.likeCount) &&
        ObjectHelper.equal(this.liked, cheerHistoryItem.liked);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields as equals, so equal items get equal hash codes.
    return ObjectHelper.hash(cheerKind, title, workId, postedAt, storyNumber, storyTitle, comment, likeCount, liked);
  }


  @Override
  public String toString() {
    // Prints every field on its own line; postedAt appears in DateTime's own toString form.
    StringBuilder sb = new StringBuilder();
    sb.append("class CheerHistoryItem {\n");
    
    sb.append("    cheerKind: ").append(toIndentedString(cheerKind)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
    sb.append("    postedAt: ").append(toIndentedString(postedAt)).append("\n");
    sb.append("    storyNumber: ").append(toIndentedString(storyNumber)).append("\n");
    sb.append("    storyTitle: ").append(toIndentedString(storyTitle)).append("\n");
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
    sb.append("    likeCount: ").append(toIndentedString(likeCount)).append("\n");
    sb.append("    liked: ").append(toIndentedString(liked)).append("\n");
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
    // Indents continuation lines by four spaces; a value with no newline, like the single-line
    // numbers and flags here, comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }

// 
// Parcelable contract implementation to support built-in data parcelation mechanism
// of the Android OS: http://developer.android.com/reference/android/os/Parcelable.html
//

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.cheerKind);
    dest.writeValue(this.title);
    dest.writeValue(this.workId);
    // DateTime is not Parcelable, so writeValue stores it through Java serialization, which Joda
    // DateTime supports; the Integer, String and Boolean values use Parcel's own typed encodings.
    dest.writeValue(this.postedAt);
    dest.writeValue(this.storyNumber);
    dest.writeValue(this.storyTitle);
    dest.writeValue(this.comment);
    dest.writeValue(this.likeCount);
    dest.writeValue(this.liked);
  }

  /**
   * Reads the nine values back in exactly the order writeToParcel wrote them; swapping the title
   * and workId reads would push the title string into the Integer cast and throw
   * ClassCastException.
   */
  CheerHistoryItem(Parcel in) {
    this.cheerKind = (Integer) in.readValue(Integer.class.getClassLoader());
    this.title = (String) in.readValue(String.class.getClassLoader());
    this.workId = (Integer) in.readValue(Integer.class.getClassLoader());
    // Restores the serialized DateTime, resolving its class through DateTime's class loader.
    this.postedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    this.storyNumber = (Integer) in.readValue(Integer.class.getClassLoader());
    this.storyTitle = (String) in.readValue(String.class.getClassLoader());
    this.comment = (String) in.readValue(String.class.getClassLoader());
    this.likeCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.liked = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  /**
   * Android looks up this public static CREATOR to rebuild items from a Parcel, and calls newArray
   * to allocate an empty typed array.
   */
  public static final Parcelable.Creator<CheerHistoryItem> CREATOR = new Parcelable.Creator<CheerHistoryItem>() {
    @Override
    public CheerHistoryItem createFromParcel(Parcel source) {
      return new CheerHistoryItem(source);
    }

    @Override
    public CheerHistoryItem[] newArray(int size) {
      return new CheerHistoryItem[size];
    }
  };
}
