/*
 * Models one page of cheer comments: a cursor id for fetching the next page, a comment count, and
 * the list of CheerCommentItem entries. Gson fills the fields from the SerializedName keys, or
 * code builds an instance with the chaining setters. equals, hashCode and toString cover all three
 * fields. The Parcelable code writes and reads them in the same order, the list included.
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
 * 応援コメント一覧
 */
@ApiModel(description = "応援コメント一覧")

public class CheerComments implements Parcelable {
  
  @SerializedName("nextId")
  private Integer nextId = null;

  @SerializedName("numberOfComments")
  private Integer numberOfComments = null;

  /**
   * Starts as an empty ArrayList rather than null so that addCommentsItem works on a freshly built
   * object; comments and setComments replace the list outright, and after either one is given
   * null, addCommentsItem throws NullPointerException.
   */
  @SerializedName("comments")
  private List<CheerCommentItem> comments = new ArrayList<CheerCommentItem>();

  public CheerComments() {
  }

  public CheerComments nextId(Integer nextId) {
    this.nextId = nextId;
    return this;
  }

   /**
   * 後続のコメントを取得するためのID。終端の場合はnull。
   * @return nextId
  **/
  @ApiModelProperty(example = "null", value = "後続のコメントを取得するためのID。終端の場合はnull。")
  public Integer getNextId() {
    return nextId;
  }

  public void setNextId(Integer nextId) {
    this.nextId = nextId;
  }

  public CheerComments numberOfComments(Integer numberOfComments) {
    this.numberOfComments = numberOfComments;
    return this;
  }

   /**
   * コメント数
   * @return numberOfComments
  **/
  @ApiModelProperty(example = "null", required = true, value = "コメント数")
  public Integer getNumberOfComments() {
    return numberOfComments;
  }

  public void setNumberOfComments(Integer numberOfComments) {
    this.numberOfComments = numberOfComments;
  }

  public CheerComments comments(List<CheerCommentItem> comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Appends to whatever list the field holds at the time, so it also changes a list that was
   * passed in earlier through comments or setComments.
   */
  public CheerComments addCommentsItem(CheerCommentItem commentsItem) {
    this.comments.add(commentsItem);
    return this;
  }

   /**
   * 応援コメントの配列
   * @return comments
  **/
  @ApiModelProperty(example = "null", required = true, value = "応援コメントの配列")
  public List<CheerCommentItem> getComments() {
    // Returns the field itself, not a copy; changes made through the returned list show up in this
    // object, in its equals result and in its hashCode.
    return comments;
  }

  public void setComments(List<CheerCommentItem> comments) {
    this.comments = comments;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheerComments cheerComments = (CheerComments) o;
    // Two pages are equal only when the cursor, the count and the whole comment lists all compare
    // equal.
    return ObjectHelper.equal(this.nextId, cheerComments.nextId) &&
        ObjectHelper.equal(this.numberOfComments, cheerComments.numberOfComments) &&
        ObjectHelper.equal(this.comments, cheerComments.comments);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(nextId, numberOfComments, comments);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CheerComments {\n");
    
    sb.append("    nextId: ").append(toIndentedString(nextId)).append("\n");
    sb.append("    numberOfComments: ").append(toIndentedString(numberOfComments)).append("\n");
    sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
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
    // Adds four spaces after each newline so that the list's own multi-line text nests under the
    // comments label.
    return o.toString().replace("\n", "\n    ");
  }

// 
// Parcelable contract implementation to support built-in data parcelation mechanism
// of the Android OS: http://developer.android.com/reference/android/os/Parcelable.html
//

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.nextId);
    dest.writeValue(this.numberOfComments);
    // The whole list goes in as one value; writeValue writes a List as its size followed by each
    // element, so every element must be a type that Parcel can write.
    dest.writeValue(this.comments);
  }

  CheerComments(Parcel in) {
    this.nextId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.numberOfComments = (Integer) in.readValue(Integer.class.getClassLoader());
    // Reads the list back with CheerCommentItem's class loader so its elements can be recreated;
    // the unchecked cast relies on the parcel having been written by writeToParcel above.
    this.comments = (List<CheerCommentItem>) in.readValue(CheerCommentItem.class.getClassLoader());
  }

  /**
   * Android looks up this public static CREATOR to rebuild pages from a Parcel; newArray only
   * allocates an empty typed array.
   */
  public static final Parcelable.Creator<CheerComments> CREATOR = new Parcelable.Creator<CheerComments>() {
    @Override
    public CheerComments createFromParcel(Parcel source) {
      return new CheerComments(source);
    }

    @Override
    public CheerComments[] newArray(int size) {
      return new CheerComments[size];
    }
  };
}
