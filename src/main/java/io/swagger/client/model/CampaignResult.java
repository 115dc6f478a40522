/*
 * Holds the result of submitting a campaign code: the user, the code, and two integer counts,
 * bonusLife and freeTickets. Gson fills the fields from the JSON keys named in @SerializedName, or
 * callers can set them with the void setters or with the chaining methods that return this. equals
 * and hashCode use all four fields. writeToParcel and the package-private Parcel constructor carry
 * the object between Android components, and both must handle the fields in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "" +
        "キャンペーンコードに入力結果オブジェク" +
        "ト")
public class CampaignResult implements Parcelable {
    /**
     * Every field starts null and stays null until Gson or a setter fills it, so getters can
     * return null even where the model property is marked required.
     */
    @SerializedName("user")
    private User user = null;

    @SerializedName("campaignCode")
    private String campaignCode = null;

    @SerializedName("bonusLife")
    private Integer bonusLife = null;

    @SerializedName("freeTickets")
    private Integer freeTickets = null;

    public CampaignResult() {
    }

    /**
     * Indents every line after the first by four spaces so that a nested object's multi-line
     * toString lines up under its field label; for example "a\nb" becomes "a\n    b".
     */
    private String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    /**
     * Chaining setter that assigns the field and returns this, so new
     * CampaignResult().campaignCode(c).bonusLife(3) builds an instance in one expression.
     */
    public CampaignResult bonusLife(Integer bonusLife) {
        this.bonusLife = bonusLife;
        return this;
    }

    public CampaignResult campaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
        return this;
    }

    /**
     * Compares the four fields one by one through ObjectHelper.equal and returns false at the
     * first mismatch. The getClass check, rather than instanceof, means an instance of a subclass
     * never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CampaignResult campaignResult = (CampaignResult) o;
        if (!ObjectHelper.equal(user, campaignResult.user)) {
            return false;
        }
        if (!ObjectHelper.equal(campaignCode, campaignResult.campaignCode)) {
            return false;
        }
        if (!ObjectHelper.equal(bonusLife, campaignResult.bonusLife)) {
            return false;
        }
        if (!ObjectHelper.equal(freeTickets, campaignResult.freeTickets)) {
            return false;
        }
        return true;
    }

    public CampaignResult freeTickets(Integer freeTickets) {
        this.freeTickets = freeTickets;
        return this;
    }

    /**
     * Get bonusLife
     *
     * @return bonusLife
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "ボーナスライフ数")
    public Integer getBonusLife() {
        return bonusLife;
    }

    /**
     * キャンペーンコード
     *
     * @return campaignCode
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "キャンペーンコード")
    public String getCampaignCode() {
        return campaignCode;
    }

    /**
     * Get freeTickets
     *
     * @return freeTickets
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "無料チケット数")
    public Integer getFreeTickets() {
        return freeTickets;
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
     * Hashes the same four fields that equals compares, so equal objects get equal hash codes; a
     * field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return ObjectHelper.hash(user, campaignCode, bonusLife, freeTickets);
    }

    public void setBonusLife(Integer bonusLife) {
        this.bonusLife = bonusLife;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public void setFreeTickets(Integer freeTickets) {
        this.freeTickets = freeTickets;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CampaignResult {\n");

        sb.append("    user: ").append(toIndentedString(user)).append("\n");
        sb.append("    campaignCode: ").append(toIndentedString(campaignCode)).append("\n");
        sb.append("    bonusLife: ").append(toIndentedString(bonusLife)).append("\n");
        sb.append("    freeTickets: ").append(toIndentedString(freeTickets)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public CampaignResult user(User user) {
        this.user = user;
        return this;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order user, campaignCode, bonusLife, freeTickets must match the reads in the
        // Parcel constructor; writeValue tags each value with its type, so null fields survive the
        // round trip.
        out.writeValue(user);
        out.writeValue(campaignCode);
        out.writeValue(bonusLife);
        out.writeValue(freeTickets);
    }

    /**
     * Android finds this static field by the exact name CREATOR to rebuild instances from a
     * parcel; newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<io.swagger.client.model.CampaignResult> CREATOR = new Parcelable.Creator<CampaignResult>() {
        @Override
        public CampaignResult createFromParcel(Parcel parcel) {
            return new CampaignResult(parcel);
        }

        @Override
        public CampaignResult[] newArray(int size) {
            return new CampaignResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; reordering either side would
     * cast a value to the wrong type and throw ClassCastException.
     */
    CampaignResult(Parcel in) {
        user = (User) in.readValue(User.class.getClassLoader());

        campaignCode = (String) in.readValue(String.class.getClassLoader());

        bonusLife = (Integer) in.readValue(Integer.class.getClassLoader());

        freeTickets = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
