/*
 * Describes one report reason: an Integer ID, its display text and its update time as a Joda-Time
 * DateTime. Gson fills the three fields from the JSON keys in @SerializedName. equals, hashCode
 * and toString cover those three fields, and writeToParcel and the Parcel constructor write and
 * read them in the same order.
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
 * 通報理由
 **/
@ApiModel(description = "通報理由")
public class ReportReasonItem implements Parcelable {

  @SerializedName("reportReasonId")
  private Integer reportReasonId = null;
  @SerializedName("reportReasonText")
  private String reportReasonText = null;
  /**
   * Joda-Time DateTime value; it passes through equals, hashCode and parcelling as a whole object.
   */
  @SerializedName("updatedAt")
  private DateTime updatedAt = null;

  /**
   * Every field starts as null until parsed JSON or a setter fills it.
   */
  public ReportReasonItem() {}

  /**
   * 通報理由のID 
   **/
  public ReportReasonItem reportReasonId(Integer reportReasonId) {
    // Chained setter: it stores the ID and returns this, so further builder calls can follow.
    this.reportReasonId = reportReasonId;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "通報理由のID ")
  public Integer getReportReasonId() {
    return reportReasonId;
  }
  public void setReportReasonId(Integer reportReasonId) {
    this.reportReasonId = reportReasonId;
  }

  /**
   * 通報理由文章
   **/
  public ReportReasonItem reportReasonText(String reportReasonText) {
    this.reportReasonText = reportReasonText;
    return this;
  }

  
  /**
   * required = true only documents the API; a null text is still accepted and returned.
   */
  @ApiModelProperty(example = "null", required = true, value = "通報理由文章")
  public String getReportReasonText() {
    return reportReasonText;
  }
  public void setReportReasonText(String reportReasonText) {
    this.reportReasonText = reportReasonText;
  }

  /**
   * 更新日時
   **/
  public ReportReasonItem updatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "更新日時")
  public DateTime getUpdatedAt() {
    return updatedAt;
  }
  public void setUpdatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() keeps subclass instances unequal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReportReasonItem reportReasonItem = (ReportReasonItem) o;
    // Compares ID, text and time pairwise through ObjectHelper.equals and stops at the first
    // mismatch.
    return ObjectHelper.equals(reportReasonId, reportReasonItem.reportReasonId) &&
        ObjectHelper.equals(reportReasonText, reportReasonItem.reportReasonText) &&
        ObjectHelper.equals(updatedAt, reportReasonItem.updatedAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal items share a hash code.
    return ObjectHelper.hash(reportReasonId, reportReasonText, updatedAt);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportReasonItem {\n");
    
    sb.append("    reportReasonId: ").append(toIndentedString(reportReasonId)).append("\n");
    sb.append("    reportReasonText: ").append(toIndentedString(reportReasonText)).append("\n");
    // Appends the DateTime's own toString() text, indented by toIndentedString.
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as "null" instead of being dereferenced.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline, so "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
      // Returning 0 declares that the parcel carries no file descriptors.
      return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(reportReasonId);
    out.writeValue(reportReasonText);
    // DateTime is not one of Parcel's dedicated types, so writeValue stores it through Java
    // serialization.
    out.writeValue(updatedAt);
  }

  public static final Parcelable.Creator<ReportReasonItem> CREATOR
          = new Parcelable.Creator<ReportReasonItem>() {
      @Override
      public ReportReasonItem createFromParcel(Parcel in) {
          // Rebuilds an instance through the package-private Parcel constructor below.
          return new ReportReasonItem(in);
      }

      @Override
      public ReportReasonItem[] newArray(int size) {
          return new ReportReasonItem[size];
      }
  };

  /**
   * Reads ID, text and time in the same order writeToParcel wrote them; reordering either method
   * breaks the round trip.
   */
  ReportReasonItem(Parcel in) {
    reportReasonId = (Integer)in.readValue(Integer.class.getClassLoader());
    reportReasonText = (String)in.readValue(String.class.getClassLoader());
    // DateTime's class loader lets Parcel resolve the serialized class when reading it back.
    updatedAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
  }
}
