/*
 * Wraps a single User as a caution result that Gson can read from JSON and that can be passed
 * between Android components as a Parcelable; equals, hashCode, toString and the parcel methods
 * all cover only that one field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "" +
        "警告結果 / Caution results")
public class CautionResult implements Parcelable {
    @SerializedName("user")
    private User user = null;

    public CautionResult() {
    }

    /**
     * Shifts each continuation line of the user's toString four spaces to the right, so the output
     * nests under the user label.
     */
    private String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CautionResult cautionResult = (CautionResult) o;
        // Once the classes match exactly, the result depends only on the user field.
        return ObjectHelper.equal(user, cautionResult.user);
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

    @Override
    public int hashCode() {
        return ObjectHelper.hash(user);
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CautionResult {\n");

        sb.append("    user: ").append(toIndentedString(user)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public CautionResult user(User user) {
        this.user = user;
        return this;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The one value written here is the one value the Parcel constructor reads back, so a new
        // field must be added at the same position in both.
        out.writeValue(user);
    }

    /**
     * Android requires this exact name, CREATOR, to rebuild the class from a parcel.
     */
    public static final Parcelable.Creator<io.swagger.client.model.CautionResult> CREATOR = new Parcelable.Creator<CautionResult>() {
        @Override
        public CautionResult createFromParcel(Parcel parcel) {
            return new CautionResult(parcel);
        }

        @Override
        public CautionResult[] newArray(int size) {
            return new CautionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    CautionResult(Parcel in) {
        user = (User) in.readValue(User.class.getClassLoader());
    }
}
