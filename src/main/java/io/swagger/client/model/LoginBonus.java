/*
 * Holds one login bonus record. It includes a day number, a bonus life amount, an ordered list of
 * image URLs, character texts and three optional work fields. Gson fills the fields from their
 * SerializedName keys, and callers can also fill them through fluent methods that return this or
 * through void setters. equals, hashCode and toString cover all ten fields. writeToParcel and the
 * Parcel constructor pass the ten fields through an Android Parcel in one fixed order, which both
 * methods must keep in step.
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

@ApiModel(description = "ログインボーナス")
public class LoginBonus implements Parcelable
{
	@SerializedName("day")
	private Integer day = null;

	@SerializedName("bonuslife")
	private Integer bonuslife = null;

	/**
	 * This is the only field that starts non-null. Because the list begins empty,
	 * addBonusImagesItem works on a freshly built instance without any setup.
	 */
	@SerializedName("bonusImages")
	private List<String> bonusImages = new ArrayList<String>();

	@SerializedName("bonusName")
	private String bonusName = null;

	@SerializedName("characterImageUrl")
	private String characterImageUrl = null;

	@SerializedName("characterName")
	private String characterName = null;

	@SerializedName("characterText")
	private String characterText = null;

	/**
	 * Unlike most fields, the three work fields carry no required flag in their annotations, and
	 * the getter annotations describe them as null when the work is not public.
	 */
	@SerializedName("workId")
	private Integer workId = null;

	@SerializedName("workName")
	private String workName = null;

	@SerializedName("workCode")
	private String workCode = null;

	
	public LoginBonus() {
	}


	/**
	 * Indents every line after the first by four spaces under its label. Lists print through their
	 * own toString, e.g. [a.png, b.png], and null prints as "null".
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Appends to the current list. If bonusImages was replaced with null through the fluent
	 * method, the setter or a parcel holding null, this call throws NullPointerException.
	 */
	public LoginBonus addBonusImagesItem (String bonusImagesItem) {
		this.bonusImages.add(bonusImagesItem);
		return this;
	}

	/**
	 * Stores the caller's list reference without copying it. Later changes the caller makes to
	 * that list show up in this object and in its equals and hashCode results.
	 */
	public LoginBonus bonusImages (List<String> bonusImages) {
		this.bonusImages = bonusImages;
		return this;
	}

	public LoginBonus bonusName (String bonusName) {
		this.bonusName = bonusName;
		return this;
	}

	public LoginBonus bonuslife (Integer bonuslife) {
		this.bonuslife = bonuslife;
		return this;
	}

	public LoginBonus characterImageUrl (String characterImageUrl) {
		this.characterImageUrl = characterImageUrl;
		return this;
	}

	public LoginBonus characterName (String characterName) {
		this.characterName = characterName;
		return this;
	}

	public LoginBonus characterText (String characterText) {
		this.characterText = characterText;
		return this;
	}

	public LoginBonus day (Integer day) {
		this.day = day;
		return this;
	}

	/**
	 * Returns true for the same reference. It returns false for null or a different runtime class,
	 * so a subclass never matches.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LoginBonus loginBonus = (LoginBonus) o;
		// Compares all ten fields, including the image list. Two bonuses for the same day differ
		// if any image, text or work field differs.
		return ObjectHelper.equal(this.day, loginBonus.day) &&
			ObjectHelper.equal(this.bonuslife, loginBonus.bonuslife) &&
			ObjectHelper.equal(this.bonusImages, loginBonus.bonusImages) &&
			ObjectHelper.equal(this.bonusName, loginBonus.bonusName) &&
			ObjectHelper.equal(this.characterImageUrl, loginBonus.characterImageUrl) &&
			ObjectHelper.equal(this.characterName, loginBonus.characterName) &&
			ObjectHelper.equal(this.characterText, loginBonus.characterText) &&
			ObjectHelper.equal(this.workId, loginBonus.workId) &&
			ObjectHelper.equal(this.workName, loginBonus.workName) &&
			ObjectHelper.equal(this.workCode, loginBonus.workCode);
	}

	
	/**
	 * The annotation describes index 0 as the image just obtained, followed by the later images in
	 * order. This class does not enforce that order; it keeps the list as supplied.
	 */
	@ApiModelProperty(example = "null", required = true, value = "ボーナス画像の配列。現在取得した画像を0番目とし、後続の画像を順番に返却する")
	public List<String> getBonusImages() {
		return bonusImages;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "ログインボーナス報酬名")
	public String getBonusName() {
		return bonusName;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "取得したボーナスライフ")
	public Integer getBonuslife() {
		return bonuslife;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "キャラクタ画像のURL")
	public String getCharacterImageUrl() {
		return characterImageUrl;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "キャラクタ名")
	public String getCharacterName() {
		return characterName;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "キャラクタのテキスト")
	public String getCharacterText() {
		return characterText;
	}

	
	@ApiModelProperty(example = "null", required = true, value = "ログインボーナスの日付")
	public Integer getDay() {
		return day;
	}

	
	/**
	 * Callers must handle null here, along with the work id and name, because the annotation
	 * describes them as null for an unpublished work.
	 */
	@ApiModelProperty(example = "null", value = "自社コード。作品が公開されていない場合はnull。")
	public String getWorkCode() {
		return workCode;
	}

	
	@ApiModelProperty(example = "null", value = "作品ID。作品が公開されていない場合はnull。")
	public Integer getWorkId() {
		return workId;
	}

	
	@ApiModelProperty(example = "null", value = "作品名。作品が公開されていない場合はnull。")
	public String getWorkName() {
		return workName;
	}

	@Override
	public int hashCode() {
		// Hashes the same ten fields as equals, including the list. Adding an image to the list
		// changes the hash of an instance that may already be stored in a hash-based collection.
		return ObjectHelper.hash(this.day, this.bonuslife, this.bonusImages, this.bonusName, this.characterImageUrl, this.characterName, this.characterText, this.workId, this.workName, this.workCode);
	}

	/**
	 * Replaces the list reference without copying. Passing null is accepted, but a later
	 * addBonusImagesItem call will then throw.
	 */
	public void setBonusImages(List<String> bonusImages) {
		this.bonusImages = bonusImages;
	}

	public void setBonusName(String bonusName) {
		this.bonusName = bonusName;
	}

	public void setBonuslife(Integer bonuslife) {
		this.bonuslife = bonuslife;
	}

	public void setCharacterImageUrl(String characterImageUrl) {
		this.characterImageUrl = characterImageUrl;
	}

	public void setCharacterName(String characterName) {
		this.characterName = characterName;
	}

	public void setCharacterText(String characterText) {
		this.characterText = characterText;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public void setWorkCode(String workCode) {
		this.workCode = workCode;
	}

	public void setWorkId(Integer workId) {
		this.workId = workId;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class LoginBonus {\n");


		sb.append("    day: ").append(toIndentedString(day)).append("\n");
		sb.append("    bonuslife: ").append(toIndentedString(bonuslife)).append("\n");
		sb.append("    bonusImages: ").append(toIndentedString(bonusImages)).append("\n");
		sb.append("    bonusName: ").append(toIndentedString(bonusName)).append("\n");
		sb.append("    characterImageUrl: ").append(toIndentedString(characterImageUrl)).append("\n");
		sb.append("    characterName: ").append(toIndentedString(characterName)).append("\n");
		sb.append("    characterText: ").append(toIndentedString(characterText)).append("\n");
		sb.append("    workId: ").append(toIndentedString(workId)).append("\n");
		sb.append("    workName: ").append(toIndentedString(workName)).append("\n");
		sb.append("    workCode: ").append(toIndentedString(workCode)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	public LoginBonus workCode (String workCode) {
		this.workCode = workCode;
		return this;
	}
	public LoginBonus workId (Integer workId) {
		this.workId = workId;
		return this;
	}
	public LoginBonus workName (String workName) {
		this.workName = workName;
		return this;
	}


	// Parcelable implementation:
	public static final Parcelable.Creator<LoginBonus>
		CREATOR = new Parcelable.Creator<LoginBonus>() {
			@Override
			public LoginBonus createFromParcel(Parcel parcel) {
				return new LoginBonus(parcel);
			}

			@Override
			public LoginBonus[] newArray(int size) {
				return new LoginBonus[size];
			}
		};
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeValue(this.day);
		parcel.writeValue(this.bonuslife);
		// writeValue writes the list as a tagged list with each String element in turn. A null
		// list is written as a null marker, so the read side returns null.
		parcel.writeValue(this.bonusImages);
		parcel.writeValue(this.bonusName);
		parcel.writeValue(this.characterImageUrl);
		parcel.writeValue(this.characterName);
		parcel.writeValue(this.characterText);
		parcel.writeValue(this.workId);
		parcel.writeValue(this.workName);
		// The ten writes must stay in this order, because the Parcel constructor reads
		// positionally from day through workCode.
		parcel.writeValue(this.workCode);

	}
	/**
	 * The List cast cannot be checked at runtime because of erasure, which is why unchecked
	 * warnings are suppressed here.
	 */
	@SuppressWarnings("unchecked")
	LoginBonus(Parcel parcel) {
		this.day = (Integer) parcel.readValue(Integer.class.getClassLoader());
		this.bonuslife = (Integer) parcel.readValue(Integer.class.getClassLoader());
		// readValue rebuilds the list written by writeToParcel, loading the elements through this
		// class's loader. The result replaces the empty list set at the field declaration.
		this.bonusImages = (List<String>) parcel.readValue(getClass().getClassLoader());
		this.bonusName = (String) parcel.readValue(String.class.getClassLoader());
		this.characterImageUrl = (String) parcel.readValue(String.class.getClassLoader());
		this.characterName = (String) parcel.readValue(String.class.getClassLoader());
		this.characterText = (String) parcel.readValue(String.class.getClassLoader());
		this.workId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		this.workName = (String) parcel.readValue(String.class.getClassLoader());
		// The last read matches the last write. Any new field must be appended on both sides at
		// the same position.
		this.workCode = (String) parcel.readValue(String.class.getClassLoader());

	}
}
