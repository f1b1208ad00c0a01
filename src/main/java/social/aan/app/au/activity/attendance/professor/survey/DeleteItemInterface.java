/*
 * Callbacks for confirming or cancelling the deletion of a Survey.
 */
package social.aan.app.au.activity.attendance.professor.survey;

public interface DeleteItemInterface {
    void confirmationErase(Survey survey);

    void dismissErase();
}
