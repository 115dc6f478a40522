/*
 * Pairs a User with the GiftItem that was received. Gson reads it from JSON, and it is handed
 * between Android components as a Parcelable. Fields are set through plain setters or through the
 * chainable user and giftItem methods, which return this, and are read through getters. Both
 * parcel directions handle user, then giftItem, and that shared order is what links the two sides.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * ギフト受取結果
 */
@ApiModel(description = "ギフト受取結果")
public class ObtainGiftsResult implements Parcelable {

  @SerializedName("user")
  private User user = null;

  /**
   * Mapped to the JSON key "giftItem"; it holds one object, unlike the lists held by the presents
   * types.
   */
  @SerializedName("giftItem")
  private GiftItem giftItem = null;

  public ObtainGiftsResult() {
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

  public ObtainGiftsResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * 受け取ったギフト
   * @return giftItem
  **/
  @ApiModelProperty(example = "null", required = true, value = "受け取ったギフト")
  public GiftItem getGiftItem() {
    return giftItem;
  }

  public void setGiftItem(GiftItem giftItem) {
    this.giftItem = giftItem;
  }

  public ObtainGiftsResult giftItem(GiftItem giftItem) {
    this.giftItem = giftItem;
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
    ObtainGiftsResult obtainGiftsResult = (ObtainGiftsResult) o;
    return Objects.equals(this.user, obtainGiftsResult.user) &&
        Objects.equals(this.giftItem, obtainGiftsResult.giftItem);
  }

  /**
   * Hashes the same two fields that equals compares, which keeps the two methods in agreement.
   */
  @Override
  public int hashCode() {
    return Objects.hash(user, giftItem);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ObtainGiftsResult {\n");
    
    // Nested objects print through their own toString, re-indented so their lines sit under this
    // field name.
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    giftItem: ").append(toIndentedString(giftItem)).append("\n");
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
    // Both values go through writeValue, which records a type tag before each value and writes a
    // null marker for an unset field.
    dest.writeValue(user);
    dest.writeValue(giftItem);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  ObtainGiftsResult(Parcel in) {
    user = (User) in.readValue(User.class.getClassLoader());
    giftItem = (GiftItem) in.readValue(GiftItem.class.getClassLoader());
  }

  public static final Parcelable.Creator<ObtainGiftsResult> CREATOR = new Parcelable.Creator<ObtainGiftsResult>() {
    @Override
    public ObtainGiftsResult createFromParcel(Parcel in) {
      return new ObtainGiftsResult(in);
    }

    @Override
    public ObtainGiftsResult[] newArray(int size) {
      return new ObtainGiftsResult[size];
    }
  };
}
