/*
 * Holds one genre's ranking, a genre name plus its list of WorkItem entries, which Gson decodes
 * from JSON and Android can pass between components as a Parcelable. The list starts as an empty
 * ArrayList, so a JSON document without a workItems key still yields a usable list.
 * addWorkItemsItem appends to whatever list the field holds at the time of the call. writeToParcel
 * and the Parcel constructor share one field order: genreName, then workItems.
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
* ジャンル別ランキング情報
*/
@ApiModel(description = "ジャンル別ランキング情報")

public class GenreRankingItem   implements Parcelable {
  
  @SerializedName("genreName")
  private String genreName = null;

  @SerializedName("workItems")
  private List<WorkItem> workItems = new ArrayList<WorkItem>();

  /**
  * ジャンル名
  * @return genreName
  **/
  @ApiModelProperty(example = "null", required = true, value = "ジャンル名")
  public String getGenreName() {
    return genreName;
  }

  /**
  * ジャンル別作品
  * @return workItems
  **/
  @ApiModelProperty(example = "null", required = true, value = "ジャンル別作品")
  public List<WorkItem> getWorkItems() {
    // Returns the stored list itself rather than a copy, so a caller's changes to it also change
    // this object's equals and hashCode results.
    return workItems;
  }
  
  
  public GenreRankingItem genreName(String genreName){
      this.genreName = genreName;
      return this;
  }

  
  public void setGenreName(String genreName){
      this.genreName = genreName;
  }
  
    public GenreRankingItem workItems(List<WorkItem> workItems){
      this.workItems = workItems;
      return this;
  }

  
  /**
   * Appends in place and returns this for chaining; the list most recently passed to workItems or
   * setWorkItems must be non-null and must support add.
   */
  public GenreRankingItem addWorkItemsItem(WorkItem workItemsItem){
      this.workItems.add(workItemsItem);
      return this;
  }
  
  public void setWorkItems(List<WorkItem> workItems){
      this.workItems = workItems;
  }
  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GenreRankingItem genreRankingItem = (GenreRankingItem) o;
    return ObjectHelper.equal(this.genreName, genreRankingItem.genreName) &&
        ObjectHelper.equal(this.workItems, genreRankingItem.workItems);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(genreName, workItems);
  }


  public GenreRankingItem() {
  }

  
  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("class GenreRankingItem {\n");
    
    sb.append("    genreName: ").append(toIndentedString(genreName)).append("\n");
    // The list's own toString joins its elements' output, and toIndentedString then indents that
    // multi-line WorkItem text under the workItems label.
    sb.append("    workItems: ").append(toIndentedString(workItems)).append("\n");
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

  
  // Parcelling part
    public static final Parcelable.Creator<GenreRankingItem> CREATOR =
        new Parcelable.Creator<GenreRankingItem>() {
            @Override
            public GenreRankingItem createFromParcel(Parcel in) {
                return new GenreRankingItem(in);
            }

            @Override
            public GenreRankingItem[] newArray(int size) {
                return new GenreRankingItem[size];
            }
        };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(genreName);
        dest.writeValue(workItems);
    }

    GenreRankingItem(Parcel in) {
        this.genreName = (String)in.readValue(String.class.getClassLoader());
        // readValue rebuilds the list and uses WorkItem's class loader to resolve its elements;
        // the cast to List<WorkItem> is unchecked, so element types are not verified here.
        this.workItems = (List<WorkItem>)in.readValue(WorkItem.class.getClassLoader());
    }
}
