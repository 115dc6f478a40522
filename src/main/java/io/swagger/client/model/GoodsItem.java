/*
 * Holds one goods entry (an ID, an image URL and a link URL) as a mutable bean. Gson fills it from
 * JSON keys of the same names, and Android can pass it between components as a Parcelable. Values
 * arrive through chained fluent methods, plain setters, Gson or the Parcel constructor.
 * writeToParcel and that constructor must handle the three fields in the same order. equals,
 * hashCode and toString all cover exactly these three fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * グッズ情報
 **/
@ApiModel(description = "グッズ情報")

public class GoodsItem implements Parcelable {

  /**
   * A boxed Integer, so an absent ID stays null instead of becoming zero; the required flag on the
   * getter is only API documentation, and nothing here enforces it.
   */
  @SerializedName("goodsId")
  private Integer goodsId = null;
  @SerializedName("goodsImageUrl")
  private String goodsImageUrl = null;
  @SerializedName("goodsLinkUrl")
  private String goodsLinkUrl = null;

  /**
   * グッズID
   **/
  public GoodsItem goodsId(Integer goodsId) {
    // Assigns and returns this so calls chain, for example new
    // GoodsItem().goodsId(5).goodsLinkUrl(url) sets two fields in one expression.
    this.goodsId = goodsId;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "グッズID")
  public Integer getGoodsId() {
    return goodsId;
  }
  public void setGoodsId(Integer goodsId) {
    this.goodsId = goodsId;
  }

  /**
   * グッズ画像URL
   **/
  public GoodsItem goodsImageUrl(String goodsImageUrl) {
    this.goodsImageUrl = goodsImageUrl;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "グッズ画像URL")
  public String getGoodsImageUrl() {
    return goodsImageUrl;
  }
  public void setGoodsImageUrl(String goodsImageUrl) {
    this.goodsImageUrl = goodsImageUrl;
  }

  /**
   * グッズリンクURL
   **/
  public GoodsItem goodsLinkUrl(String goodsLinkUrl) {
    this.goodsLinkUrl = goodsLinkUrl;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "グッズリンクURL")
  public String getGoodsLinkUrl() {
    return goodsLinkUrl;
  }
  public void setGoodsLinkUrl(String goodsLinkUrl) {
    this.goodsLinkUrl = goodsLinkUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals a
    // plain GoodsItem, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GoodsItem goodsItem = (GoodsItem) o;
    return ObjectHelper.equal(this.goodsId, goodsItem.goodsId) &&
        ObjectHelper.equal(this.goodsImageUrl, goodsItem.goodsImageUrl) &&
        ObjectHelper.equal(this.goodsLinkUrl, goodsItem.goodsLinkUrl);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so two equal items always give the same
    // hash code.
    return ObjectHelper.hash(goodsId, goodsImageUrl, goodsLinkUrl);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class GoodsItem {\n");
    
    sb.append("    goodsId: ").append(toIndentedString(goodsId)).append("\n");
    sb.append("    goodsImageUrl: ").append(toIndentedString(goodsImageUrl)).append("\n");
    sb.append("    goodsLinkUrl: ").append(toIndentedString(goodsLinkUrl)).append("\n");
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
    // Indents every line after the first by four more spaces so a multi-line value sits under its
    // field name; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Fields are written in a fixed order that the Parcel constructor reads back one by one, so
    // adding, removing or reordering a field must change both places together.
    out.writeValue(goodsId);
    out.writeValue(goodsImageUrl);
    out.writeValue(goodsLinkUrl);
  }

  public static final Parcelable.Creator<GoodsItem> CREATOR
      = new Parcelable.Creator<GoodsItem>() {
      public GoodsItem createFromParcel(Parcel in) {
          return new GoodsItem(in);
      }

      public GoodsItem[] newArray(int size) {
          return new GoodsItem[size];
      }
  };

  GoodsItem(Parcel in) {
    goodsId = (Integer) in.readValue(Integer.class.getClassLoader());
    goodsImageUrl = (String) in.readValue(String.class.getClassLoader());
    goodsLinkUrl = (String) in.readValue(String.class.getClassLoader());
  }

  public GoodsItem() {
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

}
