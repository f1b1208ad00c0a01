/*
 * Holds one record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Gson uses the @SerializedName keys where they are present and the field names
 * otherwise. The Parcel constructor and writeToParcel must handle the fields in the same order,
 * because a parcel carries no field names. Four int type codes with static getters sit alongside,
 * but no field here stores them.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class System implements Parcelable {

    public final static int TYPE_KARSHENASI_PEVASTEH = 0;
    public final static int TYPE_KARSHENASI_NA_PEVASTEH = 1;
    public final static int TYPE_KARDANI = 2;
    public final static int TYPE_DOCTORA = 3;

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("education_system")
    public ArrayList<TeachingSystem> teachingSystems;
    @SerializedName("teaching_institution")
    public ArrayList<TrialCollection> trialCollections;
    public String description;
    @SerializedName("begin_date")
    public String beginDate;
    @SerializedName("expire_date")
    public String expireDate;
    @SerializedName("with_examination")
    public int withExamination;
    @SerializedName("with_card")
    public int withCard;
    public int editable;
    @SerializedName("files")
    public ArrayList<CardFiles> filesArrayList;
    /**
     * The field names and JSON keys are crossed in style: with_card_text is filled from the
     * camel-case key withCardText, and the next field follows the same pattern.
     */
    @SerializedName("withCardText")
    public String with_card_text;
    @SerializedName("withExaminationText")
    public String with_examination_text;
    @SerializedName("cards")
    public ArrayList<Card> cardsArrayList;
    public String desc;

    /**
     * Reads in exactly the order writeToParcel writes: id, title, the two typed lists, three
     * strings, three ints, two texts, cards, desc, then files. Reading one value out of place
     * would shift every later value onto the wrong field. A list written as null comes back as
     * null here.
     */
    protected System(Parcel in) {
        id = in.readString();
        title = in.readString();
        teachingSystems = in.createTypedArrayList(TeachingSystem.CREATOR);
        trialCollections = in.createTypedArrayList(TrialCollection.CREATOR);
        description = in.readString();
        beginDate = in.readString();
        expireDate = in.readString();
        withExamination = in.readInt();
        withCard = in.readInt();
        editable = in.readInt();
        with_card_text = in.readString();
        with_examination_text = in.readString();
        cardsArrayList = in.createTypedArrayList(Card.CREATOR);
        desc = in.readString();
        filesArrayList = in.createTypedArrayList(CardFiles.CREATOR);
    }

    public String getId() {
        return id;
    }

    public ArrayList<TeachingSystem> getTeachingSystems() {
        return teachingSystems;
    }

    public ArrayList<TrialCollection> getTrialCollections() {
        return trialCollections;
    }

    public String getDescription() {
        return description;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getWithExamination() {
        return withExamination;
    }

    public int getWithCard() {
        return withCard;
    }

    public int getEditable() {
        return editable;
    }

    public String getWith_card_text() {
        return with_card_text;
    }

    public String getWith_examination_text() {
        return with_examination_text;
    }

    public ArrayList<CardFiles> getFilesArrayList() {
        return filesArrayList;
    }

    public ArrayList<Card> getCardsArrayList() {
        return cardsArrayList;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Starts only teachingSystems and trialCollections as empty lists; cards, files and every
     * string stay null until assigned.
     */
    public System() {
        teachingSystems = new ArrayList<>();
        trialCollections = new ArrayList<>();
    }

    public static final Creator<System> CREATOR = new Creator<System>() {
        @Override
        public System createFromParcel(Parcel in) {
            return new System(in);
        }

        @Override
        public System[] newArray(int size) {
            return new System[size];
        }
    };

    /**
     * Neither written nor read by the parcel methods, so it is null on any instance rebuilt
     * through CREATOR.
     */
    private Scheme scheme;

    public Scheme getScheme() {
        return scheme;
    }

    public static int getTypeKarshenasiPevasteh() {
        return TYPE_KARSHENASI_PEVASTEH;
    }

    public static int getTypeKarshenasiNaPevasteh() {
        return TYPE_KARSHENASI_NA_PEVASTEH;
    }

    public static int getTypeKardani() {
        return TYPE_KARDANI;
    }

    public static int getTypeDoctora() {
        return TYPE_DOCTORA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeTypedList(teachingSystems);
        dest.writeTypedList(trialCollections);
        dest.writeString(description);
        dest.writeString(beginDate);
        dest.writeString(expireDate);
        dest.writeInt(withExamination);
        dest.writeInt(withCard);
        dest.writeInt(editable);
        dest.writeString(with_card_text);
        dest.writeString(with_examination_text);
        dest.writeTypedList(cardsArrayList);
        dest.writeString(desc);
        dest.writeTypedList(filesArrayList);
    }
}
