/*
 * Bundles a list of notices with minigame state, a premium login bonus day count and a User into
 * one JSON result. The minigame state covers an image URL, an id, and remaining and played counts.
 * Gson fills the fields by @SerializedName, and the list can also be built one notice at a time
 * with addNoticeListItem. All seven fields feed equals, hashCode, toString and the Parcel round
 * trip. The round trip writes and reads them in one shared order and writes the list element by
 * element.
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

@ApiModel(description = "プレミアムログイン付きの告知結果")
public class NoticeWithPremiumLoginBonusResult implements Parcelable {

  /**
   * Starts as an empty ArrayList rather than null, so addNoticeListItem works on a new instance
   * without a prior setNoticeList call.
   */
  @SerializedName("noticeList")
  private List<Notice> noticeList = new ArrayList<>();

  @SerializedName("minigameImageUrl")
  private String minigameImageUrl = null;

  @SerializedName("minigameId")
  private Integer minigameId = null;

  /**
   * The remaining and played counts are stored independently; nothing here derives one from the
   * other or keeps them consistent.
   */
  @SerializedName("minigameRemainingPlayCount")
  private Integer minigameRemainingPlayCount = null;

  @SerializedName("minigamePlayCount")
  private Integer minigamePlayCount = null;

  /**
   * Its annotation says 0 whenever the user lacks the premium bonus, but this class stores
   * whatever arrives and does not cross-check the user field.
   */
  @SerializedName("daysPremiumLoginBonus")
  private Integer daysPremiumLoginBonus = null;

  @SerializedName("user")
  private User user = null;

  public NoticeWithPremiumLoginBonusResult() {
  }

  /**
  Get noticeList
  @return noticeList
  **/
  @ApiModelProperty(example = "null", required = true, value = "告知リスト")
  public List<Notice> getNoticeList() {
    return noticeList;
  }

  public void setNoticeList(List<Notice> noticeList) {
    // Stores the caller's list itself, not a copy, so later addNoticeListItem calls change that
    // same list and the caller's own changes show up here; addNoticeListItem needs a non-null
    // list, so after setNoticeList(null) a list must be set again before adding.
    this.noticeList = noticeList;
  }

  public NoticeWithPremiumLoginBonusResult noticeList(List<Notice> noticeList) {
    this.noticeList = noticeList;
    return this;
  }

  public NoticeWithPremiumLoginBonusResult addNoticeListItem(Notice noticeListItem) {
    // Appends to whichever list is currently held; on a new instance, two calls leave a list of
    // size 2 in call order.
    this.noticeList.add(noticeListItem);
    return this;
  }

  /**
  Get minigameImageUrl
  @return minigameImageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "ミニゲーム画像URL。")
  public String getMinigameImageUrl() {
    return minigameImageUrl;
  }

  public void setMinigameImageUrl(String minigameImageUrl) {
    this.minigameImageUrl = minigameImageUrl;
  }

  public NoticeWithPremiumLoginBonusResult minigameImageUrl(String minigameImageUrl) {
    this.minigameImageUrl = minigameImageUrl;
    return this;
  }

  /**
  Get minigameId
  @return minigameId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ミニゲームID。")
  public Integer getMinigameId() {
    return minigameId;
  }

  public void setMinigameId(Integer minigameId) {
    this.minigameId = minigameId;
  }

  public NoticeWithPremiumLoginBonusResult minigameId(Integer minigameId) {
    this.minigameId = minigameId;
    return this;
  }

  /**
  Get minigameRemainingPlayCount
  @return minigameRemainingPlayCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "ミニゲームの残りプレイ数")
  public Integer getMinigameRemainingPlayCount() {
    return minigameRemainingPlayCount;
  }

  public void setMinigameRemainingPlayCount(Integer minigameRemainingPlayCount) {
    this.minigameRemainingPlayCount = minigameRemainingPlayCount;
  }

  public NoticeWithPremiumLoginBonusResult minigameRemainingPlayCount(Integer minigameRemainingPlayCount) {
    this.minigameRemainingPlayCount = minigameRemainingPlayCount;
    return this;
  }

  /**
  Get minigamePlayCount
  @return minigamePlayCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "本日のミニゲームのプレイ数 / Number of count minigame.")
  public Integer getMinigamePlayCount() {
    return minigamePlayCount;
  }

  public void setMinigamePlayCount(Integer minigamePlayCount) {
    this.minigamePlayCount = minigamePlayCount;
  }

  public NoticeWithPremiumLoginBonusResult minigamePlayCount(Integer minigamePlayCount) {
    this.minigamePlayCount = minigamePlayCount;
    return this;
  }

  /**
  Get daysPremiumLoginBonus
  @return daysPremiumLoginBonus
  **/
  @ApiModelProperty(example = "null", required = true, value = "プレミアムログインボーナスの付与日数。user.hasPremiumLoginBonusがfalseの時は常に0。")
  public Integer getDaysPremiumLoginBonus() {
    return daysPremiumLoginBonus;
  }

  public void setDaysPremiumLoginBonus(Integer daysPremiumLoginBonus) {
    this.daysPremiumLoginBonus = daysPremiumLoginBonus;
  }

  public NoticeWithPremiumLoginBonusResult daysPremiumLoginBonus(Integer daysPremiumLoginBonus) {
    this.daysPremiumLoginBonus = daysPremiumLoginBonus;
    return this;
  }

  /**
  Get user
  @return user
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public NoticeWithPremiumLoginBonusResult user(User user) {
    this.user = user;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NoticeWithPremiumLoginBonusResult noticeWithPremiumLoginBonusResult = (NoticeWithPremiumLoginBonusResult) o;
    // Seven fields compared in turn through ObjectHelper.equal, starting with the list; the first
    // mismatch ends the check.
    return ObjectHelper.equal(this.noticeList, noticeWithPremiumLoginBonusResult.noticeList) &&
        ObjectHelper.equal(this.minigameImageUrl, noticeWithPremiumLoginBonusResult.minigameImageUrl) &&
        ObjectHelper.equal(this.minigameId, noticeWithPremiumLoginBonusResult.minigameId) &&
        ObjectHelper.equal(this.minigameRemainingPlayCount, noticeWithPremiumLoginBonusResult.minigameRemainingPlayCount) &&
        ObjectHelper.equal(this.minigamePlayCount, noticeWithPremiumLoginBonusResult.minigamePlayCount) &&
        ObjectHelper.equal(this.daysPremiumLoginBonus, noticeWithPremiumLoginBonusResult.daysPremiumLoginBonus) &&
        ObjectHelper.equal(this.user, noticeWithPremiumLoginBonusResult.user);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal results hash alike.
    return ObjectHelper.hash(noticeList, minigameImageUrl, minigameId, minigameRemainingPlayCount, minigamePlayCount, daysPremiumLoginBonus, user);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NoticeWithPremiumLoginBonusResult {\n");
    
    // The list's own toString is used and then shifted four spaces per line, so Notice entries
    // that span lines nest under the noticeList label.
    sb.append("    noticeList: ").append(toIndentedString(noticeList)).append("\n");
    sb.append("    minigameImageUrl: ").append(toIndentedString(minigameImageUrl)).append("\n");
    sb.append("    minigameId: ").append(toIndentedString(minigameId)).append("\n");
    sb.append("    minigameRemainingPlayCount: ").append(toIndentedString(minigameRemainingPlayCount)).append("\n");
    sb.append("    minigamePlayCount: ").append(toIndentedString(minigamePlayCount)).append("\n");
    sb.append("    daysPremiumLoginBonus: ").append(toIndentedString(daysPremiumLoginBonus)).append("\n");
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  

  @Override
  public int describeContents() {
    // 0 reports no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue writes a List as a type tag, its size and then each element through writeValue,
    // so every Notice goes in with its class name; a null list is written as a null marker.
    out.writeValue(this.noticeList);
    out.writeValue(this.minigameImageUrl);
    out.writeValue(this.minigameId);
    out.writeValue(this.minigameRemainingPlayCount);
    out.writeValue(this.minigamePlayCount);
    out.writeValue(this.daysPremiumLoginBonus);
    // User is written last, so the constructor must read it last too; inserting a field means
    // changing both methods at the same position.
    out.writeValue(this.user);
  }

  NoticeWithPremiumLoginBonusResult(Parcel in) {
    // readValue rebuilds the list as an ArrayList, and Notice's class loader is passed so that
    // each element's recorded class can be loaded.
    this.noticeList = (List<Notice>) in.readValue(Notice.class.getClassLoader());
    this.minigameImageUrl = (String) in.readValue(String.class.getClassLoader());
    this.minigameId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.minigameRemainingPlayCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.minigamePlayCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.daysPremiumLoginBonus = (Integer) in.readValue(Integer.class.getClassLoader());
    // User's class loader is passed so readValue can load the class recorded for the user field
    // when it was written.
    this.user = (User) in.readValue(User.class.getClassLoader());
  }

  /**
   * Parcel uses this CREATOR to rebuild instances; createFromParcel defers to the package-private
   * constructor, which keeps the read order beside writeToParcel.
   */
  public static final Parcelable.Creator<NoticeWithPremiumLoginBonusResult> CREATOR = new Parcelable.Creator<NoticeWithPremiumLoginBonusResult>() {
    @Override
    public NoticeWithPremiumLoginBonusResult createFromParcel(Parcel source) {
      return new NoticeWithPremiumLoginBonusResult(source);
    }

    @Override
    public NoticeWithPremiumLoginBonusResult[] newArray(int size) {
      // Only allocates the array, with every slot null, for Parcel code that reads typed arrays.
      return new NoticeWithPremiumLoginBonusResult[size];
    }
  };
}
