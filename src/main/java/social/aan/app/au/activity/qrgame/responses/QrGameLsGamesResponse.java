/*
 * Envelope for the games-list response: a meta object plus a QrGameMain parsed from the JSON
 * "body" key. Parcelling writes only the body. meta is never written, so a copy rebuilt from a
 * Parcel always has a null meta.
 */
package social.aan.app.au.activity.qrgame.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.activity.qrgame.models.QrGameMain;
import social.aan.app.au.net.response.MMeta;

public class QrGameLsGamesResponse implements Parcelable {

    /**
     * Gson fills this from the key "meta". It is not written to the parcel.
     */
    private MMeta meta;

    @SerializedName("body")
    private QrGameMain data;

    protected QrGameLsGamesResponse(Parcel in) {
        // Passes QrGameMain's class loader so that readParcelable can find that class and its
        // CREATOR.
        data = in.readParcelable(QrGameMain.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QrGameLsGamesResponse> CREATOR = new Creator<QrGameLsGamesResponse>() {
        @Override
        public QrGameLsGamesResponse createFromParcel(Parcel in) {
            return new QrGameLsGamesResponse(in);
        }

        @Override
        public QrGameLsGamesResponse[] newArray(int size) {
            return new QrGameLsGamesResponse[size];
        }
    };

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public QrGameMain getData() {
        return data;
    }

    public void setData(QrGameMain data) {
        this.data = data;
    }
}
