/*
 * Groups one work item with an extra-item count and a list of extra items, as a Gson-mapped and
 * Parcelable model. The count is a separate field set on its own, so nothing here keeps
 * workExtraCount equal to extraItems.size(). The fluent methods, the list adder and the plain
 * setters all write the same three fields that equals, hashCode, toString and parcelling read. The
 * parcel order is workItem, workExtraCount, extraItems on both the write and the read side.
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
 * 作品単位でのとっておきリスト
 */
@ApiModel(description = "作品単位でのとっておきリスト")
public class WorkExtraItem implements Parcelable {
  
  @SerializedName("workItem")
  private WorkItem workItem = null;
  public WorkExtraItem workItem(WorkItem workItem) {
    this.workItem = workItem;
    return this;
  }

   /**
   * Get workItem
   * @return workItem
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public WorkItem getWorkItem() {
    return workItem;
  }

  public void setWorkItem(WorkItem workItem) {
    this.workItem = workItem;
  }

  /**
   * 作品内のとっておき総数
   */
  @SerializedName("workExtraCount")
  private Integer workExtraCount = null;
  /**
   * Integer rather than int, so the count can stay null until set, and writeValue and readValue
   * carry that null across a parcel.
   */
  public WorkExtraItem workExtraCount(Integer workExtraCount) {
    this.workExtraCount = workExtraCount;
    return this;
  }

   /**
   * 作品内のとっておき総数
   * @return workExtraCount
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品内のとっておき総数")
  public Integer getWorkExtraCount() {
    return workExtraCount;
  }

  public void setWorkExtraCount(Integer workExtraCount) {
    this.workExtraCount = workExtraCount;
  }

  /**
   * とっておきオブジェクトリスト
   */
  @SerializedName("extraItems")
  private List<ExtraItem> extraItems = new ArrayList<ExtraItem>();
  /**
   * Replaces the list reference with the caller's list; passing null makes a later
   * addExtraItemsItem throw NullPointerException.
   */
  public WorkExtraItem extraItems(List<ExtraItem> extraItems) {
    this.extraItems = extraItems;
    return this;
  }

  public WorkExtraItem addExtraItemsItem(ExtraItem extraItemsItem) {
    this.extraItems.add(extraItemsItem);
    return this;
  }

   /**
   * とっておきオブジェクトリスト
   * @return extraItems
  **/
  @ApiModelProperty(example = "null", required = true, value = "とっておきオブジェクトリスト")
  public List<ExtraItem> getExtraItems() {
    return extraItems;
  }

  public void setExtraItems(List<ExtraItem> extraItems) {
    this.extraItems = extraItems;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WorkExtraItem workExtraItem = (WorkExtraItem) o;
    // Equality needs the work item, the count and the extra list all to match, checked left to
    // right.
    return ObjectHelper.equal(this.workItem, workExtraItem.workItem) &&
        ObjectHelper.equal(this.workExtraCount, workExtraItem.workExtraCount) &&
        ObjectHelper.equal(this.extraItems, workExtraItem.extraItems);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(workItem, workExtraCount, extraItems);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WorkExtraItem {\n");
    
    sb.append("    workItem: ").append(toIndentedString(workItem)).append("\n");
    sb.append("    workExtraCount: ").append(toIndentedString(workExtraCount)).append("\n");
    // toIndentedString pushes any line breaks in the list's text four spaces in, so multi-line
    // elements stay under this field.
    sb.append("    extraItems: ").append(toIndentedString(extraItems)).append("\n");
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
      out.writeValue(this.workItem);
      out.writeValue(this.workExtraCount);
      // The list goes through writeValue as a List, which writes its size and then each element
      // with writeValue in turn.
      out.writeValue(this.extraItems);
  }

  public static final Parcelable.Creator<WorkExtraItem> CREATOR
          = new Parcelable.Creator<WorkExtraItem>() {

      @Override
      public WorkExtraItem createFromParcel(Parcel in) {
          return new WorkExtraItem(in);
      }

      @Override
      public WorkExtraItem[] newArray(int size) {
          return new WorkExtraItem[size];
      }
  };

  WorkExtraItem(Parcel in) {
      this.workItem = (WorkItem) in.readValue(WorkItem.class.getClassLoader());
      this.workExtraCount = (Integer) in.readValue(Integer.class.getClassLoader());
      // Passing the ExtraItem class loader lets readValue resolve the element classes as it
      // rebuilds the list; the read order mirrors writeToParcel.
      this.extraItems = (List<ExtraItem>) in.readValue(ExtraItem.class.getClassLoader());
  }

}
