/*
 * Pairs a meta block with a MeetingParticipantsStatus payload through plain getters and setters;
 * that payload type declares no fields of its own.
 */
package social.aan.app.au.activity.meeting;

import social.aan.app.au.net.response.MMeta;

public class MeetingParticipantsStatusResponse  {

    private MMeta meta;
    private MeetingParticipantsStatus data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public MeetingParticipantsStatus getData() {
        return data;
    }

    public void setData(MeetingParticipantsStatus data) {
        this.data = data;
    }
}
