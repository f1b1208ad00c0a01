/*
 * Parcelable value holding a wallet id, its balance and three preset top-up amounts, so it can
 * travel in Intent extras and activity results. The Parcel constructor reads fields back in the
 * same order writeToParcel writes them: id as an int, then balance and the three presets as longs.
 */
package social.aan.app.au.activity.foodreservation.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class Wallet implements Parcelable {
    private int id;
    private long balance;
    private long favPrice1;
    private long favPrice2;
    private long favPrice3;

    public Wallet() {

    }

    public Wallet(int id, long balance, long favPrice1, long favPrice2, long favPrice3) {
        this.id = id;
        this.balance = balance;
        this.favPrice1 = favPrice1;
        this.favPrice2 = favPrice2;
        this.favPrice3 = favPrice3;
    }

    /**
     * Reads must mirror writeToParcel exactly; reordering or adding a field on one side only would
     * shift every later value.
     */
    protected Wallet(Parcel in) {
        id = in.readInt();
        balance = in.readLong();
        favPrice1 = in.readLong();
        favPrice2 = in.readLong();
        favPrice3 = in.readLong();
    }

    /**
     * flags are ignored; the same five values are written for every use.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(balance);
        dest.writeLong(favPrice1);
        dest.writeLong(favPrice2);
        dest.writeLong(favPrice3);
    }

    @Override
    public int describeContents() {
        // 0 because the wallet carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild wallets, or arrays of them, from a Parcel.
     */
    public static final Creator<Wallet> CREATOR = new Creator<Wallet>() {
        @Override
        public Wallet createFromParcel(Parcel in) {
            return new Wallet(in);
        }

        @Override
        public Wallet[] newArray(int size) {
            return new Wallet[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getFavPrice1() {
        return favPrice1;
    }

    public void setFavPrice1(long favPrice1) {
        this.favPrice1 = favPrice1;
    }

    public long getFavPrice2() {
        return favPrice2;
    }

    public void setFavPrice2(long favPrice2) {
        this.favPrice2 = favPrice2;
    }

    public long getFavPrice3() {
        return favPrice3;
    }

    public void setFavPrice3(long favPrice3) {
        this.favPrice3 = favPrice3;
    }
}
