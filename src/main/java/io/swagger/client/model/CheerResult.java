/*
 * Holds the result of a cheer action returned by the API: the user, the work (as a bare ID and
 * count and also as a WorkInfo), the cheer kind, the remaining free-cheer time and the movie-ad
 * settings for an added cheer. Gson fills the fields from JSON by the keys in @SerializedName, and
 * callers may also build one with the chained methods that set a field and return this. The same
 * ten fields, in one fixed order, drive equals, hashCode, toString and the Parcel round trip
 * through writeToParcel, CREATOR and the Parcel constructor, so a field added to one of these must
 * be added to all. Nothing here checks the properties marked required, so any field can be null.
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
 * 応援結果オブジェクト
 */
@ApiModel(description = "応援結果オブジェクト")
public class CheerResult implements Parcelable {
  /**
   * Each field starts null and stays null when its JSON key is absent; callers must null-check the
   * boxed values before unboxing them, or a NullPointerException follows.
   */
  @SerializedName("user")
  private User user = null;

  @SerializedName("workId")
  private Integer workId = null;

  @SerializedName("workInfo")
  private WorkInfo workInfo = null;

  @SerializedName("cheeringKind")
  private Integer cheeringKind = null;

  @SerializedName("numberOfCheers")
  private Integer numberOfCheers = null;

  @SerializedName("remainingTimeSeconds")
  private Long remainingTimeSeconds = null;

  @SerializedName("canAddCheer")
  private Boolean canAddCheer = null;

  @SerializedName("addCheerImageUrl")
  private String addCheerImageUrl = null;

  @SerializedName("movieAdKind")
  private Integer movieAdKind = null;

  /**
   * Unlike the other fields this starts as an empty ArrayList, so when Gson builds the object
   * through the no-arg constructor and the key is absent, the list stays empty rather than null;
   * addBackFillMovieAdKindsItem depends on it being non-null.
   */
  @SerializedName("backFillMovieAdKinds")
  private List<Integer> backFillMovieAdKinds = new ArrayList<>();

  public CheerResult() {
  }

  /**
   * Chained setter: it stores the value and returns this, so a result can be built as new
   * CheerResult().user(u).workId(1).cheeringKind(2).
   */
  public CheerResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * Get user
   *
   * @return user
   **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public CheerResult workId(Integer workId) {
    this.workId = workId;
    return this;
  }

  /**
   * (deprecated)作品ID。今後はworkInfoを使用する。
   *
   * @return workId
   **/
  @ApiModelProperty(example = "null", required = true, value = "(deprecated)作品ID。今後はworkInfoを使用する。")
  public Integer getWorkId() {
    return workId;
  }

  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  public CheerResult workInfo(WorkInfo workInfo) {
    this.workInfo = workInfo;
    return this;
  }

  /**
   * Get workInfo
   *
   * @return workInfo
   **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public WorkInfo getWorkInfo() {
    return workInfo;
  }

  public void setWorkInfo(WorkInfo workInfo) {
    this.workInfo = workInfo;
  }

  public CheerResult cheeringKind(Integer cheeringKind) {
    this.cheeringKind = cheeringKind;
    return this;
  }

  /**
   * 応援種別 * 1: 応援 * 2: 大応援 * 3: 追加応援
   *
   * @return cheeringKind
   **/
  @ApiModelProperty(example = "null", required = true, value = "応援種別 * 1: 応援 * 2: 大応援 * 3: 追加応援 ")
  public Integer getCheeringKind() {
    return cheeringKind;
  }

  public void setCheeringKind(Integer cheeringKind) {
    this.cheeringKind = cheeringKind;
  }

  public CheerResult numberOfCheers(Integer numberOfCheers) {
    this.numberOfCheers = numberOfCheers;
    return this;
  }

  /**
   * (deprecated)作品の応援数。今後はworkInfoを使用する。
   *
   * @return numberOfCheers
   **/
  @ApiModelProperty(example = "null", required = true, value = "(deprecated)作品の応援数。今後はworkInfoを使用する。")
  public Integer getNumberOfCheers() {
    return numberOfCheers;
  }

  public void setNumberOfCheers(Integer numberOfCheers) {
    this.numberOfCheers = numberOfCheers;
  }

  public CheerResult remainingTimeSeconds(Long remainingTimeSeconds) {
    this.remainingTimeSeconds = remainingTimeSeconds;
    return this;
  }

  /**
   * 無料応援が可能な残り秒数
   *
   * @return remainingTimeSeconds
   **/
  @ApiModelProperty(example = "null", required = true, value = "無料応援が可能な残り秒数")
  public Long getRemainingTimeSeconds() {
    return remainingTimeSeconds;
  }

  public void setRemainingTimeSeconds(Long remainingTimeSeconds) {
    this.remainingTimeSeconds = remainingTimeSeconds;
  }

  public CheerResult canAddCheer(Boolean canAddCheer) {
    this.canAddCheer = canAddCheer;
    return this;
  }

  /**
   * 作品の追加応援可能フラグ
   *
   * @return canAddCheer
   **/
  @ApiModelProperty(example = "null", required = true, value = "作品の追加応援可能フラグ")
  public Boolean getCanAddCheer() {
    return canAddCheer;
  }

  public void setCanAddCheer(Boolean canAddCheer) {
    this.canAddCheer = canAddCheer;
  }

  public CheerResult addCheerImageUrl(String addCheerImageUrl) {
    this.addCheerImageUrl = addCheerImageUrl;
    return this;
  }

  /**
   * 追加応援の表示画像
   *
   * @return addCheerImageUrl
   **/
  @ApiModelProperty(example = "null", value = "追加応援の表示画像")
  public String getAddCheerImageUrl() {
    return addCheerImageUrl;
  }

  public void setAddCheerImageUrl(String addCheerImageUrl) {
    this.addCheerImageUrl = addCheerImageUrl;
  }

  public CheerResult movieAdKind(Integer movieAdKind) {
    this.movieAdKind = movieAdKind;
    return this;
  }

  /**
   * 動画広告種類。canAddCheerが真の場合のみ値が入る / Movie ad kind. * 0: 不明 * 101: (deprecated)CAReward * 102: (deprecated)maio * 103: (deprecated)adstir * 104: LINE(Five) * 105: Admob
   *
   * @return movieAdKind
   **/
  @ApiModelProperty(example = "null", value = "動画広告種類。canAddCheerが真の場合のみ値が入る / Movie ad kind. * 0: 不明 * 101: (deprecated)CAReward * 102: (deprecated)maio * 103: (deprecated)adstir * 104: LINE(Five) * 105: Admob ")
  public Integer getMovieAdKind() {
    return movieAdKind;
  }

  public void setMovieAdKind(Integer movieAdKind) {
    this.movieAdKind = movieAdKind;
  }

  /**
   * Stores the given list itself, not a copy, so later changes made by the caller show through
   * here and in equals and hashCode.
   */
  public CheerResult backFillMovieAdKinds(List<Integer> backFillMovieAdKinds) {
    this.backFillMovieAdKinds = backFillMovieAdKinds;
    return this;
  }

  /**
   * Appends to the current list in place; it throws NullPointerException if the list was replaced
   * with null, and fails if a list supplied through backFillMovieAdKinds or
   * setBackFillMovieAdKinds rejects add.
   */
  public CheerResult addBackFillMovieAdKindsItem(Integer backFillMovieAdKindsItem) {
    backFillMovieAdKinds.add(backFillMovieAdKindsItem);
    return this;
  }

  /**
   * 広告が取得できなかった場合に優先して表示する順番に並べた動画広告種類リスト。canAddCheerが真の場合のみ値が入る / Movie ad kind. If canAddCheer is true then value is valid
   *
   * @return backFillMovieAdKinds
   **/
  @ApiModelProperty(example = "null", value = "広告が取得できなかった場合に優先して表示する順番に並べた動画広告種類リスト。canAddCheerが真の場合のみ値が入る / Movie ad kind. If canAddCheer is true then value is valid ")
  public List<Integer> getBackFillMovieAdKinds() {
    // Returns the live list, so edits made by the caller change this object.
    return backFillMovieAdKinds;
  }

  public void setBackFillMovieAdKinds(List<Integer> backFillMovieAdKinds) {
    this.backFillMovieAdKinds = backFillMovieAdKinds;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a CheerResult, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheerResult cheerResult = (CheerResult) o;
    // Two results are equal only when all ten fields match pairwise through ObjectHelper.areEqual;
    // the list is compared as a whole, so the order of ad kinds counts under List equality.
    return ObjectHelper.areEqual(user, cheerResult.user) &&
        ObjectHelper.areEqual(workId, cheerResult.workId) &&
        ObjectHelper.areEqual(workInfo, cheerResult.workInfo) &&
        ObjectHelper.areEqual(cheeringKind, cheerResult.cheeringKind) &&
        ObjectHelper.areEqual(numberOfCheers, cheerResult.numberOfCheers) &&
        ObjectHelper.areEqual(remainingTimeSeconds, cheerResult.remainingTimeSeconds) &&
        ObjectHelper.areEqual(canAddCheer, cheerResult.canAddCheer) &&
        ObjectHelper.areEqual(addCheerImageUrl, cheerResult.addCheerImageUrl) &&
        ObjectHelper.areEqual(movieAdKind, cheerResult.movieAdKind) &&
        ObjectHelper.areEqual(backFillMovieAdKinds, cheerResult.backFillMovieAdKinds);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal results give equal hashes;
    // changing a field after putting the object in a hash set or map changes its hash.
    return ObjectHelper.hash(user, workId, workInfo, cheeringKind, numberOfCheers, remainingTimeSeconds, canAddCheer, addCheerImageUrl, movieAdKind, backFillMovieAdKinds);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line, passing each value through
    // toIndentedString so nested objects stay aligned.
    return "class CheerResult {\n" +
        "    user: " + toIndentedString(user) + "\n" +
        "    workId: " + toIndentedString(workId) + "\n" +
        "    workInfo: " + toIndentedString(workInfo) + "\n" +
        "    cheeringKind: " + toIndentedString(cheeringKind) + "\n" +
        "    numberOfCheers: " + toIndentedString(numberOfCheers) + "\n" +
        "    remainingTimeSeconds: " + toIndentedString(remainingTimeSeconds) + "\n" +
        "    canAddCheer: " + toIndentedString(canAddCheer) + "\n" +
        "    addCheerImageUrl: " + toIndentedString(addCheerImageUrl) + "\n" +
        "    movieAdKind: " + toIndentedString(movieAdKind) + "\n" +
        "    backFillMovieAdKinds: " + toIndentedString(backFillMovieAdKinds) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first: "a\nb" becomes "a\n    b", so a nested object's lines
    // sit four spaces deeper than the field name.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // Each field goes through writeValue, which writes a type tag before the value and accepts
    // null, so boxed nulls survive the round trip; this order is the one the Parcel constructor
    // reads back.
    dest.writeValue(user);
    dest.writeValue(workId);
    dest.writeValue(workInfo);
    dest.writeValue(cheeringKind);
    dest.writeValue(numberOfCheers);
    dest.writeValue(remainingTimeSeconds);
    dest.writeValue(canAddCheer);
    dest.writeValue(addCheerImageUrl);
    dest.writeValue(movieAdKind);
    dest.writeValue(backFillMovieAdKinds);
  }

  /**
   * Android looks up this public static CREATOR field to rebuild the object from a Parcel;
   * createFromParcel delegates to the package-private constructor.
   */
  public static final Creator<CheerResult> CREATOR = new Creator<CheerResult>() {
    public CheerResult createFromParcel(Parcel in) {
      return new CheerResult(in);
    }

    public CheerResult[] newArray(int size) {
      // Returns an array of nulls for the platform to fill.
      return new CheerResult[size];
    }
  };

  /**
   * The unchecked warning comes from casting the read list to List<Integer>; nothing checks the
   * element types.
   */
  @SuppressWarnings("unchecked")
  CheerResult(Parcel in) {
    // Reads must follow writeToParcel's order exactly, field for field; swapping two lines or
    // adding a field on one side only would put values into the wrong fields or make a cast throw
    // ClassCastException.
    user = (User) in.readValue(User.class.getClassLoader());
    workId = (Integer) in.readValue(Integer.class.getClassLoader());
    workInfo = (WorkInfo) in.readValue(WorkInfo.class.getClassLoader());
    cheeringKind = (Integer) in.readValue(Integer.class.getClassLoader());
    numberOfCheers = (Integer) in.readValue(Integer.class.getClassLoader());
    remainingTimeSeconds = (Long) in.readValue(Long.class.getClassLoader());
    canAddCheer = (Boolean) in.readValue(Boolean.class.getClassLoader());
    addCheerImageUrl = (String) in.readValue(String.class.getClassLoader());
    movieAdKind = (Integer) in.readValue(Integer.class.getClassLoader());
    // readValue rebuilds the list as a new object, so it is not the instance that was written.
    backFillMovieAdKinds = (List<Integer>) in.readValue(getClass().getClassLoader());
  }
}
