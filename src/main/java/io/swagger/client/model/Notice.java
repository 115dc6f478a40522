/*
 * Holds one notice as received in JSON: an id, an image URL, a link type code and the link
 * targets, which are a work id and name or an external URL. Gson fills the fields through the
 * @SerializedName keys, and callers read them with getters or build instances with chained fluent
 * setters. The same six fields drive equals, hashCode, toString and the Parcel round trip. A field
 * added to one of these must be added to all of them, and writeToParcel and the Parcel constructor
 * must keep it in the same position.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "告知")
public class Notice implements Parcelable {

  /**
   * Every field starts null, so a fresh instance, or a key missing from the JSON, reads back as
   * null from its getter rather than as a default number or empty string.
   */
  @SerializedName("noticeId")
  private Integer noticeId = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("linkWorkId")
  private Integer linkWorkId = null;

  @SerializedName("linkWorkName")
  private String linkWorkName = null;

  @SerializedName("linkExternalUrl")
  private String linkExternalUrl = null;

  /**
   * The annotation lists the codes 1, 3, 4 and 5, but nothing in this class checks the value, so
   * any Integer, including null, is stored as given.
   */
  @SerializedName("linkType")
  private Integer linkType = null;

  public Notice() {
  }

  /**
  Get noticeId
  @return noticeId
  **/
  @ApiModelProperty(example = "null", required = true, value = "告知ID")
  public Integer getNoticeId() {
    return noticeId;
  }

  public void setNoticeId(Integer noticeId) {
    this.noticeId = noticeId;
  }

  /**
   * Fluent form of setNoticeId: it assigns the same field and returns this so calls chain, e.g.
   * new Notice().noticeId(1).linkType(3) yields a notice with id 1 and link type 3.
   */
  public Notice noticeId(Integer noticeId) {
    this.noticeId = noticeId;
    return this;
  }

  /**
  Get imageUrl
  @return imageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "告知画像URL")
  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public Notice imageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
  Get linkWorkId
  @return linkWorkId
  **/
  @ApiModelProperty(example = "null", value = "遷移先の作品ID。V241以降はlinkTypeが作品以外であればnullが入る。")
  public Integer getLinkWorkId() {
    return linkWorkId;
  }

  public void setLinkWorkId(Integer linkWorkId) {
    this.linkWorkId = linkWorkId;
  }

  public Notice linkWorkId(Integer linkWorkId) {
    this.linkWorkId = linkWorkId;
    return this;
  }

  /**
  Get linkWorkName
  @return linkWorkName
  **/
  @ApiModelProperty(example = "null", value = "遷移先の作品名。V241以降はlinkTypeが作品以外であればnullが入る。")
  public String getLinkWorkName() {
    return linkWorkName;
  }

  public void setLinkWorkName(String linkWorkName) {
    this.linkWorkName = linkWorkName;
  }

  public Notice linkWorkName(String linkWorkName) {
    this.linkWorkName = linkWorkName;
    return this;
  }

  /**
  Get linkExternalUrl
  @return linkExternalUrl
  **/
  @ApiModelProperty(example = "null", value = "遷移先のURL。遷移タイプが外部URL以外であればnullが入る。")
  public String getLinkExternalUrl() {
    return linkExternalUrl;
  }

  public void setLinkExternalUrl(String linkExternalUrl) {
    this.linkExternalUrl = linkExternalUrl;
  }

  public Notice linkExternalUrl(String linkExternalUrl) {
    this.linkExternalUrl = linkExternalUrl;
    return this;
  }

  /**
  Get linkType
  @return linkType
  **/
  @ApiModelProperty(example = "null", required = true, value = "遷移タイプ * 1: 作品 * 3: 外部URL * 4: チケットストア * 5: オファーウォール ")
  public Integer getLinkType() {
    return linkType;
  }

  public void setLinkType(Integer linkType) {
    this.linkType = linkType;
  }

  public Notice linkType(Integer linkType) {
    this.linkType = linkType;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals a
    // plain Notice, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Notice notice = (Notice) o;
    // Equal only when all six fields match through ObjectHelper.equal, one after another, stopping
    // at the first mismatch.
    return ObjectHelper.equal(this.noticeId, notice.noticeId) &&
        ObjectHelper.equal(this.imageUrl, notice.imageUrl) &&
        ObjectHelper.equal(this.linkWorkId, notice.linkWorkId) &&
        ObjectHelper.equal(this.linkWorkName, notice.linkWorkName) &&
        ObjectHelper.equal(this.linkExternalUrl, notice.linkExternalUrl) &&
        ObjectHelper.equal(this.linkType, notice.linkType);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal notices hash alike; changing one
    // list without the other breaks HashMap and HashSet lookups.
    return ObjectHelper.hash(noticeId, imageUrl, linkWorkId, linkWorkName, linkExternalUrl, linkType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Notice {\n");
    
    sb.append("    noticeId: ").append(toIndentedString(noticeId)).append("\n");
    sb.append("    imageUrl: ").append(toIndentedString(imageUrl)).append("\n");
    sb.append("    linkWorkId: ").append(toIndentedString(linkWorkId)).append("\n");
    sb.append("    linkWorkName: ").append(toIndentedString(linkWorkName)).append("\n");
    sb.append("    linkExternalUrl: ").append(toIndentedString(linkExternalUrl)).append("\n");
    sb.append("    linkType: ").append(toIndentedString(linkType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of failing on toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline so a multi-line value nests under its label: a value
    // with lines "x" and "y" comes back as "x", a newline, four spaces, then "y".
    return o.toString().replace("\n", "\n    ");
  }

  

  @Override
  public int describeContents() {
    // 0 tells Android the parcel holds no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue tags each value with its type and writes null as its own marker, so null fields
    // survive the trip; these six writes must stay in the order the Parcel constructor reads them.
    out.writeValue(this.noticeId);
    out.writeValue(this.imageUrl);
    out.writeValue(this.linkWorkId);
    out.writeValue(this.linkWorkName);
    out.writeValue(this.linkExternalUrl);
    out.writeValue(this.linkType);
  }

  Notice(Parcel in) {
    // Reads in exactly the order writeToParcel wrote; a mismatch would put a value into the wrong
    // field or throw ClassCastException on the cast.
    this.noticeId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.imageUrl = (String) in.readValue(String.class.getClassLoader());
    this.linkWorkId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.linkWorkName = (String) in.readValue(String.class.getClassLoader());
    this.linkExternalUrl = (String) in.readValue(String.class.getClassLoader());
    this.linkType = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * Android looks for this public static field named CREATOR to rebuild a Notice whenever one is
   * read back from a Parcel.
   */
  public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
    @Override
    public Notice createFromParcel(Parcel source) {
      return new Notice(source);
    }

    @Override
    public Notice[] newArray(int size) {
      // Only allocates the array; every slot starts null and is filled by the caller.
      return new Notice[size];
    }
  };
}
