/*
 * Holds a meetings response as a meta block plus a single SessionEvent payload, read and written
 * through plain getters and setters.
 */
package social.aan.app.au.activity.meeting;

import social.aan.app.au.model.SessionEvent;
import social.aan.app.au.net.response.MMeta;

public class MeetingListResponse {

    private MMeta meta;
    private SessionEvent data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public SessionEvent getData() {
        return data;
    }

    public void setData(SessionEvent data) {
        this.data = data;
    }
}
