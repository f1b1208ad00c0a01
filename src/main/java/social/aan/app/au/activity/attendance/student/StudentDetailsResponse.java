/*
 * Envelope for a student-details reply, pairing an MMeta block with the StudentDetail payload in
 * fields named meta and data.
 */
package social.aan.app.au.activity.attendance.student;

import social.aan.app.au.amenin.network.response.MMeta;

public class StudentDetailsResponse {

    private MMeta meta;
    private StudentDetail data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public StudentDetail getData() {
        return data;
    }

    public void setData(StudentDetail data) {
        this.data = data;
    }
}
