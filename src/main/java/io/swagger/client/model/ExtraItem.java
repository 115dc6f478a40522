/*
 * Holds one item's fields as a Gson-mapped model that can also be passed between Android
 * components as a Parcelable. Values come in three ways: from the JSON keys named by each
 * SerializedName, through plain setters, or through fluent setters that return this so calls can
 * be chained. writeToParcel and the package-private Parcel constructor share one fixed field
 * order. CREATOR hands that constructor to the platform when an instance is rebuilt. equals,
 * hashCode and toString all cover the same eight fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * とっておきオブジェクト
 */
@ApiModel(description = "とっておきオブジェクト")

 public class ExtraItem  implements Parcelable  {
  
 /**
  * Each scalar field starts null, so an absent JSON key or an unset property reads back as null
  * rather than a default number, text or flag.
  */
 @SerializedName("storyId")
  private Integer storyId = null;

 @SerializedName("title")
  private String title = null;

 @SerializedName("extraBannerImageUrl")
  private String extraBannerImageUrl = null;

 @SerializedName("numberOfImages")
  private Integer numberOfImages = null;

 @SerializedName("extraStartedAt")
  private DateTime extraStartedAt = null;

 @SerializedName("extraEndedAt")
  private DateTime extraEndedAt = null;

 @SerializedName("isLock")
  private Boolean isLock = null;

 /**
  * Unlike the other fields, this list starts empty, so addExtraImageUrlsItem works on a fresh
  * instance without a prior setter call.
  */
 @SerializedName("extraImageUrls")
  private List<String> extraImageUrls = new ArrayList<String>();

  public ExtraItem() {
  }

  /**
   * 関連する話ID
   * @return storyId
  **/
  @ApiModelProperty(example = "null", required = true, value = "関連する話ID")
  public Integer getStoryId() {
    return storyId;
  }

  public void setStoryId(Integer storyId) {
    this.storyId = storyId;
  }

  public ExtraItem storyId(Integer storyId) {
    this.storyId = storyId;
    return this;
  }

  /**
   * とっておきタイトル
   * @return title
  **/
  @ApiModelProperty(example = "null", required = true, value = "とっておきタイトル")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ExtraItem title(String title) {
    this.title = title;
    return this;
  }

  /**
   * とっておきバナー画像URL
   * @return extraBannerImageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "とっておきバナー画像URL")
  public String getExtraBannerImageUrl() {
    return extraBannerImageUrl;
  }

  public void setExtraBannerImageUrl(String extraBannerImageUrl) {
    this.extraBannerImageUrl = extraBannerImageUrl;
  }

  public ExtraItem extraBannerImageUrl(String extraBannerImageUrl) {
    this.extraBannerImageUrl = extraBannerImageUrl;
    return this;
  }

  /**
   * とっておき画像数
   * @return numberOfImages
  **/
  @ApiModelProperty(example = "null", required = true, value = "とっておき画像数")
  public Integer getNumberOfImages() {
    return numberOfImages;
  }

  public void setNumberOfImages(Integer numberOfImages) {
    this.numberOfImages = numberOfImages;
  }

  public ExtraItem numberOfImages(Integer numberOfImages) {
    this.numberOfImages = numberOfImages;
    return this;
  }

  /**
   * とっておき公開日時
   * @return extraStartedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "とっておき公開日時")
  public DateTime getExtraStartedAt() {
    return extraStartedAt;
  }

  public void setExtraStartedAt(DateTime extraStartedAt) {
    this.extraStartedAt = extraStartedAt;
  }

  public ExtraItem extraStartedAt(DateTime extraStartedAt) {
    this.extraStartedAt = extraStartedAt;
    return this;
  }

  /**
   * とっておき公開終了日時
   * @return extraEndedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "とっておき公開終了日時")
  public DateTime getExtraEndedAt() {
    return extraEndedAt;
  }

  public void setExtraEndedAt(DateTime extraEndedAt) {
    this.extraEndedAt = extraEndedAt;
  }

  public ExtraItem extraEndedAt(DateTime extraEndedAt) {
    this.extraEndedAt = extraEndedAt;
    return this;
  }

  /**
   * [ユーザー依存情報]ロック状態か
   * @return isLock
  **/
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]ロック状態か")
  public Boolean getIsLock() {
    return isLock;
  }

  public void setIsLock(Boolean isLock) {
    this.isLock = isLock;
  }

  public ExtraItem isLock(Boolean isLock) {
    this.isLock = isLock;
    return this;
  }

  /**
   * [ユーザー依存情報]とっておきの画像URLリスト。ロック状態の場合は空配列になります。
   * @return extraImageUrls
  **/
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]とっておきの画像URLリスト。ロック状態の場合は空配列になります。")
  public List<String> getExtraImageUrls() {
    // Returns the stored list itself, not a copy, so changes made through it show up in this
    // object and in its equals and hashCode results.
    return extraImageUrls;
  }

  public void setExtraImageUrls(List<String> extraImageUrls) {
    this.extraImageUrls = extraImageUrls;
  }

  public ExtraItem extraImageUrls(List<String> extraImageUrls) {
    this.extraImageUrls = extraImageUrls;
    return this;
  }

  /**
   * Appends to whatever list the field holds, so after setExtraImageUrls(null) or
   * extraImageUrls(null) this call throws NullPointerException. Returns this so several adds can
   * be chained.
   */
  public ExtraItem addExtraImageUrlsItem(String extraImageUrlsItem) {
    this.extraImageUrls.add(extraImageUrlsItem);
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing runtime classes instead of using instanceof means a subclass instance is never
    // equal to an ExtraItem, which keeps the check symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExtraItem extraItem = (ExtraItem) o;
    // Objects.equals treats two nulls as equal, so two fresh instances compare equal; the lists
    // compare element by element in order.
    return Objects.equals(this.storyId, extraItem.storyId) &&
        Objects.equals(this.title, extraItem.title) &&
        Objects.equals(this.extraBannerImageUrl, extraItem.extraBannerImageUrl) &&
        Objects.equals(this.numberOfImages, extraItem.numberOfImages) &&
        Objects.equals(this.extraStartedAt, extraItem.extraStartedAt) &&
        Objects.equals(this.extraEndedAt, extraItem.extraEndedAt) &&
        Objects.equals(this.isLock, extraItem.isLock) &&
        Objects.equals(this.extraImageUrls, extraItem.extraImageUrls);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal items always give equal hash
    // codes, as HashMap and HashSet require.
    return Objects.hash(storyId, title, extraBannerImageUrl, numberOfImages, extraStartedAt, extraEndedAt, isLock, extraImageUrls);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Builds one line per field; for example, a storyId of 7 yields the line "    storyId: 7"
    // inside the braces.
    sb.append("class ExtraItem {\n");
    
    sb.append("    storyId: ").append(toIndentedString(storyId)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    extraBannerImageUrl: ").append(toIndentedString(extraBannerImageUrl)).append("\n");
    sb.append("    numberOfImages: ").append(toIndentedString(numberOfImages)).append("\n");
    sb.append("    extraStartedAt: ").append(toIndentedString(extraStartedAt)).append("\n");
    sb.append("    extraEndedAt: ").append(toIndentedString(extraEndedAt)).append("\n");
    sb.append("    isLock: ").append(toIndentedString(isLock)).append("\n");
    sb.append("    extraImageUrls: ").append(toIndentedString(extraImageUrls)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns null into the text null and indents every line after the first by four spaces, so a
   * nested multi-line value such as "a\nb" becomes "a\n    b" and stays under its field label.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

 @Override
  public void writeToParcel(Parcel dest, int flags) {
  // The order of these writes is the parcel layout. The Parcel constructor reads the fields back
  // in exactly this sequence, so adding, removing or reordering a field here needs the same change
  // there; otherwise values land in the wrong fields or a cast fails.
  dest.writeValue(storyId);
  dest.writeValue(title);
  dest.writeValue(extraBannerImageUrl);
  dest.writeValue(numberOfImages);
  dest.writeValue(extraStartedAt);
  dest.writeValue(extraEndedAt);
  dest.writeValue(isLock);
  dest.writeValue(extraImageUrls);
  }

  @Override
  public int describeContents() {
    // Zero declares no special contents, such as file descriptors, in the flattened form.
    return 0;
  }

  /**
   * Package-private, so only CREATOR and same-package code build instances from a parcel. Each
   * readValue result is cast to the field type, so a write order that does not match shows up here
   * as a ClassCastException.
   */
  ExtraItem(Parcel in) {
  storyId = (Integer)in.readValue(Integer.class.getClassLoader());
  title = (String)in.readValue(String.class.getClassLoader());
  extraBannerImageUrl = (String)in.readValue(String.class.getClassLoader());
  numberOfImages = (Integer)in.readValue(Integer.class.getClassLoader());
  extraStartedAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
  extraEndedAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
  isLock = (Boolean)in.readValue(Boolean.class.getClassLoader());
  // Generic types are erased at runtime, so this cast checks only that the value is a List and
  // does not check its elements.
  extraImageUrls = (List<String>)in.readValue(getClass().getClassLoader());
  }

  /**
   * The platform looks up this static field by name to recreate ExtraItem objects.
   * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
   * given size filled with nulls.
   */
  public static final Parcelable.Creator<ExtraItem> CREATOR = new Parcelable.Creator<ExtraItem>() {
    @Override
    public ExtraItem createFromParcel(Parcel in) {
      return new ExtraItem(in);
    }

    @Override
    public ExtraItem[] newArray(int size) {
      return new ExtraItem[size];
    }
  };
}
