/*
 * Groups the banners shown together: two lists of BannerItem entries (big and event), plus an
 * image URL and id for a mini game and an image URL for an offer wall. Gson maps the JSON keys
 * onto the fields, and the lists start out empty so that the add methods work on a freshly built
 * object. The equals, hashCode, toString and Parcel methods cover the same five fields. Parcelling
 * the lists relies on BannerItem itself being Parcelable.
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
 * 各バナー情報
 */
@ApiModel(description = "各バナー情報")
public class Banners implements Parcelable {
  
  /**
   * Starts as an empty ArrayList, so a Banners built with new or by Gson without a big key has an
   * empty list rather than null.
   */
  @SerializedName("big")
  private List<BannerItem> big = new ArrayList<BannerItem>();

  @SerializedName("event")
  private List<BannerItem> event = new ArrayList<BannerItem>();

  @SerializedName("miniGameImageUrl")
  private String miniGameImageUrl = null;

  @SerializedName("minigameId")
  private Integer minigameId = null;

  @SerializedName("offerWallImageUrl")
  private String offerWallImageUrl = null;

  public Banners() {
  }



  /**
   * トップバナー画像の配列
   */
  @ApiModelProperty(example = "null", required = true, value = "トップバナー画像の配列")
  public List<BannerItem> getBig() {
    return big;
  }
  public void setBig(List<BannerItem> big) {
    this.big = big;
  }
 
  /**
   * Stores the given list itself, not a copy, so later addBigItem calls also change the caller's
   * list.
   */
  public Banners big(List<BannerItem> big) {
    this.big = big;
    return this;
  }

  /**
   * Appends to whichever list is currently held. After setBig(null) or big(null) this throws a
   * NullPointerException, and with an unmodifiable list the add fails in that list's own way.
   */
  public Banners addBigItem(BannerItem bigItem) {
    this.big.add(bigItem);
    return this;
  }
  
  /**
   * イベント画像の配列
   */
  @ApiModelProperty(example = "null", required = true, value = "イベント画像の配列")
  public List<BannerItem> getEvent() {
    return event;
  }
  public void setEvent(List<BannerItem> event) {
    this.event = event;
  }
 
  public Banners event(List<BannerItem> event) {
    this.event = event;
    return this;
  }

  /**
   * Follows the same rules as addBigItem: it appends to the list currently held, which may be one
   * a caller passed in.
   */
  public Banners addEventItem(BannerItem eventItem) {
    this.event.add(eventItem);
    return this;
  }
  
  /**
   * ミニゲームのバナー画像。
   */
  @ApiModelProperty(example = "null", required = true, value = "ミニゲームのバナー画像。")
  public String getMiniGameImageUrl() {
    return miniGameImageUrl;
  }
  public void setMiniGameImageUrl(String miniGameImageUrl) {
    this.miniGameImageUrl = miniGameImageUrl;
  }
 
  public Banners miniGameImageUrl(String miniGameImageUrl) {
    this.miniGameImageUrl = miniGameImageUrl;
    return this;
  }

  /**
   * ミニゲームID
   */
  @ApiModelProperty(example = "null", required = true, value = "ミニゲームID")
  public Integer getMinigameId() {
    return minigameId;
  }
  public void setMinigameId(Integer minigameId) {
    this.minigameId = minigameId;
  }
 
  public Banners minigameId(Integer minigameId) {
    this.minigameId = minigameId;
    return this;
  }

  /**
   * オファーウォールのバナー画像。
   */
  @ApiModelProperty(example = "null", required = true, value = "オファーウォールのバナー画像。")
  public String getOfferWallImageUrl() {
    return offerWallImageUrl;
  }
  public void setOfferWallImageUrl(String offerWallImageUrl) {
    this.offerWallImageUrl = offerWallImageUrl;
  }
 
  public Banners offerWallImageUrl(String offerWallImageUrl) {
    this.offerWallImageUrl = offerWallImageUrl;
    return this;
  }



  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Banners banners = (Banners) o;
    // The comparison uses the same getClass check as BannerItem, and then compares the two lists
    // and the three scalar fields.
    return ObjectHelper.areEqual(this.big, banners.big) &&
        ObjectHelper.areEqual(this.event, banners.event) &&
        ObjectHelper.areEqual(this.miniGameImageUrl, banners.miniGameImageUrl) &&
        ObjectHelper.areEqual(this.minigameId, banners.minigameId) &&
        ObjectHelper.areEqual(this.offerWallImageUrl, banners.offerWallImageUrl);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(big, event, miniGameImageUrl, minigameId, offerWallImageUrl);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Banners {\n");
    
    // Each list prints through its own toString, which includes every BannerItem's multi-line
    // text, and toIndentedString shifts those lines right by four spaces so they sit under the
    // "big:" and "event:" labels.
    sb.append("    big: ").append(toIndentedString(big)).append("\n");
    sb.append("    event: ").append(toIndentedString(event)).append("\n");
    sb.append("    miniGameImageUrl: ").append(toIndentedString(miniGameImageUrl)).append("\n");
    sb.append("    minigameId: ").append(toIndentedString(minigameId)).append("\n");
    sb.append("    offerWallImageUrl: ").append(toIndentedString(offerWallImageUrl)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // For a List, Parcel.writeValue writes the size and then each element through writeValue, so
    // each BannerItem is written as a Parcelable through its own writeToParcel.
    out.writeValue(big);
    out.writeValue(event);
    out.writeValue(miniGameImageUrl);
    out.writeValue(minigameId);
    out.writeValue(offerWallImageUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Banners> CREATOR = new Creator<Banners>() {
    @Override
    public Banners createFromParcel(Parcel in) {
      return new Banners(in);
    }

    @Override
    public Banners[] newArray(int size) {
      return new Banners[size];
    }
  };

  /**
   * The list casts cannot be checked at runtime, which is why the warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  Banners(Parcel in) {
    // readValue rebuilds a list as an ArrayList. The BannerItem class loader is passed so that
    // each element's class can be found and rebuilt through BannerItem.CREATOR. The order of these
    // reads matches the order of the writes in writeToParcel.
    big = (List<BannerItem>) in.readValue(BannerItem.class.getClassLoader());
    event = (List<BannerItem>) in.readValue(BannerItem.class.getClassLoader());
    miniGameImageUrl = (String) in.readValue(String.class.getClassLoader());
    minigameId = (Integer) in.readValue(Integer.class.getClassLoader());
    offerWallImageUrl = (String) in.readValue(String.class.getClassLoader());
  }
}
