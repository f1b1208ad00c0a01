/*
 * Mirrors a reply with a meta field and a data field, holding an MMeta and the MeetingDetail
 * payload.
 */
package social.aan.app.au.activity.meeting.details;

import social.aan.app.au.net.response.MMeta;

public class MeetingDetailResponse {
    private MMeta meta;
    private MeetingDetail data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public MeetingDetail getData() {
        return data;
    }

    public void setData(MeetingDetail data) {
        this.data = data;
    }
}
