/*
 * Holds works grouped by weekday, with one list for each day from Sunday through Saturday plus a
 * list of ended works, mapped to JSON keys of the same names through Gson and carried between
 * Android components as a Parcelable. Every list starts empty, so the add methods can append on a
 * fresh object, while setters and chaining methods swap in the caller's list reference. equals,
 * hashCode, toString, writeToParcel and the Parcel constructor each walk all eight lists in the
 * same order, sunday to saturday, then ended.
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
 * 曜日別作品リスト
 **/
@ApiModel(description = "曜日別作品リスト")
public class WeeklyWorks implements Parcelable {

    /**
     * Keyed by the lowercase day name; Gson matches the annotated name exactly, so a JSON key such
     * as "Sunday" would not fill this field.
     */
    @SerializedName("sunday")
    private List<WorkItem> sunday = new ArrayList<>();
    @SerializedName("monday")
    private List<WorkItem> monday = new ArrayList<>();
    @SerializedName("tuesday")
    private List<WorkItem> tuesday = new ArrayList<>();
    @SerializedName("wednesday")
    private List<WorkItem> wednesday = new ArrayList<>();
    @SerializedName("thursday")
    private List<WorkItem> thursday = new ArrayList<>();
    @SerializedName("friday")
    private List<WorkItem> friday = new ArrayList<>();
    @SerializedName("saturday")
    private List<WorkItem> saturday = new ArrayList<>();
    /**
     * The eighth list, serialized under the key ended and placed after the seven day lists in
     * every method below.
     */
    @SerializedName("ended")
    private List<WorkItem> ended = new ArrayList<>();

    public WeeklyWorks() {}

    /**
     * Get sunday
     *
     * @return sunday
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public List<WorkItem> getSunday() {
        // Returns the live list, so code that adds to it changes this object; the same holds for
        // the other six day getters and for getEnded.
        return sunday;
    }

    /**
     * Keeps the caller's reference without copying, so two WeeklyWorks given the same list share
     * it, and addSundayItem then appends into that shared list.
     */
    public void setSunday(List<WorkItem> sunday) {
        this.sunday = sunday;
    }

    /**
     * Works like setSunday but returns this, e.g. new WeeklyWorks().sunday(a).monday(b) sets two
     * days in one expression.
     */
    public WeeklyWorks sunday(List<WorkItem> sunday) {
        this.sunday = sunday;
        return this;
    }

    /**
     * Appends to whatever list sunday holds: on a fresh object two calls give a list of size 2,
     * while after setSunday(null) the call throws NullPointerException.
     */
    public WeeklyWorks addSundayItem(WorkItem sundayItem) {
        this.sunday.add(sundayItem);
        return this;
    }

    /**
     * Get monday
     *
     * @return monday
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public List<WorkItem> getMonday() {
        return monday;
    }

    public void setMonday(List<WorkItem> monday) {
        this.monday = monday;
    }

    public WeeklyWorks monday(List<WorkItem> monday) {
        this.monday = monday;
        return this;
    }

    public WeeklyWorks addMondayItem(WorkItem mondayItem) {
        this.monday.add(mondayItem);
        return this;
    }

    /**
     * Get tuesday
     *
     * @return tuesday
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public List<WorkItem> getTuesday() {
        return tuesday;
    }

    public void setTuesday(List<WorkItem> tuesday) {
        this.tuesday = tuesday;
    }

    public WeeklyWorks tuesday(List<WorkItem> tuesday) {
        this.tuesday = tuesday;
        return this;
    }

    public WeeklyWorks addTuesdayItem(WorkItem tuesdayItem) {
        this.tuesday.add(tuesdayItem);
        return this;
    }

    /**
     * Get wednesday
     *
     * @return wednesday
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public List<WorkItem> getWednesday() {
        return wednesday;
    }

    public void setWednesday(List<WorkItem> wednesday) {
        this.wednesday = wednesday;
    }

    public WeeklyWorks wednesday(List<WorkItem> wednesday) {
        this.wednesday = wednesday;
        return this;
    }

    public WeeklyWorks addWednesdayItem(WorkItem wednesdayItem) {
        this.wednesday.add(wednesdayItem);
        return this;
    }

    /**
     * Get thursday
     *
     * @return thursday
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public List<WorkItem> getThursday() {
        return thursday;
    }

    public void setThursday(List<WorkItem> thursday) {
        this.thursday = thursday;
    }

    public WeeklyWorks thursday(List<WorkItem> thursday) {
        this.thursday = thursday;
        return this;
    }

    public WeeklyWorks addThursdayItem(WorkItem thursdayItem) {
        this.thursday.add(thursdayItem);
        return this;
    }

    /**
     * Get friday
     *
     * @return friday
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public List<WorkItem> getFriday() {
        return friday;
    }

    public void setFriday(List<WorkItem> friday) {
        this.friday = friday;
    }

    public WeeklyWorks friday(List<WorkItem> friday) {
        this.friday = friday;
        return this;
    }

    public WeeklyWorks addFridayItem(WorkItem fridayItem) {
        this.friday.add(fridayItem);
        return this;
    }

    /**
     * Get saturday
     *
     * @return saturday
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public List<WorkItem> getSaturday() {
        return saturday;
    }

    public void setSaturday(List<WorkItem> saturday) {
        this.saturday = saturday;
    }

    public WeeklyWorks saturday(List<WorkItem> saturday) {
        this.saturday = saturday;
        return this;
    }

    public WeeklyWorks addSaturdayItem(WorkItem saturdayItem) {
        this.saturday.add(saturdayItem);
        return this;
    }

    /**
     * Get ended
     *
     * @return ended
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public List<WorkItem> getEnded() {
        return ended;
    }

    public void setEnded(List<WorkItem> ended) {
        this.ended = ended;
    }

    public WeeklyWorks ended(List<WorkItem> ended) {
        this.ended = ended;
        return this;
    }

    /**
     * Appends only to the ended list; nothing here checks for duplicates across lists, so the same
     * work can also appear in a day list.
     */
    public WeeklyWorks addEndedItem(WorkItem endedItem) {
        this.ended.add(endedItem);
        return this;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Only another WeeklyWorks of exactly this class can be equal; the eight lists are then
        // compared in turn, stopping at the first that differs.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WeeklyWorks weeklyWorks = (WeeklyWorks) o;
        return ObjectHelper.equal(this.sunday, weeklyWorks.sunday) && ObjectHelper.equal(this.monday, weeklyWorks.monday) && ObjectHelper.equal(this.tuesday, weeklyWorks.tuesday) && ObjectHelper.equal(this.wednesday, weeklyWorks.wednesday) && ObjectHelper.equal(this.thursday, weeklyWorks.thursday) && ObjectHelper.equal(this.friday, weeklyWorks.friday) && ObjectHelper.equal(this.saturday, weeklyWorks.saturday) && ObjectHelper.equal(this.ended, weeklyWorks.ended);
    }

    @Override
    public int hashCode() {
        // Hashes the eight lists in the same order equals compares them; a list added to the class
        // needs adding to both.
        return ObjectHelper.hash(sunday, monday, tuesday, wednesday, thursday, friday, saturday, ended);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class WeeklyWorks {\n");

        // Each day prints on its own line as "    sunday: " followed by its list, and a nested
        // element's line breaks get four extra spaces so the element stays under its label.
        sb.append("    sunday: ").append(toIndentedString(sunday)).append("\n");
        sb.append("    monday: ").append(toIndentedString(monday)).append("\n");
        sb.append("    tuesday: ").append(toIndentedString(tuesday)).append("\n");
        sb.append("    wednesday: ").append(toIndentedString(wednesday)).append("\n");
        sb.append("    thursday: ").append(toIndentedString(thursday)).append("\n");
        sb.append("    friday: ").append(toIndentedString(friday)).append("\n");
        sb.append("    saturday: ").append(toIndentedString(saturday)).append("\n");
        sb.append("    ended: ").append(toIndentedString(ended)).append("\n");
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
        // For a list whose element prints as "A\nB", the text "[A\nB]" becomes "[A\n    B]".
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Android finds this static CREATOR field to rebuild a WeeklyWorks from a Parcel, and
     * createFromParcel hands the work to the package-private constructor.
     */
    public static final Parcelable.Creator<WeeklyWorks> CREATOR = new Parcelable.Creator<WeeklyWorks>() {
        @Override
        public WeeklyWorks createFromParcel(Parcel source) {
            return new WeeklyWorks(source);
        }

        @Override
        public WeeklyWorks[] newArray(int size) {
            return new WeeklyWorks[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight writes follow a fixed order that the constructor repeats; because every value
        // is a List, a mismatch would not fail a cast but would put, say, Monday's works under
        // Sunday.
        dest.writeValue(sunday);
        dest.writeValue(monday);
        dest.writeValue(tuesday);
        dest.writeValue(wednesday);
        dest.writeValue(thursday);
        dest.writeValue(friday);
        dest.writeValue(saturday);
        dest.writeValue(ended);
    }

    @SuppressWarnings("unchecked")
    WeeklyWorks(Parcel source) {
        // Each read returns an ArrayList built by Parcel and cast unchecked to List<WorkItem>;
        // WorkItem's class loader lets Parcel find the element class.
        sunday = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
        monday = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
        tuesday = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
        wednesday = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
        thursday = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
        friday = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
        saturday = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
        ended = (List<WorkItem>) source.readValue(WorkItem.class.getClassLoader());
    }

    /**
     * Returns 0, declaring no file descriptors among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
