/*
 * Holds the game body that Gson reads from a response: a QR string, a message, two scores, an end
 * date, a plain message and a response code. The JSON keys come from the annotations, or from the
 * field names where a field has none. The class is also Parcelable, so it can travel in Intents or
 * Bundles. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and the two sides must change together.
 */
package social.aan.app.au.activity.qrgame.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QrGame implements Parcelable {

    @SerializedName("QR")
    private String qr;

    @SerializedName("gamemessage")
    private String gameMessage;

    @SerializedName("gamescore")
    private int gameScore;

    @SerializedName("scanscore")
    private int scanScore;

    @SerializedName("end_date")
    private String endDate;

    /**
     * This field has no annotation, so Gson matches it to a JSON key spelled exactly "message".
     */
    private String message;

    /**
     * This field also has no annotation, so Gson matches it by the name "responseCode".
     */
    private int responseCode;

    /**
     * No-argument constructor for creating an empty instance and filling it through the setters.
     */
    public QrGame() {
    }

    /**
     * Reads three strings, two ints, two strings and one int, mirroring writeToParcel. If one side
     * is reordered, every later field reads the wrong slot.
     */
    protected QrGame(Parcel in) {
        qr = in.readString();
        gameMessage = in.readString();
        gameScore = in.readInt();
        scanScore = in.readInt();
        endDate = in.readString();
        message = in.readString();
        responseCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qr);
        dest.writeString(gameMessage);
        dest.writeInt(gameScore);
        dest.writeInt(scanScore);
        dest.writeString(endDate);
        dest.writeString(message);
        dest.writeInt(responseCode);
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel. Without it,
     * unparcelling fails.
     */
    public static final Creator<QrGame> CREATOR = new Creator<QrGame>() {
        @Override
        public QrGame createFromParcel(Parcel in) {
            return new QrGame(in);
        }

        @Override
        public QrGame[] newArray(int size) {
            return new QrGame[size];
        }
    };

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public String getGameMessage() {
        return gameMessage;
    }

    public void setGameMessage(String gameMessage) {
        this.gameMessage = gameMessage;
    }

    public int getGameScore() {
        return gameScore;
    }

    public void setGameScore(int gameScore) {
        this.gameScore = gameScore;
    }

    public int getScanScore() {
        return scanScore;
    }

    public void setScanScore(int scanScore) {
        this.scanScore = scanScore;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Returns the same static CREATOR instance.
     */
    public static Creator<QrGame> getCREATOR() {
        return CREATOR;
    }
}
