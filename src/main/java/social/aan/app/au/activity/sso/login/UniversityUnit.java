/*
 * Holds one university unit record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Four fields take snake_case JSON keys through @SerializedName, and
 * the rest map by field name. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order, and CREATOR ties the two together when the system rebuilds an instance.
 */
package social.aan.app.au.activity.sso.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UniversityUnit implements Parcelable {

    private int id;
    private String code;
    private String name;
    private String slug;
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("central_organization_id")
    private int centralOrganizationId;
    @SerializedName("province_id")
    private int provinceId;
    /**
     * An int rather than a boolean, and it is written to and read from the parcel as an int.
     */
    private int active;
    @SerializedName("usable_space")
    private String usableSpace;

    /**
     * The centralOrganization parameter fills centralOrganizationId.
     */
    public UniversityUnit(int id, String code, String name, String slug, int cityId, int centralOrganization, int provinceId, int active, String usableSpace) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.slug = slug;
        this.cityId = cityId;
        this.centralOrganizationId = centralOrganization;
        this.provinceId = provinceId;
        this.active = active;
        this.usableSpace = usableSpace;
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, three strings, four ints, then a
     * string. Adding or reordering a field on only one side shifts every later value into the
     * wrong field.
     */
    protected UniversityUnit(Parcel in) {
        id = in.readInt();
        code = in.readString();
        name = in.readString();
        slug = in.readString();
        cityId = in.readInt();
        centralOrganizationId = in.readInt();
        provinceId = in.readInt();
        active = in.readInt();
        usableSpace = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeInt(cityId);
        dest.writeInt(centralOrganizationId);
        dest.writeInt(provinceId);
        dest.writeInt(active);
        dest.writeString(usableSpace);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel, and uses
     * newArray for typed arrays.
     */
    public static final Creator<UniversityUnit> CREATOR = new Creator<UniversityUnit>() {
        @Override
        public UniversityUnit createFromParcel(Parcel in) {
            return new UniversityUnit(in);
        }

        @Override
        public UniversityUnit[] newArray(int size) {
            return new UniversityUnit[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCentralOrganizationId() {
        return centralOrganizationId;
    }

    public void setCentralOrganizationId(int centralOrganization) {
        this.centralOrganizationId = centralOrganization;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getUsableSpace() {
        return usableSpace;
    }

    public void setUsableSpace(String usableSpace) {
        this.usableSpace = usableSpace;
    }

    /**
     * Returns the same static CREATOR instance.
     */
    public static Creator<UniversityUnit> getCREATOR() {
        return CREATOR;
    }
}
