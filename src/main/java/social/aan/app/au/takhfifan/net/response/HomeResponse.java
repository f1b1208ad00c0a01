/*
 * Wraps the home screen payload as a HomeItem under "data" with a meta block; the fields are
 * package-visible and also reachable through setters.
 */
package social.aan.app.au.takhfifan.net.response;

import social.aan.app.au.takhfifan.models.HomeItem;

public class HomeResponse {

    HomeItem data;

    MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public HomeItem getData() {
        return data;
    }

    public void setData(HomeItem data) {
        this.data = data;
    }
}
