/*
 * Role holds one role record whose fields Gson maps from the JSON keys named in each
 * SerializedName annotation, and it can be passed between Android components as a Parcelable. The
 * Parcel constructor reads the fields in the same order writeToParcel writes them, and CREATOR
 * links the two when the object is rebuilt. The copy constructor and newInstance make a
 * field-by-field copy that shares the same String and University references as the source.
 */
package social.aan.app.au.activity.home.profile.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.activity.attendance.University;

public class Role implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("people_id")
    private int peopleId;
    @SerializedName("password")
    private String password;
    @SerializedName("user_identification_number")
    private String userIdentificationNumber;
    @SerializedName("user_identification_type")
    private int userIdentificationType;
    @SerializedName("user_university_id")
    private int userUniversityId;
    @SerializedName("college_id")
    private int collegeId;
    @SerializedName("department_id")
    private int departmentId;
    /**
     * The nested University is parceled with writeParcelable and readParcelable, so University
     * must itself implement Parcelable.
     */
    @SerializedName("university")
    private University university;

    /**
     * An empty constructor lets Gson and callers create an instance and fill it later; every int
     * starts at 0 and every reference at null.
     */
    public Role() {
    }

    /**
     * Shallow copy: the University object is shared, so changes made to it through the copy also
     * show in the original; a null role throws NullPointerException.
     */
    public Role(Role role) {

        this.id = role.id;
        this.peopleId = role.peopleId;
        this.password = role.password;
        this.userIdentificationNumber = role.userIdentificationNumber;
        this.userIdentificationType = role.userIdentificationType;
        this.userUniversityId = role.userUniversityId;
        this.collegeId = role.collegeId;
        this.departmentId = role.departmentId;
        this.university = role.university;
    }

    /**
     * Delegates to the copy constructor, so it gives the same shallow copy.
     */
    public static Role newInstance(Role role){
        return new Role(role);
    }
    public Role(int id, int peopleId, String password, String userIdentificationNumber, int userIdentificationType, int userUniversityId, int collegeId, int departmentId, University university) {
        this.id = id;
        this.peopleId = peopleId;
        this.password = password;
        this.userIdentificationNumber = userIdentificationNumber;
        this.userIdentificationType = userIdentificationType;
        this.userUniversityId = userUniversityId;
        this.collegeId = collegeId;
        this.departmentId = departmentId;
        this.university = university;
    }

    /**
     * Parcel reads are positional, so this order must match writeToParcel exactly; changing one
     * side alone shifts every later field onto the wrong value.
     */
    protected Role(Parcel in) {
        this.id = in.readInt();
        this.peopleId = in.readInt();
        this.password = in.readString();
        this.userIdentificationNumber = in.readString();
        this.userIdentificationType = in.readInt();
        this.userUniversityId = in.readInt();
        this.collegeId = in.readInt();
        this.departmentId = in.readInt();
        // University's class loader lets the nested Parcelable be found and created on read.
        this.university = in.readParcelable(University.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.peopleId);
        parcel.writeString(this.password);
        parcel.writeString(this.userIdentificationNumber);
        parcel.writeInt(this.userIdentificationType);
        parcel.writeInt(this.userUniversityId);
        parcel.writeInt(this.collegeId);
        parcel.writeInt(this.departmentId);
        parcel.writeParcelable(this.university, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it rebuilds a Role; createFromParcel
     * hands the work to the Parcel constructor.
     */
    public static final Creator<Role> CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel in) {
            return new Role(in);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserIdentificationNumber() {
        return userIdentificationNumber;
    }

    public void setUserIdentificationNumber(String userIdentificationNumber) {
        this.userIdentificationNumber = userIdentificationNumber;
    }

    public int getUserIdentificationType() {
        return userIdentificationType;
    }

    public void setUserIdentificationType(int userIdentificationType) {
        this.userIdentificationType = userIdentificationType;
    }

    public int getUserUniversityId() {
        return userUniversityId;
    }

    public void setUserUniversityId(int userUniversityId) {
        this.userUniversityId = userUniversityId;
    }

    public int getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(int collegeId) {
        this.collegeId = collegeId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public University getUniversity() {
        return university;
    }

    public void setUniversity(University university) {
        this.university = university;
    }

    /**
     * Returns the same CREATOR instance through a static getter.
     */
    public static Creator<Role> getCREATOR() {
        return CREATOR;
    }
}
