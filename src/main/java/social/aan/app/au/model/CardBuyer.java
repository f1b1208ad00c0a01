package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The person buying a card (CardInformation "buyer"). The JSON names are those card/create takes.
 */
public class CardBuyer implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("national_code")
    private String nationalCode;
    @SerializedName("foreigners_code")
    private String foreignersCode;
    @SerializedName("id_certificate")
    private String identityCardNo;
    @SerializedName("cell_phone")
    private String mobileNo;

    public CardBuyer() {
    }

    protected CardBuyer(Parcel in) {
        name = in.readString();
        lastName = in.readString();
        nationalCode = in.readString();
        foreignersCode = in.readString();
        identityCardNo = in.readString();
        mobileNo = in.readString();
    }

    public static final Creator<CardBuyer> CREATOR = new Creator<CardBuyer>() {
        @Override
        public CardBuyer createFromParcel(Parcel in) {
            return new CardBuyer(in);
        }

        @Override
        public CardBuyer[] newArray(int size) {
            return new CardBuyer[size];
        }
    };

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

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getForeignersCode() {
        return foreignersCode;
    }

    public void setForeignersCode(String foreignersCode) {
        this.foreignersCode = foreignersCode;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(nationalCode);
        dest.writeString(foreignersCode);
        dest.writeString(identityCardNo);
        dest.writeString(mobileNo);
    }
}
