/*
 * Scoreboard response envelope: a meta object from "meta" and a QrGameScoreboardAll, with rank and
 * entries, from "body".
 */
package social.aan.app.au.activity.qrgame.responses;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.activity.qrgame.models.QrGameScoreboardAll;
import social.aan.app.au.net.response.MMeta;

public class QrGameScoreboardResponse {

    private MMeta meta;

    @SerializedName("body")
    private QrGameScoreboardAll data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public QrGameScoreboardAll getData() {
        return data;
    }

    public void setData(QrGameScoreboardAll data) {
        this.data = data;
    }
}
