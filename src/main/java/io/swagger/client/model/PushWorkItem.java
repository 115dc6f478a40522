/*
 * Holds one work's id, name and code for push notifications. Gson fills it from the JSON keys
 * named in SerializedName, and Android can pass it between components as a Parcelable. Each field
 * starts null and is changed either by a void setter or by a same-named fluent method that returns
 * this for chaining. writeToParcel and the Parcel constructor keep the order workId, workName,
 * workCode, since Parcel reads values back by position.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Push通知の作品情報
 */
@ApiModel(description = "Push通知の作品情報 / Works that can send push notifications")
public class PushWorkItem implements Parcelable {
  
  @SerializedName("workId")
  private Integer workId = null;

  @SerializedName("workName")
  private String workName = null;

  @SerializedName("workCode")
  private String workCode = null;

  public PushWorkItem () {
    
  }

  /**
   * Gives every line after the first four extra spaces so nested output lines up under the field
   * label, e.g. "x\ny" becomes "x\n    y"; null yields the text "null".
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
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // PushWorkItem.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PushWorkItem pushWorkItem = (PushWorkItem) o;
    // Objects.equals treats two null fields as equal, so two fresh items with all fields null are
    // equal.
    return Objects.equals(this.workId, pushWorkItem.workId) &&
        Objects.equals(this.workName, pushWorkItem.workName) &&
        Objects.equals(this.workCode, pushWorkItem.workCode);
  }

  /**
   * 自社コード / work code
   * @return workCode

  **/
  @ApiModelProperty(example = "null", required = true, value = "自社コード / work code")
  public String getWorkCode() {
    return workCode;
  }

  /**
   * 作品ID / workId
   * @return workId

  **/
  @ApiModelProperty(example = "null", required = true, value = "作品ID / workId")
  public Integer getWorkId() {
    return workId;
  }

  /**
   * 作品名 / work name
   * @return workName

  **/
  @ApiModelProperty(example = "null", required = true, value = "作品名 / work name")
  public String getWorkName() {
    return workName;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, which keeps equal items at equal hash
    // codes.
    return Objects.hash(workId, workName, workCode);
  }

  public void setWorkCode(String workCode) {
    this.workCode = workCode;
  }

  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  public void setWorkName(String workName) {
    this.workName = workName;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PushWorkItem {\n");
    
    sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
    sb.append("    workName: ").append(toIndentedString(workName)).append("\n");
    sb.append("    workCode: ").append(toIndentedString(workCode)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public PushWorkItem workCode(String workCode) {
    this.workCode = workCode;
    return this;
  }

  public PushWorkItem workId(Integer workId) {
    this.workId = workId;
    return this;
  }

  public PushWorkItem workName(String workName) {
    this.workName = workName;
    return this;
  }



  public static final Creator<PushWorkItem> CREATOR = new Creator<PushWorkItem>() {
    @Override
    public PushWorkItem createFromParcel(Parcel in) {
      return new PushWorkItem(in);
    }

    @Override
    public PushWorkItem[] newArray(int size) {
      return new PushWorkItem[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Each field is written with a type tag, so a null field round-trips as null.
    out.writeValue(workId);
    out.writeValue(workName);
    out.writeValue(workCode);
  }
    
  PushWorkItem(Parcel in) {
    // Must read in the order writeToParcel wrote; swapping the workName and workCode reads would
    // silently swap their values, since both are Strings.
    workId = (Integer)in.readValue(Integer.class.getClassLoader());
    workName = (String)in.readValue(String.class.getClassLoader());
    workCode = (String)in.readValue(String.class.getClassLoader());
  }
}
