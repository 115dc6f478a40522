/*
 * Wraps a single User returned as a recommendation feedback result. Gson fills it from the JSON
 * key "user", and Android can pass it between components as a Parcelable. The field starts null
 * and is set by setUser or by the fluent user method, which returns this for chaining.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * レコメンドフィードバック結果
 */
@ApiModel(description = "レコメンドフィードバック結果")
public class RecommendFeedbackResult implements Parcelable {
  
  @SerializedName("user")
  private User user = null;

  public RecommendFeedbackResult () {
    
  }

  /**
   * Adds four spaces after each newline so the User's multi-line output nests under the "user:"
   * label; null becomes "null".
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RecommendFeedbackResult recommendFeedbackResult = (RecommendFeedbackResult) o;
    // Equality rests only on user, so two results whose users are both null are equal.
    return Objects.equals(this.user, recommendFeedbackResult.user);
  }

  /**
   * Get user
   * @return user

   **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }

  @Override
  public int hashCode() {
    return Objects.hash(user);
  }

  public void setUser(User user) {
    this.user = user;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendFeedbackResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public RecommendFeedbackResult user(User user) {
    this.user = user;
    return this;
  }



  public static final Creator<RecommendFeedbackResult> CREATOR = new Creator<RecommendFeedbackResult>() {
    @Override
    public RecommendFeedbackResult createFromParcel(Parcel in) {
      return new RecommendFeedbackResult(in);
    }

    @Override
    public RecommendFeedbackResult[] newArray(int size) {
      return new RecommendFeedbackResult[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The one field written here is the one field the Parcel constructor reads; adding a field
    // needs both methods changed, in the same order.
    out.writeValue(user);
  }
    
  RecommendFeedbackResult(Parcel in) {
    user = (User)in.readValue(User.class.getClassLoader());
  }
}
