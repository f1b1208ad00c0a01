/*
 * Holds one response envelope, an MMeta block plus a single SessionEventData, each read and
 * written through plain getters and setters with no checks.
 */
package social.aan.app.au.activity.attendance.professor.details;

import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.response.MMeta;

public class ProfessorDetailsResponse {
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
