/*
 * Carries the outcome of a single favorite change: a user object and one result item. Both are
 * filled by Gson from JSON keys or through plain or chained setters, and the object is parcelable
 * for passing between Android components. writeToParcel and the Parcel constructor share the same
 * two-field order, and CREATOR lets the platform call that constructor.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * お気に入り編集結果
 */
@ApiModel(description = "お気に入り編集結果")

 public class FavoriteModifyResult  implements Parcelable  {
  
 /**
  * Both fields start null and stay null when the JSON omits them.
  */
 @SerializedName("user")
  private User user = null;

 @SerializedName("favorite")
  private FavoriteResultItem favorite = null;

  public FavoriteModifyResult() {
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

  public FavoriteModifyResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * 
   * @return favorite
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public FavoriteResultItem getFavorite() {
    return favorite;
  }

  public void setFavorite(FavoriteResultItem favorite) {
    this.favorite = favorite;
  }

  public FavoriteModifyResult favorite(FavoriteResultItem favorite) {
    this.favorite = favorite;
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
    FavoriteModifyResult favoriteModifyResult = (FavoriteModifyResult) o;
    // Two instances are equal only when both user and favorite match, with two nulls counting as a
    // match.
    return Objects.equals(this.user, favoriteModifyResult.user) &&
        Objects.equals(this.favorite, favoriteModifyResult.favorite);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, which keeps equal objects on equal hash codes.
    return Objects.hash(user, favorite);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FavoriteModifyResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    favorite: ").append(toIndentedString(favorite)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns the text null for a missing field and adds four spaces after each line break so nested
   * output lines up.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

 @Override
  public void writeToParcel(Parcel dest, int flags) {
  // Writes user before favorite. The Parcel constructor reads them in that order, and swapping one
  // side alone would cast a value to the wrong type.
  dest.writeValue(user);
  dest.writeValue(favorite);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  FavoriteModifyResult(Parcel in) {
  user = (User)in.readValue(User.class.getClassLoader());
  // Each field is rebuilt with its own type's class loader.
  favorite = (FavoriteResultItem)in.readValue(FavoriteResultItem.class.getClassLoader());
  }

  public static final Parcelable.Creator<FavoriteModifyResult> CREATOR = new Parcelable.Creator<FavoriteModifyResult>() {
    @Override
    public FavoriteModifyResult createFromParcel(Parcel in) {
      return new FavoriteModifyResult(in);
    }

    @Override
    public FavoriteModifyResult[] newArray(int size) {
      return new FavoriteModifyResult[size];
    }
  };
}
