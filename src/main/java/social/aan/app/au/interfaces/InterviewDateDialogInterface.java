/*
 * Callback that receives the interview date and time the user picked.
 */
package social.aan.app.au.interfaces;

import social.aan.app.au.model.Interview;

public interface InterviewDateDialogInterface {
    void dateSelected(Interview interviewTimeDate);
}
