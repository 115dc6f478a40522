/*
 * Holds one banner entry with four fields: an id, an image URL string, a link URL string and an
 * index. Gson fills the fields from their SerializedName keys. The fluent methods, which return
 * this, and the void setters write the same fields. equals, hashCode and toString all cover the
 * four fields. For Android, writeToParcel and the Parcel constructor carry the fields in a fixed
 * order that both sides must share.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "リンクバナー情報")
public class LinkBannerItem implements Parcelable
{
	@SerializedName("linkBannerId")
	private Integer linkBannerId = null;

	@SerializedName("linkBannerImageUrl")
	private String linkBannerImageUrl = null;

	@SerializedName("linkBannerLinkUrl")
	private String linkBannerLinkUrl = null;

	/**
	 * Stored as given; no code here checks its range or keeps it unique across banners.
	 */
	@SerializedName("index")
	private Integer index = null;

	
	public LinkBannerItem() {
	}


	/**
	 * Returns "null" for a missing value and indents every line after the first by four spaces,
	 * which keeps multi-line values aligned inside toString's block.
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
		// Using getClass makes instances of different runtime classes unequal, even when all their
		// fields match.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LinkBannerItem linkBannerItem = (LinkBannerItem) o;
		// Compares all four fields. Two banners with the same id but different URLs or index are
		// therefore not equal.
		return ObjectHelper.equal(this.linkBannerId, linkBannerItem.linkBannerId) &&
			ObjectHelper.equal(this.linkBannerImageUrl, linkBannerItem.linkBannerImageUrl) &&
			ObjectHelper.equal(this.linkBannerLinkUrl, linkBannerItem.linkBannerLinkUrl) &&
			ObjectHelper.equal(this.index, linkBannerItem.index);
	}

	
	@ApiModelProperty(example = "null", required = true, value = "インデックス番号 / Number of index")
	public Integer getIndex() {
		return index;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "リンクバナーID")
	public Integer getLinkBannerId() {
		return linkBannerId;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "バナー画像URL")
	public String getLinkBannerImageUrl() {
		return linkBannerImageUrl;
	}

	
	/**
	 * The annotation describes tokens such as \!userId embedded in this URL. This class stores and
	 * returns the string exactly as received and replaces no tokens.
	 */
	@ApiModelProperty(example = "null", required = true, value = "バナーリンクURL。予約語あり。 * \\!userId: ユーザーID * \\!workCode: 作品コード ")
	public String getLinkBannerLinkUrl() {
		return linkBannerLinkUrl;
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal banners share a hash. The
		// hash changes whenever a setter runs.
		return ObjectHelper.hash(this.linkBannerId, this.linkBannerImageUrl, this.linkBannerLinkUrl, this.index);
	}

	/**
	 * Returns this for chaining, e.g. new LinkBannerItem().linkBannerId(5).index(0).
	 */
	public LinkBannerItem index (Integer index) {
		this.index = index;
		return this;
	}

	public LinkBannerItem linkBannerId (Integer linkBannerId) {
		this.linkBannerId = linkBannerId;
		return this;
	}

	public LinkBannerItem linkBannerImageUrl (String linkBannerImageUrl) {
		this.linkBannerImageUrl = linkBannerImageUrl;
		return this;
	}

	public LinkBannerItem linkBannerLinkUrl (String linkBannerLinkUrl) {
		this.linkBannerLinkUrl = linkBannerLinkUrl;
		return this;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public void setLinkBannerId(Integer linkBannerId) {
		this.linkBannerId = linkBannerId;
	}

	public void setLinkBannerImageUrl(String linkBannerImageUrl) {
		this.linkBannerImageUrl = linkBannerImageUrl;
	}

	public void setLinkBannerLinkUrl(String linkBannerLinkUrl) {
		this.linkBannerLinkUrl = linkBannerLinkUrl;
	}

	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class LinkBannerItem {\n");


		sb.append("    linkBannerId: ").append(toIndentedString(linkBannerId)).append("\n");
		sb.append("    linkBannerImageUrl: ").append(toIndentedString(linkBannerImageUrl)).append("\n");
		sb.append("    linkBannerLinkUrl: ").append(toIndentedString(linkBannerLinkUrl)).append("\n");
		sb.append("    index: ").append(toIndentedString(index)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	// Parcelable implementation:
	public static final Parcelable.Creator<LinkBannerItem>
		CREATOR = new Parcelable.Creator<LinkBannerItem>() {
			@Override
			public LinkBannerItem createFromParcel(Parcel parcel) {
				return new LinkBannerItem(parcel);
			}

			@Override
			public LinkBannerItem[] newArray(int size) {
				return new LinkBannerItem[size];
			}
		};
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The write order is id, image URL, link URL, index. The Parcel constructor reads back in
		// this order, because a Parcel carries values without names.
		parcel.writeValue(this.linkBannerId);
		parcel.writeValue(this.linkBannerImageUrl);
		parcel.writeValue(this.linkBannerLinkUrl);
		parcel.writeValue(this.index);

	}
	/**
	 * Only CREATOR uses this package-private constructor. Each cast relies on writeToParcel's
	 * order, and a null string or number written there comes back as null.
	 */
	LinkBannerItem(Parcel parcel) {
		this.linkBannerId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		this.linkBannerImageUrl = (String) parcel.readValue(String.class.getClassLoader());
		this.linkBannerLinkUrl = (String) parcel.readValue(String.class.getClassLoader());
		this.index = (Integer) parcel.readValue(Integer.class.getClassLoader());

	}
}
