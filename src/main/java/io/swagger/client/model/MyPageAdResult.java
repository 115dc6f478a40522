/*
 * Carries a single nullable integer ad kind for the my-page ad, read by Gson from the JSON key
 * myPageAdKind. The data passes between components as a Parcelable. Values can be set through the
 * setter or the fluent method, which returns this for chaining. equals, hashCode and toString
 * cover only this field, and the value is written to and read from a Parcel as one tagged value.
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
public class MyPageAdResult implements Parcelable {
  
  @SerializedName("myPageAdKind")
  private Integer myPageAdKind = null;

  public MyPageAdResult() {
  }

  /**
   * マイページ広告種類 * 0: 不明 * 1: LINE(FIVE) * 2: admob 
   * @return myPageAdKind
  **/
  @ApiModelProperty(example = "null", required = true, value = "マイページ広告種類 * 0: 不明 * 1: LINE(FIVE) * 2: admob ")
  public Integer getMyPageAdKind() {
    return myPageAdKind;
  }

  public void setMyPageAdKind(Integer myPageAdKind) {
    this.myPageAdKind = myPageAdKind;
  }

  public MyPageAdResult myPageAdKind(Integer myPageAdKind) {
    this.myPageAdKind = myPageAdKind;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means a MyPageAd holding the same number never equals this object, even
    // though both read the same JSON key.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MyPageAdResult myPageAdResult = (MyPageAdResult) o;
    return ObjectHelper.equal(this.myPageAdKind, myPageAdResult.myPageAdKind);
  }

  @Override
  public int hashCode() {
    // Uses the same single field as equals, so equal instances produce equal hashes.
    return ObjectHelper.hash(myPageAdKind);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MyPageAdResult {\n");
    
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
    // Example: "x\ny" becomes "x\n    y", which keeps nested text indented under its label in
    // toString.
    return o.toString().replace("\n", "\n    ");
  }


  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue stores a type tag with the value, so null survives the round trip to the Parcel
    // constructor.
    out.writeValue(myPageAdKind);
  }

  public static final Creator<MyPageAdResult> CREATOR = new Creator<MyPageAdResult>() {
    public MyPageAdResult createFromParcel(Parcel in) {
      return new MyPageAdResult(in);
    }
    public MyPageAdResult[] newArray(int size) {
      return new MyPageAdResult[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads back the one value written by writeToParcel. It must stay in step with that method if
   * fields are added.
   */
  MyPageAdResult(Parcel in) {
    myPageAdKind = (Integer) in.readValue(Integer.class.getClassLoader());
  }

}
