/*
 * Pairs a work's Integer ID with a Boolean flag as a small Gson-mapped value that can also be
 * flattened into an Android Parcel. Both fields are set through JSON keys, plain setters or
 * chained setters that return this. writeToParcel and the Parcel constructor keep the order workId
 * then enabled, and CREATOR exposes that constructor to the platform.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * お気に入り
 */
@ApiModel(description = "お気に入り")

 public class FavoriteResultItem  implements Parcelable  {
  
 @SerializedName("workId")
  private Integer workId = null;

 /**
  * A boxed Boolean, so it has three states: true, false, and null when unset.
  */
 @SerializedName("enabled")
  private Boolean enabled = null;

  public FavoriteResultItem() {
  }

  /**
   * 作品ID
   * @return workId
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品ID")
  public Integer getWorkId() {
    return workId;
  }

  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  public FavoriteResultItem workId(Integer workId) {
    this.workId = workId;
    return this;
  }

  /**
   * 有効無効フラグ
   * @return enabled
  **/
  @ApiModelProperty(example = "null", required = true, value = "有効無効フラグ")
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Returns this so calls chain, for example new FavoriteResultItem().workId(5).enabled(true).
   */
  public FavoriteResultItem enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Fails for null and for any object whose runtime class differs, including subclasses.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FavoriteResultItem favoriteResultItem = (FavoriteResultItem) o;
    return Objects.equals(this.workId, favoriteResultItem.workId) &&
        Objects.equals(this.enabled, favoriteResultItem.enabled);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals; for example, two items with workId 5 and enabled true
    // get the same hash.
    return Objects.hash(workId, enabled);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FavoriteResultItem {\n");
    
    sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

 @Override
  public void writeToParcel(Parcel dest, int flags) {
  // Writes in the order the Parcel constructor reads. A null field is written too, so a missing
  // value comes back as null after the round trip.
  dest.writeValue(workId);
  dest.writeValue(enabled);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  FavoriteResultItem(Parcel in) {
  workId = (Integer)in.readValue(Integer.class.getClassLoader());
  enabled = (Boolean)in.readValue(Boolean.class.getClassLoader());
  }

  public static final Parcelable.Creator<FavoriteResultItem> CREATOR = new Parcelable.Creator<FavoriteResultItem>() {
    @Override
    public FavoriteResultItem createFromParcel(Parcel in) {
      return new FavoriteResultItem(in);
    }

    @Override
    public FavoriteResultItem[] newArray(int size) {
      return new FavoriteResultItem[size];
    }
  };
}
