/*
 * Holds one user's profile as Gson reads it from JSON, where @SerializedName maps the JSON keys
 * that differ from the field names, and carries it between Android components as a Parcelable. The
 * constructor or the setters fill the fields. writeToParcel flattens them in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must change together.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AmeninUser implements Parcelable {

    private int id;
    private String phone;
    private String msisdn;
    /**
     * Boxed so that a missing coordinate can stay null; the parcel code writes a presence byte
     * ahead of each coordinate so that the null survives a round trip.
     */
    private Double latitude;
    private Double longitude;
    private String name;
    private String image;
    /**
     * Gson fills this from the JSON key other_service; fields without an annotation use their own
     * names as keys.
     */
    @SerializedName("other_service")
    private String otherService;
    private String address;
    @SerializedName("top_up")
    private String topUp;
    @SerializedName("unsubscribed_sms_at")
    private String unsubscribedSmsAt;
    /**
     * The JSON key is lineType while the field and its accessors keep the underscored name;
     * renaming the field leaves the key unchanged as long as the annotation stays.
     */
    @SerializedName("lineType")
    private int line_type;
    @SerializedName("notification_status")
    private int notificationStatus;
    /**
     * Read from the JSON key syncContact; in a parcel it travels as a single byte, 1 for true and
     * 0 for false.
     */
    @SerializedName("syncContact")
    private boolean sync_contact;
    @SerializedName("createdAt")
    private String created_at;
    @SerializedName("updatedAt")
    private String updated_at;

    /**
     * This method is used to create {@code AmeninUser} instances
     *
     * @param id                 id of {@code AmeninUser}
     * @param phone              phone of {@code AmeninUser}
     * @param msisdn             msisdn of {@code AmeninUser}
     * @param latitude           latitude of {@code AmeninUser}
     * @param longitude          longitude of {@code AmeninUser}
     * @param name               name of {@code AmeninUser}
     * @param image              image of {@code AmeninUser}
     * @param otherService       otherService of {@code AmeninUser}
     * @param address            address of {@code AmeninUser}
     * @param topUp              topUp of {@code AmeninUser}
     * @param unsubscribedSmsAt  unsubscribedSmsAt of {@code AmeninUser}
     * @param line_type          line_type of {@code AmeninUser}
     * @param sync_contact       sync_contact of {@code AmeninUser}
     * @param created_at         created_at of {@code AmeninUser}
     * @param updated_at         updated_at of {@code AmeninUser}
     * @param notification_state notification_state of {@code AmeninUser}
     */
    public AmeninUser(int id, String phone
            , String msisdn, Double latitude
            , Double longitude, String name
            , String image, String otherService
            , String address, String topUp
            , String unsubscribedSmsAt, int line_type
            , int notification_state, boolean sync_contact
            , String created_at, String updated_at
    ) {

        this.id = id;
        this.phone = phone;
        this.msisdn = msisdn;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.image = image;
        this.otherService = otherService;
        this.address = address;
        this.topUp = topUp;
        this.unsubscribedSmsAt = unsubscribedSmsAt;
        this.line_type = line_type;
        // The parameter named notification_state fills notificationStatus, and in the argument
        // order it sits between line_type and sync_contact.
        this.notificationStatus = notification_state;
        this.sync_contact = sync_contact;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }


    /**
     * Rebuilds a user from a parcel written by writeToParcel, reading each value in exactly the
     * write order; any mismatch shifts every later read onto the wrong data.
     */
    protected AmeninUser(Parcel in) {
        id = in.readInt();
        phone = in.readString();
        msisdn = in.readString();
        // A zero flag byte means writeToParcel saw a null latitude and wrote no double, so none is
        // read here; a non-zero flag means the double that follows is read.
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        name = in.readString();
        image = in.readString();
        otherService = in.readString();
        address = in.readString();
        topUp = in.readString();
        unsubscribedSmsAt = in.readString();
        line_type = in.readInt();
        notificationStatus = in.readInt();
        // Any non-zero byte counts as true, which matches the 1 that writeToParcel stores for
        // true.
        sync_contact = in.readByte() != 0;
        created_at = in.readString();
        updated_at = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a user from a parcel, and newArray when it
     * unparcels an array of users.
     */
    public static final Creator<AmeninUser> CREATOR = new Creator<AmeninUser>() {
        @Override
        public AmeninUser createFromParcel(Parcel in) {
            return new AmeninUser(in);
        }

        @Override
        public AmeninUser[] newArray(int size) {
            return new AmeninUser[size];
        }
    };

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOtherService() {
        return this.otherService;
    }

    public void setOtherService(String otherService) {
        this.otherService = otherService;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTopUp() {
        return this.topUp;
    }

    public void setTopUp(String topUp) {
        this.topUp = topUp;
    }

    public String getUnsubscribedSmsAt() {
        return this.unsubscribedSmsAt;
    }

    public void setUnsubscribedSmsAt(String unsubscribedSmsAt) {
        this.unsubscribedSmsAt = unsubscribedSmsAt;
    }

    public int getLine_type() {
        return this.line_type;
    }

    public void setLine_type(int line_type) {
        this.line_type = line_type;
    }

    public int getNotificationStatus() {
        return this.notificationStatus;
    }

    public void setNotificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }


    public boolean isSync_contact() {
        return this.sync_contact;
    }

    public void setSync_contact(boolean sync_contact) {
        this.sync_contact = sync_contact;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }


    /**
     * No file descriptors are held, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads. For example, a user
     * with latitude 35.7 and a null longitude emits id, phone, msisdn, byte 1, 35.7, byte 0, and
     * then name onward, with no double for longitude.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(phone);
        dest.writeString(msisdn);
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(otherService);
        dest.writeString(address);
        dest.writeString(topUp);
        dest.writeString(unsubscribedSmsAt);
        dest.writeInt(line_type);
        dest.writeInt(notificationStatus);
        // The boolean is stored as byte 1 or 0, and the reader turns it back with != 0.
        dest.writeByte((byte) (sync_contact ? 1 : 0));
        dest.writeString(created_at);
        dest.writeString(updated_at);
    }
}
