/*
 * Describes one group of ended works: a numeric id, a display name and an ExtWorks value holding
 * the works themselves. Gson fills it from JSON, it moves between Android components as a Parcel,
 * and EndedRecommendWorks collects these items in a list. equals, hashCode, writeToParcel, the
 * Parcel constructor and toString each process the three fields in the same order: id, name,
 * works.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "おすすめの終了作品 / Recommended end works")
public class EndedRecommendWorkItem implements Parcelable {
    
    /**
     * Setters and Gson store any Integer or null here; nothing in this class checks it against the
     * ids listed in the getter's documentation.
     */
    @SerializedName("endedRecommendWorkId")
    private Integer endedRecommendWorkId = null;

    @SerializedName("endedRecommendWorkName")
    private String endedRecommendWorkName = null;

    /**
     * Typed as ExtWorks rather than EndedRecommendWorks despite the key's name, so the JSON value
     * must have the shape ExtWorks expects for Gson to parse it.
     */
    @SerializedName("endedRecommendWorks")
    private ExtWorks endedRecommendWorks = null;

    
    /**
     * Gson uses this constructor, so any key missing from the JSON leaves its field null.
     */
    public EndedRecommendWorkItem () {}

    
    /**
     *おすすめ終了作品ID / An identifier for recommended end work 1: 今、人気の全巻イッキ！枠 2: 最近、連載や全話開放が終了した作品！枠 3: プレミアムログボ初回55枚で読める！枠 4: チケットお試し24枚で読める！枠 5: たっぷり読み応えの長編作品！枠 
     * @return endedRecommendWorkId
     **/
    @ApiModelProperty(example = "null", required = true, value = "おすすめ終了作品ID / An identifier for recommended end work 1: 今、人気の全巻イッキ！枠 2: 最近、連載や全話開放が終了した作品！枠 3: プレミアムログボ初回55枚で読める！枠 4: チケットお試し24枚で読める！枠 5: たっぷり読み応えの長編作品！枠 ")
    public Integer getEndedRecommendWorkId() {
        return endedRecommendWorkId;
    }
    public void setEndedRecommendWorkId(Integer endedRecommendWorkId) {
        this.endedRecommendWorkId = endedRecommendWorkId;
    }
    /**
     * Chaining setter that returns this, so an item can be built as new
     * EndedRecommendWorkItem().endedRecommendWorkId(2).endedRecommendWorkName(name).
     */
    public EndedRecommendWorkItem endedRecommendWorkId( Integer endedRecommendWorkId) {
        this.endedRecommendWorkId = endedRecommendWorkId;
        return this;
    }

    
    /**
     *おすすめ終了作品名 / A name of recommended end work
     * @return endedRecommendWorkName
     **/
    @ApiModelProperty(example = "null", required = true, value = "おすすめ終了作品名 / A name of recommended end work")
    public String getEndedRecommendWorkName() {
        return endedRecommendWorkName;
    }
    public void setEndedRecommendWorkName(String endedRecommendWorkName) {
        this.endedRecommendWorkName = endedRecommendWorkName;
    }
    public EndedRecommendWorkItem endedRecommendWorkName( String endedRecommendWorkName) {
        this.endedRecommendWorkName = endedRecommendWorkName;
        return this;
    }

    
    /**
     *
     * @return endedRecommendWorks
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public ExtWorks getEndedRecommendWorks() {
        return endedRecommendWorks;
    }
    public void setEndedRecommendWorks(ExtWorks endedRecommendWorks) {
        this.endedRecommendWorks = endedRecommendWorks;
    }
    public EndedRecommendWorkItem endedRecommendWorks( ExtWorks endedRecommendWorks) {
        this.endedRecommendWorks = endedRecommendWorks;
        return this;
    }

    

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain EndedRecommendWorkItem.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EndedRecommendWorkItem endedRecommendWorkItem = (EndedRecommendWorkItem) o;
        // All three fields must match; how the works compare depends on how ExtWorks defines
        // equality.
        return ObjectHelper.equal(endedRecommendWorkId, endedRecommendWorkItem.endedRecommendWorkId) &&
               ObjectHelper.equal(endedRecommendWorkName, endedRecommendWorkItem.endedRecommendWorkName) &&
               ObjectHelper.equal(endedRecommendWorks, endedRecommendWorkItem.endedRecommendWorks);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(endedRecommendWorkId, endedRecommendWorkName, endedRecommendWorks);
    }


    @Override
    public int describeContents() { return 0; }

    /**
     * writeValue stores the nested ExtWorks by its runtime type. The order id, name, works must
     * match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        
        out.writeValue(endedRecommendWorkId);
        out.writeValue(endedRecommendWorkName);
        out.writeValue(endedRecommendWorks);
        
    }

    public static final Parcelable.Creator<EndedRecommendWorkItem> CREATOR = new Parcelable.Creator<EndedRecommendWorkItem>() {
        public EndedRecommendWorkItem createFromParcel(Parcel in) {
            return new EndedRecommendWorkItem(in);
        }
        public EndedRecommendWorkItem[] newArray(int size) {
            return new EndedRecommendWorkItem[size];
        }
    };
    
    EndedRecommendWorkItem(Parcel in) {
        
        endedRecommendWorkId = (Integer) in.readValue(Integer.class.getClassLoader());
        endedRecommendWorkName = (String) in.readValue(String.class.getClassLoader());
        // ExtWorks's class loader lets readValue find that application class; the Integer and
        // String reads above need no such loader.
        endedRecommendWorks = (ExtWorks) in.readValue(ExtWorks.class.getClassLoader());
        
    }
    

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class EndedRecommendWorkItem {\n");
        
        sb.append("    endedRecommendWorkId: ").append(toIndentedString(endedRecommendWorkId)).append("\n");
        sb.append("    endedRecommendWorkName: ").append(toIndentedString(endedRecommendWorkName)).append("\n");
        // toIndentedString indents the nested value's extra lines so they stay under this label.
        sb.append("    endedRecommendWorks: ").append(toIndentedString(endedRecommendWorks)).append("\n");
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
