/*
 * Reply to ContactsApi.findFriends: meta plus a list of SyncedContact entries, both replaceable
 * through setters. The data field is null, not an empty list, when its key is missing.
 */
package social.aan.app.au.amenin.network.response;

import java.util.List;

import social.aan.app.au.amenin.entities.SyncedContact;

public class SyncUserResponse {

    MMeta meta;
    List<SyncedContact> data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public List<SyncedContact> getData() {
        return data;
    }

    public void setData(List<SyncedContact> data) {
        this.data = data;
    }
}
