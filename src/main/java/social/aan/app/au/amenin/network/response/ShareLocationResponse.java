/*
 * Holds meta and an int data value; a missing data key reads as 0.
 */
package social.aan.app.au.amenin.network.response;

public class ShareLocationResponse {


    private MMeta meta;
    private int data;

    public int getData() {
        return data;
    }


    public MMeta getMeta() {
        return meta;
    }



}
