/*
 * Holds a reply that Gson fills from JSON. The MMeta block is read by its field name, and the
 * CalendarDetails payload is read from the "data" key.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.net.response.MMeta;

public class CalendarDetailsResponse {

    private MMeta meta;
    @SerializedName("data")
    private CalendarDetails data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public CalendarDetails getData() {
        return data;
    }

    public void setData(CalendarDetails data) {
        this.data = data;
    }
}
