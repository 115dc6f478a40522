/*
 * Wraps the list of featured new-series entries returned by the API, so Gson can map the
 * hotInfoItems key and Android can parcel the whole result. The list starts empty and can be
 * replaced wholesale through the fluent method or setter, or grown one element at a time.
 * Parceling writes it as a generic list and reads it back with the HotInfoItem class loader.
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

/**
 * ほっと新連載情報取得結果
 **/
@ApiModel(description = "ほっと新連載情報取得結果")

public class HotInfoResult implements Parcelable {

  /**
   * Held by reference: the fluent method and setter store the caller's list itself, so add calls
   * and outside changes act on the same list.
   */
  @SerializedName("hotInfoItems")
  private List<HotInfoItem> hotInfoItems = new ArrayList<HotInfoItem>();

  /**
   * ほっと新連載情報
   **/
  public HotInfoResult hotInfoItems(List<HotInfoItem> hotInfoItems) {
    this.hotInfoItems = hotInfoItems;
    return this;
  }

  public HotInfoResult addHotInfoItemsItem(HotInfoItem hotInfoItemsItem) {
    // Appends directly to the held list, so it throws if the setter installed null or an
    // unmodifiable list.
    this.hotInfoItems.add(hotInfoItemsItem);
    return this;
  }

  
  @ApiModelProperty(example = "null", required = true, value = "ほっと新連載情報")
  public List<HotInfoItem> getHotInfoItems() {
    return hotInfoItems;
  }
  public void setHotInfoItems(List<HotInfoItem> hotInfoItems) {
    this.hotInfoItems = hotInfoItems;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HotInfoResult hotInfoResult = (HotInfoResult) o;
    // With a single field, two results are equal exactly when ObjectHelper.equal finds their held
    // lists equal.
    return ObjectHelper.equal(this.hotInfoItems, hotInfoResult.hotInfoItems);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(hotInfoItems);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class HotInfoResult {\n");
    
    sb.append("    hotInfoItems: ").append(toIndentedString(hotInfoItems)).append("\n");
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

  
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The list is written as a generic list of values, so each HotInfoItem must be something
    // writeValue can store.
    out.writeValue(hotInfoItems);
  }

  public static final Parcelable.Creator<HotInfoResult> CREATOR
      = new Parcelable.Creator<HotInfoResult>() {
      public HotInfoResult createFromParcel(Parcel in) {
          return new HotInfoResult(in);
      }

      public HotInfoResult[] newArray(int size) {
          return new HotInfoResult[size];
      }
  };

  HotInfoResult(Parcel in) {
    // The value read here overwrites the empty default, so a null list written by writeToParcel
    // comes back as null.
    hotInfoItems = (List) in.readValue(HotInfoItem.class.getClassLoader());
  }

  public HotInfoResult() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
