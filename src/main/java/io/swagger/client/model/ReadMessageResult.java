/*
 * Carries the result of marking a message read: a User and an integer messageId. Gson fills it
 * from the JSON keys in SerializedName, and Android can pass it between components as a
 * Parcelable. Both fields start null and change through void setters or fluent methods that return
 * this. writeToParcel and the Parcel constructor must keep the order user, then messageId, because
 * values come back by position.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * メッセージ既読処理結果
 */
@ApiModel(description = "メッセージ既読処理結果")
public class ReadMessageResult implements Parcelable {
  
  @SerializedName("user")
  private User user = null;

  @SerializedName("messageId")
  private Integer messageId = null;

  public ReadMessageResult () {
    
  }

  /**
   * Indents nested lines, e.g. a User whose toString is "u\nv" prints as "u\n    v" under the user
   * label; null prints as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReadMessageResult readMessageResult = (ReadMessageResult) o;
    // Compares user through User's own equals; null on both sides counts as equal.
    return Objects.equals(this.user, readMessageResult.user) &&
        Objects.equals(this.messageId, readMessageResult.messageId);
  }

  /**
   * 既読処理ID
   * @return messageId

  **/
  @ApiModelProperty(example = "null", required = true, value = "既読処理ID")
  public Integer getMessageId() {
    return messageId;
  }

  /**
   * Get user
   * @return user

   **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }

  @Override
  public int hashCode() {
    return Objects.hash(user, messageId);
  }

  public ReadMessageResult messageId(Integer messageId) {
    this.messageId = messageId;
    return this;
  }

  public void setMessageId(Integer messageId) {
    this.messageId = messageId;
  }

  public void setUser(User user) {
    this.user = user;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReadMessageResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    messageId: ").append(toIndentedString(messageId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public ReadMessageResult user(User user) {
    this.user = user;
    return this;
  }



  public static final Creator<ReadMessageResult> CREATOR = new Creator<ReadMessageResult>() {
    @Override
    public ReadMessageResult createFromParcel(Parcel in) {
      return new ReadMessageResult(in);
    }

    @Override
    public ReadMessageResult[] newArray(int size) {
      return new ReadMessageResult[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue adds a type tag before each value, which lets readValue below recreate either
    // null or the right class.
    out.writeValue(user);
    out.writeValue(messageId);
  }
    
  ReadMessageResult(Parcel in) {
    // User's class loader is passed so readValue can find the User class when rebuilding it.
    user = (User)in.readValue(User.class.getClassLoader());
    messageId = (Integer)in.readValue(Integer.class.getClassLoader());
  }
}
