/*
 * Carries the result of changing several favorites at once: a user object plus a list of per-work
 * result items. It is mapped from JSON by Gson and can be passed between Android components as a
 * Parcelable. The list field starts empty so items can be appended with addFavoritesItem, while
 * plain and chained setters replace fields outright. writeToParcel and the Parcel constructor
 * share one field order, and CREATOR exposes that constructor to the platform.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 複数お気に入り処理結果
 */
@ApiModel(description = "複数お気に入り処理結果")

 public class FavoriteBulkModifyResult  implements Parcelable  {
  
 @SerializedName("user")
  private User user = null;

 @SerializedName("favorites")
  private List<FavoriteResultItem> favorites = new ArrayList<FavoriteResultItem>();

  public FavoriteBulkModifyResult() {
  }

  /**
   * 
   * @return user
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public FavoriteBulkModifyResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * お気に入り処理結果のリスト
   * @return favorites
  **/
  @ApiModelProperty(example = "null", required = true, value = "お気に入り処理結果のリスト")
  public List<FavoriteResultItem> getFavorites() {
    // Hands back the stored list itself, so edits made through it change this result and its
    // equality.
    return favorites;
  }

  public void setFavorites(List<FavoriteResultItem> favorites) {
    this.favorites = favorites;
  }

  public FavoriteBulkModifyResult favorites(List<FavoriteResultItem> favorites) {
    this.favorites = favorites;
    return this;
  }

  /**
   * Needs a non-null list: after favorites(null) or setFavorites(null) this add throws
   * NullPointerException. Returns this for chaining.
   */
  public FavoriteBulkModifyResult addFavoritesItem(FavoriteResultItem favoritesItem) {
    this.favorites.add(favoritesItem);
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact runtime class match, so subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FavoriteBulkModifyResult favoriteBulkModifyResult = (FavoriteBulkModifyResult) o;
    return Objects.equals(this.user, favoriteBulkModifyResult.user) &&
        Objects.equals(this.favorites, favoriteBulkModifyResult.favorites);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, so equal results share a hash code.
    return Objects.hash(user, favorites);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FavoriteBulkModifyResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    favorites: ").append(toIndentedString(favorites)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null becomes the text null, and each line break in a nested value gains four spaces, so a
   * multi-line user or list stays indented under its label.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

 @Override
  public void writeToParcel(Parcel dest, int flags) {
  // The order here must match the reads in the Parcel constructor: user first, then favorites.
  dest.writeValue(user);
  dest.writeValue(favorites);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  FavoriteBulkModifyResult(Parcel in) {
  user = (User)in.readValue(User.class.getClassLoader());
  // The list's elements are rebuilt with the class loader of FavoriteResultItem, the element type
  // this class stores.
  favorites = (List<FavoriteResultItem>)in.readValue(FavoriteResultItem.class.getClassLoader());
  }

  public static final Parcelable.Creator<FavoriteBulkModifyResult> CREATOR = new Parcelable.Creator<FavoriteBulkModifyResult>() {
    @Override
    public FavoriteBulkModifyResult createFromParcel(Parcel in) {
      return new FavoriteBulkModifyResult(in);
    }

    @Override
    public FavoriteBulkModifyResult[] newArray(int size) {
      return new FavoriteBulkModifyResult[size];
    }
  };
}
