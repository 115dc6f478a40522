/*
 * Single-field result model wrapping a User, which Gson maps from the "user" key and which can be
 * passed between Android components as a Parcelable. equals, hashCode, toString and the parcel
 * layout each cover only user. Adding a field therefore means updating all four, with
 * writeToParcel and the Parcel constructor kept in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 引き継ぎ実行結果
 */
@ApiModel(description = "引き継ぎ実行結果")
public class TransitionExecuteResult implements Parcelable {

  @SerializedName("user")
  private User user = null;

  public TransitionExecuteResult() {
  }

  /**
   * 引き継ぎ先のユーザー（新しいトークンはX-API-Tokenヘッダー）
   * @return user
  **/
  @ApiModelProperty(example = "null", required = true, value = "引き継ぎ先のユーザー（新しいトークンはX-API-Tokenヘッダー）")
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  /**
   * Fluent setter that returns this, so it can follow the no-argument constructor in one
   * expression.
   */
  public TransitionExecuteResult user(User user) {
    this.user = user;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A null argument or any other class, including a subclass, is never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TransitionExecuteResult transitionExecuteResult = (TransitionExecuteResult) o;
    return Objects.equals(this.user, transitionExecuteResult.user);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps user in a one-element array, so the result is 31 + user.hashCode(), not
    // user.hashCode(); a null user gives 31.
    return Objects.hash(user);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TransitionExecuteResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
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
    // A null value prints as "null"; otherwise line breaks in the value's text get four extra
    // spaces of indent.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only user is written; writeValue records its type, so a null user is written and read back
    // as null.
    dest.writeValue(user);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  TransitionExecuteResult(Parcel in) {
    // Reads back the one value writeToParcel wrote, using User's class loader to recreate it.
    user = (User) in.readValue(User.class.getClassLoader());
  }

  /**
   * The static creator Android uses to unparcel this type; newArray only allocates an empty array.
   */
  public static final Parcelable.Creator<TransitionExecuteResult> CREATOR = new Parcelable.Creator<TransitionExecuteResult>() {
    @Override
    public TransitionExecuteResult createFromParcel(Parcel in) {
      return new TransitionExecuteResult(in);
    }

    @Override
    public TransitionExecuteResult[] newArray(int size) {
      return new TransitionExecuteResult[size];
    }
  };
}
