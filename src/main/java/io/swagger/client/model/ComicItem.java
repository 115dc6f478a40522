/*
 * Describes one comic as the API returns it: an ID, an image URL and a link URL, each mapped from
 * JSON by its @SerializedName key. The three fields drive equals, hashCode, toString and the
 * Parcel round trip in one shared order, and the chained setter-style methods return this for
 * building an item by hand.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * コミック情報
 */
@ApiModel(description = "コミック情報")
public class ComicItem implements Parcelable {
  /**
   * Fields default to null, so a missing JSON key leaves them null; the URLs are plain strings and
   * nothing here checks their form.
   */
  @SerializedName("comicId")
  private Integer comicId = null;

  @SerializedName("comicImageUrl")
  private String comicImageUrl = null;

  @SerializedName("comicLinkUrl")
  private String comicLinkUrl = null;

  public ComicItem() {
  }

  /**
   * Returns this so setters chain, as in new ComicItem().comicId(3).comicImageUrl(u).
   */
  public ComicItem comicId(Integer comicId) {
    this.comicId = comicId;
    return this;
  }

  /**
   * コミックID
   *
   * @return comicId
   **/
  @ApiModelProperty(example = "null", required = true, value = "コミックID")
  public Integer getComicId() {
    return comicId;
  }

  public void setComicId(Integer comicId) {
    this.comicId = comicId;
  }

  public ComicItem comicImageUrl(String comicImageUrl) {
    this.comicImageUrl = comicImageUrl;
    return this;
  }

  /**
   * コミック画像URL
   *
   * @return comicImageUrl
   **/
  @ApiModelProperty(example = "null", required = true, value = "コミック画像URL")
  public String getComicImageUrl() {
    return comicImageUrl;
  }

  public void setComicImageUrl(String comicImageUrl) {
    this.comicImageUrl = comicImageUrl;
  }

  public ComicItem comicLinkUrl(String comicLinkUrl) {
    this.comicLinkUrl = comicLinkUrl;
    return this;
  }

  /**
   * コミックリンクURL
   *
   * @return comicLinkUrl
   **/
  @ApiModelProperty(example = "null", required = true, value = "コミックリンクURL")
  public String getComicLinkUrl() {
    return comicLinkUrl;
  }

  public void setComicLinkUrl(String comicLinkUrl) {
    this.comicLinkUrl = comicLinkUrl;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Because of the getClass check, a subclass instance never equals a ComicItem.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ComicItem comicItem = (ComicItem) o;
    // Equal only when all three fields match pairwise.
    return ObjectHelper.areEqual(comicId, comicItem.comicId) &&
        ObjectHelper.areEqual(comicImageUrl, comicItem.comicImageUrl) &&
        ObjectHelper.areEqual(comicLinkUrl, comicItem.comicLinkUrl);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(comicId, comicImageUrl, comicLinkUrl);
  }


  @Override
  public String toString() {
    return "class ComicItem {\n" +
        "    comicId: " + toIndentedString(comicId) + "\n" +
        "    comicImageUrl: " + toIndentedString(comicImageUrl) + "\n" +
        "    comicLinkUrl: " + toIndentedString(comicLinkUrl) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Null prints as null; other values have each line after the first indented by four spaces.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // Written in the order the Parcel constructor reads; writeValue tags each value with its type
    // and keeps nulls.
    dest.writeValue(comicId);
    dest.writeValue(comicImageUrl);
    dest.writeValue(comicLinkUrl);
  }

  public static final Creator<ComicItem> CREATOR = new Creator<ComicItem>() {
    public ComicItem createFromParcel(Parcel in) {
      return new ComicItem(in);
    }

    public ComicItem[] newArray(int size) {
      return new ComicItem[size];
    }
  };

  /**
   * Must read in writeToParcel's order; reordering either side would silently swap the two URL
   * strings, since both are String and no cast fails.
   */
  ComicItem(Parcel in) {
    comicId = (Integer) in.readValue(Integer.class.getClassLoader());
    comicImageUrl = (String) in.readValue(String.class.getClassLoader());
    comicLinkUrl = (String) in.readValue(String.class.getClassLoader());
  }
}
