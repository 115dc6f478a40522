/*
 * Pairs a User with an ExtraItem as the outcome of a request to view extra content. Gson fills it
 * from the user and extra keys. Both fields can be set by plain setters or by chaining methods
 * that return this. equals, hashCode, toString and the Parcel write and read all cover user then
 * extra, and the Parcel constructor must read them in that order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "とっておき閲覧要求結果")
public class BrowseExtraResult implements Parcelable {

  @SerializedName("user")
  private User user = null;
  @SerializedName("extra")
  private ExtraItem extra = null;

  /**
   * Gson can create instances through this constructor, and both fields start as null.
   */
  public BrowseExtraResult() {
  }

  /**
   * Chaining form of setExtra, so a result can be built in one expression such as new
   * BrowseExtraResult().user(u).extra(e).
   */
  public BrowseExtraResult extra(ExtraItem extra) {
    this.extra = extra;
    return this;
  }

  /**
   * Get extra
   * @return extra
   **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public ExtraItem getExtra() {
    return extra;
  }

  /**
   * Get user
   * @return user
   **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }

  public void setExtra(ExtraItem extra) {
    this.extra = extra;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public BrowseExtraResult user(User user) {
    this.user = user;
    return this;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BrowseExtraResult browseExtraResult = (BrowseExtraResult) o;
    // Defers to the equals of User and ExtraItem through ObjectHelper.equal, so equality is only
    // as deep as those types define it.
    return ObjectHelper.equal(this.user, browseExtraResult.user) &&
        ObjectHelper.equal(this.extra, browseExtraResult.extra);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(user, extra);
  }

  @Override
  public String toString() {
  
    return "class BrowseExtraResult {\n" +
        "    user: "    + toIndentedString(user) + "\n" +
        "    extra: "    + toIndentedString(extra) + "\n" +
        "}";
  }


  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(user);
    // writeValue tags each value with its type before writing it, and the constructor below relies
    // on the user tag coming first.
    out.writeValue(extra);
  }

  public static final Parcelable.Creator<BrowseExtraResult> CREATOR = new Parcelable.Creator<BrowseExtraResult>() {
    public BrowseExtraResult createFromParcel(Parcel in) {
      return new BrowseExtraResult(in);
    }

    public BrowseExtraResult[] newArray(int size) {
      return new BrowseExtraResult[size];
    }
  };

  BrowseExtraResult(Parcel in) {
    user = (User) in.readValue(User.class.getClassLoader());
    // Each readValue call is given the class loader of the expected type so the Parcel can resolve
    // the class named in the stored tag.
    extra = (ExtraItem) in.readValue(ExtraItem.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
