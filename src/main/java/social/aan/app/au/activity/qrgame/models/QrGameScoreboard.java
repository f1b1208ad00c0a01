package social.aan.app.au.activity.qrgame.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One player's row of the scoreboard.
 */
public class QrGameScoreboard implements Parcelable {

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("score")
    private int score;

    @SerializedName("avatar")
    private int avatar;

    protected QrGameScoreboard(Parcel in) {
        nickname = in.readString();
        score = in.readInt();
        avatar = in.readInt();
    }

    public static final Creator<QrGameScoreboard> CREATOR = new Creator<QrGameScoreboard>() {
        @Override
        public QrGameScoreboard createFromParcel(Parcel in) {
            return new QrGameScoreboard(in);
        }

        @Override
        public QrGameScoreboard[] newArray(int size) {
            return new QrGameScoreboard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeInt(score);
        dest.writeInt(avatar);
    }

    public String getNickname() {
        return nickname;
    }

    public int getScore() {
        return score;
    }

    public int getAvatar() {
        return avatar;
    }
}
