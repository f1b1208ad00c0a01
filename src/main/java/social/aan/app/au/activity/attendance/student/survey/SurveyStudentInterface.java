/*
 * Callback through which a survey row hands back a typed answer.
 */
package social.aan.app.au.activity.attendance.student.survey;

import social.aan.app.au.activity.attendance.professor.survey.Survey;

public interface SurveyStudentInterface {

    void submitAnswer(Survey survey, String answer);
}
