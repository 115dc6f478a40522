/*
 * Pairs a User with a TimelineSetting as the result of a timeline-setting operation, mapped to the
 * JSON keys user and setting through Gson and sent between Android components as a Parcelable. The
 * object is plain mutable state: setters and chaining methods replace fields, and equals and
 * hashCode use both fields. writeToParcel and the package-private Parcel constructor must agree on
 * the order user, then setting.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * ユーザーのタイムライン設定処理結果
 **/
@ApiModel(description = "ユーザーのタイムライン設定処理結果")
public class UserTimelineSettingResult implements Parcelable {

    @SerializedName("user")
    private User user = null;
    @SerializedName("setting")
    private TimelineSetting setting = null;

    public UserTimelineSettingResult() {}

    /**
     * Get user
     *
     * @return user
     **/
    @ApiModelProperty(example = "null", required = true, value = "")
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Returns this so construction can chain, for example new
     * UserTimelineSettingResult().user(u).setting(s).
     */
    public UserTimelineSettingResult user(User user) {
        this.user = user;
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

    public UserTimelineSettingResult setting(TimelineSetting setting) {
        this.setting = setting;
        return this;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Returns false for null and for any object whose runtime class differs, including
        // subclasses.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserTimelineSettingResult userTimelineSettingResult = (UserTimelineSettingResult) o;
        return ObjectHelper.equal(this.user, userTimelineSettingResult.user) && ObjectHelper.equal(this.setting, userTimelineSettingResult.setting);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(user, setting);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserTimelineSettingResult {\n");

        sb.append("    user: ").append(toIndentedString(user)).append("\n");
        sb.append("    setting: ").append(toIndentedString(setting)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Shifts every line after the first of a nested value, so a nested "class User {\n    id:
        // x\n}" shows its inner lines four spaces deeper under the user: label.
        return o.toString().replace("\n", "\n    ");
    }

    public static final Parcelable.Creator<UserTimelineSettingResult> CREATOR = new Parcelable.Creator<UserTimelineSettingResult>() {
        @Override
        public UserTimelineSettingResult createFromParcel(Parcel source) {
            return new UserTimelineSettingResult(source);
        }

        @Override
        public UserTimelineSettingResult[] newArray(int size) {
            return new UserTimelineSettingResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(user);
        dest.writeValue(setting);
    }

    UserTimelineSettingResult(Parcel source) {
        // Each readValue gets the loader of the expected type so Parcel can find that class while
        // rebuilding the value; a null written by writeToParcel comes back as null.
        user = (User) source.readValue(User.class.getClassLoader());
        setting = (TimelineSetting) source.readValue(TimelineSetting.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
