/*
 * Holds one story's data as received from a JSON API: Gson fills the fields by their serialized
 * names, and code can also set them through plain setters or chained fluent methods that return
 * this. Android components can pass the object as a Parcelable: writeToParcel writes all twenty
 * fields in a fixed order, and the package-private Parcel constructor, reached through CREATOR,
 * reads them back in that same order. equals, hashCode and toString each cover the same twenty
 * fields, so any field added to the class has to be added to all five of these places.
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
 * 話オブジェクト
 */
@ApiModel(description = "話オブジェクト")
public class StoryItem implements Parcelable {
  
  /**
   * Every field starts as null except backFillMovieAdKinds. When Gson reads JSON that lacks a key,
   * the field keeps its initial value, so a missing storyId stays null rather than becoming zero.
   */
  @SerializedName("storyId")
  private Integer storyId = null;

  @SerializedName("storyBannerImageUrl")
  private String storyBannerImageUrl = null;

  @SerializedName("storyNumber")
  private Integer storyNumber = null;

  @SerializedName("storyTitle")
  private String storyTitle = null;

  @SerializedName("storyComment")
  private String storyComment = null;

  /**
   * The flags are boxed Booleans and may be null, so a caller that auto-unboxes one, as in if
   * (item.getIsFree()), gets a NullPointerException when the key was absent.
   */
  @SerializedName("isFree")
  private Boolean isFree = null;

  @SerializedName("isTicketLimited")
  private Boolean isTicketLimited = null;

  @SerializedName("isName")
  private Boolean isName = null;

  @SerializedName("isTicket")
  private Boolean isTicket = null;

  @SerializedName("lookahead")
  private Boolean lookahead = null;

  @SerializedName("storyStartedAt")
  private DateTime storyStartedAt = null;

  @SerializedName("storyEndedAt")
  private DateTime storyEndedAt = null;

  /**
   * Unlike most fields, its getter's ApiModelProperty has no required = true, so null is an
   * expected value here and not a sign of incomplete data.
   */
  @SerializedName("storyReadFlag")
  private Boolean storyReadFlag = null;

  /**
   * コレヨモで閲覧が可能か / Can reading from the koreyomo.
   */
  @SerializedName("isWebRead")
  private Boolean isWebRead = null;

  /**
   * 読み返し終了日時。読み返しできない場合はnull。 / The end date and time when the reading is possible again. Null if it cannot be read again.&#x27; 
   */
  @SerializedName("againEndedAt")
  private DateTime againEndedAt = null;

  /**
   * 先読み、イッキ読みで使用する動画広告種類。/ Movie Ad Kind * 0: 不明 * 101: (deprecated)CAReward * 102: (deprecated)maio * 103: (deprecated)adstir * 104: LINE(Five) * 105: Admob
   */
  @SerializedName("movieAdKind")
  private Integer movieAdKind = null;

  /**
   * 広告が取得できなかった場合に優先して表示する順番に並べた動画広告種類リスト。先読み、イッキ読みで使用する。 A list of ads to display instead if the ad is not available. 
   */
  @SerializedName("backFillMovieAdKinds")
  private List<Integer> backFillMovieAdKinds = new ArrayList<Integer>();

  /**
   * ギフトの使用が可能ならtrue。 ギフトが使用できない場合、もしくは所持しているギフトが無い場合はfalse。 
   */
  @SerializedName("canUseGift")
  private Boolean canUseGift = null;

  /**
   * 自社稿がある場合はtrue。 creativeItemが非nullになる。 自社稿がなければcreativeItemがnullになる。 
   */
  @SerializedName("isCreative")
  private Boolean isCreative = null;

  /**
   * Stored exactly as given. The isCreative comment pairs the two fields, but nothing in this
   * class checks that pairing, so callers test for null themselves.
   */
  @SerializedName("creativeItem")
  private CreativeItem creativeItem = null;

  /**
   * No-argument constructor, so the field initializers apply when Gson or other code creates an
   * empty item; the Parcel constructor further down is the other way instances are built.
   */
  public StoryItem() {
  }

  /**
   * ストーリーID
   * @return storyId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ストーリーID")
  public Integer getStoryId() {
    return storyId;
  }

  public void setStoryId(Integer storyId) {
    this.storyId = storyId;
  }

  /**
   * Fluent form of the setter: it assigns and then returns this, so calls chain, e.g. new
   * StoryItem().storyId(5).storyNumber(1) sets both fields on one object.
   */
  public StoryItem storyId(Integer storyId) {
    this.storyId = storyId;
    return this;
  }

  /**
   * 話バナー画像URL
   * @return storyBannerImageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "話バナー画像URL")
  public String getStoryBannerImageUrl() {
    return storyBannerImageUrl;
  }

  public void setStoryBannerImageUrl(String storyBannerImageUrl) {
    this.storyBannerImageUrl = storyBannerImageUrl;
  }

  public StoryItem storyBannerImageUrl(String storyBannerImageUrl) {
    this.storyBannerImageUrl = storyBannerImageUrl;
    return this;
  }

  /**
   * 話数
   * @return storyNumber
  **/
  @ApiModelProperty(example = "null", required = true, value = "話数")
  public Integer getStoryNumber() {
    return storyNumber;
  }

  public void setStoryNumber(Integer storyNumber) {
    this.storyNumber = storyNumber;
  }

  public StoryItem storyNumber(Integer storyNumber) {
    this.storyNumber = storyNumber;
    return this;
  }

  /**
   * 話タイトル
   * @return storyTitle
  **/
  @ApiModelProperty(example = "null", required = true, value = "話タイトル")
  public String getStoryTitle() {
    return storyTitle;
  }

  public void setStoryTitle(String storyTitle) {
    this.storyTitle = storyTitle;
  }

  public StoryItem storyTitle(String storyTitle) {
    this.storyTitle = storyTitle;
    return this;
  }

  /**
   * 話コメント
   * @return storyComment
  **/
  @ApiModelProperty(example = "null", required = true, value = "話コメント")
  public String getStoryComment() {
    return storyComment;
  }

  public void setStoryComment(String storyComment) {
    this.storyComment = storyComment;
  }

  public StoryItem storyComment(String storyComment) {
    this.storyComment = storyComment;
    return this;
  }

  /**
   * 無料フラグ
   * @return isFree
  **/
  @ApiModelProperty(example = "null", required = true, value = "無料フラグ")
  public Boolean getIsFree() {
    return isFree;
  }

  public void setIsFree(Boolean isFree) {
    this.isFree = isFree;
  }

  public StoryItem isFree(Boolean isFree) {
    this.isFree = isFree;
    return this;
  }

  /**
   * チケット限定話フラグ / Ticket viewing only
   * @return isTicketLimited
  **/
  @ApiModelProperty(example = "null", required = true, value = "チケット限定話フラグ / Ticket viewing only")
  public Boolean getIsTicketLimited() {
    return isTicketLimited;
  }

  public void setIsTicketLimited(Boolean isTicketLimited) {
    this.isTicketLimited = isTicketLimited;
  }

  public StoryItem isTicketLimited(Boolean isTicketLimited) {
    this.isTicketLimited = isTicketLimited;
    return this;
  }

  /**
   * ネームフラグ
   * @return isName
  **/
  @ApiModelProperty(example = "null", required = true, value = "ネームフラグ")
  public Boolean getIsName() {
    return isName;
  }

  public void setIsName(Boolean isName) {
    this.isName = isName;
  }

  public StoryItem isName(Boolean isName) {
    this.isName = isName;
    return this;
  }

  /**
   * チケット閲覧専用フラグ
   * @return isTicket
  **/
  @ApiModelProperty(example = "null", required = true, value = "チケット閲覧専用フラグ")
  public Boolean getIsTicket() {
    return isTicket;
  }

  public void setIsTicket(Boolean isTicket) {
    this.isTicket = isTicket;
  }

  public StoryItem isTicket(Boolean isTicket) {
    this.isTicket = isTicket;
    return this;
  }

  /**
   * 先読みフラグ
   * @return lookahead
  **/
  @ApiModelProperty(example = "null", required = true, value = "先読みフラグ")
  public Boolean getLookahead() {
    return lookahead;
  }

  public void setLookahead(Boolean lookahead) {
    this.lookahead = lookahead;
  }

  public StoryItem lookahead(Boolean lookahead) {
    this.lookahead = lookahead;
    return this;
  }

  /**
   * 話公開日時
   * @return storyStartedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "話公開日時")
  public DateTime getStoryStartedAt() {
    return storyStartedAt;
  }

  public void setStoryStartedAt(DateTime storyStartedAt) {
    this.storyStartedAt = storyStartedAt;
  }

  public StoryItem storyStartedAt(DateTime storyStartedAt) {
    this.storyStartedAt = storyStartedAt;
    return this;
  }

  /**
   * 話終了日時
   * @return storyEndedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "話終了日時")
  public DateTime getStoryEndedAt() {
    return storyEndedAt;
  }

  public void setStoryEndedAt(DateTime storyEndedAt) {
    this.storyEndedAt = storyEndedAt;
  }

  public StoryItem storyEndedAt(DateTime storyEndedAt) {
    this.storyEndedAt = storyEndedAt;
    return this;
  }

  /**
   * [ユーザー依存情報]話既読フラグ
   * @return storyReadFlag
  **/
  @ApiModelProperty(example = "null", value = "[ユーザー依存情報]話既読フラグ")
  public Boolean getStoryReadFlag() {
    return storyReadFlag;
  }

  public void setStoryReadFlag(Boolean storyReadFlag) {
    this.storyReadFlag = storyReadFlag;
  }

  public StoryItem storyReadFlag(Boolean storyReadFlag) {
    this.storyReadFlag = storyReadFlag;
    return this;
  }

  /**
   * コレヨモで閲覧が可能か / Can reading from the koreyomo.
   * @return isWebRead
  **/
  @ApiModelProperty(example = "null", required = true, value = "コレヨモで閲覧が可能か / Can reading from the koreyomo.")
  public Boolean getIsWebRead() {
    return isWebRead;
  }

  public void setIsWebRead(Boolean isWebRead) {
    this.isWebRead = isWebRead;
  }

  public StoryItem isWebRead(Boolean isWebRead) {
    this.isWebRead = isWebRead;
    return this;
  }

  /**
   * 読み返し終了日時。読み返しできない場合はnull。 / The end date and time when the reading is possible again. Null if it cannot be read again.&#x27; 
   * @return againEndedAt
  **/
  @ApiModelProperty(example = "null", value = "読み返し終了日時。読み返しできない場合はnull。 / The end date and time when the reading is possible again. Null if it cannot be read again.' ")
  public DateTime getAgainEndedAt() {
    return againEndedAt;
  }

  public void setAgainEndedAt(DateTime againEndedAt) {
    this.againEndedAt = againEndedAt;
  }

  public StoryItem againEndedAt(DateTime againEndedAt) {
    this.againEndedAt = againEndedAt;
    return this;
  }

  /**
   * 先読み、イッキ読みで使用する動画広告種類。/ Movie Ad Kind * 0: 不明 * 101: (deprecated)CAReward * 102: (deprecated)maio * 103: (deprecated)adstir * 104: LINE(Five) * 105: Admob
   * @return movieAdKind
  **/
  @ApiModelProperty(example = "null", required = true, value = "先読み、イッキ読みで使用する動画広告種類。/ Movie Ad Kind * 0: 不明 * 101: (deprecated)CAReward * 102: (deprecated)maio * 103: (deprecated)adstir * 104: LINE(Five) * 105: Admob ")
  public Integer getMovieAdKind() {
    return movieAdKind;
  }

  public void setMovieAdKind(Integer movieAdKind) {
    this.movieAdKind = movieAdKind;
  }

  public StoryItem movieAdKind(Integer movieAdKind) {
    this.movieAdKind = movieAdKind;
    return this;
  }

  /**
   * 広告が取得できなかった場合に優先して表示する順番に並べた動画広告種類リスト。先読み、イッキ読みで使用する。 A list of ads to display instead if the ad is not available. 
   * @return backFillMovieAdKinds
  **/
  @ApiModelProperty(example = "null", required = true, value = "広告が取得できなかった場合に優先して表示する順番に並べた動画広告種類リスト。先読み、イッキ読みで使用する。 A list of ads to display instead if the ad is not available. ")
  public List<Integer> getBackFillMovieAdKinds() {
    // Returns the field itself, not a copy, so adding to or clearing the returned list changes
    // this item and its hashCode.
    return backFillMovieAdKinds;
  }

  public void setBackFillMovieAdKinds(List<Integer> backFillMovieAdKinds) {
    // Keeps the caller's list reference as is; passing null is accepted here but makes a later
    // addBackFillMovieAdKindsItem throw.
    this.backFillMovieAdKinds = backFillMovieAdKinds;
  }

  public StoryItem backFillMovieAdKinds(List<Integer> backFillMovieAdKinds) {
    this.backFillMovieAdKinds = backFillMovieAdKinds;
    return this;
  }

  public StoryItem addBackFillMovieAdKindsItem(Integer backFillMovieAdKindsItem) {
    // Appends to whichever list is currently held and keeps the insertion order, which the field
    // comment treats as display priority. Duplicates are kept. If a null list was set, this line
    // throws NullPointerException.
    this.backFillMovieAdKinds.add(backFillMovieAdKindsItem);
    return this;
  }

  /**
   * ギフトの使用が可能ならtrue。 ギフトが使用できない場合、もしくは所持しているギフトが無い場合はfalse。 
   * @return canUseGift
  **/
  @ApiModelProperty(example = "null", required = true, value = "ギフトの使用が可能ならtrue。 ギフトが使用できない場合、もしくは所持しているギフトが無い場合はfalse。 ")
  public Boolean getCanUseGift() {
    return canUseGift;
  }

  public void setCanUseGift(Boolean canUseGift) {
    this.canUseGift = canUseGift;
  }

  public StoryItem canUseGift(Boolean canUseGift) {
    this.canUseGift = canUseGift;
    return this;
  }

  /**
   * 自社稿がある場合はtrue。 creativeItemが非nullになる。 自社稿がなければcreativeItemがnullになる。 
   * @return isCreative
  **/
  @ApiModelProperty(example = "null", required = true, value = "自社稿がある場合はtrue。 creativeItemが非nullになる。 自社稿がなければcreativeItemがnullになる。 ")
  public Boolean getIsCreative() {
    return isCreative;
  }

  public void setIsCreative(Boolean isCreative) {
    this.isCreative = isCreative;
  }

  public StoryItem isCreative(Boolean isCreative) {
    this.isCreative = isCreative;
    return this;
  }

  /**
   * Get creativeItem
   * @return creativeItem
  **/
  @ApiModelProperty(example = "null", value = "")
  public CreativeItem getCreativeItem() {
    return creativeItem;
  }

  public void setCreativeItem(CreativeItem creativeItem) {
    this.creativeItem = creativeItem;
  }

  public StoryItem creativeItem(CreativeItem creativeItem) {
    this.creativeItem = creativeItem;
    return this;
  }




  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut: an object always equals itself, and the field comparisons are skipped.
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes rather than using instanceof, so an instance of any subclass
    // never equals a plain StoryItem, and equality stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StoryItem storyItem = (StoryItem) o;
    // Compares all twenty fields through ObjectHelper.equal in declaration order and stops at the
    // first mismatch, so two items are equal only when every field matches.
    return ObjectHelper.equal(this.storyId, storyItem.storyId) &&
        ObjectHelper.equal(this.storyBannerImageUrl, storyItem.storyBannerImageUrl) &&
        ObjectHelper.equal(this.storyNumber, storyItem.storyNumber) &&
        ObjectHelper.equal(this.storyTitle, storyItem.storyTitle) &&
        ObjectHelper.equal(this.storyComment, storyItem.storyComment) &&
        ObjectHelper.equal(this.isFree, storyItem.isFree) &&
        ObjectHelper.equal(this.isTicketLimited, storyItem.isTicketLimited) &&
        ObjectHelper.equal(this.isName, storyItem.isName) &&
        ObjectHelper.equal(this.isTicket, storyItem.isTicket) &&
        ObjectHelper.equal(this.lookahead, storyItem.lookahead) &&
        ObjectHelper.equal(this.storyStartedAt, storyItem.storyStartedAt) &&
        ObjectHelper.equal(this.storyEndedAt, storyItem.storyEndedAt) &&
        ObjectHelper.equal(this.storyReadFlag, storyItem.storyReadFlag) &&
        ObjectHelper.equal(this.isWebRead, storyItem.isWebRead) &&
        ObjectHelper.equal(this.againEndedAt, storyItem.againEndedAt) &&
        ObjectHelper.equal(this.movieAdKind, storyItem.movieAdKind) &&
        ObjectHelper.equal(this.backFillMovieAdKinds, storyItem.backFillMovieAdKinds) &&
        ObjectHelper.equal(this.canUseGift, storyItem.canUseGift) &&
        ObjectHelper.equal(this.isCreative, storyItem.isCreative) &&
        ObjectHelper.equal(this.creativeItem, storyItem.creativeItem);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty fields that equals compares, so equal items give equal hashes.
    // Changing any field, including the list's contents, changes the hash, so an item stored as a
    // HashMap key or in a HashSet must not be modified.
    return ObjectHelper.hash(storyId, storyBannerImageUrl, storyNumber, storyTitle, storyComment, isFree, isTicketLimited, isName, isTicket, lookahead, storyStartedAt, storyEndedAt, storyReadFlag, isWebRead, againEndedAt, movieAdKind, backFillMovieAdKinds, canUseGift, isCreative, creativeItem);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line dump with one "name: value" line per field, indented four spaces inside
    // a class header and closing brace.
    sb.append("class StoryItem {\n");
    
    // Each value passes through toIndentedString, so a nested multi-line value such as
    // creativeItem's own dump stays indented under its label.
    sb.append("    storyId: ").append(toIndentedString(storyId)).append("\n");
    sb.append("    storyBannerImageUrl: ").append(toIndentedString(storyBannerImageUrl)).append("\n");
    sb.append("    storyNumber: ").append(toIndentedString(storyNumber)).append("\n");
    sb.append("    storyTitle: ").append(toIndentedString(storyTitle)).append("\n");
    sb.append("    storyComment: ").append(toIndentedString(storyComment)).append("\n");
    sb.append("    isFree: ").append(toIndentedString(isFree)).append("\n");
    sb.append("    isTicketLimited: ").append(toIndentedString(isTicketLimited)).append("\n");
    sb.append("    isName: ").append(toIndentedString(isName)).append("\n");
    sb.append("    isTicket: ").append(toIndentedString(isTicket)).append("\n");
    sb.append("    lookahead: ").append(toIndentedString(lookahead)).append("\n");
    sb.append("    storyStartedAt: ").append(toIndentedString(storyStartedAt)).append("\n");
    sb.append("    storyEndedAt: ").append(toIndentedString(storyEndedAt)).append("\n");
    sb.append("    storyReadFlag: ").append(toIndentedString(storyReadFlag)).append("\n");
    sb.append("    isWebRead: ").append(toIndentedString(isWebRead)).append("\n");
    sb.append("    againEndedAt: ").append(toIndentedString(againEndedAt)).append("\n");
    sb.append("    movieAdKind: ").append(toIndentedString(movieAdKind)).append("\n");
    sb.append("    backFillMovieAdKinds: ").append(toIndentedString(backFillMovieAdKinds)).append("\n");
    sb.append("    canUseGift: ").append(toIndentedString(canUseGift)).append("\n");
    sb.append("    isCreative: ").append(toIndentedString(isCreative)).append("\n");
    sb.append("    creativeItem: ").append(toIndentedString(creativeItem)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" instead of calling toString on null.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, e.g. "a\nb" becomes "a\n    b"; single-line values come
    // back unchanged.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
    // Returns 0 to declare that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue records a type tag before each value, so nulls and boxed types come back intact.
    // The order here must match the read order in the Parcel constructor exactly; the flags
    // argument is not used.
    out.writeValue(storyId);
    out.writeValue(storyBannerImageUrl);
    out.writeValue(storyNumber);
    out.writeValue(storyTitle);
    out.writeValue(storyComment);
    out.writeValue(isFree);
    out.writeValue(isTicketLimited);
    out.writeValue(isName);
    out.writeValue(isTicket);
    out.writeValue(lookahead);
    // Parcel.writeValue has no DateTime case, so joda DateTime values go through its Serializable
    // fallback.
    out.writeValue(storyStartedAt);
    out.writeValue(storyEndedAt);
    out.writeValue(storyReadFlag);
    out.writeValue(isWebRead);
    out.writeValue(againEndedAt);
    out.writeValue(movieAdKind);
    // The list is written through writeValue's List branch and is read back as a new list, so the
    // receiver does not share this instance.
    out.writeValue(backFillMovieAdKinds);
    out.writeValue(canUseGift);
    out.writeValue(isCreative);
    // CreativeItem must be a type that writeValue accepts, such as a Parcelable, or writing throws
    // a RuntimeException.
    out.writeValue(creativeItem);
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild StoryItem objects and arrays
   * from a Parcel.
   */
  public static final Creator<StoryItem> CREATOR = new Creator<StoryItem>() {
    @Override
    public StoryItem createFromParcel(Parcel in) {
      return new StoryItem(in);
    }

    @Override
    public StoryItem[] newArray(int size) {
      // Returns an array of the requested size with every slot null; the platform fills it
      // afterwards.
      return new StoryItem[size];
    }
  };

  /**
   * Package-private and reached through CREATOR. It consumes values in the order writeToParcel
   * wrote them, and a mismatch shows up as a ClassCastException or as values in the wrong fields.
   */
  StoryItem(Parcel in) {
    // Each cast assumes the value comes back with the type written at the same position; the class
    // loader argument is used to resolve classes when the value needs loading.
    storyId = (Integer) in.readValue(Integer.class.getClassLoader());
    storyBannerImageUrl = (String) in.readValue(String.class.getClassLoader());
    storyNumber = (Integer) in.readValue(Integer.class.getClassLoader());
    storyTitle = (String) in.readValue(String.class.getClassLoader());
    storyComment = (String) in.readValue(String.class.getClassLoader());
    isFree = (Boolean) in.readValue(Boolean.class.getClassLoader());
    isTicketLimited = (Boolean) in.readValue(Boolean.class.getClassLoader());
    isName = (Boolean) in.readValue(Boolean.class.getClassLoader());
    isTicket = (Boolean) in.readValue(Boolean.class.getClassLoader());
    lookahead = (Boolean) in.readValue(Boolean.class.getClassLoader());
    storyStartedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    storyEndedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    storyReadFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    isWebRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
    againEndedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    movieAdKind = (Integer) in.readValue(Integer.class.getClassLoader());
    // Unchecked cast: the elements come back as whatever was written, and this class's loader is
    // passed for resolving them.
    backFillMovieAdKinds = (List<Integer>) in.readValue(getClass().getClassLoader());
    canUseGift = (Boolean) in.readValue(Boolean.class.getClassLoader());
    isCreative = (Boolean) in.readValue(Boolean.class.getClassLoader());
    // Uses CreativeItem's own class loader so that the item's class can be found when it is read
    // back.
    creativeItem = (CreativeItem) in.readValue(CreativeItem.class.getClassLoader());
  }
}
