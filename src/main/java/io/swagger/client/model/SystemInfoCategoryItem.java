/*
 * Holds one information category as JSON gives it: an integer id, a name, an optional image URL
 * and an update time, each bound by its @SerializedName key. Fluent methods and setters fill or
 * change the fields; equals and hashCode agree over all four, and toString prints one per line.
 * writeToParcel and the constructor used by CREATOR move an instance through an Android Parcel,
 * writing and reading the fields in the same order.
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
 * 情報カテゴリ
 */
@ApiModel(description = "情報カテゴリ")

public class SystemInfoCategoryItem  implements Parcelable {
  /**
   * Boxed Integer, so an absent id stays null instead of becoming 0, and that null survives equals
   * and the Parcel round trip.
   */
  @SerializedName("infoCategoryId")
  private Integer infoCategoryId = null;
  @SerializedName("infoCategoryName")
  private String infoCategoryName = null;
  @SerializedName("infoCategoryImageUrl")
  private String infoCategoryImageUrl = null;
  @SerializedName("updatedAt")
  private DateTime updatedAt = null;

  public SystemInfoCategoryItem() {
  }

  /**
   * 情報カテゴリID
   **/
  public SystemInfoCategoryItem infoCategoryId(Integer infoCategoryId) {
    this.infoCategoryId = infoCategoryId;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "情報カテゴリID")
  public Integer getInfoCategoryId() {
    return infoCategoryId;
  }
  public void setInfoCategoryId(Integer infoCategoryId) {
    this.infoCategoryId = infoCategoryId;
  }

  /**
   * 情報カテゴリ名
   **/
  public SystemInfoCategoryItem infoCategoryName(String infoCategoryName) {
    this.infoCategoryName = infoCategoryName;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "情報カテゴリ名")
  public String getInfoCategoryName() {
    return infoCategoryName;
  }
  public void setInfoCategoryName(String infoCategoryName) {
    this.infoCategoryName = infoCategoryName;
  }

  /**
   * 情報カテゴリアイコン画像のURL
   **/
  public SystemInfoCategoryItem infoCategoryImageUrl(String infoCategoryImageUrl) {
    this.infoCategoryImageUrl = infoCategoryImageUrl;
    return this;
  }
  
  /**
   * Unlike the other three properties this one is not marked required, so null is an expected
   * value for callers of this getter.
   */
  @ApiModelProperty(example = "null", value = "情報カテゴリアイコン画像のURL")
  public String getInfoCategoryImageUrl() {
    return infoCategoryImageUrl;
  }
  public void setInfoCategoryImageUrl(String infoCategoryImageUrl) {
    this.infoCategoryImageUrl = infoCategoryImageUrl;
  }

  /**
   * 更新日時
   **/
  public SystemInfoCategoryItem updatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "更新日時")
  public DateTime getUpdatedAt() {
    return updatedAt;
  }
  public void setUpdatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
  }


  /**
   * True only for an object of exactly this class whose four fields each match through
   * ObjectHelper.equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SystemInfoCategoryItem systemInfoCategoryItem = (SystemInfoCategoryItem) o;
    return ObjectHelper.equal(infoCategoryId, systemInfoCategoryItem.infoCategoryId) &&
        ObjectHelper.equal(infoCategoryName, systemInfoCategoryItem.infoCategoryName) &&
        ObjectHelper.equal(infoCategoryImageUrl, systemInfoCategoryItem.infoCategoryImageUrl) &&
        ObjectHelper.equal(updatedAt, systemInfoCategoryItem.updatedAt);
  }

  /**
   * Uses the same four fields as equals, so equal items hash alike and can serve as HashSet
   * members or HashMap keys while unchanged.
   */
  @Override
  public int hashCode() {
    return ObjectHelper.hash(infoCategoryId, infoCategoryName, infoCategoryImageUrl, updatedAt);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SystemInfoCategoryItem {\n");
    
    sb.append("    infoCategoryId: ").append(toIndentedString(infoCategoryId)).append("\n");
    sb.append("    infoCategoryName: ").append(toIndentedString(infoCategoryName)).append("\n");
    sb.append("    infoCategoryImageUrl: ").append(toIndentedString(infoCategoryImageUrl)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null prints as "null"; a value with newlines gets four spaces after each one, so nested text
   * stays indented under its field.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Field order here must match the Parcel constructor's reads; writeValue records a type tag with
   * each value, so null fields pass through.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(infoCategoryId);
    out.writeValue(infoCategoryName);
    out.writeValue(infoCategoryImageUrl);
    out.writeValue(updatedAt);
  }

  @Override
  public int describeContents() {
      return 0;
  }

  /**
   * Reads the four values in the order writeToParcel wrote them; a different order would assign or
   * cast the wrong value.
   */
  SystemInfoCategoryItem(Parcel in) {
    infoCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    infoCategoryName = (String) in.readValue(String.class.getClassLoader());
    infoCategoryImageUrl = (String) in.readValue(String.class.getClassLoader());
    updatedAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
  }

  /**
   * Used by Android to rebuild items from a Parcel, including inside SystemInfo's category list;
   * newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<SystemInfoCategoryItem> CREATOR = new Parcelable.Creator<SystemInfoCategoryItem>() {
    @Override
    public SystemInfoCategoryItem createFromParcel(Parcel in) {
      return new SystemInfoCategoryItem(in);
    }

    @Override
    public SystemInfoCategoryItem[] newArray(int size) {
      return new SystemInfoCategoryItem[size];
    }
  };
}
