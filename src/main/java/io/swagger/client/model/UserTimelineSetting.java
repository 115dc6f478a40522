/*
 * Holds one user's ID together with that user's timeline setting, read and written as JSON through
 * Gson and passed between Android components as a Parcelable. Values come in through the setters,
 * the chaining methods or Gson, and go out through the getters, toString or writeToParcel. The
 * Parcel constructor rebuilds an instance by reading the fields back in the order writeToParcel
 * wrote them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * ユーザーのタイムライン設定オブジェクト
 **/
@ApiModel(description = "ユーザーのタイムライン設定オブジェクト")
public class UserTimelineSetting implements Parcelable {

    /**
     * The annotation fixes the JSON key, so renaming this field does not change the wire format.
     */
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("setting")
    private TimelineSetting setting = null;

    public UserTimelineSetting() {}

    /**
     * 12桁のユーザーID
     *
     * @return userId
     **/
    @ApiModelProperty(example = "null", required = true, value = "12桁のユーザーID")
    public String getUserId() {
        return userId;
    }

    /**
     * Stores the given reference as is, and null is accepted; the required flag on the getter is
     * documentation only and nothing here checks it.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Does the same assignment as the setter but returns this, so calls can chain, e.g. new
     * UserTimelineSetting().userId(id).setting(s).
     */
    public UserTimelineSetting userId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Get setting
     *
     * @return setting
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public TimelineSetting getSetting() {
        return setting;
    }

    public void setSetting(TimelineSetting setting) {
        this.setting = setting;
    }

    public UserTimelineSetting setting(TimelineSetting setting) {
        this.setting = setting;
        return this;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass is never equal to this class,
        // even when both fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserTimelineSetting userTimelineSetting = (UserTimelineSetting) o;
        return ObjectHelper.equal(this.userId, userTimelineSetting.userId) && ObjectHelper.equal(this.setting, userTimelineSetting.setting);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so a field added to one belongs in the
        // other too.
        return ObjectHelper.hash(userId, setting);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserTimelineSetting {\n");

        sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
        sb.append("    setting: ").append(toIndentedString(setting)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public static final Parcelable.Creator<UserTimelineSetting> CREATOR = new Parcelable.Creator<UserTimelineSetting>() {
        @Override
        public UserTimelineSetting createFromParcel(Parcel source) {
            return new UserTimelineSetting(source);
        }

        @Override
        public UserTimelineSetting[] newArray(int size) {
            return new UserTimelineSetting[size];
        }
    };

    /**
     * Writes userId and then setting; the Parcel constructor must read them in exactly this order,
     * or values land in the wrong fields and its casts fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(setting);
    }

    UserTimelineSetting(Parcel source) {
        userId = (String) source.readValue(String.class.getClassLoader());
        setting = (TimelineSetting) source.readValue(TimelineSetting.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
