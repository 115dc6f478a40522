/*
 * Holds the outcome of a like action as six fields: a nested User, the work, story and comment
 * numbers, a like count and a liked flag. Gson fills the fields from their SerializedName keys.
 * Callers can also build an instance with chained fluent methods or with void setters that write
 * the same fields. equals, hashCode and toString each cover all six fields. writeToParcel and the
 * Parcel constructor move the same six values through an Android Parcel and must stay in identical
 * order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "コメントいいね結果")
public class LikeCommentResult implements Parcelable
{
	/**
	 * Every field is a boxed or object type set to null, so a key missing from the JSON stays null
	 * instead of becoming 0 or false; callers must null-check before unboxing.
	 */
	@SerializedName("user")
	private User user = null;

	@SerializedName("workId")
	private Integer workId = null;

	@SerializedName("storyId")
	private Integer storyId = null;

	@SerializedName("commentId")
	private Integer commentId = null;

	@SerializedName("likeCount")
	private Integer likeCount = null;

	@SerializedName("liked")
	private Boolean liked = null;

	
	public LikeCommentResult() {
	}


	/**
	 * Indents each line after the first by four spaces, so that a nested User's multi-line
	 * toString nests under the "user:" label. A null value prints as "null" instead of throwing.
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Returns this so that calls can be chained, e.g. new
	 * LikeCommentResult().workId(1).storyId(2).commentId(3).
	 */
	public LikeCommentResult commentId (Integer commentId) {
		this.commentId = commentId;
		return this;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// A null argument or any other runtime class gives false. A subclass is therefore never
		// equal to this class, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LikeCommentResult likeCommentResult = (LikeCommentResult) o;
		// Uses short-circuit &&, so the first differing field ends the comparison. The fields are
		// listed in the same set that hashCode uses.
		return ObjectHelper.equal(this.user, likeCommentResult.user) &&
			ObjectHelper.equal(this.workId, likeCommentResult.workId) &&
			ObjectHelper.equal(this.storyId, likeCommentResult.storyId) &&
			ObjectHelper.equal(this.commentId, likeCommentResult.commentId) &&
			ObjectHelper.equal(this.likeCount, likeCommentResult.likeCount) &&
			ObjectHelper.equal(this.liked, likeCommentResult.liked);
	}

	
	@ApiModelProperty(example = "null", required = true, value = "コメントID")
	public Integer getCommentId() {
		return commentId;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "いいね数。")
	public Integer getLikeCount() {
		return likeCount;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "いいね状態")
	public Boolean getLiked() {
		return liked;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "話ID")
	public Integer getStoryId() {
		return storyId;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "")
	public User getUser() {
		return user;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "作品ID")
	public Integer getWorkId() {
		return workId;
	}

	@Override
	public int hashCode() {
		// Covers the same six fields as equals, so objects that are equal always hash alike.
		// Setting any field changes the hash.
		return ObjectHelper.hash(this.user, this.workId, this.storyId, this.commentId, this.likeCount, this.liked);
	}

	public LikeCommentResult likeCount (Integer likeCount) {
		this.likeCount = likeCount;
		return this;
	}

	/**
	 * The flag is a Boolean object, so there are three states: true, false or null when it is
	 * unset.
	 */
	public LikeCommentResult liked (Boolean liked) {
		this.liked = liked;
		return this;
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

	public void setStoryId(Integer storyId) {
		this.storyId = storyId;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setWorkId(Integer workId) {
		this.workId = workId;
	}

	public LikeCommentResult storyId (Integer storyId) {
		this.storyId = storyId;
		return this;
	}

	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class LikeCommentResult {\n");


		// Each field appears on its own line with a four-space indent, and nested lines are
		// indented further by toIndentedString.
		sb.append("    user: ").append(toIndentedString(user)).append("\n");
		sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
		sb.append("    storyId: ").append(toIndentedString(storyId)).append("\n");
		sb.append("    commentId: ").append(toIndentedString(commentId)).append("\n");
		sb.append("    likeCount: ").append(toIndentedString(likeCount)).append("\n");
		sb.append("    liked: ").append(toIndentedString(liked)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	public LikeCommentResult user (User user) {
		this.user = user;
		return this;
	}
	public LikeCommentResult workId (Integer workId) {
		this.workId = workId;
		return this;
	}


	// Parcelable implementation:
	public static final Parcelable.Creator<LikeCommentResult>
		CREATOR = new Parcelable.Creator<LikeCommentResult>() {
			@Override
			public LikeCommentResult createFromParcel(Parcel parcel) {
				return new LikeCommentResult(parcel);
			}

			@Override
			public LikeCommentResult[] newArray(int size) {
				return new LikeCommentResult[size];
			}
		};
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes the six values in the order user, workId, storyId, commentId, likeCount, liked.
		// Any added field must be written here and read at the matching position in the Parcel
		// constructor.
		parcel.writeValue(this.user);
		parcel.writeValue(this.workId);
		parcel.writeValue(this.storyId);
		parcel.writeValue(this.commentId);
		parcel.writeValue(this.likeCount);
		parcel.writeValue(this.liked);

	}
	/**
	 * Each readValue returns the next tagged value, and the cast assumes writeToParcel's order. If
	 * the two sides are out of step, a cast can throw ClassCastException.
	 */
	LikeCommentResult(Parcel parcel) {
		this.user = (User) parcel.readValue(User.class.getClassLoader());
		this.workId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		this.storyId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		this.commentId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		this.likeCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
		// A liked value written as null is read back as null, so the three-state flag survives the
		// round trip.
		this.liked = (Boolean) parcel.readValue(Boolean.class.getClassLoader());

	}
}
