/*
 * Holds one set of recommendation parameters returned by the API: a user ID, a Boolean flag and
 * ten Float values, each annotated with a pair of contrasting qualities. Gson fills the fields
 * from the JSON keys named in @SerializedName, and callers read them through the getters and
 * change them through the setters or the chained methods that return this. equals, hashCode and
 * toString each cover the same twelve fields. writeToParcel and the Parcel constructor must write
 * and read those fields in one shared order so that an instance survives being passed through an
 * Android Parcel.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * レコメンドパラメータ結果
 **/
@ApiModel(description = "レコメンドパラメータ結果")
public class RecommendParamResult implements Parcelable {

  /**
   * The annotation describes a 12-digit user ID, but the value is kept as a plain String and
   * nothing here checks its length or format.
   */
  @SerializedName("userId")
  private String userId = null;
  /**
   * Boxed Boolean rather than boolean, so a key missing from the JSON leaves null instead of
   * silently becoming false.
   */
  @SerializedName("isDefaultParam")
  private Boolean isDefaultParam = null;
  /**
   * Each of param1 to param10 is a boxed Float that starts as null and stays null when Gson finds
   * no matching key, so callers must check for null before unboxing.
   */
  @SerializedName("param1")
  private Float param1 = null;
  @SerializedName("param2")
  private Float param2 = null;
  @SerializedName("param3")
  private Float param3 = null;
  @SerializedName("param4")
  private Float param4 = null;
  @SerializedName("param5")
  private Float param5 = null;
  @SerializedName("param6")
  private Float param6 = null;
  @SerializedName("param7")
  private Float param7 = null;
  @SerializedName("param8")
  private Float param8 = null;
  @SerializedName("param9")
  private Float param9 = null;
  @SerializedName("param10")
  private Float param10 = null;

  /**
   * No-argument constructor for building instances by hand or during JSON parsing; every field
   * starts as null until set.
   */
  public RecommendParamResult() {}

  /**
   * 12桁のユーザーID
   **/
  public RecommendParamResult userId(String userId) {
    // Chained setter: it stores the value and returns this, so calls can be strung together, for
    // example new RecommendParamResult().userId("u").param1(0.5f).isDefaultParam(true).
    this.userId = userId;
    return this;
  }

  
  /**
   * required = true only documents the API contract; neither the getter nor the setter rejects a
   * null value.
   */
  @ApiModelProperty(example = "null", required = true, value = "12桁のユーザーID")
  public String getUserId() {
    return userId;
  }
  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * デフォルトのパラメータか
   **/
  public RecommendParamResult isDefaultParam(Boolean isDefaultParam) {
    this.isDefaultParam = isDefaultParam;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "デフォルトのパラメータか")
  public Boolean getIsDefaultParam() {
    return isDefaultParam;
  }
  public void setIsDefaultParam(Boolean isDefaultParam) {
    this.isDefaultParam = isDefaultParam;
  }

  /**
   * 楽しい/悲しい
   **/
  public RecommendParamResult param1(Float param1) {
    // Same chained pattern as userId; each of the ten parameter builders writes only its own
    // field.
    this.param1 = param1;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "楽しい/悲しい")
  public Float getParam1() {
    return param1;
  }
  public void setParam1(Float param1) {
    this.param1 = param1;
  }

  /**
   * コミカル/シリアス
   **/
  public RecommendParamResult param2(Float param2) {
    this.param2 = param2;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "コミカル/シリアス")
  public Float getParam2() {
    return param2;
  }
  public void setParam2(Float param2) {
    this.param2 = param2;
  }

  /**
   * 安心/不穏
   **/
  public RecommendParamResult param3(Float param3) {
    this.param3 = param3;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "安心/不穏")
  public Float getParam3() {
    return param3;
  }
  public void setParam3(Float param3) {
    this.param3 = param3;
  }

  /**
   * 予想できる/予想できない
   **/
  public RecommendParamResult param4(Float param4) {
    this.param4 = param4;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "予想できる/予想できない")
  public Float getParam4() {
    return param4;
  }
  public void setParam4(Float param4) {
    this.param4 = param4;
  }

  /**
   * 壮大な/身近な
   **/
  public RecommendParamResult param5(Float param5) {
    this.param5 = param5;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "壮大な/身近な")
  public Float getParam5() {
    return param5;
  }
  public void setParam5(Float param5) {
    this.param5 = param5;
  }

  /**
   * 穏やか/暴力的
   **/
  public RecommendParamResult param6(Float param6) {
    this.param6 = param6;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "穏やか/暴力的")
  public Float getParam6() {
    return param6;
  }
  public void setParam6(Float param6) {
    this.param6 = param6;
  }

  /**
   * 楽しい/エグい
   **/
  public RecommendParamResult param7(Float param7) {
    this.param7 = param7;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "楽しい/エグい")
  public Float getParam7() {
    return param7;
  }
  public void setParam7(Float param7) {
    this.param7 = param7;
  }

  /**
   * 気軽に読める/しっかり読む必要
   **/
  public RecommendParamResult param8(Float param8) {
    this.param8 = param8;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "気軽に読める/しっかり読む必要")
  public Float getParam8() {
    return param8;
  }
  public void setParam8(Float param8) {
    this.param8 = param8;
  }

  /**
   * 型にはまった話/変わった話
   **/
  public RecommendParamResult param9(Float param9) {
    this.param9 = param9;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "型にはまった話/変わった話")
  public Float getParam9() {
    return param9;
  }
  public void setParam9(Float param9) {
    this.param9 = param9;
  }

  /**
   * 明るい/ダーク
   **/
  public RecommendParamResult param10(Float param10) {
    this.param10 = param10;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "明るい/ダーク")
  public Float getParam10() {
    return param10;
  }
  public void setParam10(Float param10) {
    this.param10 = param10;
  }


  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object always equals itself without comparing any fields.
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals a
    // RecommendParamResult, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RecommendParamResult recommendParamResult = (RecommendParamResult) o;
    // Compares all twelve fields pairwise through ObjectHelper.equals; the && chain stops at the
    // first field that differs.
    return ObjectHelper.equals(userId, recommendParamResult.userId) &&
        ObjectHelper.equals(isDefaultParam, recommendParamResult.isDefaultParam) &&
        ObjectHelper.equals(param1, recommendParamResult.param1) &&
        ObjectHelper.equals(param2, recommendParamResult.param2) &&
        ObjectHelper.equals(param3, recommendParamResult.param3) &&
        ObjectHelper.equals(param4, recommendParamResult.param4) &&
        ObjectHelper.equals(param5, recommendParamResult.param5) &&
        ObjectHelper.equals(param6, recommendParamResult.param6) &&
        ObjectHelper.equals(param7, recommendParamResult.param7) &&
        ObjectHelper.equals(param8, recommendParamResult.param8) &&
        ObjectHelper.equals(param9, recommendParamResult.param9) &&
        ObjectHelper.equals(param10, recommendParamResult.param10);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so two equal objects produce the same hash; a
    // field added to one method must be added to the other as well.
    return ObjectHelper.hash(userId, isDefaultParam, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The result looks like "class RecommendParamResult {" followed by one four-space-indented
    // "name: value" line per field and a closing brace.
    sb.append("class RecommendParamResult {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    isDefaultParam: ").append(toIndentedString(isDefaultParam)).append("\n");
    sb.append("    param1: ").append(toIndentedString(param1)).append("\n");
    sb.append("    param2: ").append(toIndentedString(param2)).append("\n");
    sb.append("    param3: ").append(toIndentedString(param3)).append("\n");
    sb.append("    param4: ").append(toIndentedString(param4)).append("\n");
    sb.append("    param5: ").append(toIndentedString(param5)).append("\n");
    sb.append("    param6: ").append(toIndentedString(param6)).append("\n");
    sb.append("    param7: ").append(toIndentedString(param7)).append("\n");
    sb.append("    param8: ").append(toIndentedString(param8)).append("\n");
    sb.append("    param9: ").append(toIndentedString(param9)).append("\n");
    sb.append("    param10: ").append(toIndentedString(param10)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field is printed as the text "null" rather than calling toString() on it.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines of multi-line values: "a\nb" becomes "a\n    b", so nested output
    // stays under the field's four-space indent.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
      // Returning 0 declares that the flattened object carries no file descriptors.
      return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue tags each value with its type before writing it, so null fields are written as
    // well; this order is the order the Parcel constructor reads back.
    out.writeValue(userId);
    out.writeValue(isDefaultParam);
    out.writeValue(param1);
    out.writeValue(param2);
    out.writeValue(param3);
    out.writeValue(param4);
    out.writeValue(param5);
    out.writeValue(param6);
    out.writeValue(param7);
    out.writeValue(param8);
    out.writeValue(param9);
    out.writeValue(param10);
  }

  /**
   * Android looks up this public static CREATOR field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<RecommendParamResult> CREATOR
          = new Parcelable.Creator<RecommendParamResult>() {
      @Override
      public RecommendParamResult createFromParcel(Parcel in) {
          // Delegates to the package-private Parcel constructor, which restores the fields.
          return new RecommendParamResult(in);
      }

      @Override
      public RecommendParamResult[] newArray(int size) {
          // Returns an array of the requested size with every slot null.
          return new RecommendParamResult[size];
      }
  };

  /**
   * Reads values back in exactly the order writeToParcel wrote them; swapping two lines would put
   * one field's value into another or make the cast fail.
   */
  RecommendParamResult(Parcel in) {
    // The class loader lets readValue resolve the written type tag, and the cast restores the
    // field's static type.
    userId = (String)in.readValue(String.class.getClassLoader());
    isDefaultParam = (Boolean)in.readValue(Boolean.class.getClassLoader());
    param1 = (Float)in.readValue(Float.class.getClassLoader());
    param2 = (Float)in.readValue(Float.class.getClassLoader());
    param3 = (Float)in.readValue(Float.class.getClassLoader());
    param4 = (Float)in.readValue(Float.class.getClassLoader());
    param5 = (Float)in.readValue(Float.class.getClassLoader());
    param6 = (Float)in.readValue(Float.class.getClassLoader());
    param7 = (Float)in.readValue(Float.class.getClassLoader());
    param8 = (Float)in.readValue(Float.class.getClassLoader());
    param9 = (Float)in.readValue(Float.class.getClassLoader());
    param10 = (Float)in.readValue(Float.class.getClassLoader());
  }
}
