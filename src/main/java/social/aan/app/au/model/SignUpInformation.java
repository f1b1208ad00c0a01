/*
 * Holds one applicant's sign-up record. Gson can fill it from JSON through the serialized names,
 * Android can pass it between components as a Parcelable, and screens fill it field by field
 * through setters. For submission, getDataHashMap walks a list of FormDetail entries. For each id
 * it recognises, it stores under that detail's name a small map of the detail id and the matching
 * field value, then adds the record id and form id at the top level. getStringObject runs that
 * step and turns the shared hashMap into JSON with nulls kept. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order.
 */
package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import social.aan.app.au.Constants;

public class SignUpInformation implements Parcelable {

    /**
     * Keys inside each per-field map built by setStringValue and setArrayValue: ID carries the
     * FormDetail id and VALUE carries the entered value or null.
     */
    public static final String VALUE = "value";
    public static final String ID = "id";
    /**
     * Top-level keys added after the loop in getDataHashMap. Because they are put last, they
     * replace any field entry whose detail name is the same string.
     */
    public static final String SIGN_UP_ID = "university_user_id";
    public static final String FORM_ID = "form_id";
    public static final int SHARE_TYPE_FREE_ID = 14;
    public static final int SEX_FEMALE_ID = 23;
    public static final int NATIONALITY_CODE_IRANIAN_ID = 6;

    /**
     * Fields with SerializedName take their JSON key from the annotation when Gson maps JSON onto
     * this class; formValues comes from "user" and fieldPlaces from "majors". Fields without the
     * annotation use their own field names as keys.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("user")
    private ArrayList<FormValue> formValues;

    @SerializedName("majors")
    private ArrayList<FieldPlace> fieldPlaces;

    @SerializedName("tracking_code")
    private String mTrackingCode;

    @SerializedName("pdf")
    private String mPDF;

    @SerializedName("confirm")
    private int confirm;

    @SerializedName("card_id")
    private int cardId;

    /**
     * Not in the parcel and not sent by getDataHashMap, so it lives only in this instance.
     */
    private CardInformation cardInformation;

    private String imageUrl;

    /**
     * Public as well as reachable through getmCertificateNumber and setmCertificateNumber, so it
     * can be changed directly; the same holds for mMobile with getMobile and setMobile.
     */
    public String mCertificateNumber;

    public String mMobile;

    private int serialId;

    private String birthDate;

    private String address;

    private String mEmail;

    private String telPhone;

    private String postalCode;

    @SerializedName("foreigners_code")
    private String foreignersCode;

    @SerializedName("national_code")
    private String nationalCode;

    private String lastName;

    private String name;

    private String fatherName;

    private String token;

    private String mArmyCode;

    private String mWarMonth;

    private String mWarDay;

    private String mStudentCode;

    private String mPreUniAverage;

    private String mDiplomaTotalAverage;

    private String mDiplomaWrittenAverage;

    private String mStringReligion;

    private String mPostDiplomaTotalAverage;

    private String mPostDiplomaDate;

    private String mDiplomaDate;

    /**
     * Stored as an int; getDataHashMap sends it as text. The default 0 becomes "0", which
     * setStringValue turns into a null value.
     */
    private int seriesNo;

    private int imageId;

    /**
     * Sent under FORM_ID at the top level of the submission map, not as a per-field entry.
     */
    private int mForid;

    /**
     * Choices picked from lists. getDataHashMap sends only their getId() as a string, so an id of
     * 0 is sent as null.
     */
    private FormValue seriesLetter;

    private FormValue mSex;

    private FormValue mReligion;

    private FormValue mMilitaryServiceStatus;

    private FormValue mShare;

    private FormValue mBirthProvince;

    private FormValue mDiplomaProvince;

    private FormValue mDiplomaTitle;

    private FormValue mEducationStatus;

    private FormValue mCurrentProvince;

    private FormValue mHigherEducationStatus;

    private FormValue mPostDiplomaProvince;

    private String mPhonePrefix;

    /**
     * Created fresh by each getDataHashMap call and filled by setStringValue and setArrayValue,
     * which write into this field rather than into a parameter. Those helpers therefore rely on
     * getDataHashMap having created the map first.
     */
    private HashMap<String, Object> hashMap;

    /**
     * Sent as JSON arrays. Neither list is in the parcel, so a copy rebuilt from a Parcel has them
     * null.
     */
    private ArrayList<Integer> mBodyStatuses;

    private ArrayList<Integer> mNationalityIds;

    /**
     * Starts both lists empty (capacity 10), so getUserDataArray and getFieldPlaces on a new
     * instance return a list, not null. All other fields keep Java defaults: null, or 0 for ints.
     */
    public SignUpInformation() {
        formValues = new ArrayList<>(10);
        fieldPlaces = new ArrayList<>(10);
    }

    /**
     * Reads back exactly the sequence writeToParcel writes. A field added, removed or moved in one
     * must change the same way in the other, or every later read takes the wrong value.
     * fieldPlaces, cardInformation, the two Integer lists and hashMap are not in the parcel, so
     * they are null here.
     */
    protected SignUpInformation(Parcel in) {
        id = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // formValues can be null after unparceling.
        formValues = in.createTypedArrayList(FormValue.CREATOR);
        mTrackingCode = in.readString();
        mPDF = in.readString();
        confirm = in.readInt();
        cardId = in.readInt();
        name = in.readString();
        lastName = in.readString();
        nationalCode = in.readString();
        foreignersCode = in.readString();
        serialId = in.readInt();
        // FormValue's class loader lets readParcelable rebuild FormValue objects; a null written
        // by writeParcelable reads back as null.
        seriesLetter = in.readParcelable(FormValue.class.getClassLoader());
        seriesNo = in.readInt();
        fatherName = in.readString();
        mSex = in.readParcelable(FormValue.class.getClassLoader());
        mReligion = in.readParcelable(FormValue.class.getClassLoader());
        telPhone = in.readString();
        mPhonePrefix = in.readString();
        postalCode = in.readString();
        mBirthProvince = in.readParcelable(FormValue.class.getClassLoader());
        mCurrentProvince = in.readParcelable(FormValue.class.getClassLoader());
        address = in.readString();
        mEmail = in.readString();
        mMilitaryServiceStatus = in.readParcelable(FormValue.class.getClassLoader());
        mArmyCode = in.readString();
        mWarMonth = in.readString();
        mWarDay = in.readString();
        mShare = in.readParcelable(FormValue.class.getClassLoader());
        mStudentCode = in.readString();
        mEducationStatus = in.readParcelable(FormValue.class.getClassLoader());
        mDiplomaTitle = in.readParcelable(FormValue.class.getClassLoader());
        mDiplomaProvince = in.readParcelable(FormValue.class.getClassLoader());
        birthDate = in.readString();
        token = in.readString();
        imageId = in.readInt();
        imageUrl = in.readString();
        mCertificateNumber = in.readString();
        mMobile = in.readString();
        mDiplomaDate = in.readString();
        mPreUniAverage = in.readString();
        mDiplomaTotalAverage = in.readString();
        mDiplomaWrittenAverage = in.readString();
        mPostDiplomaProvince = in.readParcelable(FormValue.class.getClassLoader());
        mHigherEducationStatus = in.readParcelable(FormValue.class.getClassLoader());
        mPostDiplomaTotalAverage = in.readString();
        mPostDiplomaDate = in.readString();
        mStringReligion = in.readString();
        mForid = in.readInt();
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<SignUpInformation> CREATOR = new Creator<SignUpInformation>() {
        @Override
        public SignUpInformation createFromParcel(Parcel in) {
            return new SignUpInformation(in);
        }

        @Override
        public SignUpInformation[] newArray(int size) {
            return new SignUpInformation[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeTypedList(formValues);
        dest.writeString(mTrackingCode);
        dest.writeString(mPDF);
        dest.writeInt(confirm);
        dest.writeInt(cardId);
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(nationalCode);
        dest.writeString(foreignersCode);
        dest.writeInt(serialId);
        dest.writeParcelable(seriesLetter, flags);
        dest.writeInt(seriesNo);
        dest.writeString(fatherName);
        dest.writeParcelable(mSex, flags);
        dest.writeParcelable(mReligion, flags);
        dest.writeString(telPhone);
        dest.writeString(mPhonePrefix);
        dest.writeString(postalCode);
        dest.writeParcelable(mBirthProvince, flags);
        dest.writeParcelable(mCurrentProvince, flags);
        dest.writeString(address);
        dest.writeString(mEmail);
        dest.writeParcelable(mMilitaryServiceStatus, flags);
        dest.writeString(mArmyCode);
        dest.writeString(mWarMonth);
        dest.writeString(mWarDay);
        dest.writeParcelable(mShare, flags);
        dest.writeString(mStudentCode);
        dest.writeParcelable(mEducationStatus, flags);
        dest.writeParcelable(mDiplomaTitle, flags);
        dest.writeParcelable(mDiplomaProvince, flags);
        dest.writeString(birthDate);
        dest.writeString(token);
        dest.writeInt(imageId);
        dest.writeString(imageUrl);
        dest.writeString(mCertificateNumber);
        dest.writeString(mMobile);
        dest.writeString(mDiplomaDate);
        dest.writeString(mPreUniAverage);
        dest.writeString(mDiplomaTotalAverage);
        dest.writeString(mDiplomaWrittenAverage);
        dest.writeParcelable(mPostDiplomaProvince, flags);
        dest.writeParcelable(mHigherEducationStatus, flags);
        dest.writeString(mPostDiplomaTotalAverage);
        dest.writeString(mPostDiplomaDate);
        dest.writeString(mStringReligion);
        dest.writeInt(mForid);
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes show up in this object and in
     * what writeToParcel writes.
     */
    public ArrayList<FormValue> getUserDataArray() {
        return formValues;
    }

    /**
     * Replaces the list that the "user" key fills; getUserDataArray returns this same list.
     */
    public void setUser(ArrayList<FormValue> formValues) {
        this.formValues = formValues;
    }

    public ArrayList<FieldPlace> getFieldPlaces() {
        return fieldPlaces;
    }

    public void setFieldPlaces(ArrayList<FieldPlace> fieldPlaces) {
        this.fieldPlaces = fieldPlaces;
    }

    public String getTrackingCode() {
        return mTrackingCode;
    }

    public void setTrackingCode(String mTrackingCode) {
        this.mTrackingCode = mTrackingCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public ArrayList<Integer> getNationalityIds() {
        return mNationalityIds;
    }

    public void setNationalityIds(ArrayList<Integer> nationalityIds) {
        this.mNationalityIds = nationalityIds;
    }

    public String getForeignersCode() {
        return foreignersCode;
    }

    public String getToken() {
        return token;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setForeignersCode(String foreignersCode) {
        this.foreignersCode = foreignersCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getImageId() {
        return imageId;
    }

    public String getmCertificateNumber() {
        return mCertificateNumber;
    }

    public void setmCertificateNumber(String mCertificateNumber) {
        this.mCertificateNumber = mCertificateNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    /**
     * Returns the value stored by setTelPhone, which getDataHashMap sends for PHONE_ID.
     */
    public String getPhone() {
        return telPhone;
    }

    public void setTelPhone(String tel) {
        this.telPhone = tel;
    }

    public String getPhonePrefix() {
        return mPhonePrefix;
    }

    public void setPhonePrefix(String prefix) {
        this.mPhonePrefix = prefix;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public ArrayList<Integer> getBodyStatus() {
        return mBodyStatuses;
    }

    public void setBodyStatus(ArrayList<Integer> bodyStatuses) {
        this.mBodyStatuses = bodyStatuses;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public FormValue getShare() {
        return mShare;
    }

    public void setShare(FormValue share) {
        this.mShare = share;
    }

    public String getStudentCode() {
        return mStudentCode;
    }

    public void setStudentCode(String studentCode) {
        this.mStudentCode = studentCode;
    }

    public FormValue getDiplomaProvince() {
        return mDiplomaProvince;
    }

    public void setDiplomaProvince(FormValue diplomaProvince) {
        this.mDiplomaProvince = diplomaProvince;
    }

    public FormValue getSeriesLetter() {
        return seriesLetter;
    }

    public void setSeriesLetter(FormValue letter) {
        this.seriesLetter = letter;
    }

    public int getSeriesNo() {
        return seriesNo;
    }

    public void setSeriesNo(int seriesNo) {
        this.seriesNo = seriesNo;
    }

    public FormValue getReligion() {
        return mReligion;
    }

    public void setReligion(FormValue religion) {
        this.mReligion = religion;
    }

    public FormValue getSex() {
        return mSex;
    }

    public void setSex(FormValue sex) {
        this.mSex = sex;
    }

    public String getPDF() {
        return mPDF;
    }

    public void setPDF(String mPDF) {
        this.mPDF = mPDF;
    }

    public FormValue getBirthProvince() {
        return mBirthProvince;
    }

    public void setBirthProvince(FormValue birthProvince) {
        this.mBirthProvince = birthProvince;
    }

    /**
     * getArmyState and setArmyState both use mMilitaryServiceStatus.
     */
    public FormValue getArmyState() {
        return mMilitaryServiceStatus;
    }

    public void setArmyState(FormValue armyState) {
        this.mMilitaryServiceStatus = armyState;
    }

    public String getArmyCode() {
        return mArmyCode;
    }

    /**
     * Stores into mArmyCode, which getArmyCode reads back and getDataHashMap sends for
     * MILITARY_TRACKING_CODE_ID.
     */
    public void setMilitaryTwelveDigitsCode(String militaryTwelveDigitsCode) {
        this.mArmyCode = militaryTwelveDigitsCode;
    }

    public String getPreUniAverage() {
        return mPreUniAverage;
    }

    public void setPreUniAverage(String preUniAverage) {
        this.mPreUniAverage = preUniAverage;
    }

    public String getDiplomaTotalAverage() {
        return mDiplomaTotalAverage;
    }

    public void setDiplomaTotalAverage(String diplomaTotalAverage) {
        this.mDiplomaTotalAverage = diplomaTotalAverage;
    }

    public FormValue getPostDiplomaProvince() {
        return mPostDiplomaProvince;
    }

    public void setPostDiplomaProvince(FormValue postDiplomaProvince) {
        this.mPostDiplomaProvince = postDiplomaProvince;
    }

    /**
     * getDiploma and setDiploma both use mDiplomaTitle, which is sent for DIPLOMA_TITLE_ID.
     */
    public FormValue getDiploma() {
        return mDiplomaTitle;
    }

    public void setDiploma(FormValue diploma) {
        this.mDiplomaTitle = diploma;
    }

    public FormValue getHigherEducationStatus() {
        return mHigherEducationStatus;
    }

    public void setHigherEducationStatus(FormValue higherEducationStatus) {
        this.mHigherEducationStatus = higherEducationStatus;
    }

    public String getDiplomaDate() {
        return mDiplomaDate;
    }

    public void setDiplomaDate(String diplomaDate) {
        this.mDiplomaDate = diplomaDate;
    }

    public String getDiplomaWrittenAverage() {
        return mDiplomaWrittenAverage;
    }

    public void setDiplomaWrittenAverage(String diplomaWrittenAverage) {
        this.mDiplomaWrittenAverage = diplomaWrittenAverage;
    }

    /**
     * Returns the value stored by setPostDiplomaTotalAverage, which is sent for
     * ASSOCIATE_GRADE_ID.
     */
    public String getKardaniTotalAverage() {
        return mPostDiplomaTotalAverage;
    }

    public void setPostDiplomaTotalAverage(String postDiplomaTotalAverage) {
        this.mPostDiplomaTotalAverage = postDiplomaTotalAverage;
    }

    public String getPostDiplomaDate() {
        return mPostDiplomaDate;
    }

    public void setPostDiplomaDate(String postDiplomaDate) {
        this.mPostDiplomaDate = postDiplomaDate;
    }

    public FormValue getCurrentProvince() {
        return mCurrentProvince;
    }

    public void setCurrentProvince(FormValue currentProvince) {
        this.mCurrentProvince = currentProvince;
    }

    public String getStringReligion() {
        return mStringReligion;
    }

    public void setStringReligion(String stringReligion) {
        this.mStringReligion = stringReligion;
    }

    public String getWarMonth() {
        return mWarMonth;
    }

    public void setWarMonth(String warMonth) {
        this.mWarMonth = warMonth;
    }

    public String getWarDay() {
        return mWarDay;
    }

    public void setWarDay(String warDay) {
        this.mWarDay = warDay;
    }

    public int getForid() {
        return mForid;
    }

    public void setForid(int forid) {
        this.mForid = forid;
    }

    public FormValue getEducationStatus() {
        return mEducationStatus;
    }

    public void setEducationStatus(FormValue educationStatus) {
        this.mEducationStatus = educationStatus;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public CardInformation getCardInformation() {
        return cardInformation;
    }

    public void setCardInformation(CardInformation cardInformation) {
        this.cardInformation = cardInformation;
    }

    /**
     * Turns the list into a Gson JsonArray; for example, a list holding 3 and 7 becomes [3,7]. The
     * TypeToken gives Gson the generic element type. A null list gives JsonNull, whose
     * getAsJsonArray throws IllegalStateException, so callers must set the list before this runs.
     */
    private JsonArray getGsonJsonArrayFromArrayList(ArrayList<Integer> arrayList) {

        JsonArray jsonArray;

        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(arrayList, new TypeToken<ArrayList<Integer>>() {
        }.getType());
        jsonArray = element.getAsJsonArray();

        return jsonArray;

    }

    /**
     * Rebuilds hashMap from scratch on every call, so entries from an earlier call do not remain.
     * Each FormDetail's id picks which field to send, and an id with no matching case adds
     * nothing. The returned map is the same object held in hashMap, and a later call replaces it
     * with a new one.
     */
    public HashMap<String, Object> getDataHashMap(ArrayList<FormDetail> formDetailList) {

        hashMap = new HashMap<>();

        for (int i = 0; i < formDetailList.size(); i++) {

            FormDetail formDetail = formDetailList.get(i);

            // Each case hands one value to a helper, which stores it under formDetail.getName();
            // two details with the same name leave only the later one.
            switch (formDetailList.get(i).getId()) {

                case Constants.FIRST_NAME_ID: // name
                    setStringValue(formDetail, name);
                    break;

                case Constants.LAST_NAME_ID: // lastname
                    setStringValue(formDetail, lastName);
                    break;

                case Constants.FATHER_NAME_ID: // father name
                    setStringValue(formDetail, fatherName);
                    break;

                // The FormValue fields read without a null check here (sex, religion, both
                // provinces, share, education status, diploma title, diploma province, higher
                // education status) must be set before this call, or getId throws
                // NullPointerException.
                case Constants.GENDER_ID: // sex
                    setStringValue(formDetail, "" + mSex.getId());
                    break;

                case Constants.CERTIFICATE_NUMBER_ID: // shenasname number

                    // A null or empty certificate number skips the entry entirely, so the key is
                    // absent rather than present with a null value.
                    if (mCertificateNumber == null || mCertificateNumber.equals(""))
                        break;

                    setStringValue(formDetail, mCertificateNumber);

                    break;

                case Constants.SERIES_LETTER_CERTIFICATE: // shenasname letter
                    // With no letter chosen there is no entry at all, unlike the cases that send
                    // an explicit null value.
                    if (seriesLetter == null)
                        break;
                    setStringValue(formDetail, "" + seriesLetter.getId());

                    break;

                case Constants.SERIES_NUMBER_CERTIFICATE: // shenasname no.

                    // seriesNo 0 gives "0", which is sent as null; seriesNo 12 gives "12".
                    setStringValue(formDetail, "" + seriesNo);
                    break;

                case Constants.SERIAL_CERTIFICATE: // shenasname serial

                    setStringValue(formDetail, "" + serialId);
                    break;

                case Constants.NATIONAL_CODE_ID:// national code

                    // Falls back to foreignersCode when nationalCode is null or empty, so this one
                    // detail carries whichever code exists. If both are empty or null, the value
                    // sent is null.
                    if (nationalCode != null && !nationalCode.equals(""))
                        setStringValue(formDetail, nationalCode);
                    else
                        setStringValue(formDetail, foreignersCode);

                    break;

                case Constants.BIRTH_DATE_ID:// Birthday

                    setStringValue(formDetail, birthDate);
                    break;

                case Constants.RELIGION_ID: // religion

                    setStringValue(formDetail, "" + mReligion.getId());
                    break;

                case Constants.RELIGION_TEXT_ID: //  religion-explanation

                    // Free-text religion, sent as typed next to the chosen religion id above.
                    setStringValue(formDetail, mStringReligion);
                    break;

                case Constants.NATIONALITY_ID: // nationality

                    // mNationalityIds must be non-null here; see getGsonJsonArrayFromArrayList.
                    setArrayValue(formDetail, getGsonJsonArrayFromArrayList(mNationalityIds));

                    break;

                case Constants.PHONE_ID: //tel

                    setStringValue(formDetail, telPhone);
                    break;

                case Constants.PREFIX_PHONE_ID: //tel-prefix

                    setStringValue(formDetail, mPhonePrefix);
                    break;


                case Constants.MOBILE_ID: //mobile

                    setStringValue(formDetail, mMobile);
                    break;

                case Constants.EMAIL_ID: // mail

                    setStringValue(formDetail, mEmail);
                    break;

                case Constants.CURRENT_PROVINCE_ID: // current province

                    setStringValue(formDetail, "" + mCurrentProvince.getId());
                    break;

                case Constants.BIRTH_PROVINCE_ID: // birth province

                    setStringValue(formDetail, "" + mBirthProvince.getId());
                    break;

                case Constants.POSTAL_CODE_ID: // postal code

                    setStringValue(formDetail, postalCode);
                    break;

                case Constants.ADDRESS_ID: // address

                    setStringValue(formDetail, address);
                    break;

                case Constants.MILITARY_STATUS_ID: // military service status

                    // A missing status or an id of 0 sends an explicit null value. The null check
                    // is what keeps getId from being called on null.
                    if (mMilitaryServiceStatus == null || mMilitaryServiceStatus.getId() == 0) {
                        setStringValue(formDetail, null);
                        break;
                    }
                    setStringValue(formDetail, "" + mMilitaryServiceStatus.getId());
                    break;

                case Constants.PHYSICAL_CONDITION_ID: // body status

                    // mBodyStatuses must be non-null here, for the same reason as the nationality
                    // list.
                    setArrayValue(formDetail, getGsonJsonArrayFromArrayList(mBodyStatuses));

                    break;

                case Constants.QUOTA_ID: // share

                    setStringValue(formDetail, "" + mShare.getId());
                    break;

                case Constants.DURATION_IN_WAR_MONTH_ID: // war month

                    setStringValue(formDetail, mWarMonth);
                    break;

                case Constants.DURATION_IN_WAR_DAY_ID: // war day

                    setStringValue(formDetail, mWarDay);
                    break;

                case Constants.MILITARY_TRACKING_CODE_ID: // twelve digit military code

                    setStringValue(formDetail, mArmyCode);
                    break;

                case Constants.EDUCATION_STATUS_ID: // education status

                    setStringValue(formDetail, "" + mEducationStatus.getId());
                    break;

                case Constants.DIPLOMA_TITLE_ID: // diploma

                    setStringValue(formDetail, "" + mDiplomaTitle.getId());
                    break;

                case Constants.DIPLOMA_PROVINCE_ID: // diploma province

                    setStringValue(formDetail, "" + mDiplomaProvince.getId());
                    break;

                case Constants.HIRE_EDUCATION_STATUS_ID: // higher grade status

                    setStringValue(formDetail, "" + mHigherEducationStatus.getId());
                    break;

                case Constants.STUDENT_CODE_ID: // student code

                    setStringValue(formDetail, mStudentCode);
                    break;

                case Constants.DIPLOMA_DATE_CODE_ID: // diploma date

                    setStringValue(formDetail, mDiplomaDate);
                    break;

                case Constants.PRE_UNIVERSITY_GRADE_ID: // pre uni average

                    setStringValue(formDetail, mPreUniAverage);
                    break;

                case Constants.DIPLOMA_WRITTEN_GRADE_ID: // diploma written average

                    setStringValue(formDetail, mDiplomaWrittenAverage);
                    break;

                case Constants.DIPLOMA_TOTAL_GRADE_ID: // diploma total average

                    setStringValue(formDetail, mDiplomaTotalAverage);
                    break;

                case Constants.ASSOCIATE_GRADE_ID: // post diploma total average

                    setStringValue(formDetail, mPostDiplomaTotalAverage);
                    break;

                case Constants.ASSOCIATE_PROVINCE_ID: // post diploma province

                    // An unset post-diploma province sends an explicit null instead of calling
                    // getId on null.
                    if (mPostDiplomaProvince == null) {
                        setStringValue(formDetail, null);
                        break;
                    }

                    setStringValue(formDetail, "" + mPostDiplomaProvince.getId());

                    break;

                case Constants.POST_DIPLOMA_DATE: // post diploma date

                    setStringValue(formDetail, mPostDiplomaDate);
                    break;

            }

        }

        // Added after the loop, so these two top-level keys hold plain numbers, not {id, value}
        // maps.
        hashMap.put(SIGN_UP_ID, getId());

        hashMap.put(FORM_ID, mForid);

        return hashMap;

    }

    /**
     * Wraps one value as a map of the detail id and the text. Null, "" and "0" all become a null
     * value: a FormValue id of 0 arrives as "0" and is sent as null, while "05" or "10" is kept as
     * is.
     */
    private void setStringValue(FormDetail formDetail, String formKey) {

        HashMap<String, Object> valueHash = new HashMap<>();

        valueHash.put(ID, formDetail.getId());

        // empty strings and "0" are sent as null
        if (formKey == null || formKey.equals("") || formKey.equals("0"))
            valueHash.put(VALUE, null);
        else
            valueHash.put(VALUE, formKey);

        hashMap.put(formDetail.getName(), valueHash);

    }

    /**
     * Same shape as setStringValue but the value is a JsonArray. An empty list stays an empty
     * array rather than becoming null.
     */
    private void setArrayValue(FormDetail formDetail, JsonArray jsonArray) {

        HashMap<String, Object> valueHash = new HashMap<>();

        valueHash.put(ID, formDetail.getId());

        if (jsonArray == null)
            valueHash.put(VALUE, null);
        else
            valueHash.put(VALUE, jsonArray);

        hashMap.put(formDetail.getName(), valueHash);

    }

    /**
     * Ignores getDataHashMap's return value and serializes the hashMap field that call filled.
     * serializeNulls keeps entries such as "value": null instead of dropping the key, so every
     * sent field appears in the JSON. JsonArray values are written as plain JSON arrays, and
     * HashMap gives no fixed key order.
     */
    public String getStringObject(ArrayList<FormDetail> dataArray) {

        getDataHashMap(dataArray);

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();

        return gson.toJson(hashMap);

    }

}
