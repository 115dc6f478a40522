/*
 * Describes the result of receiving presents: a User plus the list of GiftItem objects received.
 * Gson fills it from JSON keys, callers can build it fluently through methods that return this,
 * and it is sent between Android components as a Parcelable. The parcel is written user, then
 * items, and read back in that order. The items list starts empty, and getItems returns the live
 * list rather than a copy.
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
 * プレゼント受取結果
 */
@ApiModel(description = "プレゼント受取結果")
public class ObtainPresentsResult implements Parcelable {

  @SerializedName("user")
  private User user = null;

  /**
   * Empty by default, so a new instance reports zero received presents rather than null; setting
   * it to null through a setter makes the getter return null.
   */
  @SerializedName("items")
  private List<GiftItem> items = new ArrayList<>();

  public ObtainPresentsResult() {
  }

  /**
   * 
   * @return user
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public ObtainPresentsResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * 受け取ったプレゼント
   * @return items
  **/
  @ApiModelProperty(example = "null", required = true, value = "受け取ったプレゼント")
  public List<GiftItem> getItems() {
    return items;
  }

  public void setItems(List<GiftItem> items) {
    this.items = items;
  }

  public ObtainPresentsResult items(List<GiftItem> items) {
    this.items = items;
    return this;
  }


  /**
   * Compares user and the items list; list equality needs the same GiftItem values in the same
   * order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ObtainPresentsResult obtainPresentsResult = (ObtainPresentsResult) o;
    return Objects.equals(this.user, obtainPresentsResult.user) &&
        Objects.equals(this.items, obtainPresentsResult.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(user, items);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ObtainPresentsResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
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
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(user);
    // The whole list goes in as one value, and the Parcel constructor must read it second, after
    // user.
    dest.writeValue(items);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  ObtainPresentsResult(Parcel in) {
    user = (User) in.readValue(User.class.getClassLoader());
    // readValue builds a fresh list, using the GiftItem class loader to restore each element.
    items = (List<GiftItem>) in.readValue(GiftItem.class.getClassLoader());
  }

  public static final Parcelable.Creator<ObtainPresentsResult> CREATOR = new Parcelable.Creator<ObtainPresentsResult>() {
    @Override
    public ObtainPresentsResult createFromParcel(Parcel in) {
      return new ObtainPresentsResult(in);
    }

    @Override
    public ObtainPresentsResult[] newArray(int size) {
      return new ObtainPresentsResult[size];
    }
  };
}
