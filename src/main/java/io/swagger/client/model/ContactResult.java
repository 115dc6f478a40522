/*
 * Wraps the single User returned after a contact message is posted, filled by Gson from the "user"
 * key. equals, hashCode, toString and the Parcel round trip all rest on that one field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * お問い合わせ投稿結果
 */
@ApiModel(description = "お問い合わせ投稿結果")
public class ContactResult implements Parcelable {
  /**
   * Starts null and stays null if the response lacks the key, even though the property is marked
   * required.
   */
  @SerializedName("user")
  private User user = null;

  public ContactResult() {
  }

  public ContactResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * Get user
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

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContactResult contactResult = (ContactResult) o;
    // Equality and the hash both depend only on user, so two results with equal users are equal.
    return ObjectHelper.areEqual(user, contactResult.user);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(user);
  }


  @Override
  public String toString() {
    return "class ContactResult {\n" +
        "    user: " + toIndentedString(user) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // writeValue tags the value with its type and accepts null; the Parcel constructor reads it
    // back with User's class loader.
    dest.writeValue(user);
  }

  /**
   * Android requires this public static CREATOR to rebuild the object from a Parcel.
   */
  public static final Creator<ContactResult> CREATOR = new Creator<ContactResult>() {
    public ContactResult createFromParcel(Parcel in) {
      return new ContactResult(in);
    }

    public ContactResult[] newArray(int size) {
      return new ContactResult[size];
    }
  };

  ContactResult(Parcel in) {
    user = (User) in.readValue(User.class.getClassLoader());
  }
}
