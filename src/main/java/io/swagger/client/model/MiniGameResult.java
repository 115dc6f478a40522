/*
 * Holds the outcome of one mini-game play as returned by the API: the user, which game and result,
 * lives gained, today's play count, whether play and ads are allowed or needed, ad fallbacks and
 * two work lists. Gson fills the fields by their serialized keys, or callers build one with the
 * fluent methods that set a field and return the same object for chaining. equals, hashCode and
 * toString each cover all thirteen fields. The Parcelable part writes the fields in a fixed order
 * and the Parcel constructor reads them back in that same order, so the object can pass between
 * Android components.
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

/**
 * ミニゲーム結果オブジェクト
 *
 */


@ApiModel(description = "ミニゲーム結果オブジェクト")
public class MiniGameResult implements Parcelable {
  
  /**
   * Every field but backFillAdKinds starts null, so a key missing from the JSON leaves null here;
   * callers should null-check the boxed Integer and Boolean values before unboxing them.
   */
  @SerializedName("user")
  private User user = null;
  @SerializedName("miniGameId")
  private Integer miniGameId = null;
  @SerializedName("result")
  private Integer result = null;
  @SerializedName("bonusLife")
  private Integer bonusLife = null;
  @SerializedName("playCount")
  private Integer playCount = null;
  @SerializedName("canPlay")
  private Boolean canPlay = null;
  @SerializedName("showAds")
  private Boolean showAds = null;
  @SerializedName("adKind")
  private Integer adKind = null;
  /**
   * Starts as an empty list rather than null; since a no-arg constructor exists, Gson runs this
   * initializer, so an absent key leaves the list empty instead of null.
   */
  @SerializedName("backFillAdKinds")
  private List<Integer> backFillAdKinds = new ArrayList<Integer>();
  @SerializedName("todayUpdateWorks")
  private Works todayUpdateWorks = null;
  @SerializedName("recommendWorks")
  private Works recommendWorks = null;
  @SerializedName("recommnedWorkAlreadyReadAll")
  private Boolean recommnedWorkAlreadyReadAll = null;
  @SerializedName("offerWallMinigameImageUrl")
  private String offerWallMinigameImageUrl = null;

  /**
   * Needed by Gson, which calls it before filling fields, and by callers that build an instance
   * with the fluent setters.
   */
  public MiniGameResult() {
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

  /**
   * Fluent variant of setUser: same assignment, but returns this so several fields can be set in
   * one chained expression, e.g. new MiniGameResult().user(u).miniGameId(1).result(2).
   */
  public MiniGameResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * ミニゲームID * 1: 聖帝くじ / Lottery of Thouzer * 2: 聖帝おみくじ / OMIKUJI * 3: ゼウスからの褒美 / A reward from Zeus
   * @return miniGameId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ミニゲームID * 1: 聖帝くじ / Lottery of Thouzer * 2: 聖帝おみくじ / OMIKUJI * 3: ゼウスからの褒美 / A reward from Zeus ")
  public Integer getMiniGameId() {
    return miniGameId;
  }

  public void setMiniGameId(Integer miniGameId) {
    this.miniGameId = miniGameId;
  }

  public MiniGameResult miniGameId(Integer miniGameId) {
    this.miniGameId = miniGameId;
    return this;
  }

  /**
   * ミニゲーム結果 * 1: 大成功 * 2: 成功 * 3: 失敗
   * @return result
  **/
  @ApiModelProperty(example = "null", required = true, value = "ミニゲーム結果 * 1: 大成功 * 2: 成功 * 3: 失敗 ")
  public Integer getResult() {
    return result;
  }

  public void setResult(Integer result) {
    this.result = result;
  }

  public MiniGameResult result(Integer result) {
    this.result = result;
    return this;
  }

  /**
   * 取得したボーナスライフ
   * @return bonusLife
  **/
  @ApiModelProperty(example = "null", required = true, value = "取得したボーナスライフ")
  public Integer getBonusLife() {
    return bonusLife;
  }

  public void setBonusLife(Integer bonusLife) {
    this.bonusLife = bonusLife;
  }

  public MiniGameResult bonusLife(Integer bonusLife) {
    this.bonusLife = bonusLife;
    return this;
  }

  /**
   * 本日のプレイ数
   * @return playCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "本日のプレイ数")
  public Integer getPlayCount() {
    return playCount;
  }

  public void setPlayCount(Integer playCount) {
    this.playCount = playCount;
  }

  public MiniGameResult playCount(Integer playCount) {
    this.playCount = playCount;
    return this;
  }

  /**
   * プレイ可能フラグ
   * @return canPlay
  **/
  @ApiModelProperty(example = "null", required = true, value = "プレイ可能フラグ")
  public Boolean getCanPlay() {
    return canPlay;
  }

  public void setCanPlay(Boolean canPlay) {
    this.canPlay = canPlay;
  }

  public MiniGameResult canPlay(Boolean canPlay) {
    this.canPlay = canPlay;
    return this;
  }

  /**
   * ミニゲームの開始には広告表示が必要
   * @return showAds
  **/
  @ApiModelProperty(example = "null", required = true, value = "ミニゲームの開始には広告表示が必要")
  public Boolean getShowAds() {
    return showAds;
  }

  public void setShowAds(Boolean showAds) {
    this.showAds = showAds;
  }

  public MiniGameResult showAds(Boolean showAds) {
    this.showAds = showAds;
    return this;
  }

  /**
   * 広告種類。showAdsが真の場合のみ値が入る * 0: 不明 * 101: (deprecated)CAReward * 102: (deprecated)maio * 103: (deprecated)adstir * 104: LINE(Five) * 105: Admob 
   * @return adKind
  **/
  @ApiModelProperty(example = "null", value = "広告種類。showAdsが真の場合のみ値が入る * 0: 不明 * 101: (deprecated)CAReward * 102: (deprecated)maio * 103: (deprecated)adstir * 104: LINE(Five) * 105: Admob ")
  public Integer getAdKind() {
    return adKind;
  }

  public void setAdKind(Integer adKind) {
    this.adKind = adKind;
  }

  public MiniGameResult adKind(Integer adKind) {
    this.adKind = adKind;
    return this;
  }

  /**
   * Appends to the current list, keeping insertion order since the order gives the fallback
   * priority; duplicates are kept. Requires backFillAdKinds to be non-null, which holds for a new
   * object but not after setBackFillAdKinds(null) or a parcel that carried null.
   */
  public MiniGameResult addBackFillAdKindsItem(Integer backFillAdKindsItem) {
    this.backFillAdKinds.add(backFillAdKindsItem);
    return this;
  }

  /**
   * 広告が取得できなかった場合に優先して表示する順番に並べた広告種類リスト。showAdsが真の場合のみ値が入る
   * @return backFillAdKinds
  **/
  @ApiModelProperty(example = "null", value = "広告が取得できなかった場合に優先して表示する順番に並べた広告種類リスト。showAdsが真の場合のみ値が入る")
  public List<Integer> getBackFillAdKinds() {
    // Returns the live list, not a copy, so changes made by the caller show up in this object and
    // in equals and hashCode.
    return backFillAdKinds;
  }

  /**
   * Stores the given reference as is, so later changes to the caller's list are seen here; passing
   * null makes addBackFillAdKindsItem throw NullPointerException.
   */
  public void setBackFillAdKinds(List<Integer> backFillAdKinds) {
    this.backFillAdKinds = backFillAdKinds;
  }

  public MiniGameResult backFillAdKinds(List<Integer> backFillAdKinds) {
    this.backFillAdKinds = backFillAdKinds;
    return this;
  }

  /**
   * Get todayUpdateWorks
   * @return todayUpdateWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getTodayUpdateWorks() {
    return todayUpdateWorks;
  }

  public void setTodayUpdateWorks(Works todayUpdateWorks) {
    this.todayUpdateWorks = todayUpdateWorks;
  }

  public MiniGameResult todayUpdateWorks(Works todayUpdateWorks) {
    this.todayUpdateWorks = todayUpdateWorks;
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

  public MiniGameResult recommendWorks(Works recommendWorks) {
    this.recommendWorks = recommendWorks;
    return this;
  }

  /**
   * すべての作品を既読しているかのフラグ。 / Returns true if you already read all works.
   * @return recommnedWorkAlreadyReadAll
  **/
  @ApiModelProperty(example = "null", value = "すべての作品を既読しているかのフラグ。 / Returns true if you already read all works.")
  public Boolean getRecommnedWorkAlreadyReadAll() {
    return recommnedWorkAlreadyReadAll;
  }

  public void setRecommnedWorkAlreadyReadAll(Boolean recommnedWorkAlreadyReadAll) {
    this.recommnedWorkAlreadyReadAll = recommnedWorkAlreadyReadAll;
  }

  public MiniGameResult recommnedWorkAlreadyReadAll(Boolean recommnedWorkAlreadyReadAll) {
    this.recommnedWorkAlreadyReadAll = recommnedWorkAlreadyReadAll;
    return this;
  }

  /**
   * ミニゲーム時のオファーウォールバナー画像
   * @return offerWallMinigameImageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "ミニゲーム時のオファーウォールバナー画像")
  public String getOfferWallMinigameImageUrl() {
    return offerWallMinigameImageUrl;
  }

  public void setOfferWallMinigameImageUrl(String offerWallMinigameImageUrl) {
    this.offerWallMinigameImageUrl = offerWallMinigameImageUrl;
  }

  public MiniGameResult offerWallMinigameImageUrl(String offerWallMinigameImageUrl) {
    this.offerWallMinigameImageUrl = offerWallMinigameImageUrl;
    return this;
  }

  /**
   * Two results are equal only when all thirteen fields match under ObjectHelper.equal; the
   * getClass check means an instance of a subclass never equals a plain MiniGameResult.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MiniGameResult miniGameResult = (MiniGameResult) o;
    return ObjectHelper.equal(this.user, miniGameResult.user) &&
        ObjectHelper.equal(this.miniGameId, miniGameResult.miniGameId) &&
        ObjectHelper.equal(this.result, miniGameResult.result) &&
        ObjectHelper.equal(this.bonusLife, miniGameResult.bonusLife) &&
        ObjectHelper.equal(this.playCount, miniGameResult.playCount) &&
        ObjectHelper.equal(this.canPlay, miniGameResult.canPlay) &&
        ObjectHelper.equal(this.showAds, miniGameResult.showAds) &&
        ObjectHelper.equal(this.adKind, miniGameResult.adKind) &&
        ObjectHelper.equal(this.backFillAdKinds, miniGameResult.backFillAdKinds) &&
        ObjectHelper.equal(this.todayUpdateWorks, miniGameResult.todayUpdateWorks) &&
        ObjectHelper.equal(this.recommendWorks, miniGameResult.recommendWorks) &&
        ObjectHelper.equal(this.recommnedWorkAlreadyReadAll, miniGameResult.recommnedWorkAlreadyReadAll) &&
        ObjectHelper.equal(this.offerWallMinigameImageUrl, miniGameResult.offerWallMinigameImageUrl);
  }

  /**
   * Hashes the same thirteen fields that equals compares, so equal objects get equal hashes;
   * changing any field, including an element of the list, changes the hash, so avoid that while
   * the object is a key in a hash set or map.
   */
  @Override
  public int hashCode() {
    return ObjectHelper.hash(user, miniGameId, result, bonusLife, playCount, canPlay, showAds, adKind, backFillAdKinds, todayUpdateWorks, recommendWorks, recommnedWorkAlreadyReadAll, offerWallMinigameImageUrl);
  }

  /**
   * Builds a multi-line dump with one field per line under a four-space indent; each value goes
   * through toIndentedString so a nested object's own lines stay indented beneath its field name.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MiniGameResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    miniGameId: ").append(toIndentedString(miniGameId)).append("\n");
    sb.append("    result: ").append(toIndentedString(result)).append("\n");
    sb.append("    bonusLife: ").append(toIndentedString(bonusLife)).append("\n");
    sb.append("    playCount: ").append(toIndentedString(playCount)).append("\n");
    sb.append("    canPlay: ").append(toIndentedString(canPlay)).append("\n");
    sb.append("    showAds: ").append(toIndentedString(showAds)).append("\n");
    sb.append("    adKind: ").append(toIndentedString(adKind)).append("\n");
    sb.append("    backFillAdKinds: ").append(toIndentedString(backFillAdKinds)).append("\n");
    sb.append("    todayUpdateWorks: ").append(toIndentedString(todayUpdateWorks)).append("\n");
    sb.append("    recommendWorks: ").append(toIndentedString(recommendWorks)).append("\n");
    sb.append("    recommnedWorkAlreadyReadAll: ").append(toIndentedString(recommnedWorkAlreadyReadAll)).append("\n");
    sb.append("    offerWallMinigameImageUrl: ").append(toIndentedString(offerWallMinigameImageUrl)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the word null instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so a value printing "a\nb" becomes "a\n    b" and lines
    // up under this object's field.
    return o.toString().replace("\n", "\n    ");
  }



  /**
   * Returns 0, so no special content flags such as file descriptors are reported for this object.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the thirteen fields in a fixed order that the Parcel constructor must read in exactly
   * the same order; adding, removing or moving a field on one side without the other shifts every
   * later value and breaks the casts. writeValue records each value's type with it, so null fields
   * round-trip as null.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(user);
    out.writeValue(miniGameId);
    out.writeValue(result);
    out.writeValue(bonusLife);
    out.writeValue(playCount);
    out.writeValue(canPlay);
    out.writeValue(showAds);
    out.writeValue(adKind);
    // The list goes through writeValue as a generic List, so reading it back yields a new list
    // rather than the same instance.
    out.writeValue(backFillAdKinds);
    out.writeValue(todayUpdateWorks);
    out.writeValue(recommendWorks);
    out.writeValue(recommnedWorkAlreadyReadAll);
    out.writeValue(offerWallMinigameImageUrl);
  }

  /**
   * Android uses this static CREATOR to rebuild objects from a parcel; createFromParcel delegates
   * to the Parcel constructor, and newArray only allocates an array of nulls of the given size.
   */
  public static final Parcelable.Creator<MiniGameResult> CREATOR
      = new Parcelable.Creator<MiniGameResult>() {
    public MiniGameResult createFromParcel(Parcel in) {
      return new MiniGameResult(in);
    }

    public MiniGameResult[] newArray(int size) {
      return new MiniGameResult[size];
    }
  };

  /**
   * Reads the fields back in the order writeToParcel wrote them; each cast assumes the value at
   * that position has that type, and a mismatch fails with ClassCastException. The unchecked
   * warning comes from casting the list without element type checks.
   */
  @SuppressWarnings("unchecked")
  MiniGameResult(Parcel in) {
    user = (User) in.readValue(User.class.getClassLoader());
    miniGameId = (Integer) in.readValue(Integer.class.getClassLoader());
    result = (Integer) in.readValue(Integer.class.getClassLoader());
    bonusLife = (Integer) in.readValue(Integer.class.getClassLoader());
    playCount = (Integer) in.readValue(Integer.class.getClassLoader());
    canPlay = (Boolean) in.readValue(Boolean.class.getClassLoader());
    showAds = (Boolean) in.readValue(Boolean.class.getClassLoader());
    adKind = (Integer) in.readValue(Integer.class.getClassLoader());
    // The list is read with this class's loader, used to resolve any element classes; its Integer
    // element type is not checked at runtime, so a wrong element only fails when it is used.
    backFillAdKinds = (List<Integer>) in.readValue(getClass().getClassLoader());
    todayUpdateWorks = (Works) in.readValue(Works.class.getClassLoader());
    recommendWorks = (Works) in.readValue(Works.class.getClassLoader());
    recommnedWorkAlreadyReadAll = (Boolean) in.readValue(Boolean.class.getClassLoader());
    offerWallMinigameImageUrl = (String) in.readValue(String.class.getClassLoader());
  }

}
