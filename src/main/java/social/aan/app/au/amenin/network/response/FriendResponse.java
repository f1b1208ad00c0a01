/*
 * Wraps a friends reply: meta carries the message or error and data an array of FriendsModel, each
 * null when its key is absent.
 */
package social.aan.app.au.amenin.network.response;

public class FriendResponse {

    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public FriendsModel[] getData() {
        return data;
    }

    public void setData(FriendsModel[] data) {
        this.data = data;
    }

    private FriendsModel[] data;

}
