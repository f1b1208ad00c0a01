/*
 * Keeps the attached view and changes interview selection inside a ResultAnouncement that the
 * caller passes in, reporting each change back through changeViewAfterUpdateData. attachView must
 * be called first, because the three action methods call the view.
 */
package social.aan.app.au.activity.examinterviewregistration;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.Interview;
import social.aan.app.au.model.ResultAnouncement;
import social.aan.app.messenger.ApplicationLoader;

public class ExamInterviewsRegistrationPresenter implements ExamInterviewsRegistrationContract.Presenter{

    private ExamInterviewsRegistrationContract.View view;
    private ResultAnouncement model;

    @Override
    public void attachView(ExamInterviewsRegistrationContract.View view) {
        this.view = view;
    }

    @Override
    public void callResultAnouncementApi(ApplicationLoader applicationLoader) {
        // Builds a new ResultAnouncement without reading the ApplicationLoader argument and hands
        // it over at once, so the view receives it before this method returns.
        ResultAnouncement mResultAnouncement = new ResultAnouncement();
        view.succsessfulResult(mResultAnouncement);
    }

    @Override
    public void setUpdatedInterviewDatesListAfterSelect(ResultAnouncement mResultAnouncement, Interview interview) {
        // Finds the first interview with the clicked interview's id, copies the clicked
        // interview's dates onto it and marks it selected, then stops. If no id matches, the view
        // is not notified.
        for (int i = 0; i < mResultAnouncement.getInterviews().size(); i++) {
            if (interview.getId() == mResultAnouncement.getInterviews().get(i).getId()){
                mResultAnouncement.getInterviews().get(i).setDates(interview.getDates());
                mResultAnouncement.getInterviews().get(i).setIsSelected(1);
                view.changeViewAfterUpdateData(mResultAnouncement);
                break;
            }
        }
    }

    @Override
    public void removeSelecedInterview(ResultAnouncement mResultAnouncement, Interview interview) {
        for (int i = 0; i < mResultAnouncement.getInterviews().size(); i++) {
            if (interview.getId() == mResultAnouncement.getInterviews().get(i).getId()){
                mResultAnouncement.getInterviews().get(i).setIsSelected(0);
                // Besides the interview's own flag, every date of that interview is unselected
                // before the view is notified.
                for (int j = 0; j < mResultAnouncement.getInterviews().get(i).getDates().size(); j++) {
                    mResultAnouncement.getInterviews().get(i).getDates().get(j).setSelected(false);
                }
                view.changeViewAfterUpdateData(mResultAnouncement);
                break;
            }
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onSaveState(CardInformation data) {

    }

    @Override
    public CardInformation getSaveState() {
        return null;
    }
}
