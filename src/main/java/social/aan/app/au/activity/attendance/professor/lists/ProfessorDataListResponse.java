/*
 * Wraps a response whose payload is one SessionEvent beside an MMeta block. The lesson list
 * activity reads getData() from it to fill both day-grouped lists.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import social.aan.app.au.model.SessionEvent;
import social.aan.app.au.net.response.MMeta;

public class ProfessorDataListResponse {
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
