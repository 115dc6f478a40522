/*
 * Holds the result of a request to view one story episode as a plain data object. Gson fills it
 * from the JSON keys named by each @SerializedName, and Android can pass it between components as
 * a Parcelable. Every property has three accessors that touch only its own field: a chaining
 * method that sets the field and returns this, a getter, and a void setter; no method checks or
 * derives a value. equals, hashCode, toString, writeToParcel and the Parcel constructor each walk
 * the same 24 fields, so a new field must be added to all five, and the Parcel write and read must
 * keep one order.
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
 * 話閲覧要求結果
 **/
@ApiModel(description = "話閲覧要求結果")

public class BrowseStoryResult implements Parcelable{
  
  @SerializedName("browseStoryId")
  private Integer browseStoryId = null;
  @SerializedName("user")
  private User user = null;
  @SerializedName("content")
  private StoryContent content = null;
  @SerializedName("workInfo")
  private WorkInfo workInfo = null;
  /**
   * useTicket and the other flags are Boolean objects, not primitives, so each has three states:
   * true, false, or null when the JSON lacked the key; unboxing a null one into a boolean throws
   * NullPointerException.
   */
  @SerializedName("useTicket")
  private Boolean useTicket = null;
  /**
   * Kept as a raw Integer code; nothing in this class maps or range-checks it, so a code the
   * server adds later passes through unchanged.
   */
  @SerializedName("browseMethodKind")
  private Integer browseMethodKind = null;
  @SerializedName("showAds")
  private Boolean showAds = null;
  /**
   * Starts as an empty ArrayList rather than null so addFullscreenAdsItem works on a freshly built
   * object; after fullscreenAds(null) or setFullscreenAds(null), a later addFullscreenAdsItem
   * throws NullPointerException.
   */
  @SerializedName("fullscreenAds")
  private List<FullscreenAds> fullscreenAds = new ArrayList<FullscreenAds>();
  @SerializedName("adKind")
  private Integer adKind = null;
  /**
   * Same empty-list start as fullscreenAds, so addBackFillAdKindsItem works at once; the elements
   * are raw Integer codes that this class never checks.
   */
  @SerializedName("backFillAdKinds")
  private List<Integer> backFillAdKinds = new ArrayList<Integer>();
  @SerializedName("adKindRectangle")
  private Integer adKindRectangle = null;
  @SerializedName("showBillingRemoveAds")
  private Boolean showBillingRemoveAds = null;
  /**
   * A Joda-Time DateTime rather than java.util.Date; writeToParcel hands it to writeValue, which
   * stores it as a Serializable, and the Parcel constructor casts it back to DateTime.
   */
  @SerializedName("removeAdsExpiredAt")
  private DateTime removeAdsExpiredAt = null;
  @SerializedName("longPeriodRemoveAds")
  private Boolean longPeriodRemoveAds = null;
  @SerializedName("numberOfComments")
  private Integer numberOfComments = null;
  /**
   * storyItem, prevStoryItem and nextStoryItem share the StoryItem type, so only the JSON key
   * tells them apart; mixing up their order in writeToParcel or the Parcel constructor would swap
   * values silently, with no cast error.
   */
  @SerializedName("storyItem")
  private StoryItem storyItem = null;
  @SerializedName("extraItem")
  private ExtraItem extraItem = null;
  @SerializedName("prevStoryItem")
  private StoryItem prevStoryItem = null;
  @SerializedName("nextStoryItem")
  private StoryItem nextStoryItem = null;
  /**
   * relatedWorks holds one WorkItem, while the four work fields below hold the Works type.
   */
  @SerializedName("relatedWorks")
  private WorkItem relatedWorks = null;
  @SerializedName("recommendWorks")
  private Works recommendWorks = null;
  @SerializedName("newSeriesWorks")
  private Works newSeriesWorks = null;
  @SerializedName("readByEveryoneWorks")
  private Works readByEveryoneWorks = null;
  @SerializedName("completedRecommendWorks")
  private Works completedRecommendWorks = null;

  /**
   * Gson can use this no-argument constructor, so the field initializers run and the two lists
   * start empty; keys absent from the JSON keep those defaults.
   */
  public BrowseStoryResult() {
  }

  /**
   * Stores the argument unchanged and returns this so settings chain, e.g. new
   * BrowseStoryResult().browseStoryId(5).useTicket(false).showAds(true) sets three fields in one
   * expression; the other chaining methods below work the same way.
   */
  public BrowseStoryResult browseStoryId(Integer browseStoryId){
     this.browseStoryId = browseStoryId;
  return this;
  }

   /**
   * 話閲覧ID。復帰時はnull。
   * @return browseStoryId  
  **/
  @ApiModelProperty(example = "null", value = "話閲覧ID。復帰時はnull。")
  public Integer getBrowseStoryId() {
    return browseStoryId;
  }
  /**
   * Same assignment as the chaining form but returns void, for callers that expect bean-style
   * setters.
   */
  public void setBrowseStoryId(Integer browseStoryId) {
    this.browseStoryId = browseStoryId;
  }

  public BrowseStoryResult user(User user){
     this.user = user;
  return this;
  }

   /**
   * Get user
   * @return user  
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }
  public void setUser(User user) {
    this.user = user;
  }

  public BrowseStoryResult content(StoryContent content){
     this.content = content;
  return this;
  }

   /**
   * Get content
   * @return content  
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public StoryContent getContent() {
    return content;
  }
  public void setContent(StoryContent content) {
    this.content = content;
  }

  public BrowseStoryResult workInfo(WorkInfo workInfo){
     this.workInfo = workInfo;
  return this;
  }

   /**
   * Get workInfo
   * @return workInfo  
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public WorkInfo getWorkInfo() {
    return workInfo;
  }
  public void setWorkInfo(WorkInfo workInfo) {
    this.workInfo = workInfo;
  }

  public BrowseStoryResult useTicket(Boolean useTicket){
     this.useTicket = useTicket;
  return this;
  }

   /**
   * チケット使用フラグ
   * @return useTicket  
  **/
  @ApiModelProperty(example = "null", required = true, value = "チケット使用フラグ")
  public Boolean getUseTicket() {
    return useTicket;
  }
  public void setUseTicket(Boolean useTicket) {
    this.useTicket = useTicket;
  }

  public BrowseStoryResult browseMethodKind(Integer browseMethodKind){
     this.browseMethodKind = browseMethodKind;
  return this;
  }

   /**
   * 閲覧方法種類。復帰時はnull。 * 1: デイリーライフ * 2: ボーナスライフ * 3: 無料チケット * 4: 有料チケット * 5: 無料閲覧 * 6: 先読み/チケット限定話CM閲覧 / Watched commercial for look ahead. * 7: 終了作品CM閲覧 / Watched commercial for ended works. * 8: 読み返し / read back * 9: ライフ読み返し / read back using life    * 10: ライフCM閲覧 / Life for ended work * 11: ギフト閲覧 / Gift 
   * @return browseMethodKind  
  **/
  @ApiModelProperty(example = "null", value = "閲覧方法種類。復帰時はnull。 * 1: デイリーライフ * 2: ボーナスライフ * 3: 無料チケット * 4: 有料チケット * 5: 無料閲覧 * 6: 先読み/チケット限定話CM閲覧 / Watched commercial for look ahead. * 7: 終了作品CM閲覧 / Watched commercial for ended works. * 8: 読み返し / read back * 9: ライフ読み返し / read back using life    * 10: ライフCM閲覧 / Life for ended work * 11: ギフト閲覧 / Gift ")
  public Integer getBrowseMethodKind() {
    return browseMethodKind;
  }
  public void setBrowseMethodKind(Integer browseMethodKind) {
    this.browseMethodKind = browseMethodKind;
  }

  public BrowseStoryResult showAds(Boolean showAds){
     this.showAds = showAds;
  return this;
  }

   /**
   * 広告表示フラグ
   * @return showAds  
  **/
  @ApiModelProperty(example = "null", required = true, value = "広告表示フラグ")
  public Boolean getShowAds() {
    return showAds;
  }
  public void setShowAds(Boolean showAds) {
    this.showAds = showAds;
  }

  /**
   * Keeps the caller's list itself, not a copy, so later edits made through that list or through
   * addFullscreenAdsItem show up on both sides.
   */
  public BrowseStoryResult fullscreenAds(List<FullscreenAds> fullscreenAds){
     this.fullscreenAds = fullscreenAds;
  return this;
  }

  /**
   * Appends to whichever list the field holds now, so call order decides position; null items and
   * duplicates are accepted, and the caller's list changes too if it was passed in earlier.
   */
  public BrowseStoryResult addFullscreenAdsItem(FullscreenAds fullscreenAdsItem){
    this.fullscreenAds.add(fullscreenAdsItem);
    return this;
  }

   /**
   * 全画面広告を格納する配列。表示するページ順に格納する。
   * @return fullscreenAds  
  **/
  @ApiModelProperty(example = "null", value = "全画面広告を格納する配列。表示するページ順に格納する。")
  public List<FullscreenAds> getFullscreenAds() {
    // Returns the live list rather than a copy, so a caller that edits it changes this object and
    // what equals compares.
    return fullscreenAds;
  }
  public void setFullscreenAds(List<FullscreenAds> fullscreenAds) {
    this.fullscreenAds = fullscreenAds;
  }

  public BrowseStoryResult adKind(Integer adKind){
     this.adKind = adKind;
  return this;
  }

   /**
   * (deprecated)全画面広告種類 * 0: 不明 * 1: BelvevoAdNetwork * 2: AMoAd * 3: nend * 4: adstir * 5: maio 
   * @return adKind  
  **/
  @ApiModelProperty(example = "null", value = "(deprecated)全画面広告種類 * 0: 不明 * 1: BelvevoAdNetwork * 2: AMoAd * 3: nend * 4: adstir * 5: maio ")
  public Integer getAdKind() {
    return adKind;
  }
  public void setAdKind(Integer adKind) {
    this.adKind = adKind;
  }

  public BrowseStoryResult backFillAdKinds(List<Integer> backFillAdKinds){
     this.backFillAdKinds = backFillAdKinds;
  return this;
  }

  /**
   * Appends one code to the end of backFillAdKinds, the same way addFullscreenAdsItem does; a null
   * code is accepted and stored.
   */
  public BrowseStoryResult addBackFillAdKindsItem(Integer backFillAdKindsItem){
    this.backFillAdKinds.add(backFillAdKindsItem);
    return this;
  }

   /**
   * (deprecated)広告が取得できなかった場合に優先して表示する順番に並べた広告種類リスト
   * @return backFillAdKinds  
  **/
  @ApiModelProperty(example = "null", value = "(deprecated)広告が取得できなかった場合に優先して表示する順番に並べた広告種類リスト")
  public List<Integer> getBackFillAdKinds() {
    return backFillAdKinds;
  }
  public void setBackFillAdKinds(List<Integer> backFillAdKinds) {
    this.backFillAdKinds = backFillAdKinds;
  }

  /**
   * Another raw Integer code, passed through with no check; zero is a valid value here and is
   * distinct from null.
   */
  public BrowseStoryResult adKindRectangle(Integer adKindRectangle){
     this.adKindRectangle = adKindRectangle;
  return this;
  }

   /**
   * レクタングル広告種類 * 0: 不明 * 201: lorlevik * 202: adstir * 203: FIVE 
   * @return adKindRectangle  
  **/
  @ApiModelProperty(example = "null", value = "レクタングル広告種類 * 0: 不明 * 201: lorlevik * 202: adstir * 203: FIVE ")
  public Integer getAdKindRectangle() {
    return adKindRectangle;
  }
  public void setAdKindRectangle(Integer adKindRectangle) {
    this.adKindRectangle = adKindRectangle;
  }

  public BrowseStoryResult showBillingRemoveAds(Boolean showBillingRemoveAds){
     this.showBillingRemoveAds = showBillingRemoveAds;
  return this;
  }

   /**
   * 広告非表示の課金を表示するかのフラグ 
   * @return showBillingRemoveAds  
  **/
  @ApiModelProperty(example = "null", required = true, value = "広告非表示の課金を表示するかのフラグ ")
  public Boolean getShowBillingRemoveAds() {
    return showBillingRemoveAds;
  }
  public void setShowBillingRemoveAds(Boolean showBillingRemoveAds) {
    this.showBillingRemoveAds = showBillingRemoveAds;
  }

  public BrowseStoryResult removeAdsExpiredAt(DateTime removeAdsExpiredAt){
     this.removeAdsExpiredAt = removeAdsExpiredAt;
  return this;
  }

   /**
   * 広告非表示の有効期限。広告非表示の時のみ値が入る。そうでなければnull。 The expiration date of ads removing. Null if not remove ads. 
   * @return removeAdsExpiredAt  
  **/
  @ApiModelProperty(example = "null", value = "広告非表示の有効期限。広告非表示の時のみ値が入る。そうでなければnull。 The expiration date of ads removing. Null if not remove ads. ")
  public DateTime getRemoveAdsExpiredAt() {
    return removeAdsExpiredAt;
  }
  public void setRemoveAdsExpiredAt(DateTime removeAdsExpiredAt) {
    this.removeAdsExpiredAt = removeAdsExpiredAt;
  }

  /**
   * Only stores the flag; no day count or expiry is computed here, so removeAdsExpiredAt is not
   * derived from it in this class.
   */
  public BrowseStoryResult longPeriodRemoveAds(Boolean longPeriodRemoveAds){
     this.longPeriodRemoveAds = longPeriodRemoveAds;
  return this;
  }

   /**
   * trueの場合は、広告非表示は45日間になる。 falseの場合は、広告非表示は30日間になる。 
   * @return longPeriodRemoveAds  
  **/
  @ApiModelProperty(example = "null", required = true, value = "trueの場合は、広告非表示は45日間になる。 falseの場合は、広告非表示は30日間になる。 ")
  public Boolean getLongPeriodRemoveAds() {
    return longPeriodRemoveAds;
  }
  public void setLongPeriodRemoveAds(Boolean longPeriodRemoveAds) {
    this.longPeriodRemoveAds = longPeriodRemoveAds;
  }

  public BrowseStoryResult numberOfComments(Integer numberOfComments){
     this.numberOfComments = numberOfComments;
  return this;
  }

   /**
   * コメント数
   * @return numberOfComments  
  **/
  @ApiModelProperty(example = "null", required = true, value = "コメント数")
  public Integer getNumberOfComments() {
    return numberOfComments;
  }
  public void setNumberOfComments(Integer numberOfComments) {
    this.numberOfComments = numberOfComments;
  }

  public BrowseStoryResult storyItem(StoryItem storyItem){
     this.storyItem = storyItem;
  return this;
  }

   /**
   * Get storyItem
   * @return storyItem  
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public StoryItem getStoryItem() {
    return storyItem;
  }
  public void setStoryItem(StoryItem storyItem) {
    this.storyItem = storyItem;
  }

  public BrowseStoryResult extraItem(ExtraItem extraItem){
     this.extraItem = extraItem;
  return this;
  }

   /**
   * Get extraItem
   * @return extraItem  
  **/
  @ApiModelProperty(example = "null", value = "")
  public ExtraItem getExtraItem() {
    return extraItem;
  }
  public void setExtraItem(ExtraItem extraItem) {
    this.extraItem = extraItem;
  }

  public BrowseStoryResult prevStoryItem(StoryItem prevStoryItem){
     this.prevStoryItem = prevStoryItem;
  return this;
  }

   /**
   * Get prevStoryItem
   * @return prevStoryItem  
  **/
  @ApiModelProperty(example = "null", value = "")
  public StoryItem getPrevStoryItem() {
    return prevStoryItem;
  }
  public void setPrevStoryItem(StoryItem prevStoryItem) {
    this.prevStoryItem = prevStoryItem;
  }

  public BrowseStoryResult nextStoryItem(StoryItem nextStoryItem){
     this.nextStoryItem = nextStoryItem;
  return this;
  }

   /**
   * Get nextStoryItem
   * @return nextStoryItem  
  **/
  @ApiModelProperty(example = "null", value = "")
  public StoryItem getNextStoryItem() {
    return nextStoryItem;
  }
  public void setNextStoryItem(StoryItem nextStoryItem) {
    this.nextStoryItem = nextStoryItem;
  }

  public BrowseStoryResult relatedWorks(WorkItem relatedWorks){
     this.relatedWorks = relatedWorks;
  return this;
  }

   /**
   * Get relatedWorks
   * @return relatedWorks  
  **/
  @ApiModelProperty(example = "null", value = "")
  public WorkItem getRelatedWorks() {
    return relatedWorks;
  }
  public void setRelatedWorks(WorkItem relatedWorks) {
    this.relatedWorks = relatedWorks;
  }

  public BrowseStoryResult recommendWorks(Works recommendWorks){
     this.recommendWorks = recommendWorks;
  return this;
  }

   /**
   * Get recommendWorks
   * @return recommendWorks  
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getRecommendWorks() {
    return recommendWorks;
  }
  public void setRecommendWorks(Works recommendWorks) {
    this.recommendWorks = recommendWorks;
  }

  public BrowseStoryResult newSeriesWorks(Works newSeriesWorks){
     this.newSeriesWorks = newSeriesWorks;
  return this;
  }

   /**
   * Get newSeriesWorks
   * @return newSeriesWorks  
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getNewSeriesWorks() {
    return newSeriesWorks;
  }
  public void setNewSeriesWorks(Works newSeriesWorks) {
    this.newSeriesWorks = newSeriesWorks;
  }

  public BrowseStoryResult readByEveryoneWorks(Works readByEveryoneWorks){
     this.readByEveryoneWorks = readByEveryoneWorks;
  return this;
  }

   /**
   * Get readByEveryoneWorks
   * @return readByEveryoneWorks  
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getReadByEveryoneWorks() {
    return readByEveryoneWorks;
  }
  public void setReadByEveryoneWorks(Works readByEveryoneWorks) {
    this.readByEveryoneWorks = readByEveryoneWorks;
  }

  public BrowseStoryResult completedRecommendWorks(Works completedRecommendWorks){
     this.completedRecommendWorks = completedRecommendWorks;
  return this;
  }

   /**
   * Get completedRecommendWorks
   * @return completedRecommendWorks  
  **/
  @ApiModelProperty(example = "null", value = "")
  public Works getCompletedRecommendWorks() {
    return completedRecommendWorks;
  }
  public void setCompletedRecommendWorks(Works completedRecommendWorks) {
    this.completedRecommendWorks = completedRecommendWorks;
  }

  /**
   * Value equality over all 24 fields; two results built from the same JSON compare equal even
   * though they are distinct objects.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the field-by-field comparison when both references point to one
    // object.
    if (this == o) {
      return true;
    }
    // Compares exact classes instead of using instanceof, so an instance of a subclass is never
    // equal to a plain BrowseStoryResult and the relation stays symmetric; null is rejected here
    // before the cast.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BrowseStoryResult browseStoryResult = (BrowseStoryResult) o;
    // The && chain stops at the first field that differs, pairing each field of this object with
    // the same field of the other through ObjectHelper.equal.
    return ObjectHelper.equal(this.browseStoryId, browseStoryResult.browseStoryId) &&
        ObjectHelper.equal(this.user, browseStoryResult.user) &&
        ObjectHelper.equal(this.content, browseStoryResult.content) &&
        ObjectHelper.equal(this.workInfo, browseStoryResult.workInfo) &&
        ObjectHelper.equal(this.useTicket, browseStoryResult.useTicket) &&
        ObjectHelper.equal(this.browseMethodKind, browseStoryResult.browseMethodKind) &&
        ObjectHelper.equal(this.showAds, browseStoryResult.showAds) &&
        ObjectHelper.equal(this.fullscreenAds, browseStoryResult.fullscreenAds) &&
        ObjectHelper.equal(this.adKind, browseStoryResult.adKind) &&
        ObjectHelper.equal(this.backFillAdKinds, browseStoryResult.backFillAdKinds) &&
        ObjectHelper.equal(this.adKindRectangle, browseStoryResult.adKindRectangle) &&
        ObjectHelper.equal(this.showBillingRemoveAds, browseStoryResult.showBillingRemoveAds) &&
        ObjectHelper.equal(this.removeAdsExpiredAt, browseStoryResult.removeAdsExpiredAt) &&
        ObjectHelper.equal(this.longPeriodRemoveAds, browseStoryResult.longPeriodRemoveAds) &&
        ObjectHelper.equal(this.numberOfComments, browseStoryResult.numberOfComments) &&
        ObjectHelper.equal(this.storyItem, browseStoryResult.storyItem) &&
        ObjectHelper.equal(this.extraItem, browseStoryResult.extraItem) &&
        ObjectHelper.equal(this.prevStoryItem, browseStoryResult.prevStoryItem) &&
        ObjectHelper.equal(this.nextStoryItem, browseStoryResult.nextStoryItem) &&
        ObjectHelper.equal(this.relatedWorks, browseStoryResult.relatedWorks) &&
        ObjectHelper.equal(this.recommendWorks, browseStoryResult.recommendWorks) &&
        ObjectHelper.equal(this.newSeriesWorks, browseStoryResult.newSeriesWorks) &&
        ObjectHelper.equal(this.readByEveryoneWorks, browseStoryResult.readByEveryoneWorks) &&
        ObjectHelper.equal(this.completedRecommendWorks, browseStoryResult.completedRecommendWorks);
  }

  @Override
  public int hashCode() {
    // Feeds ObjectHelper.hash the same 24 fields that equals compares, so objects equal under
    // equals give it the same inputs; when a field is added or removed, update both lists
    // together.
    return ObjectHelper.hash(browseStoryId, user, content, workInfo, useTicket, browseMethodKind, showAds, fullscreenAds, adKind, backFillAdKinds, adKindRectangle, showBillingRemoveAds, removeAdsExpiredAt, longPeriodRemoveAds, numberOfComments, storyItem, extraItem, prevStoryItem, nextStoryItem, relatedWorks, recommendWorks, newSeriesWorks, readByEveryoneWorks, completedRecommendWorks);
  }



  /**
   * Builds a multi-line debug string with a header, one line per field as name, colon and value,
   * and a closing brace; the result is meant for logs, not for parsing.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BrowseStoryResult {\n");
    
    // Each value goes through toIndentedString so that nested objects whose own toString spans
    // several lines stay indented under their field name.
    sb.append("    browseStoryId: ").append(toIndentedString(browseStoryId)).append("\n");
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
    sb.append("    workInfo: ").append(toIndentedString(workInfo)).append("\n");
    sb.append("    useTicket: ").append(toIndentedString(useTicket)).append("\n");
    sb.append("    browseMethodKind: ").append(toIndentedString(browseMethodKind)).append("\n");
    sb.append("    showAds: ").append(toIndentedString(showAds)).append("\n");
    sb.append("    fullscreenAds: ").append(toIndentedString(fullscreenAds)).append("\n");
    sb.append("    adKind: ").append(toIndentedString(adKind)).append("\n");
    sb.append("    backFillAdKinds: ").append(toIndentedString(backFillAdKinds)).append("\n");
    sb.append("    adKindRectangle: ").append(toIndentedString(adKindRectangle)).append("\n");
    sb.append("    showBillingRemoveAds: ").append(toIndentedString(showBillingRemoveAds)).append("\n");
    sb.append("    removeAdsExpiredAt: ").append(toIndentedString(removeAdsExpiredAt)).append("\n");
    sb.append("    longPeriodRemoveAds: ").append(toIndentedString(longPeriodRemoveAds)).append("\n");
    sb.append("    numberOfComments: ").append(toIndentedString(numberOfComments)).append("\n");
    sb.append("    storyItem: ").append(toIndentedString(storyItem)).append("\n");
    sb.append("    extraItem: ").append(toIndentedString(extraItem)).append("\n");
    sb.append("    prevStoryItem: ").append(toIndentedString(prevStoryItem)).append("\n");
    sb.append("    nextStoryItem: ").append(toIndentedString(nextStoryItem)).append("\n");
    sb.append("    relatedWorks: ").append(toIndentedString(relatedWorks)).append("\n");
    sb.append("    recommendWorks: ").append(toIndentedString(recommendWorks)).append("\n");
    sb.append("    newSeriesWorks: ").append(toIndentedString(newSeriesWorks)).append("\n");
    sb.append("    readByEveryoneWorks: ").append(toIndentedString(readByEveryoneWorks)).append("\n");
    sb.append("    completedRecommendWorks: ").append(toIndentedString(completedRecommendWorks)).append("\n");
    sb.append("}");
    return sb.toString();
  }

   /**
    * Turns null into the text "null" instead of calling a method on it, and pushes every inner
    * line of a value's text four spaces to the right.
    */
   private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Example: a nested value printing "class User {\n    id: 1\n}" becomes "class User {\n
    // id: 1\n    }", so its inner lines sit one level deeper than the field line.
    return o.toString().replace("\n", "\n    ");
   }



  /**
   * Returns 0 because the flattened form carries no file descriptors, so the
   * CONTENTS_FILE_DESCRIPTOR bit stays clear.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes all 24 fields with writeValue, which puts a type tag before each value so that null
   * fields are written and later read back as null; flags is not used.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order of these writes is the format: the Parcel constructor reads the values back by
    // position, so any reorder, insert or removal here must be mirrored there.
    dest.writeValue(browseStoryId);
    dest.writeValue(user);
    dest.writeValue(content);
    dest.writeValue(workInfo);
    dest.writeValue(useTicket);
    dest.writeValue(browseMethodKind);
    dest.writeValue(showAds);
    dest.writeValue(fullscreenAds);
    dest.writeValue(adKind);
    dest.writeValue(backFillAdKinds);
    dest.writeValue(adKindRectangle);
    dest.writeValue(showBillingRemoveAds);
    dest.writeValue(removeAdsExpiredAt);
    dest.writeValue(longPeriodRemoveAds);
    dest.writeValue(numberOfComments);
    dest.writeValue(storyItem);
    dest.writeValue(extraItem);
    dest.writeValue(prevStoryItem);
    dest.writeValue(nextStoryItem);
    dest.writeValue(relatedWorks);
    dest.writeValue(recommendWorks);
    dest.writeValue(newSeriesWorks);
    dest.writeValue(readByEveryoneWorks);
    dest.writeValue(completedRecommendWorks);
  }

  /**
   * Package-private and called by CREATOR; it reads the values in exactly the order writeToParcel
   * wrote them, and a shifted order makes a cast fail or silently places a value in the wrong
   * field.
   */
  BrowseStoryResult(Parcel in) {
      // The class loader passed to each readValue is used to load the classes of nested values
      // when they are recreated; for boxed primitives such as Integer and Boolean it is not
      // needed.
      browseStoryId = (Integer)in.readValue(Integer.class.getClassLoader());
      user = (User)in.readValue(User.class.getClassLoader());
      content = (StoryContent)in.readValue(StoryContent.class.getClassLoader());
      workInfo = (WorkInfo)in.readValue(WorkInfo.class.getClassLoader());
      useTicket = (Boolean)in.readValue(Boolean.class.getClassLoader());
      browseMethodKind = (Integer)in.readValue(Integer.class.getClassLoader());
      showAds = (Boolean)in.readValue(Boolean.class.getClassLoader());
      // The cast is unchecked: the list elements are loaded with the FullscreenAds class loader,
      // but nothing verifies that each element really is a FullscreenAds.
      fullscreenAds = (List<FullscreenAds>)in.readValue(FullscreenAds.class.getClassLoader());
      adKind = (Integer)in.readValue(Integer.class.getClassLoader());
      // Uses this class's own loader, since the Integer elements need no special loading; the cast
      // to List<Integer> is likewise unchecked.
      backFillAdKinds = (List<Integer>)in.readValue(this.getClass().getClassLoader());
      adKindRectangle = (Integer)in.readValue(Integer.class.getClassLoader());
      showBillingRemoveAds = (Boolean)in.readValue(Boolean.class.getClassLoader());
      // Read back as the Serializable that writeToParcel stored, then cast to DateTime.
      removeAdsExpiredAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
      longPeriodRemoveAds = (Boolean)in.readValue(Boolean.class.getClassLoader());
      numberOfComments = (Integer)in.readValue(Integer.class.getClassLoader());
      storyItem = (StoryItem)in.readValue(StoryItem.class.getClassLoader());
      extraItem = (ExtraItem)in.readValue(ExtraItem.class.getClassLoader());
      prevStoryItem = (StoryItem)in.readValue(StoryItem.class.getClassLoader());
      nextStoryItem = (StoryItem)in.readValue(StoryItem.class.getClassLoader());
      relatedWorks = (WorkItem)in.readValue(WorkItem.class.getClassLoader());
      recommendWorks = (Works)in.readValue(Works.class.getClassLoader());
      newSeriesWorks = (Works)in.readValue(Works.class.getClassLoader());
      readByEveryoneWorks = (Works)in.readValue(Works.class.getClassLoader());
      completedRecommendWorks = (Works)in.readValue(Works.class.getClassLoader());
  }

  /**
   * Android finds this public static CREATOR field by name when it rebuilds a BrowseStoryResult
   * from a Parcel, so the field's name and modifiers must stay as they are.
   */
  public static final Parcelable.Creator<BrowseStoryResult> CREATOR = new Parcelable.Creator<BrowseStoryResult>() {
    @Override
    public BrowseStoryResult createFromParcel(Parcel source) {
        // Delegates to the Parcel constructor, which reads the fields back in write order.
        return new BrowseStoryResult(source);
    }

    @Override
    public BrowseStoryResult[] newArray(int size) {
        // Returns an array of the requested size with every slot null, for Android to fill when it
        // unparcels an array of results.
        return new BrowseStoryResult[size];
    }
  };
}
