/*
 * Represents one message entry: an Integer id, a title, an HTML body, a Joda DateTime start time
 * and a Boolean read flag. Gson fills the fields by their JSON keys, and the class travels between
 * Android components as a Parcelable. Setters and the chainable methods of the same name both
 * write the fields; the chainable ones return this so calls can be strung together. The five
 * values are written to and read from a parcel in one fixed order: messageId, title, body,
 * startedAt, read. Both sides must stay in step.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.joda.time.DateTime;

/**
 * メッセージオブジェクト
 */
@ApiModel(description = "メッセージオブジェクト")
public class MessageItem implements Parcelable {

  @SerializedName("messageId")
  private Integer messageId = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("body")
  private String body = null;

  /**
   * Null until set; equality on this field uses DateTime.equals, which compares the chronology and
   * zone as well as the instant, so the same moment in two zones is unequal.
   */
  @SerializedName("startedAt")
  private DateTime startedAt = null;

  /**
   * A boxed Boolean, so it has three states: true, false, or null when the value was absent or
   * never set.
   */
  @SerializedName("read")
  private Boolean read = null;

  public MessageItem() {
  }

  /**
   * メッセージＩＤ
   * @return messageId
  **/
  @ApiModelProperty(example = "null", required = true, value = "メッセージＩＤ")
  public Integer getMessageId() {
    return messageId;
  }

  public void setMessageId(Integer messageId) {
    this.messageId = messageId;
  }

  public MessageItem messageId(Integer messageId) {
    this.messageId = messageId;
    return this;
  }

  /**
   * タイトル
   * @return title
  **/
  @ApiModelProperty(example = "null", required = true, value = "タイトル")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public MessageItem title(String title) {
    this.title = title;
    return this;
  }

  /**
   * 本文（HTML）
   * @return body
  **/
  @ApiModelProperty(example = "null", required = true, value = "本文（HTML）")
  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public MessageItem body(String body) {
    this.body = body;
    return this;
  }

  /**
   * 掲載開始日時
   * @return startedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "掲載開始日時")
  public DateTime getStartedAt() {
    return startedAt;
  }

  public void setStartedAt(DateTime startedAt) {
    this.startedAt = startedAt;
  }

  public MessageItem startedAt(DateTime startedAt) {
    this.startedAt = startedAt;
    return this;
  }

  /**
   * 既読
   * @return read
  **/
  @ApiModelProperty(example = "null", required = true, value = "既読")
  public Boolean getRead() {
    return read;
  }

  public void setRead(Boolean read) {
    this.read = read;
  }

  public MessageItem read(Boolean read) {
    this.read = read;
    return this;
  }


  /**
   * Compares all five fields, each null-safe, and hashCode uses the same five so that equal items
   * hash alike.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MessageItem messageItem = (MessageItem) o;
    return Objects.equals(this.messageId, messageItem.messageId) &&
        Objects.equals(this.title, messageItem.title) &&
        Objects.equals(this.body, messageItem.body) &&
        Objects.equals(this.startedAt, messageItem.startedAt) &&
        Objects.equals(this.read, messageItem.read);
  }

  @Override
  public int hashCode() {
    return Objects.hash(messageId, title, body, startedAt, read);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MessageItem {\n");
    
    sb.append("    messageId: ").append(toIndentedString(messageId)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    body: ").append(toIndentedString(body)).append("\n");
    sb.append("    startedAt: ").append(toIndentedString(startedAt)).append("\n");
    sb.append("    read: ").append(toIndentedString(read)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Multi-line values such as the HTML body are indented by inserting four spaces after every
    // newline, which keeps the block readable inside the braces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(messageId);
    dest.writeValue(title);
    dest.writeValue(body);
    // writeValue has no DateTime type of its own, so it falls back to Java serialization for this
    // field, which Joda DateTime supports.
    dest.writeValue(startedAt);
    dest.writeValue(read);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  MessageItem(Parcel in) {
    // Each read must match the write order above; the class loader passed in resolves the value's
    // type while unmarshalling.
    messageId = (Integer) in.readValue(Integer.class.getClassLoader());
    title = (String) in.readValue(String.class.getClassLoader());
    body = (String) in.readValue(String.class.getClassLoader());
    startedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
    read = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  /**
   * The platform looks up this Parcelable factory by name; newArray only allocates an array of
   * nulls.
   */
  public static final Parcelable.Creator<MessageItem> CREATOR = new Parcelable.Creator<MessageItem>() {
    @Override
    public MessageItem createFromParcel(Parcel in) {
      return new MessageItem(in);
    }

    @Override
    public MessageItem[] newArray(int size) {
      return new MessageItem[size];
    }
  };
}
