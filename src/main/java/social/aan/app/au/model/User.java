/*
 * Models a user account that Gson maps from JSON and that Android passes between components as a
 * Parcelable. Several constructors fill different subsets of fields and leave the rest at their
 * initializers. The copy constructor, reached also through newInstance, rebuilds image, pivot and
 * roles through those types' own methods instead of sharing them. The Parcel constructor and
 * writeToParcel must agree on field order.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.activity.home.profile.setting.Role;

public class User implements Parcelable {

    /**
     * Values stored in type; 0 is what type keeps when nothing assigns it.
     */
    public static final int TYPE_GUEST = 0;
    public static final int TYPE_STUDENT = 1;
    public static final int TYPE_EMPLOYEE = 2;
    public static final int TYPE_PROFESSOR = 3;

    /**
     * Codes for presenceType; TYPE_PRESENCE_DEFAULT, not 0, is the starting value given by the
     * field initializer below.
     */
    public static final int TYPE_PRESENCE_PRESENT = 1;
    public static final int TYPE_PRESENCE_ABSENT = 2;
    public static final int TYPE_PRESENCE_DEFAULT = 3;

    @SerializedName("id")
    private int id;
    @SerializedName("phone")
    private String phoneNumber;
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("active")
    private int active;
    @SerializedName("verification_expire")
    private String verificationExpire;
    @SerializedName("sso_token")
    private String ssoToken;
    @SerializedName("mobile_service_provider")
    private int mobileServiceProvider;
    @SerializedName("identification_number")
    private String identificationNumber;
    @SerializedName("identification_type")
    private int identificationType;
    @SerializedName("password")
    private String password;
    /**
     * Start as empty strings, but a constructor argument, a setter or a parcel holding null can
     * still make them null.
     */
    @SerializedName("name")
    private String name = "";
    @SerializedName("last_name")
    private String lastName = "";
    @SerializedName("university_id")
    private int universityId;
    @SerializedName("image")
    private MiniImage image;
    /**
     * Starts at TYPE_PRESENCE_DEFAULT, so a constructor without a presenceType argument leaves it
     * at 3.
     */
    @SerializedName("presence_type")
    private int presenceType = TYPE_PRESENCE_DEFAULT;
    @SerializedName("type")
    private int type;
    @SerializedName("pivot")
    private Pivot pivot;

    /**
     * Starts as an empty list; setRoles can replace it with null, which writeToParcel then writes
     * as a null list.
     */
    @SerializedName("roles")
    private ArrayList<Role> roles = new ArrayList<>();

    private String phoneNewNumber;

    public User() {
    }

    /**
     * presenceType keeps TYPE_PRESENCE_DEFAULT and lastName stays empty.
     */
    public User(int id, String identificationNumber, int universityId, int type, String name, MiniImage image) {
        this.id = id;
        this.identificationNumber = identificationNumber;
        this.universityId = universityId;
        this.type = type;
        this.name = name;
        this.image = image;
    }

    /**
     * type remains 0, which equals TYPE_GUEST, and lastName stays empty.
     */
    public User(int id, String name, String identificationNumber, int presenceType) {
        this.id = id;
        this.name = name;
        this.identificationNumber = identificationNumber;
        this.presenceType = presenceType;
    }

    /**
     * Sets the six-argument fields plus presence, password and both phone numbers; msisdn,
     * ssoToken and roles keep their defaults.
     */
    public User(int id, String identificationNumber, int universityId, int type, String name, MiniImage image, int presenceType, String password, String phoneNumber, String phoneNewNumber) {
        this.id = id;
        this.identificationNumber = identificationNumber;
        this.universityId = universityId;
        this.type = type;
        this.name = name;
        this.image = image;
        this.presenceType = presenceType;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.phoneNewNumber = phoneNewNumber;
    }

    /**
     * id stays 0 and presenceType stays 3.
     */
    public User(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public User(int id, String phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Reads in the exact order writeToParcel writes. Image and pivot use their own class loaders,
     * and roles come back through Role.CREATOR. A null list or null parcelable on the writing side
     * is read back as null, overriding the initializers.
     */
    protected User(Parcel in) {
        id = in.readInt();
        phoneNumber = in.readString();
        msisdn = in.readString();
        active = in.readInt();
        verificationExpire = in.readString();
        ssoToken = in.readString();
        mobileServiceProvider = in.readInt();
        identificationNumber = in.readString();
        identificationType = in.readInt();
        password = in.readString();
        name = in.readString();
        lastName = in.readString();
        universityId = in.readInt();
        image = in.readParcelable(MiniImage.class.getClassLoader());
        presenceType = in.readInt();
        type = in.readInt();
        pivot = in.readParcelable(Pivot.class.getClassLoader());
        roles = in.createTypedArrayList(Role.CREATOR);
        phoneNewNumber = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Builds a second User field by field. Strings and ints are assigned directly, while image and
     * pivot are rebuilt only when non-null, so a null stays null.
     */
    public User(User user) {
        this.id = user.id;
        this.phoneNumber = user.phoneNumber;
        this.msisdn = user.msisdn;
        this.active = user.active;
        this.verificationExpire = user.verificationExpire;
        this.ssoToken = user.ssoToken;
        this.mobileServiceProvider = user.mobileServiceProvider;
        this.identificationNumber = user.identificationNumber;
        this.identificationType = user.identificationType;
        this.password = user.password;
        this.name = user.name;
        this.lastName = user.lastName;
        this.universityId = user.universityId;
        if (user.image != null)
            this.image = new MiniImage(user.image);
        this.presenceType = user.presenceType;
        this.type = user.type;
        if (user.pivot != null)
            this.pivot = Pivot.newInstance(user.pivot);

        // Each role goes through Role.newInstance into a fresh list, so a source with two roles
        // yields a new list of two results. If the source roles are null, that list is discarded
        // and this.roles keeps its empty initializer, so the result never has null roles.
        ArrayList<Role> roleList = new ArrayList<>();
        if (user.roles != null) {
            for (int i = 0; i < user.roles.size(); ++i) {
                roleList.add(Role.newInstance(user.roles.get(i)));
            }
            this.roles = roleList;
        }
        this.phoneNewNumber = user.phoneNewNumber;
    }

    /**
     * The argument must not be null, since the constructor reads user.id at once.
     */
    public static User newInstance(User user) {
        return new User(user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The first thirteen fields are written as ints and strings, then image, presence, type,
     * pivot, roles and the new phone number. Adding a field means adding it at the same spot here
     * and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(phoneNumber);
        dest.writeString(msisdn);
        dest.writeInt(active);
        dest.writeString(verificationExpire);
        dest.writeString(ssoToken);
        dest.writeInt(mobileServiceProvider);
        dest.writeString(identificationNumber);
        dest.writeInt(identificationType);
        dest.writeString(password);
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeInt(universityId);
        dest.writeParcelable(image, flags);
        dest.writeInt(presenceType);
        dest.writeInt(type);
        dest.writeParcelable(pivot, flags);
        dest.writeTypedList(roles);
        dest.writeString(phoneNewNumber);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getVerificationExpire() {
        return verificationExpire;
    }

    public void setVerificationExpire(String verificationExpire) {
        this.verificationExpire = verificationExpire;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public int getMobileServiceProvider() {
        return mobileServiceProvider;
    }

    public void setMobileServiceProvider(int mobileServiceProvider) {
        this.mobileServiceProvider = mobileServiceProvider;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public int getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(int identificationType) {
        this.identificationType = identificationType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getUniversityId() {
        return universityId;
    }

    public void setUniversityId(int universityId) {
        this.universityId = universityId;
    }

    public MiniImage getImage() {
        return image;
    }

    public void setImage(MiniImage image) {
        this.image = image;
    }

    public int getPresenceType() {
        return presenceType;
    }

    public void setPresenceType(int presenceType) {
        this.presenceType = presenceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

    /**
     * Returns the held list itself, so the caller's changes show up in this User and in anything
     * later parcelled from it.
     */
    public ArrayList<Role> getRoles() {
        return roles;
    }

    /**
     * Stores the given list without copying; null is accepted and comes back as null after
     * parcelling.
     */
    public void setRoles(ArrayList<Role> roles) {
        this.roles = roles;
    }

    public String getPhoneNewNumber() {
        return phoneNewNumber;
    }

    public void setPhoneNewNumber(String phoneNewNumber) {
        this.phoneNewNumber = phoneNewNumber;
    }

}
