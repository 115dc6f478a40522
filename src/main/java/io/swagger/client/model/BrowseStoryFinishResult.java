/*
 * Carries the outcome of a request to finish viewing a story. It holds the browse record id, the
 * updated User, the WorkInfo, the running totals of works and stories read, and the list of story
 * numbers already read in the current work. Gson maps these from the JSON keys named on each
 * field, and Parcelable support lets the result move between Android components. Each field can be
 * set by a plain setter or by a chaining method that returns this. equals, hashCode, toString and
 * the Parcel write and read all walk the six fields in the same order, and the Parcel constructor
 * must mirror writeToParcel position by position.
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

@ApiModel(description = "話閲覧終了要求結果")
public class BrowseStoryFinishResult implements Parcelable {

  @SerializedName("browseStoryId")
  private Integer browseStoryId = null;
  @SerializedName("user")
  private User user = null;
  @SerializedName("workInfo")
  private WorkInfo workInfo = null;
  @SerializedName("totalReadWorkCount")
  private Integer totalReadWorkCount = null;
  @SerializedName("totalReadStoryCount")
  private Integer totalReadStoryCount = null;
  /**
   * Starts as an empty list, so addCurrentReadStoryListItem works on a fresh instance without a
   * prior setter call.
   */
  @SerializedName("currentReadStoryList")
  private List<Integer> currentReadStoryList = new ArrayList<>();

  /**
   * Gson can create instances through this constructor, which keeps the empty list initializer for
   * payloads that omit currentReadStoryList.
   */
  public BrowseStoryFinishResult() {
  }

  /**
   * Appends in place to the list currently held. After setCurrentReadStoryList(null), this throws
   * NullPointerException.
   */
  public BrowseStoryFinishResult addCurrentReadStoryListItem(Integer currentReadStoryListItem) {
    this.currentReadStoryList.add(currentReadStoryListItem);
    return this;
  }

  /**
   * 話閲覧ID
   * @return browseStoryId
   **/
  @ApiModelProperty(example = "null", required = true, value = "話閲覧ID")
  public Integer getBrowseStoryId() {
    return browseStoryId;
  }

  /**
   * 閲覧作品の閲覧済み話数の配列
   * @return currentReadStoryList
   **/
  @ApiModelProperty(example = "null", required = true, value = "閲覧作品の閲覧済み話数の配列")
  public List<Integer> getCurrentReadStoryList() {
    // Returns the held list itself rather than a copy, so edits by the caller change this result
    // and its hashCode.
    return currentReadStoryList;
  }

  /**
   * 総閲覧話数
   * @return totalReadStoryCount
   **/
  @ApiModelProperty(example = "null", required = true, value = "総閲覧話数")
  public Integer getTotalReadStoryCount() {
    // Boxed Integer, which stays null if the payload omitted the key, so unboxing callers must
    // check for null first.
    return totalReadStoryCount;
  }

  /**
   * 総閲覧作品数
   * @return totalReadWorkCount
   **/
  @ApiModelProperty(example = "null", required = true, value = "総閲覧作品数")
  public Integer getTotalReadWorkCount() {
    return totalReadWorkCount;
  }

  /**
   * Get user
   * @return user
   **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }

  /**
   * Get workInfo
   * @return workInfo
   **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public WorkInfo getWorkInfo() {
    return workInfo;
  }

  public void setBrowseStoryId(Integer browseStoryId) {
    this.browseStoryId = browseStoryId;
  }

  public void setCurrentReadStoryList(List<Integer> currentReadStoryList) {
    // Stores the caller's list reference as given, so later changes to that list show up here too.
    this.currentReadStoryList = currentReadStoryList;
  }

  public void setTotalReadStoryCount(Integer totalReadStoryCount) {
    this.totalReadStoryCount = totalReadStoryCount;
  }

  public void setTotalReadWorkCount(Integer totalReadWorkCount) {
    this.totalReadWorkCount = totalReadWorkCount;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public void setWorkInfo(WorkInfo workInfo) {
    this.workInfo = workInfo;
  }

  public BrowseStoryFinishResult browseStoryId(Integer browseStoryId) {
    this.browseStoryId = browseStoryId;
    return this;
  }

  public BrowseStoryFinishResult currentReadStoryList(List<Integer> currentReadStoryList) {
    // Same no-copy rule as the setter, with this returned so calls can be chained, for example
    // browseStoryId(5).totalReadStoryCount(12).
    this.currentReadStoryList = currentReadStoryList;
    return this;
  }




  public BrowseStoryFinishResult totalReadStoryCount(Integer totalReadStoryCount) {
    this.totalReadStoryCount = totalReadStoryCount;
    return this;
  }

  public BrowseStoryFinishResult totalReadWorkCount(Integer totalReadWorkCount) {
    this.totalReadWorkCount = totalReadWorkCount;
    return this;
  }

  public BrowseStoryFinishResult user(User user) {
    this.user = user;
    return this;
  }

  public BrowseStoryFinishResult workInfo(WorkInfo workInfo) {
    this.workInfo = workInfo;
    return this;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Comparing getClass means a subclass instance never equals this class, even with identical
      // fields.
      return false;
    }
    BrowseStoryFinishResult browseStoryFinishResult = (BrowseStoryFinishResult) o;
    // All six fields must match. Two lists compare by their elements in order, so [1, 2] and [2,
    // 1] make the results unequal.
    return ObjectHelper.equal(this.browseStoryId, browseStoryFinishResult.browseStoryId) &&
        ObjectHelper.equal(this.user, browseStoryFinishResult.user) &&
        ObjectHelper.equal(this.workInfo, browseStoryFinishResult.workInfo) &&
        ObjectHelper.equal(this.totalReadWorkCount, browseStoryFinishResult.totalReadWorkCount) &&
        ObjectHelper.equal(this.totalReadStoryCount, browseStoryFinishResult.totalReadStoryCount) &&
        ObjectHelper.equal(this.currentReadStoryList, browseStoryFinishResult.currentReadStoryList);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields in the same order as equals, which keeps equal results hashing
    // alike.
    return ObjectHelper.hash(browseStoryId, user, workInfo, totalReadWorkCount, totalReadStoryCount, currentReadStoryList);
  }

  @Override
  public String toString() {
  
    return "class BrowseStoryFinishResult {\n" +
        "    browseStoryId: "    + toIndentedString(browseStoryId) + "\n" +
        "    user: "    + toIndentedString(user) + "\n" +
        "    workInfo: "    + toIndentedString(workInfo) + "\n" +
        "    totalReadWorkCount: "    + toIndentedString(totalReadWorkCount) + "\n" +
        "    totalReadStoryCount: "    + toIndentedString(totalReadStoryCount) + "\n" +
        "    currentReadStoryList: "    + toIndentedString(currentReadStoryList) + "\n" +
        "}";
  }


  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. For example, a User string "class User
    // {\n    id: 1\n}" nests one level deeper under its label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The write order here defines the read order below: id, user, workInfo, the two totals, then
    // the list.
    out.writeValue(browseStoryId);
    out.writeValue(user);
    out.writeValue(workInfo);
    out.writeValue(totalReadWorkCount);
    out.writeValue(totalReadStoryCount);
    // The list is written with a List tag followed by each Integer, so a null list and an empty
    // list stay distinct.
    out.writeValue(currentReadStoryList);
  }

  public static final Parcelable.Creator<BrowseStoryFinishResult> CREATOR = new Parcelable.Creator<BrowseStoryFinishResult>() {
    public BrowseStoryFinishResult createFromParcel(Parcel in) {
      return new BrowseStoryFinishResult(in);
    }

    public BrowseStoryFinishResult[] newArray(int size) {
      return new BrowseStoryFinishResult[size];
    }
  };

  BrowseStoryFinishResult(Parcel in) {
    browseStoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    user = (User) in.readValue(User.class.getClassLoader());
    workInfo = (WorkInfo) in.readValue(WorkInfo.class.getClassLoader());
    totalReadWorkCount = (Integer) in.readValue(Integer.class.getClassLoader());
    totalReadStoryCount = (Integer) in.readValue(Integer.class.getClassLoader());
    // readValue rebuilds the List from its tag. The Integer elements need no special loader, so
    // the loader of this class is enough.
    currentReadStoryList = (List<Integer>) in.readValue(getClass().getClassLoader());
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the six values carry a file descriptor.
    return 0;
  }
}
