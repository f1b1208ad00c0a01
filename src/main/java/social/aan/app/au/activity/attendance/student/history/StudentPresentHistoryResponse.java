/*
 * Gson target for the student history call: the response meta plus the PresenceHistory list under
 * data, which the activity hands straight to the adapter without reading meta.
 */
package social.aan.app.au.activity.attendance.student.history;

import java.util.ArrayList;

import social.aan.app.au.net.response.MMeta;

public class StudentPresentHistoryResponse {

    private MMeta meta;
    private ArrayList<PresenceHistory> data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public ArrayList<PresenceHistory> getData() {
        return data;
    }

    public void setData(ArrayList<PresenceHistory> data) {
        this.data = data;
    }
}
