/*
 * Carries the result of viewing a campaign link: the user, the link code, the campaign URL, a
 * visited flag and an integer code for the kind of item the campaign grants. Gson fills the five
 * fields from JSON by their @SerializedName keys. Callers read them through getters and set them
 * through plain setters or through chaining methods that return this. equals, hashCode, toString
 * and the Parcelable pair all walk the same five fields, and writeToParcel and the Parcel
 * constructor share one fixed order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * キャンペーンリンク閲覧結果
 */
@ApiModel(description = "キャンペーンリンク閲覧結果")

public class ShowCampaignLinkResult  implements Parcelable {
  
  /**
   * Nested model object whose own equals, hashCode and toString decide how this result compares
   * and prints; it must be a type that Parcel.writeValue can store, or writeToParcel fails.
   */
  @SerializedName("user")
  private User user = null;

  @SerializedName("campaignLinkCode")
  private String campaignLinkCode = null;

  @SerializedName("campaignUrl")
  private String campaignUrl = null;

  /**
   * A Boolean rather than a boolean, so a missing JSON key leaves it null, which stays distinct
   * from false.
   */
  @SerializedName("visited")
  private Boolean visited = null;

  /**
   * Holds the numeric item-kind code listed on getCampaignItemKind; nothing in this class checks
   * that a stored value is one of those codes.
   */
  @SerializedName("campaignItemKind")
  private Integer campaignItemKind = null;

  public ShowCampaignLinkResult() 
  {
  }

  /**
   * キャンペーンで取得できるアイテム * 0: 不明 * 1: ボーナスライフ * 2: 無料チケット 
   * @return campaignItemKind
  **/
  @ApiModelProperty(example = "null", required = true, value = "キャンペーンで取得できるアイテム * 0: 不明 * 1: ボーナスライフ * 2: 無料チケット ")
  public Integer getCampaignItemKind() {
    return campaignItemKind;
  }

  /**
   * キャンペーンリンクコード
   * @return campaignLinkCode
  **/
  @ApiModelProperty(example = "null", required = true, value = "キャンペーンリンクコード")
  public String getCampaignLinkCode() {
    return campaignLinkCode;
  }

  /**
   * キャンペーンURL
   * @return campaignUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "キャンペーンURL")
  public String getCampaignUrl() {
    return campaignUrl;
  }

  /**
   * Get user
   * @return user
  **/
  @ApiModelProperty(example = "null", required = true, value = "")
  public User getUser() {
    return user;
  }

  /**
   * 閲覧済みフラグ
   * @return visited
  **/
  @ApiModelProperty(example = "null", required = true, value = "閲覧済みフラグ")
  public Boolean getVisited() {
    return visited;
  }



  /**
   * Setters store values without validation; the chaining methods below do the same but return
   * this.
   */
  public void setCampaignItemKind(Integer  campaignItemKind) {
    this.campaignItemKind = campaignItemKind;
  }



  public void setCampaignLinkCode(String  campaignLinkCode) {
    this.campaignLinkCode = campaignLinkCode;
  }



  public void setCampaignUrl(String  campaignUrl) {
    this.campaignUrl = campaignUrl;
  }



  public void setUser(User  user) {
    this.user = user;
  }



  public void setVisited(Boolean  visited) {
    this.visited = visited;
  }

  public ShowCampaignLinkResult campaignItemKind(Integer campaignItemKind) {
    this.campaignItemKind = campaignItemKind;
    return this;
  }

  public ShowCampaignLinkResult campaignLinkCode(String campaignLinkCode) {
    this.campaignLinkCode = campaignLinkCode;
    return this;
  }

  public ShowCampaignLinkResult campaignUrl(String campaignUrl) {
    this.campaignUrl = campaignUrl;
    return this;
  }

  public ShowCampaignLinkResult user(User user) {
    this.user = user;
    return this;
  }

  public ShowCampaignLinkResult visited(Boolean visited) {
    this.visited = visited;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass keeps subclass instances from ever being equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ShowCampaignLinkResult showCampaignLinkResult = (ShowCampaignLinkResult) o;
    // All five fields must match, including the nested User through its own equality.
    return ObjectHelper.equal(this.user, showCampaignLinkResult.user) &&
        ObjectHelper.equal(this.campaignLinkCode, showCampaignLinkResult.campaignLinkCode) &&
        ObjectHelper.equal(this.campaignUrl, showCampaignLinkResult.campaignUrl) &&
        ObjectHelper.equal(this.visited, showCampaignLinkResult.visited) &&
        ObjectHelper.equal(this.campaignItemKind, showCampaignLinkResult.campaignItemKind);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, which keeps equal objects on equal hashes.
    return ObjectHelper.hash(user, campaignLinkCode, campaignUrl, visited, campaignItemKind);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShowCampaignLinkResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    campaignLinkCode: ").append(toIndentedString(campaignLinkCode)).append("\n");
    sb.append("    campaignUrl: ").append(toIndentedString(campaignUrl)).append("\n");
    sb.append("    visited: ").append(toIndentedString(visited)).append("\n");
    sb.append("    campaignItemKind: ").append(toIndentedString(campaignItemKind)).append("\n");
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
    // Shifts the continuation lines of a nested value, such as the User's multi-line toString,
    // four spaces to the right so they line up under this object's fields.
    return o.toString().replace("\n", "\n    ");
  }

  
  @Override
	public int describeContents() {
		return 0;
	}
	
  
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Fixed write order that the Parcel constructor below reads back position by position; the
		// two must change together.
		out.writeValue(user);
		out.writeValue(campaignLinkCode);
		out.writeValue(campaignUrl);
		out.writeValue(visited);
		out.writeValue(campaignItemKind);
	}
	
	public static final Parcelable.Creator<ShowCampaignLinkResult> CREATOR = new Parcelable.Creator<ShowCampaignLinkResult>() {
		public ShowCampaignLinkResult createFromParcel(Parcel in) {
			return new ShowCampaignLinkResult(in);
		}

		public ShowCampaignLinkResult[] newArray(int size) {
			return new ShowCampaignLinkResult[size];
		}
	};
	
	ShowCampaignLinkResult(Parcel in) {
		// User is read with User's own class loader so the nested object can be rebuilt; the read
		// order mirrors writeToParcel exactly.
		user = (User) in.readValue(User.class.getClassLoader());
		campaignLinkCode = (String) in.readValue(String.class.getClassLoader());
		campaignUrl = (String) in.readValue(String.class.getClassLoader());
		visited = (Boolean) in.readValue(Boolean.class.getClassLoader());
		campaignItemKind = (Integer) in.readValue(Integer.class.getClassLoader());
	}

}
