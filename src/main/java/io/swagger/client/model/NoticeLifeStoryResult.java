/*
 * Wraps a single WorkItem that arrives in JSON under the workItem key and gives it the same
 * equals, hashCode, toString and Parcel support as the other models. The wrapped item is compared,
 * hashed, printed and parcelled as one value, so the wrapper's behaviour follows WorkItem's own
 * methods.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "ライフ作品通知結果")
public class NoticeLifeStoryResult implements Parcelable {

  @SerializedName("workItem")
  private WorkItem workItem = null;

  public NoticeLifeStoryResult() {
  }

  /**
  Get workItem
  @return workItem
  **/
  @ApiModelProperty(example = "null", value = "")
  public WorkItem getWorkItem() {
    return workItem;
  }

  public void setWorkItem(WorkItem workItem) {
    this.workItem = workItem;
  }

  public NoticeLifeStoryResult workItem(WorkItem workItem) {
    this.workItem = workItem;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NoticeLifeStoryResult noticeLifeStoryResult = (NoticeLifeStoryResult) o;
    // Equality depends only on the wrapped WorkItem, compared through ObjectHelper.equal.
    return ObjectHelper.equal(this.workItem, noticeLifeStoryResult.workItem);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(workItem);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NoticeLifeStoryResult {\n");
    
    sb.append("    workItem: ").append(toIndentedString(workItem)).append("\n");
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
    // A WorkItem whose toString spans several lines gets four extra spaces per line, so it nests
    // under the workItem label.
    return o.toString().replace("\n", "\n    ");
  }

  

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue only accepts types Parcel knows how to write, such as a Parcelable, or null; any
    // other type makes it throw at this point.
    out.writeValue(this.workItem);
  }

  NoticeLifeStoryResult(Parcel in) {
    // WorkItem's class loader is passed so readValue can load the class that writeValue recorded
    // when it rebuilds the item.
    this.workItem = (WorkItem) in.readValue(WorkItem.class.getClassLoader());
  }

  public static final Parcelable.Creator<NoticeLifeStoryResult> CREATOR = new Parcelable.Creator<NoticeLifeStoryResult>() {
    @Override
    public NoticeLifeStoryResult createFromParcel(Parcel source) {
      return new NoticeLifeStoryResult(source);
    }

    @Override
    public NoticeLifeStoryResult[] newArray(int size) {
      return new NoticeLifeStoryResult[size];
    }
  };
}
