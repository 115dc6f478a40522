/*
 * Holds an error body of a numeric code and a message, which Gson fills from the JSON keys named
 * in the annotations. Values are set through the fluent methods or the setters, and the object can
 * be passed between Android components as a Parcel. The Parcel constructor reads the fields back
 * by position, so it must read them in the same order that writeToParcel writes them. Equality,
 * hashing and the text dump all use the same two fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * エラーオブジェクト
 */
@ApiModel(description = "エラーオブジェクト")

public class Error implements Parcelable {

    /**
     * Boxed Integer, so a missing code can be held as null instead of 0.
     */
    @SerializedName("code")
    private Integer code = null;

    @SerializedName("message")
    private String message = null;
    
  /**
   * Returns 0 because no file descriptors or other special objects are written.
   */
  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue tags each value with its type, so a null code or message comes back as null. The
    // order here must match the reads in the Parcel constructor.
    out.writeValue(code);
    out.writeValue(message);
  }

  /**
   * Android finds this static field by its name when it rebuilds an Error from a Parcel. newArray
   * only allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<Error> CREATOR = new Parcelable.Creator<Error>() {
    public Error createFromParcel(Parcel in) {
      return new Error(in);
    }
    public Error[] newArray(int size) {
      return new Error[size];
    }
  };

  /**
   * Package-private and reached through CREATOR. It reads code first and then message, mirroring
   * writeToParcel. Swapping the two reads would make the casts throw ClassCastException.
   */
  Error(Parcel in) {
    code = (Integer)in.readValue(Integer.class.getClassLoader());
    message = (String)in.readValue(String.class.getClassLoader());
  }

  public Error() {
  }

  /**
   * Returns this so that calls can be chained, as in new Error().code(c).message(m).
   */
  public Error code(Integer code) {
    this.code = code;
    return this;
  }

   /**
   * エラーコード * 0: 正常に処理を終了しました。 * -1: 不明なエラーです。 * -2: 不正なパラメータです。 * -3: 指定されたURLが不正です。 * -1001: トークンが不正です。 * -1002: ユーザーが無効です。 * -1003: 権限が不足しています。 * -1004: クライアントキーが不正です。 * -2001: 指定した作品は見つかりません。 * -2002: 指定した話は見つかりません。 * -2003: 指定したお気に入りは見つかりません。 * -2004: 指定した記事は見つかりません。 * -2005: 指定したキャンペーンコードは見つかりません。 * -2006: 指定したキャンペーンコードはすでに使用されています。 * -2007: 一日に可能なミニゲームの制限回数を超えています。 * -2008: 引き継ぎコードが無効です。 * -2009: すでに引き継ぎコードはキャンセルされています。 * -2010: チケットが不足しています。 * -2011: ライフが不足しています。 * -2012: すでにとっておきのロックは解除されています。 * -2013: 告知はありません。 * -2014: コメントの投稿に失敗しました。 * -2015: すでに投稿済みのため、コメントを投稿できません。 * -2016: すでに応援済みのため、応援できません。 * -2017: お問い合わせの投稿に失敗しました。 * -2018: メールアドレスが不正です。 * -2019: ミニゲームをプレイするには動画を閲覧する必要があります。 * -2020: 無料閲覧はできません。 * -2021: NGワードが含まれているため、コメントを投稿できません。 * -2022: マンガの復帰処理に失敗しました。 * -2023: 対象のミニゲームの期間は終了しました。 * -2024: 指定したキャンペーンは見つかりません。 * -2025: すでに閲覧を終了しています。 * -2026: ライフ閲覧はできません。 * -2027: 応援に失敗しました。 * -2028: 既に本日のCM閲覧による先読みを利用済みか、まだご利用前です。 * -2029: CM閲覧ができない話です。 * -2030: 読み返しはできません。 * -2031: ギフトは使用できません。 * -2032: 自社稿は閲覧できません。 * -3001: レシートが不正です。 * -3002: すでにレシートが登録されています。 * -4000: ただいまメンテナンス中です。 
   * @return code
  **/
  @ApiModelProperty(example = "null", required = true, value = "エラーコード * 0: 正常に処理を終了しました。 * -1: 不明なエラーです。 * -2: 不正なパラメータです。 * -3: 指定されたURLが不正です。 * -1001: トークンが不正です。 * -1002: ユーザーが無効です。 * -1003: 権限が不足しています。 * -1004: クライアントキーが不正です。 * -2001: 指定した作品は見つかりません。 * -2002: 指定した話は見つかりません。 * -2003: 指定したお気に入りは見つかりません。 * -2004: 指定した記事は見つかりません。 * -2005: 指定したキャンペーンコードは見つかりません。 * -2006: 指定したキャンペーンコードはすでに使用されています。 * -2007: 一日に可能なミニゲームの制限回数を超えています。 * -2008: 引き継ぎコードが無効です。 * -2009: すでに引き継ぎコードはキャンセルされています。 * -2010: チケットが不足しています。 * -2011: ライフが不足しています。 * -2012: すでにとっておきのロックは解除されています。 * -2013: 告知はありません。 * -2014: コメントの投稿に失敗しました。 * -2015: すでに投稿済みのため、コメントを投稿できません。 * -2016: すでに応援済みのため、応援できません。 * -2017: お問い合わせの投稿に失敗しました。 * -2018: メールアドレスが不正です。 * -2019: ミニゲームをプレイするには動画を閲覧する必要があります。 * -2020: 無料閲覧はできません。 * -2021: NGワードが含まれているため、コメントを投稿できません。 * -2022: マンガの復帰処理に失敗しました。 * -2023: 対象のミニゲームの期間は終了しました。 * -2024: 指定したキャンペーンは見つかりません。 * -2025: すでに閲覧を終了しています。 * -2026: ライフ閲覧はできません。 * -2027: 応援に失敗しました。 * -2028: 既に本日のCM閲覧による先読みを利用済みか、まだご利用前です。 * -2029: CM閲覧ができない話です。 * -2030: 読み返しはできません。 * -2031: ギフトは使用できません。 * -2032: 自社稿は閲覧できません。 * -3001: レシートが不正です。 * -3002: すでにレシートが登録されています。 * -4000: ただいまメンテナンス中です。 ")

  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public Error message(String message) {
    this.message = message;
    return this;
  }

   /**
   * エラーメッセージ
   * @return message
  **/
  @ApiModelProperty(example = "null", required = true, value = "エラーメッセージ")

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Error error = (Error) o;
    return ObjectHelper.areEqual(this.code, error.code) &&
        ObjectHelper.areEqual(this.message, error.message);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal objects produce the same hash.
    return ObjectHelper.hash(code, message);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one indented line per field, closed by a brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class Error {\n");
    
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal text null.
    if (o == null) {
      return "null";
    }
    // Each line after the first gets four extra spaces, so a value printing "a\nb" appears as "a\n
    // b" beneath its field label.
    return o.toString().replace("\n", "\n    ");
  }

}
