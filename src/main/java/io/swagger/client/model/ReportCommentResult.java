/*
 * Holds the result of reporting a comment: the reporting User plus four Integer IDs for the work,
 * the story, the comment and the report reason. Gson maps the JSON keys in @SerializedName onto
 * the fields, and the chained methods, getters and setters read and replace them. equals, hashCode
 * and toString use all five fields. writeToParcel and the Parcel constructor write and read those
 * fields in one fixed order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 応援コメント通報結果
 **/
@ApiModel(description = "応援コメント通報結果")
public class ReportCommentResult implements Parcelable {

  /**
   * Nested model object; equals, hashCode and parcelling here hand it as a whole to ObjectHelper
   * and Parcel.writeValue.
   */
  @SerializedName("user")
  private User user = null;
  /**
   * Boxed Integer IDs stay null when the JSON key is missing, so unboxing an absent ID throws
   * NullPointerException.
   */
  @SerializedName("workId")
  private Integer workId = null;
  @SerializedName("storyId")
  private Integer storyId = null;
  @SerializedName("commentId")
  private Integer commentId = null;
  @SerializedName("reportReasonId")
  private Integer reportReasonId = null;

  /**
   * Every field starts as null until JSON parsing or a setter fills it.
   */
  public ReportCommentResult() {}

  public ReportCommentResult user(User user) {
    // Chained setter: it stores the user and returns this, so further builder calls can follow.
    this.user = user;
    return this;
  }

  
  /**
   * The value text is empty, so the generated model docs carry no description for this field;
   * required = true is documentation only.
   */
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }
  public void setUser(User user) {
    this.user = user;
  }

  /**
   * 作品ID
   **/
  public ReportCommentResult workId(Integer workId) {
    this.workId = workId;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "作品ID")
  public Integer getWorkId() {
    return workId;
  }
  public void setWorkId(Integer workId) {
    this.workId = workId;
  }

  /**
   * 話ID
   **/
  public ReportCommentResult storyId(Integer storyId) {
    this.storyId = storyId;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "話ID")
  public Integer getStoryId() {
    return storyId;
  }
  public void setStoryId(Integer storyId) {
    this.storyId = storyId;
  }

  /**
   * コメントID
   **/
  public ReportCommentResult commentId(Integer commentId) {
    this.commentId = commentId;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "コメントID")
  public Integer getCommentId() {
    return commentId;
  }
  public void setCommentId(Integer commentId) {
    this.commentId = commentId;
  }

  /**
   * 通報理由ID
   **/
  public ReportCommentResult reportReasonId(Integer reportReasonId) {
    this.reportReasonId = reportReasonId;
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "通報理由ID")
  public Integer getReportReasonId() {
    return reportReasonId;
  }
  public void setReportReasonId(Integer reportReasonId) {
    this.reportReasonId = reportReasonId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass() check makes instances of a subclass unequal to this class, even when all
    // fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReportCommentResult reportCommentResult = (ReportCommentResult) o;
    // Compares the five fields pairwise through ObjectHelper.equals and stops at the first
    // mismatch.
    return ObjectHelper.equals(user, reportCommentResult.user) &&
        ObjectHelper.equals(workId, reportCommentResult.workId) &&
        ObjectHelper.equals(storyId, reportCommentResult.storyId) &&
        ObjectHelper.equals(commentId, reportCommentResult.commentId) &&
        ObjectHelper.equals(reportReasonId, reportCommentResult.reportReasonId);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, keeping equal objects at equal hash codes.
    return ObjectHelper.hash(user, workId, storyId, commentId, reportReasonId);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportCommentResult {\n");
    
    // The nested User's own toString() output is indented by toIndentedString so its lines stay
    // under this field.
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
    sb.append("    storyId: ").append(toIndentedString(storyId)).append("\n");
    sb.append("    commentId: ").append(toIndentedString(commentId)).append("\n");
    sb.append("    reportReasonId: ").append(toIndentedString(reportReasonId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as "null" instead of being dereferenced.
    if (o == null) {
      return "null";
    }
    // Example: a user printing as "class User {\n  x\n}" gains four extra spaces after each
    // newline.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
      // Returning 0 declares that no file descriptors are written into the parcel.
      return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue must support User's runtime type, otherwise Parcel throws; the write order here
    // must match the read order in the Parcel constructor.
    out.writeValue(user);
    out.writeValue(workId);
    out.writeValue(storyId);
    out.writeValue(commentId);
    out.writeValue(reportReasonId);
  }

  public static final Parcelable.Creator<ReportCommentResult> CREATOR
          = new Parcelable.Creator<ReportCommentResult>() {
      @Override
      public ReportCommentResult createFromParcel(Parcel in) {
          // Rebuilds an instance through the package-private Parcel constructor.
          return new ReportCommentResult(in);
      }

      @Override
      public ReportCommentResult[] newArray(int size) {
          // Returns an array of the requested size with every slot null.
          return new ReportCommentResult[size];
      }
  };

  ReportCommentResult(Parcel in) {
    // Passing User's class loader lets Parcel find the User class when it rebuilds the nested
    // object.
    user = (User)in.readValue(User.class.getClassLoader());
    workId = (Integer)in.readValue(Integer.class.getClassLoader());
    storyId = (Integer)in.readValue(Integer.class.getClassLoader());
    commentId = (Integer)in.readValue(Integer.class.getClassLoader());
    reportReasonId = (Integer)in.readValue(Integer.class.getClassLoader());
  }
}
