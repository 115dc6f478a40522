/*
 * Groups a home-info ID, a name and a nested ExtWorks, which Gson fills from the keys named in the
 * annotations. Fields are set through the fluent methods or the setters, and the object can be
 * passed as a Parcel. The Parcel constructor reads the three values in the order that
 * writeToParcel writes them. equals, hashCode and toString each cover all three fields, so any
 * field added later must go into each of these and into both Parcel methods.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 拡張ホーム情報
 */
@ApiModel(description = "拡張ホーム情報")

public class ExtHomeInfoItem implements Parcelable {

    /**
     * Boxed, so an absent ID can stay null rather than 0.
     */
    @SerializedName("homeInfoId")
    private Integer homeInfoId = null;

    @SerializedName("homeInfoName")
    private String homeInfoName = null;

    /**
     * Nested model object, stored by reference without copying.
     */
    @SerializedName("homeInfoWorks")
    private ExtWorks homeInfoWorks = null;
    
  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The order is ID, name and then works. The Parcel constructor reads them back by position in
    // that same order.
    out.writeValue(homeInfoId);
    out.writeValue(homeInfoName);
    out.writeValue(homeInfoWorks);
  }

  public static final Parcelable.Creator<ExtHomeInfoItem> CREATOR = new Parcelable.Creator<ExtHomeInfoItem>() {
    public ExtHomeInfoItem createFromParcel(Parcel in) {
      return new ExtHomeInfoItem(in);
    }
    public ExtHomeInfoItem[] newArray(int size) {
      return new ExtHomeInfoItem[size];
    }
  };

  ExtHomeInfoItem(Parcel in) {
    homeInfoId = (Integer)in.readValue(Integer.class.getClassLoader());
    homeInfoName = (String)in.readValue(String.class.getClassLoader());
    // ExtWorks' class loader lets readValue rebuild the nested object. Reading in a different
    // order would cast the wrong value and throw ClassCastException.
    homeInfoWorks = (ExtWorks)in.readValue(ExtWorks.class.getClassLoader());
  }

  public ExtHomeInfoItem() {
  }

  /**
   * Returns this so that calls can chain, as in new
   * ExtHomeInfoItem().homeInfoId(i).homeInfoName(n).homeInfoWorks(w).
   */
  public ExtHomeInfoItem homeInfoId(Integer homeInfoId) {
    this.homeInfoId = homeInfoId;
    return this;
  }

   /**
   * ホーム情報ID
   * @return homeInfoId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ホーム情報ID")

  public Integer getHomeInfoId() {
    return homeInfoId;
  }

  public void setHomeInfoId(Integer homeInfoId) {
    this.homeInfoId = homeInfoId;
  }

  public ExtHomeInfoItem homeInfoName(String homeInfoName) {
    this.homeInfoName = homeInfoName;
    return this;
  }

   /**
   * ホーム情報名
   * @return homeInfoName
  **/
  @ApiModelProperty(example = "null", required = true, value = "ホーム情報名")

  public String getHomeInfoName() {
    return homeInfoName;
  }

  public void setHomeInfoName(String homeInfoName) {
    this.homeInfoName = homeInfoName;
  }

  public ExtHomeInfoItem homeInfoWorks(ExtWorks homeInfoWorks) {
    this.homeInfoWorks = homeInfoWorks;
    return this;
  }

   /**
   * Get homeInfoWorks
   * @return homeInfoWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")

  public ExtWorks getHomeInfoWorks() {
    return homeInfoWorks;
  }

  public void setHomeInfoWorks(ExtWorks homeInfoWorks) {
    this.homeInfoWorks = homeInfoWorks;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An object of any other runtime class, including a subclass, is never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExtHomeInfoItem extHomeInfoItem = (ExtHomeInfoItem) o;
    // Compares all three fields through ObjectHelper.areEqual, so the result depends on ExtWorks'
    // own equals for the nested value.
    return ObjectHelper.areEqual(this.homeInfoId, extHomeInfoItem.homeInfoId) &&
        ObjectHelper.areEqual(this.homeInfoName, extHomeInfoItem.homeInfoName) &&
        ObjectHelper.areEqual(this.homeInfoWorks, extHomeInfoItem.homeInfoWorks);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects hash alike.
    return ObjectHelper.hash(homeInfoId, homeInfoName, homeInfoWorks);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExtHomeInfoItem {\n");
    
    sb.append("    homeInfoId: ").append(toIndentedString(homeInfoId)).append("\n");
    sb.append("    homeInfoName: ").append(toIndentedString(homeInfoName)).append("\n");
    // The nested works object prints its own multi-line dump, shifted one level right by
    // toIndentedString.
    sb.append("    homeInfoWorks: ").append(toIndentedString(homeInfoWorks)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      // A null field prints as the text null instead of throwing.
      return "null";
    }
    // Turns each "\n" into "\n" followed by four spaces, so "x {\n  y\n}" prints with its second
    // and third lines pushed four columns right.
    return o.toString().replace("\n", "\n    ");
  }

}
