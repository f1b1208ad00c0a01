/*
 * Response body for the answer request: a meta block plus a Survey in data, from which
 * SurveyAnswerActivity reads getSurveyAnswers.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import social.aan.app.au.net.response.MMeta;

public class SurveyResponse {
    private MMeta meta;
    private Survey data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public Survey getData() {
        return data;
    }

    public void setData(Survey data) {
        this.data = data;
    }
}
