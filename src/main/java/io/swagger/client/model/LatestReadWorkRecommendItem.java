/*
 * Holds two nested model objects, a WorkItem and an ExtHomeInfoItem, that Gson fills from the JSON
 * keys named in SerializedName and that Android passes between components as a Parcelable. The
 * fluent methods and the setters write the same two fields. equals and hashCode compare those
 * fields. writeToParcel and the Parcel constructor must handle them in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "最後に読んだ作品のおすすめ作品")
public class LatestReadWorkRecommendItem implements Parcelable
{
	@SerializedName("workItem")
	private WorkItem workItem = null;

	@SerializedName("recommendHomeInfoItem")
	private ExtHomeInfoItem recommendHomeInfoItem = null;


	public LatestReadWorkRecommendItem() {
	}

	/**
	 * Returns "null" for a missing value and indents every line after the first by four spaces.
	 * This makes a nested object's multi-line toString line up under its field label, e.g. "class
	 * X {\n}" becomes "class X {\n    }".
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Using getClass instead of instanceof means a subclass instance never equals a base
		// instance, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LatestReadWorkRecommendItem latestReadWorkRecommendItem = (LatestReadWorkRecommendItem) o;
		return ObjectHelper.equal(this.workItem, latestReadWorkRecommendItem.workItem) &&
			ObjectHelper.equal(this.recommendHomeInfoItem, latestReadWorkRecommendItem.recommendHomeInfoItem);
	}

	
	@ApiModelProperty(example = "null", required = true, value = "")
	public ExtHomeInfoItem getRecommendHomeInfoItem() {
		return recommendHomeInfoItem;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "")
	public WorkItem getWorkItem() {
		return workItem;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal objects share a hash. Because
		// setters change the hash, do not mutate an instance while it is a key in a hash-based
		// collection.
		return ObjectHelper.hash(this.workItem, this.recommendHomeInfoItem);
	}

	public LatestReadWorkRecommendItem recommendHomeInfoItem (ExtHomeInfoItem recommendHomeInfoItem) {
		this.recommendHomeInfoItem = recommendHomeInfoItem;
		return this;
	}
	public void setRecommendHomeInfoItem(ExtHomeInfoItem recommendHomeInfoItem) {
		this.recommendHomeInfoItem = recommendHomeInfoItem;
	}
	public void setWorkItem(WorkItem workItem) {
		this.workItem = workItem;
	}

	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class LatestReadWorkRecommendItem {\n");


		sb.append("    workItem: ").append(toIndentedString(workItem)).append("\n");
		sb.append("    recommendHomeInfoItem: ").append(toIndentedString(recommendHomeInfoItem)).append("\n");
		sb.append("}");
		return sb.toString();
	}
	/**
	 * Returns this so calls can be chained, e.g. new
	 * LatestReadWorkRecommendItem().workItem(w).recommendHomeInfoItem(h).
	 */
	public LatestReadWorkRecommendItem workItem (WorkItem workItem) {
		this.workItem = workItem;
		return this;
	}


	// Parcelable implementation:
	public static final Parcelable.Creator<LatestReadWorkRecommendItem>
		CREATOR = new Parcelable.Creator<LatestReadWorkRecommendItem>() {
			@Override
			public LatestReadWorkRecommendItem createFromParcel(Parcel parcel) {
				return new LatestReadWorkRecommendItem(parcel);
			}

			@Override
			public LatestReadWorkRecommendItem[] newArray(int size) {
				return new LatestReadWorkRecommendItem[size];
			}
		};
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// writeValue tags each value with its type, so null fields survive the round trip. The
		// Parcel constructor must read the values in this order.
		parcel.writeValue(this.workItem);
		parcel.writeValue(this.recommendHomeInfoItem);

	}
	/**
	 * Only CREATOR calls this constructor. A Parcel stores no field names, so the reads must
	 * follow writeToParcel's order exactly.
	 */
	LatestReadWorkRecommendItem(Parcel parcel) {
		this.workItem = (WorkItem) parcel.readValue(WorkItem.class.getClassLoader());
		this.recommendHomeInfoItem = (ExtHomeInfoItem) parcel.readValue(ExtHomeInfoItem.class.getClassLoader());

	}
}
