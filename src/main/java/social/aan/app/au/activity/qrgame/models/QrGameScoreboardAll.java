/*
 * Holds scoreboard data: the caller's own rank from "my_rank" and the ranked entries from
 * "people_rank". It is Parcelable. The rank int is written before the typed list, and the Parcel
 * constructor reads them in that same order.
 */
package social.aan.app.au.activity.qrgame.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QrGameScoreboardAll implements Parcelable {

    @SerializedName("my_rank")
    private int myRank;

    /**
     * Each entry is a QrGameScoreboard, which must be Parcelable with a CREATOR for the typed-list
     * read to work.
     */
    @SerializedName("people_rank")
    private ArrayList<QrGameScoreboard> scoreboards;

    protected QrGameScoreboardAll(Parcel in) {
        myRank = in.readInt();
        // Returns null if a null list was written, and an empty list if an empty one was written.
        scoreboards = in.createTypedArrayList(QrGameScoreboard.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(myRank);
        dest.writeTypedList(scoreboards);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QrGameScoreboardAll> CREATOR = new Creator<QrGameScoreboardAll>() {
        @Override
        public QrGameScoreboardAll createFromParcel(Parcel in) {
            return new QrGameScoreboardAll(in);
        }

        @Override
        public QrGameScoreboardAll[] newArray(int size) {
            return new QrGameScoreboardAll[size];
        }
    };

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public ArrayList<QrGameScoreboard> getScoreboards() {
        return scoreboards;
    }

    public void setScoreboards(ArrayList<QrGameScoreboard> scoreboards) {
        this.scoreboards = scoreboards;
    }
}
