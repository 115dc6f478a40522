/*
 * Holds the full detail of one work as a mutable bean that Gson fills from JSON and that Android
 * can flatten into a Parcel and rebuild. Each field has a chainable setter that returns this, a
 * getter and a void setter, and all three touch the same field, so a value set one way is seen by
 * the others. List fields start as empty ArrayLists and have add methods that append to whatever
 * list is held at the time. The methods equals, hashCode, toString and writeToParcel, plus the
 * Parcel constructor, each walk the full field set. A field added or removed must be changed in
 * all five, and the parcel write and read order must stay identical.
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
 * 作品詳細オブジェクト
 */
@ApiModel(description = "作品詳細オブジェクト")
public class WorkDetailItem implements Parcelable {
  /**
   * Model for one work's detail as exchanged in JSON and passed between Android components as a
   * Parcelable. Each field's JSON key comes from its SerializedName value, not from the Java field
   * name. Renaming a Java field keeps the wire key, and changing the annotation value changes it.
   * All scalar fields are boxed types that start as null. A key absent from the input leaves the
   * field null even where the getter's ApiModelProperty says required. Unboxing such a value into
   * int or boolean throws NullPointerException.
   */
  @SerializedName(value = "workId")
  private Integer workId = null;
  /**
   * Text fields like this one hold whatever string arrives. This class does no trimming, length
   * check or format check anywhere, so an empty string and null stay distinct values.
   */
  @SerializedName(value = "workCode")
  private String workCode = null;
  @SerializedName(value = "workName")
  private String workName = null;
  @SerializedName(value = "workNameKana")
  private String workNameKana = null;
  @SerializedName(value = "authorName")
  private String authorName = null;
  @SerializedName(value = "authorThumbnailUrl")
  private String authorThumbnailUrl = null;
  @SerializedName(value = "catchPhrase")
  private String catchPhrase = null;
  /**
   * Numeric code kept as a raw Integer. The setters accept any value, including codes the getter's
   * description does not list, and nothing here maps it to an enum, so readers need a branch for
   * unknown codes.
   */
  @SerializedName(value = "workKind")
  private Integer workKind = null;
  /**
   * A Boolean with three states: true, false, and null when no value was supplied. Testing it with
   * Boolean.TRUE.equals(value) treats null as false without unboxing.
   */
  @SerializedName(value = "isOriginal")
  private Boolean isOriginal = null;
  @SerializedName(value = "bannerLargeImageUrl")
  private String bannerLargeImageUrl = null;
  /**
   * The four banner URL fields are independent strings. Nothing guarantees that every size is
   * present or that the sizes agree with one another.
   */
  @SerializedName(value = "bannerMediumImageUrl")
  private String bannerMediumImageUrl = null;
  @SerializedName(value = "bannerSmallImageUrl")
  private String bannerSmallImageUrl = null;
  @SerializedName(value = "bannerMonochromeImageUrl")
  private String bannerMonochromeImageUrl = null;
  @SerializedName(value = "commentIconKind")
  private Integer commentIconKind = null;
  /**
   * The four color fields are plain strings. The #RRGGBB form named in their getters is not
   * checked or parsed here, so a malformed value passes through unchanged to whatever code turns
   * it into a color.
   */
  @SerializedName(value = "backgroundColor")
  private String backgroundColor = null;
  @SerializedName(value = "visitedColor")
  private String visitedColor = null;
  @SerializedName(value = "textColor")
  private String textColor = null;
  @SerializedName(value = "buttonColor")
  private String buttonColor = null;
  @SerializedName(value = "description")
  private String description = null;
  /**
   * Unlike the scalar fields, each list field starts as an empty ArrayList, so add methods work on
   * a fresh object. A JSON null, a null passed to a setter, or a null read back from a Parcel
   * replaces the list with null. After that, the matching add method throws NullPointerException.
   */
  @SerializedName(value = "workGenres")
  private List<Integer> workGenres = new ArrayList<Integer>();
  /**
   * Joda DateTime values are immutable, so one instance can be shared between objects without
   * surprise. How JSON text becomes a DateTime is decided by the Gson instance in use, not by this
   * class.
   */
  @SerializedName(value = "workStartedAt")
  private DateTime workStartedAt = null;
  /**
   * Nothing here checks that workEndedAt comes after workStartedAt, and either one can be null on
   * its own.
   */
  @SerializedName(value = "workEndedAt")
  private DateTime workEndedAt = null;
  @SerializedName(value = "shareUrl")
  private String shareUrl = null;
  @SerializedName(value = "personCategory")
  private Integer personCategory = null;
  @SerializedName(value = "updateDayKind")
  private Integer updateDayKind = null;
  @SerializedName(value = "updateIntervalName")
  private String updateIntervalName = null;
  /**
   * comicItems, goodsItems and linkBannerItems are optional per their getters. An empty list and
   * null can both mean nothing to show, so readers should check for null before iterating.
   */
  @SerializedName(value = "comicItems")
  private List<ComicItem> comicItems = new ArrayList<ComicItem>();
  @SerializedName(value = "goodsItems")
  private List<GoodsItem> goodsItems = new ArrayList<GoodsItem>();
  @SerializedName(value = "linkBannerItems")
  private List<LinkBannerItem> linkBannerItems = new ArrayList<LinkBannerItem>();
  /**
   * newestStoryNumber and numberOfStories are filled independently. Nothing keeps them consistent
   * with each other or with the size of the stories list.
   */
  @SerializedName(value = "newestStoryNumber")
  private Integer newestStoryNumber = null;
  @SerializedName(value = "newestStoryTitle")
  private String newestStoryTitle = null;
  @SerializedName(value = "isUpdated")
  private Boolean isUpdated = null;
  @SerializedName(value = "hasEnded")
  private Boolean hasEnded = null;
  /**
   * Counts are boxed, so null means no value was supplied, which is different from zero. No lower
   * bound is enforced, so a negative number is stored as given.
   */
  @SerializedName(value = "numberOfCheers")
  private Integer numberOfCheers = null;
  /**
   * numberOfFavorites and isFavorite arrive separately. Flipping isFavorite through a setter does
   * not change this count, so both must be updated together when one changes locally.
   */
  @SerializedName(value = "numberOfFavorites")
  private Integer numberOfFavorites = null;
  @SerializedName(value = "lookaheadCount")
  private Integer lookaheadCount = null;
  @SerializedName(value = "ticketCommercialCount")
  private Integer ticketCommercialCount = null;
  @SerializedName(value = "lifeCommercialCount")
  private Integer lifeCommercialCount = null;
  /**
   * Its description names it the maximum for lifeCommercialCount, yet no setter compares the two,
   * so lifeCommercialCount can hold a larger number without any error.
   */
  @SerializedName(value = "maxLifeCommercialCount")
  private Integer maxLifeCommercialCount = null;
  @SerializedName(value = "isFavorite")
  private Boolean isFavorite = null;
  @SerializedName(value = "isCheered")
  private Boolean isCheered = null;
  /**
   * A single nested StoryItem held by reference, separate from the stories list. Nothing here
   * links the two, so it may or may not also appear in that list.
   */
  @SerializedName(value = "nextStoryItem")
  private StoryItem nextStoryItem = null;
  @SerializedName(value = "workReadFlag")
  private Boolean workReadFlag = null;
  /**
   * showAds and adKindStory are independent fields. adKindStory may hold a code even when showAds
   * is false or null.
   */
  @SerializedName(value = "showAds")
  private Boolean showAds = null;
  @SerializedName(value = "adKindStory")
  private Integer adKindStory = null;
  /**
   * The four linkWork fields are set one by one, so any mix of null and non-null values is
   * possible. Code that follows the link should check each field it needs.
   */
  @SerializedName(value = "linkWorkId")
  private Integer linkWorkId = null;
  @SerializedName(value = "linkWorkLabel")
  private String linkWorkLabel = null;
  @SerializedName(value = "linkWorkKind")
  private Integer linkWorkKind = null;
  @SerializedName(value = "linkWorkBannerImageUrl")
  private String linkWorkBannerImageUrl = null;
  @SerializedName(value = "numberOfStories")
  private Integer numberOfStories = null;
  @SerializedName(value = "numberOfLookaheadStories")
  private Integer numberOfLookaheadStories = null;
  /**
   * webOnly is an Integer code, not a Boolean. Writing Integer.valueOf(1).equals(webOnly) avoids
   * unboxing, so a null simply compares as not equal.
   */
  @SerializedName(value = "webOnly")
  private Integer webOnly = null;
  @SerializedName(value = "webLinkUrl")
  private String webLinkUrl = null;
  /**
   * stories and extraItems are marked required. Even so, they start empty and can be set to null
   * just like the optional lists.
   */
  @SerializedName(value = "stories")
  private List<StoryItem> stories = new ArrayList<StoryItem>();
  @SerializedName(value = "extraItems")
  private List<ExtraItem> extraItems = new ArrayList<ExtraItem>();
  @SerializedName(value = "directAppealWorkItem")
  private DirectAppealWorkItem directAppealWorkItem = null;
  /**
   * Another nullable Boolean. Null is neither true nor false here, so a caller must choose how to
   * treat it.
   */
  @SerializedName(value = "allReadLookahead")
  private Boolean allReadLookahead = null;
  @SerializedName(value = "numberOfGifts")
  private Integer numberOfGifts = null;
  /**
   * Null carries meaning here: the getter's description uses it for no pending gift. Callers
   * should test for null rather than for a particular number.
   */
  @SerializedName(value = "unacquiredGiftId")
  private Integer unacquiredGiftId = null;

  /**
   * Chainable setter that assigns the field and returns this, so values can be built in one
   * expression such as new WorkDetailItem().workId(7).workName("a"). It writes the same field as
   * setWorkId, so the last call of either wins.
   */
  public WorkDetailItem workId(Integer workId) {
    this.workId = workId;
    return this;
  }

  /**
   * 作品ID
   * @return workId
   */
  @ApiModelProperty(example = "null", required = true, value = "作品ID")
  public Integer getWorkId() {
    // Returns the stored value unchanged, null included; no default is put in place of a missing
    // value.
    return workId;
  }

  /**
   * Same assignment as the chainable form, but returns nothing. Null is accepted and clears the
   * value.
   */
  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  public WorkDetailItem workCode(String workCode) {
    this.workCode = workCode;
    return this;
  }

  /**
   * 自社作品コード
   * @return workCode
   */
  @ApiModelProperty(example = "null", required = true, value = "自社作品コード")
  public String getWorkCode() {
    return workCode;
  }

  public void setWorkCode(String workCode) {
    this.workCode = workCode;
  }

  public WorkDetailItem workName(String workName) {
    this.workName = workName;
    return this;
  }

  /**
   * 作品名
   * @return workName
   */
  @ApiModelProperty(example = "null", required = true, value = "作品名")
  public String getWorkName() {
    return workName;
  }

  public void setWorkName(String workName) {
    this.workName = workName;
  }

  public WorkDetailItem workNameKana(String workNameKana) {
    this.workNameKana = workNameKana;
    return this;
  }

  /**
   * 作品名読み仮名
   * @return workNameKana
   */
  @ApiModelProperty(example = "null", required = true, value = "作品名読み仮名")
  public String getWorkNameKana() {
    return workNameKana;
  }

  public void setWorkNameKana(String workNameKana) {
    this.workNameKana = workNameKana;
  }

  public WorkDetailItem authorName(String authorName) {
    this.authorName = authorName;
    return this;
  }

  /**
   * 作家名
   * @return authorName
   */
  @ApiModelProperty(example = "null", required = true, value = "作家名")
  public String getAuthorName() {
    return authorName;
  }

  public void setAuthorName(String authorName) {
    this.authorName = authorName;
  }

  public WorkDetailItem authorThumbnailUrl(String authorThumbnailUrl) {
    this.authorThumbnailUrl = authorThumbnailUrl;
    return this;
  }

  /**
   * 作家サムネイルURL
   * @return authorThumbnailUrl
   */
  @ApiModelProperty(example = "null", value = "作家サムネイルURL")
  public String getAuthorThumbnailUrl() {
    return authorThumbnailUrl;
  }

  public void setAuthorThumbnailUrl(String authorThumbnailUrl) {
    this.authorThumbnailUrl = authorThumbnailUrl;
  }

  public WorkDetailItem catchPhrase(String catchPhrase) {
    this.catchPhrase = catchPhrase;
    return this;
  }

  /**
   * キャッチフレーズ
   * @return catchPhrase
   */
  @ApiModelProperty(example = "null", required = true, value = "キャッチフレーズ")
  public String getCatchPhrase() {
    return catchPhrase;
  }

  public void setCatchPhrase(String catchPhrase) {
    this.catchPhrase = catchPhrase;
  }

  public WorkDetailItem workKind(Integer workKind) {
    this.workKind = workKind;
    return this;
  }

  /**
   * 作品種別 * 1: 連載 * 2: 全巻解放 
   * @return workKind
   */
  @ApiModelProperty(example = "null", required = true, value = "作品種別 * 1: 連載 * 2: 全巻解放 ")
  public Integer getWorkKind() {
    return workKind;
  }

  public void setWorkKind(Integer workKind) {
    this.workKind = workKind;
  }

  public WorkDetailItem isOriginal(Boolean isOriginal) {
    this.isOriginal = isOriginal;
    return this;
  }

  /**
   * オリジナルフラグ
   * @return isOriginal
   */
  @ApiModelProperty(example = "null", required = true, value = "オリジナルフラグ")
  public Boolean getIsOriginal() {
    // Returns the Boolean object itself. Using it directly in an if statement unboxes it, so
    // prefer an equals test against Boolean.TRUE when null is possible.
    return isOriginal;
  }

  public void setIsOriginal(Boolean isOriginal) {
    this.isOriginal = isOriginal;
  }

  public WorkDetailItem bannerLargeImageUrl(String bannerLargeImageUrl) {
    this.bannerLargeImageUrl = bannerLargeImageUrl;
    return this;
  }

  /**
   * 作品バナー大画像URL
   * @return bannerLargeImageUrl
   */
  @ApiModelProperty(example = "null", required = true, value = "作品バナー大画像URL")
  public String getBannerLargeImageUrl() {
    return bannerLargeImageUrl;
  }

  public void setBannerLargeImageUrl(String bannerLargeImageUrl) {
    this.bannerLargeImageUrl = bannerLargeImageUrl;
  }

  public WorkDetailItem bannerMediumImageUrl(String bannerMediumImageUrl) {
    this.bannerMediumImageUrl = bannerMediumImageUrl;
    return this;
  }

  /**
   * 作品バナー中画像URL
   * @return bannerMediumImageUrl
   */
  @ApiModelProperty(example = "null", required = true, value = "作品バナー中画像URL")
  public String getBannerMediumImageUrl() {
    return bannerMediumImageUrl;
  }

  public void setBannerMediumImageUrl(String bannerMediumImageUrl) {
    this.bannerMediumImageUrl = bannerMediumImageUrl;
  }

  public WorkDetailItem bannerSmallImageUrl(String bannerSmallImageUrl) {
    this.bannerSmallImageUrl = bannerSmallImageUrl;
    return this;
  }

  /**
   * 作品バナー小画像URL
   * @return bannerSmallImageUrl
   */
  @ApiModelProperty(example = "null", required = true, value = "作品バナー小画像URL")
  public String getBannerSmallImageUrl() {
    return bannerSmallImageUrl;
  }

  public void setBannerSmallImageUrl(String bannerSmallImageUrl) {
    this.bannerSmallImageUrl = bannerSmallImageUrl;
  }

  public WorkDetailItem bannerMonochromeImageUrl(String bannerMonochromeImageUrl) {
    this.bannerMonochromeImageUrl = bannerMonochromeImageUrl;
    return this;
  }

  /**
   * 作品バナー白黒画像URL / Monochrome banner Image URL.
   * @return bannerMonochromeImageUrl
   */
  @ApiModelProperty(example = "null", required = true, value = "作品バナー白黒画像URL / Monochrome banner Image URL.")
  public String getBannerMonochromeImageUrl() {
    return bannerMonochromeImageUrl;
  }

  public void setBannerMonochromeImageUrl(String bannerMonochromeImageUrl) {
    this.bannerMonochromeImageUrl = bannerMonochromeImageUrl;
  }

  public WorkDetailItem commentIconKind(Integer commentIconKind) {
    this.commentIconKind = commentIconKind;
    return this;
  }

  /**
   * コメントアイコン種別 * 1: 白アイコン * 2: 黒アイコン 
   * @return commentIconKind
   */
  @ApiModelProperty(example = "null", required = true, value = "コメントアイコン種別 * 1: 白アイコン * 2: 黒アイコン ")
  public Integer getCommentIconKind() {
    return commentIconKind;
  }

  public void setCommentIconKind(Integer commentIconKind) {
    this.commentIconKind = commentIconKind;
  }

  public WorkDetailItem backgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }

  /**
   * 背景色 #RRGGBB
   * @return backgroundColor
   */
  @ApiModelProperty(example = "null", required = true, value = "背景色 #RRGGBB")
  public String getBackgroundColor() {
    return backgroundColor;
  }

  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public WorkDetailItem visitedColor(String visitedColor) {
    this.visitedColor = visitedColor;
    return this;
  }

  /**
   * 既読色 #RRGGBB
   * @return visitedColor
   */
  @ApiModelProperty(example = "null", required = true, value = "既読色 #RRGGBB")
  public String getVisitedColor() {
    return visitedColor;
  }

  public void setVisitedColor(String visitedColor) {
    this.visitedColor = visitedColor;
  }

  public WorkDetailItem textColor(String textColor) {
    this.textColor = textColor;
    return this;
  }

  /**
   * 文字色 #RRGGBB
   * @return textColor
   */
  @ApiModelProperty(example = "null", required = true, value = "文字色 #RRGGBB")
  public String getTextColor() {
    return textColor;
  }

  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }

  public WorkDetailItem buttonColor(String buttonColor) {
    this.buttonColor = buttonColor;
    return this;
  }

  /**
   * ボタン色 #RRGGBB
   * @return buttonColor
   */
  @ApiModelProperty(example = "null", required = true, value = "ボタン色 #RRGGBB")
  public String getButtonColor() {
    return buttonColor;
  }

  public void setButtonColor(String buttonColor) {
    this.buttonColor = buttonColor;
  }

  public WorkDetailItem description(String description) {
    this.description = description;
    return this;
  }

  /**
   * 作品概要＆お知らせ
   * @return description
   */
  @ApiModelProperty(example = "null", required = true, value = "作品概要＆お知らせ")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Stores the caller's list itself, not a copy. Later changes the caller makes to that list show
   * up here and affect equals and hashCode. Null is accepted.
   */
  public WorkDetailItem workGenres(List<Integer> workGenres) {
    this.workGenres = workGenres;
    return this;
  }

  /**
   * Appends to whatever list the field holds now, keeping insertion order and allowing duplicates.
   * If the field is null this throws NullPointerException. If the list came from a caller and is
   * fixed-size or unmodifiable, such as one from Arrays.asList or Collections.emptyList, add
   * throws UnsupportedOperationException.
   */
  public WorkDetailItem addWorkGenresItem(Integer workGenresItem) {
    this.workGenres.add(workGenresItem);
    return this;
  }

  /**
   * ジャンルIDの配列
   * @return workGenres
   */
  @ApiModelProperty(example = "null", required = true, value = "ジャンルIDの配列")
  public List<Integer> getWorkGenres() {
    // Returns the live list rather than a copy, so adding or removing through it changes this
    // object and its hash code.
    return workGenres;
  }

  /**
   * Replaces the whole list reference and leaves the previous list as it was. Any other holder of
   * the old list keeps seeing the old contents.
   */
  public void setWorkGenres(List<Integer> workGenres) {
    this.workGenres = workGenres;
  }

  public WorkDetailItem workStartedAt(DateTime workStartedAt) {
    this.workStartedAt = workStartedAt;
    return this;
  }

  /**
   * 作品公開日時
   * @return workStartedAt
   */
  @ApiModelProperty(example = "null", required = true, value = "作品公開日時")
  public DateTime getWorkStartedAt() {
    return workStartedAt;
  }

  public void setWorkStartedAt(DateTime workStartedAt) {
    this.workStartedAt = workStartedAt;
  }

  public WorkDetailItem workEndedAt(DateTime workEndedAt) {
    this.workEndedAt = workEndedAt;
    return this;
  }

  /**
   * 作品公開終了日時
   * @return workEndedAt
   */
  @ApiModelProperty(example = "null", required = true, value = "作品公開終了日時")
  public DateTime getWorkEndedAt() {
    return workEndedAt;
  }

  public void setWorkEndedAt(DateTime workEndedAt) {
    this.workEndedAt = workEndedAt;
  }

  public WorkDetailItem shareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
    return this;
  }

  /**
   * 共有URL
   * @return shareUrl
   */
  @ApiModelProperty(example = "null", required = true, value = "共有URL")
  public String getShareUrl() {
    return shareUrl;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  public WorkDetailItem personCategory(Integer personCategory) {
    this.personCategory = personCategory;
    return this;
  }

  /**
   * 人物カテゴリ   * 1: 女性向け   * 2: 男性向け 
   * @return personCategory
   */
  @ApiModelProperty(example = "null", required = true, value = "人物カテゴリ   * 1: 女性向け   * 2: 男性向け ")
  public Integer getPersonCategory() {
    return personCategory;
  }

  public void setPersonCategory(Integer personCategory) {
    this.personCategory = personCategory;
  }

  public WorkDetailItem updateDayKind(Integer updateDayKind) {
    this.updateDayKind = updateDayKind;
    return this;
  }

  /**
   * 更新曜日種別   * 0: 指定なし   * 1: 日曜日   * 2: 月曜日   * 3: 火曜日   * 4: 水曜日   * 5: 木曜日   * 6: 金曜日   * 7: 土曜日   * 8: 毎日 
   * @return updateDayKind
   */
  @ApiModelProperty(example = "null", value = "更新曜日種別   * 0: 指定なし   * 1: 日曜日   * 2: 月曜日   * 3: 火曜日   * 4: 水曜日   * 5: 木曜日   * 6: 金曜日   * 7: 土曜日   * 8: 毎日 ")
  public Integer getUpdateDayKind() {
    // Unlike most codes here, this one is optional, so null is expected. Null is distinct from the
    // 0 code the description lists.
    return updateDayKind;
  }

  public void setUpdateDayKind(Integer updateDayKind) {
    this.updateDayKind = updateDayKind;
  }

  public WorkDetailItem updateIntervalName(String updateIntervalName) {
    this.updateIntervalName = updateIntervalName;
    return this;
  }

  /**
   * 更新頻度表記
   * @return updateIntervalName
   */
  @ApiModelProperty(example = "null", value = "更新頻度表記")
  public String getUpdateIntervalName() {
    return updateIntervalName;
  }

  public void setUpdateIntervalName(String updateIntervalName) {
    this.updateIntervalName = updateIntervalName;
  }

  public WorkDetailItem comicItems(List<ComicItem> comicItems) {
    this.comicItems = comicItems;
    return this;
  }

  /**
   * Behaves like addWorkGenresItem. It appends to the current comicItems list and fails the same
   * ways if that list was replaced by null or by a list that rejects add.
   */
  public WorkDetailItem addComicItemsItem(ComicItem comicItemsItem) {
    this.comicItems.add(comicItemsItem);
    return this;
  }

  /**
   * コミックオブジェクトリスト
   * @return comicItems
   */
  @ApiModelProperty(example = "null", value = "コミックオブジェクトリスト")
  public List<ComicItem> getComicItems() {
    return comicItems;
  }

  public void setComicItems(List<ComicItem> comicItems) {
    this.comicItems = comicItems;
  }

  public WorkDetailItem goodsItems(List<GoodsItem> goodsItems) {
    this.goodsItems = goodsItems;
    return this;
  }

  /**
   * Appends to goodsItems. A null element is accepted by ArrayList and is stored and later
   * parcelled as a null entry.
   */
  public WorkDetailItem addGoodsItemsItem(GoodsItem goodsItemsItem) {
    this.goodsItems.add(goodsItemsItem);
    return this;
  }

  /**
   * グッズオブジェクトリスト
   * @return goodsItems
   */
  @ApiModelProperty(example = "null", value = "グッズオブジェクトリスト")
  public List<GoodsItem> getGoodsItems() {
    return goodsItems;
  }

  public void setGoodsItems(List<GoodsItem> goodsItems) {
    this.goodsItems = goodsItems;
  }

  public WorkDetailItem linkBannerItems(List<LinkBannerItem> linkBannerItems) {
    this.linkBannerItems = linkBannerItems;
    return this;
  }

  /**
   * Appends to linkBannerItems, with the same null and unmodifiable-list failure cases as the
   * other add methods.
   */
  public WorkDetailItem addLinkBannerItemsItem(LinkBannerItem linkBannerItemsItem) {
    this.linkBannerItems.add(linkBannerItemsItem);
    return this;
  }

  /**
   * リンクバナーリスト
   * @return linkBannerItems
   */
  @ApiModelProperty(example = "null", value = "リンクバナーリスト")
  public List<LinkBannerItem> getLinkBannerItems() {
    return linkBannerItems;
  }

  public void setLinkBannerItems(List<LinkBannerItem> linkBannerItems) {
    this.linkBannerItems = linkBannerItems;
  }

  public WorkDetailItem newestStoryNumber(Integer newestStoryNumber) {
    this.newestStoryNumber = newestStoryNumber;
    return this;
  }

  /**
   * 最新話の話数
   * @return newestStoryNumber
   */
  @ApiModelProperty(example = "null", value = "最新話の話数")
  public Integer getNewestStoryNumber() {
    return newestStoryNumber;
  }

  public void setNewestStoryNumber(Integer newestStoryNumber) {
    this.newestStoryNumber = newestStoryNumber;
  }

  public WorkDetailItem newestStoryTitle(String newestStoryTitle) {
    this.newestStoryTitle = newestStoryTitle;
    return this;
  }

  /**
   * 最新話のタイトル
   * @return newestStoryTitle
   */
  @ApiModelProperty(example = "null", value = "最新話のタイトル")
  public String getNewestStoryTitle() {
    return newestStoryTitle;
  }

  public void setNewestStoryTitle(String newestStoryTitle) {
    this.newestStoryTitle = newestStoryTitle;
  }

  public WorkDetailItem isUpdated(Boolean isUpdated) {
    this.isUpdated = isUpdated;
    return this;
  }

  /**
   * 更新フラグ
   * @return isUpdated
   */
  @ApiModelProperty(example = "null", required = true, value = "更新フラグ")
  public Boolean getIsUpdated() {
    return isUpdated;
  }

  public void setIsUpdated(Boolean isUpdated) {
    this.isUpdated = isUpdated;
  }

  public WorkDetailItem hasEnded(Boolean hasEnded) {
    this.hasEnded = hasEnded;
    return this;
  }

  /**
   * 公開終了フラグ
   * @return hasEnded
   */
  @ApiModelProperty(example = "null", required = true, value = "公開終了フラグ")
  public Boolean getHasEnded() {
    return hasEnded;
  }

  public void setHasEnded(Boolean hasEnded) {
    this.hasEnded = hasEnded;
  }

  public WorkDetailItem numberOfCheers(Integer numberOfCheers) {
    this.numberOfCheers = numberOfCheers;
    return this;
  }

  /**
   * 作品の応援数
   * @return numberOfCheers
   */
  @ApiModelProperty(example = "null", required = true, value = "作品の応援数")
  public Integer getNumberOfCheers() {
    return numberOfCheers;
  }

  public void setNumberOfCheers(Integer numberOfCheers) {
    this.numberOfCheers = numberOfCheers;
  }

  public WorkDetailItem numberOfFavorites(Integer numberOfFavorites) {
    this.numberOfFavorites = numberOfFavorites;
    return this;
  }

  /**
   * 作品のお気に入り登録数
   * @return numberOfFavorites
   */
  @ApiModelProperty(example = "null", required = true, value = "作品のお気に入り登録数")
  public Integer getNumberOfFavorites() {
    return numberOfFavorites;
  }

  public void setNumberOfFavorites(Integer numberOfFavorites) {
    this.numberOfFavorites = numberOfFavorites;
  }

  public WorkDetailItem lookaheadCount(Integer lookaheadCount) {
    this.lookaheadCount = lookaheadCount;
    return this;
  }

  /**
   * [ユーザー依存情報]先読みCM閲覧可能回数 / Number of available lookahead commercial count
   * @return lookaheadCount
   */
  @ApiModelProperty(example = "null", required = true, value = "[ユーザー依存情報]先読みCM閲覧可能回数 / Number of available lookahead commercial count")
  public Integer getLookaheadCount() {
    return lookaheadCount;
  }

  public void setLookaheadCount(Integer lookaheadCount) {
    this.lookaheadCount = lookaheadCount;
  }

  public WorkDetailItem ticketCommercialCount(Integer ticketCommercialCount) {
    this.ticketCommercialCount = ticketCommercialCount;
    return this;
  }

  /**
   * [ユーザー依存情報]チケットCM閲覧可能回数 / Number of available ticket commercial count
   * @return ticketCommercialCount
   */
  @ApiModelProperty(example = "null", required = true, value = "[ユーザー依存情報]チケットCM閲覧可能回数 / Number of available ticket commercial count")
  public Integer getTicketCommercialCount() {
    return ticketCommercialCount;
  }

  public void setTicketCommercialCount(Integer ticketCommercialCount) {
    this.ticketCommercialCount = ticketCommercialCount;
  }

  public WorkDetailItem lifeCommercialCount(Integer lifeCommercialCount) {
    this.lifeCommercialCount = lifeCommercialCount;
    return this;
  }

  /**
   * [ユーザー依存情報]ライフCM閲覧可能回数 / Number of available life commercial count
   * @return lifeCommercialCount
   */
  @ApiModelProperty(example = "null", required = true, value = "[ユーザー依存情報]ライフCM閲覧可能回数 / Number of available life commercial count")
  public Integer getLifeCommercialCount() {
    return lifeCommercialCount;
  }

  public void setLifeCommercialCount(Integer lifeCommercialCount) {
    this.lifeCommercialCount = lifeCommercialCount;
  }

  public WorkDetailItem maxLifeCommercialCount(Integer maxLifeCommercialCount) {
    this.maxLifeCommercialCount = maxLifeCommercialCount;
    return this;
  }

  /**
   * ライフCM閲覧可能な最大回数 / Maximum number of life commercial count
   * @return maxLifeCommercialCount
   */
  @ApiModelProperty(example = "null", required = true, value = "ライフCM閲覧可能な最大回数 / Maximum number of life commercial count")
  public Integer getMaxLifeCommercialCount() {
    return maxLifeCommercialCount;
  }

  public void setMaxLifeCommercialCount(Integer maxLifeCommercialCount) {
    this.maxLifeCommercialCount = maxLifeCommercialCount;
  }

  public WorkDetailItem isFavorite(Boolean isFavorite) {
    this.isFavorite = isFavorite;
    return this;
  }

  /**
   * [ユーザー依存情報]お気に入りフラグ
   * @return isFavorite
   */
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]お気に入りフラグ")
  public Boolean getIsFavorite() {
    return isFavorite;
  }

  public void setIsFavorite(Boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  public WorkDetailItem isCheered(Boolean isCheered) {
    this.isCheered = isCheered;
    return this;
  }

  /**
   * [ユーザー依存情報]応援済フラグ
   * @return isCheered
   */
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]応援済フラグ")
  public Boolean getIsCheered() {
    return isCheered;
  }

  public void setIsCheered(Boolean isCheered) {
    this.isCheered = isCheered;
  }

  /**
   * Stores the given StoryItem instance itself, so this object and the caller share one nested
   * object.
   */
  public WorkDetailItem nextStoryItem(StoryItem nextStoryItem) {
    this.nextStoryItem = nextStoryItem;
    return this;
  }

  /**
   * Get nextStoryItem
   * @return nextStoryItem
   */
  @ApiModelProperty(example = "null", value = "")
  public StoryItem getNextStoryItem() {
    return nextStoryItem;
  }

  public void setNextStoryItem(StoryItem nextStoryItem) {
    this.nextStoryItem = nextStoryItem;
  }

  public WorkDetailItem workReadFlag(Boolean workReadFlag) {
    this.workReadFlag = workReadFlag;
    return this;
  }

  /**
   * [ユーザー依存情報]作品既読フラグ
   * @return workReadFlag
   */
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]作品既読フラグ")
  public Boolean getWorkReadFlag() {
    return workReadFlag;
  }

  public void setWorkReadFlag(Boolean workReadFlag) {
    this.workReadFlag = workReadFlag;
  }

  public WorkDetailItem showAds(Boolean showAds) {
    this.showAds = showAds;
    return this;
  }

  /**
   * 広告表示フラグ
   * @return showAds
   */
  @ApiModelProperty(example = "null", required = true, value = "広告表示フラグ")
  public Boolean getShowAds() {
    return showAds;
  }

  public void setShowAds(Boolean showAds) {
    this.showAds = showAds;
  }

  /**
   * Raw ad code. A value outside the listed codes is stored without complaint, so readers need a
   * fallback branch.
   */
  public WorkDetailItem adKindStory(Integer adKindStory) {
    this.adKindStory = adKindStory;
    return this;
  }

  /**
   * 話差し込み広告種類 * 0: 不明 * 301: アイモバイル * 302: FIVE 
   * @return adKindStory
   */
  @ApiModelProperty(example = "null", value = "話差し込み広告種類 * 0: 不明 * 301: アイモバイル * 302: FIVE ")
  public Integer getAdKindStory() {
    return adKindStory;
  }

  public void setAdKindStory(Integer adKindStory) {
    this.adKindStory = adKindStory;
  }

  public WorkDetailItem linkWorkId(Integer linkWorkId) {
    this.linkWorkId = linkWorkId;
    return this;
  }

  /**
   * リンク先作品ID。存在しない場合はnull。 / Link destination work id. If not exist then null.
   * @return linkWorkId
   */
  @ApiModelProperty(example = "null", value = "リンク先作品ID。存在しない場合はnull。 / Link destination work id. If not exist then null.")
  public Integer getLinkWorkId() {
    return linkWorkId;
  }

  public void setLinkWorkId(Integer linkWorkId) {
    this.linkWorkId = linkWorkId;
  }

  public WorkDetailItem linkWorkLabel(String linkWorkLabel) {
    this.linkWorkLabel = linkWorkLabel;
    return this;
  }

  /**
   * リンク先ラベル名。存在しない場合はnull。 / Link destination label name. If not exist then null.
   * @return linkWorkLabel
   */
  @ApiModelProperty(example = "null", value = "リンク先ラベル名。存在しない場合はnull。 / Link destination label name. If not exist then null.")
  public String getLinkWorkLabel() {
    return linkWorkLabel;
  }

  public void setLinkWorkLabel(String linkWorkLabel) {
    this.linkWorkLabel = linkWorkLabel;
  }

  public WorkDetailItem linkWorkKind(Integer linkWorkKind) {
    this.linkWorkKind = linkWorkKind;
    return this;
  }

  /**
   * リンク先作品種別。存在しない場合はnull。 / Link destination work kind. If not exist then null.'   * 0: 指定なし   * 1: Japanese   * 2: English   * 3: 自由 
   * @return linkWorkKind
   */
  @ApiModelProperty(example = "null", value = "リンク先作品種別。存在しない場合はnull。 / Link destination work kind. If not exist then null.'   * 0: 指定なし   * 1: Japanese   * 2: English   * 3: 自由 ")
  public Integer getLinkWorkKind() {
    return linkWorkKind;
  }

  public void setLinkWorkKind(Integer linkWorkKind) {
    this.linkWorkKind = linkWorkKind;
  }

  public WorkDetailItem linkWorkBannerImageUrl(String linkWorkBannerImageUrl) {
    this.linkWorkBannerImageUrl = linkWorkBannerImageUrl;
    return this;
  }

  /**
   * リンク先ラベル画像。存在しない場合はnull。 / Link destination image url. If not exist then null.
   * @return linkWorkBannerImageUrl
   */
  @ApiModelProperty(example = "null", value = "リンク先ラベル画像。存在しない場合はnull。 / Link destination image url. If not exist then null.")
  public String getLinkWorkBannerImageUrl() {
    return linkWorkBannerImageUrl;
  }

  public void setLinkWorkBannerImageUrl(String linkWorkBannerImageUrl) {
    this.linkWorkBannerImageUrl = linkWorkBannerImageUrl;
  }

  public WorkDetailItem numberOfStories(Integer numberOfStories) {
    this.numberOfStories = numberOfStories;
    return this;
  }

  /**
   * 話の総数。 / Total number of stories.
   * @return numberOfStories
   */
  @ApiModelProperty(example = "null", required = true, value = "話の総数。 / Total number of stories.")
  public Integer getNumberOfStories() {
    // A count reported with the data, not computed from stories.size(). The two can differ, and
    // neither is derived from the other here.
    return numberOfStories;
  }

  public void setNumberOfStories(Integer numberOfStories) {
    this.numberOfStories = numberOfStories;
  }

  public WorkDetailItem numberOfLookaheadStories(Integer numberOfLookaheadStories) {
    this.numberOfLookaheadStories = numberOfLookaheadStories;
    return this;
  }

  /**
   * 先読み話の総数。 / Total number of look ahead stories.
   * @return numberOfLookaheadStories
   */
  @ApiModelProperty(example = "null", required = true, value = "先読み話の総数。 / Total number of look ahead stories.")
  public Integer getNumberOfLookaheadStories() {
    // Like numberOfStories, this number is stored as received and is not counted from the stories
    // list.
    return numberOfLookaheadStories;
  }

  public void setNumberOfLookaheadStories(Integer numberOfLookaheadStories) {
    this.numberOfLookaheadStories = numberOfLookaheadStories;
  }

  public WorkDetailItem webOnly(Integer webOnly) {
    this.webOnly = webOnly;
    return this;
  }

  /**
   * Web公開   * 0: なし   * 1: Web公開のみ 
   * @return webOnly
   */
  @ApiModelProperty(example = "null", required = true, value = "Web公開   * 0: なし   * 1: Web公開のみ ")
  public Integer getWebOnly() {
    return webOnly;
  }

  public void setWebOnly(Integer webOnly) {
    this.webOnly = webOnly;
  }

  public WorkDetailItem webLinkUrl(String webLinkUrl) {
    this.webLinkUrl = webLinkUrl;
    return this;
  }

  /**
   * Web公開URL
   * @return webLinkUrl
   */
  @ApiModelProperty(example = "null", value = "Web公開URL")
  public String getWebLinkUrl() {
    return webLinkUrl;
  }

  public void setWebLinkUrl(String webLinkUrl) {
    this.webLinkUrl = webLinkUrl;
  }

  public WorkDetailItem stories(List<StoryItem> stories) {
    this.stories = stories;
    return this;
  }

  /**
   * Appends one story to the end of stories. The order of calls becomes the list order, and
   * parcelling keeps that order.
   */
  public WorkDetailItem addStoriesItem(StoryItem storiesItem) {
    this.stories.add(storiesItem);
    return this;
  }

  /**
   * 話オブジェクトリスト
   * @return stories
   */
  @ApiModelProperty(example = "null", required = true, value = "話オブジェクトリスト")
  public List<StoryItem> getStories() {
    return stories;
  }

  public void setStories(List<StoryItem> stories) {
    this.stories = stories;
  }

  public WorkDetailItem extraItems(List<ExtraItem> extraItems) {
    this.extraItems = extraItems;
    return this;
  }

  /**
   * Appends to extraItems, with the same failure cases as the other add methods when the list is
   * null or rejects add.
   */
  public WorkDetailItem addExtraItemsItem(ExtraItem extraItemsItem) {
    this.extraItems.add(extraItemsItem);
    return this;
  }

  /**
   * とっておきオブジェクトリスト
   * @return extraItems
   */
  @ApiModelProperty(example = "null", required = true, value = "とっておきオブジェクトリスト")
  public List<ExtraItem> getExtraItems() {
    return extraItems;
  }

  public void setExtraItems(List<ExtraItem> extraItems) {
    this.extraItems = extraItems;
  }

  /**
   * Holds the nested object by reference. Null means none was supplied.
   */
  public WorkDetailItem directAppealWorkItem(DirectAppealWorkItem directAppealWorkItem) {
    this.directAppealWorkItem = directAppealWorkItem;
    return this;
  }

  /**
   * Get directAppealWorkItem
   * @return directAppealWorkItem
   */
  @ApiModelProperty(example = "null", value = "")
  public DirectAppealWorkItem getDirectAppealWorkItem() {
    return directAppealWorkItem;
  }

  public void setDirectAppealWorkItem(DirectAppealWorkItem directAppealWorkItem) {
    this.directAppealWorkItem = directAppealWorkItem;
  }

  public WorkDetailItem allReadLookahead(Boolean allReadLookahead) {
    this.allReadLookahead = allReadLookahead;
    return this;
  }

  /**
   * [ユーザー依存情報]先読み作品をすべて閲覧したか / Has viewed all the look-ahead works?
   * @return allReadLookahead
   */
  @ApiModelProperty(example = "null", required = true, value = "[ユーザー依存情報]先読み作品をすべて閲覧したか / Has viewed all the look-ahead works?")
  public Boolean getAllReadLookahead() {
    return allReadLookahead;
  }

  public void setAllReadLookahead(Boolean allReadLookahead) {
    this.allReadLookahead = allReadLookahead;
  }

  public WorkDetailItem numberOfGifts(Integer numberOfGifts) {
    this.numberOfGifts = numberOfGifts;
    return this;
  }

  /**
   * [ユーザー依存情報]所持ギフト数 / Number of gifts owned by user.
   * @return numberOfGifts
   */
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]所持ギフト数 / Number of gifts owned by user.")
  public Integer getNumberOfGifts() {
    // numberOfGifts and unacquiredGiftId are set separately. A nonzero count does not imply that
    // an id is present, or the reverse.
    return numberOfGifts;
  }

  public void setNumberOfGifts(Integer numberOfGifts) {
    this.numberOfGifts = numberOfGifts;
  }

  public WorkDetailItem unacquiredGiftId(Integer unacquiredGiftId) {
    this.unacquiredGiftId = unacquiredGiftId;
    return this;
  }

  /**
   * [ユーザー依存情報]ギフト取得があればGiftIdを返却する。なければnull。
   * @return unacquiredGiftId
   */
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]ギフト取得があればGiftIdを返却する。なければnull。")
  public Integer getUnacquiredGiftId() {
    return unacquiredGiftId;
  }

  public void setUnacquiredGiftId(Integer unacquiredGiftId) {
    this.unacquiredGiftId = unacquiredGiftId;
  }

  /**
   * Two objects are equal only when every field matches. The checks below run in declaration order
   * and stop at the first difference, so the order affects speed but not the result.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Fast path: an instance is always equal to itself, so the field walk is skipped.
    if (this == o) {
      return true;
    }
    // Using getClass instead of instanceof means a subclass instance never equals a
    // WorkDetailItem, even with the same field values. A null argument also returns false here,
    // before the cast.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // This cast cannot fail, because the class check above has already passed.
    WorkDetailItem workDetailItem = (WorkDetailItem) o;
    // A field left out of this chain is ignored by equality. If hashCode still included it, two
    // equal objects could hash differently, so this chain, hashCode and the parcel code must be
    // changed together.
    return ObjectHelper.equal(this.workId, workDetailItem.workId) &&
        ObjectHelper.equal(this.workCode, workDetailItem.workCode) &&
        ObjectHelper.equal(this.workName, workDetailItem.workName) &&
        ObjectHelper.equal(this.workNameKana, workDetailItem.workNameKana) &&
        ObjectHelper.equal(this.authorName, workDetailItem.authorName) &&
        ObjectHelper.equal(this.authorThumbnailUrl, workDetailItem.authorThumbnailUrl) &&
        ObjectHelper.equal(this.catchPhrase, workDetailItem.catchPhrase) &&
        ObjectHelper.equal(this.workKind, workDetailItem.workKind) &&
        ObjectHelper.equal(this.isOriginal, workDetailItem.isOriginal) &&
        ObjectHelper.equal(this.bannerLargeImageUrl, workDetailItem.bannerLargeImageUrl) &&
        ObjectHelper.equal(this.bannerMediumImageUrl, workDetailItem.bannerMediumImageUrl) &&
        ObjectHelper.equal(this.bannerSmallImageUrl, workDetailItem.bannerSmallImageUrl) &&
        ObjectHelper.equal(this.bannerMonochromeImageUrl, workDetailItem.bannerMonochromeImageUrl) &&
        ObjectHelper.equal(this.commentIconKind, workDetailItem.commentIconKind) &&
        ObjectHelper.equal(this.backgroundColor, workDetailItem.backgroundColor) &&
        ObjectHelper.equal(this.visitedColor, workDetailItem.visitedColor) &&
        ObjectHelper.equal(this.textColor, workDetailItem.textColor) &&
        ObjectHelper.equal(this.buttonColor, workDetailItem.buttonColor) &&
        ObjectHelper.equal(this.description, workDetailItem.description) &&
        ObjectHelper.equal(this.workGenres, workDetailItem.workGenres) &&
        ObjectHelper.equal(this.workStartedAt, workDetailItem.workStartedAt) &&
        ObjectHelper.equal(this.workEndedAt, workDetailItem.workEndedAt) &&
        ObjectHelper.equal(this.shareUrl, workDetailItem.shareUrl) &&
        ObjectHelper.equal(this.personCategory, workDetailItem.personCategory) &&
        ObjectHelper.equal(this.updateDayKind, workDetailItem.updateDayKind) &&
        ObjectHelper.equal(this.updateIntervalName, workDetailItem.updateIntervalName) &&
        ObjectHelper.equal(this.comicItems, workDetailItem.comicItems) &&
        ObjectHelper.equal(this.goodsItems, workDetailItem.goodsItems) &&
        ObjectHelper.equal(this.linkBannerItems, workDetailItem.linkBannerItems) &&
        ObjectHelper.equal(this.newestStoryNumber, workDetailItem.newestStoryNumber) &&
        ObjectHelper.equal(this.newestStoryTitle, workDetailItem.newestStoryTitle) &&
        ObjectHelper.equal(this.isUpdated, workDetailItem.isUpdated) &&
        ObjectHelper.equal(this.hasEnded, workDetailItem.hasEnded) &&
        ObjectHelper.equal(this.numberOfCheers, workDetailItem.numberOfCheers) &&
        ObjectHelper.equal(this.numberOfFavorites, workDetailItem.numberOfFavorites) &&
        ObjectHelper.equal(this.lookaheadCount, workDetailItem.lookaheadCount) &&
        ObjectHelper.equal(this.ticketCommercialCount, workDetailItem.ticketCommercialCount) &&
        ObjectHelper.equal(this.lifeCommercialCount, workDetailItem.lifeCommercialCount) &&
        ObjectHelper.equal(this.maxLifeCommercialCount, workDetailItem.maxLifeCommercialCount) &&
        ObjectHelper.equal(this.isFavorite, workDetailItem.isFavorite) &&
        ObjectHelper.equal(this.isCheered, workDetailItem.isCheered) &&
        ObjectHelper.equal(this.nextStoryItem, workDetailItem.nextStoryItem) &&
        ObjectHelper.equal(this.workReadFlag, workDetailItem.workReadFlag) &&
        ObjectHelper.equal(this.showAds, workDetailItem.showAds) &&
        ObjectHelper.equal(this.adKindStory, workDetailItem.adKindStory) &&
        ObjectHelper.equal(this.linkWorkId, workDetailItem.linkWorkId) &&
        ObjectHelper.equal(this.linkWorkLabel, workDetailItem.linkWorkLabel) &&
        ObjectHelper.equal(this.linkWorkKind, workDetailItem.linkWorkKind) &&
        ObjectHelper.equal(this.linkWorkBannerImageUrl, workDetailItem.linkWorkBannerImageUrl) &&
        ObjectHelper.equal(this.numberOfStories, workDetailItem.numberOfStories) &&
        ObjectHelper.equal(this.numberOfLookaheadStories, workDetailItem.numberOfLookaheadStories) &&
        ObjectHelper.equal(this.webOnly, workDetailItem.webOnly) &&
        ObjectHelper.equal(this.webLinkUrl, workDetailItem.webLinkUrl) &&
        ObjectHelper.equal(this.stories, workDetailItem.stories) &&
        ObjectHelper.equal(this.extraItems, workDetailItem.extraItems) &&
        ObjectHelper.equal(this.directAppealWorkItem, workDetailItem.directAppealWorkItem) &&
        ObjectHelper.equal(this.allReadLookahead, workDetailItem.allReadLookahead) &&
        ObjectHelper.equal(this.numberOfGifts, workDetailItem.numberOfGifts) &&
        ObjectHelper.equal(this.unacquiredGiftId, workDetailItem.unacquiredGiftId);
  }

  /**
   * Hashes the same fields that equals compares, which keeps the rule that equal objects give
   * equal hash codes. Every field is mutable, so the hash changes whenever a field or a list's
   * contents change. An instance should therefore not be altered while it is a key in a HashMap or
   * sits in a HashSet.
   */
  @Override
  public int hashCode() {
    // Argument order changes the resulting number but not its correctness. What matters is that
    // the set of fields here matches equals exactly.
    return ObjectHelper.hash(workId, workCode, workName, workNameKana, authorName, authorThumbnailUrl, catchPhrase, workKind, isOriginal, bannerLargeImageUrl, bannerMediumImageUrl, bannerSmallImageUrl, bannerMonochromeImageUrl, commentIconKind, backgroundColor, visitedColor, textColor, buttonColor, description, workGenres, workStartedAt, workEndedAt, shareUrl, personCategory, updateDayKind, updateIntervalName, comicItems, goodsItems, linkBannerItems, newestStoryNumber, newestStoryTitle, isUpdated, hasEnded, numberOfCheers, numberOfFavorites, lookaheadCount, ticketCommercialCount, lifeCommercialCount, maxLifeCommercialCount, isFavorite, isCheered, nextStoryItem, workReadFlag, showAds, adKindStory, linkWorkId, linkWorkLabel, linkWorkKind, linkWorkBannerImageUrl, numberOfStories, numberOfLookaheadStories, webOnly, webLinkUrl, stories, extraItems, directAppealWorkItem, allReadLookahead, numberOfGifts, unacquiredGiftId);
  }

  /**
   * Builds a multi-line debug text between the lines "class WorkDetailItem {" and "}", with one
   * line per field reading the name, a colon and the value, each indented four spaces. Nested
   * objects and lists are printed through their own toString and then re-indented by
   * toIndentedString.
   */
  @Override
  public String toString() {
    
    // Example: with only workId set to 7, the second line reads "    workId: 7", the third reads "
    // workCode: null", and each untouched list field prints as [], the ArrayList text for an empty
    // list.
    return "class WorkDetailItem {\n" +
        "    workId: " + toIndentedString(workId) + "\n" +
        "    workCode: " + toIndentedString(workCode) + "\n" +
        "    workName: " + toIndentedString(workName) + "\n" +
        "    workNameKana: " + toIndentedString(workNameKana) + "\n" +
        "    authorName: " + toIndentedString(authorName) + "\n" +
        "    authorThumbnailUrl: " + toIndentedString(authorThumbnailUrl) + "\n" +
        "    catchPhrase: " + toIndentedString(catchPhrase) + "\n" +
        "    workKind: " + toIndentedString(workKind) + "\n" +
        "    isOriginal: " + toIndentedString(isOriginal) + "\n" +
        "    bannerLargeImageUrl: " + toIndentedString(bannerLargeImageUrl) + "\n" +
        "    bannerMediumImageUrl: " + toIndentedString(bannerMediumImageUrl) + "\n" +
        "    bannerSmallImageUrl: " + toIndentedString(bannerSmallImageUrl) + "\n" +
        "    bannerMonochromeImageUrl: " + toIndentedString(bannerMonochromeImageUrl) + "\n" +
        "    commentIconKind: " + toIndentedString(commentIconKind) + "\n" +
        "    backgroundColor: " + toIndentedString(backgroundColor) + "\n" +
        "    visitedColor: " + toIndentedString(visitedColor) + "\n" +
        "    textColor: " + toIndentedString(textColor) + "\n" +
        "    buttonColor: " + toIndentedString(buttonColor) + "\n" +
        "    description: " + toIndentedString(description) + "\n" +
        "    workGenres: " + toIndentedString(workGenres) + "\n" +
        "    workStartedAt: " + toIndentedString(workStartedAt) + "\n" +
        "    workEndedAt: " + toIndentedString(workEndedAt) + "\n" +
        "    shareUrl: " + toIndentedString(shareUrl) + "\n" +
        "    personCategory: " + toIndentedString(personCategory) + "\n" +
        "    updateDayKind: " + toIndentedString(updateDayKind) + "\n" +
        "    updateIntervalName: " + toIndentedString(updateIntervalName) + "\n" +
        "    comicItems: " + toIndentedString(comicItems) + "\n" +
        "    goodsItems: " + toIndentedString(goodsItems) + "\n" +
        "    linkBannerItems: " + toIndentedString(linkBannerItems) + "\n" +
        "    newestStoryNumber: " + toIndentedString(newestStoryNumber) + "\n" +
        "    newestStoryTitle: " + toIndentedString(newestStoryTitle) + "\n" +
        "    isUpdated: " + toIndentedString(isUpdated) + "\n" +
        "    hasEnded: " + toIndentedString(hasEnded) + "\n" +
        "    numberOfCheers: " + toIndentedString(numberOfCheers) + "\n" +
        "    numberOfFavorites: " + toIndentedString(numberOfFavorites) + "\n" +
        "    lookaheadCount: " + toIndentedString(lookaheadCount) + "\n" +
        "    ticketCommercialCount: " + toIndentedString(ticketCommercialCount) + "\n" +
        "    lifeCommercialCount: " + toIndentedString(lifeCommercialCount) + "\n" +
        "    maxLifeCommercialCount: " + toIndentedString(maxLifeCommercialCount) + "\n" +
        "    isFavorite: " + toIndentedString(isFavorite) + "\n" +
        "    isCheered: " + toIndentedString(isCheered) + "\n" +
        "    nextStoryItem: " + toIndentedString(nextStoryItem) + "\n" +
        "    workReadFlag: " + toIndentedString(workReadFlag) + "\n" +
        "    showAds: " + toIndentedString(showAds) + "\n" +
        "    adKindStory: " + toIndentedString(adKindStory) + "\n" +
        "    linkWorkId: " + toIndentedString(linkWorkId) + "\n" +
        "    linkWorkLabel: " + toIndentedString(linkWorkLabel) + "\n" +
        "    linkWorkKind: " + toIndentedString(linkWorkKind) + "\n" +
        "    linkWorkBannerImageUrl: " + toIndentedString(linkWorkBannerImageUrl) + "\n" +
        "    numberOfStories: " + toIndentedString(numberOfStories) + "\n" +
        "    numberOfLookaheadStories: " + toIndentedString(numberOfLookaheadStories) + "\n" +
        "    webOnly: " + toIndentedString(webOnly) + "\n" +
        "    webLinkUrl: " + toIndentedString(webLinkUrl) + "\n" +
        "    stories: " + toIndentedString(stories) + "\n" +
        "    extraItems: " + toIndentedString(extraItems) + "\n" +
        "    directAppealWorkItem: " + toIndentedString(directAppealWorkItem) + "\n" +
        "    allReadLookahead: " + toIndentedString(allReadLookahead) + "\n" +
        "    numberOfGifts: " + toIndentedString(numberOfGifts) + "\n" +
        "    unacquiredGiftId: " + toIndentedString(unacquiredGiftId) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null value prints as the word null. Calling toString on a null reference would throw
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Every line break inside the value's text gets four more spaces after it, so a nested block
    // sits one level deeper than its label. For example, text made of line A, a break and line B
    // becomes A, a break, four spaces and B. The first line gets no added indent because it
    // follows the field label on the same line.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Declaring the Parcel constructor below removes Java's implicit no-argument constructor, so
   * this explicit one is what new WorkDetailItem() and Gson's usual no-argument instantiation use.
   * It leaves every scalar null and every list an empty ArrayList.
   */
  public WorkDetailItem() {}

  /**
   * Returns 0 because no field is a file descriptor; Android reads this bitmask to learn whether
   * the parcel carries any.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes every field with writeValue in declaration order. The Parcel constructor must read them
   * back in exactly this order, since a parcel stores no field names. One swapped pair would shift
   * every later value into the wrong field or make a cast fail. The flags argument is not
   * consulted.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // writeValue prefixes each value with a type tag. Because of that, null, Integer, String and
      // Boolean values all round-trip, and a null comes back as null.
      dest.writeValue(workId);
      dest.writeValue(workCode);
      dest.writeValue(workName);
      dest.writeValue(workNameKana);
      dest.writeValue(authorName);
      dest.writeValue(authorThumbnailUrl);
      dest.writeValue(catchPhrase);
      dest.writeValue(workKind);
      dest.writeValue(isOriginal);
      dest.writeValue(bannerLargeImageUrl);
      dest.writeValue(bannerMediumImageUrl);
      dest.writeValue(bannerSmallImageUrl);
      dest.writeValue(bannerMonochromeImageUrl);
      dest.writeValue(commentIconKind);
      dest.writeValue(backgroundColor);
      dest.writeValue(visitedColor);
      dest.writeValue(textColor);
      dest.writeValue(buttonColor);
      dest.writeValue(description);
      // A List is written as its length followed by each element through writeValue, so every
      // element must itself be a type that Parcel can write.
      dest.writeValue(workGenres);
      // DateTime is not a type Parcel writes natively. writeValue falls back to Java serialization
      // because Joda's DateTime is Serializable, which costs more space and time than the scalar
      // fields.
      dest.writeValue(workStartedAt);
      dest.writeValue(workEndedAt);
      dest.writeValue(shareUrl);
      dest.writeValue(personCategory);
      dest.writeValue(updateDayKind);
      dest.writeValue(updateIntervalName);
      dest.writeValue(comicItems);
      dest.writeValue(goodsItems);
      dest.writeValue(linkBannerItems);
      dest.writeValue(newestStoryNumber);
      dest.writeValue(newestStoryTitle);
      dest.writeValue(isUpdated);
      dest.writeValue(hasEnded);
      dest.writeValue(numberOfCheers);
      dest.writeValue(numberOfFavorites);
      dest.writeValue(lookaheadCount);
      dest.writeValue(ticketCommercialCount);
      dest.writeValue(lifeCommercialCount);
      dest.writeValue(maxLifeCommercialCount);
      dest.writeValue(isFavorite);
      dest.writeValue(isCheered);
      // Nested objects go through writeValue like everything else. Parcel writes them as
      // Parcelable or Serializable, and throws a RuntimeException at this call if the object is
      // neither.
      dest.writeValue(nextStoryItem);
      dest.writeValue(workReadFlag);
      dest.writeValue(showAds);
      dest.writeValue(adKindStory);
      dest.writeValue(linkWorkId);
      dest.writeValue(linkWorkLabel);
      dest.writeValue(linkWorkKind);
      dest.writeValue(linkWorkBannerImageUrl);
      dest.writeValue(numberOfStories);
      dest.writeValue(numberOfLookaheadStories);
      dest.writeValue(webOnly);
      dest.writeValue(webLinkUrl);
      dest.writeValue(stories);
      dest.writeValue(extraItems);
      dest.writeValue(directAppealWorkItem);
      dest.writeValue(allReadLookahead);
      dest.writeValue(numberOfGifts);
      dest.writeValue(unacquiredGiftId);
  }

    /**
     * Rebuilds an instance from a Parcel for CREATOR. It is package-private, so outside code goes
     * through CREATOR. The reads mirror writeToParcel one for one, and each cast relies on that
     * order.
     */
    WorkDetailItem(Parcel in) {
        // The class loader argument matters only when the stored value is Parcelable or
        // Serializable; for Integer, String and Boolean the type tag alone decides. A null written
        // by writeToParcel reads back as null.
        workId = (Integer)in.readValue(Integer.class.getClassLoader());
        workCode = (String)in.readValue(String.class.getClassLoader());
        workName = (String)in.readValue(String.class.getClassLoader());
        workNameKana = (String)in.readValue(String.class.getClassLoader());
        authorName = (String)in.readValue(String.class.getClassLoader());
        authorThumbnailUrl = (String)in.readValue(String.class.getClassLoader());
        catchPhrase = (String)in.readValue(String.class.getClassLoader());
        workKind = (Integer)in.readValue(Integer.class.getClassLoader());
        isOriginal = (Boolean)in.readValue(Boolean.class.getClassLoader());
        bannerLargeImageUrl = (String)in.readValue(String.class.getClassLoader());
        bannerMediumImageUrl = (String)in.readValue(String.class.getClassLoader());
        bannerSmallImageUrl = (String)in.readValue(String.class.getClassLoader());
        bannerMonochromeImageUrl = (String)in.readValue(String.class.getClassLoader());
        commentIconKind = (Integer)in.readValue(Integer.class.getClassLoader());
        backgroundColor = (String)in.readValue(String.class.getClassLoader());
        visitedColor = (String)in.readValue(String.class.getClassLoader());
        textColor = (String)in.readValue(String.class.getClassLoader());
        buttonColor = (String)in.readValue(String.class.getClassLoader());
        description = (String)in.readValue(String.class.getClassLoader());
        // Lists come back as ArrayList whatever list type was written, so a list that was
        // unmodifiable before parcelling is modifiable afterwards. The loader is this class's own
        // and is used to resolve any element classes.
        workGenres = (List<Integer>)in.readValue(getClass().getClassLoader());
        // Reads back the DateTime written through Java serialization. DateTime's own class loader
        // lets the stream find the Joda classes.
        workStartedAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
        workEndedAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
        shareUrl = (String)in.readValue(String.class.getClassLoader());
        personCategory = (Integer)in.readValue(Integer.class.getClassLoader());
        updateDayKind = (Integer)in.readValue(Integer.class.getClassLoader());
        updateIntervalName = (String)in.readValue(String.class.getClassLoader());
        // The cast is unchecked because generics are erased. A list with the wrong element type is
        // caught only when an element is later used as a ComicItem. A null list that was written
        // reads back as null, not as an empty list.
        comicItems = (List<ComicItem>)in.readValue(ComicItem.class.getClassLoader());
        goodsItems = (List<GoodsItem>)in.readValue(GoodsItem.class.getClassLoader());
        linkBannerItems = (List<LinkBannerItem>)in.readValue(LinkBannerItem.class.getClassLoader());
        newestStoryNumber = (Integer)in.readValue(Integer.class.getClassLoader());
        newestStoryTitle = (String)in.readValue(String.class.getClassLoader());
        isUpdated = (Boolean)in.readValue(Boolean.class.getClassLoader());
        hasEnded = (Boolean)in.readValue(Boolean.class.getClassLoader());
        numberOfCheers = (Integer)in.readValue(Integer.class.getClassLoader());
        numberOfFavorites = (Integer)in.readValue(Integer.class.getClassLoader());
        lookaheadCount = (Integer)in.readValue(Integer.class.getClassLoader());
        ticketCommercialCount = (Integer)in.readValue(Integer.class.getClassLoader());
        lifeCommercialCount = (Integer)in.readValue(Integer.class.getClassLoader());
        maxLifeCommercialCount = (Integer)in.readValue(Integer.class.getClassLoader());
        isFavorite = (Boolean)in.readValue(Boolean.class.getClassLoader());
        isCheered = (Boolean)in.readValue(Boolean.class.getClassLoader());
        // Reads the nested object using its own class's loader, so Parcel can locate that class
        // when rebuilding it.
        nextStoryItem = (StoryItem)in.readValue(StoryItem.class.getClassLoader());
        workReadFlag = (Boolean)in.readValue(Boolean.class.getClassLoader());
        showAds = (Boolean)in.readValue(Boolean.class.getClassLoader());
        adKindStory = (Integer)in.readValue(Integer.class.getClassLoader());
        linkWorkId = (Integer)in.readValue(Integer.class.getClassLoader());
        linkWorkLabel = (String)in.readValue(String.class.getClassLoader());
        linkWorkKind = (Integer)in.readValue(Integer.class.getClassLoader());
        linkWorkBannerImageUrl = (String)in.readValue(String.class.getClassLoader());
        numberOfStories = (Integer)in.readValue(Integer.class.getClassLoader());
        numberOfLookaheadStories = (Integer)in.readValue(Integer.class.getClassLoader());
        webOnly = (Integer)in.readValue(Integer.class.getClassLoader());
        webLinkUrl = (String)in.readValue(String.class.getClassLoader());
        stories = (List<StoryItem>)in.readValue(StoryItem.class.getClassLoader());
        extraItems = (List<ExtraItem>)in.readValue(ExtraItem.class.getClassLoader());
        directAppealWorkItem = (DirectAppealWorkItem)in.readValue(DirectAppealWorkItem.class.getClassLoader());
        allReadLookahead = (Boolean)in.readValue(Boolean.class.getClassLoader());
        numberOfGifts = (Integer)in.readValue(Integer.class.getClassLoader());
        unacquiredGiftId = (Integer)in.readValue(Integer.class.getClassLoader());
    }

  /**
   * Android looks up this field by the exact name CREATOR, through reflection, when reading a
   * WorkDetailItem out of a Parcel or Bundle. It must stay public and static and keep this name.
   */
  public static final Parcelable.Creator<WorkDetailItem> CREATOR = new Parcelable.Creator<WorkDetailItem>() {
    @Override
    public WorkDetailItem createFromParcel(Parcel source) {
        // Delegates to the Parcel constructor, which consumes this object's values starting at the
        // parcel's current read position.
        return new WorkDetailItem(source);
    }

    @Override
    public WorkDetailItem[] newArray(int size) {
        // Returns an array of the requested length with every slot null; Parcel fills the slots
        // when reading arrays of this type.
        return new WorkDetailItem[size];
    }
  };
}
