/*
 * Holds the result of claiming a billing item: a User and an Integer count of tickets received.
 * Gson fills it by JSON key, and the fluent user and tickets methods let callers build it in one
 * chained expression. It crosses Android component boundaries as a Parcelable whose write and read
 * sides both use the order user, tickets. equals, hashCode and toString all cover exactly these
 * two fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 課金アイテム受取結果
 */
@ApiModel(description = "課金アイテム受取結果")
public class ObtainBillingItemResult implements Parcelable {

  @SerializedName("user")
  private User user = null;

  /**
   * A boxed Integer, so an absent value stays null and remains distinct from a count of zero.
   */
  @SerializedName("tickets")
  private Integer tickets = null;

  public ObtainBillingItemResult() {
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

  public ObtainBillingItemResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * 受け取ったチケット数
   * @return tickets
  **/
  @ApiModelProperty(example = "null", required = true, value = "受け取ったチケット数")
  public Integer getTickets() {
    return tickets;
  }

  public void setTickets(Integer tickets) {
    this.tickets = tickets;
  }

  public ObtainBillingItemResult tickets(Integer tickets) {
    this.tickets = tickets;
    return this;
  }


  /**
   * Two results are equal only when both are exactly this class and user and tickets both match; a
   * null field equals only another null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ObtainBillingItemResult obtainBillingItemResult = (ObtainBillingItemResult) o;
    return Objects.equals(this.user, obtainBillingItemResult.user) &&
        Objects.equals(this.tickets, obtainBillingItemResult.tickets);
  }

  @Override
  public int hashCode() {
    return Objects.hash(user, tickets);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ObtainBillingItemResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    tickets: ").append(toIndentedString(tickets)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns "null" for a null argument instead of calling toString on it, so printing a
    // half-filled object does not throw.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(user);
    dest.writeValue(tickets);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  ObtainBillingItemResult(Parcel in) {
    user = (User) in.readValue(User.class.getClassLoader());
    // Reads must follow the same order as writeToParcel; swapping these two lines would cast the
    // parceled User to Integer and throw a ClassCastException.
    tickets = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  public static final Parcelable.Creator<ObtainBillingItemResult> CREATOR = new Parcelable.Creator<ObtainBillingItemResult>() {
    @Override
    public ObtainBillingItemResult createFromParcel(Parcel in) {
      return new ObtainBillingItemResult(in);
    }

    @Override
    public ObtainBillingItemResult[] newArray(int size) {
      return new ObtainBillingItemResult[size];
    }
  };
}
