/*
 * Holds one full-screen ad entry, which Gson fills from JSON by matching each field to the key in
 * its @SerializedName, and which Android can pass between components as a Parcelable. Callers
 * change it either through the setters or through the fluent methods, each of which assigns one
 * field and returns this. equals, hashCode and toString all read the same four fields.
 * writeToParcel and the Parcel constructor must handle them in one fixed order: adKind,
 * adImageUrl, linkUrl, adminTitle.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
* 全画面広告情報
*/
@ApiModel(description = "全画面広告情報")

public class FullscreenAds   implements Parcelable {
  
  /**
   * Integer rather than int, so a missing adKind stays null instead of becoming 0; comparing it to
   * an int code without a null check unboxes null and throws NullPointerException.
   */
  @SerializedName("adKind")
  private Integer adKind = null;

  @SerializedName("adImageUrl")
  private String adImageUrl = null;

  @SerializedName("linkUrl")
  private String linkUrl = null;

  @SerializedName("adminTitle")
  private String adminTitle = null;

  /**
  * 全画面広告種類 * 0: 不明 * 1: BelvevoAdNetwork * 4: adstir(現在は使用されない) * 6: admob * 99: 純広 
  * @return adKind
  **/
  @ApiModelProperty(example = "null", required = true, value = "全画面広告種類 * 0: 不明 * 1: BelvevoAdNetwork * 4: adstir(現在は使用されない) * 6: admob * 99: 純広 ")
  public Integer getAdKind() {
    return adKind;
  }

  /**
  * 広告画像URL。 純広告のみ値が格納される。その他の広告の場合はnull。 
  * @return adImageUrl
  **/
  @ApiModelProperty(example = "null", value = "広告画像URL。 純広告のみ値が格納される。その他の広告の場合はnull。 ")
  public String getAdImageUrl() {
    return adImageUrl;
  }

  /**
  * 広告遷移先URL。 純広告のみ値が格納される。その他の広告の場合はnull。 
  * @return linkUrl
  **/
  @ApiModelProperty(example = "null", value = "広告遷移先URL。 純広告のみ値が格納される。その他の広告の場合はnull。 ")
  public String getLinkUrl() {
    return linkUrl;
  }

  /**
  * 管理タイトル。 純広告のみ値が格納される。その他の広告の場合はnull。 The title of the administration. If the full-screen ad type is 99, the value will be stored. otherwise null. 
  * @return adminTitle
  **/
  @ApiModelProperty(example = "null", value = "管理タイトル。 純広告のみ値が格納される。その他の広告の場合はnull。 The title of the administration. If the full-screen ad type is 99, the value will be stored. otherwise null. ")
  public String getAdminTitle() {
    return adminTitle;
  }
  
  
  /**
   * Fluent form of setAdKind that returns this, so several fields can be set in one expression,
   * e.g. new FullscreenAds().adKind(99).linkUrl(url).
   */
  public FullscreenAds adKind(Integer adKind){
      this.adKind = adKind;
      return this;
  }

  
  public void setAdKind(Integer adKind){
      this.adKind = adKind;
  }
  
    public FullscreenAds adImageUrl(String adImageUrl){
      this.adImageUrl = adImageUrl;
      return this;
  }

  
  public void setAdImageUrl(String adImageUrl){
      this.adImageUrl = adImageUrl;
  }
  
    public FullscreenAds linkUrl(String linkUrl){
      this.linkUrl = linkUrl;
      return this;
  }

  
  public void setLinkUrl(String linkUrl){
      this.linkUrl = linkUrl;
  }
  
    public FullscreenAds adminTitle(String adminTitle){
      this.adminTitle = adminTitle;
      return this;
  }

  
  public void setAdminTitle(String adminTitle){
      this.adminTitle = adminTitle;
  }
  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes instead of using instanceof, so a subclass instance never
    // equals a plain FullscreenAds, even when all four field values match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FullscreenAds fullscreenAds = (FullscreenAds) o;
    return ObjectHelper.equal(this.adKind, fullscreenAds.adKind) &&
        ObjectHelper.equal(this.adImageUrl, fullscreenAds.adImageUrl) &&
        ObjectHelper.equal(this.linkUrl, fullscreenAds.linkUrl) &&
        ObjectHelper.equal(this.adminTitle, fullscreenAds.adminTitle);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects give equal hash codes; a
    // field added to one method must be added to the other too.
    return ObjectHelper.hash(adKind, adImageUrl, linkUrl, adminTitle);
  }


  public FullscreenAds() {
  }

  
  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("class FullscreenAds {\n");
    
    sb.append("    adKind: ").append(toIndentedString(adKind)).append("\n");
    sb.append("    adImageUrl: ").append(toIndentedString(adImageUrl)).append("\n");
    sb.append("    linkUrl: ").append(toIndentedString(linkUrl)).append("\n");
    sb.append("    adminTitle: ").append(toIndentedString(adminTitle)).append("\n");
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
    // Indents every line after the first by four spaces, so a nested multi-line toString lines up
    // under its label; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  
  // Parcelling part
    public static final Parcelable.Creator<FullscreenAds> CREATOR =
        new Parcelable.Creator<FullscreenAds>() {
            @Override
            public FullscreenAds createFromParcel(Parcel in) {
                return new FullscreenAds(in);
            }

            @Override
            public FullscreenAds[] newArray(int size) {
                return new FullscreenAds[size];
            }
        };

    @Override
    public int describeContents() {
        // Returns 0 because no written field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so null fields come back as null; this
        // order must match the reads in the Parcel constructor exactly.
        dest.writeValue(adKind);
        dest.writeValue(adImageUrl);
        dest.writeValue(linkUrl);
        dest.writeValue(adminTitle);
    }

    /**
     * Reached through CREATOR.createFromParcel and reads fields back in the order writeToParcel
     * wrote them; a mismatch puts values into the wrong fields or fails a cast.
     */
    FullscreenAds(Parcel in) {
        this.adKind = (Integer)in.readValue(Integer.class.getClassLoader());
        this.adImageUrl = (String)in.readValue(String.class.getClassLoader());
        this.linkUrl = (String)in.readValue(String.class.getClassLoader());
        this.adminTitle = (String)in.readValue(String.class.getClassLoader());
    }
}
