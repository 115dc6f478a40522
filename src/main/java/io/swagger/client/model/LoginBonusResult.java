/*
 * Holds the response to a login bonus claim, pairing a User with a LoginBonus. Gson fills it from
 * JSON, and it passes between Android components as a Parcelable. Values go in through setters or
 * the chainable user and loginBonus methods, which return this, and come out through getters.
 * writeToParcel and the Parcel constructor must keep the same field order, user first, because the
 * parcel is read back by position.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * ログインボーナス受取結果
 */
@ApiModel(description = "ログインボーナス受取結果")
public class LoginBonusResult implements Parcelable {

  /**
   * Mapped to the JSON key "user"; it stays null until set, even though the API marks it required.
   */
  @SerializedName("user")
  private User user = null;

  @SerializedName("loginBonus")
  private LoginBonus loginBonus = null;

  public LoginBonusResult() {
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

  public LoginBonusResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * 
   * @return loginBonus
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public LoginBonus getLoginBonus() {
    return loginBonus;
  }

  public void setLoginBonus(LoginBonus loginBonus) {
    this.loginBonus = loginBonus;
  }

  public LoginBonusResult loginBonus(LoginBonus loginBonus) {
    this.loginBonus = loginBonus;
    return this;
  }


  /**
   * An exact class match rather than instanceof keeps equality symmetric with any subclass; both
   * fields are compared null-safely through Objects.equals.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoginBonusResult loginBonusResult = (LoginBonusResult) o;
    return Objects.equals(this.user, loginBonusResult.user) &&
        Objects.equals(this.loginBonus, loginBonusResult.loginBonus);
  }

  @Override
  public int hashCode() {
    return Objects.hash(user, loginBonus);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoginBonusResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    loginBonus: ").append(toIndentedString(loginBonus)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null"; otherwise each embedded newline gains four spaces,
    // so "a\nb" becomes "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcel.writeValue tags each value with its type and accepts null, so an unset field reads
    // back as null.
    dest.writeValue(user);
    dest.writeValue(loginBonus);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  LoginBonusResult(Parcel in) {
    user = (User) in.readValue(User.class.getClassLoader());
    loginBonus = (LoginBonus) in.readValue(LoginBonus.class.getClassLoader());
  }

  /**
   * Android finds this field by the exact name CREATOR to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<LoginBonusResult> CREATOR = new Parcelable.Creator<LoginBonusResult>() {
    @Override
    public LoginBonusResult createFromParcel(Parcel in) {
      return new LoginBonusResult(in);
    }

    @Override
    public LoginBonusResult[] newArray(int size) {
      return new LoginBonusResult[size];
    }
  };
}
