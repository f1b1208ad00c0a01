/*
 * Data holder pairing a meta object with a list of surveys; the setters store what they are given
 * without checks, so either getter can return null.
 */
package social.aan.app.au.activity.attendance.student.survey;

import java.util.ArrayList;

import social.aan.app.au.activity.attendance.professor.survey.Survey;
import social.aan.app.au.net.response.MMeta;

public class SurveysResponse {
    private MMeta meta;
    private ArrayList<Survey> data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public ArrayList<Survey> getData() {
        return data;
    }

    public void setData(ArrayList<Survey> data) {
        this.data = data;
    }
}
