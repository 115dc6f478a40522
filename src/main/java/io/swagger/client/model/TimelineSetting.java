/*
 * Holds timeline filter settings: two lists of Integer ids for genres and info categories, plus
 * Integer codes for sex and age. Gson reads and writes the fields under their JSON keys, and the
 * object crosses Android component boundaries as a Parcelable. Setters and the chainable methods
 * named after each field both assign by reference, so a list passed in is stored as given, not
 * copied. Parcel writes and reads follow one fixed order, genres, infoCategories, sex, age, and
 * both sides must change together.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import java.util.ArrayList;
import java.util.List;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * タイムライン設定オブジェクト
 */
@ApiModel(description = "タイムライン設定オブジェクト")
public class TimelineSetting implements Parcelable {

  /**
   * Starts as an empty list, so a fresh setting has zero genres instead of null; setGenres(null)
   * can still make it null.
   */
  @SerializedName("genres")
  private List<Integer> genres = new ArrayList<>();

  @SerializedName("infoCategories")
  private List<Integer> infoCategories = new ArrayList<>();

  /**
   * Stored as a raw Integer code with no range check; null (never set) and 0 (the unset code) are
   * different values here, and equals treats them as unequal.
   */
  @SerializedName("sex")
  private Integer sex = null;

  @SerializedName("age")
  private Integer age = null;

  public TimelineSetting() {
  }

  /**
   * ジャンルＩＤリスト
   * @return genres
  **/
  @ApiModelProperty(example = "null", required = true, value = "ジャンルＩＤリスト")
  public List<Integer> getGenres() {
    return genres;
  }

  public void setGenres(List<Integer> genres) {
    this.genres = genres;
  }

  public TimelineSetting genres(List<Integer> genres) {
    this.genres = genres;
    return this;
  }

  /**
   * 情報カテゴリＩＤリスト
   * @return infoCategories
  **/
  @ApiModelProperty(example = "null", required = true, value = "情報カテゴリＩＤリスト")
  public List<Integer> getInfoCategories() {
    return infoCategories;
  }

  public void setInfoCategories(List<Integer> infoCategories) {
    this.infoCategories = infoCategories;
  }

  public TimelineSetting infoCategories(List<Integer> infoCategories) {
    this.infoCategories = infoCategories;
    return this;
  }

  /**
   * 性別（0:未設定 1:男性 2:女性）
   * @return sex
  **/
  @ApiModelProperty(example = "null", required = true, value = "性別（0:未設定 1:男性 2:女性）")
  public Integer getSex() {
    return sex;
  }

  public void setSex(Integer sex) {
    this.sex = sex;
  }

  public TimelineSetting sex(Integer sex) {
    this.sex = sex;
    return this;
  }

  /**
   * 年代（0:未設定）
   * @return age
  **/
  @ApiModelProperty(example = "null", required = true, value = "年代（0:未設定）")
  public Integer getAge() {
    return age;
  }

  public void setAge(Integer age) {
    this.age = age;
  }

  public TimelineSetting age(Integer age) {
    this.age = age;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimelineSetting timelineSetting = (TimelineSetting) o;
    // All four fields take part; the list fields compare element by element in order, so genres
    // [1, 2] and [2, 1] make two settings unequal.
    return Objects.equals(this.genres, timelineSetting.genres) &&
        Objects.equals(this.infoCategories, timelineSetting.infoCategories) &&
        Objects.equals(this.sex, timelineSetting.sex) &&
        Objects.equals(this.age, timelineSetting.age);
  }

  @Override
  public int hashCode() {
    return Objects.hash(genres, infoCategories, sex, age);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TimelineSetting {\n");
    
    sb.append("    genres: ").append(toIndentedString(genres)).append("\n");
    sb.append("    infoCategories: ").append(toIndentedString(infoCategories)).append("\n");
    sb.append("    sex: ").append(toIndentedString(sex)).append("\n");
    sb.append("    age: ").append(toIndentedString(age)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Both lists are written whole through writeValue, with each Integer element tagged by its
    // type.
    dest.writeValue(genres);
    dest.writeValue(infoCategories);
    dest.writeValue(sex);
    dest.writeValue(age);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  TimelineSetting(Parcel in) {
    // Both list reads return new lists, so the rebuilt object shares no list with the one that was
    // parceled.
    genres = (List<Integer>) in.readValue(Integer.class.getClassLoader());
    infoCategories = (List<Integer>) in.readValue(Integer.class.getClassLoader());
    sex = (Integer) in.readValue(Integer.class.getClassLoader());
    age = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * The platform looks this factory up by the name CREATOR; newArray returns an array whose slots
   * are all null.
   */
  public static final Parcelable.Creator<TimelineSetting> CREATOR = new Parcelable.Creator<TimelineSetting>() {
    @Override
    public TimelineSetting createFromParcel(Parcel in) {
      return new TimelineSetting(in);
    }

    @Override
    public TimelineSetting[] newArray(int size) {
      return new TimelineSetting[size];
    }
  };
}
