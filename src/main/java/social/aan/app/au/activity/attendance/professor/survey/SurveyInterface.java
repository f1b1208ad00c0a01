/*
 * Callback that passes a clicked Survey to whatever handles the click.
 */
package social.aan.app.au.activity.attendance.professor.survey;

public interface SurveyInterface {

    void surveyItemClicked(Survey survey);

}
