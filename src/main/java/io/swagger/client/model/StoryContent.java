/*
 * Pairs a story id with the list of content URLs for that story. Gson fills both from JSON, and
 * callers can replace the list or add to it one URL at a time. The Parcelable methods write and
 * read the two values in the same order.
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
 * 話コンテンツオブジェクト
 */
@ApiModel(description = "話コンテンツオブジェクト")

public class StoryContent  implements Parcelable {
  
  @SerializedName("storyId")
  private Integer storyId = null;

  /**
   * Starts as an empty list rather than null, so addContentUrlsItem works on a freshly built
   * instance.
   */
  @SerializedName("contentUrls")
  private List<String> contentUrls = new ArrayList<String>();

  public StoryContent() 
  {
  }

  /**
   * コンテンツURLの配列
   * @return contentUrls
  **/
  @ApiModelProperty(example = "null", required = true, value = "コンテンツURLの配列")
  public List<String> getContentUrls() {
    return contentUrls;
  }

  /**
   * 話ID
   * @return storyId
  **/
  @ApiModelProperty(example = "null", required = true, value = "話ID")
  public Integer getStoryId() {
    return storyId;
  }




  /**
   * Stores the caller's list itself, not a copy, so later changes through either reference show in
   * this object; passing null leaves addContentUrlsItem with no list to add to.
   */
  public void setContentUrls(List<String>  contentUrls) {
    this.contentUrls = contentUrls;
  }



  public void setStoryId(Integer  storyId) {
    this.storyId = storyId;
  }

  /**
   * Adds to whatever list is currently held. Example: on a new instance,
   * addContentUrlsItem("a").addContentUrlsItem("b") leaves the list [a, b]. A caller-supplied list
   * that does not support add makes this throw.
   */
  public StoryContent addContentUrlsItem(String contentUrlsItem) {
    this.contentUrls.add(contentUrlsItem);
    return this;
  }

  public StoryContent contentUrls(List<String> contentUrls) {
    this.contentUrls = contentUrls;
    return this;
  }

  public StoryContent storyId(Integer storyId) {
    this.storyId = storyId;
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
    StoryContent storyContent = (StoryContent) o;
    return ObjectHelper.equal(this.storyId, storyContent.storyId) &&
        ObjectHelper.equal(this.contentUrls, storyContent.contentUrls);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(storyId, contentUrls);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class StoryContent {\n");
    
    sb.append("    storyId: ").append(toIndentedString(storyId)).append("\n");
    sb.append("    contentUrls: ").append(toIndentedString(contentUrls)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) 
  {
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
		out.writeValue(storyId);
		// The list is written element by element, and readValue on the receiving side builds a new
		// list from them, so the rebuilt object never shares the sender's list.
		out.writeValue(contentUrls);
	}
	
	public static final Parcelable.Creator<StoryContent> CREATOR = new Parcelable.Creator<StoryContent>() {
		public StoryContent createFromParcel(Parcel in) {
			return new StoryContent(in);
		}

		public StoryContent[] newArray(int size) {
			return new StoryContent[size];
		}
	};
	
	StoryContent(Parcel in) {
		storyId = (Integer) in.readValue(Integer.class.getClassLoader());
		// The cast to List<String> is unchecked: readValue returns Object, and the elements are
		// whatever types were written.
		contentUrls = (List<String>) in.readValue(getClass().getClassLoader());
	}

}
