/*
 * Wraps the User returned after a commercial is viewed, with one JSON key, user, mapped by Gson,
 * and moves it between Android components as a Parcelable. equals, hashCode, toString and the
 * parcel methods all cover only that one field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * CM閲覧結果 / Commercial viewing results
 **/
@ApiModel(description = "CM閲覧結果 / Commercial viewing results")
public class WatchCommercialResult implements Parcelable {

    @SerializedName("user")
    private User user = null;

    public WatchCommercialResult() {}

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
     * Stores the reference given, without copying it.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public WatchCommercialResult user(User user) {
        this.user = user;
        return this;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass check, an object of a subclass is never equal to this class,
        // even with the same user.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WatchCommercialResult watchCommercialResult = (WatchCommercialResult) o;
        return ObjectHelper.equal(this.user, watchCommercialResult.user);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(user);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class WatchCommercialResult {\n");

        sb.append("    user: ").append(toIndentedString(user)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A missing user prints as null rather than failing.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray supplies typed
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<WatchCommercialResult> CREATOR = new Parcelable.Creator<WatchCommercialResult>() {
        @Override
        public WatchCommercialResult createFromParcel(Parcel source) {
            return new WatchCommercialResult(source);
        }

        @Override
        public WatchCommercialResult[] newArray(int size) {
            return new WatchCommercialResult[size];
        }
    };

    /**
     * The single field is the only value written, so the Parcel constructor reads exactly one
     * value back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(user);
    }

    WatchCommercialResult(Parcel source) {
        user = (User) source.readValue(User.class.getClassLoader());
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
