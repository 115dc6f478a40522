/*
 * Models one timeline entry: its text, image, publication window, kind code, category and genre
 * IDs, plus three optional target references whose use depends on kind. The class does not check
 * that pairing between kind and the references; it only stores what Gson or the setters give it.
 * Fields move through a Parcel in one fixed order shared by writeToParcel and the Parcel
 * constructor. equals, hashCode and toString each cover all eleven fields.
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
 * タイムライン上の個々の情報オブジェクト
 */
@ApiModel(description = "タイムライン上の個々の情報オブジェクト")

public class TimelineItem implements Parcelable {
  
  @SerializedName("title")
  private String title = null;

  @SerializedName("preface")
  private String preface = null;

  /**
   * eyecatchImageUrl is not marked required, unlike title and preface, so it may be null when the
   * JSON omits it.
   */
  @SerializedName("eyecatchImageUrl")
  private String eyecatchImageUrl = null;

  /**
   * startedAt and endedAt are stored as given; nothing here checks that the start comes before the
   * end.
   */
  @SerializedName("startedAt")
  private DateTime startedAt = null;

  @SerializedName("endedAt")
  private DateTime endedAt = null;

  /**
   * kind is a plain Integer, not an enum, so an unexpected code from the server is kept rather
   * than rejected.
   */
  @SerializedName("kind")
  private Integer kind = null;

  @SerializedName("infoCategoryId")
  private Integer infoCategoryId = null;

  /**
   * genres starts as an empty ArrayList so addGenresItem works on a new instance; Gson or
   * setGenres may replace it, including with null.
   */
  @SerializedName("genres")
  private List<Integer> genres = new ArrayList<Integer>();

  /**
   * articleId, externalLinkUrl and workId are optional; code reading them should check kind first
   * and handle null.
   */
  @SerializedName("articleId")
  private Integer articleId = null;

  @SerializedName("externalLinkUrl")
  private String externalLinkUrl = null;

  @SerializedName("workId")
  private Integer workId = null;

  public TimelineItem() {}

  public TimelineItem title(String title) {
    this.title = title;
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

  public TimelineItem preface(String preface) {
    this.preface = preface;
    return this;
  }

   /**
   * 序文
   * @return preface
  **/
  @ApiModelProperty(example = "null", required = true, value = "序文")
  public String getPreface() {
    return preface;
  }

  public void setPreface(String preface) {
    this.preface = preface;
  }

  public TimelineItem eyecatchImageUrl(String eyecatchImageUrl) {
    this.eyecatchImageUrl = eyecatchImageUrl;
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

  public TimelineItem startedAt(DateTime startedAt) {
    this.startedAt = startedAt;
    return this;
  }

   /**
   * 公開開始日時
   * @return startedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "公開開始日時")
  public DateTime getStartedAt() {
    return startedAt;
  }

  public void setStartedAt(DateTime startedAt) {
    this.startedAt = startedAt;
  }

  public TimelineItem endedAt(DateTime endedAt) {
    this.endedAt = endedAt;
    return this;
  }

   /**
   * 公開終了日時
   * @return endedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "公開終了日時")
  public DateTime getEndedAt() {
    return endedAt;
  }

  public void setEndedAt(DateTime endedAt) {
    this.endedAt = endedAt;
  }

  public TimelineItem kind(Integer kind) {
    this.kind = kind;
    return this;
  }

   /**
   * * 1: 内部記事 * 2: 外部記事 * 3: マンガ更新 * 4: ミニゲーム 
   * @return kind
  **/
  @ApiModelProperty(example = "null", required = true, value = "* 1: 内部記事 * 2: 外部記事 * 3: マンガ更新 * 4: ミニゲーム ")
  public Integer getKind() {
    return kind;
  }

  public void setKind(Integer kind) {
    this.kind = kind;
  }

  public TimelineItem infoCategoryId(Integer infoCategoryId) {
    this.infoCategoryId = infoCategoryId;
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

  public TimelineItem genres(List<Integer> genres) {
    this.genres = genres;
    return this;
  }

  /**
   * Appends to whatever list genres holds now; after genres(null) or setGenres(null) this throws
   * NullPointerException, and after genres(list) it changes the caller's list.
   */
  public TimelineItem addGenresItem(Integer genresItem) {
    genres.add(genresItem);
    return this;
  }

   /**
   * ジャンルIDの配列
   * @return genres
  **/
  @ApiModelProperty(example = "null", required = true, value = "ジャンルIDの配列")
  public List<Integer> getGenres() {
    return genres;
  }

  public void setGenres(List<Integer> genres) {
    this.genres = genres;
  }

  public TimelineItem articleId(Integer articleId) {
    this.articleId = articleId;
    return this;
  }

   /**
   * 記事ID。 kindが内部記事の時に値が格納される。 
   * @return articleId
  **/
  @ApiModelProperty(example = "null", value = "記事ID。 kindが内部記事の時に値が格納される。 ")
  public Integer getArticleId() {
    return articleId;
  }

  public void setArticleId(Integer articleId) {
    this.articleId = articleId;
  }

  /**
   * The URL is stored raw; no reserved word in it is substituted anywhere in this class.
   */
  public TimelineItem externalLinkUrl(String externalLinkUrl) {
    this.externalLinkUrl = externalLinkUrl;
    return this;
  }

   /**
   * 外部記事リンク。 kindが外部記事の時に値が格納される。予約語あり。 * \!userId: ユーザーID * \!workCode: 作品コード 
   * @return externalLinkUrl
  **/
  @ApiModelProperty(example = "null", value = "外部記事リンク。 kindが外部記事の時に値が格納される。予約語あり。 * \\!userId: ユーザーID * \\!workCode: 作品コード ")
  public String getExternalLinkUrl() {
    return externalLinkUrl;
  }

  public void setExternalLinkUrl(String externalLinkUrl) {
    this.externalLinkUrl = externalLinkUrl;
  }

  public TimelineItem workId(Integer workId) {
    this.workId = workId;
    return this;
  }

   /**
   * 作品ID。 kindがマンガ更新の時に値が格納される 
   * @return workId
  **/
  @ApiModelProperty(example = "null", value = "作品ID。 kindがマンガ更新の時に値が格納される ")
  public Integer getWorkId() {
    return workId;
  }

  public void setWorkId(Integer workId) {
    this.workId = workId;
  }


  /**
   * Matches only the same runtime class with all eleven fields equal pairwise through
   * ObjectHelper.equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimelineItem timelineItem = (TimelineItem) o;
    return ObjectHelper.equal(this.title, timelineItem.title) &&
        ObjectHelper.equal(this.preface, timelineItem.preface) &&
        ObjectHelper.equal(this.eyecatchImageUrl, timelineItem.eyecatchImageUrl) &&
        ObjectHelper.equal(this.startedAt, timelineItem.startedAt) &&
        ObjectHelper.equal(this.endedAt, timelineItem.endedAt) &&
        ObjectHelper.equal(this.kind, timelineItem.kind) &&
        ObjectHelper.equal(this.infoCategoryId, timelineItem.infoCategoryId) &&
        ObjectHelper.equal(this.genres, timelineItem.genres) &&
        ObjectHelper.equal(this.articleId, timelineItem.articleId) &&
        ObjectHelper.equal(this.externalLinkUrl, timelineItem.externalLinkUrl) &&
        ObjectHelper.equal(this.workId, timelineItem.workId);
  }

  /**
   * Uses the same eleven fields as equals; keep the two field lists identical when adding a field.
   */
  @Override
  public int hashCode() {
    return ObjectHelper.hash(title, preface, eyecatchImageUrl, startedAt, endedAt, kind, infoCategoryId, genres, articleId, externalLinkUrl, workId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TimelineItem {\n");
    
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    preface: ").append(toIndentedString(preface)).append("\n");
    sb.append("    eyecatchImageUrl: ").append(toIndentedString(eyecatchImageUrl)).append("\n");
    sb.append("    startedAt: ").append(toIndentedString(startedAt)).append("\n");
    sb.append("    endedAt: ").append(toIndentedString(endedAt)).append("\n");
    sb.append("    kind: ").append(toIndentedString(kind)).append("\n");
    sb.append("    infoCategoryId: ").append(toIndentedString(infoCategoryId)).append("\n");
    // With an ArrayList, genres prints in List form, for example [1, 2].
    sb.append("    genres: ").append(toIndentedString(genres)).append("\n");
    sb.append("    articleId: ").append(toIndentedString(articleId)).append("\n");
    sb.append("    externalLinkUrl: ").append(toIndentedString(externalLinkUrl)).append("\n");
    sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Writes all eleven fields in a fixed order that the Parcel constructor must mirror; writeValue
   * tags each value, so optional fields that are null read back as null.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(title);
    out.writeValue(preface);
    out.writeValue(eyecatchImageUrl);
    // Joda DateTime values go through writeValue's Serializable path.
    out.writeValue(startedAt);
    out.writeValue(endedAt);
    out.writeValue(kind);
    out.writeValue(infoCategoryId);
    out.writeValue(genres);
    out.writeValue(articleId);
    out.writeValue(externalLinkUrl);
    out.writeValue(workId);
  }

  /**
   * Android looks up this static CREATOR to rebuild items and item arrays, including the elements
   * of a Timeline's list.
   */
  public static final Parcelable.Creator<TimelineItem> CREATOR = new Parcelable.Creator<TimelineItem>() {
    @Override
    public TimelineItem createFromParcel(Parcel in) {
      return new TimelineItem(in);
    }
    @Override
    public TimelineItem[] newArray(int size) {
      return new TimelineItem[size];
    }
  };

  TimelineItem(Parcel in) {
    title = (String) in.readValue(String.class.getClassLoader());
    preface = (String) in.readValue(String.class.getClassLoader());
    eyecatchImageUrl = (String) in.readValue(String.class.getClassLoader());
    startedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    endedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    kind = (Integer) in.readValue(Integer.class.getClassLoader());
    infoCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    // The list's elements are Integers, which any class loader resolves, so this class's own
    // loader serves; the list is rebuilt as an ArrayList.
    genres = (List<Integer>) in.readValue(getClass().getClassLoader());
    articleId = (Integer) in.readValue(Integer.class.getClassLoader());
    externalLinkUrl = (String) in.readValue(String.class.getClassLoader());
    workId = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * Returns 0 because the Parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
