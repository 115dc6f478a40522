/*
 * Describes one work for a user: its ID, name, code and the list of story numbers already read, as
 * a Gson-mapped and Parcelable model. Unlike the other models here it declares a public
 * no-argument constructor, so callers can build an empty instance and fill it through the fluent
 * methods or setters. equals, hashCode and toString use all four fields. writeToParcel and the
 * Parcel constructor move the same four values in the same order: workId, workName, workCode,
 * readStoryList.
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
 * 作品のユーザー情報
 */
@ApiModel(description = "作品のユーザー情報")
public class WorkUserInfo implements Parcelable {
  
  /**
   * 作品ID
   */
  @SerializedName("workId")
  private Integer workId = null;
  public WorkUserInfo workId(Integer workId) {
    this.workId = workId;
    return this;
  }

   /**
   * 作品ID
   * @return workId
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品ID")
  public Integer getWorkId() {
    return workId;
  }

  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  /**
   * 作品名
   */
  @SerializedName("workName")
  private String workName = null;
  public WorkUserInfo workName(String workName) {
    this.workName = workName;
    return this;
  }

   /**
   * 作品名
   * @return workName
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品名")
  public String getWorkName() {
    return workName;
  }

  public void setWorkName(String workName) {
    this.workName = workName;
  }

  /**
   * 自社コード
   */
  @SerializedName("workCode")
  private String workCode = null;
  public WorkUserInfo workCode(String workCode) {
    this.workCode = workCode;
    return this;
  }

   /**
   * 自社コード
   * @return workCode
  **/
  @ApiModelProperty(example = "null", required = true, value = "自社コード")
  public String getWorkCode() {
    return workCode;
  }

  public void setWorkCode(String workCode) {
    this.workCode = workCode;
  }

  /**
   * 閲覧作品の閲覧済み話数の配列
   */
  @SerializedName("readStoryList")
  private List<Integer> readStoryList = new ArrayList<Integer>();
  public WorkUserInfo readStoryList(List<Integer> readStoryList) {
    this.readStoryList = readStoryList;
    return this;
  }

  /**
   * Appends one story number to the current list; nothing here checks for duplicates, so adding
   * the same number twice to the default ArrayList stores it twice.
   */
  public WorkUserInfo addReadStoryListItem(Integer readStoryListItem) {
    this.readStoryList.add(readStoryListItem);
    return this;
  }

   /**
   * 閲覧作品の閲覧済み話数の配列
   * @return readStoryList
  **/
  @ApiModelProperty(example = "null", required = true, value = "閲覧作品の閲覧済み話数の配列")
  public List<Integer> getReadStoryList() {
    return readStoryList;
  }

  public void setReadStoryList(List<Integer> readStoryList) {
    this.readStoryList = readStoryList;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WorkUserInfo workUserInfo = (WorkUserInfo) o;
    // All four fields must match for equality, including the read-story list, checked left to
    // right.
    return ObjectHelper.equal(this.workId, workUserInfo.workId) &&
        ObjectHelper.equal(this.workName, workUserInfo.workName) &&
        ObjectHelper.equal(this.workCode, workUserInfo.workCode) &&
        ObjectHelper.equal(this.readStoryList, workUserInfo.readStoryList);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(workId, workName, workCode, readStoryList);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WorkUserInfo {\n");
    
    sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
    sb.append("    workName: ").append(toIndentedString(workName)).append("\n");
    sb.append("    workCode: ").append(toIndentedString(workCode)).append("\n");
    // The list prints through its own toString, so a default ArrayList holding 1, 2 and 5 appears
    // as [1, 2, 5].
    sb.append("    readStoryList: ").append(toIndentedString(readStoryList)).append("\n");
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
      out.writeValue(this.workId);
      out.writeValue(this.workName);
      out.writeValue(this.workCode);
      out.writeValue(this.readStoryList);
  }

  public static final Parcelable.Creator<WorkUserInfo> CREATOR
          = new Parcelable.Creator<WorkUserInfo>() {

      @Override
      public WorkUserInfo createFromParcel(Parcel in) {
          return new WorkUserInfo(in);
      }

      @Override
      public WorkUserInfo[] newArray(int size) {
          return new WorkUserInfo[size];
      }
  };

  /**
   * Declared explicitly because the Parcel constructor below would otherwise remove Java's
   * implicit no-argument constructor.
   */
  public WorkUserInfo() {
      super();
  }

  WorkUserInfo(Parcel in) {
      // Reads each value in the order writeToParcel wrote it; a mismatch would, for example, cast
      // a String into workId and throw ClassCastException.
      this.workId = (Integer) in.readValue(Integer.class.getClassLoader());
      this.workName = (String) in.readValue(String.class.getClassLoader());
      this.workCode = (String) in.readValue(String.class.getClassLoader());
      // The list holds Integers, which readValue decodes as boxed values without a model class;
      // the loader passed is the one of this object's runtime class.
      this.readStoryList = (List<Integer>) in.readValue(getClass().getClassLoader());
  }

}
