/*
 * Describes one comment entry: its id, number, text, posting time as a Joda DateTime, like count
 * and a liked flag. Gson fills the fields from the JSON keys named in @SerializedName, and callers
 * can also use void setters or chaining methods that return this. equals and hashCode cover all
 * six fields, and toString prints them one per line. writeToParcel and the Parcel constructor move
 * the object across Android component boundaries and must agree on field order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.joda.time.DateTime;

@ApiModel(description = "" +
        "応援コメントオブジェクト")
public class CheerCommentItem implements Parcelable {
    @SerializedName("commentId")
    private Integer commentId = null;

    @SerializedName("number")
    private Integer number = null;

    @SerializedName("comment")
    private String comment = null;

    /**
     * A Joda DateTime, so under equals two items with the same instant but different time zones
     * are not equal.
     */
    @SerializedName("postedAt")
    private DateTime postedAt = null;

    @SerializedName("likeCount")
    private Integer likeCount = null;

    /**
     * Its model property is not marked required, so null is an expected value for this flag.
     */
    @SerializedName("liked")
    private Boolean liked = null;

    public CheerCommentItem() {
    }

    /**
     * Adds four spaces after every newline so that multi-line values nest under their label in
     * toString; null prints as the word null.
     */
    private String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    /**
     * Chaining setter that returns this, so new
     * CheerCommentItem().commentId(1).comment(text).likeCount(0) builds an item in one expression.
     */
    public CheerCommentItem comment(String comment) {
        this.comment = comment;
        return this;
    }

    public CheerCommentItem commentId(Integer commentId) {
        this.commentId = commentId;
        return this;
    }

    /**
     * Checks the six fields in declaration order through ObjectHelper.equal and returns false at
     * the first mismatch; a subclass instance never matches because getClass must be identical.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CheerCommentItem cheerCommentItem = (CheerCommentItem) o;
        if (!ObjectHelper.equal(commentId, cheerCommentItem.commentId)) {
            return false;
        }
        if (!ObjectHelper.equal(number, cheerCommentItem.number)) {
            return false;
        }
        if (!ObjectHelper.equal(comment, cheerCommentItem.comment)) {
            return false;
        }
        if (!ObjectHelper.equal(postedAt, cheerCommentItem.postedAt)) {
            return false;
        }
        if (!ObjectHelper.equal(likeCount, cheerCommentItem.likeCount)) {
            return false;
        }
        if (!ObjectHelper.equal(liked, cheerCommentItem.liked)) {
            return false;
        }
        return true;
    }

    /**
     * コメント
     *
     * @return comment
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "コメント")
    public String getComment() {
        return comment;
    }

    /**
     * コメントID
     *
     * @return commentId
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "コメントID")
    public Integer getCommentId() {
        return commentId;
    }

    /**
     * いいね数
     *
     * @return likeCount
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "いいね数")
    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * いいねを行ったか
     *
     * @return liked
     **/
    @ApiModelProperty(example = "null", value = "" +
            "いいねを行ったか")
    public Boolean getLiked() {
        return liked;
    }

    /**
     * コメント番号
     *
     * @return number
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "コメント番号")
    public Integer getNumber() {
        return number;
    }

    /**
     * 投稿日時
     *
     * @return postedAt
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "投稿日時")
    public DateTime getPostedAt() {
        return postedAt;
    }

    /**
     * Uses the same six fields as equals, so any field added to one must be added to the other to
     * keep equal objects hashing alike.
     */
    @Override
    public int hashCode() {
        return ObjectHelper.hash(commentId, number, comment, postedAt, likeCount, liked);
    }

    public CheerCommentItem likeCount(Integer likeCount) {
        this.likeCount = likeCount;
        return this;
    }

    public CheerCommentItem liked(Boolean liked) {
        this.liked = liked;
        return this;
    }

    public CheerCommentItem number(Integer number) {
        this.number = number;
        return this;
    }

    public CheerCommentItem postedAt(DateTime postedAt) {
        this.postedAt = postedAt;
        return this;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPostedAt(DateTime postedAt) {
        this.postedAt = postedAt;
    }

    /**
     * Each field goes on its own indented line in declaration order, followed by a closing brace.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CheerCommentItem {\n");

        sb.append("    commentId: ").append(toIndentedString(commentId)).append("\n");
        sb.append("    number: ").append(toIndentedString(number)).append("\n");
        sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
        sb.append("    postedAt: ").append(toIndentedString(postedAt)).append("\n");
        sb.append("    likeCount: ").append(toIndentedString(likeCount)).append("\n");
        sb.append("    liked: ").append(toIndentedString(liked)).append("\n");
        sb.append("}");
        return sb.toString();
    }


    /**
     * The order commentId, number, comment, postedAt, likeCount, liked must match the reads in the
     * Parcel constructor; writeValue records each value's type, so null fields also round-trip.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(commentId);
        out.writeValue(number);
        out.writeValue(comment);
        out.writeValue(postedAt);
        out.writeValue(likeCount);
        out.writeValue(liked);
    }

    /**
     * Android requires this exact name, CREATOR; newArray only allocates an empty array of the
     * given size.
     */
    public static final Parcelable.Creator<io.swagger.client.model.CheerCommentItem> CREATOR = new Parcelable.Creator<CheerCommentItem>() {
        @Override
        public CheerCommentItem createFromParcel(Parcel parcel) {
            return new CheerCommentItem(parcel);
        }

        @Override
        public CheerCommentItem[] newArray(int size) {
            return new CheerCommentItem[size];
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
     * Reads mirror the write order exactly; the DateTime class loader is passed so that readValue
     * can resolve the postedAt value's class.
     */
    CheerCommentItem(Parcel in) {
        commentId = (Integer) in.readValue(Integer.class.getClassLoader());

        number = (Integer) in.readValue(Integer.class.getClassLoader());

        comment = (String) in.readValue(String.class.getClassLoader());

        postedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());

        likeCount = (Integer) in.readValue(Integer.class.getClassLoader());

        liked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
}
