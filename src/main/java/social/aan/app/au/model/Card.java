package social.aan.app.au.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A registration card on sale for a system (System "cards", CardInformation "card"): its title,
 * its price as text and the scheme it belongs to.
 */
public class Card implements Parcelable {

    private String title;
    private String price;
    private Scheme scheme;

    public Card() {
    }

    protected Card(Parcel in) {
        title = in.readString();
        price = in.readString();
        scheme = in.readParcelable(Scheme.class.getClassLoader());
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public Scheme getScheme() {
        return scheme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(price);
        dest.writeParcelable(scheme, flags);
    }
}
