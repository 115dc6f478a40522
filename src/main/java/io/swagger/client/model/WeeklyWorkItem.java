/*
 * Groups the works for one named day into a current list and an ended list, mapped to JSON through
 * Gson and carried between Android components as a Parcelable. Both lists start empty, so the add
 * methods work on a new object; the setters and chaining methods instead replace a list with the
 * caller's reference. writeToParcel sends dayName, workItems and endedWorkItems in that order, and
 * the Parcel constructor reads them back in the same order.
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
 * 週刊作品オブジェクト
 **/
@ApiModel(description = "週刊作品オブジェクト")
public class WeeklyWorkItem implements Parcelable {

    @SerializedName("dayName")
    private String dayName = null;
    /**
     * Starts as an empty ArrayList so addWorkItemsItem can append right after construction.
     */
    @SerializedName("workItems")
    private List<WorkItem> workItems = new ArrayList<>();
    @SerializedName("endedWorkItems")
    private List<WorkItem> endedWorkItems = new ArrayList<>();

    public WeeklyWorkItem() {}

    /**
     * 曜日名
     *
     * @return dayName
     **/
    @ApiModelProperty(example = "null", required = true, value = "曜日名")
    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public WeeklyWorkItem dayName(String dayName) {
        this.dayName = dayName;
        return this;
    }

    /**
     * 作品リスト
     *
     * @return workItems
     **/
    @ApiModelProperty(example = "null", required = true, value = "作品リスト")
    public List<WorkItem> getWorkItems() {
        // Returns the live list, not a copy, so adding to it or clearing it changes this object.
        return workItems;
    }

    /**
     * Keeps the caller's list; later add calls append into that same list and fail if it is null
     * or unmodifiable.
     */
    public void setWorkItems(List<WorkItem> workItems) {
        this.workItems = workItems;
    }

    public WeeklyWorkItem workItems(List<WorkItem> workItems) {
        this.workItems = workItems;
        return this;
    }

    /**
     * Appends one item and returns this; two calls on a new object leave workItems with size 2.
     */
    public WeeklyWorkItem addWorkItemsItem(WorkItem workItemsItem) {
        this.workItems.add(workItemsItem);
        return this;
    }

    /**
     * 終了作品リスト
     *
     * @return endedWorkItems
     **/
    @ApiModelProperty(example = "null", required = true, value = "終了作品リスト")
    public List<WorkItem> getEndedWorkItems() {
        return endedWorkItems;
    }

    public void setEndedWorkItems(List<WorkItem> endedWorkItems) {
        this.endedWorkItems = endedWorkItems;
    }

    public WeeklyWorkItem endedWorkItems(List<WorkItem> endedWorkItems) {
        this.endedWorkItems = endedWorkItems;
        return this;
    }

    /**
     * Works like addWorkItemsItem but on the ended list; the two lists are independent, so adding
     * here leaves workItems unchanged.
     */
    public WeeklyWorkItem addEndedWorkItemsItem(WorkItem endedWorkItemsItem) {
        this.endedWorkItems.add(endedWorkItemsItem);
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
        WeeklyWorkItem weeklyWorkItem = (WeeklyWorkItem) o;
        return ObjectHelper.equal(this.dayName, weeklyWorkItem.dayName) && ObjectHelper.equal(this.workItems, weeklyWorkItem.workItems) && ObjectHelper.equal(this.endedWorkItems, weeklyWorkItem.endedWorkItems);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(dayName, workItems, endedWorkItems);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class WeeklyWorkItem {\n");

        sb.append("    dayName: ").append(toIndentedString(dayName)).append("\n");
        // A list prints through its own toString, e.g. [a, b], and any line breaks inside the
        // elements' output gain four spaces of indent.
        sb.append("    workItems: ").append(toIndentedString(workItems)).append("\n");
        sb.append("    endedWorkItems: ").append(toIndentedString(endedWorkItems)).append("\n");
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

    public static final Parcelable.Creator<WeeklyWorkItem> CREATOR = new Parcelable.Creator<WeeklyWorkItem>() {
        @Override
        public WeeklyWorkItem createFromParcel(Parcel source) {
            return new WeeklyWorkItem(source);
        }

        @Override
        public WeeklyWorkItem[] newArray(int size) {
            return new WeeklyWorkItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dayName);
        // A List is written as its size followed by each element as its own value, so every
        // WorkItem must be a type that Parcel.writeValue accepts.
        dest.writeValue(workItems);
        dest.writeValue(endedWorkItems);
    }

    @SuppressWarnings("unchecked")
    WeeklyWorkItem(Parcel source) {
        dayName = (String) source.readValue(String.class.getClassLoader());
        // readValue rebuilds the list as an ArrayList, using WorkItem's class loader for the
        // elements; the cast to List<WorkItem> is unchecked, so a wrong element type only surfaces
        // when an element is used.
        workItems = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
        endedWorkItems = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
