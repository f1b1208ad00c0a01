/*
 * Response body of the student lessons request, holding a meta block and the SessionEvent payload
 * that the activity reads through getData.
 */
package social.aan.app.au.activity.attendance.student.list;

import social.aan.app.au.amenin.network.response.MMeta;
import social.aan.app.au.model.SessionEvent;

public class StudentDataListResponse {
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
