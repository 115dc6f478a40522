/*
 * Describes a version as major, minor and revision numbers plus an update timestamp, mapped to
 * JSON through Gson and carried between Android components as a Parcelable. The numbers are boxed
 * Integers, so each stays null until a setter, a chaining method or Gson sets it. equals and
 * hashCode use all four fields. writeToParcel and the Parcel constructor share the fixed order
 * major, minor, revision, updateAt.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.joda.time.DateTime;

/**
 * バージョン
 **/
@ApiModel(description = "バージョン")
public class Version implements Parcelable {

    @SerializedName("major")
    private Integer major = null;
    @SerializedName("minor")
    private Integer minor = null;
    @SerializedName("revision")
    private Integer revision = null;
    @SerializedName("updateAt")
    private DateTime updateAt = null;

    public Version() {}

    /**
     * メジャーバージョン
     *
     * @return major
     **/
    @ApiModelProperty(example = "null", required = true, value = "メジャーバージョン")
    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    /**
     * Returns this for chaining, e.g. new Version().major(1).minor(2).revision(3).
     */
    public Version major(Integer major) {
        this.major = major;
        return this;
    }

    /**
     * マイナーバージョン
     *
     * @return minor
     **/
    @ApiModelProperty(example = "null", required = true, value = "マイナーバージョン")
    public Integer getMinor() {
        return minor;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public Version minor(Integer minor) {
        this.minor = minor;
        return this;
    }

    /**
     * リビジョン
     *
     * @return revision
     **/
    @ApiModelProperty(example = "null", required = true, value = "リビジョン")
    public Integer getRevision() {
        return revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    public Version revision(Integer revision) {
        this.revision = revision;
        return this;
    }

    /**
     * 更新日時
     *
     * @return updateAt
     **/
    @ApiModelProperty(example = "null", required = true, value = "更新日時")
    public DateTime getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }

    public Version updateAt(DateTime updateAt) {
        this.updateAt = updateAt;
        return this;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Version version = (Version) o;
        // Compares all four fields, so two 1.2.3 versions with different updateAt values are not
        // equal, even though their numbers match.
        return ObjectHelper.equal(this.major, version.major) && ObjectHelper.equal(this.minor, version.minor) && ObjectHelper.equal(this.revision, version.revision) && ObjectHelper.equal(this.updateAt, version.updateAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares; a field added to one belongs in the
        // other too.
        return ObjectHelper.hash(major, minor, revision, updateAt);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Version {\n");

        sb.append("    major: ").append(toIndentedString(major)).append("\n");
        sb.append("    minor: ").append(toIndentedString(minor)).append("\n");
        sb.append("    revision: ").append(toIndentedString(revision)).append("\n");
        sb.append("    updateAt: ").append(toIndentedString(updateAt)).append("\n");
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
        // Integers and DateTime print on one line, so the replace only changes values whose
        // toString contains line breaks.
        return o.toString().replace("\n", "\n    ");
    }

    public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Integer is written with its type tag, so a null number arrives as null on the other
        // side rather than as 0.
        dest.writeValue(major);
        dest.writeValue(minor);
        dest.writeValue(revision);
        // Joda's DateTime is Serializable, so writeValue stores it in serialized form, and
        // readValue deserializes it with DateTime's class loader.
        dest.writeValue(updateAt);
    }

    /**
     * Reads the four values in the order writeToParcel wrote them; swapping two reads would
     * silently swap minor and revision, since both are Integers and no cast would fail.
     */
    Version(Parcel source) {
        major = (Integer) source.readValue(Integer.class.getClassLoader());
        minor = (Integer) source.readValue(Integer.class.getClassLoader());
        revision = (Integer) source.readValue(Integer.class.getClassLoader());
        updateAt = (DateTime) source.readValue(DateTime.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
