/*
 * Models a card purchase. Gson fills it from the JSON keys named by @SerializedName, getObject
 * turns the buyer, card id and chosen education system and institution into a key/value map, and
 * the class travels between Android components as a Parcelable. The no-argument constructor
 * creates empty buyer, payment and card objects, so getObject can read from user straight away.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must keep the same field
 * order, including the nested parcelables and the two typed lists at the end.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class CardInformation implements Parcelable {

    /**
     * These are the values getObject sends as nationality_id: 1 when the buyer has a national
     * code, 2 otherwise.
     */
    public static final int NATIONALITY_CODE_IRANIAN_CARD = 1;
    public static final int NATIONALITY_CODE_FOREIGNER_CARD = 2;


    @SerializedName("id")
    private int id;
    /**
     * Public, and read directly by getObject for the card_id entry.
     */
    @SerializedName("card_id")
    public int mCardId;

    @SerializedName("scheme")
    private String mTitle;

    public String getYear() {
        return "1398";
    }

    public void setYear(String year) {
        this.mYear = year;
    }

    private String mYear;

    /**
     * Buyer details; getObject reads the name, last name, codes and mobile number from it, so it
     * must be non-null when that method runs.
     */
    @SerializedName("buyer")
    public CardBuyer user;


    @SerializedName("payment")
    private Payment payment;

    @SerializedName("card")
    public Card card;

    @SerializedName("eduction_system")
    public TeachingSystem mTeachingSystem;

    @SerializedName("teaching_institution")
    public TrialCollection mTrialCollection;

    @SerializedName("card_purchased_id")
    public int purchasedId;


    private int buyer_id;

    private int user_id;

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    private String mPrice;

    /**
     * These lists have no JSON annotation; in a parcel they travel through writeTypedList and
     * createTypedArrayList, which carry a null list back as null.
     */
    private ArrayList<TeachingSystem> mTeachingSystems;

    private ArrayList<TrialCollection> mTrialCollections;

    private int education_system_id;

    private int teaching_institution_id;

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    private String national_code;

    private String foreigners_code;

    private int status;

    @SerializedName("pdf")
    private String pdf;

    @SerializedName("created_at")
    private String creationTime;


    public CardInformation() {
        this.user = new CardBuyer();
        this.payment = new Payment();
        this.card = new Card();
    }


    /**
     * Builds a request map from the buyer and the chosen options. The buyer's national code picks
     * the branch: a null or empty code sends foreigners_code with nationality_id 2, and any other
     * value sends national_code, id_certificate and nationality_id 1. For example, national code
     * "" with foreigners code X yields card_id, name, last_name, foreigners_code=X,
     * nationality_id=2 and cell_phone.
     */
    public HashMap<String, Object> getObject() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("card_id", this.mCardId);
        map.put("name", this.user.getName());
        map.put("last_name", this.user.getLastName());
        if (this.user.getNationalCode() == null || this.user.getNationalCode().equals("")) {
            map.put("foreigners_code", this.user.getForeignersCode());
            map.put("nationality_id", NATIONALITY_CODE_FOREIGNER_CARD);
        } else {
            map.put("national_code", this.user.getNationalCode());
            map.put("id_certificate", this.user.getIdentityCardNo());
            map.put("nationality_id", NATIONALITY_CODE_IRANIAN_CARD);
        }
        map.put("cell_phone", this.user.getMobileNo());
        // An id of 0 counts as no choice, so education_system_id and teaching_institution_id are
        // left out of the map rather than sent as 0; a null selection is left out the same way.
        if (this.mTeachingSystem != null && this.mTeachingSystem.getId() != 0)
            map.put("education_system_id", this.mTeachingSystem.getId());
        if (this.mTrialCollection != null && this.mTrialCollection.getId() != 0)
            map.put("teaching_institution_id", this.mTrialCollection.getId());

        return map;
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them; each nested object is read
     * with its own class's loader so that its CREATOR can be found.
     */
    protected CardInformation(Parcel in) {
        id = in.readInt();
        mCardId = in.readInt();
        // readParcelable gives back null wherever writeParcelable was given null, so after a round
        // trip user, card and payment hold whatever was written, null included.
        user = in.readParcelable(CardBuyer.class.getClassLoader());
        card = in.readParcelable(Card.class.getClassLoader());
        payment = in.readParcelable(Payment.class.getClassLoader());
        mTeachingSystem = in.readParcelable(TeachingSystem.class.getClassLoader());
        mTrialCollection = in.readParcelable(TrialCollection.class.getClassLoader());
        purchasedId = in.readInt();
        username = in.readString();
        password = in.readString();
        pdf = in.readString();
        mTitle = in.readString();
        creationTime = in.readString();
        buyer_id = in.readInt();
        user_id = in.readInt();
        education_system_id = in.readInt();
        teaching_institution_id = in.readInt();
        national_code = in.readString();
        foreigners_code = in.readString();
        status = in.readInt();
        mYear = in.readString();
        mPrice = in.readString();
        mTeachingSystems = in.createTypedArrayList(TeachingSystem.CREATOR);
        mTrialCollections = in.createTypedArrayList(TrialCollection.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor: two ints, the five nested
     * parcelables, then strings and ints, and finally the two typed lists. A new field must go
     * into the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(mCardId);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(card, flags);
        dest.writeParcelable(payment, flags);
        dest.writeParcelable(mTeachingSystem, flags);
        dest.writeParcelable(mTrialCollection, flags);
        dest.writeInt(purchasedId);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(pdf);
        dest.writeString(mTitle);
        dest.writeString(creationTime);
        dest.writeInt(buyer_id);
        dest.writeInt(user_id);
        dest.writeInt(education_system_id);
        dest.writeInt(teaching_institution_id);
        dest.writeString(national_code);
        dest.writeString(foreigners_code);
        dest.writeInt(status);
        dest.writeString(mYear);
        dest.writeString(mPrice);
        dest.writeTypedList(mTeachingSystems);
        dest.writeTypedList(mTrialCollections);
    }

    /**
     * Android uses createFromParcel to rebuild a purchase from a parcel and newArray for arrays of
     * them.
     */
    public static final Creator<CardInformation> CREATOR = new Creator<CardInformation>() {
        @Override
        public CardInformation createFromParcel(Parcel in) {
            return new CardInformation(in);
        }

        @Override
        public CardInformation[] newArray(int size) {
            return new CardInformation[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public ArrayList<TeachingSystem> getTeachingSystems() {
        return mTeachingSystems;
    }

    public void setTeachingSystems(ArrayList<TeachingSystem> mTeachingSystems) {
        this.mTeachingSystems = mTeachingSystems;
    }

    public ArrayList<TrialCollection> getTrialCollections() {
        return mTrialCollections;
    }

    public void setTrialCollections(ArrayList<TrialCollection> mTrialCollections) {
        this.mTrialCollections = mTrialCollections;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
