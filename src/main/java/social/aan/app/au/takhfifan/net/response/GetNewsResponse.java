/*
 * Wraps a news reply as the news model's Data payload plus a meta block, with setters so either
 * can be filled or replaced outside parsing.
 */
package social.aan.app.au.takhfifan.net.response;

import social.aan.app.au.takhfifan.models.news.Data;

public class GetNewsResponse {

    private Data data;

    private MMeta meta;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }
}
