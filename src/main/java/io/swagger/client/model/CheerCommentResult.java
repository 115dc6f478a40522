/*
 * Holds the response to posting a comment: the user, the work and story ids, the comment text and
 * a comment count. Gson fills the fields from the keys named in @SerializedName, and callers can
 * also use void setters or chaining methods that return this. equals and hashCode both use all
 * five fields. writeToParcel and the package-private Parcel constructor pass the object through an
 * Android Parcel and must handle the fields in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "" +
        "応援コメント投稿結果")
public class CheerCommentResult implements Parcelable {
    /**
     * Every field starts null and stays null until Gson or a setter assigns it, so the getters can
     * return null despite the required flags on their model properties.
     */
    @SerializedName("user")
    private User user = null;

    @SerializedName("workId")
    private Integer workId = null;

    @SerializedName("storyId")
    private Integer storyId = null;

    @SerializedName("comment")
    private String comment = null;

    @SerializedName("numberOfComments")
    private Integer numberOfComments = null;

    public CheerCommentResult() {
    }

    /**
     * Indents each continuation line by four spaces so that a nested User's multi-line output
     * stays under its label; for example "x\ny" becomes "x\n    y".
     */
    private String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    /**
     * Chaining setter that returns this, so new
     * CheerCommentResult().workId(w).storyId(s).comment(c) builds an instance in one expression.
     */
    public CheerCommentResult comment(String comment) {
        this.comment = comment;
        return this;
    }

    /**
     * Compares the five fields in declaration order through ObjectHelper.equal and stops at the
     * first mismatch; a subclass instance never matches because getClass must be identical.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CheerCommentResult cheerCommentResult = (CheerCommentResult) o;
        if (!ObjectHelper.equal(user, cheerCommentResult.user)) {
            return false;
        }
        if (!ObjectHelper.equal(workId, cheerCommentResult.workId)) {
            return false;
        }
        if (!ObjectHelper.equal(storyId, cheerCommentResult.storyId)) {
            return false;
        }
        if (!ObjectHelper.equal(comment, cheerCommentResult.comment)) {
            return false;
        }
        if (!ObjectHelper.equal(numberOfComments, cheerCommentResult.numberOfComments)) {
            return false;
        }
        return true;
    }

    /**
     * 投稿コメント
     *
     * @return comment
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "投稿コメント")
    public String getComment() {
        return comment;
    }

    /**
     * 投稿後のコメント数
     *
     * @return numberOfComments
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "投稿後のコメント数")
    public Integer getNumberOfComments() {
        return numberOfComments;
    }

    /**
     * 話ID
     *
     * @return storyId
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "話ID")
    public Integer getStoryId() {
        return storyId;
    }

    /**
     * Get user
     *
     * @return user
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public User getUser() {
        return user;
    }

    /**
     * 作品ID
     *
     * @return workId
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "作品ID")
    public Integer getWorkId() {
        return workId;
    }

    /**
     * Hashes exactly the fields that equals compares, keeping equal objects in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return ObjectHelper.hash(user, workId, storyId, comment, numberOfComments);
    }

    public CheerCommentResult numberOfComments(Integer numberOfComments) {
        this.numberOfComments = numberOfComments;
        return this;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setNumberOfComments(Integer numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public void setStoryId(Integer storyId) {
        this.storyId = storyId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWorkId(Integer workId) {
        this.workId = workId;
    }

    public CheerCommentResult storyId(Integer storyId) {
        this.storyId = storyId;
        return this;
    }

    /**
     * One line per field, with nested User output indented by toIndentedString and the closing
     * brace last.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CheerCommentResult {\n");

        sb.append("    user: ").append(toIndentedString(user)).append("\n");
        sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
        sb.append("    storyId: ").append(toIndentedString(storyId)).append("\n");
        sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
        sb.append("    numberOfComments: ").append(toIndentedString(numberOfComments)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public CheerCommentResult user(User user) {
        this.user = user;
        return this;
    }

    public CheerCommentResult workId(Integer workId) {
        this.workId = workId;
        return this;
    }


    /**
     * The write order user, workId, storyId, comment, numberOfComments must stay identical to the
     * reads in the Parcel constructor; writeValue tags each value with its type, so nulls
     * round-trip.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(user);
        out.writeValue(workId);
        out.writeValue(storyId);
        out.writeValue(comment);
        out.writeValue(numberOfComments);
    }

    /**
     * Android requires this exact name, CREATOR; createFromParcel delegates to the package-private
     * constructor below.
     */
    public static final Parcelable.Creator<io.swagger.client.model.CheerCommentResult> CREATOR = new Parcelable.Creator<CheerCommentResult>() {
        @Override
        public CheerCommentResult createFromParcel(Parcel parcel) {
            return new CheerCommentResult(parcel);
        }

        @Override
        public CheerCommentResult[] newArray(int size) {
            return new CheerCommentResult[size];
        }
    };

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three consecutive Integer reads follow the user, so reading out of step with writeToParcel
     * could silently swap workId, storyId and numberOfComments instead of throwing.
     */
    CheerCommentResult(Parcel in) {
        user = (User) in.readValue(User.class.getClassLoader());

        workId = (Integer) in.readValue(Integer.class.getClassLoader());

        storyId = (Integer) in.readValue(Integer.class.getClassLoader());

        comment = (String) in.readValue(String.class.getClassLoader());

        numberOfComments = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
