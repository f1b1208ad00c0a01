/*
 * Gson target for the professor history call: the response meta plus a single PresenceHistoryInfo
 * under data, which the activity reads through getData.
 */
package social.aan.app.au.activity.attendance.student.history;

import social.aan.app.au.net.response.MMeta;

public class PresenceHistoryInfoResponse {

    private MMeta meta;
    private PresenceHistoryInfo data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public PresenceHistoryInfo getData() {
        return data;
    }

    public void setData(PresenceHistoryInfo data) {
        this.data = data;
    }
}
