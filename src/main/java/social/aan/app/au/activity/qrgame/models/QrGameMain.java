/*
 * Holds the body of the main game screen: a nickname, a total score, an avatar as an int, and the
 * game tiles from the "ls-games" JSON key. It is Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same order, and the tile list goes through the typed-list
 * helpers. Those helpers require QrGameTile to be Parcelable with its own CREATOR. The Parcel
 * constructor is the only constructor declared, and it is protected.
 */
package social.aan.app.au.activity.qrgame.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QrGameMain implements Parcelable {

    @SerializedName("nickname")
    private String nickName;

    @SerializedName("totalscore")
    private int totalScore;

    /**
     * This field has no annotation, so Gson matches it to the JSON key "avatar".
     */
    private int avatar;

    @SerializedName("ls-games")
    private ArrayList<QrGameTile> qrGameTiles;

    protected QrGameMain(Parcel in) {
        nickName = in.readString();
        totalScore = in.readInt();
        avatar = in.readInt();
        // Rebuilds each tile with QrGameTile.CREATOR. A list written as null comes back as null,
        // not as an empty list.
        qrGameTiles = in.createTypedArrayList(QrGameTile.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeInt(totalScore);
        dest.writeInt(avatar);
        // Must stay the last write so that it lines up with createTypedArrayList in the
        // constructor.
        dest.writeTypedList(qrGameTiles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QrGameMain> CREATOR = new Creator<QrGameMain>() {
        @Override
        public QrGameMain createFromParcel(Parcel in) {
            return new QrGameMain(in);
        }

        @Override
        public QrGameMain[] newArray(int size) {
            return new QrGameMain[size];
        }
    };

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public ArrayList<QrGameTile> getQrGameTiles() {
        return qrGameTiles;
    }

    public void setQrGameTiles(ArrayList<QrGameTile> qrGameTiles) {
        this.qrGameTiles = qrGameTiles;
    }
}
