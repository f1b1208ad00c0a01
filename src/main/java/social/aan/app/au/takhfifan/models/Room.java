package social.aan.app.au.takhfifan.models;

/**
 * A room price in a tour package. num is the room kind: 1 single, 2 double, 3 suite.
 */
public class Room {
    private int num;
    private String price;

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
