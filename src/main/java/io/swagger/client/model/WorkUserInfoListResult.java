/*
 * Pairs a user ID with a list of WorkUserInfo entries, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. The list starts as an empty ArrayList and either grows
 * through addWorkUserInfoListItem or is replaced as a whole through the fluent method or the
 * setter. equals and hashCode cover both fields. Parcelling writes userId and then the list, and
 * the Parcel constructor reads them back in that order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * リスト結果
 */
@ApiModel(description = "リスト結果")
public class WorkUserInfoListResult implements Parcelable {
  
  /**
   * 12桁のユーザーID
   */
  @SerializedName("userId")
  private String userId = null;
  public WorkUserInfoListResult userId(String userId) {
    this.userId = userId;
    return this;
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

  @SerializedName("workUserInfoList")
  private List<WorkUserInfo> workUserInfoList = new ArrayList<WorkUserInfo>();
  /**
   * Keeps the caller's list itself, so items added later through addWorkUserInfoListItem also land
   * in the caller's list.
   */
  public WorkUserInfoListResult workUserInfoList(List<WorkUserInfo> workUserInfoList) {
    this.workUserInfoList = workUserInfoList;
    return this;
  }

  public WorkUserInfoListResult addWorkUserInfoListItem(WorkUserInfo workUserInfoListItem) {
    this.workUserInfoList.add(workUserInfoListItem);
    return this;
  }

   /**
   * Get workUserInfoList
   * @return workUserInfoList
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public List<WorkUserInfo> getWorkUserInfoList() {
    return workUserInfoList;
  }

  public void setWorkUserInfoList(List<WorkUserInfo> workUserInfoList) {
    this.workUserInfoList = workUserInfoList;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WorkUserInfoListResult workUserInfoListResult = (WorkUserInfoListResult) o;
    // Equal only when both the user ID and the whole list match.
    return ObjectHelper.equal(this.userId, workUserInfoListResult.userId) &&
        ObjectHelper.equal(this.workUserInfoList, workUserInfoListResult.workUserInfoList);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(userId, workUserInfoList);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WorkUserInfoListResult {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    // Each WorkUserInfo prints over several lines, and toIndentedString shifts them four spaces so
    // the nested block stays under this field.
    sb.append("    workUserInfoList: ").append(toIndentedString(workUserInfoList)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
      out.writeValue(this.userId);
      // WorkUserInfo is Parcelable, so each list element is written with its class name through
      // its own writeToParcel.
      out.writeValue(this.workUserInfoList);
  }

  public static final Parcelable.Creator<WorkUserInfoListResult> CREATOR
          = new Parcelable.Creator<WorkUserInfoListResult>() {

      @Override
      public WorkUserInfoListResult createFromParcel(Parcel in) {
          return new WorkUserInfoListResult(in);
      }

      @Override
      public WorkUserInfoListResult[] newArray(int size) {
          return new WorkUserInfoListResult[size];
      }
  };

  WorkUserInfoListResult(Parcel in) {
      this.userId = (String) in.readValue(String.class.getClassLoader());
      // The WorkUserInfo class loader lets readValue find that class and its CREATOR for each list
      // element.
      this.workUserInfoList = (List<WorkUserInfo>) in.readValue(WorkUserInfo.class.getClassLoader());
  }

}
