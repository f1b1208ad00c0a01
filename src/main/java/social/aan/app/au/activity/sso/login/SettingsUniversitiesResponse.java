/*
 * Holds the university settings response: a meta block and the unit list that
 * getSettingsUniversities passes to the view on success.
 */
package social.aan.app.au.activity.sso.login;

import java.util.ArrayList;

import social.aan.app.au.net.response.MMeta;

public class SettingsUniversitiesResponse {

    private MMeta meta;
    private ArrayList<UniversityUnit> data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public ArrayList<UniversityUnit> getData() {
        return data;
    }

    public void setData(ArrayList<UniversityUnit> data) {
        this.data = data;
    }
}
