/*
 * Holds the mini-game play status carried in a JSON response as a plain data object. Gson fills
 * the fields from the JSON keys named in the @SerializedName annotations, and the same instance
 * can be passed between Android components through a Parcel. Each field has a getter, a setter,
 * and a fluent method that sets the field and returns this so that calls can be chained. equals,
 * hashCode and toString all cover the same twelve fields. writeToParcel and the Parcel constructor
 * must handle those fields in the same order, because a Parcel stores values by position, not by
 * name.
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
 * ミニゲームプレイ状態結果オブジェクト
 */
@ApiModel(description = "ミニゲームプレイ状態結果オブジェクト")
public class MiniGameStatusResult implements Parcelable {
  
  /**
   * Gson matches JSON keys to fields by these annotation strings, not by the Java names. A Java
   * field can be renamed without changing parsing, but editing a string changes which key is read,
   * including the spelling recommnedWorkAlreadyReadAll.
   */
  @SerializedName("userId")
  private String userId = null;
  @SerializedName("miniGameId")
  private Integer miniGameId = null;
  @SerializedName("playCount")
  private Integer playCount = null;
  @SerializedName("canPlay")
  private Boolean canPlay = null;
  @SerializedName("playableMinigameId")
  private Integer playableMinigameId = null;
  @SerializedName("showAds")
  private Boolean showAds = null;
  @SerializedName("adKind")
  private Integer adKind = null;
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
   * Leaves every field at its declared default: null everywhere except backFillAdKinds, which is
   * an empty list.
   */
  public MiniGameStatusResult() {
  }

  /**
   * ユーザーID
   * @return userId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ユーザーID")
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * Sets the same field as setUserId but returns this. For example, new
   * MiniGameStatusResult().userId("u").playCount(3) builds one instance with both fields set.
   */
  public MiniGameStatusResult userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * ミニゲームID
   * @return miniGameId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ミニゲームID")
  public Integer getMiniGameId() {
    return miniGameId;
  }

  public void setMiniGameId(Integer miniGameId) {
    this.miniGameId = miniGameId;
  }

  public MiniGameStatusResult miniGameId(Integer miniGameId) {
    this.miniGameId = miniGameId;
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

  public MiniGameStatusResult playCount(Integer playCount) {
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

  public MiniGameStatusResult canPlay(Boolean canPlay) {
    this.canPlay = canPlay;
    return this;
  }

  /**
   * プレイ可能なミニゲームID
   * @return playableMinigameId
  **/
  @ApiModelProperty(example = "null", required = true, value = "プレイ可能なミニゲームID")
  public Integer getPlayableMinigameId() {
    return playableMinigameId;
  }

  public void setPlayableMinigameId(Integer playableMinigameId) {
    this.playableMinigameId = playableMinigameId;
  }

  public MiniGameStatusResult playableMinigameId(Integer playableMinigameId) {
    this.playableMinigameId = playableMinigameId;
    return this;
  }

  /**
   * (deprecated)ミニゲームの開始には広告表示が必要
   * @return showAds
  **/
  @ApiModelProperty(example = "null", required = true, value = "(deprecated)ミニゲームの開始には広告表示が必要")
  public Boolean getShowAds() {
    return showAds;
  }

  public void setShowAds(Boolean showAds) {
    this.showAds = showAds;
  }

  public MiniGameStatusResult showAds(Boolean showAds) {
    this.showAds = showAds;
    return this;
  }

  /**
   * 広告種類。showAdsが真の場合のみ値が入る
   * * 0: 不明
   * * 101: (deprecated)CAReward
   * * 102: (deprecated)maio
   * * 103: (deprecated)adstir
   * * 104: LINE(Five)
   * * 105: Admob 
   * @return adKind
  **/
  @ApiModelProperty(example = "null", value = "広告種類。showAdsが真の場合のみ値が入る * 0: 不明 * 101: (deprecated)CAReward * 102: (deprecated)maio * 103: (deprecated)adstir * 104: LINE(Five) * 105: Admob ")
  public Integer getAdKind() {
    return adKind;
  }

  public void setAdKind(Integer adKind) {
    this.adKind = adKind;
  }

  public MiniGameStatusResult adKind(Integer adKind) {
    this.adKind = adKind;
    return this;
  }

  /**
   * 広告が取得できなかった場合に優先して表示する順番に並べた広告種類リスト。showAdsが真の場合のみ値が入る
   * @return backFillAdKinds
  **/
  @ApiModelProperty(example = "null", value = "広告が取得できなかった場合に優先して表示する順番に並べた広告種類リスト。showAdsが真の場合のみ値が入る")
  public List<Integer> getBackFillAdKinds() {
    // Returns the list held by this object, not a copy. Changing it changes this object's state,
    // including the result of equals and hashCode.
    return backFillAdKinds;
  }

  /**
   * Keeps the caller's list reference itself, so later changes the caller makes to that list show
   * up here. After passing null, addBackFillAdKindsItem throws NullPointerException.
   */
  public void setBackFillAdKinds(List<Integer> backFillAdKinds) {
    this.backFillAdKinds = backFillAdKinds;
  }

  public MiniGameStatusResult backFillAdKinds(List<Integer> backFillAdKinds) {
    this.backFillAdKinds = backFillAdKinds;
    return this;
  }

  /**
   * Appends to whichever list is currently held, which may be one supplied through
   * setBackFillAdKinds or backFillAdKinds. Chained calls add items in call order.
   */
  public MiniGameStatusResult addBackFillAdKindsItem(Integer backFillAdKindsItem) {
    this.backFillAdKinds.add(backFillAdKindsItem);
    return this;
  }

  /**
   * 今日更新された作品一覧。
   * @return todayUpdateWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getTodayUpdateWorks() {
    return todayUpdateWorks;
  }

  public void setTodayUpdateWorks(Works todayUpdateWorks) {
    this.todayUpdateWorks = todayUpdateWorks;
  }

  public MiniGameStatusResult todayUpdateWorks(Works todayUpdateWorks) {
    this.todayUpdateWorks = todayUpdateWorks;
    return this;
  }

  /**
   * おすすめ作品一覧。
   * @return recommendWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getRecommendWorks() {
    return recommendWorks;
  }

  public void setRecommendWorks(Works recommendWorks) {
    this.recommendWorks = recommendWorks;
  }

  public MiniGameStatusResult recommendWorks(Works recommendWorks) {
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

  public MiniGameStatusResult recommnedWorkAlreadyReadAll(Boolean recommnedWorkAlreadyReadAll) {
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

  public MiniGameStatusResult offerWallMinigameImageUrl(String offerWallMinigameImageUrl) {
    this.offerWallMinigameImageUrl = offerWallMinigameImageUrl;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means an instance of a subclass is never
    // equal to a plain MiniGameStatusResult, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MiniGameStatusResult miniGameStatusResult = (MiniGameStatusResult) o;
    // Every field takes part in the comparison. The && chain stops at the first field that
    // differs.
    return ObjectHelper.equal(this.userId, miniGameStatusResult.userId) &&
        ObjectHelper.equal(this.miniGameId, miniGameStatusResult.miniGameId) &&
        ObjectHelper.equal(this.playCount, miniGameStatusResult.playCount) &&
        ObjectHelper.equal(this.canPlay, miniGameStatusResult.canPlay) &&
        ObjectHelper.equal(this.playableMinigameId, miniGameStatusResult.playableMinigameId) &&
        ObjectHelper.equal(this.showAds, miniGameStatusResult.showAds) &&
        ObjectHelper.equal(this.adKind, miniGameStatusResult.adKind) &&
        ObjectHelper.equal(this.backFillAdKinds, miniGameStatusResult.backFillAdKinds) &&
        ObjectHelper.equal(this.todayUpdateWorks, miniGameStatusResult.todayUpdateWorks) &&
        ObjectHelper.equal(this.recommendWorks, miniGameStatusResult.recommendWorks) &&
        ObjectHelper.equal(this.recommnedWorkAlreadyReadAll, miniGameStatusResult.recommnedWorkAlreadyReadAll) &&
        ObjectHelper.equal(this.offerWallMinigameImageUrl, miniGameStatusResult.offerWallMinigameImageUrl);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, in the same order, so equal objects produce
    // equal hashes. A field added to one of these methods must be added to the other.
    return ObjectHelper.hash(userId, miniGameId, playCount, canPlay, playableMinigameId, showAds, adKind, backFillAdKinds, todayUpdateWorks, recommendWorks, recommnedWorkAlreadyReadAll, offerWallMinigameImageUrl);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MiniGameStatusResult {\n");
    
    // Each value goes through toIndentedString so that a nested object whose text spans several
    // lines stays indented under its label.
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    miniGameId: ").append(toIndentedString(miniGameId)).append("\n");
    sb.append("    playCount: ").append(toIndentedString(playCount)).append("\n");
    sb.append("    canPlay: ").append(toIndentedString(canPlay)).append("\n");
    sb.append("    playableMinigameId: ").append(toIndentedString(playableMinigameId)).append("\n");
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
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. For example, "a\nb" becomes "a\n    b",
    // so the continuation lines of a nested object line up inside this block.
    return o.toString().replace("\n", "\n    ");
  }


  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue records a type tag before each value, so null and boxed values can be restored.
    // The order of these calls is the layout that the Parcel constructor reads back.
    out.writeValue(userId);
    out.writeValue(miniGameId);
    out.writeValue(playCount);
    out.writeValue(canPlay);
    out.writeValue(playableMinigameId);
    out.writeValue(showAds);
    out.writeValue(adKind);
    out.writeValue(backFillAdKinds);
    out.writeValue(todayUpdateWorks);
    out.writeValue(recommendWorks);
    out.writeValue(recommnedWorkAlreadyReadAll);
    out.writeValue(offerWallMinigameImageUrl);
  }

  /**
   * Android finds this public static field by the name CREATOR when it rebuilds an instance from a
   * Parcel. createFromParcel hands the work to the Parcel constructor, and newArray only allocates
   * an array of nulls.
   */
  public static final Creator<MiniGameStatusResult> CREATOR = new Creator<MiniGameStatusResult>() {
    public MiniGameStatusResult createFromParcel(Parcel in) {
      return new MiniGameStatusResult(in);
    }
    public MiniGameStatusResult[] newArray(int size) {
      return new MiniGameStatusResult[size];
    }
  };

  @Override
  public int describeContents() {
    // Zero declares that the flattened form holds no file descriptors.
    return 0;
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them. Swapping two lines in either
   * method assigns values to the wrong fields, or makes a cast fail with ClassCastException.
   */
  MiniGameStatusResult(Parcel in) {
    userId = (String) in.readValue(String.class.getClassLoader());
    miniGameId = (Integer) in.readValue(Integer.class.getClassLoader());
    playCount = (Integer) in.readValue(Integer.class.getClassLoader());
    canPlay = (Boolean) in.readValue(Boolean.class.getClassLoader());
    playableMinigameId = (Integer) in.readValue(Integer.class.getClassLoader());
    showAds = (Boolean) in.readValue(Boolean.class.getClassLoader());
    adKind = (Integer) in.readValue(Integer.class.getClassLoader());
    // readValue rebuilds the list from the tagged data. The cast is unchecked, so the element
    // types are not verified here.
    backFillAdKinds = (List<Integer>) in.readValue(getClass().getClassLoader());
    todayUpdateWorks = (Works) in.readValue(Works.class.getClassLoader());
    recommendWorks = (Works) in.readValue(Works.class.getClassLoader());
    recommnedWorkAlreadyReadAll = (Boolean) in.readValue(Boolean.class.getClassLoader());
    offerWallMinigameImageUrl = (String) in.readValue(String.class.getClassLoader());
  }

}
