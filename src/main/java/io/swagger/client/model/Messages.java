/*
 * Carries the messages for one user: a String user id plus a List of MessageItem objects. Gson
 * reads it from JSON, and it is passed around as a Parcelable. The list field starts as an empty
 * ArrayList, and the getter hands back that same list, so edits made through it change this object
 * and its equals and hashCode results. Parcel writing and reading follow the order userId, then
 * items.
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
 * メッセージ一覧
 */
@ApiModel(description = "メッセージ一覧")
public class Messages implements Parcelable {

  @SerializedName("userId")
  private String userId = null;

  /**
   * Begins empty rather than null, but setItems or items can still replace it with null, which
   * prints as "null" and survives a parcel round trip as null.
   */
  @SerializedName("items")
  private List<MessageItem> items = new ArrayList<>();

  public Messages() {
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

  public Messages userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * 
   * @return items
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public List<MessageItem> getItems() {
    return items;
  }

  public void setItems(List<MessageItem> items) {
    this.items = items;
  }

  public Messages items(List<MessageItem> items) {
    this.items = items;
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
    Messages messages = (Messages) o;
    // List equality runs element by element in order, so two Messages with the same items in a
    // different order are unequal.
    return Objects.equals(this.userId, messages.userId) &&
        Objects.equals(this.items, messages.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId, items);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Messages {\n");
    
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
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(userId);
    // The whole list goes through writeValue, which stores each element with its own type tag.
    dest.writeValue(items);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  Messages(Parcel in) {
    userId = (String) in.readValue(String.class.getClassLoader());
    // readValue returns a new list, and the MessageItem class loader lets it rebuild each parceled
    // item.
    items = (List<MessageItem>) in.readValue(MessageItem.class.getClassLoader());
  }

  public static final Parcelable.Creator<Messages> CREATOR = new Parcelable.Creator<Messages>() {
    @Override
    public Messages createFromParcel(Parcel in) {
      return new Messages(in);
    }

    @Override
    public Messages[] newArray(int size) {
      return new Messages[size];
    }
  };
}
