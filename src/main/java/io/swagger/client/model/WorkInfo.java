/*
 * Holds one work's data as read from a JSON API: Gson fills each field by matching its
 * @SerializedName key, and Android can pass the object between components as a Parcelable. Every
 * field is a boxed type or an object reference, so a key missing from the payload leaves null, or
 * the empty genre list, rather than 0 or false. Each field has a chaining method that returns
 * this, a getter and a plain setter. equals, hashCode, toString, writeToParcel and the Parcel
 * constructor each walk the whole field set. writeToParcel and the Parcel constructor must visit
 * the fields in exactly the same order, because a Parcel is read back by position.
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
 * 作品情報
 */
@ApiModel(description = "作品情報")
public class WorkInfo implements Parcelable{
  /**
   * The annotation value and the field name are the same for every field in this class. Gson takes
   * the JSON key from the annotation, so renaming a field in Java alone leaves the wire key
   * unchanged; only editing the annotation value changes it.
   */
  @SerializedName("workId")
  private Integer workId = null;

  @SerializedName("workCode")
  private String workCode = null;

  @SerializedName("workName")
  private String workName = null;

  @SerializedName("workNameKana")
  private String workNameKana = null;

  @SerializedName("authorName")
  private String authorName = null;

  @SerializedName("authorThumbnailUrl")
  private String authorThumbnailUrl = null;

  @SerializedName("catchPhrase")
  private String catchPhrase = null;

  /**
   * Holds a code, not an enum. Any integer the server sends is stored without a range check, and
   * the Parcel round trip keeps it as is, so callers switching on it need a default branch.
   */
  @SerializedName("workKind")
  private Integer workKind = null;

  /**
   * Boolean rather than boolean gives three states: true, false, and null when the key is missing.
   * Unboxing a null value into a boolean throws NullPointerException, so test for null first. The
   * same applies to every Boolean field below.
   */
  @SerializedName("isOriginal")
  private Boolean isOriginal = null;

  @SerializedName("bannerLargeImageUrl")
  private String bannerLargeImageUrl = null;

  @SerializedName("bannerMediumImageUrl")
  private String bannerMediumImageUrl = null;

  @SerializedName("bannerSmallImageUrl")
  private String bannerSmallImageUrl = null;

  @SerializedName("bannerMonochromeImageUrl")
  private String bannerMonochromeImageUrl = null;

  /**
   * Another integer code stored unchecked, like workKind; an unknown value passes through this
   * class unchanged.
   */
  @SerializedName("commentIconKind")
  private Integer commentIconKind = null;

  /**
   * Kept as raw text. Nothing in this class parses or checks the #RRGGBB form, so code turning it
   * into a color must cope with null or malformed text. The same holds for the other three color
   * fields.
   */
  @SerializedName("backgroundColor")
  private String backgroundColor = null;

  @SerializedName("visitedColor")
  private String visitedColor = null;

  @SerializedName("textColor")
  private String textColor = null;

  @SerializedName("buttonColor")
  private String buttonColor = null;

  @SerializedName("description")
  private String description = null;

  /**
   * The only field with a non-null initializer. A fresh WorkInfo starts with an empty ArrayList,
   * which lets addWorkGenresItem append without a list being set first.
   */
  @SerializedName("workGenres")
  private List<Integer> workGenres = new ArrayList<Integer>();

  /**
   * A Joda DateTime. It reaches the Parcel through the Serializable path described at
   * writeToParcel, unlike the boxed primitives and strings.
   */
  @SerializedName("workStartedAt")
  private DateTime workStartedAt = null;

  @SerializedName("workEndedAt")
  private DateTime workEndedAt = null;

  /**
   * Its annotation omits required = true, unlike most fields, so the API description allows this
   * key to be absent. Readers should treat null as an ordinary value here.
   */
  @SerializedName("updateDayKind")
  private Integer updateDayKind = null;

  @SerializedName("updateIntervalName")
  private String updateIntervalName = null;

  @SerializedName("newestStoryNumber")
  private Integer newestStoryNumber = null;

  @SerializedName("newestStoryTitle")
  private String newestStoryTitle = null;

  @SerializedName("isUpdated")
  private Boolean isUpdated = null;

  @SerializedName("hasEnded")
  private Boolean hasEnded = null;

  @SerializedName("shareUrl")
  private String shareUrl = null;

  /**
   * An integer code stored unchecked, like workKind and commentIconKind.
   */
  @SerializedName("personCategory")
  private Integer personCategory = null;

  @SerializedName("numberOfCheers")
  private Integer numberOfCheers = null;

  @SerializedName("numberOfFavorites")
  private Integer numberOfFavorites = null;

  /**
   * These count fields hold per-user values. equals covers every field, so two WorkInfo objects
   * for the same work, fetched for users whose counts differ, compare unequal.
   */
  @SerializedName("lookaheadCount")
  private Integer lookaheadCount = null;

  @SerializedName("ticketCommercialCount")
  private Integer ticketCommercialCount = null;

  @SerializedName("lifeCommercialCount")
  private Integer lifeCommercialCount = null;

  /**
   * Stored independently of lifeCommercialCount. Nothing here keeps lifeCommercialCount at or
   * below this maximum; a value of 5 next to a maximum of 3 is stored as given.
   */
  @SerializedName("maxLifeCommercialCount")
  private Integer maxLifeCommercialCount = null;

  @SerializedName("isFavorite")
  private Boolean isFavorite = null;

  @SerializedName("isCheered")
  private Boolean isCheered = null;

  @SerializedName("addCheerImageUrl")
  private String addCheerImageUrl = null;

  /**
   * Null means no linked work. The four link fields are separate values, so setting one neither
   * fills nor clears the others; check each for null on its own.
   */
  @SerializedName("linkWorkId")
  private Integer linkWorkId = null;

  @SerializedName("linkWorkLabel")
  private String linkWorkLabel = null;

  @SerializedName("linkWorkKind")
  private Integer linkWorkKind = null;

  @SerializedName("linkWorkBannerImageUrl")
  private String linkWorkBannerImageUrl = null;

  /**
   * An Integer flag, not a Boolean. Tests must compare the value, for example
   * Integer.valueOf(1).equals(webOnly), which also yields false for null instead of throwing on
   * unboxing.
   */
  @SerializedName("webOnly")
  private Integer webOnly = null;

  @SerializedName("webLinkUrl")
  private String webLinkUrl = null;

  @SerializedName("allReadLookahead")
  private Boolean allReadLookahead = null;

  @SerializedName("numberOfGifts")
  private Integer numberOfGifts = null;

  /**
   * Null is the no-gift state. writeValue and readValue carry null through the Parcel unchanged,
   * so the state survives being passed between components.
   */
  @SerializedName("unacquiredGiftId")
  private Integer unacquiredGiftId = null;

  /**
   * Leaves every field at its initializer, so a new instance is null everywhere except workGenres,
   * which is an empty list. Gson can create instances through this constructor before it fills the
   * fields from JSON.
   */
  public WorkInfo() {
  }

  /**
   * Chaining form: it assigns the field and returns this. For example, new
   * WorkInfo().workId(5).workName("A") yields one object with both fields set. Every single-value
   * method named after a field below works the same way, and differs from the matching setXxx only
   * in returning the object.
   */
  public WorkInfo workId(Integer workId){
    this.workId = workId;
    return this;
  }

   /**
   * 作品ID
   * @return workId
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品ID")
  public Integer getWorkId() {
    // Returns the stored boxed value, which is null when the JSON had no workId, although the API
    // marks the field as required. Nothing in this class rejects the missing value.
    return workId;
  }

  /**
   * hashCode covers every field. Changing workId, or any other field, while the object sits in a
   * HashSet or is a HashMap key changes its hash, and lookups then miss; remove the object before
   * the change and add it again after.
   */
  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  public WorkInfo workCode(String workCode){
    this.workCode = workCode;
    return this;
  }

   /**
   * 自社作品コード
   * @return workCode
  **/
  @ApiModelProperty(example = "null", required = true, value = "自社作品コード")
  public String getWorkCode() {
    return workCode;
  }

  public void setWorkCode(String workCode) {
    this.workCode = workCode;
  }

  public WorkInfo workName(String workName){
    this.workName = workName;
    return this;
  }

   /**
   * 作品名
   * @return workName
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品名")
  public String getWorkName() {
    return workName;
  }

  public void setWorkName(String workName) {
    this.workName = workName;
  }

  public WorkInfo workNameKana(String workNameKana){
    this.workNameKana = workNameKana;
    return this;
  }

   /**
   * 作品名読み仮名
   * @return workNameKana
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品名読み仮名")
  public String getWorkNameKana() {
    return workNameKana;
  }

  public void setWorkNameKana(String workNameKana) {
    this.workNameKana = workNameKana;
  }

  public WorkInfo authorName(String authorName){
    this.authorName = authorName;
    return this;
  }

   /**
   * 作家名
   * @return authorName
  **/
  @ApiModelProperty(example = "null", required = true, value = "作家名")
  public String getAuthorName() {
    return authorName;
  }

  public void setAuthorName(String authorName) {
    this.authorName = authorName;
  }

  public WorkInfo authorThumbnailUrl(String authorThumbnailUrl){
    this.authorThumbnailUrl = authorThumbnailUrl;
    return this;
  }

   /**
   * 作家サムネイルURL
   * @return authorThumbnailUrl
  **/
  @ApiModelProperty(example = "null", value = "作家サムネイルURL")
  public String getAuthorThumbnailUrl() {
    return authorThumbnailUrl;
  }

  public void setAuthorThumbnailUrl(String authorThumbnailUrl) {
    this.authorThumbnailUrl = authorThumbnailUrl;
  }

  public WorkInfo catchPhrase(String catchPhrase){
    this.catchPhrase = catchPhrase;
    return this;
  }

   /**
   * キャッチフレーズ
   * @return catchPhrase
  **/
  @ApiModelProperty(example = "null", required = true, value = "キャッチフレーズ")
  public String getCatchPhrase() {
    return catchPhrase;
  }

  public void setCatchPhrase(String catchPhrase) {
    this.catchPhrase = catchPhrase;
  }

  public WorkInfo workKind(Integer workKind){
    this.workKind = workKind;
    return this;
  }

   /**
   * 作品種別 * 1: 連載 * 2: 全巻解放 
   * @return workKind
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品種別 * 1: 連載 * 2: 全巻解放 ")
  public Integer getWorkKind() {
    return workKind;
  }

  public void setWorkKind(Integer workKind) {
    this.workKind = workKind;
  }

  /**
   * Named like a predicate but is the chaining setter: isOriginal(true) stores the flag and
   * returns this, and getIsOriginal reads it back. isUpdated, hasEnded, isFavorite and isCheered
   * follow the same pattern.
   */
  public WorkInfo isOriginal(Boolean isOriginal){
    this.isOriginal = isOriginal;
    return this;
  }

   /**
   * オリジナルフラグ
   * @return isOriginal
  **/
  @ApiModelProperty(example = "null", required = true, value = "オリジナルフラグ")
  public Boolean getIsOriginal() {
    return isOriginal;
  }

  public void setIsOriginal(Boolean isOriginal) {
    this.isOriginal = isOriginal;
  }

  public WorkInfo bannerLargeImageUrl(String bannerLargeImageUrl){
    this.bannerLargeImageUrl = bannerLargeImageUrl;
    return this;
  }

   /**
   * 作品バナー大画像URL
   * @return bannerLargeImageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品バナー大画像URL")
  public String getBannerLargeImageUrl() {
    return bannerLargeImageUrl;
  }

  public void setBannerLargeImageUrl(String bannerLargeImageUrl) {
    this.bannerLargeImageUrl = bannerLargeImageUrl;
  }

  public WorkInfo bannerMediumImageUrl(String bannerMediumImageUrl){
    this.bannerMediumImageUrl = bannerMediumImageUrl;
    return this;
  }

   /**
   * 作品バナー中画像URL
   * @return bannerMediumImageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品バナー中画像URL")
  public String getBannerMediumImageUrl() {
    return bannerMediumImageUrl;
  }

  public void setBannerMediumImageUrl(String bannerMediumImageUrl) {
    this.bannerMediumImageUrl = bannerMediumImageUrl;
  }

  public WorkInfo bannerSmallImageUrl(String bannerSmallImageUrl){
    this.bannerSmallImageUrl = bannerSmallImageUrl;
    return this;
  }

   /**
   * 作品バナー小画像URL
   * @return bannerSmallImageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品バナー小画像URL")
  public String getBannerSmallImageUrl() {
    return bannerSmallImageUrl;
  }

  public void setBannerSmallImageUrl(String bannerSmallImageUrl) {
    this.bannerSmallImageUrl = bannerSmallImageUrl;
  }

  public WorkInfo bannerMonochromeImageUrl(String bannerMonochromeImageUrl){
    this.bannerMonochromeImageUrl = bannerMonochromeImageUrl;
    return this;
  }

   /**
   * 作品バナー白黒画像URL / Monochrome banner Image URL.
   * @return bannerMonochromeImageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品バナー白黒画像URL / Monochrome banner Image URL.")
  public String getBannerMonochromeImageUrl() {
    return bannerMonochromeImageUrl;
  }

  public void setBannerMonochromeImageUrl(String bannerMonochromeImageUrl) {
    this.bannerMonochromeImageUrl = bannerMonochromeImageUrl;
  }

  public WorkInfo commentIconKind(Integer commentIconKind){
    this.commentIconKind = commentIconKind;
    return this;
  }

   /**
   * コメントアイコン種別 * 1: 白アイコン * 2: 黒アイコン 
   * @return commentIconKind
  **/
  @ApiModelProperty(example = "null", required = true, value = "コメントアイコン種別 * 1: 白アイコン * 2: 黒アイコン ")
  public Integer getCommentIconKind() {
    return commentIconKind;
  }

  public void setCommentIconKind(Integer commentIconKind) {
    this.commentIconKind = commentIconKind;
  }

  public WorkInfo backgroundColor(String backgroundColor){
    this.backgroundColor = backgroundColor;
    return this;
  }

   /**
   * 背景色 #RRGGBB
   * @return backgroundColor
  **/
  @ApiModelProperty(example = "null", required = true, value = "背景色 #RRGGBB")
  public String getBackgroundColor() {
    return backgroundColor;
  }

  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public WorkInfo visitedColor(String visitedColor){
    this.visitedColor = visitedColor;
    return this;
  }

   /**
   * 既読色 #RRGGBB
   * @return visitedColor
  **/
  @ApiModelProperty(example = "null", required = true, value = "既読色 #RRGGBB")
  public String getVisitedColor() {
    return visitedColor;
  }

  public void setVisitedColor(String visitedColor) {
    this.visitedColor = visitedColor;
  }

  public WorkInfo textColor(String textColor){
    this.textColor = textColor;
    return this;
  }

   /**
   * 文字色 #RRGGBB
   * @return textColor
  **/
  @ApiModelProperty(example = "null", required = true, value = "文字色 #RRGGBB")
  public String getTextColor() {
    return textColor;
  }

  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }

  public WorkInfo buttonColor(String buttonColor){
    this.buttonColor = buttonColor;
    return this;
  }

   /**
   * ボタン色 #RRGGBB
   * @return buttonColor
  **/
  @ApiModelProperty(example = "null", required = true, value = "ボタン色 #RRGGBB")
  public String getButtonColor() {
    return buttonColor;
  }

  public void setButtonColor(String buttonColor) {
    this.buttonColor = buttonColor;
  }

  public WorkInfo description(String description){
    this.description = description;
    return this;
  }

   /**
   * 作品概要＆お知らせ
   * @return description
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品概要＆お知らせ")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Stores the caller's list reference, not a copy. Later changes to that list, and calls to
   * addWorkGenresItem here, are visible on both sides. Passing null replaces the default empty
   * list with null.
   */
  public WorkInfo workGenres(List<Integer> workGenres){
    this.workGenres = workGenres;
    return this;
  }

  /**
   * Appends to whatever list is stored, so that list must be non-null and modifiable. After
   * workGenres(null) or setWorkGenres(null) the call throws NullPointerException; with an
   * unmodifiable list it throws UnsupportedOperationException. Duplicates are kept: adding 3 twice
   * to [] gives [3, 3].
   */
  public WorkInfo addWorkGenresItem(Integer workGenresItem){
    this.workGenres.add(workGenresItem);
    return this;
  }

   /**
   * ジャンルIDの配列
   * @return workGenres
  **/
  @ApiModelProperty(example = "null", required = true, value = "ジャンルIDの配列")
  public List<Integer> getWorkGenres() {
    // Returns the live internal list. A caller that adds or removes ids through it changes this
    // object, including what equals and hashCode return.
    return workGenres;
  }

  /**
   * Shares the reference just as workGenres(list) does. This setter and the chaining method are
   * the only two ways the list can become null.
   */
  public void setWorkGenres(List<Integer> workGenres) {
    this.workGenres = workGenres;
  }

  public WorkInfo workStartedAt(DateTime workStartedAt){
    this.workStartedAt = workStartedAt;
    return this;
  }

   /**
   * 作品公開日時
   * @return workStartedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品公開日時")
  public DateTime getWorkStartedAt() {
    // Joda's DateTime is immutable, so handing out the stored instance lets no caller alter the
    // field except through the two setters.
    return workStartedAt;
  }

  public void setWorkStartedAt(DateTime workStartedAt) {
    this.workStartedAt = workStartedAt;
  }

  public WorkInfo workEndedAt(DateTime workEndedAt){
    this.workEndedAt = workEndedAt;
    return this;
  }

   /**
   * 作品公開終了日時
   * @return workEndedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品公開終了日時")
  public DateTime getWorkEndedAt() {
    // Stored as given. Nothing here requires workEndedAt to come after workStartedAt, or either
    // one to be non-null.
    return workEndedAt;
  }

  public void setWorkEndedAt(DateTime workEndedAt) {
    this.workEndedAt = workEndedAt;
  }

  public WorkInfo updateDayKind(Integer updateDayKind){
    this.updateDayKind = updateDayKind;
    return this;
  }

   /**
   * 更新曜日種別   * 0: 指定なし   * 1: 日曜日   * 2: 月曜日   * 3: 火曜日   * 4: 水曜日   * 5: 木曜日   * 6: 金曜日   * 7: 土曜日   * 8: 毎日 
   * @return updateDayKind
  **/
  @ApiModelProperty(example = "null", value = "更新曜日種別   * 0: 指定なし   * 1: 日曜日   * 2: 月曜日   * 3: 火曜日   * 4: 水曜日   * 5: 木曜日   * 6: 金曜日   * 7: 土曜日   * 8: 毎日 ")
  public Integer getUpdateDayKind() {
    return updateDayKind;
  }

  public void setUpdateDayKind(Integer updateDayKind) {
    this.updateDayKind = updateDayKind;
  }

  public WorkInfo updateIntervalName(String updateIntervalName){
    this.updateIntervalName = updateIntervalName;
    return this;
  }

   /**
   * 更新頻度表記
   * @return updateIntervalName
  **/
  @ApiModelProperty(example = "null", value = "更新頻度表記")
  public String getUpdateIntervalName() {
    return updateIntervalName;
  }

  public void setUpdateIntervalName(String updateIntervalName) {
    this.updateIntervalName = updateIntervalName;
  }

  public WorkInfo newestStoryNumber(Integer newestStoryNumber){
    this.newestStoryNumber = newestStoryNumber;
    return this;
  }

   /**
   * 最新話の話数
   * @return newestStoryNumber
  **/
  @ApiModelProperty(example = "null", value = "最新話の話数")
  public Integer getNewestStoryNumber() {
    return newestStoryNumber;
  }

  public void setNewestStoryNumber(Integer newestStoryNumber) {
    this.newestStoryNumber = newestStoryNumber;
  }

  public WorkInfo newestStoryTitle(String newestStoryTitle){
    this.newestStoryTitle = newestStoryTitle;
    return this;
  }

   /**
   * 最新話のタイトル
   * @return newestStoryTitle
  **/
  @ApiModelProperty(example = "null", value = "最新話のタイトル")
  public String getNewestStoryTitle() {
    return newestStoryTitle;
  }

  public void setNewestStoryTitle(String newestStoryTitle) {
    this.newestStoryTitle = newestStoryTitle;
  }

  public WorkInfo isUpdated(Boolean isUpdated){
    this.isUpdated = isUpdated;
    return this;
  }

   /**
   * 更新フラグ
   * @return isUpdated
  **/
  @ApiModelProperty(example = "null", required = true, value = "更新フラグ")
  public Boolean getIsUpdated() {
    return isUpdated;
  }

  public void setIsUpdated(Boolean isUpdated) {
    this.isUpdated = isUpdated;
  }

  public WorkInfo hasEnded(Boolean hasEnded){
    this.hasEnded = hasEnded;
    return this;
  }

   /**
   * 公開終了フラグ
   * @return hasEnded
  **/
  @ApiModelProperty(example = "null", required = true, value = "公開終了フラグ")
  public Boolean getHasEnded() {
    return hasEnded;
  }

  public void setHasEnded(Boolean hasEnded) {
    this.hasEnded = hasEnded;
  }

  public WorkInfo shareUrl(String shareUrl){
    this.shareUrl = shareUrl;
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

  public WorkInfo personCategory(Integer personCategory){
    this.personCategory = personCategory;
    return this;
  }

   /**
   * 人物カテゴリ   * 1: 女性向け   * 2: 男性向け 
   * @return personCategory
  **/
  @ApiModelProperty(example = "null", required = true, value = "人物カテゴリ   * 1: 女性向け   * 2: 男性向け ")
  public Integer getPersonCategory() {
    return personCategory;
  }

  public void setPersonCategory(Integer personCategory) {
    this.personCategory = personCategory;
  }

  public WorkInfo numberOfCheers(Integer numberOfCheers){
    this.numberOfCheers = numberOfCheers;
    return this;
  }

   /**
   * 作品の応援数
   * @return numberOfCheers
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品の応援数")
  public Integer getNumberOfCheers() {
    return numberOfCheers;
  }

  public void setNumberOfCheers(Integer numberOfCheers) {
    this.numberOfCheers = numberOfCheers;
  }

  public WorkInfo numberOfFavorites(Integer numberOfFavorites){
    this.numberOfFavorites = numberOfFavorites;
    return this;
  }

   /**
   * 作品のお気に入り登録数
   * @return numberOfFavorites
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品のお気に入り登録数")
  public Integer getNumberOfFavorites() {
    return numberOfFavorites;
  }

  public void setNumberOfFavorites(Integer numberOfFavorites) {
    this.numberOfFavorites = numberOfFavorites;
  }

  public WorkInfo lookaheadCount(Integer lookaheadCount){
    this.lookaheadCount = lookaheadCount;
    return this;
  }

   /**
   * [ユーザー依存情報]先読みCM閲覧可能回数 / Number of available lookahead commercial count
   * @return lookaheadCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "[ユーザー依存情報]先読みCM閲覧可能回数 / Number of available lookahead commercial count")
  public Integer getLookaheadCount() {
    return lookaheadCount;
  }

  public void setLookaheadCount(Integer lookaheadCount) {
    this.lookaheadCount = lookaheadCount;
  }

  public WorkInfo ticketCommercialCount(Integer ticketCommercialCount){
    this.ticketCommercialCount = ticketCommercialCount;
    return this;
  }

   /**
   * [ユーザー依存情報]チケットCM閲覧可能回数 / Number of available ticket commercial count
   * @return ticketCommercialCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "[ユーザー依存情報]チケットCM閲覧可能回数 / Number of available ticket commercial count")
  public Integer getTicketCommercialCount() {
    return ticketCommercialCount;
  }

  public void setTicketCommercialCount(Integer ticketCommercialCount) {
    this.ticketCommercialCount = ticketCommercialCount;
  }

  public WorkInfo lifeCommercialCount(Integer lifeCommercialCount){
    this.lifeCommercialCount = lifeCommercialCount;
    return this;
  }

   /**
   * [ユーザー依存情報]ライフCM閲覧可能回数 / Number of available life commercial count
   * @return lifeCommercialCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "[ユーザー依存情報]ライフCM閲覧可能回数 / Number of available life commercial count")
  public Integer getLifeCommercialCount() {
    return lifeCommercialCount;
  }

  public void setLifeCommercialCount(Integer lifeCommercialCount) {
    this.lifeCommercialCount = lifeCommercialCount;
  }

  public WorkInfo maxLifeCommercialCount(Integer maxLifeCommercialCount){
    this.maxLifeCommercialCount = maxLifeCommercialCount;
    return this;
  }

   /**
   * ライフCM閲覧可能な最大回数 / Maximum number of life commercial count
   * @return maxLifeCommercialCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "ライフCM閲覧可能な最大回数 / Maximum number of life commercial count")
  public Integer getMaxLifeCommercialCount() {
    return maxLifeCommercialCount;
  }

  public void setMaxLifeCommercialCount(Integer maxLifeCommercialCount) {
    this.maxLifeCommercialCount = maxLifeCommercialCount;
  }

  public WorkInfo isFavorite(Boolean isFavorite){
    this.isFavorite = isFavorite;
    return this;
  }

   /**
   * お気に入りフラグ
   * @return isFavorite
  **/
  @ApiModelProperty(example = "null", required = true, value = "お気に入りフラグ")
  public Boolean getIsFavorite() {
    return isFavorite;
  }

  public void setIsFavorite(Boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  public WorkInfo isCheered(Boolean isCheered){
    this.isCheered = isCheered;
    return this;
  }

   /**
   * [ユーザー依存情報]応援済フラグ
   * @return isCheered
  **/
  @ApiModelProperty(example = "null", required = true, value = "[ユーザー依存情報]応援済フラグ")
  public Boolean getIsCheered() {
    return isCheered;
  }

  public void setIsCheered(Boolean isCheered) {
    this.isCheered = isCheered;
  }

  /**
   * Despite the add prefix, this is the chaining setter for the addCheerImageUrl field. It
   * replaces the stored URL and returns this, unlike addWorkGenresItem, which appends to a list.
   */
  public WorkInfo addCheerImageUrl(String addCheerImageUrl){
    this.addCheerImageUrl = addCheerImageUrl;
    return this;
  }

   /**
   * 追加応援の表示画像
   * @return addCheerImageUrl
  **/
  @ApiModelProperty(example = "null", value = "追加応援の表示画像")
  public String getAddCheerImageUrl() {
    return addCheerImageUrl;
  }

  public void setAddCheerImageUrl(String addCheerImageUrl) {
    this.addCheerImageUrl = addCheerImageUrl;
  }

  public WorkInfo linkWorkId(Integer linkWorkId){
    this.linkWorkId = linkWorkId;
    return this;
  }

   /**
   * リンク先作品ID。存在しない場合はnull。 / Link destination work id. If not exist then null.
   * @return linkWorkId
  **/
  @ApiModelProperty(example = "null", value = "リンク先作品ID。存在しない場合はnull。 / Link destination work id. If not exist then null.")
  public Integer getLinkWorkId() {
    return linkWorkId;
  }

  public void setLinkWorkId(Integer linkWorkId) {
    this.linkWorkId = linkWorkId;
  }

  public WorkInfo linkWorkLabel(String linkWorkLabel){
    this.linkWorkLabel = linkWorkLabel;
    return this;
  }

   /**
   * リンク先ラベル名。存在しない場合はnull。 / Link destination label name. If not exist then null.
   * @return linkWorkLabel
  **/
  @ApiModelProperty(example = "null", value = "リンク先ラベル名。存在しない場合はnull。 / Link destination label name. If not exist then null.")
  public String getLinkWorkLabel() {
    return linkWorkLabel;
  }

  public void setLinkWorkLabel(String linkWorkLabel) {
    this.linkWorkLabel = linkWorkLabel;
  }

  public WorkInfo linkWorkKind(Integer linkWorkKind){
    this.linkWorkKind = linkWorkKind;
    return this;
  }

   /**
   * リンク先作品種別。存在しない場合はnull。 / Link destination work kind. If not exist then null.'   * 0: 指定なし   * 1: Japanese   * 2: English   * 3: 自由 
   * @return linkWorkKind
  **/
  @ApiModelProperty(example = "null", value = "リンク先作品種別。存在しない場合はnull。 / Link destination work kind. If not exist then null.'   * 0: 指定なし   * 1: Japanese   * 2: English   * 3: 自由 ")
  public Integer getLinkWorkKind() {
    return linkWorkKind;
  }

  public void setLinkWorkKind(Integer linkWorkKind) {
    this.linkWorkKind = linkWorkKind;
  }

  public WorkInfo linkWorkBannerImageUrl(String linkWorkBannerImageUrl){
    this.linkWorkBannerImageUrl = linkWorkBannerImageUrl;
    return this;
  }

   /**
   * リンク先ラベル画像。存在しない場合はnull。 / Link destination image url. If not exist then null.
   * @return linkWorkBannerImageUrl
  **/
  @ApiModelProperty(example = "null", value = "リンク先ラベル画像。存在しない場合はnull。 / Link destination image url. If not exist then null.")
  public String getLinkWorkBannerImageUrl() {
    return linkWorkBannerImageUrl;
  }

  public void setLinkWorkBannerImageUrl(String linkWorkBannerImageUrl) {
    this.linkWorkBannerImageUrl = linkWorkBannerImageUrl;
  }

  public WorkInfo webOnly(Integer webOnly){
    this.webOnly = webOnly;
    return this;
  }

   /**
   * Web公開   * 0: なし   * 1: Web公開のみ 
   * @return webOnly
  **/
  @ApiModelProperty(example = "null", required = true, value = "Web公開   * 0: なし   * 1: Web公開のみ ")
  public Integer getWebOnly() {
    return webOnly;
  }

  public void setWebOnly(Integer webOnly) {
    this.webOnly = webOnly;
  }

  public WorkInfo webLinkUrl(String webLinkUrl){
    this.webLinkUrl = webLinkUrl;
    return this;
  }

   /**
   * Web公開URL
   * @return webLinkUrl
  **/
  @ApiModelProperty(example = "null", value = "Web公開URL")
  public String getWebLinkUrl() {
    return webLinkUrl;
  }

  public void setWebLinkUrl(String webLinkUrl) {
    this.webLinkUrl = webLinkUrl;
  }

  public WorkInfo allReadLookahead(Boolean allReadLookahead){
    this.allReadLookahead = allReadLookahead;
    return this;
  }

   /**
   * [ユーザー依存情報]先読み作品をすべて閲覧したか / Has viewed all the look-ahead works?
   * @return allReadLookahead
  **/
  @ApiModelProperty(example = "null", required = true, value = "[ユーザー依存情報]先読み作品をすべて閲覧したか / Has viewed all the look-ahead works?")
  public Boolean getAllReadLookahead() {
    return allReadLookahead;
  }

  public void setAllReadLookahead(Boolean allReadLookahead) {
    this.allReadLookahead = allReadLookahead;
  }

  public WorkInfo numberOfGifts(Integer numberOfGifts){
    this.numberOfGifts = numberOfGifts;
    return this;
  }

   /**
   * [ユーザー依存情報]所持ギフト数 / Number of gifts owned by user.
   * @return numberOfGifts
  **/
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]所持ギフト数 / Number of gifts owned by user.")
  public Integer getNumberOfGifts() {
    return numberOfGifts;
  }

  public void setNumberOfGifts(Integer numberOfGifts) {
    this.numberOfGifts = numberOfGifts;
  }

  public WorkInfo unacquiredGiftId(Integer unacquiredGiftId){
    this.unacquiredGiftId = unacquiredGiftId;
    return this;
  }

   /**
   * [ユーザー依存情報]ギフト取得があればGiftIdを返却する。なければnull。
   * @return unacquiredGiftId
  **/
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]ギフト取得があればGiftIdを返却する。なければnull。")
  public Integer getUnacquiredGiftId() {
    return unacquiredGiftId;
  }

  /**
   * Setting null returns the object to the no-gift state. Like every setter, it changes hashCode
   * when the value differs.
   */
  public void setUnacquiredGiftId(Integer unacquiredGiftId) {
    this.unacquiredGiftId = unacquiredGiftId;
  }


  /**
   * Compares field by field over every field of the class. Each pair goes through
   * ObjectHelper.equal, and the results are joined with &&, so evaluation stops at the first field
   * that differs. The getClass comparison, rather than instanceof, means an instance of a subclass
   * never equals a plain WorkInfo, which keeps the relation symmetric.
   */
  @Override
  public boolean equals(Object o) {
    // The same reference returns at once and skips the long chain of field comparisons below.
    if (this == o) {
      return true;
    }
    // A null argument or a different runtime class returns false before the cast on the next line,
    // so the cast cannot throw ClassCastException.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WorkInfo workInfo = (WorkInfo) o;
    // The fields appear in declaration order. hashCode must never use a field that this method
    // ignores, or equal objects could hash differently. Keeping the two lists identical when a
    // field is added or removed keeps that rule.
    return ObjectHelper.equal(this.workId, workInfo.workId) && ObjectHelper.equal(this.workCode, workInfo.workCode) && ObjectHelper.equal(this.workName, workInfo.workName) && ObjectHelper.equal(this.workNameKana, workInfo.workNameKana) && ObjectHelper.equal(this.authorName, workInfo.authorName) && ObjectHelper.equal(this.authorThumbnailUrl, workInfo.authorThumbnailUrl) && ObjectHelper.equal(this.catchPhrase, workInfo.catchPhrase) && ObjectHelper.equal(this.workKind, workInfo.workKind) && ObjectHelper.equal(this.isOriginal, workInfo.isOriginal) && ObjectHelper.equal(this.bannerLargeImageUrl, workInfo.bannerLargeImageUrl) && ObjectHelper.equal(this.bannerMediumImageUrl, workInfo.bannerMediumImageUrl) && ObjectHelper.equal(this.bannerSmallImageUrl, workInfo.bannerSmallImageUrl) && ObjectHelper.equal(this.bannerMonochromeImageUrl, workInfo.bannerMonochromeImageUrl) && ObjectHelper.equal(this.commentIconKind, workInfo.commentIconKind) && ObjectHelper.equal(this.backgroundColor, workInfo.backgroundColor) && ObjectHelper.equal(this.visitedColor, workInfo.visitedColor) && ObjectHelper.equal(this.textColor, workInfo.textColor) && ObjectHelper.equal(this.buttonColor, workInfo.buttonColor) && ObjectHelper.equal(this.description, workInfo.description) && ObjectHelper.equal(this.workGenres, workInfo.workGenres) && ObjectHelper.equal(this.workStartedAt, workInfo.workStartedAt) && ObjectHelper.equal(this.workEndedAt, workInfo.workEndedAt) && ObjectHelper.equal(this.updateDayKind, workInfo.updateDayKind) && ObjectHelper.equal(this.updateIntervalName, workInfo.updateIntervalName) && ObjectHelper.equal(this.newestStoryNumber, workInfo.newestStoryNumber) && ObjectHelper.equal(this.newestStoryTitle, workInfo.newestStoryTitle) && ObjectHelper.equal(this.isUpdated, workInfo.isUpdated) && ObjectHelper.equal(this.hasEnded, workInfo.hasEnded) && ObjectHelper.equal(this.shareUrl, workInfo.shareUrl) && ObjectHelper.equal(this.personCategory, workInfo.personCategory) && ObjectHelper.equal(this.numberOfCheers, workInfo.numberOfCheers) && ObjectHelper.equal(this.numberOfFavorites, workInfo.numberOfFavorites) && ObjectHelper.equal(this.lookaheadCount, workInfo.lookaheadCount) && ObjectHelper.equal(this.ticketCommercialCount, workInfo.ticketCommercialCount) && ObjectHelper.equal(this.lifeCommercialCount, workInfo.lifeCommercialCount) && ObjectHelper.equal(this.maxLifeCommercialCount, workInfo.maxLifeCommercialCount) && ObjectHelper.equal(this.isFavorite, workInfo.isFavorite) && ObjectHelper.equal(this.isCheered, workInfo.isCheered) && ObjectHelper.equal(this.addCheerImageUrl, workInfo.addCheerImageUrl) && ObjectHelper.equal(this.linkWorkId, workInfo.linkWorkId) && ObjectHelper.equal(this.linkWorkLabel, workInfo.linkWorkLabel) && ObjectHelper.equal(this.linkWorkKind, workInfo.linkWorkKind) && ObjectHelper.equal(this.linkWorkBannerImageUrl, workInfo.linkWorkBannerImageUrl) && ObjectHelper.equal(this.webOnly, workInfo.webOnly) && ObjectHelper.equal(this.webLinkUrl, workInfo.webLinkUrl) && ObjectHelper.equal(this.allReadLookahead, workInfo.allReadLookahead) && ObjectHelper.equal(this.numberOfGifts, workInfo.numberOfGifts) && ObjectHelper.equal(this.unacquiredGiftId, workInfo.unacquiredGiftId);
  }

  /**
   * Passes the same fields, in the same order as equals, to ObjectHelper.hashCode. Because the
   * value covers mutable fields and the live genre list, it changes whenever a setter or a list
   * edit changes a field.
   */
  @Override
  public int hashCode() {
    return ObjectHelper.hashCode(workId, workCode, workName, workNameKana, authorName, authorThumbnailUrl, catchPhrase, workKind, isOriginal, bannerLargeImageUrl, bannerMediumImageUrl, bannerSmallImageUrl, bannerMonochromeImageUrl, commentIconKind, backgroundColor, visitedColor, textColor, buttonColor, description, workGenres, workStartedAt, workEndedAt, updateDayKind, updateIntervalName, newestStoryNumber, newestStoryTitle, isUpdated, hasEnded, shareUrl, personCategory, numberOfCheers, numberOfFavorites, lookaheadCount, ticketCommercialCount, lifeCommercialCount, maxLifeCommercialCount, isFavorite, isCheered, addCheerImageUrl, linkWorkId, linkWorkLabel, linkWorkKind, linkWorkBannerImageUrl, webOnly, webLinkUrl, allReadLookahead, numberOfGifts, unacquiredGiftId);
  }


  /**
   * Builds a multi-line dump with one "name: value" line per field, indented four spaces inside a
   * "class WorkInfo {" frame. A fresh instance prints "workId: null" for its ids and "workGenres:
   * []" for the empty list. A null field and a String field holding the text null print the same
   * way.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WorkInfo {\n");
    
    // Every value goes through toIndentedString. A value whose own text spans lines, such as a
    // description with line breaks, therefore stays indented under its key instead of breaking the
    // layout.
    sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
    sb.append("    workCode: ").append(toIndentedString(workCode)).append("\n");
    sb.append("    workName: ").append(toIndentedString(workName)).append("\n");
    sb.append("    workNameKana: ").append(toIndentedString(workNameKana)).append("\n");
    sb.append("    authorName: ").append(toIndentedString(authorName)).append("\n");
    sb.append("    authorThumbnailUrl: ").append(toIndentedString(authorThumbnailUrl)).append("\n");
    sb.append("    catchPhrase: ").append(toIndentedString(catchPhrase)).append("\n");
    sb.append("    workKind: ").append(toIndentedString(workKind)).append("\n");
    sb.append("    isOriginal: ").append(toIndentedString(isOriginal)).append("\n");
    sb.append("    bannerLargeImageUrl: ").append(toIndentedString(bannerLargeImageUrl)).append("\n");
    sb.append("    bannerMediumImageUrl: ").append(toIndentedString(bannerMediumImageUrl)).append("\n");
    sb.append("    bannerSmallImageUrl: ").append(toIndentedString(bannerSmallImageUrl)).append("\n");
    sb.append("    bannerMonochromeImageUrl: ").append(toIndentedString(bannerMonochromeImageUrl)).append("\n");
    sb.append("    commentIconKind: ").append(toIndentedString(commentIconKind)).append("\n");
    sb.append("    backgroundColor: ").append(toIndentedString(backgroundColor)).append("\n");
    sb.append("    visitedColor: ").append(toIndentedString(visitedColor)).append("\n");
    sb.append("    textColor: ").append(toIndentedString(textColor)).append("\n");
    sb.append("    buttonColor: ").append(toIndentedString(buttonColor)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    workGenres: ").append(toIndentedString(workGenres)).append("\n");
    sb.append("    workStartedAt: ").append(toIndentedString(workStartedAt)).append("\n");
    sb.append("    workEndedAt: ").append(toIndentedString(workEndedAt)).append("\n");
    sb.append("    updateDayKind: ").append(toIndentedString(updateDayKind)).append("\n");
    sb.append("    updateIntervalName: ").append(toIndentedString(updateIntervalName)).append("\n");
    sb.append("    newestStoryNumber: ").append(toIndentedString(newestStoryNumber)).append("\n");
    sb.append("    newestStoryTitle: ").append(toIndentedString(newestStoryTitle)).append("\n");
    sb.append("    isUpdated: ").append(toIndentedString(isUpdated)).append("\n");
    sb.append("    hasEnded: ").append(toIndentedString(hasEnded)).append("\n");
    sb.append("    shareUrl: ").append(toIndentedString(shareUrl)).append("\n");
    sb.append("    personCategory: ").append(toIndentedString(personCategory)).append("\n");
    sb.append("    numberOfCheers: ").append(toIndentedString(numberOfCheers)).append("\n");
    sb.append("    numberOfFavorites: ").append(toIndentedString(numberOfFavorites)).append("\n");
    sb.append("    lookaheadCount: ").append(toIndentedString(lookaheadCount)).append("\n");
    sb.append("    ticketCommercialCount: ").append(toIndentedString(ticketCommercialCount)).append("\n");
    sb.append("    lifeCommercialCount: ").append(toIndentedString(lifeCommercialCount)).append("\n");
    sb.append("    maxLifeCommercialCount: ").append(toIndentedString(maxLifeCommercialCount)).append("\n");
    sb.append("    isFavorite: ").append(toIndentedString(isFavorite)).append("\n");
    sb.append("    isCheered: ").append(toIndentedString(isCheered)).append("\n");
    sb.append("    addCheerImageUrl: ").append(toIndentedString(addCheerImageUrl)).append("\n");
    sb.append("    linkWorkId: ").append(toIndentedString(linkWorkId)).append("\n");
    sb.append("    linkWorkLabel: ").append(toIndentedString(linkWorkLabel)).append("\n");
    sb.append("    linkWorkKind: ").append(toIndentedString(linkWorkKind)).append("\n");
    sb.append("    linkWorkBannerImageUrl: ").append(toIndentedString(linkWorkBannerImageUrl)).append("\n");
    sb.append("    webOnly: ").append(toIndentedString(webOnly)).append("\n");
    sb.append("    webLinkUrl: ").append(toIndentedString(webLinkUrl)).append("\n");
    sb.append("    allReadLookahead: ").append(toIndentedString(allReadLookahead)).append("\n");
    sb.append("    numberOfGifts: ").append(toIndentedString(numberOfGifts)).append("\n");
    sb.append("    unacquiredGiftId: ").append(toIndentedString(unacquiredGiftId)).append("\n");
    // The closing brace gets no indent and no trailing newline, so the result always ends with
    // "}".
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null maps to the literal text null instead of calling toString, which would throw on a null
    // reference.
    if (o == null) {
      return "null";
    }
    // Every "\n" gains four trailing spaces, so each continuation line lines up with the field
    // lines. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Zero is the Parcelable value for contents without file descriptors, and none of the fields
   * holds a descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes every field in turn with Parcel.writeValue, which tags each value with its type and
   * accepts null, so nullable fields need no separate presence marker. The order here is the
   * parcel format. The Parcel constructor reads in the same order, and adding, removing or moving
   * a field on only one side misaligns every later read, which can surface as a ClassCastException
   * in the casts there. The flags argument is not used.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(workId);
    out.writeValue(workCode);
    out.writeValue(workName);
    out.writeValue(workNameKana);
    out.writeValue(authorName);
    out.writeValue(authorThumbnailUrl);
    out.writeValue(catchPhrase);
    out.writeValue(workKind);
    out.writeValue(isOriginal);
    out.writeValue(bannerLargeImageUrl);
    out.writeValue(bannerMediumImageUrl);
    out.writeValue(bannerSmallImageUrl);
    out.writeValue(bannerMonochromeImageUrl);
    out.writeValue(commentIconKind);
    out.writeValue(backgroundColor);
    out.writeValue(visitedColor);
    out.writeValue(textColor);
    out.writeValue(buttonColor);
    out.writeValue(description);
    // writeValue stores the list as a count followed by each element with its own type tag, so the
    // Integer ids need no extra handling.
    out.writeValue(workGenres);
    // DateTime is not a type that Parcel writes natively. writeValue accepts it because Joda's
    // DateTime implements Serializable, so it goes through Java serialization and comes back as a
    // new, equal-valued DateTime.
    out.writeValue(workStartedAt);
    out.writeValue(workEndedAt);
    out.writeValue(updateDayKind);
    out.writeValue(updateIntervalName);
    out.writeValue(newestStoryNumber);
    out.writeValue(newestStoryTitle);
    out.writeValue(isUpdated);
    out.writeValue(hasEnded);
    out.writeValue(shareUrl);
    out.writeValue(personCategory);
    out.writeValue(numberOfCheers);
    out.writeValue(numberOfFavorites);
    out.writeValue(lookaheadCount);
    out.writeValue(ticketCommercialCount);
    out.writeValue(lifeCommercialCount);
    out.writeValue(maxLifeCommercialCount);
    out.writeValue(isFavorite);
    out.writeValue(isCheered);
    out.writeValue(addCheerImageUrl);
    out.writeValue(linkWorkId);
    out.writeValue(linkWorkLabel);
    out.writeValue(linkWorkKind);
    out.writeValue(linkWorkBannerImageUrl);
    out.writeValue(webOnly);
    out.writeValue(webLinkUrl);
    out.writeValue(allReadLookahead);
    out.writeValue(numberOfGifts);
    out.writeValue(unacquiredGiftId);
  }

  /**
   * Android looks up this public static field by its exact name, CREATOR, to rebuild WorkInfo
   * objects from a Parcel. Renaming it, or making it non-static, stops unparceling.
   */
  public static final Parcelable.Creator<WorkInfo> CREATOR
      = new Parcelable.Creator<WorkInfo>() {
      // Delegates to the package-private Parcel constructor, which consumes the values in the
      // order writeToParcel wrote them.
      public WorkInfo createFromParcel(final Parcel source) {
        return new WorkInfo(source);
      }

    // Used when Android reads arrays of WorkInfo. It only allocates the array, so every slot is
    // null until the caller fills it.
    public WorkInfo[] newArray(int size) {
      return new WorkInfo[size];
    }
  };

  /**
   * Mirrors writeToParcel field for field. Each readValue consumes the next tagged value, and the
   * cast restores its static type. A null written by writeValue reads back as null, so nullable
   * fields round-trip. For example, an object with only workId = 7 set comes back with workId 7,
   * workGenres [] and every other field null.
   */
  WorkInfo(Parcel in) {
    this.workId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.workCode = (String) in.readValue(String.class.getClassLoader());
    this.workName = (String) in.readValue(String.class.getClassLoader());
    this.workNameKana = (String) in.readValue(String.class.getClassLoader());
    this.authorName = (String) in.readValue(String.class.getClassLoader());
    this.authorThumbnailUrl = (String) in.readValue(String.class.getClassLoader());
    this.catchPhrase = (String) in.readValue(String.class.getClassLoader());
    this.workKind = (Integer) in.readValue(Integer.class.getClassLoader());
    this.isOriginal = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.bannerLargeImageUrl = (String) in.readValue(String.class.getClassLoader());
    this.bannerMediumImageUrl = (String) in.readValue(String.class.getClassLoader());
    this.bannerSmallImageUrl = (String) in.readValue(String.class.getClassLoader());
    this.bannerMonochromeImageUrl = (String) in.readValue(String.class.getClassLoader());
    this.commentIconKind = (Integer) in.readValue(Integer.class.getClassLoader());
    this.backgroundColor = (String) in.readValue(String.class.getClassLoader());
    this.visitedColor = (String) in.readValue(String.class.getClassLoader());
    this.textColor = (String) in.readValue(String.class.getClassLoader());
    this.buttonColor = (String) in.readValue(String.class.getClassLoader());
    this.description = (String) in.readValue(String.class.getClassLoader());
    // The cast to List<Integer> is unchecked: the runtime checks only that a List came back, not
    // the element types. WorkInfo's own class loader is passed for any element type that needs
    // loading.
    this.workGenres = (List<Integer>) in.readValue(getClass().getClassLoader());
    // Rebuilt through Java deserialization, matching the Serializable path taken for this field in
    // writeToParcel.
    this.workStartedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    this.workEndedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    this.updateDayKind = (Integer) in.readValue(Integer.class.getClassLoader());
    this.updateIntervalName = (String) in.readValue(String.class.getClassLoader());
    this.newestStoryNumber = (Integer) in.readValue(Integer.class.getClassLoader());
    this.newestStoryTitle = (String) in.readValue(String.class.getClassLoader());
    this.isUpdated = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.hasEnded = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.shareUrl = (String) in.readValue(String.class.getClassLoader());
    this.personCategory = (Integer) in.readValue(Integer.class.getClassLoader());
    this.numberOfCheers = (Integer) in.readValue(Integer.class.getClassLoader());
    this.numberOfFavorites = (Integer) in.readValue(Integer.class.getClassLoader());
    this.lookaheadCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.ticketCommercialCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.lifeCommercialCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.maxLifeCommercialCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.isFavorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.isCheered = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.addCheerImageUrl = (String) in.readValue(String.class.getClassLoader());
    this.linkWorkId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.linkWorkLabel = (String) in.readValue(String.class.getClassLoader());
    this.linkWorkKind = (Integer) in.readValue(Integer.class.getClassLoader());
    this.linkWorkBannerImageUrl = (String) in.readValue(String.class.getClassLoader());
    this.webOnly = (Integer) in.readValue(Integer.class.getClassLoader());
    this.webLinkUrl = (String) in.readValue(String.class.getClassLoader());
    this.allReadLookahead = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.numberOfGifts = (Integer) in.readValue(Integer.class.getClassLoader());
    // This read must match the last write. After it, the Parcel position sits just past this
    // object's data, where any following values in the same Parcel begin.
    this.unacquiredGiftId = (Integer) in.readValue(Integer.class.getClassLoader());
  }


}
