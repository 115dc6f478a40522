/*
 * Holds one ticket-acquisition history record as a data model that Gson fills from JSON keys named
 * by @SerializedName, and that Android can pass between components as a Parcelable. Values arrive
 * through the fluent methods, which set a field and return the same instance for chaining, or
 * through plain setters. writeToParcel and the Parcel constructor move the five fields in one
 * fixed order, so the two must change together. equals, hashCode and toString all read the same
 * five fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.joda.time.DateTime;

/**
 * チケット取得履歴オブジェクト
 */
@ApiModel(description = "チケット取得履歴オブジェクト")

public class TicketHistoryItem implements Parcelable {
  
  @SerializedName("tickets")
  private Integer tickets = null;

  @SerializedName("possessionTicketId")
  private Integer possessionTicketId = null;

  @SerializedName("reason")
  private String reason = null;

  @SerializedName("detail")
  private String detail = null;

  @SerializedName("obtainedAt")
  private DateTime obtainedAt = null;

  /**
   * Public no-argument constructor used by Gson and by callers who build an item through the
   * fluent methods, for example new TicketHistoryItem().tickets(3).reason(r).
   */
  public TicketHistoryItem() {}

  /**
   * Fluent setter that stores the value and returns this so calls can be chained; nothing is
   * validated, so null or negative counts are kept as given.
   */
  public TicketHistoryItem tickets(Integer tickets) {
    this.tickets = tickets;
    return this;
  }

   /**
   * チケットの枚数
   * @return tickets
  **/
  @ApiModelProperty(example = "null", required = true, value = "チケットの枚数")
  public Integer getTickets() {
    return tickets;
  }

  public void setTickets(Integer tickets) {
    this.tickets = tickets;
  }

  public TicketHistoryItem possessionTicketId(Integer possessionTicketId) {
    this.possessionTicketId = possessionTicketId;
    return this;
  }

   /**
   * チケット取得種別ID * 1: 課金 * 2: 広告 * 3: 運営 
   * @return possessionTicketId
  **/
  @ApiModelProperty(example = "null", required = true, value = "チケット取得種別ID * 1: 課金 * 2: 広告 * 3: 運営 ")
  public Integer getPossessionTicketId() {
    return possessionTicketId;
  }

  public void setPossessionTicketId(Integer possessionTicketId) {
    this.possessionTicketId = possessionTicketId;
  }

  public TicketHistoryItem reason(String reason) {
    this.reason = reason;
    return this;
  }

   /**
   * チケット取得理由
   * @return reason
  **/
  @ApiModelProperty(example = "null", required = true, value = "チケット取得理由")
  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public TicketHistoryItem detail(String detail) {
    this.detail = detail;
    return this;
  }

   /**
   * チケット取得詳細
   * @return detail
  **/
  @ApiModelProperty(example = "null", required = true, value = "チケット取得詳細")
  public String getDetail() {
    return detail;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public TicketHistoryItem obtainedAt(DateTime obtainedAt) {
    this.obtainedAt = obtainedAt;
    return this;
  }

   /**
   * チケット取得日時
   * @return obtainedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "チケット取得日時")
  public DateTime getObtainedAt() {
    return obtainedAt;
  }

  public void setObtainedAt(DateTime obtainedAt) {
    this.obtainedAt = obtainedAt;
  }


  /**
   * Two items are equal only when they have exactly the same runtime class and all five fields
   * match pairwise through ObjectHelper.equal; the getClass check means a subclass instance never
   * equals a base instance.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TicketHistoryItem ticketHistoryItem = (TicketHistoryItem) o;
    return ObjectHelper.equal(this.tickets, ticketHistoryItem.tickets) &&
        ObjectHelper.equal(this.possessionTicketId, ticketHistoryItem.possessionTicketId) &&
        ObjectHelper.equal(this.reason, ticketHistoryItem.reason) &&
        ObjectHelper.equal(this.detail, ticketHistoryItem.detail) &&
        ObjectHelper.equal(this.obtainedAt, ticketHistoryItem.obtainedAt);
  }

  /**
   * Hashes the same five fields that equals compares; a field added to one of the two must be
   * added to the other so equal items keep equal hashes.
   */
  @Override
  public int hashCode() {
    return ObjectHelper.hash(tickets, possessionTicketId, reason, detail, obtainedAt);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TicketHistoryItem {\n");
    
    sb.append("    tickets: ").append(toIndentedString(tickets)).append("\n");
    sb.append("    possessionTicketId: ").append(toIndentedString(possessionTicketId)).append("\n");
    sb.append("    reason: ").append(toIndentedString(reason)).append("\n");
    sb.append("    detail: ").append(toIndentedString(detail)).append("\n");
    sb.append("    obtainedAt: ").append(toIndentedString(obtainedAt)).append("\n");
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
    // Indents nested lines so multi-line values stay under their label; for example "a\nb" becomes
    // "a\n    b", while a null value prints as the text null.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Parcel.writeValue stores a type tag before each value, so null fields round-trip as null; the
   * Parcel constructor must read the fields back in exactly this order.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(tickets);
    out.writeValue(possessionTicketId);
    out.writeValue(reason);
    out.writeValue(detail);
    out.writeValue(obtainedAt);
  }

  /**
   * Android looks up the static field named CREATOR to rebuild single items and arrays of items
   * from a Parcel.
   */
  public static final Parcelable.Creator<TicketHistoryItem> CREATOR = new Parcelable.Creator<TicketHistoryItem>() {
    @Override
    public TicketHistoryItem createFromParcel(Parcel in) {
      return new TicketHistoryItem(in);
    }
    @Override
    public TicketHistoryItem[] newArray(int size) {
      return new TicketHistoryItem[size];
    }
  };

  /**
   * Reads the fields in the order writeToParcel wrote them; each cast expects the type written at
   * that position, so reordering either side would misassign fields or fail the casts.
   */
  TicketHistoryItem(Parcel in) {
    tickets = (Integer) in.readValue(Integer.class.getClassLoader());
    possessionTicketId = (Integer) in.readValue(Integer.class.getClassLoader());
    reason = (String) in.readValue(String.class.getClassLoader());
    detail = (String) in.readValue(String.class.getClassLoader());
    // obtainedAt round-trips through writeValue's Serializable path, since a Joda DateTime is
    // neither a primitive wrapper nor Parcelable.
    obtainedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
  }

  /**
   * Returns 0 because no file descriptors are written to the Parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
