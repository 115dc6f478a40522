/*
 * Groups a user ID string with two Works objects, one under the favoriteWorks key and one under
 * recommendWorks. It is a Gson-mapped model that can also be flattened into an Android Parcel.
 * Fields start null and are filled from JSON or through plain or chained setters. writeToParcel
 * and the Parcel constructor share the order userId, favoriteWorks, recommendWorks, and CREATOR
 * passes that constructor to the platform.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * お気に入り作品オブジェクト
 */
@ApiModel(description = "お気に入り作品オブジェクト")

 public class Favorites  implements Parcelable  {
  
 /**
  * Held as a String rather than a number, so any leading zeros in the ID are kept.
  */
 @SerializedName("userId")
  private String userId = null;

 /**
  * Both Works fields have the same type, and only the JSON key tells them apart, so swapping the
  * two SerializedName keys would silently swap their contents.
  */
 @SerializedName("favoriteWorks")
  private Works favoriteWorks = null;

 @SerializedName("recommendWorks")
  private Works recommendWorks = null;

  public Favorites() {
  }

  /**
   * 12桁のユーザーID
   * @return userId
  **/
  @ApiModelProperty(example = "null", required = true, value = "12桁のユーザーID")
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public Favorites userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * 
   * @return favoriteWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getFavoriteWorks() {
    return favoriteWorks;
  }

  public void setFavoriteWorks(Works favoriteWorks) {
    this.favoriteWorks = favoriteWorks;
  }

  public Favorites favoriteWorks(Works favoriteWorks) {
    this.favoriteWorks = favoriteWorks;
    return this;
  }

  /**
   * 
   * @return recommendWorks
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getRecommendWorks() {
    return recommendWorks;
  }

  public void setRecommendWorks(Works recommendWorks) {
    this.recommendWorks = recommendWorks;
  }

  /**
   * Chained setters like this one return the same instance, for example new
   * Favorites().userId(id).favoriteWorks(a).recommendWorks(b).
   */
  public Favorites recommendWorks(Works recommendWorks) {
    this.recommendWorks = recommendWorks;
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
    Favorites favorites = (Favorites) o;
    // Compares the two Works values through their own equals, with two nulls counting as equal.
    return Objects.equals(this.userId, favorites.userId) &&
        Objects.equals(this.favoriteWorks, favorites.favoriteWorks) &&
        Objects.equals(this.recommendWorks, favorites.recommendWorks);
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId, favoriteWorks, recommendWorks);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Favorites {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    favoriteWorks: ").append(toIndentedString(favoriteWorks)).append("\n");
    sb.append("    recommendWorks: ").append(toIndentedString(recommendWorks)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Missing fields print as null, and nested Works output gets four spaces after each line break
   * so it stays under its label.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

 @Override
  public void writeToParcel(Parcel dest, int flags) {
  // The Parcel constructor reads these three values in the same order. Because both Works fields
  // share a type, reordering only one side would not fail a cast; it would put the favorite and
  // recommended values in each other's places.
  dest.writeValue(userId);
  dest.writeValue(favoriteWorks);
  dest.writeValue(recommendWorks);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  Favorites(Parcel in) {
  userId = (String)in.readValue(String.class.getClassLoader());
  // Both Works reads use the Works class loader to rebuild the nested objects.
  favoriteWorks = (Works)in.readValue(Works.class.getClassLoader());
  recommendWorks = (Works)in.readValue(Works.class.getClassLoader());
  }

  /**
   * The platform finds this public static field when it recreates Favorites from a parcel.
   * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<Favorites> CREATOR = new Parcelable.Creator<Favorites>() {
    @Override
    public Favorites createFromParcel(Parcel in) {
      return new Favorites(in);
    }

    @Override
    public Favorites[] newArray(int size) {
      return new Favorites[size];
    }
  };
}
