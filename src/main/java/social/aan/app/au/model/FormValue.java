/*
 * One selectable value of a form element. Gson fills it from JSON, code can build it through the
 * three constructors, and UI code toggles its selection flag. It is Parcelable, so a chosen value
 * can move between screens. The Parcel constructor and writeToParcel handle the nine fields in the
 * same order: id, name, elementId, parent_id, isDefault, isSelected, otherReligionName, value,
 * plaqueApi.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FormValue implements Parcelable {

    private int id;
    private String name;
    @SerializedName("element_id")
    private int elementId;
    /**
     * Without an annotation, Gson matches the JSON key "parent_id" through the field name itself.
     */
    private int parent_id;

    /**
     * Kept as the int sent in the JSON rather than converted to a boolean.
     */
    @SerializedName("is_default")
    private int isDefault;

    /**
     * Starts false. Gson would only set it from a JSON key spelled "isSelected", so it is mostly
     * changed through setSelected.
     */
    private boolean isSelected;

    /**
     * The JSON key is matched case-sensitively, so only "OtherReligionName" with its capitals
     * fills this field.
     */
    @SerializedName("OtherReligionName")
    private String otherReligionName;

    private String value;

    /**
     * Filled by the three-argument constructor, by setPlaqueApi, or by a JSON key spelled
     * "plaqueApi".
     */
    private String plaqueApi;

    public FormValue() {
    }

    /**
     * Sets only id and name. Every other field keeps its default: 0, false or null.
     */
    public FormValue(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public FormValue(int id, String name, String plaqueApi) {
        this.id = id;
        this.name = name;
        this.plaqueApi = plaqueApi;
    }

    protected FormValue(Parcel in) {
        id = in.readInt();
        name = in.readString();
        elementId = in.readInt();
        parent_id = in.readInt();
        isDefault = in.readInt();
        // The boolean travels as one byte. Any nonzero byte reads back as true, matching the 1 or
        // 0 that writeToParcel writes.
        isSelected = in.readByte() != 0;
        otherReligionName = in.readString();
        value = in.readString();
        plaqueApi = in.readString();
    }

    public static final Creator<FormValue> CREATOR = new Creator<FormValue>() {
        @Override
        public FormValue createFromParcel(Parcel in) {
            return new FormValue(in);
        }

        @Override
        public FormValue[] newArray(int size) {
            return new FormValue[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getElementId() {
        return elementId;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    /**
     * The getter keeps the field's underscore spelling, so callers use getParent_id and
     * setParent_id.
     */
    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getOtherReligionName() {
        return otherReligionName;
    }

    public void setOtherReligionName(String otherReligionName) {
        this.otherReligionName = otherReligionName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPlaqueApi() {
        return plaqueApi;
    }

    public void setPlaqueApi(String plaqueApi) {
        this.plaqueApi = plaqueApi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(elementId);
        parcel.writeInt(parent_id);
        parcel.writeInt(isDefault);
        // Writes 1 for true and 0 for false, which the Parcel constructor turns back into a
        // boolean.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(otherReligionName);
        parcel.writeString(value);
        parcel.writeString(plaqueApi);
    }
}
