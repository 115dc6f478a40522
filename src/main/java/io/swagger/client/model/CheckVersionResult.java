/*
 * Carries the outcome of a version check: a result flag, the required Version, two feature flags
 * and an optional User. Gson maps the JSON keys onto the fields, and callers can also assign them
 * through void setters or through chaining methods that return this. equals and hashCode cover the
 * same five fields. writeToParcel and the Parcel constructor pass them through an Android Parcel
 * in the order result, requireVersion, offerwallEnabled, userTransitionEnabled, user.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "" +
        "バージョンチェック結果。userIdを指定していたときのみUserに値が格納されます。")
public class CheckVersionResult implements Parcelable {
    /**
     * Boxed Boolean rather than boolean, so a missing key leaves null; code that unboxes it
     * directly, as in if (getResult()), throws NullPointerException when it is null.
     */
    @SerializedName("result")
    private Boolean result = null;

    @SerializedName("requireVersion")
    private Version requireVersion = null;

    @SerializedName("offerwallEnabled")
    private Boolean offerwallEnabled = null;

    @SerializedName("userTransitionEnabled")
    private Boolean userTransitionEnabled = null;

    /**
     * Unlike the other getters, getUser's model property is not marked required, so null here is
     * an expected value.
     */
    @SerializedName("user")
    private User user = null;

    public CheckVersionResult() {
    }

    /**
     * Each newline in the nested text gains four spaces of indent, and a null value prints as the
     * word null.
     */
    private String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    /**
     * Compares the five fields in declaration order through ObjectHelper.equal and returns false
     * at the first mismatch; a subclass instance never matches because getClass must be identical.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CheckVersionResult checkVersionResult = (CheckVersionResult) o;
        if (!ObjectHelper.equal(result, checkVersionResult.result)) {
            return false;
        }
        if (!ObjectHelper.equal(requireVersion, checkVersionResult.requireVersion)) {
            return false;
        }
        if (!ObjectHelper.equal(offerwallEnabled, checkVersionResult.offerwallEnabled)) {
            return false;
        }
        if (!ObjectHelper.equal(userTransitionEnabled, checkVersionResult.userTransitionEnabled)) {
            return false;
        }
        if (!ObjectHelper.equal(user, checkVersionResult.user)) {
            return false;
        }
        return true;
    }

    /**
     * オファーウォールの有効フラグ
     *
     * @return offerwallEnabled
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "オファーウォールの有効フラグ")
    public Boolean getOfferwallEnabled() {
        return offerwallEnabled;
    }

    /**
     * Get requireVersion
     *
     * @return requireVersion
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public Version getRequireVersion() {
        return requireVersion;
    }

    /**
     * 有効なバージョンであればtrueを返却します。
     *
     * @return result
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "有効なバージョンであればtrueを返却します。")
    public Boolean getResult() {
        return result;
    }

    /**
     * Get user
     *
     * @return user
     **/
    @ApiModelProperty(example = "null", value = "")
    public User getUser() {
        return user;
    }

    /**
     * データ引き継ぎ表示フラグ
     *
     * @return userTransitionEnabled
     **/
    @ApiModelProperty(example = "null", required = true, value = "" +
            "データ引き継ぎ表示フラグ")
    public Boolean getUserTransitionEnabled() {
        return userTransitionEnabled;
    }

    /**
     * Built from the same five fields as equals, so the two stay consistent when instances are
     * used as map keys or set members.
     */
    @Override
    public int hashCode() {
        return ObjectHelper.hash(result, requireVersion, offerwallEnabled, userTransitionEnabled, user);
    }

    /**
     * Chaining setter that returns this, for example new
     * CheckVersionResult().result(true).offerwallEnabled(false).
     */
    public CheckVersionResult offerwallEnabled(Boolean offerwallEnabled) {
        this.offerwallEnabled = offerwallEnabled;
        return this;
    }

    public CheckVersionResult requireVersion(Version requireVersion) {
        this.requireVersion = requireVersion;
        return this;
    }

    public CheckVersionResult result(Boolean result) {
        this.result = result;
        return this;
    }

    public void setOfferwallEnabled(Boolean offerwallEnabled) {
        this.offerwallEnabled = offerwallEnabled;
    }

    public void setRequireVersion(Version requireVersion) {
        this.requireVersion = requireVersion;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserTransitionEnabled(Boolean userTransitionEnabled) {
        this.userTransitionEnabled = userTransitionEnabled;
    }

    /**
     * Prints one field per line in declaration order, each value passed through toIndentedString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CheckVersionResult {\n");

        sb.append("    result: ").append(toIndentedString(result)).append("\n");
        sb.append("    requireVersion: ").append(toIndentedString(requireVersion)).append("\n");
        sb.append("    offerwallEnabled: ").append(toIndentedString(offerwallEnabled)).append("\n");
        sb.append("    userTransitionEnabled: ").append(toIndentedString(userTransitionEnabled)).append("\n");
        sb.append("    user: ").append(toIndentedString(user)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public CheckVersionResult user(User user) {
        this.user = user;
        return this;
    }

    public CheckVersionResult userTransitionEnabled(Boolean userTransitionEnabled) {
        this.userTransitionEnabled = userTransitionEnabled;
        return this;
    }


    /**
     * writeValue puts a type tag before each value, which lets null Booleans round-trip; this
     * write order must stay identical to the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(result);
        out.writeValue(requireVersion);
        out.writeValue(offerwallEnabled);
        out.writeValue(userTransitionEnabled);
        out.writeValue(user);
    }

    /**
     * Android requires this exact name, CREATOR; createFromParcel delegates to the package-private
     * constructor.
     */
    public static final Parcelable.Creator<io.swagger.client.model.CheckVersionResult> CREATOR = new Parcelable.Creator<CheckVersionResult>() {
        @Override
        public CheckVersionResult createFromParcel(Parcel parcel) {
            return new CheckVersionResult(parcel);
        }

        @Override
        public CheckVersionResult[] newArray(int size) {
            return new CheckVersionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three of the fields are Booleans, so reading out of step with writeToParcel could swap two
     * of them silently instead of failing; a Version or User read into the wrong slot would throw
     * ClassCastException.
     */
    CheckVersionResult(Parcel in) {
        result = (Boolean) in.readValue(Boolean.class.getClassLoader());

        requireVersion = (Version) in.readValue(Version.class.getClassLoader());

        offerwallEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());

        userTransitionEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());

        user = (User) in.readValue(User.class.getClassLoader());
    }
}
