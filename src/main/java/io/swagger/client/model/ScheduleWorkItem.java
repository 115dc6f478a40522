/*
 * Holds one scheduled story entry for a work: the work's id, code and names, plus the story's id,
 * number, title, banner image URL and start and end times. Gson fills the ten fields from JSON by
 * their @SerializedName keys. Callers read them through getters and set them through plain setters
 * or through chaining methods that return the same instance. equals, hashCode and toString cover
 * the same ten fields, and the Parcelable methods carry them across Android component boundaries
 * by writing and reading them in one fixed order.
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
 * 公開作品スケジュール情報
 */
@ApiModel(description = "公開作品スケジュール情報")

public class ScheduleWorkItem  implements Parcelable {
  
  /**
   * Gson matches this field to the JSON key named in the annotation, not to the Java name, so
   * renaming the field keeps the wire format while editing the string changes it; like every field
   * here it stays null until data or a setter fills it.
   */
  @SerializedName("workId")
  private Integer workId = null;

  @SerializedName("workCode")
  private String workCode = null;

  @SerializedName("workName")
  private String workName = null;

  @SerializedName("workNameKana")
  private String workNameKana = null;

  @SerializedName("storyId")
  private Integer storyId = null;

  @SerializedName("storyBannerImageUrl")
  private String storyBannerImageUrl = null;

  @SerializedName("storyNumber")
  private Integer storyNumber = null;

  @SerializedName("storyTitle")
  private String storyTitle = null;

  @SerializedName("storyStartedAt")
  private DateTime storyStartedAt = null;

  @SerializedName("storyEndedAt")
  private DateTime storyEndedAt = null;

  /**
   * Leaves all ten fields null; the other constructor, which takes a Parcel, is the one CREATOR
   * uses.
   */
  public ScheduleWorkItem() 
  {
  }

  /**
   * 話バナー画像URL
   * @return storyBannerImageUrl
  **/
  @ApiModelProperty(example = "null", required = true, value = "話バナー画像URL")
  public String getStoryBannerImageUrl() {
    return storyBannerImageUrl;
  }

  /**
   * 話終了日時
   * @return storyEndedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "話終了日時")
  public DateTime getStoryEndedAt() {
    return storyEndedAt;
  }

  /**
   * ストーリーID
   * @return storyId
  **/
  @ApiModelProperty(example = "null", required = true, value = "ストーリーID")
  public Integer getStoryId() {
    return storyId;
  }

  /**
   * 話数
   * @return storyNumber
  **/
  @ApiModelProperty(example = "null", required = true, value = "話数")
  public Integer getStoryNumber() {
    return storyNumber;
  }

  /**
   * 話公開日時
   * @return storyStartedAt
  **/
  @ApiModelProperty(example = "null", required = true, value = "話公開日時")
  public DateTime getStoryStartedAt() {
    return storyStartedAt;
  }

  /**
   * 話タイトル
   * @return storyTitle
  **/
  @ApiModelProperty(example = "null", required = true, value = "話タイトル")
  public String getStoryTitle() {
    return storyTitle;
  }

  /**
   * 自社作品コード
   * @return workCode
  **/
  @ApiModelProperty(example = "null", required = true, value = "自社作品コード")
  public String getWorkCode() {
    return workCode;
  }

  /**
   * 作品ID
   * @return workId
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品ID")
  public Integer getWorkId() {
    return workId;
  }

  /**
   * 作品名
   * @return workName
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品名")
  public String getWorkName() {
    return workName;
  }

  /**
   * 作品名読み仮名
   * @return workNameKana
  **/
  @ApiModelProperty(example = "null", required = true, value = "作品名読み仮名")
  public String getWorkNameKana() {
    return workNameKana;
  }



  /**
   * Setters assign the given reference as is, with no null or range check; the chaining methods
   * below assign the same fields and return this.
   */
  public void setStoryBannerImageUrl(String  storyBannerImageUrl) {
    this.storyBannerImageUrl = storyBannerImageUrl;
  }



  public void setStoryEndedAt(DateTime  storyEndedAt) {
    this.storyEndedAt = storyEndedAt;
  }



  public void setStoryId(Integer  storyId) {
    this.storyId = storyId;
  }


  public void setStoryNumber(Integer  storyNumber) {
    this.storyNumber = storyNumber;
  }



  public void setStoryStartedAt(DateTime  storyStartedAt) {
    this.storyStartedAt = storyStartedAt;
  }



  public void setStoryTitle(String  storyTitle) {
    this.storyTitle = storyTitle;
  }



  public void setWorkCode(String  workCode) {
    this.workCode = workCode;
  }



  public void setWorkId(Integer  workId) {
    this.workId = workId;
  }



  public void setWorkName(String  workName) {
    this.workName = workName;
  }



  public void setWorkNameKana(String  workNameKana) {
    this.workNameKana = workNameKana;
  }

  /**
   * Each chaining method sets one field and returns this instance, so new
   * ScheduleWorkItem().workId(5).storyNumber(2) yields one object with those two fields set and
   * the other eight still null.
   */
  public ScheduleWorkItem storyBannerImageUrl(String storyBannerImageUrl) {
    this.storyBannerImageUrl = storyBannerImageUrl;
    return this;
  }

  public ScheduleWorkItem storyEndedAt(DateTime storyEndedAt) {
    this.storyEndedAt = storyEndedAt;
    return this;
  }

  public ScheduleWorkItem storyId(Integer storyId) {
    this.storyId = storyId;
    return this;
  }

  public ScheduleWorkItem storyNumber(Integer storyNumber) {
    this.storyNumber = storyNumber;
    return this;
  }

  public ScheduleWorkItem storyStartedAt(DateTime storyStartedAt) {
    this.storyStartedAt = storyStartedAt;
    return this;
  }

  public ScheduleWorkItem storyTitle(String storyTitle) {
    this.storyTitle = storyTitle;
    return this;
  }

  public ScheduleWorkItem workCode(String workCode) {
    this.workCode = workCode;
    return this;
  }

  public ScheduleWorkItem workId(Integer workId) {
    this.workId = workId;
    return this;
  }

  public ScheduleWorkItem workName(String workName) {
    this.workName = workName;
    return this;
  }

  public ScheduleWorkItem workNameKana(String workNameKana) {
    this.workNameKana = workNameKana;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain ScheduleWorkItem, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ScheduleWorkItem scheduleWorkItem = (ScheduleWorkItem) o;
    // Equality needs all ten fields to match pairwise through ObjectHelper.equal; a field added to
    // the class must also be added here, in hashCode, in toString and in both Parcel methods.
    return ObjectHelper.equal(this.workId, scheduleWorkItem.workId) &&
        ObjectHelper.equal(this.workCode, scheduleWorkItem.workCode) &&
        ObjectHelper.equal(this.workName, scheduleWorkItem.workName) &&
        ObjectHelper.equal(this.workNameKana, scheduleWorkItem.workNameKana) &&
        ObjectHelper.equal(this.storyId, scheduleWorkItem.storyId) &&
        ObjectHelper.equal(this.storyBannerImageUrl, scheduleWorkItem.storyBannerImageUrl) &&
        ObjectHelper.equal(this.storyNumber, scheduleWorkItem.storyNumber) &&
        ObjectHelper.equal(this.storyTitle, scheduleWorkItem.storyTitle) &&
        ObjectHelper.equal(this.storyStartedAt, scheduleWorkItem.storyStartedAt) &&
        ObjectHelper.equal(this.storyEndedAt, scheduleWorkItem.storyEndedAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so objects that are equal produce the same
    // hash as long as the two lists stay in step.
    return ObjectHelper.hash(workId, workCode, workName, workNameKana, storyId, storyBannerImageUrl, storyNumber, storyTitle, storyStartedAt, storyEndedAt);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line debug text that opens with the class name, has one indented name: value
    // line per field, and closes with a brace.
    sb.append("class ScheduleWorkItem {\n");
    
    sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
    sb.append("    workCode: ").append(toIndentedString(workCode)).append("\n");
    sb.append("    workName: ").append(toIndentedString(workName)).append("\n");
    sb.append("    workNameKana: ").append(toIndentedString(workNameKana)).append("\n");
    sb.append("    storyId: ").append(toIndentedString(storyId)).append("\n");
    sb.append("    storyBannerImageUrl: ").append(toIndentedString(storyBannerImageUrl)).append("\n");
    sb.append("    storyNumber: ").append(toIndentedString(storyNumber)).append("\n");
    sb.append("    storyTitle: ").append(toIndentedString(storyTitle)).append("\n");
    sb.append("    storyStartedAt: ").append(toIndentedString(storyStartedAt)).append("\n");
    sb.append("    storyEndedAt: ").append(toIndentedString(storyEndedAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) 
  {
    // Null fields print as the word null instead of failing on a toString call.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a nested value: a value that prints as the two lines a and
    // b becomes a, then a new line holding four spaces and b, which lines it up under the field.
    return o.toString().replace("\n", "\n    ");
  }

  
  @Override
	public int describeContents() {
		// Zero declares that the written data holds no special objects such as file descriptors.
		return 0;
	}
	
  
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes the fields in a fixed order that the Parcel constructor reads back one for one;
		// Parcel values carry no names, so reordering either side without the other puts values in
		// the wrong fields or fails on a cast.
		out.writeValue(workId);
		out.writeValue(workCode);
		out.writeValue(workName);
		out.writeValue(workNameKana);
		out.writeValue(storyId);
		out.writeValue(storyBannerImageUrl);
		out.writeValue(storyNumber);
		out.writeValue(storyTitle);
		// Parcel has no dedicated form for a Joda DateTime, so writeValue stores it through Java
		// serialization, which DateTime supports.
		out.writeValue(storyStartedAt);
		out.writeValue(storyEndedAt);
	}
	
	/**
	 * Android looks up this public static CREATOR field to rebuild instances from a Parcel;
	 * createFromParcel hands the parcel to the constructor below.
	 */
	public static final Parcelable.Creator<ScheduleWorkItem> CREATOR = new Parcelable.Creator<ScheduleWorkItem>() {
		public ScheduleWorkItem createFromParcel(Parcel in) {
			return new ScheduleWorkItem(in);
		}

		public ScheduleWorkItem[] newArray(int size) {
			// Returns an array of the requested size with every slot null, for Parcel to fill.
			return new ScheduleWorkItem[size];
		}
	};
	
	ScheduleWorkItem(Parcel in) {
		// Reads in the same order writeToParcel wrote; readValue returns Object, so each cast must
		// match the type written at that position, and a stored null comes back as null.
		workId = (Integer) in.readValue(Integer.class.getClassLoader());
		workCode = (String) in.readValue(String.class.getClassLoader());
		workName = (String) in.readValue(String.class.getClassLoader());
		workNameKana = (String) in.readValue(String.class.getClassLoader());
		storyId = (Integer) in.readValue(Integer.class.getClassLoader());
		storyBannerImageUrl = (String) in.readValue(String.class.getClassLoader());
		storyNumber = (Integer) in.readValue(Integer.class.getClassLoader());
		storyTitle = (String) in.readValue(String.class.getClassLoader());
		storyStartedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
		storyEndedAt = (DateTime) in.readValue(DateTime.class.getClassLoader());
	}

}
