/*
 * Lists the presents held for one user: a String user id and a List of GiftItem. Gson maps the
 * userId and items JSON keys onto the fields. The class is passed between Android components as a
 * Parcelable that writes and reads userId before items. The list is created empty and exposed by
 * reference, so callers that add to the returned list change this object directly.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import java.util.ArrayList;
import java.util.List;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * プレゼント一覧
 */
@ApiModel(description = "プレゼント一覧")
public class Presents implements Parcelable {

  /**
   * A String rather than a number, so leading zeros in the twelve-digit id are kept; nothing here
   * checks its length.
   */
  @SerializedName("userId")
  private String userId = null;

  @SerializedName("items")
  private List<GiftItem> items = new ArrayList<>();

  public Presents() {
  }

  /**
   * 12桁のユーザーID
   * @return userId
  **/
  @ApiModelProperty(example = "null", required = true, value = "12桁のユーザーID")
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public Presents userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * 
   * @return items
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public List<GiftItem> getItems() {
    return items;
  }

  public void setItems(List<GiftItem> items) {
    this.items = items;
  }

  public Presents items(List<GiftItem> items) {
    this.items = items;
    return this;
  }


  /**
   * Equal only for the exact same class with a matching userId and the same GiftItem values in the
   * same order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Presents presents = (Presents) o;
    return Objects.equals(this.userId, presents.userId) &&
        Objects.equals(this.items, presents.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId, items);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Presents {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // For a list, o.toString() gives the bracketed element list, and each newline inside an
    // element's text gets four extra spaces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(userId);
    dest.writeValue(items);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  Presents(Parcel in) {
    // Read order mirrors writeToParcel: userId first, then the list.
    userId = (String) in.readValue(String.class.getClassLoader());
    items = (List<GiftItem>) in.readValue(GiftItem.class.getClassLoader());
  }

  public static final Parcelable.Creator<Presents> CREATOR = new Parcelable.Creator<Presents>() {
    @Override
    public Presents createFromParcel(Parcel in) {
      return new Presents(in);
    }

    @Override
    public Presents[] newArray(int size) {
      return new Presents[size];
    }
  };
}
