/*
 * Holds one genre entry from the API, made up of an id, a name, an optional icon image URL and an
 * update time, filled by Gson through the serialized names or built with setters and chained
 * fluent methods. equals, hashCode and toString cover all four fields, and writeToParcel and the
 * Parcel constructor behind CREATOR write and read them in one shared order.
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
 * システムで管理しているジャンル情報
 */
@ApiModel(description = "システムで管理しているジャンル情報")
public class SystemGenreItem implements Parcelable {
  
  /**
   * All four fields start as null and stay null when their JSON keys are absent.
   */
  @SerializedName("genreId")
  private Integer genreId = null;

  @SerializedName("genreName")
  private String genreName = null;

  /**
   * ジャンルアイコン画像のURL
   */
  @SerializedName("genreIconImageUrl")
  private String genreIconImageUrl = null;

  @SerializedName("updatedAt")
  private DateTime updatedAt = null;

  public SystemGenreItem() {
  }

  /**
   * ジャンルID
   * @return genreId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ジャンルID")
  public Integer getGenreId() {
    return genreId;
  }

  public void setGenreId(Integer genreId) {
    this.genreId = genreId;
  }

  /**
   * Fluent setter: assigns and returns this, so new SystemGenreItem().genreId(3).genreName("x")
   * builds the item in one expression.
   */
  public SystemGenreItem genreId(Integer genreId) {
    this.genreId = genreId;
    return this;
  }

  /**
   * ジャンル名
   * @return genreName
  **/
  @ApiModelProperty(example = "null", required = true, value = "ジャンル名")
  public String getGenreName() {
    return genreName;
  }

  public void setGenreName(String genreName) {
    this.genreName = genreName;
  }

  public SystemGenreItem genreName(String genreName) {
    this.genreName = genreName;
    return this;
  }

  /**
   * ジャンルアイコン画像のURL
   * @return genreIconImageUrl
  **/
  @ApiModelProperty(example = "null", value = "ジャンルアイコン画像のURL")
  public String getGenreIconImageUrl() {
    // Its ApiModelProperty is not marked required, so callers should expect null here.
    return genreIconImageUrl;
  }

  public void setGenreIconImageUrl(String genreIconImageUrl) {
    this.genreIconImageUrl = genreIconImageUrl;
  }

  public SystemGenreItem genreIconImageUrl(String genreIconImageUrl) {
    this.genreIconImageUrl = genreIconImageUrl;
    return this;
  }

  /**
   * 更新日時
   * @return updatedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "更新日時")
  public DateTime getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
  }

  public SystemGenreItem updatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }




  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so a subclass instance never equals a SystemGenreItem.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SystemGenreItem systemGenreItem = (SystemGenreItem) o;
    return ObjectHelper.equal(this.genreId, systemGenreItem.genreId) &&
        ObjectHelper.equal(this.genreName, systemGenreItem.genreName) &&
        ObjectHelper.equal(this.genreIconImageUrl, systemGenreItem.genreIconImageUrl) &&
        ObjectHelper.equal(this.updatedAt, systemGenreItem.updatedAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, which keeps equal items hashing alike.
    return ObjectHelper.hash(genreId, genreName, genreIconImageUrl, updatedAt);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SystemGenreItem {\n");
    
    sb.append("    genreId: ").append(toIndentedString(genreId)).append("\n");
    sb.append("    genreName: ").append(toIndentedString(genreName)).append("\n");
    sb.append("    genreIconImageUrl: ").append(toIndentedString(genreIconImageUrl)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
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
    // Indents continuation lines by four spaces so nested values line up inside the dump.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The write order must stay identical to the read order in the Parcel constructor; updatedAt
    // goes through writeValue's Serializable fallback.
    out.writeValue(genreId);
    out.writeValue(genreName);
    out.writeValue(genreIconImageUrl);
    out.writeValue(updatedAt);
  }

  public static final Creator<SystemGenreItem> CREATOR = new Creator<SystemGenreItem>() {
    @Override
    public SystemGenreItem createFromParcel(Parcel in) {
      return new SystemGenreItem(in);
    }

    @Override
    public SystemGenreItem[] newArray(int size) {
      return new SystemGenreItem[size];
    }
  };

  /**
   * Package-private and called by CREATOR. It reads back the four values in the order they were
   * written, and each cast expects the type written at that position.
   */
  SystemGenreItem(Parcel in) {
    genreId = (Integer) in.readValue(Integer.class.getClassLoader());
    genreName = (String) in.readValue(String.class.getClassLoader());
    genreIconImageUrl = (String) in.readValue(String.class.getClassLoader());
    updatedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
  }
}
