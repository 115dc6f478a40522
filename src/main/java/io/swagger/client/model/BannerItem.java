/*
 * Holds one banner entry from the API: an image URL plus a destination given by linkType and the
 * link fields that go with it. Gson fills the fields from JSON by the keys in @SerializedName, and
 * callers read or change them through getters, setters and chaining methods that return this.
 * equals, hashCode, toString and the two Parcel methods each walk the same eight fields.
 * writeToParcel and BannerItem(Parcel) must keep one field order so that an Android Parcel round
 * trip restores every value, nulls included.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 個々のバナー情報
 */
@ApiModel(description = "個々のバナー情報")
public class BannerItem implements Parcelable {
  
  /**
   * Each JSON key is fixed by the annotation string, not by the Java name, so a field can be
   * renamed without changing the JSON mapping as long as the annotation is left as it is.
   */
  @SerializedName("bannerItemId")
  private Integer bannerItemId = null;

  @SerializedName("bannerImageUrl")
  private String bannerImageUrl = null;

  /**
   * The code stored here selects which of the link fields below carry data, but the setters store
   * each field on its own and nothing in this class checks that pairing.
   */
  @SerializedName("linkType")
  private Integer linkType = null;

  @SerializedName("linkWorkId")
  private Integer linkWorkId = null;

  @SerializedName("linkWorkName")
  private String linkWorkName = null;

  @SerializedName("linkArticleId")
  private Integer linkArticleId = null;

  @SerializedName("linkArticleKind")
  private Integer linkArticleKind = null;

  @SerializedName("externalLinkUrl")
  private String externalLinkUrl = null;

  /**
   * Leaves every field null; Gson can build an instance through this constructor and then fill
   * only the keys present in the JSON, so any absent key stays null.
   */
  public BannerItem() {
  }



  /**
   * バナー情報ID
   */
  @ApiModelProperty(example = "null", required = true, value = "バナー情報ID")
  public Integer getBannerItemId() {
    return bannerItemId;
  }
  public void setBannerItemId(Integer bannerItemId) {
    this.bannerItemId = bannerItemId;
  }
 
  /**
   * Fluent form of the setter: it returns this so that calls chain, for example new
   * BannerItem().bannerItemId(3).linkType(1) sets both fields on one object.
   */
  public BannerItem bannerItemId(Integer bannerItemId) {
    this.bannerItemId = bannerItemId;
    return this;
  }

  /**
   * バナー画像URL
   */
  @ApiModelProperty(example = "null", required = true, value = "バナー画像URL")
  public String getBannerImageUrl() {
    return bannerImageUrl;
  }
  public void setBannerImageUrl(String bannerImageUrl) {
    this.bannerImageUrl = bannerImageUrl;
  }
 
  public BannerItem bannerImageUrl(String bannerImageUrl) {
    this.bannerImageUrl = bannerImageUrl;
    return this;
  }

  /**
   * 遷移タイプ  * 1: 作品  * 2: 記事  * 4: チケットストア  * 5: オファーウォール 
   */
  @ApiModelProperty(example = "null", required = true, value = "遷移タイプ * 1: 作品 * 2: 記事 * 4: チケットストア * 5: オファーウォール ")
  public Integer getLinkType() {
    return linkType;
  }
  public void setLinkType(Integer linkType) {
    this.linkType = linkType;
  }
 
  public BannerItem linkType(Integer linkType) {
    this.linkType = linkType;
    return this;
  }

  /**
   * 遷移先の作品ID。 遷移タイプが作品の時だけ値が格納されます。 
   */
  @ApiModelProperty(example = "null", value = "遷移先の作品ID。 遷移タイプが作品の時だけ値が格納されます。 ")
  public Integer getLinkWorkId() {
    return linkWorkId;
  }
  public void setLinkWorkId(Integer linkWorkId) {
    this.linkWorkId = linkWorkId;
  }
 
  public BannerItem linkWorkId(Integer linkWorkId) {
    this.linkWorkId = linkWorkId;
    return this;
  }

  /**
   * 遷移先の作品名。 遷移タイプが作品の時だけ値が格納されます。 
   */
  @ApiModelProperty(example = "null", value = "遷移先の作品名。 遷移タイプが作品の時だけ値が格納されます。 ")
  public String getLinkWorkName() {
    return linkWorkName;
  }
  public void setLinkWorkName(String linkWorkName) {
    this.linkWorkName = linkWorkName;
  }
 
  public BannerItem linkWorkName(String linkWorkName) {
    this.linkWorkName = linkWorkName;
    return this;
  }

  /**
   * 遷移先の記事ID。 遷移タイプが記事の時だけ値が格納されます。 
   */
  @ApiModelProperty(example = "null", value = "遷移先の記事ID。 遷移タイプが記事の時だけ値が格納されます。 ")
  public Integer getLinkArticleId() {
    return linkArticleId;
  }
  public void setLinkArticleId(Integer linkArticleId) {
    this.linkArticleId = linkArticleId;
  }
 
  public BannerItem linkArticleId(Integer linkArticleId) {
    this.linkArticleId = linkArticleId;
    return this;
  }

  /**
   * 遷移先の記事種別。 * 1: 内部記事 * 2: 外部記事 遷移タイプが記事の時だけ値が格納されます。 
   */
  @ApiModelProperty(example = "null", value = "遷移先の記事種別。 * 1: 内部記事 * 2: 外部記事 遷移タイプが記事の時だけ値が格納されます。 ")
  public Integer getLinkArticleKind() {
    return linkArticleKind;
  }
  public void setLinkArticleKind(Integer linkArticleKind) {
    this.linkArticleKind = linkArticleKind;
  }
 
  public BannerItem linkArticleKind(Integer linkArticleKind) {
    this.linkArticleKind = linkArticleKind;
    return this;
  }

  /**
   * 外部記事リンク。 kindが外部記事の時に値が格納される。 遷移タイプが記事の時かつ、記事種別が外部記事の時に値が格納されます。 
   */
  @ApiModelProperty(example = "null", value = "外部記事リンク。 kindが外部記事の時に値が格納される。 遷移タイプが記事の時かつ、記事種別が外部記事の時に値が格納されます。 ")
  public String getExternalLinkUrl() {
    return externalLinkUrl;
  }
  public void setExternalLinkUrl(String externalLinkUrl) {
    this.externalLinkUrl = externalLinkUrl;
  }
 
  public BannerItem externalLinkUrl(String externalLinkUrl) {
    this.externalLinkUrl = externalLinkUrl;
    return this;
  }



  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means an instance of a subclass is never
    // equal to a plain BannerItem, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BannerItem bannerItem = (BannerItem) o;
    // All eight fields take part. A field added to the class must also be added here, to hashCode,
    // to toString and to both Parcel methods, or two items that differ in it would count as equal.
    return ObjectHelper.areEqual(this.bannerItemId, bannerItem.bannerItemId) &&
        ObjectHelper.areEqual(this.bannerImageUrl, bannerItem.bannerImageUrl) &&
        ObjectHelper.areEqual(this.linkType, bannerItem.linkType) &&
        ObjectHelper.areEqual(this.linkWorkId, bannerItem.linkWorkId) &&
        ObjectHelper.areEqual(this.linkWorkName, bannerItem.linkWorkName) &&
        ObjectHelper.areEqual(this.linkArticleId, bannerItem.linkArticleId) &&
        ObjectHelper.areEqual(this.linkArticleKind, bannerItem.linkArticleKind) &&
        ObjectHelper.areEqual(this.externalLinkUrl, bannerItem.externalLinkUrl);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so items that are equal give the same
    // hash.
    return ObjectHelper.hash(bannerItemId, bannerImageUrl, linkType, linkWorkId, linkWorkName, linkArticleId, linkArticleKind, externalLinkUrl);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BannerItem {\n");
    
    sb.append("    bannerItemId: ").append(toIndentedString(bannerItemId)).append("\n");
    sb.append("    bannerImageUrl: ").append(toIndentedString(bannerImageUrl)).append("\n");
    sb.append("    linkType: ").append(toIndentedString(linkType)).append("\n");
    sb.append("    linkWorkId: ").append(toIndentedString(linkWorkId)).append("\n");
    sb.append("    linkWorkName: ").append(toIndentedString(linkWorkName)).append("\n");
    sb.append("    linkArticleId: ").append(toIndentedString(linkArticleId)).append("\n");
    sb.append("    linkArticleKind: ").append(toIndentedString(linkArticleKind)).append("\n");
    sb.append("    externalLinkUrl: ").append(toIndentedString(externalLinkUrl)).append("\n");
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
    // Adds four spaces after every newline so that a multi-line value nests under its field label.
    // For example, "a\nb" becomes "a\n    b". Single-line values such as Integer and String come
    // back unchanged.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Parcel.writeValue tags each value with its type, so a null field is written as a null marker
    // and is read back as null. These eight writes must stay in the same order as the reads in
    // BannerItem(Parcel).
    out.writeValue(bannerItemId);
    out.writeValue(bannerImageUrl);
    out.writeValue(linkType);
    out.writeValue(linkWorkId);
    out.writeValue(linkWorkName);
    out.writeValue(linkArticleId);
    out.writeValue(linkArticleKind);
    out.writeValue(externalLinkUrl);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written into the parcel, so no content flags are reported.
    return 0;
  }

  /**
   * Android rebuilds BannerItem objects and arrays from a Parcel through this field, which is why
   * it has to be public, static and named CREATOR.
   */
  public static final Creator<BannerItem> CREATOR = new Creator<BannerItem>() {
    @Override
    public BannerItem createFromParcel(Parcel in) {
      return new BannerItem(in);
    }

    @Override
    public BannerItem[] newArray(int size) {
      return new BannerItem[size];
    }
  };

  /**
   * Reads the fields in exactly the order that writeToParcel wrote them. If two reads were
   * swapped, a String value would be cast to Integer and a ClassCastException would be thrown.
   */
  BannerItem(Parcel in) {
    bannerItemId = (Integer) in.readValue(Integer.class.getClassLoader());
    bannerImageUrl = (String) in.readValue(String.class.getClassLoader());
    linkType = (Integer) in.readValue(Integer.class.getClassLoader());
    linkWorkId = (Integer) in.readValue(Integer.class.getClassLoader());
    linkWorkName = (String) in.readValue(String.class.getClassLoader());
    linkArticleId = (Integer) in.readValue(Integer.class.getClassLoader());
    linkArticleKind = (Integer) in.readValue(Integer.class.getClassLoader());
    externalLinkUrl = (String) in.readValue(String.class.getClassLoader());
  }
}
