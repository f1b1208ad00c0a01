/*
 * Describes one choice of a major at a location, with codes, display names, a priority and a
 * selection flag that both constructors start as false. It is Serializable, so it can be passed in
 * a Bundle or written with Java serialization, and Gson maps its snake_case JSON keys through
 * @SerializedName.
 */
package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FieldPlace implements Serializable {

    private int id;

    @SerializedName("major_code")
    private String majorCode;

    @SerializedName("location_code")
    private String locationCode;

    @SerializedName("major_name")
    private String majorName;

    @SerializedName("location_name")
    private String locationName;

    /**
     * No constructor or setter here sets it, so getMajor returns null unless Gson or
     * deserialization has filled it.
     */
    private Major major;

    /**
     * Stays 0 when the five-argument constructor is used; setPriority changes it afterwards.
     */
    private int priority;

    /**
     * Has no annotation, so Gson reads it from a JSON key named isSelected if one is present.
     */
    private boolean isSelected;

    /**
     * The argument order is major name, major code, location name, location code.
     */
    public FieldPlace(int id, String majorName, String majorCode, String locationName, String locationCode, int priority) {
        this.id = id;
        this.majorCode = majorCode;
        this.locationCode = locationCode;
        this.majorName = majorName;
        this.locationName = locationName;
        this.isSelected = false;
        this.priority = priority;
    }

    /**
     * Works like the six-argument constructor but leaves priority at its default of 0.
     */
    public FieldPlace(int id, String majorName, String majorCode, String locationName, String locationCode) {
        this.id = id;
        this.majorCode = majorCode;
        this.locationCode = locationCode;
        this.majorName = majorName;
        this.locationName = locationName;
        this.isSelected = false;
    }

    public Major getMajor() {
        return major;
    }

    public int getId() {
        return id;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getLocationName() {
        return locationName;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
