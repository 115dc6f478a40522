/*
 * Holds one user's account state as returned by the API: Gson fills the fields by matching each
 * @SerializedName key to a JSON property. Every field is a boxed type or an object, so any of them
 * can be null. Callers can change fields with the chaining methods or with the void setters, and
 * both kinds write the same field. Equality and hashing cover all 24 fields. The Parcelable part
 * writes every field to an Android Parcel and reads them back in the same fixed order, so
 * writeToParcel and the Parcel constructor must stay in step.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.joda.time.DateTime;

/**
 * ユーザー情報オブジェクト
 */
@ApiModel(description = "ユーザー情報オブジェクト")
public class User implements Parcelable {

    @SerializedName("userId")
    private String userId;
    /**
     * All counters use Integer rather than int, so "not sent" (null) and zero stay distinct.
     * Callers that unbox a missing value get a NullPointerException instead of a default of 0.
     */
    @SerializedName("dailyLife")
    private Integer dailyLife;
    @SerializedName("bonusLife")
    private Integer bonusLife;
    @SerializedName("freeTickets")
    private Integer freeTickets;
    @SerializedName("paidTickets")
    private Integer paidTickets;
    @SerializedName("useBonusLifeCount")
    private Integer useBonusLifeCount;
    @SerializedName("userType")
    private Integer userType;
    @SerializedName("osKind")
    private Integer osKind;
    @SerializedName("unreadCount")
    private Integer unreadCount;
    @SerializedName("presentCount")
    private Integer presentCount;
    @SerializedName("loginCount")
    private Integer loginCount;
    @SerializedName("unreadMessageCount")
    private Integer unreadMessageCount;
    /**
     * The four login-bonus flags are Boolean, not boolean, so each can be true, false or null. A
     * null must be handled before it is used in a condition.
     */
    @SerializedName("hasLoginBonus")
    private Boolean hasLoginBonus;
    @SerializedName("hasPremiumLoginBonus")
    private Boolean hasPremiumLoginBonus;
    @SerializedName("discountPremiumLoginBonus")
    private Boolean discountPremiumLoginBonus;
    @SerializedName("unacquiredTodayPremiumLoginBonus")
    private Boolean unacquiredTodayPremiumLoginBonus;
    @SerializedName("minigameRemainingPlayCount")
    private Integer minigameRemainingPlayCount;
    @SerializedName("minigamePlayCount")
    private Integer minigamePlayCount;
    @SerializedName("watchedCommercial")
    private Boolean watchedCommercial;
    @SerializedName("everPurchasedTicket")
    private Boolean everPurchasedTicket;
    @SerializedName("purchaseRank")
    private Integer purchaseRank;
    @SerializedName("userGroup")
    private Integer userGroup;
    /**
     * Unlike the other fields, this one is an object type from the Joda-Time library rather than a
     * Java wrapper, and toString and the Parcel methods handle it through that object.
     */
    @SerializedName("debugAppliedAt")
    private DateTime debugAppliedAt;
    @SerializedName("debugMinigameResult")
    private Integer debugMinigameResult;

    /**
     * Every field starts as null. An instance built here is only filled once Gson or the setters
     * assign values.
     */
    public User() {
    }

    /**
     * Used only by toString. A null gives the literal text "null", and each line break gets four
     * extra spaces of indent, so a value printing as "a\nb" becomes "a\n    b" and lines up under
     * its field label.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chaining setter: it assigns the field and returns this same instance, so calls can be
     * joined, for example new User().bonusLife(3).dailyLife(1). It creates no copy, so the
     * caller's object is changed.
     */
    public User bonusLife(Integer bonusLife) {
        this.bonusLife = bonusLife;
        return this;
    }

    public User dailyLife(Integer dailyLife) {
        this.dailyLife = dailyLife;
        return this;
    }

    /**
     * Stores the reference as given. Joda DateTime objects are immutable, so sharing the reference
     * is harmless.
     */
    public User debugAppliedAt(DateTime debugAppliedAt) {
        this.debugAppliedAt = debugAppliedAt;
        return this;
    }

    public User debugMinigameResult(Integer debugMinigameResult) {
        this.debugMinigameResult = debugMinigameResult;
        return this;
    }

    public User discountPremiumLoginBonus(Boolean discountPremiumLoginBonus) {
        this.discountPremiumLoginBonus = discountPremiumLoginBonus;
        return this;
    }

    /**
     * Two Users are equal only when all 24 fields match pairwise under ObjectHelper.equal. Any
     * field added to the class must be added here, to hashCode, to toString and to both Parcel
     * methods, or those will disagree.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The null test comes first so that o.getClass() is never called on null. Exact class
        // comparison means an instance of a subclass never equals a plain User, which keeps equals
        // symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail because the classes were just found to be identical.
        User user = (User) o;
        // The && chain stops at the first field pair that differs. The order of fields therefore
        // affects only speed, not the result.
        return  ObjectHelper.equal(this.userId, user.userId) &&
                ObjectHelper.equal(this.dailyLife, user.dailyLife) &&
                ObjectHelper.equal(this.bonusLife, user.bonusLife) &&
                ObjectHelper.equal(this.freeTickets, user.freeTickets) &&
                ObjectHelper.equal(this.paidTickets, user.paidTickets) &&
                ObjectHelper.equal(this.useBonusLifeCount, user.useBonusLifeCount) &&
                ObjectHelper.equal(this.userType, user.userType) &&
                ObjectHelper.equal(this.osKind, user.osKind) &&
                ObjectHelper.equal(this.unreadCount, user.unreadCount) &&
                ObjectHelper.equal(this.presentCount, user.presentCount) &&
                ObjectHelper.equal(this.loginCount, user.loginCount) &&
                ObjectHelper.equal(this.unreadMessageCount, user.unreadMessageCount) &&
                ObjectHelper.equal(this.hasLoginBonus, user.hasLoginBonus) &&
                ObjectHelper.equal(this.hasPremiumLoginBonus, user.hasPremiumLoginBonus) &&
                ObjectHelper.equal(this.discountPremiumLoginBonus, user.discountPremiumLoginBonus) &&
                ObjectHelper.equal(this.unacquiredTodayPremiumLoginBonus, user.unacquiredTodayPremiumLoginBonus) &&
                ObjectHelper.equal(this.minigameRemainingPlayCount, user.minigameRemainingPlayCount) &&
                ObjectHelper.equal(this.minigamePlayCount, user.minigamePlayCount) &&
                ObjectHelper.equal(this.watchedCommercial, user.watchedCommercial) &&
                ObjectHelper.equal(this.everPurchasedTicket, user.everPurchasedTicket) &&
                ObjectHelper.equal(this.purchaseRank, user.purchaseRank) &&
                ObjectHelper.equal(this.userGroup, user.userGroup) &&
                ObjectHelper.equal(this.debugAppliedAt, user.debugAppliedAt) &&
                ObjectHelper.equal(this.debugMinigameResult, user.debugMinigameResult);
    }

    /**
     * Chaining form of setEverPurchasedTicket. Both write the same field, so mixing the two styles
     * on one object is fine.
     */
    public User everPurchasedTicket(Boolean everPurchasedTicket) {
        this.everPurchasedTicket = everPurchasedTicket;
        return this;
    }

    public User freeTickets(Integer freeTickets) {
        this.freeTickets = freeTickets;
        return this;
    }

    /**
     * ボーナスライフ所持数
     *
     * @return bonusLife
     */
    @ApiModelProperty(example = "null", required = true, value = "ボーナスライフ所持数")
    public Integer getBonusLife() {
        // Returns the stored reference, which may be null even though the annotation marks the
        // property as required. That flag is only documentation metadata, and nothing in this
        // class checks it.
        return bonusLife;
    }

    /**
     * デイリーライフ所持数
     *
     * @return dailyLife
     */
    @ApiModelProperty(example = "null", required = true, value = "デイリーライフ所持数")
    public Integer getDailyLife() {
        return dailyLife;
    }

    /**
     * デバッグ適用日時
     *
     * @return debugAppliedAt
     */
    @ApiModelProperty(example = "null", value = "デバッグ適用日時")
    public DateTime getDebugAppliedAt() {
        return debugAppliedAt;
    }

    /**
     * デバッグミニゲーム結果値
     *
     * @return debugMinigameResult
     */
    @ApiModelProperty(example = "null", value = "デバッグミニゲーム結果値")
    public Integer getDebugMinigameResult() {
        return debugMinigameResult;
    }

    /**
     * プレミアムログインボーナスの値引きフラグ
     *
     * @return discountPremiumLoginBonus
     */
    @ApiModelProperty(example = "null", required = true, value = "プレミアムログインボーナスの値引きフラグ")
    public Boolean getDiscountPremiumLoginBonus() {
        return discountPremiumLoginBonus;
    }

    /**
     * (deprecated)いままでチケットを購入したことがあるかのフラグ / Returns true if you have ever purchased a ticket.
     *
     * @return everPurchasedTicket
     */
    @ApiModelProperty(example = "null", required = true, value = "(deprecated)いままでチケットを購入したことがあるかのフラグ / Returns true if you have ever purchased a ticket.")
    public Boolean getEverPurchasedTicket() {
        return everPurchasedTicket;
    }

    /**
     * 無料配布チケット所持数
     *
     * @return freeTickets
     */
    @ApiModelProperty(example = "null", required = true, value = "無料配布チケット所持数")
    public Integer getFreeTickets() {
        return freeTickets;
    }

    /**
     * (deprecated)ログインボーナスの有無
     *
     * @return hasLoginBonus
     */
    @ApiModelProperty(example = "null", required = true, value = "(deprecated)ログインボーナスの有無")
    public Boolean getHasLoginBonus() {
        return hasLoginBonus;
    }

    /**
     * プレミアムログインボーナスの有無
     *
     * @return hasPremiumLoginBonus
     */
    @ApiModelProperty(example = "null", required = true, value = "プレミアムログインボーナスの有無")
    public Boolean getHasPremiumLoginBonus() {
        return hasPremiumLoginBonus;
    }

    /**
     * 通算ログイン日数
     *
     * @return loginCount
     */
    @ApiModelProperty(example = "null", required = true, value = "通算ログイン日数")
    public Integer getLoginCount() {
        return loginCount;
    }

    /**
     * 本日のミニゲームのプレイ数 / Number of count minigame.
     *
     * @return minigamePlayCount
     */
    @ApiModelProperty(example = "null", required = true, value = "本日のミニゲームのプレイ数 / Number of count minigame.")
    public Integer getMinigamePlayCount() {
        return minigamePlayCount;
    }

    /**
     * ミニゲームの残りプレイ数 / Number of count playable minigame.
     *
     * @return minigameRemainingPlayCount
     */
    @ApiModelProperty(example = "null", required = true, value = "ミニゲームの残りプレイ数 / Number of count playable minigame.")
    public Integer getMinigameRemainingPlayCount() {
        return minigameRemainingPlayCount;
    }

    /**
     * OS種別 * 1: iOS * 2: Android
     *
     * @return osKind
     */
    @ApiModelProperty(example = "null", required = true, value = "OS種別 * 1: iOS * 2: Android ")
    public Integer getOsKind() {
        // The 1/2 meaning lives only in the documentation. Any Integer, including null or 99, is
        // stored and returned unchanged.
        return osKind;
    }

    /**
     * 課金チケット所持数
     *
     * @return paidTickets
     */
    @ApiModelProperty(example = "null", required = true, value = "課金チケット所持数")
    public Integer getPaidTickets() {
        return paidTickets;
    }

    /**
     * 取得できるプレゼントの総数
     *
     * @return presentCount
     */
    @ApiModelProperty(example = "null", required = true, value = "取得できるプレゼントの総数")
    public Integer getPresentCount() {
        return presentCount;
    }

    /**
     * 購入状況に応じたランク / Rank according to purchase status. * 0: 未課金 / None * 1: 通常課金者 / Normal User * 2: 高額課金者 / Heavy User
     *
     * @return purchaseRank
     */
    @ApiModelProperty(example = "null", required = true, value = "購入状況に応じたランク / Rank according to purchase status. * 0: 未課金 / None * 1: 通常課金者 / Normal User * 2: 高額課金者 / Heavy User ")
    public Integer getPurchaseRank() {
        // No range check is made here, so callers that switch on 0, 1 and 2 need a default branch
        // for other values or null.
        return purchaseRank;
    }

    /**
     * 本日のプレミアムログインを取得済みか。hasPremiumLoginBonusがfalseの場合は常にnull。
     *
     * @return unacquiredTodayPremiumLoginBonus
     */
    @ApiModelProperty(example = "null", value = "本日のプレミアムログインを取得済みか。hasPremiumLoginBonusがfalseの場合は常にnull。")
    public Boolean getUnacquiredTodayPremiumLoginBonus() {
        // Unboxing this into a boolean throws a NullPointerException when it is null. Per its own
        // documentation, that is expected whenever hasPremiumLoginBonus is false.
        return unacquiredTodayPremiumLoginBonus;
    }

    /**
     * 作品未読数
     *
     * @return unreadCount
     */
    @ApiModelProperty(example = "null", required = true, value = "作品未読数")
    public Integer getUnreadCount() {
        return unreadCount;
    }

    /**
     * お知らせの未読数
     *
     * @return unreadMessageCount
     */
    @ApiModelProperty(example = "null", required = true, value = "お知らせの未読数")
    public Integer getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /**
     * 総使用ボーナスライフ
     *
     * @return useBonusLifeCount
     */
    @ApiModelProperty(example = "null", required = true, value = "総使用ボーナスライフ")
    public Integer getUseBonusLifeCount() {
        return useBonusLifeCount;
    }

    /**
     * ローカル通知のタイミングを制御するために使用するユーザーグループ。現在は1から4の値が入る。/ A user group used to control the timing of local notifications. Currently, values from 1 to 4 are used.&#39;
     *
     * @return userGroup
     */
    @ApiModelProperty(example = "null", required = true, value = "ローカル通知のタイミングを制御するために使用するユーザーグループ。現在は1から4の値が入る。/ A user group used to control the timing of local notifications. Currently, values from 1 to 4 are used.' ")
    public Integer getUserGroup() {
        // The documented 1 to 4 range is not enforced. A value of 0, 5 or null passes straight
        // through.
        return userGroup;
    }

    /**
     * 12桁のユーザーID
     *
     * @return userId
     */
    @ApiModelProperty(example = "null", required = true, value = "12桁のユーザーID")
    public String getUserId() {
        // Kept as a String with no length or digit check, so the described twelve-digit form
        // depends entirely on the data received.
        return userId;
    }

    /**
     * ユーザーの種類 * 1: 通常ユーザー * 2: デバッグユーザー
     *
     * @return userType
     */
    @ApiModelProperty(example = "null", required = true, value = "ユーザーの種類 * 1: 通常ユーザー * 2: デバッグユーザー ")
    public Integer getUserType() {
        return userType;
    }

    /**
     * (deprecated)CM閲覧フラグ / Commercial watched flag.
     *
     * @return watchedCommercial
     */
    @ApiModelProperty(example = "null", required = true, value = "(deprecated)CM閲覧フラグ / Commercial watched flag.")
    public Boolean getWatchedCommercial() {
        return watchedCommercial;
    }

    /**
     * Same effect as setHasLoginBonus, but returns this so it can be chained.
     */
    public User hasLoginBonus(Boolean hasLoginBonus) {
        this.hasLoginBonus = hasLoginBonus;
        return this;
    }

    public User hasPremiumLoginBonus(Boolean hasPremiumLoginBonus) {
        this.hasPremiumLoginBonus = hasPremiumLoginBonus;
        return this;
    }

    /**
     * Hashes the same 24 fields that equals compares, so two equal Users always produce the same
     * hash. Because every field is mutable, changing a User after using it as a HashMap key or
     * HashSet element leaves it stored under its old hash, and later lookups can miss it.
     */
    @Override
    public int hashCode() {
        return ObjectHelper.hash(userId, dailyLife, bonusLife, freeTickets, paidTickets, useBonusLifeCount, userType, osKind, unreadCount, presentCount, loginCount, unreadMessageCount, hasLoginBonus, hasPremiumLoginBonus, discountPremiumLoginBonus, unacquiredTodayPremiumLoginBonus, minigameRemainingPlayCount, minigamePlayCount, watchedCommercial, everPurchasedTicket, purchaseRank, userGroup, debugAppliedAt, debugMinigameResult);
    }

    /**
     * Chaining setter; null is accepted and stored.
     */
    public User loginCount(Integer loginCount) {
        this.loginCount = loginCount;
        return this;
    }

    public User minigamePlayCount(Integer minigamePlayCount) {
        this.minigamePlayCount = minigamePlayCount;
        return this;
    }

    /**
     * Only assigns the value. It is never checked against minigamePlayCount, so the two counts can
     * disagree if callers set them separately.
     */
    public User minigameRemainingPlayCount(Integer minigameRemainingPlayCount) {
        this.minigameRemainingPlayCount = minigameRemainingPlayCount;
        return this;
    }

    public User osKind(Integer osKind) {
        this.osKind = osKind;
        return this;
    }

    public User paidTickets(Integer paidTickets) {
        this.paidTickets = paidTickets;
        return this;
    }

    public User presentCount(Integer presentCount) {
        this.presentCount = presentCount;
        return this;
    }

    public User purchaseRank(Integer purchaseRank) {
        this.purchaseRank = purchaseRank;
        return this;
    }

    /**
     * JavaBean-style setter: same assignment as the chaining bonusLife method but returns nothing.
     * Null is accepted and simply clears the value.
     */
    public void setBonusLife(Integer bonusLife) {
        this.bonusLife = bonusLife;
    }

    public void setDailyLife(Integer dailyLife) {
        this.dailyLife = dailyLife;
    }

    public void setDebugAppliedAt(DateTime debugAppliedAt) {
        this.debugAppliedAt = debugAppliedAt;
    }

    public void setDebugMinigameResult(Integer debugMinigameResult) {
        this.debugMinigameResult = debugMinigameResult;
    }

    public void setDiscountPremiumLoginBonus(Boolean discountPremiumLoginBonus) {
        this.discountPremiumLoginBonus = discountPremiumLoginBonus;
    }

    public void setEverPurchasedTicket(Boolean everPurchasedTicket) {
        this.everPurchasedTicket = everPurchasedTicket;
    }

    public void setFreeTickets(Integer freeTickets) {
        this.freeTickets = freeTickets;
    }

    public void setHasLoginBonus(Boolean hasLoginBonus) {
        this.hasLoginBonus = hasLoginBonus;
    }

    public void setHasPremiumLoginBonus(Boolean hasPremiumLoginBonus) {
        this.hasPremiumLoginBonus = hasPremiumLoginBonus;
    }

    public void setLoginCount(Integer loginCount) {
        this.loginCount = loginCount;
    }

    public void setMinigamePlayCount(Integer minigamePlayCount) {
        this.minigamePlayCount = minigamePlayCount;
    }

    public void setMinigameRemainingPlayCount(Integer minigameRemainingPlayCount) {
        this.minigameRemainingPlayCount = minigameRemainingPlayCount;
    }

    public void setOsKind(Integer osKind) {
        this.osKind = osKind;
    }

    public void setPaidTickets(Integer paidTickets) {
        this.paidTickets = paidTickets;
    }

    public void setPresentCount(Integer presentCount) {
        this.presentCount = presentCount;
    }

    public void setPurchaseRank(Integer purchaseRank) {
        this.purchaseRank = purchaseRank;
    }

    /**
     * Stores the value even when hasPremiumLoginBonus is false. The rule that it is null in that
     * case is not enforced by this class.
     */
    public void setUnacquiredTodayPremiumLoginBonus(Boolean unacquiredTodayPremiumLoginBonus) {
        this.unacquiredTodayPremiumLoginBonus = unacquiredTodayPremiumLoginBonus;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUnreadMessageCount(Integer unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setUseBonusLifeCount(Integer useBonusLifeCount) {
        this.useBonusLifeCount = useBonusLifeCount;
    }

    public void setUserGroup(Integer userGroup) {
        this.userGroup = userGroup;
    }

    /**
     * No format check. Whatever String is passed, including null or an empty string, becomes the
     * user id used by equals and hashCode.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setWatchedCommercial(Boolean watchedCommercial) {
        this.watchedCommercial = watchedCommercial;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one "    name: value" line per field, in declaration
        // order. For example, dailyLife = 3 gives the line "    dailyLife: 3", and an unset field
        // prints "null".
        return "class User {\n" +
                "    userId: " + toIndentedString(userId) + "\n" +
                "    dailyLife: " + toIndentedString(dailyLife) + "\n" +
                "    bonusLife: " + toIndentedString(bonusLife) + "\n" +
                "    freeTickets: " + toIndentedString(freeTickets) + "\n" +
                "    paidTickets: " + toIndentedString(paidTickets) + "\n" +
                "    useBonusLifeCount: " + toIndentedString(useBonusLifeCount) + "\n" +
                "    userType: " + toIndentedString(userType) + "\n" +
                "    osKind: " + toIndentedString(osKind) + "\n" +
                "    unreadCount: " + toIndentedString(unreadCount) + "\n" +
                "    presentCount: " + toIndentedString(presentCount) + "\n" +
                "    loginCount: " + toIndentedString(loginCount) + "\n" +
                "    unreadMessageCount: " + toIndentedString(unreadMessageCount) + "\n" +
                "    hasLoginBonus: " + toIndentedString(hasLoginBonus) + "\n" +
                "    hasPremiumLoginBonus: " + toIndentedString(hasPremiumLoginBonus) + "\n" +
                "    discountPremiumLoginBonus: " + toIndentedString(discountPremiumLoginBonus) + "\n" +
                "    unacquiredTodayPremiumLoginBonus: " + toIndentedString(unacquiredTodayPremiumLoginBonus) + "\n" +
                "    minigameRemainingPlayCount: " + toIndentedString(minigameRemainingPlayCount) + "\n" +
                "    minigamePlayCount: " + toIndentedString(minigamePlayCount) + "\n" +
                "    watchedCommercial: " + toIndentedString(watchedCommercial) + "\n" +
                "    everPurchasedTicket: " + toIndentedString(everPurchasedTicket) + "\n" +
                "    purchaseRank: " + toIndentedString(purchaseRank) + "\n" +
                "    userGroup: " + toIndentedString(userGroup) + "\n" +
                "    debugAppliedAt: " + toIndentedString(debugAppliedAt) + "\n" +
                "    debugMinigameResult: " + toIndentedString(debugMinigameResult) + "\n" +
                "}";
    }

    /**
     * Chaining setter for the same field as setUnacquiredTodayPremiumLoginBonus.
     */
    public User unacquiredTodayPremiumLoginBonus(Boolean unacquiredTodayPremiumLoginBonus) {
        this.unacquiredTodayPremiumLoginBonus = unacquiredTodayPremiumLoginBonus;
        return this;
    }

    public User unreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
        return this;
    }

    public User unreadMessageCount(Integer unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
        return this;
    }

    public User useBonusLifeCount(Integer useBonusLifeCount) {
        this.useBonusLifeCount = useBonusLifeCount;
        return this;
    }

    public User userGroup(Integer userGroup) {
        this.userGroup = userGroup;
        return this;
    }

    /**
     * Returns this, so a chain such as new User().userId(id).userType(1) yields the same object it
     * began with.
     */
    public User userId(String userId) {
        this.userId = userId;
        return this;
    }

    public User userType(Integer userType) {
        this.userType = userType;
        return this;
    }

    public User watchedCommercial(Boolean watchedCommercial) {
        this.watchedCommercial = watchedCommercial;
        return this;
    }

    /**
     * Android finds this object by its exact name CREATOR when turning a Parcel back into a User,
     * so the name and the static final modifiers must not change. createFromParcel passes the
     * Parcel to the package-private constructor below, and newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * flag can signal.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag before each value, so null fields survive the trip and come
     * back as null. The sequence of calls here is the wire layout, and the constructor below must
     * read in exactly this order. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(userId);
        out.writeValue(dailyLife);
        out.writeValue(bonusLife);
        out.writeValue(freeTickets);
        out.writeValue(paidTickets);
        out.writeValue(useBonusLifeCount);
        out.writeValue(userType);
        out.writeValue(osKind);
        out.writeValue(unreadCount);
        out.writeValue(presentCount);
        out.writeValue(loginCount);
        out.writeValue(unreadMessageCount);
        out.writeValue(hasLoginBonus);
        out.writeValue(hasPremiumLoginBonus);
        out.writeValue(discountPremiumLoginBonus);
        out.writeValue(unacquiredTodayPremiumLoginBonus);
        out.writeValue(minigameRemainingPlayCount);
        out.writeValue(minigamePlayCount);
        out.writeValue(watchedCommercial);
        out.writeValue(everPurchasedTicket);
        out.writeValue(purchaseRank);
        out.writeValue(userGroup);
        // Parcel.writeValue has no dedicated case for Joda DateTime. It falls back to Java
        // serialization because DateTime implements Serializable, which costs more space than the
        // tagged wrapper values.
        out.writeValue(debugAppliedAt);
        out.writeValue(debugMinigameResult);
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them. Swapping two fields of the
     * same type swaps their values silently; for example, writing dailyLife = 5 and bonusLife = 2
     * and then reading bonusLife first gives dailyLife = 2. A swap between different types fails
     * with a ClassCastException instead.
     */
    User(Parcel in) {
        // Each cast relies on the type tag written by writeValue. A null that was written comes
        // back as null, and the cast to String or Integer accepts it.
        this.userId = ((String) in.readValue(String.class.getClassLoader()));
        this.dailyLife = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.bonusLife = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.freeTickets = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.paidTickets = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.useBonusLifeCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.userType = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.osKind = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.unreadCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.presentCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.loginCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.unreadMessageCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.hasLoginBonus = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.hasPremiumLoginBonus = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.discountPremiumLoginBonus = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.unacquiredTodayPremiumLoginBonus = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.minigameRemainingPlayCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.minigamePlayCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.watchedCommercial = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.everPurchasedTicket = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.purchaseRank = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.userGroup = ((Integer) in.readValue(Integer.class.getClassLoader()));
        // The DateTime class loader is passed so that Java deserialization can resolve the Joda
        // class while reading the Serializable value written for this field.
        this.debugAppliedAt = ((DateTime) in.readValue(DateTime.class.getClassLoader()));
        // This is the last value in the Parcel. A field added to the class must be written and
        // read at the same position in both methods.
        this.debugMinigameResult = ((Integer) in.readValue(Integer.class.getClassLoader()));
    }
}
