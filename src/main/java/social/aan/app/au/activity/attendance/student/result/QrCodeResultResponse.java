/*
 * Holds a response made of a meta part and a single SessionEventData payload, exposed through
 * plain getters and setters.
 */
package social.aan.app.au.activity.attendance.student.result;

import social.aan.app.au.amenin.network.response.MMeta;
import social.aan.app.au.model.SessionEventData;

public class QrCodeResultResponse {

    private MMeta meta;
    private SessionEventData data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public SessionEventData getData() {
        return data;
    }

    public void setData(SessionEventData data) {
        this.data = data;
    }
}
