/*
 * Holds one work record received as JSON and carries it between Android components. Gson fills the
 * 32 private fields by the keys named in their @SerializedName annotations. Callers then read the
 * fields through getters and change them through plain setters or through chained builder-style
 * methods that return this. equals, hashCode and toString all walk the same 32 fields, so two
 * items compare equal only when every field matches. writeToParcel and the Parcel constructor
 * flatten and rebuild the object by position, and CREATOR is the entry point Android uses to
 * rebuild instances, so the write order and the read order must stay identical.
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

@ApiModel(description = "作品オブジェクト")


public class WorkItem implements Parcelable {

    /**
     * Every field except workGenres is a boxed type that starts as null, so null means the value
     * was never set or its key was absent from the JSON. Check for null before unboxing, because
     * auto-unboxing null throws NullPointerException.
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

    @SerializedName("catchPhrase")
    private String catchPhrase = null;

    /**
     * Stored as a raw Integer code. No method here checks it against the documented values, so an
     * unknown code from the server is kept exactly as received.
     */
    @SerializedName("workKind")
    private Integer workKind = null;

    /**
     * Boolean flags have three states: TRUE, FALSE, or null when the key was missing. A test such
     * as Boolean.TRUE.equals(getIsOriginal()) treats null as false without risking an unboxing
     * exception.
     */
    @SerializedName("isOriginal")
    private Boolean isOriginal = null;

    @SerializedName("isNewSeries")
    private Boolean isNewSeries = null;

    @SerializedName("isUpdated")
    private Boolean isUpdated = null;

    @SerializedName("hasEnded")
    private Boolean hasEnded = null;

    @SerializedName("isAppeal")
    private Boolean isAppeal = null;

    /**
     * Kept as an independent field with no link to bannerMediumImageUrl. Setting either one leaves
     * the other untouched, and each is compared, hashed, printed and parcelled on its own.
     */
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl = null;

    @SerializedName("bannerLargeImageUrl")
    private String bannerLargeImageUrl = null;

    @SerializedName("bannerMediumImageUrl")
    private String bannerMediumImageUrl = null;

    @SerializedName("bannerSmallImageUrl")
    private String bannerSmallImageUrl = null;

    @SerializedName("bannerMonochromeImageUrl")
    private String bannerMonochromeImageUrl = null;

    /**
     * The only field with a non-null starting value. The public no-arg constructor runs this
     * initializer, so an object built from JSON without a workGenres key keeps an empty list.
     * addWorkGenresItem can then append to it immediately.
     */
    @SerializedName("workGenres")
    private List<Integer> workGenres = new ArrayList<>();

    @SerializedName("personCategory")
    private Integer personCategory = null;

    /**
     * Joda DateTime values are immutable. Sharing one instance between items through the setters
     * therefore cannot let one item alter another item's timestamp.
     */
    @SerializedName("workStartedAt")
    private DateTime workStartedAt = null;

    @SerializedName("workEndedAt")
    private DateTime workEndedAt = null;

    @SerializedName("updateDayKind")
    private Integer updateDayKind = null;

    @SerializedName("updateIntervalName")
    private String updateIntervalName = null;

    @SerializedName("newestStoryNumber")
    private Integer newestStoryNumber = null;

    @SerializedName("newestStoryTitle")
    private String newestStoryTitle = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("numberOfCheers")
    private Integer numberOfCheers = null;

    @SerializedName("numberOfFavorites")
    private Integer numberOfFavorites = null;

    @SerializedName("webOnly")
    private Integer webOnly = null;

    @SerializedName("webLinkUrl")
    private String webLinkUrl = null;

    @SerializedName("unread")
    private Boolean unread = null;

    @SerializedName("unreadBrowseMethodKind")
    private Integer unreadBrowseMethodKind = null;

    /**
     * 作品ID
     **/
    public WorkItem workId(Integer workId) {
        // Builder-style setter: it assigns the field and returns this so calls can be chained. For
        // example, new WorkItem().workId(5).workCode("A1") leaves workId 5 and workCode A1 on the
        // same instance.
        this.workId = workId;
        return this;
    }

    /**
     * Returns the stored value as is. Null means no workId was parsed or set, even though the
     * annotation marks the property required.
     */
    @ApiModelProperty(example = "null", required = true, value = "作品ID")
    public Integer getWorkId() {
        return workId;
    }

    /**
     * Bean-style counterpart of workId(Integer). It performs the same assignment without returning
     * anything, so either path leaves the object in the same state.
     */
    public void setWorkId(Integer workId) {
        this.workId = workId;
    }

    /**
     * 自社作品コード
     **/
    public WorkItem workCode(String workCode) {
        this.workCode = workCode;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "自社作品コード")
    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    /**
     * 作品名
     **/
    public WorkItem workName(String workName) {
        this.workName = workName;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品名")
    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    /**
     * 作品名読み仮名
     **/
    public WorkItem workNameKana(String workNameKana) {
        this.workNameKana = workNameKana;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品名読み仮名")
    public String getWorkNameKana() {
        return workNameKana;
    }

    public void setWorkNameKana(String workNameKana) {
        this.workNameKana = workNameKana;
    }

    /**
     * 作家名
     **/
    public WorkItem authorName(String authorName) {
        this.authorName = authorName;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作家名")
    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * キャッチフレーズ
     **/
    public WorkItem catchPhrase(String catchPhrase) {
        this.catchPhrase = catchPhrase;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "キャッチフレーズ")
    public String getCatchPhrase() {
        return catchPhrase;
    }

    public void setCatchPhrase(String catchPhrase) {
        this.catchPhrase = catchPhrase;
    }

    /**
     * 作品種別
     * * 1: 連載
     * * 2: 全巻解放
     **/
    public WorkItem workKind(Integer workKind) {
        this.workKind = workKind;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品種別 * 1: 連載 * 2: 全巻解放 ")
    public Integer getWorkKind() {
        return workKind;
    }

    public void setWorkKind(Integer workKind) {
        this.workKind = workKind;
    }

    /**
     * オリジナルフラグ
     **/
    public WorkItem isOriginal(Boolean isOriginal) {
        this.isOriginal = isOriginal;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "オリジナルフラグ")
    public Boolean getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(Boolean isOriginal) {
        this.isOriginal = isOriginal;
    }

    /**
     * 新連載フラグ
     **/
    public WorkItem isNewSeries(Boolean isNewSeries) {
        this.isNewSeries = isNewSeries;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "新連載フラグ")
    public Boolean getIsNewSeries() {
        return isNewSeries;
    }

    public void setIsNewSeries(Boolean isNewSeries) {
        this.isNewSeries = isNewSeries;
    }

    /**
     * 更新フラグ
     **/
    public WorkItem isUpdated(Boolean isUpdated) {
        this.isUpdated = isUpdated;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "更新フラグ")
    public Boolean getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(Boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    /**
     * 公開終了フラグ
     **/
    public WorkItem hasEnded(Boolean hasEnded) {
        this.hasEnded = hasEnded;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "公開終了フラグ")
    public Boolean getHasEnded() {
        return hasEnded;
    }

    public void setHasEnded(Boolean hasEnded) {
        this.hasEnded = hasEnded;
    }

    /**
     * 訴求フラグ
     **/
    public WorkItem isAppeal(Boolean isAppeal) {
        this.isAppeal = isAppeal;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "訴求フラグ / Appeal flag.")
    public Boolean getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(Boolean isAppeal) {
        this.isAppeal = isAppeal;
    }

    /**
     * (deprecated)作品画像URL。作品バナー中画像URLのエイリアス
     **/
    public WorkItem thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "(deprecated)作品画像URL。作品バナー中画像URLのエイリアス")
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * 作品バナー大画像URL
     **/
    public WorkItem bannerLargeImageUrl(String bannerLargeImageUrl) {
        this.bannerLargeImageUrl = bannerLargeImageUrl;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品バナー大画像URL")
    public String getBannerLargeImageUrl() {
        return bannerLargeImageUrl;
    }

    public void setBannerLargeImageUrl(String bannerLargeImageUrl) {
        this.bannerLargeImageUrl = bannerLargeImageUrl;
    }

    /**
     * 作品バナー中画像URL
     **/
    public WorkItem bannerMediumImageUrl(String bannerMediumImageUrl) {
        this.bannerMediumImageUrl = bannerMediumImageUrl;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品バナー中画像URL")
    public String getBannerMediumImageUrl() {
        return bannerMediumImageUrl;
    }

    public void setBannerMediumImageUrl(String bannerMediumImageUrl) {
        this.bannerMediumImageUrl = bannerMediumImageUrl;
    }

    /**
     * 作品バナー小画像URL
     **/
    public WorkItem bannerSmallImageUrl(String bannerSmallImageUrl) {
        this.bannerSmallImageUrl = bannerSmallImageUrl;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品バナー小画像URL")
    public String getBannerSmallImageUrl() {
        return bannerSmallImageUrl;
    }

    public void setBannerSmallImageUrl(String bannerSmallImageUrl) {
        this.bannerSmallImageUrl = bannerSmallImageUrl;
    }

    /**
     * 作品バナー白黒画像URL / Monochrome banner Image URL.
     **/
    public WorkItem bannerMonochromeImageUrl(String bannerMonochromeImageUrl) {
        this.bannerMonochromeImageUrl = bannerMonochromeImageUrl;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品バナー白黒画像URL / Monochrome banner Image URL.")
    public String getBannerMonochromeImageUrl() {
        return bannerMonochromeImageUrl;
    }

    public void setBannerMonochromeImageUrl(String bannerMonochromeImageUrl) {
        this.bannerMonochromeImageUrl = bannerMonochromeImageUrl;
    }

    /**
     * ジャンルIDの配列
     **/
    public WorkItem workGenres(List<Integer> workGenres) {
        // Stores the caller's list reference rather than a copy, so later changes to that list
        // show up in this item. Passing null makes a following addWorkGenresItem call throw
        // NullPointerException, because it calls add on the field.
        this.workGenres = workGenres;
        return this;
    }

    public WorkItem addWorkGenresItem(Integer workGenresItem) {
        // Appends to whatever list workGenres currently points at. Starting from the default empty
        // list, addWorkGenresItem(3) then addWorkGenresItem(7) yields [3, 7]. Nothing filters
        // duplicates, so adding 3 again gives [3, 7, 3].
        this.workGenres.add(workGenresItem);
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "ジャンルIDの配列")
    public List<Integer> getWorkGenres() {
        // Returns the live list, not a copy. Adding or removing elements through the result
        // changes this item's own list, and therefore what equals, hashCode and toString see.
        return workGenres;
    }

    public void setWorkGenres(List<Integer> workGenres) {
        // Same reference semantics as workGenres(List): the list stays shared with the caller, and
        // null is accepted and stored.
        this.workGenres = workGenres;
    }

    /**
     * 人物カテゴリ   * 1: 女性向け   * 2: 男性向け
     **/
    public WorkItem personCategory(Integer personCategory) {
        this.personCategory = personCategory;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "人物カテゴリ   * 1: 女性向け   * 2: 男性向け ")
    public Integer getPersonCategory() {
        return personCategory;
    }

    public void setPersonCategory(Integer personCategory) {
        this.personCategory = personCategory;
    }

    /**
     * 作品公開日時
     **/
    public WorkItem workStartedAt(DateTime workStartedAt) {
        this.workStartedAt = workStartedAt;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品公開日時")
    public DateTime getWorkStartedAt() {
        return workStartedAt;
    }

    public void setWorkStartedAt(DateTime workStartedAt) {
        this.workStartedAt = workStartedAt;
    }

    /**
     * 作品公開終了日時
     **/
    public WorkItem workEndedAt(DateTime workEndedAt) {
        this.workEndedAt = workEndedAt;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品公開終了日時")
    public DateTime getWorkEndedAt() {
        return workEndedAt;
    }

    public void setWorkEndedAt(DateTime workEndedAt) {
        this.workEndedAt = workEndedAt;
    }

    /**
     * 更新曜日種別   * 0: 指定なし   * 1: 日曜日   * 2: 月曜日   * 3: 火曜日   * 4: 水曜日   * 5: 木曜日   * 6: 金曜日   * 7: 土曜日   * 8: 毎日
     **/
    public WorkItem updateDayKind(Integer updateDayKind) {
        this.updateDayKind = updateDayKind;
        return this;
    }

    @ApiModelProperty(example = "null", value = "更新曜日種別   * 0: 指定なし   * 1: 日曜日   * 2: 月曜日   * 3: 火曜日   * 4: 水曜日   * 5: 木曜日   * 6: 金曜日   * 7: 土曜日   * 8: 毎日 ")
    public Integer getUpdateDayKind() {
        return updateDayKind;
    }

    public void setUpdateDayKind(Integer updateDayKind) {
        this.updateDayKind = updateDayKind;
    }

    /**
     * 更新頻度表記
     **/
    public WorkItem updateIntervalName(String updateIntervalName) {
        this.updateIntervalName = updateIntervalName;
        return this;
    }

    @ApiModelProperty(example = "null", value = "更新頻度表記")
    public String getUpdateIntervalName() {
        return updateIntervalName;
    }

    public void setUpdateIntervalName(String updateIntervalName) {
        this.updateIntervalName = updateIntervalName;
    }

    /**
     * 最新話の話数
     **/
    public WorkItem newestStoryNumber(Integer newestStoryNumber) {
        this.newestStoryNumber = newestStoryNumber;
        return this;
    }

    @ApiModelProperty(example = "null", value = "最新話の話数")
    public Integer getNewestStoryNumber() {
        return newestStoryNumber;
    }

    public void setNewestStoryNumber(Integer newestStoryNumber) {
        this.newestStoryNumber = newestStoryNumber;
    }

    /**
     * 最新話のタイトル
     **/
    public WorkItem newestStoryTitle(String newestStoryTitle) {
        this.newestStoryTitle = newestStoryTitle;
        return this;
    }

    @ApiModelProperty(example = "null", value = "最新話のタイトル")
    public String getNewestStoryTitle() {
        return newestStoryTitle;
    }

    public void setNewestStoryTitle(String newestStoryTitle) {
        this.newestStoryTitle = newestStoryTitle;
    }

    /**
     * 作品詳細 作品詳細取得フラグが有効の時のみ値を取得
     **/
    public WorkItem description(String description) {
        this.description = description;
        return this;
    }

    @ApiModelProperty(example = "null", value = "作品詳細 作品詳細取得フラグが有効の時のみ値を取得 ")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 作品の応援数
     **/
    public WorkItem numberOfCheers(Integer numberOfCheers) {
        this.numberOfCheers = numberOfCheers;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品の応援数")
    public Integer getNumberOfCheers() {
        return numberOfCheers;
    }

    public void setNumberOfCheers(Integer numberOfCheers) {
        this.numberOfCheers = numberOfCheers;
    }

    /**
     * 作品のお気に入り登録数
     **/
    public WorkItem numberOfFavorites(Integer numberOfFavorites) {
        this.numberOfFavorites = numberOfFavorites;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "作品のお気に入り登録数")
    public Integer getNumberOfFavorites() {
        return numberOfFavorites;
    }

    public void setNumberOfFavorites(Integer numberOfFavorites) {
        this.numberOfFavorites = numberOfFavorites;
    }

    /**
     * Web公開   * 0: なし   * 1: Web公開のみ
     **/
    public WorkItem webOnly(Integer webOnly) {
        // Held as an Integer code, not a Boolean. Java will not accept it in a boolean condition,
        // so callers compare it against a number.
        this.webOnly = webOnly;
        return this;
    }

    @ApiModelProperty(example = "null", required = true, value = "Web公開   * 0: なし   * 1: Web公開のみ ")
    public Integer getWebOnly() {
        return webOnly;
    }

    public void setWebOnly(Integer webOnly) {
        this.webOnly = webOnly;
    }

    /**
     * Web公開URL
     **/
    public WorkItem webLinkUrl(String webLinkUrl) {
        this.webLinkUrl = webLinkUrl;
        return this;
    }

    @ApiModelProperty(example = "null", value = "Web公開URL")
    public String getWebLinkUrl() {
        return webLinkUrl;
    }

    public void setWebLinkUrl(String webLinkUrl) {
        this.webLinkUrl = webLinkUrl;
    }

    /**
     * 未読フラグ。現在は閲覧履歴の取得時に値が含まれる。未読がなければfalse。 Unread flag. Currently the value is included when retrieving browsing history. false if there is no unread.
     **/
    public WorkItem unread(Boolean unread) {
        this.unread = unread;
        return this;
    }

    @ApiModelProperty(example = "null", value = "未読フラグ。現在は閲覧履歴の取得時に値が含まれる。未読がなければfalse。 Unread flag. Currently the value is included when retrieving browsing history. false if there is no unread.")
    public Boolean getUnread() {
        // Returns the Boolean as stored, so three states reach the caller: TRUE, FALSE, or null
        // when the response omitted the key.
        return unread;
    }

    public void setUnread(Boolean unread) {
        this.unread = unread;
    }

    /**
     * 未読の閲覧方法種類。未読がない、もしくは情報がなければfalse。 Unread reading method type. false if there is no unread or no information. * 1: ライフ / Life * 2: チケット / Ticket * 3: 無料閲覧 / Free
     **/
    public WorkItem unreadBrowseMethodKind(Integer unreadBrowseMethodKind) {
        this.unreadBrowseMethodKind = unreadBrowseMethodKind;
        return this;
    }

    @ApiModelProperty(example = "null", value = "未読の閲覧方法種類。未読がない、もしくは情報がなければfalse。 Unread reading method type. false if there is no unread or no information. * 1: ライフ / Life * 2: チケット / Ticket * 3: 無料閲覧 / Free ")
    public Integer getUnreadBrowseMethodKind() {
        return unreadBrowseMethodKind;
    }

    public void setUnreadBrowseMethodKind(Integer unreadBrowseMethodKind) {
        this.unreadBrowseMethodKind = unreadBrowseMethodKind;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        // Identity shortcut: an item always equals itself, and this check returns before any field
        // is compared.
        if (this == o) {
            return true;
        }
        // getClass() is used rather than instanceof, so an instance of a subclass never equals a
        // plain WorkItem, even when every field matches. A null argument is never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WorkItem workItem = (WorkItem) o;
        // Compares all 32 fields pairwise through ObjectHelper.equals. The && chain stops at the
        // first mismatch. Any new field must be added here, to hashCode and to toString; otherwise
        // two items that differ only in that field would compare equal.
        return ObjectHelper.equals(this.workId, workItem.workId) &&
                ObjectHelper.equals(this.workCode, workItem.workCode) &&
                ObjectHelper.equals(this.workName, workItem.workName) &&
                ObjectHelper.equals(this.workNameKana, workItem.workNameKana) &&
                ObjectHelper.equals(this.authorName, workItem.authorName) &&
                ObjectHelper.equals(this.catchPhrase, workItem.catchPhrase) &&
                ObjectHelper.equals(this.workKind, workItem.workKind) &&
                ObjectHelper.equals(this.isOriginal, workItem.isOriginal) &&
                ObjectHelper.equals(this.isNewSeries, workItem.isNewSeries) &&
                ObjectHelper.equals(this.isUpdated, workItem.isUpdated) &&
                ObjectHelper.equals(this.hasEnded, workItem.hasEnded) &&
                ObjectHelper.equals(this.isAppeal, workItem.isAppeal) &&
                ObjectHelper.equals(this.thumbnailUrl, workItem.thumbnailUrl) &&
                ObjectHelper.equals(this.bannerLargeImageUrl, workItem.bannerLargeImageUrl) &&
                ObjectHelper.equals(this.bannerMediumImageUrl, workItem.bannerMediumImageUrl) &&
                ObjectHelper.equals(this.bannerSmallImageUrl, workItem.bannerSmallImageUrl) &&
                ObjectHelper.equals(this.bannerMonochromeImageUrl, workItem.bannerMonochromeImageUrl) &&
                ObjectHelper.equals(this.workGenres, workItem.workGenres) &&
                ObjectHelper.equals(this.personCategory, workItem.personCategory) &&
                ObjectHelper.equals(this.workStartedAt, workItem.workStartedAt) &&
                ObjectHelper.equals(this.workEndedAt, workItem.workEndedAt) &&
                ObjectHelper.equals(this.updateDayKind, workItem.updateDayKind) &&
                ObjectHelper.equals(this.updateIntervalName, workItem.updateIntervalName) &&
                ObjectHelper.equals(this.newestStoryNumber, workItem.newestStoryNumber) &&
                ObjectHelper.equals(this.newestStoryTitle, workItem.newestStoryTitle) &&
                ObjectHelper.equals(this.description, workItem.description) &&
                ObjectHelper.equals(this.numberOfCheers, workItem.numberOfCheers) &&
                ObjectHelper.equals(this.numberOfFavorites, workItem.numberOfFavorites) &&
                ObjectHelper.equals(this.webOnly, workItem.webOnly) &&
                ObjectHelper.equals(this.webLinkUrl, workItem.webLinkUrl) &&
                ObjectHelper.equals(this.unread, workItem.unread) &&
                ObjectHelper.equals(this.unreadBrowseMethodKind, workItem.unreadBrowseMethodKind);
    }

    @Override
    public int hashCode() {
        // Lists the same 32 fields that equals compares, in the same order, so hashing and
        // equality both look at the same state.
        return ObjectHelper.hash(workId, workCode, workName, workNameKana, authorName, catchPhrase, workKind, isOriginal, isNewSeries, isUpdated, hasEnded, isAppeal, thumbnailUrl, bannerLargeImageUrl, bannerMediumImageUrl, bannerSmallImageUrl, bannerMonochromeImageUrl, workGenres, personCategory, workStartedAt, workEndedAt, updateDayKind, updateIntervalName, newestStoryNumber, newestStoryTitle, description, numberOfCheers, numberOfFavorites, webOnly, webLinkUrl, unread, unreadBrowseMethodKind);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump: the header line, then one indented "name: value" line per
        // field, then a closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class WorkItem {\n");

        // Each value passes through toIndentedString. This keeps null printable and pushes the
        // continuation lines of multi-line values under their field name.
        sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
        sb.append("    workCode: ").append(toIndentedString(workCode)).append("\n");
        sb.append("    workName: ").append(toIndentedString(workName)).append("\n");
        sb.append("    workNameKana: ").append(toIndentedString(workNameKana)).append("\n");
        sb.append("    authorName: ").append(toIndentedString(authorName)).append("\n");
        sb.append("    catchPhrase: ").append(toIndentedString(catchPhrase)).append("\n");
        sb.append("    workKind: ").append(toIndentedString(workKind)).append("\n");
        sb.append("    isOriginal: ").append(toIndentedString(isOriginal)).append("\n");
        sb.append("    isNewSeries: ").append(toIndentedString(isNewSeries)).append("\n");
        sb.append("    isUpdated: ").append(toIndentedString(isUpdated)).append("\n");
        sb.append("    hasEnded: ").append(toIndentedString(hasEnded)).append("\n");
        sb.append("    isAppeal: ").append(toIndentedString(isAppeal)).append("\n");
        sb.append("    thumbnailUrl: ").append(toIndentedString(thumbnailUrl)).append("\n");
        sb.append("    bannerLargeImageUrl: ").append(toIndentedString(bannerLargeImageUrl)).append("\n");
        sb.append("    bannerMediumImageUrl: ").append(toIndentedString(bannerMediumImageUrl)).append("\n");
        sb.append("    bannerSmallImageUrl: ").append(toIndentedString(bannerSmallImageUrl)).append("\n");
        sb.append("    bannerMonochromeImageUrl: ").append(toIndentedString(bannerMonochromeImageUrl)).append("\n");
        // The list prints through its own toString, for example [3, 7], all on one line.
        sb.append("    workGenres: ").append(toIndentedString(workGenres)).append("\n");
        sb.append("    personCategory: ").append(toIndentedString(personCategory)).append("\n");
        sb.append("    workStartedAt: ").append(toIndentedString(workStartedAt)).append("\n");
        sb.append("    workEndedAt: ").append(toIndentedString(workEndedAt)).append("\n");
        sb.append("    updateDayKind: ").append(toIndentedString(updateDayKind)).append("\n");
        sb.append("    updateIntervalName: ").append(toIndentedString(updateIntervalName)).append("\n");
        sb.append("    newestStoryNumber: ").append(toIndentedString(newestStoryNumber)).append("\n");
        sb.append("    newestStoryTitle: ").append(toIndentedString(newestStoryTitle)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    numberOfCheers: ").append(toIndentedString(numberOfCheers)).append("\n");
        sb.append("    numberOfFavorites: ").append(toIndentedString(numberOfFavorites)).append("\n");
        sb.append("    webOnly: ").append(toIndentedString(webOnly)).append("\n");
        sb.append("    webLinkUrl: ").append(toIndentedString(webLinkUrl)).append("\n");
        sb.append("    unread: ").append(toIndentedString(unread)).append("\n");
        sb.append("    unreadBrowseMethodKind: ").append(toIndentedString(unreadBrowseMethodKind)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null prints as the word null instead of throwing. toString therefore works on a freshly
        // built item in which nearly every field is null.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces. A value whose text is "a\nb" comes
        // back as "a\n    b", so continuation lines stay aligned under the field's entry.
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled form holds no file descriptors. None of the 32
        // fields is of such a type.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the fields one by one in declaration order. A Parcel is read by position: the
        // WorkItem(Parcel) constructor consumes values in exactly this sequence. Inserting,
        // removing or reordering a line here without the matching change there shifts every later
        // field, producing a ClassCastException or values in the wrong fields.
        out.writeValue(workId);
        // writeValue records a type tag before each value. This lets null fields survive the round
        // trip: a null is written as a null marker and read back as null.
        out.writeValue(workCode);
        out.writeValue(workName);
        out.writeValue(workNameKana);
        out.writeValue(authorName);
        out.writeValue(catchPhrase);
        out.writeValue(workKind);
        out.writeValue(isOriginal);
        out.writeValue(isNewSeries);
        out.writeValue(isUpdated);
        out.writeValue(hasEnded);
        out.writeValue(isAppeal);
        out.writeValue(thumbnailUrl);
        out.writeValue(bannerLargeImageUrl);
        out.writeValue(bannerMediumImageUrl);
        out.writeValue(bannerSmallImageUrl);
        out.writeValue(bannerMonochromeImageUrl);
        // The list goes through writeValue's list branch. It writes the size and then each element
        // with its own type tag, so an empty list comes back empty and a null field comes back
        // null.
        out.writeValue(workGenres);
        out.writeValue(personCategory);
        // DateTime has no dedicated Parcel type, so writeValue takes its Serializable branch,
        // which Joda's DateTime supports. This makes it a larger and slower entry than the boxed
        // primitives and strings around it.
        out.writeValue(workStartedAt);
        out.writeValue(workEndedAt);
        out.writeValue(updateDayKind);
        out.writeValue(updateIntervalName);
        out.writeValue(newestStoryNumber);
        out.writeValue(newestStoryTitle);
        out.writeValue(description);
        out.writeValue(numberOfCheers);
        out.writeValue(numberOfFavorites);
        out.writeValue(webOnly);
        out.writeValue(webLinkUrl);
        out.writeValue(unread);
        out.writeValue(unreadBrowseMethodKind);
    }

    /**
     * The public no-arg constructor leaves every field null except workGenres. Gson can
     * instantiate through it, which is how field initializers reach parsed objects.
     */
    public WorkItem() {
    }

    WorkItem(Parcel in) {
        // Reads the values back in the order writeToParcel wrote them. Each cast must match the
        // type written at that position. The class loader argument only matters for values Parcel
        // must load by class name.
        workId = (Integer) in.readValue(Integer.class.getClassLoader());
        workCode = (String) in.readValue(String.class.getClassLoader());
        workName = (String) in.readValue(String.class.getClassLoader());
        workNameKana = (String) in.readValue(String.class.getClassLoader());
        authorName = (String) in.readValue(String.class.getClassLoader());
        catchPhrase = (String) in.readValue(String.class.getClassLoader());
        workKind = (Integer) in.readValue(Integer.class.getClassLoader());
        isOriginal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isNewSeries = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isUpdated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasEnded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAppeal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        thumbnailUrl = (String) in.readValue(String.class.getClassLoader());
        bannerLargeImageUrl = (String) in.readValue(String.class.getClassLoader());
        bannerMediumImageUrl = (String) in.readValue(String.class.getClassLoader());
        bannerSmallImageUrl = (String) in.readValue(String.class.getClassLoader());
        bannerMonochromeImageUrl = (String) in.readValue(String.class.getClassLoader());
        // Uses this class's own loader for the list. readValue rebuilds an ArrayList whose
        // elements come back as Integers from their type tags. The cast to List<Integer> does not
        // check the elements one by one.
        workGenres = (List<Integer>) in.readValue(getClass().getClassLoader());
        personCategory = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilds the DateTime from the serialized form that writeValue produced. A null written
        // at this position reads back as null.
        workStartedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
        workEndedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
        updateDayKind = (Integer) in.readValue(Integer.class.getClassLoader());
        updateIntervalName = (String) in.readValue(String.class.getClassLoader());
        newestStoryNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        newestStoryTitle = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        numberOfCheers = (Integer) in.readValue(Integer.class.getClassLoader());
        numberOfFavorites = (Integer) in.readValue(Integer.class.getClassLoader());
        webOnly = (Integer) in.readValue(Integer.class.getClassLoader());
        webLinkUrl = (String) in.readValue(String.class.getClassLoader());
        unread = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unreadBrowseMethodKind = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR when unparcelling. Its name, type
     * and modifiers must stay as they are, or instances cannot be rebuilt from a Parcel.
     */
    public static final Creator<WorkItem> CREATOR = new Creator<WorkItem>() {
        @Override
        public WorkItem createFromParcel(Parcel in) {
            // Delegates to the package-private Parcel constructor, which holds the logic that
            // knows the parcelled layout.
            return new WorkItem(in);
        }

        @Override
        public WorkItem[] newArray(int size) {
            // Gives the framework a typed array of the requested size. Every slot starts as null
            // until the framework fills it.
            return new WorkItem[size];
        }
    };
}
