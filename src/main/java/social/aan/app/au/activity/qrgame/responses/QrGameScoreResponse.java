/*
 * Response envelope for a score request: a meta object from "meta" and a QrGame parsed from
 * "body".
 */
package social.aan.app.au.activity.qrgame.responses;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.activity.qrgame.models.QrGame;
import social.aan.app.au.net.response.MMeta;

public class QrGameScoreResponse {

    private MMeta meta;

    @SerializedName("body")
    private QrGame data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public QrGame getData() {
        return data;
    }

    public void setData(QrGame data) {
        this.data = data;
    }
}
