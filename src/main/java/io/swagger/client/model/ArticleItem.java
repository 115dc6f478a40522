/*
 * Holds one article as Gson maps it to and from JSON: text parts, a publish window, genre IDs, a
 * category, a share link and a nested Works value. Fields are set with plain setters or with
 * chaining methods that return this, and addGenresItem appends to the genre list in place. equals,
 * hashCode and toString cover all eleven fields. writeToParcel writes the fields in a fixed order
 * that the package-private Parcel constructor reads back in the same order, and Android reaches
 * that constructor through CREATOR.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 記事オブジェクト
 */
@ApiModel(description = "記事オブジェクト")

public class ArticleItem implements Parcelable {
  
  @SerializedName("articleId")
  private Integer articleId = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("eyecatchImageUrl")
  private String eyecatchImageUrl = null;

  @SerializedName("preface")
  private String preface = null;

  @SerializedName("articleBody")
  private String articleBody = null;

  @SerializedName("startedAt")
  private DateTime startedAt = null;

  @SerializedName("endedAt")
  private DateTime endedAt = null;

  /**
   * Starts as an empty list rather than null, so addGenresItem works on a fresh instance.
   */
  @SerializedName("genres")
  private List<Integer> genres = new ArrayList<>();

  @SerializedName("infoCategoryId")
  private Integer infoCategoryId = null;

  @SerializedName("shareUrl")
  private String shareUrl = null;

  @SerializedName("relationWorks")
  private Works relationWorks = null;

  public ArticleItem() { }

  /**
   * 記事ID
   * @return articleId
  **/
  @ApiModelProperty(example = "null", required = true, value = "記事ID")
  public Integer getArticleId() {
    // The model marks this field as required, but nothing here checks it, so it can still be null.
    return articleId;
  }

  public void setArticleId(Integer articleId) {
    this.articleId = articleId;
  }

  /**
   * Sets the value and returns this, so calls chain, e.g. new ArticleItem().articleId(7).title(t).
   */
  public ArticleItem articleId(Integer articleId) {
    this.articleId = articleId;
    return this;
  }

  /**
   * 記事タイトル
   * @return title
  **/
  @ApiModelProperty(example = "null", required = true, value = "記事タイトル")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ArticleItem title(String title) {
    this.title = title;
    return this;
  }

  /**
   * アイキャッチ画像URL
   * @return eyecatchImageUrl
  **/
  @ApiModelProperty(example = "null", value = "アイキャッチ画像URL")
  public String getEyecatchImageUrl() {
    return eyecatchImageUrl;
  }

  public void setEyecatchImageUrl(String eyecatchImageUrl) {
    this.eyecatchImageUrl = eyecatchImageUrl;
  }

  public ArticleItem eyecatchImageUrl(String eyecatchImageUrl) {
    this.eyecatchImageUrl = eyecatchImageUrl;
    return this;
  }

  /**
   * 記事序文
   * @return preface
  **/
  @ApiModelProperty(example = "null", required = true, value = "記事序文")
  public String getPreface() {
    return preface;
  }

  public void setPreface(String preface) {
    this.preface = preface;
  }

  public ArticleItem preface(String preface) {
    this.preface = preface;
    return this;
  }

  /**
   * 記事本文。予約語あり。 * \\!userId: ユーザーID * \\!workCode: 作品コード 
   * @return articleBody
  **/
  @ApiModelProperty(example = "null", required = true, value = "記事本文。予約語あり。 * \\!userId: ユーザーID * \\!workCode: 作品コード ")
  public String getArticleBody() {
    // The body is returned exactly as stored; this class does not substitute the reserved words
    // named above.
    return articleBody;
  }

  public void setArticleBody(String articleBody) {
    this.articleBody = articleBody;
  }

  public ArticleItem articleBody(String articleBody) {
    this.articleBody = articleBody;
    return this;
  }

  /**
   * 記事公開日時
   * @return startedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "記事公開日時")
  public DateTime getStartedAt() {
    // This class does not check that startedAt comes before endedAt.
    return startedAt;
  }

  public void setStartedAt(DateTime startedAt) {
    this.startedAt = startedAt;
  }

  public ArticleItem startedAt(DateTime startedAt) {
    this.startedAt = startedAt;
    return this;
  }

  /**
   * 記事終了日時
   * @return endedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "記事終了日時")
  public DateTime getEndedAt() {
    return endedAt;
  }

  public void setEndedAt(DateTime endedAt) {
    this.endedAt = endedAt;
  }

  public ArticleItem endedAt(DateTime endedAt) {
    this.endedAt = endedAt;
    return this;
  }

  /**
   * ジャンルIDの配列
   * @return genres
  **/
  @ApiModelProperty(example = "null", required = true, value = "ジャンルIDの配列")
  public List<Integer> getGenres() {
    // This returns the list itself, not a copy, so changes the caller makes show up in this
    // object.
    return genres;
  }

  public void setGenres(List<Integer> genres) {
    // The given list reference is stored as is; passing null makes a later addGenresItem throw
    // NullPointerException.
    this.genres = genres;
  }

  public ArticleItem genres(List<Integer> genres) {
    this.genres = genres;
    return this;
  }

  /**
   * Appends to the stored list, duplicates included. If that list came from the caller through
   * genres or setGenres, the caller's list grows too, and an unmodifiable list makes add throw
   * UnsupportedOperationException.
   */
  public ArticleItem addGenresItem(Integer genresItem) {
    this.genres.add(genresItem);
    return this;
  }

  /**
   * 情報カテゴリID
   * @return infoCategoryId
  **/
  @ApiModelProperty(example = "null", required = true, value = "情報カテゴリID")
  public Integer getInfoCategoryId() {
    return infoCategoryId;
  }

  public void setInfoCategoryId(Integer infoCategoryId) {
    this.infoCategoryId = infoCategoryId;
  }

  public ArticleItem infoCategoryId(Integer infoCategoryId) {
    this.infoCategoryId = infoCategoryId;
    return this;
  }

  /**
   * 共有URL
   * @return shareUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "共有URL")
  public String getShareUrl() {
    return shareUrl;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  public ArticleItem shareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
    return this;
  }

  /**
   * Get relationWorks
   * @return relationWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getRelationWorks() {
    return relationWorks;
  }

  public void setRelationWorks(Works relationWorks) {
    this.relationWorks = relationWorks;
  }

  public ArticleItem relationWorks(Works relationWorks) {
    this.relationWorks = relationWorks;
    return this;
  }


  /**
   * An object is equal only to an instance of exactly this class with all eleven fields matching
   * under ObjectHelper.equal; genres and relationWorks are compared as whole objects.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ArticleItem articleItem = (ArticleItem) o;
    return ObjectHelper.equal(this.articleId, articleItem.articleId) &&
        ObjectHelper.equal(this.title, articleItem.title) &&
        ObjectHelper.equal(this.eyecatchImageUrl, articleItem.eyecatchImageUrl) &&
        ObjectHelper.equal(this.preface, articleItem.preface) &&
        ObjectHelper.equal(this.articleBody, articleItem.articleBody) &&
        ObjectHelper.equal(this.startedAt, articleItem.startedAt) &&
        ObjectHelper.equal(this.endedAt, articleItem.endedAt) &&
        ObjectHelper.equal(this.genres, articleItem.genres) &&
        ObjectHelper.equal(this.infoCategoryId, articleItem.infoCategoryId) &&
        ObjectHelper.equal(this.shareUrl, articleItem.shareUrl) &&
        ObjectHelper.equal(this.relationWorks, articleItem.relationWorks);
  }

  @Override
  public int hashCode() {
    // This must hash the same fields that equals compares, so a field added to one must be added
    // to the other.
    return ObjectHelper.hash(articleId, title, eyecatchImageUrl, preface, articleBody, startedAt, endedAt, genres, infoCategoryId, shareUrl, relationWorks);
  }


  @Override
  public String toString()  {
    // genres prints through the list's own toString, e.g. [1, 2]; relationWorks prints through its
    // own toString, indented by the helper below.
    return "class ArticleItem {\n" +
    
        "    articleId: " + toIndentedString(articleId) + "\n" +
        "    title: " + toIndentedString(title) + "\n" +
        "    eyecatchImageUrl: " + toIndentedString(eyecatchImageUrl) + "\n" +
        "    preface: " + toIndentedString(preface) + "\n" +
        "    articleBody: " + toIndentedString(articleBody) + "\n" +
        "    startedAt: " + toIndentedString(startedAt) + "\n" +
        "    endedAt: " + toIndentedString(endedAt) + "\n" +
        "    genres: " + toIndentedString(genres) + "\n" +
        "    infoCategoryId: " + toIndentedString(infoCategoryId) + "\n" +
        "    shareUrl: " + toIndentedString(shareUrl) + "\n" +
        "    relationWorks: " + toIndentedString(relationWorks) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as null; otherwise four spaces follow each line break, so "x\ny" becomes
    // "x\n    y".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
  
  @Override
  public int describeContents() {
    // Zero means no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    
    // The Parcel constructor reads these eleven values back in this exact order, so adding,
    // removing or moving a field here needs the same change there; writeValue tags each value with
    // its type, so nulls round-trip.
    out.writeValue(articleId);
    out.writeValue(title);
    out.writeValue(eyecatchImageUrl);
    out.writeValue(preface);
    out.writeValue(articleBody);
    out.writeValue(startedAt);
    out.writeValue(endedAt);
    out.writeValue(genres);
    out.writeValue(infoCategoryId);
    out.writeValue(shareUrl);
    out.writeValue(relationWorks);
  }

  ArticleItem(Parcel in) {
    
    // Each read value is cast to its field type; if this order drifts from writeToParcel, a cast
    // throws ClassCastException.
    articleId = (Integer) in.readValue(Integer.class.getClassLoader());
    title = (String) in.readValue(String.class.getClassLoader());
    eyecatchImageUrl = (String) in.readValue(String.class.getClassLoader());
    preface = (String) in.readValue(String.class.getClassLoader());
    articleBody = (String) in.readValue(String.class.getClassLoader());
    startedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    endedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    // The list comes back as a raw List through an unchecked cast, so its element types are
    // whatever the parcel's type tags produce.
    genres = (List)in.readValue(getClass().getClassLoader());
    infoCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    shareUrl = (String) in.readValue(String.class.getClassLoader());
    relationWorks = (Works) in.readValue(Works.class.getClassLoader());
  }

  /**
   * Android looks up this public static CREATOR to rebuild ArticleItem instances; newArray only
   * allocates an array of nulls.
   */
  public static final Parcelable.Creator<ArticleItem> CREATOR = new Parcelable.Creator<ArticleItem>() {
    @Override
    public ArticleItem createFromParcel(Parcel in) {
        return new ArticleItem(in);
    }

    @Override
    public ArticleItem[] newArray(int size) {
        return new ArticleItem[size];
    }
  };
}
