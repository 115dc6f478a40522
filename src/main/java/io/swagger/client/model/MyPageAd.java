/*
 * Carries a single nullable integer ad kind for the my-page ad as a Gson-mapped, Parcelable data
 * object. The value is set through the setter or the chainable fluent method. equals, hashCode and
 * toString depend on this one field alone.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * マイページの広告
 */
@ApiModel(description = "マイページの広告")
public class MyPageAd implements Parcelable {
  
  @SerializedName("myPageAdKind")
  private Integer myPageAdKind = null;

  public MyPageAd() {
  }

  /**
   * マイページ広告種類 * 0: 不明 * 401: LINE * 402: admob 
   * @return myPageAdKind
  **/
  @ApiModelProperty(example = "null", required = true, value = "マイページ広告種類 * 0: 不明 * 401: LINE * 402: admob ")
  public Integer getMyPageAdKind() {
    return myPageAdKind;
  }

  public void setMyPageAdKind(Integer myPageAdKind) {
    this.myPageAdKind = myPageAdKind;
  }

  public MyPageAd myPageAdKind(Integer myPageAdKind) {
    this.myPageAdKind = myPageAdKind;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a MyPageAdResult that holds the same value is still not
    // equal to this object.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MyPageAd myPageAd = (MyPageAd) o;
    return ObjectHelper.equal(this.myPageAdKind, myPageAd.myPageAdKind);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(myPageAdKind);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MyPageAd {\n");
    
    sb.append("    myPageAdKind: ").append(toIndentedString(myPageAdKind)).append("\n");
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
    // Indents each line after the first by four spaces. For example, "1\n2" becomes "1\n    2".
    return o.toString().replace("\n", "\n    ");
  }


  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Writes the only field. The Parcel constructor must read fields in this same order if any are
    // added.
    out.writeValue(myPageAdKind);
  }

  /**
   * Android looks up this public static CREATOR field to turn a Parcel back into an instance
   * through the Parcel constructor.
   */
  public static final Creator<MyPageAd> CREATOR = new Creator<MyPageAd>() {
    public MyPageAd createFromParcel(Parcel in) {
      return new MyPageAd(in);
    }
    public MyPageAd[] newArray(int size) {
      return new MyPageAd[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  MyPageAd(Parcel in) {
    myPageAdKind = (Integer) in.readValue(Integer.class.getClassLoader());
  }

}
