/*
 * Wraps the list of EndedRecommendWorkItem groups that JSON carries under extWorkItems, and passes
 * it between Android components as a Parcel. The list can be replaced whole or grown one item at a
 * time. Equality, hashing, parceling and printing all treat the list as a single value.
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

@ApiModel(description = "終了作品一覧を取得")
public class EndedRecommendWorks implements Parcelable {
    
    /**
     * Starts as an empty ArrayList, so addExtWorkItemsItem works on a fresh instance and a reply
     * without this key yields an empty list rather than null.
     */
    @SerializedName("extWorkItems")
    private List<EndedRecommendWorkItem> extWorkItems = new ArrayList<>();

    
    public EndedRecommendWorks () {}

    
    /**
     *
     * @return extWorkItems
     **/
    @ApiModelProperty(example = "null", value = "")
    public List<EndedRecommendWorkItem> getExtWorkItems() {
        return extWorkItems;
    }
    /**
     * Stores the caller's list itself, so later changes to that list show through here; passing
     * null replaces the default empty list.
     */
    public void setExtWorkItems(List<EndedRecommendWorkItem> extWorkItems) {
        this.extWorkItems = extWorkItems;
    }
    public EndedRecommendWorks extWorkItems( List<EndedRecommendWorkItem> extWorkItems) {
        this.extWorkItems = extWorkItems;
        return this;
    }

    /**
     * Appends to the current list and returns this. It needs extWorkItems to be non-null and
     * mutable, which the default ArrayList is, but a list set through the setter or parcel may not
     * be.
     */
    public EndedRecommendWorks addExtWorkItemsItem(EndedRecommendWorkItem extWorkItemsItem) {
        this.extWorkItems.add(extWorkItemsItem);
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
        EndedRecommendWorks endedRecommendWorks = (EndedRecommendWorks) o;
        return ObjectHelper.equal(extWorkItems, endedRecommendWorks.extWorkItems);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(extWorkItems);
    }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        
        // writeValue stores a List as its size followed by each element written with writeValue,
        // so every item must itself be writable to a Parcel; a null list round-trips as null.
        out.writeValue(extWorkItems);
        
    }

    public static final Parcelable.Creator<EndedRecommendWorks> CREATOR = new Parcelable.Creator<EndedRecommendWorks>() {
        public EndedRecommendWorks createFromParcel(Parcel in) {
            return new EndedRecommendWorks(in);
        }
        public EndedRecommendWorks[] newArray(int size) {
            return new EndedRecommendWorks[size];
        }
    };
    
    EndedRecommendWorks(Parcel in) {
        
        // readValue rebuilds the list as an ArrayList, using EndedRecommendWorkItem's loader to
        // find the element class. The cast is unchecked, so element types are not verified here.
        extWorkItems = (List<EndedRecommendWorkItem>) in.readValue(EndedRecommendWorkItem.class.getClassLoader());
        
    }
    

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class EndedRecommendWorks {\n");
        
        sb.append("    extWorkItems: ").append(toIndentedString(extWorkItems)).append("\n");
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
