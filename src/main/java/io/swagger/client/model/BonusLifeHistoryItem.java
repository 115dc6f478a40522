/*
 * Holds one bonus-life grant: how many lives, a numeric grant-type code, a reason string and the
 * time it was obtained. Gson fills it from the matching JSON keys, and the object also travels
 * between Android components as a Parcelable. Every field has a plain setter and a chaining method
 * that returns this, and there is no validation, so any field may stay null. equals, hashCode and
 * toString each cover the same four fields. writeToParcel writes bonusLife, possessionBonusId,
 * reason, obtainedAt in that order, and the Parcel constructor must read them back in exactly that
 * order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.joda.time.DateTime;

@ApiModel(description = "ライフ取得履歴オブジェクト")
public class BonusLifeHistoryItem implements Parcelable {

  @SerializedName("bonusLife")
  private Integer bonusLife = null;
  @SerializedName("possessionBonusId")
  private Integer possessionBonusId = null;
  @SerializedName("reason")
  private String reason = null;
  @SerializedName("obtainedAt")
  private DateTime obtainedAt = null;

  /**
   * Gson can create instances through this constructor, and all four fields start as null until
   * they are set.
   */
  public BonusLifeHistoryItem() {
  }

  public BonusLifeHistoryItem bonusLife(Integer bonusLife) {
    this.bonusLife = bonusLife;
    return this;
  }

  /**
   * ボーナスライフの数
   * @return bonusLife
   **/
  @ApiModelProperty(example = "null", required = true, value = "ボーナスライフの数")
  public Integer getBonusLife() {
    // The value is a boxed Integer, so callers that unbox it must handle null when the payload
    // omitted bonusLife.
    return bonusLife;
  }

  /**
   * ボーナスライフ取得日時
   * @return obtainedAt
   **/
  @ApiModelProperty(example = "null", required = true, value = "ボーナスライフ取得日時")
  public DateTime getObtainedAt() {
    return obtainedAt;
  }

  /**
   * ボーナスライフ取得種別ID * 1: 初回インストール * 2: ミニゲーム(miniGameId=1) * 3: 運営 * 4: キャンペーンコード * 5: ログインボーナス獲得 * 6: ミニゲーム聖帝おみくじ(minigameId=2) * 7: キャンペーンリンク * 8: ミニゲームゼウスからの褒美 / Minigame "A reward from Zeus" (miniGameId=3)
   * @return possessionBonusId
   **/
  @ApiModelProperty(example = "null", required = true, value = "ボーナスライフ取得種別ID * 1: 初回インストール * 2: ミニゲーム(miniGameId=1) * 3: 運営 * 4: キャンペーンコード * 5: ログインボーナス獲得 * 6: ミニゲーム聖帝おみくじ(minigameId=2) * 7: キャンペーンリンク * 8: ミニゲームゼウスからの褒美 / Minigame \"A reward from Zeus\" (miniGameId=3) ")
  public Integer getPossessionBonusId() {
    // The code is kept as a raw Integer. Nothing here checks it against the listed types, so an
    // unknown code such as 9 passes through unchanged.
    return possessionBonusId;
  }

  /**
   * ボーナスライフ取得理由
   * @return reason
   **/
  @ApiModelProperty(example = "null", required = true, value = "ボーナスライフ取得理由")
  public String getReason() {
    return reason;
  }

  public BonusLifeHistoryItem obtainedAt(DateTime obtainedAt) {
    this.obtainedAt = obtainedAt;
    return this;
  }

  public BonusLifeHistoryItem possessionBonusId(Integer possessionBonusId) {
    this.possessionBonusId = possessionBonusId;
    return this;
  }

  public BonusLifeHistoryItem reason(String reason) {
    this.reason = reason;
    return this;
  }

  public void setBonusLife(Integer bonusLife) {
    this.bonusLife = bonusLife;
  }

  public void setObtainedAt(DateTime obtainedAt) {
    this.obtainedAt = obtainedAt;
  }

  public void setPossessionBonusId(Integer possessionBonusId) {
    this.possessionBonusId = possessionBonusId;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Because getClass is compared, a subclass instance never equals a plain
      // BonusLifeHistoryItem, even when all four fields match.
      return false;
    }
    BonusLifeHistoryItem bonusLifeHistoryItem = (BonusLifeHistoryItem) o;
    // Equality also covers obtainedAt, so two grants with equal counts and reasons but different
    // timestamps are not equal.
    return ObjectHelper.equal(this.bonusLife, bonusLifeHistoryItem.bonusLife) &&
        ObjectHelper.equal(this.possessionBonusId, bonusLifeHistoryItem.possessionBonusId) &&
        ObjectHelper.equal(this.reason, bonusLifeHistoryItem.reason) &&
        ObjectHelper.equal(this.obtainedAt, bonusLifeHistoryItem.obtainedAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, which keeps equal items in the same hash
    // bucket.
    return ObjectHelper.hash(bonusLife, possessionBonusId, reason, obtainedAt);
  }

  @Override
  public String toString() {
  
    return "class BonusLifeHistoryItem {\n" +
        "    bonusLife: "    + toIndentedString(bonusLife) + "\n" +
        "    possessionBonusId: "    + toIndentedString(possessionBonusId) + "\n" +
        "    reason: "    + toIndentedString(reason) + "\n" +
        "    obtainedAt: "    + toIndentedString(obtainedAt) + "\n" +
        "}";
  }


  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so a multi-line value nests under its label. For
    // example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(bonusLife);
    out.writeValue(possessionBonusId);
    out.writeValue(reason);
    // A Joda DateTime is neither primitive nor Parcelable. Since it is Serializable, writeValue
    // stores it in serialized form.
    out.writeValue(obtainedAt);
  }

  public static final Parcelable.Creator<BonusLifeHistoryItem> CREATOR = new Parcelable.Creator<BonusLifeHistoryItem>() {
    public BonusLifeHistoryItem createFromParcel(Parcel in) {
      return new BonusLifeHistoryItem(in);
    }

    public BonusLifeHistoryItem[] newArray(int size) {
      return new BonusLifeHistoryItem[size];
    }
  };

  BonusLifeHistoryItem(Parcel in) {
    bonusLife = (Integer) in.readValue(Integer.class.getClassLoader());
    possessionBonusId = (Integer) in.readValue(Integer.class.getClassLoader());
    reason = (String) in.readValue(String.class.getClassLoader());
    // The cast succeeds only if the matching position in the Parcel holds a DateTime. Reordering
    // the writes would make this line fail with ClassCastException.
    obtainedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no written field holds a file descriptor.
    return 0;
  }
}
