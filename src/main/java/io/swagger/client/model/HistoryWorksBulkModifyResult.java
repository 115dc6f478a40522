/*
 * Carries the result of a bulk edit of work history: the affected user and the resulting history
 * works. It is a mutable bean that Gson fills from the keys user and historyWorks, and Android
 * parcels it between components. Both fields are nested model objects, so equality, hashing,
 * toString and parceling lean on User and Works. writeToParcel and the Parcel constructor must
 * keep the user-then-historyWorks order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 複数作品履歴編集処理結果
 **/
@ApiModel(description = "複数作品履歴編集処理結果")

public class HistoryWorksBulkModifyResult implements Parcelable {

  @SerializedName("user")
  private User user = null;
  @SerializedName("historyWorks")
  private Works historyWorks = null;

  public HistoryWorksBulkModifyResult user(User user) {
    // Fluent form of setUser; returning this lets both fields be set in one chained expression.
    this.user = user;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }
  public void setUser(User user) {
    this.user = user;
  }

  public HistoryWorksBulkModifyResult historyWorks(Works historyWorks) {
    this.historyWorks = historyWorks;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "")
  public Works getHistoryWorks() {
    return historyWorks;
  }
  public void setHistoryWorks(Works historyWorks) {
    this.historyWorks = historyWorks;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass equality keeps subclass instances from ever matching this class, even with
    // identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryWorksBulkModifyResult historyWorksBulkModifyResult = (HistoryWorksBulkModifyResult) o;
    return ObjectHelper.equal(this.user, historyWorksBulkModifyResult.user) &&
        ObjectHelper.equal(this.historyWorks, historyWorksBulkModifyResult.historyWorks);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal results share a hash code.
    return ObjectHelper.hash(user, historyWorks);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryWorksBulkModifyResult {\n");
    
    // toIndentedString re-indents the nested object's own multi-line text, so its inner lines sit
    // four spaces deeper than this block's field lines.
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    historyWorks: ").append(toIndentedString(historyWorks)).append("\n");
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
  public void writeToParcel(Parcel out, int flags) {
    // writeValue records a type code before each value so readValue can rebuild it; the Parcel
    // constructor reads user first and historyWorks second to match.
    out.writeValue(user);
    out.writeValue(historyWorks);
  }

  public static final Parcelable.Creator<HistoryWorksBulkModifyResult> CREATOR
      = new Parcelable.Creator<HistoryWorksBulkModifyResult>() {
      public HistoryWorksBulkModifyResult createFromParcel(Parcel in) {
          return new HistoryWorksBulkModifyResult(in);
      }

      public HistoryWorksBulkModifyResult[] newArray(int size) {
          return new HistoryWorksBulkModifyResult[size];
      }
  };

  HistoryWorksBulkModifyResult(Parcel in) {
    // Each expected type's class loader is passed so readValue can locate that class when it
    // recreates the nested object.
    user = (User) in.readValue(User.class.getClassLoader());
    historyWorks = (Works) in.readValue(Works.class.getClassLoader());
  }

  public HistoryWorksBulkModifyResult() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
