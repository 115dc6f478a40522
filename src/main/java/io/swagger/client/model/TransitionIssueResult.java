/*
 * Result model that holds a User and a transition code string, which Gson fills from the "user"
 * and "transitionCode" keys. It can be passed between Android components as a Parcelable. equals
 * and hashCode compare both fields. The parcel layout is user and then transitionCode, written by
 * writeToParcel and read back in the same order by the Parcel constructor, so any new field has to
 * be added to both at the same position.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 引き継ぎ発行結果
 */
@ApiModel(description = "引き継ぎ発行結果")
public class TransitionIssueResult implements Parcelable {

  /**
   * Starts null and stays null when the JSON has no "user" key.
   */
  @SerializedName("user")
  private User user = null;

  @SerializedName("transitionCode")
  private String transitionCode = null;

  public TransitionIssueResult() {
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

  /**
   * Chaining setter; returns this after assigning user.
   */
  public TransitionIssueResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * 引き継ぎコード
   * @return transitionCode
  **/
  @ApiModelProperty(example = "null", required = true, value = "引き継ぎコード")
  public String getTransitionCode() {
    return transitionCode;
  }

  public void setTransitionCode(String transitionCode) {
    this.transitionCode = transitionCode;
  }

  /**
   * Chaining setter for the code; like the others it accepts null.
   */
  public TransitionIssueResult transitionCode(String transitionCode) {
    this.transitionCode = transitionCode;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass() equality instead of instanceof, so subclasses never compare equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TransitionIssueResult transitionIssueResult = (TransitionIssueResult) o;
    // Both fields must match; Objects.equals makes null equal to null, for example two results
    // that both lack a code.
    return Objects.equals(this.user, transitionIssueResult.user) &&
        Objects.equals(this.transitionCode, transitionIssueResult.transitionCode);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, which keeps the hashCode contract when instances are used as
    // map keys.
    return Objects.hash(user, transitionCode);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TransitionIssueResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    transitionCode: ").append(toIndentedString(transitionCode)).append("\n");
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
    // Indents every line but the first by four spaces, so multi-line nested output lines up under
    // its label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order is user and then transitionCode; the Parcel constructor relies on it.
    dest.writeValue(user);
    dest.writeValue(transitionCode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  TransitionIssueResult(Parcel in) {
    // Reads back in write order; a mismatch would put a String into user and cause a
    // ClassCastException.
    user = (User) in.readValue(User.class.getClassLoader());
    transitionCode = (String) in.readValue(String.class.getClassLoader());
  }

  /**
   * Static CREATOR required by Parcelable; createFromParcel builds the object through the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<TransitionIssueResult> CREATOR = new Parcelable.Creator<TransitionIssueResult>() {
    @Override
    public TransitionIssueResult createFromParcel(Parcel in) {
      return new TransitionIssueResult(in);
    }

    @Override
    public TransitionIssueResult[] newArray(int size) {
      return new TransitionIssueResult[size];
    }
  };
}
