/*
 * Describes one home-screen section: a numeric ID, a display name and the Works shown in it. It is
 * a mutable bean that Gson fills from matching JSON keys and Android parcels between components.
 * Fields are set by chained fluent calls or plain setters, and nothing checks that the fields
 * marked required are present. HomeInfoResult uses this type both for its single new-series
 * section and for each entry in its recommendation list.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * ホーム情報
 **/
@ApiModel(description = "ホーム情報")

public class HomeInfoItem implements Parcelable {

  @SerializedName("homeInfoId")
  private Integer homeInfoId = null;
  @SerializedName("homeInfoName")
  private String homeInfoName = null;
  /**
   * A nested model object rather than a plain value, so equals, hashCode, toString and parceling
   * of this item all depend on how Works handles them.
   */
  @SerializedName("homeInfoWorks")
  private Works homeInfoWorks = null;

  /**
   * ホーム情報ID
   **/
  public HomeInfoItem homeInfoId(Integer homeInfoId) {
    // Returns this so a section can be built in one expression, for example new
    // HomeInfoItem().homeInfoId(3).homeInfoName(name).
    this.homeInfoId = homeInfoId;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "ホーム情報ID")
  public Integer getHomeInfoId() {
    return homeInfoId;
  }
  public void setHomeInfoId(Integer homeInfoId) {
    this.homeInfoId = homeInfoId;
  }

  /**
   * ホーム情報名
   **/
  public HomeInfoItem homeInfoName(String homeInfoName) {
    this.homeInfoName = homeInfoName;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "ホーム情報名")
  public String getHomeInfoName() {
    return homeInfoName;
  }
  public void setHomeInfoName(String homeInfoName) {
    this.homeInfoName = homeInfoName;
  }

  public HomeInfoItem homeInfoWorks(Works homeInfoWorks) {
    this.homeInfoWorks = homeInfoWorks;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getHomeInfoWorks() {
    return homeInfoWorks;
  }
  public void setHomeInfoWorks(Works homeInfoWorks) {
    this.homeInfoWorks = homeInfoWorks;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomeInfoItem homeInfoItem = (HomeInfoItem) o;
    // The && chain short-circuits in declaration order, so a differing ID ends the check before
    // the nested Works are compared.
    return ObjectHelper.equal(this.homeInfoId, homeInfoItem.homeInfoId) &&
        ObjectHelper.equal(this.homeInfoName, homeInfoItem.homeInfoName) &&
        ObjectHelper.equal(this.homeInfoWorks, homeInfoItem.homeInfoWorks);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(homeInfoId, homeInfoName, homeInfoWorks);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class HomeInfoItem {\n");
    
    sb.append("    homeInfoId: ").append(toIndentedString(homeInfoId)).append("\n");
    sb.append("    homeInfoName: ").append(toIndentedString(homeInfoName)).append("\n");
    sb.append("    homeInfoWorks: ").append(toIndentedString(homeInfoWorks)).append("\n");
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
    // A nested Works string such as "x {\n  y\n}" becomes "x {\n      y\n  }", so its inner lines
    // line up under this block's field.
    return o.toString().replace("\n", "\n    ");
  }

  
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // This write order (ID, name, works) is the order the Parcel constructor reads in; the two
    // must change together.
    out.writeValue(homeInfoId);
    out.writeValue(homeInfoName);
    out.writeValue(homeInfoWorks);
  }

  public static final Parcelable.Creator<HomeInfoItem> CREATOR
      = new Parcelable.Creator<HomeInfoItem>() {
      public HomeInfoItem createFromParcel(Parcel in) {
          return new HomeInfoItem(in);
      }

      public HomeInfoItem[] newArray(int size) {
          // Only allocates an array of nulls for the framework to fill.
          return new HomeInfoItem[size];
      }
  };

  HomeInfoItem(Parcel in) {
    // Reads in exactly the order writeToParcel wrote; a null written for any field comes back as
    // null.
    homeInfoId = (Integer) in.readValue(Integer.class.getClassLoader());
    homeInfoName = (String) in.readValue(String.class.getClassLoader());
    homeInfoWorks = (Works) in.readValue(Works.class.getClassLoader());
  }

  public HomeInfoItem() {
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

}
