/*
 * Holds the system-wide settings a client gets as JSON: two per-platform Version values, a
 * contents key, three lists of genre, information-category and report-reason items, and an update
 * time. Gson fills each field from its @SerializedName key, and the fluent methods, setters and
 * add*Item methods build or change an instance by hand. equals, hashCode and toString all cover
 * the same seven fields. writeToParcel and the Parcel constructor, reached through CREATOR, pass
 * an instance between Android components, and they must write and read the fields in one fixed
 * order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * システム情報
 */
@ApiModel(description = "システム情報")

public class SystemInfo  implements Parcelable {
  @SerializedName("appVersionIOS")
  private Version appVersionIOS = null;
  @SerializedName("appVersionAndroid")
  private Version appVersionAndroid = null;
  @SerializedName("contentsKey")
  private String contentsKey = null;
  @SerializedName("systemGenres")
  private List<SystemGenreItem> systemGenres = new ArrayList<SystemGenreItem>();
  @SerializedName("systemInfoCategores")
  private List<SystemInfoCategoryItem> systemInfoCategores = new ArrayList<SystemInfoCategoryItem>();
  @SerializedName("reportReasons")
  private List<ReportReasonItem> reportReasons = new ArrayList<ReportReasonItem>();
  @SerializedName("updatedAt")
  private DateTime updatedAt = null;

  public SystemInfo() {
  }

  /**
   * Stores the value and returns this so calls chain, e.g. new
   * SystemInfo().appVersionIOS(ios).appVersionAndroid(android).
   */
  public SystemInfo appVersionIOS(Version appVersionIOS) {
    this.appVersionIOS = appVersionIOS;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "")
  public Version getAppVersionIOS() {
    return appVersionIOS;
  }
  public void setAppVersionIOS(Version appVersionIOS) {
    this.appVersionIOS = appVersionIOS;
  }

  public SystemInfo appVersionAndroid(Version appVersionAndroid) {
    this.appVersionAndroid = appVersionAndroid;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "")
  public Version getAppVersionAndroid() {
    return appVersionAndroid;
  }
  public void setAppVersionAndroid(Version appVersionAndroid) {
    this.appVersionAndroid = appVersionAndroid;
  }

  /**
   * マンガデータの暗号化に使用する共通鍵。 クライアント要求バージョンが変わる時には、暗号化の鍵が変更される可能性があります。 
   **/
  public SystemInfo contentsKey(String contentsKey) {
    this.contentsKey = contentsKey;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "マンガデータの暗号化に使用する共通鍵。 クライアント要求バージョンが変わる時には、暗号化の鍵が変更される可能性があります。 ")
  public String getContentsKey() {
    return contentsKey;
  }
  public void setContentsKey(String contentsKey) {
    this.contentsKey = contentsKey;
  }

  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list show through
   * getSystemGenres and affect equals and hashCode.
   */
  public SystemInfo systemGenres(List<SystemGenreItem> systemGenres) {
    this.systemGenres = systemGenres;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "")
  public List<SystemGenreItem> getSystemGenres() {
    return systemGenres;
  }
  public void setSystemGenres(List<SystemGenreItem> systemGenres) {
    this.systemGenres = systemGenres;
  }

  /**
   * Appends to whatever list is held now: after systemGenres(null) this throws
   * NullPointerException, and an unmodifiable list passed in earlier throws
   * UnsupportedOperationException.
   */
  public SystemInfo addSystemGenresItem(SystemGenreItem systemGenresItem) {
    this.systemGenres.add(systemGenresItem);
    return this;
  }

  public SystemInfo systemInfoCategores(List<SystemInfoCategoryItem> systemInfoCategores) {
    this.systemInfoCategores = systemInfoCategores;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "")
  public List<SystemInfoCategoryItem> getSystemInfoCategores() {
    return systemInfoCategores;
  }
  public void setSystemInfoCategores(List<SystemInfoCategoryItem> systemInfoCategores) {
    this.systemInfoCategores = systemInfoCategores;
  }

  /**
   * Same precondition as addSystemGenresItem: the current list must be non-null and modifiable.
   */
  public SystemInfo addSystemInfoCategoresItem(SystemInfoCategoryItem systemInfoCategoresItem) {
    this.systemInfoCategores.add(systemInfoCategoresItem);
    return this;
  }

  public SystemInfo reportReasons(List<ReportReasonItem> reportReasons) {
    this.reportReasons = reportReasons;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "")
  public List<ReportReasonItem> getReportReasons() {
    return reportReasons;
  }
  public void setReportReasons(List<ReportReasonItem> reportReasons) {
    this.reportReasons = reportReasons;
  }

  public SystemInfo addReportReasonsItem(ReportReasonItem reportReasonsItem) {
    this.reportReasons.add(reportReasonsItem);
    return this;
  }

  /**
   * 更新日時
   **/
  public SystemInfo updatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }
  
  @ApiModelProperty(example = "null", required = true, value = "更新日時")
  public DateTime getUpdatedAt() {
    return updatedAt;
  }
  public void setUpdatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
  }


  /**
   * Equal only to an object of exactly this class, since getClass rules out subclasses, whose
   * seven fields all match pairwise through ObjectHelper.equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SystemInfo systemInfo = (SystemInfo) o;
    return ObjectHelper.equal(appVersionIOS, systemInfo.appVersionIOS) &&
        ObjectHelper.equal(appVersionAndroid, systemInfo.appVersionAndroid) &&
        ObjectHelper.equal(contentsKey, systemInfo.contentsKey) &&
        ObjectHelper.equal(systemGenres, systemInfo.systemGenres) &&
        ObjectHelper.equal(systemInfoCategores, systemInfo.systemInfoCategores) &&
        ObjectHelper.equal(reportReasons, systemInfo.reportReasons) &&
        ObjectHelper.equal(updatedAt, systemInfo.updatedAt);
  }

  /**
   * Hashes the same seven fields that equals compares, so equal instances give equal hashes;
   * changing a field or list while the instance sits in a HashSet or as a HashMap key can leave it
   * unfindable there.
   */
  @Override
  public int hashCode() {
    return ObjectHelper.hash(appVersionIOS, appVersionAndroid, contentsKey, systemGenres, systemInfoCategores, reportReasons, updatedAt);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SystemInfo {\n");
    
    sb.append("    appVersionIOS: ").append(toIndentedString(appVersionIOS)).append("\n");
    sb.append("    appVersionAndroid: ").append(toIndentedString(appVersionAndroid)).append("\n");
    sb.append("    contentsKey: ").append(toIndentedString(contentsKey)).append("\n");
    sb.append("    systemGenres: ").append(toIndentedString(systemGenres)).append("\n");
    sb.append("    systemInfoCategores: ").append(toIndentedString(systemInfoCategores)).append("\n");
    sb.append("    reportReasons: ").append(toIndentedString(reportReasons)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null prints as "null"; otherwise every newline gets four spaces after it, so a nested "class
   * Version {\n    a: 1\n}" becomes "class Version {\n        a: 1\n    }" and lines up under its
   * field.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The Parcel constructor reads these seven values back in this exact order; adding, removing or
   * reordering one here without the same change there shifts every later value. writeValue tags
   * each value with its type and handles null.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(appVersionIOS);
    out.writeValue(appVersionAndroid);
    out.writeValue(contentsKey);
    out.writeValue(systemGenres);
    out.writeValue(systemInfoCategores);
    out.writeValue(reportReasons);
    out.writeValue(updatedAt);
  }

  /**
   * 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
      return 0;
  }

  /**
   * Reads in writeToParcel's order; the class loader given for each list loads its element
   * classes, and each list returns as a new ArrayList. The casts are unchecked, so an order
   * mismatch surfaces as a ClassCastException.
   */
  SystemInfo(Parcel in) {
    appVersionIOS = (Version)in.readValue(Version.class.getClassLoader());
    appVersionAndroid = (Version)in.readValue(Version.class.getClassLoader());
    contentsKey = (String) in.readValue(String.class.getClassLoader());
    systemGenres = (List<SystemGenreItem>) in.readValue(SystemGenreItem.class.getClassLoader());
    systemInfoCategores = (List<SystemInfoCategoryItem>) in.readValue(SystemInfoCategoryItem.class.getClassLoader());
    reportReasons = (List<ReportReasonItem>) in.readValue(ReportReasonItem.class.getClassLoader());
    updatedAt = (DateTime)in.readValue(DateTime.class.getClassLoader());
  }

  /**
   * Android finds this static field to rebuild instances; createFromParcel hands the parcel to the
   * package-private constructor, and newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<SystemInfo> CREATOR = new Parcelable.Creator<SystemInfo>() {
    @Override
    public SystemInfo createFromParcel(Parcel in) {
      return new SystemInfo(in);
    }

    @Override
    public SystemInfo[] newArray(int size) {
      return new SystemInfo[size];
    }
  };
}
