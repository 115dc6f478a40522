/*
 * Holds one creative record of six values (a numeric workId plus five strings), filled from JSON
 * by Gson and carried between Android components in a Parcel. Each field has a getter, a setter
 * and a chaining method of the same name that sets it and returns this, so new
 * CreativeItem().workId(1).workName(name) builds an instance in one expression. equals, hashCode,
 * writeToParcel, the Parcel constructor and toString each walk the same six fields in the same
 * order. A field added to the class must be added to all of them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Plain data holder. SerializedName maps each field to its JSON key, and the class is Parcelable so
 * it can be passed between Android components.
 */
@ApiModel(description = "自社稿オブジェクト")
public class CreativeItem implements Parcelable {
    
    /**
     * The string in SerializedName is the JSON key: renaming the Java field leaves the wire format
     * unchanged, while editing the annotation string changes which key Gson reads and writes.
     */
    @SerializedName("workId")
    private Integer workId = null;

    @SerializedName("workCode")
    private String workCode = null;

    @SerializedName("workName")
    private String workName = null;

    @SerializedName("creativeTitle")
    private String creativeTitle = null;

    @SerializedName("creativeText")
    private String creativeText = null;
     
    @SerializedName("creativeName")
    private String creativeName = null;

    

    
    /**
     * Gson uses this no-arg constructor when deserializing, so any key missing from the JSON
     * leaves its field at null.
     */
    public CreativeItem () {}

    
    /**
     *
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
     * Chaining form of setWorkId: it stores the value, null included, and returns this same
     * instance rather than a copy.
     */
    public CreativeItem workId( Integer workId) {
        this.workId = workId;
        return this;
    }

    
    /**
     *
     * @return workCode
     **/
    @ApiModelProperty(example = "null", required = true, value = "自社作品コード")
    public String getWorkCode() {
        return workCode;
    }
    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }
    public CreativeItem workCode( String workCode) {
        this.workCode = workCode;
        return this;
    }

    
    /**
     *
     * @return workName
     **/
    @ApiModelProperty(example = "null", required = true, value = "作品名")
    public String getWorkName() {
        return workName;
    }
    public void setWorkName(String workName) {
        this.workName = workName;
    }
    public CreativeItem workName( String workName) {
        this.workName = workName;
        return this;
    }

    
    /**
     *
     * @return creativeTitle
     **/
    @ApiModelProperty(example = "null", required = true, value = "PR名")
    public String getCreativeTitle() {
        return creativeTitle;
    }
    public void setCreativeTitle(String creativeTitle) {
        this.creativeTitle = creativeTitle;
    }
    public CreativeItem creativeTitle( String creativeTitle) {
        this.creativeTitle = creativeTitle;
        return this;
    }

    
    /**
     *
     * @return creativeText
     **/
    @ApiModelProperty(example = "null", required = true, value = "表示テキスト")
    public String getCreativeText() {
        return creativeText;
    }
    public void setCreativeText(String creativeText) {
        this.creativeText = creativeText;
    }
    public CreativeItem creativeText( String creativeText) {
        this.creativeText = creativeText;
        return this;
    }
    
    /**
     *
     * @return creativeName
     **/
    @ApiModelProperty(example = "null", required = true, value = "管理タイトル")
    public String getCreativeName() {
        return creativeName;
    }
    public void setCreativeName(String creativeName) {
        this.creativeName = creativeName;
    }
    public CreativeItem creativeName( String creativeName) {
        this.creativeName = creativeName;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain CreativeItem, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreativeItem creativeItem = (CreativeItem) o;
        // Two items are equal only when all six fields match pairwise, so items sharing a workId
        // but differing in any text field are distinct.
        return ObjectHelper.equal(workId, creativeItem.workId) &&
               ObjectHelper.equal(workCode, creativeItem.workCode) &&
               ObjectHelper.equal(workName, creativeItem.workName) &&
               ObjectHelper.equal(creativeTitle, creativeItem.creativeTitle) &&
         ObjectHelper.equal(creativeText, creativeItem.creativeText)&&
                ObjectHelper.equal(creativeName, creativeItem.creativeName)
            ;
    }

    @Override
    public int hashCode() {
        // Built from exactly the six fields equals compares, so equal items give equal hashes;
        // changing a field while the item sits in a hash set or map key changes its hash.
        return ObjectHelper.hash(workId, workCode, workName, creativeTitle, creativeText,creativeName);
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * writeValue tags each value with its type before the data, so a null field is written and
     * read back as null; this write order is the read order the Parcel constructor relies on, so
     * the two lists must change together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        
        out.writeValue(workId);
        out.writeValue(workCode);
        out.writeValue(workName);
        out.writeValue(creativeTitle);
        out.writeValue(creativeText);
        out.writeValue(creativeName);
        
        
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CreativeItem> CREATOR = new Parcelable.Creator<CreativeItem>() {
        public CreativeItem createFromParcel(Parcel in) {
            return new CreativeItem(in);
        }
        public CreativeItem[] newArray(int size) {
            return new CreativeItem[size];
        }
    };
    
    /**
     * Reached through CREATOR and reads the six values in writeToParcel's order; a mismatched
     * order would silently swap string fields, or throw ClassCastException where an Integer meets
     * a String.
     */
    CreativeItem(Parcel in) {
        
        workId = (Integer) in.readValue(Integer.class.getClassLoader());
        workCode = (String) in.readValue(String.class.getClassLoader());
        workName = (String) in.readValue(String.class.getClassLoader());
        creativeTitle = (String) in.readValue(String.class.getClassLoader());
        creativeText = (String) in.readValue(String.class.getClassLoader());
        creativeName = (String) in.readValue(String.class.getClassLoader());
        
    }
    

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreativeItem {\n");
        
        // Each value goes through toIndentedString so a multi-line value stays aligned under its
        // label.
        sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
        sb.append("    workCode: ").append(toIndentedString(workCode)).append("\n");
        sb.append("    workName: ").append(toIndentedString(workName)).append("\n");
        sb.append("    creativeTitle: ").append(toIndentedString(creativeTitle)).append("\n");
        sb.append("    creativeText: ").append(toIndentedString(creativeText)).append("\n");
        sb.append("    creativeName: ").append(toIndentedString(creativeName)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of throwing on toString.
        if (o == null) {
            return "null";
        }
        // Example: a value whose toString is "a\nb" becomes "a\n    b", so its second line sits
        // four spaces in, matching the label lines.
        return o.toString().replace("\n", "\n    ");
    }

}
