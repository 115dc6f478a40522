/*
 * Holds one work entry with a time stamp, read from and written to JSON by Gson through the keys
 * named in each @SerializedName. Callers fill it with plain setters or with the chaining methods,
 * which return this. equals, hashCode and toString all use the same five fields. For passing
 * between Android components, writeToParcel writes the fields in a fixed order, the
 * package-private Parcel constructor reads them back in that order, and Android reaches that
 * constructor through CREATOR.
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
 * 速報作品
 */
@ApiModel(description = "速報作品")

public class AdvanceAnnouncementWorkItem implements Parcelable {
  
  @SerializedName("workId")
  private Integer workId = null;

  @SerializedName("workCode")
  private String workCode = null;

  @SerializedName("workName")
  private String workName = null;

  @SerializedName("workNameKana")
  private String workNameKana = null;

  @SerializedName("advanceAnnouncementeDateTime")
  private DateTime advanceAnnouncementeDateTime = null;

  public AdvanceAnnouncementWorkItem() { }

  /**
   * 作品ID
   * @return workId
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品ID")
  public Integer getWorkId() {
    // The model marks this as required, but nothing in this class enforces it, so callers must
    // still expect null.
    return workId;
  }

  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  /**
   * Sets the value and returns this, so calls chain, e.g. new
   * AdvanceAnnouncementWorkItem().workId(5).workName(name).
   */
  public AdvanceAnnouncementWorkItem workId(Integer workId) {
    this.workId = workId;
    return this;
  }

  /**
   * 自社作品コード
   * @return workCode
  **/
  @ApiModelProperty(example = "null", value = "自社作品コード")
  public String getWorkCode() {
    return workCode;
  }

  public void setWorkCode(String workCode) {
    this.workCode = workCode;
  }

  public AdvanceAnnouncementWorkItem workCode(String workCode) {
    this.workCode = workCode;
    return this;
  }

  /**
   * 作品名
   * @return workName
  **/
  @ApiModelProperty(example = "null", value = "作品名")
  public String getWorkName() {
    return workName;
  }

  public void setWorkName(String workName) {
    this.workName = workName;
  }

  public AdvanceAnnouncementWorkItem workName(String workName) {
    this.workName = workName;
    return this;
  }

  /**
   * 作品名読み仮名
   * @return workNameKana
  **/
  @ApiModelProperty(example = "null", value = "作品名読み仮名")
  public String getWorkNameKana() {
    return workNameKana;
  }

  public void setWorkNameKana(String workNameKana) {
    this.workNameKana = workNameKana;
  }

  public AdvanceAnnouncementWorkItem workNameKana(String workNameKana) {
    this.workNameKana = workNameKana;
    return this;
  }

  /**
   * 速報日時
   * @return advanceAnnouncementeDateTime
  **/
  @ApiModelProperty(example = "null", required = true, value = "速報日時")
  public DateTime getAdvanceAnnouncementeDateTime() {
    return advanceAnnouncementeDateTime;
  }

  public void setAdvanceAnnouncementeDateTime(DateTime advanceAnnouncementeDateTime) {
    this.advanceAnnouncementeDateTime = advanceAnnouncementeDateTime;
  }

  public AdvanceAnnouncementWorkItem advanceAnnouncementeDateTime(DateTime advanceAnnouncementeDateTime) {
    this.advanceAnnouncementeDateTime = advanceAnnouncementeDateTime;
    return this;
  }


  /**
   * An object is equal only to an instance of exactly this class whose five fields all match under
   * ObjectHelper.equal; hashCode hashes the same five fields, so both must change together.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdvanceAnnouncementWorkItem advanceAnnouncementWorkItem = (AdvanceAnnouncementWorkItem) o;
    return ObjectHelper.equal(this.workId, advanceAnnouncementWorkItem.workId) &&
        ObjectHelper.equal(this.workCode, advanceAnnouncementWorkItem.workCode) &&
        ObjectHelper.equal(this.workName, advanceAnnouncementWorkItem.workName) &&
        ObjectHelper.equal(this.workNameKana, advanceAnnouncementWorkItem.workNameKana) &&
        ObjectHelper.equal(this.advanceAnnouncementeDateTime, advanceAnnouncementWorkItem.advanceAnnouncementeDateTime);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(workId, workCode, workName, workNameKana, advanceAnnouncementeDateTime);
  }


  @Override
  public String toString()  {
    return "class AdvanceAnnouncementWorkItem {\n" +
    
        "    workId: " + toIndentedString(workId) + "\n" +
        "    workCode: " + toIndentedString(workCode) + "\n" +
        "    workName: " + toIndentedString(workName) + "\n" +
        "    workNameKana: " + toIndentedString(workNameKana) + "\n" +
        "    advanceAnnouncementeDateTime: " + toIndentedString(advanceAnnouncementeDateTime) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null; otherwise four spaces follow each line break, so
    // "a\nb" becomes "a\n    b" and nested text lines up under its label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
  
  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    
    // The constructor below reads these five values in this same order, so any field added or
    // moved here must change there too; writeValue tags each value with its type, so nulls survive
    // the round trip.
    out.writeValue(workId);
    out.writeValue(workCode);
    out.writeValue(workName);
    out.writeValue(workNameKana);
    out.writeValue(advanceAnnouncementeDateTime);
  }

  AdvanceAnnouncementWorkItem(Parcel in) {
    
    // Each value is cast to its field's type; if the read order drifts from the write order, a
    // cast fails with ClassCastException.
    workId = (Integer) in.readValue(Integer.class.getClassLoader());
    workCode = (String) in.readValue(String.class.getClassLoader());
    workName = (String) in.readValue(String.class.getClassLoader());
    workNameKana = (String) in.readValue(String.class.getClassLoader());
    advanceAnnouncementeDateTime = (DateTime) in.readValue(DateTime.class.getClassLoader());
  }

  /**
   * Android looks up this public static CREATOR to rebuild instances; newArray only allocates an
   * array of nulls.
   */
  public static final Parcelable.Creator<AdvanceAnnouncementWorkItem> CREATOR = new Parcelable.Creator<AdvanceAnnouncementWorkItem>() {
    @Override
    public AdvanceAnnouncementWorkItem createFromParcel(Parcel in) {
        return new AdvanceAnnouncementWorkItem(in);
    }

    @Override
    public AdvanceAnnouncementWorkItem[] newArray(int size) {
        return new AdvanceAnnouncementWorkItem[size];
    }
  };
}
