/*
 * Wraps an array of entities User objects with meta. The fully qualified type keeps it apart from
 * the User class in this package.
 */
package social.aan.app.au.amenin.network.response;

public class RequestListResponse {

    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public social.aan.app.au.amenin.models.entities.User[] getData() {
        return data;
    }

    public void setData(social.aan.app.au.amenin.models.entities.User[] data) {
        this.data = data;
    }

    private social.aan.app.au.amenin.models.entities.User[] data;


}
