/*
 * Holds one text entry from the server, with an integer id, a title, a body and an update time,
 * filled by Gson from their @SerializedName keys. Fluent methods and setters change the fields;
 * equals and hashCode use all four, and toString prints them one per line. writeToParcel and the
 * package-private constructor reached through CREATOR move an entry through an Android Parcel,
 * reading the fields in the order they were written.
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
 * 規約テキスト
 */
@ApiModel(description = "規約テキスト")

public class SystemText  implements Parcelable {
  /**
   * Boxed so an absent id stays null; the id values listed on systemTextId are not checked here,
   * so any integer is stored as given.
   */
  @SerializedName("systemTextId")
  private Integer systemTextId = null;
  @SerializedName("systemTextTitle")
  private String systemTextTitle = null;
  @SerializedName("systemTextBody")
  private String systemTextBody = null;
  @SerializedName("updatedAt")
  private DateTime updatedAt = null;

  public SystemText() {
  }

  /**
   * 規約テキストのID * 1: ライフとチケットについて * 2: ヘルプ * 3: 利用規約 * 4: プライバシーポリシー * 5: 特定商取引法の表記 * 6: 資金決済法の表記 * 7: 著作権表示 
   **/
  public SystemText systemTextId(Integer systemTextId) {
    this.systemTextId = systemTextId;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "規約テキストのID * 1: ライフとチケットについて * 2: ヘルプ * 3: 利用規約 * 4: プライバシーポリシー * 5: 特定商取引法の表記 * 6: 資金決済法の表記 * 7: 著作権表示 ")
  public Integer getSystemTextId() {
    return systemTextId;
  }
  public void setSystemTextId(Integer systemTextId) {
    this.systemTextId = systemTextId;
  }

  /**
   * 規約テキスト名
   **/
  public SystemText systemTextTitle(String systemTextTitle) {
    this.systemTextTitle = systemTextTitle;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "規約テキスト名")
  public String getSystemTextTitle() {
    return systemTextTitle;
  }
  public void setSystemTextTitle(String systemTextTitle) {
    this.systemTextTitle = systemTextTitle;
  }

  /**
   * 規約テキスト。 HTMLは&lt;a&gt;タグのみ認めます。 
   **/
  public SystemText systemTextBody(String systemTextBody) {
    // The body is stored and returned unchanged; this class neither checks nor strips HTML.
    this.systemTextBody = systemTextBody;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "規約テキスト。 HTMLは&lt;a&gt;タグのみ認めます。 ")
  public String getSystemTextBody() {
    return systemTextBody;
  }
  public void setSystemTextBody(String systemTextBody) {
    this.systemTextBody = systemTextBody;
  }

  /**
   * 更新日時
   **/
  public SystemText updatedAt(DateTime updatedAt) {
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


  /**
   * True only for an object of exactly this class whose four fields each match through
   * ObjectHelper.equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SystemText systemText = (SystemText) o;
    return ObjectHelper.equal(systemTextId, systemText.systemTextId) &&
        ObjectHelper.equal(systemTextTitle, systemText.systemTextTitle) &&
        ObjectHelper.equal(systemTextBody, systemText.systemTextBody) &&
        ObjectHelper.equal(updatedAt, systemText.updatedAt);
  }

  /**
   * Built from the same four fields as equals, so equal entries hash alike.
   */
  @Override
  public int hashCode() {
    return ObjectHelper.hash(systemTextId, systemTextTitle, systemTextBody, updatedAt);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SystemText {\n");
    
    sb.append("    systemTextId: ").append(toIndentedString(systemTextId)).append("\n");
    sb.append("    systemTextTitle: ").append(toIndentedString(systemTextTitle)).append("\n");
    // A multi-line body gets four spaces after each newline here, so the printed text differs from
    // the stored body.
    sb.append("    systemTextBody: ").append(toIndentedString(systemTextBody)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The Parcel constructor must read these four values in this same order.
    out.writeValue(systemTextId);
    out.writeValue(systemTextTitle);
    out.writeValue(systemTextBody);
    out.writeValue(updatedAt);
  }

  @Override
  public int describeContents() {
      return 0;
  }

  /**
   * Unchecked casts; reading in another order than writeToParcel would put the title into
   * systemTextId and fail with ClassCastException.
   */
  SystemText(Parcel in) {
    systemTextId = (Integer) in.readValue(Integer.class.getClassLoader());
    systemTextTitle = (String) in.readValue(String.class.getClassLoader());
    systemTextBody = (String) in.readValue(String.class.getClassLoader());
    updatedAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
  }

  /**
   * Lets Android rebuild entries from a Parcel; newArray returns an array of nulls of the given
   * size.
   */
  public static final Parcelable.Creator<SystemText> CREATOR = new Parcelable.Creator<SystemText>() {
    @Override
    public SystemText createFromParcel(Parcel in) {
      return new SystemText(in);
    }

    @Override
    public SystemText[] newArray(int size) {
      return new SystemText[size];
    }
  };
}
