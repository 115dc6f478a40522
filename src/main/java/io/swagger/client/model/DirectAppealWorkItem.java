/*
 * Pairs a WorkItem with a favourite flag, both filled from JSON by Gson and passed between Android
 * components through a Parcel. Accessors come in getter, setter and chaining forms. equals,
 * hashCode, writeToParcel, the Parcel constructor and toString each cover both fields in the order
 * workItem, then isFavorite.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "ダイレクト訴求作品")
public class DirectAppealWorkItem implements Parcelable {
    
    @SerializedName("workItem")
    private WorkItem workItem = null;

    /**
     * Boxed Boolean, so it has three states: true, false, and null when the JSON has no isFavorite
     * key or it was never set. Callers that unbox it must handle null.
     */
    @SerializedName("isFavorite")
    private Boolean isFavorite = null;

    
    /**
     * Gson uses this constructor, so an absent key leaves its field null.
     */
    public DirectAppealWorkItem () {}

    
    /**
     *
     * @return workItem
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public WorkItem getWorkItem() {
        return workItem;
    }
    public void setWorkItem(WorkItem workItem) {
        this.workItem = workItem;
    }
    public DirectAppealWorkItem workItem( WorkItem workItem) {
        this.workItem = workItem;
        return this;
    }

    
    /**
     *
     * @return isFavorite
     **/
    @ApiModelProperty(example = "null", required = true, value = "お気に入りフラグ")
    public Boolean getIsFavorite() {
        return isFavorite;
    }
    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
    public DirectAppealWorkItem isFavorite( Boolean isFavorite) {
        this.isFavorite = isFavorite;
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
        DirectAppealWorkItem directAppealWorkItem = (DirectAppealWorkItem) o;
        // Both the nested item and the flag must match; how the nested item compares depends on
        // how WorkItem defines equality.
        return ObjectHelper.equal(workItem, directAppealWorkItem.workItem) &&
               ObjectHelper.equal(isFavorite, directAppealWorkItem.isFavorite);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(workItem, isFavorite);
    }


    @Override
    public int describeContents() { return 0; }

    /**
     * writeValue stores the nested WorkItem according to its runtime type. It is written first, so
     * the Parcel constructor must read it first.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        
        out.writeValue(workItem);
        out.writeValue(isFavorite);
        
    }

    public static final Parcelable.Creator<DirectAppealWorkItem> CREATOR = new Parcelable.Creator<DirectAppealWorkItem>() {
        public DirectAppealWorkItem createFromParcel(Parcel in) {
            return new DirectAppealWorkItem(in);
        }
        public DirectAppealWorkItem[] newArray(int size) {
            return new DirectAppealWorkItem[size];
        }
    };
    
    DirectAppealWorkItem(Parcel in) {
        
        // WorkItem's class loader is passed so readValue can locate that application class when
        // rebuilding the nested item; a Boolean needs no application loader.
        workItem = (WorkItem) in.readValue(WorkItem.class.getClassLoader());
        isFavorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        
    }
    

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class DirectAppealWorkItem {\n");
        
        // The nested WorkItem's multi-line toString is indented one level by toIndentedString.
        sb.append("    workItem: ").append(toIndentedString(workItem)).append("\n");
        sb.append("    isFavorite: ").append(toIndentedString(isFavorite)).append("\n");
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

}
