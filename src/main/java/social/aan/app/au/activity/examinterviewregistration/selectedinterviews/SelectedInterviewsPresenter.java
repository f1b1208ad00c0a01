/*
 * Presenter for the selected-interviews screen that keeps only the view passed to attachView.
 * start and onSaveState do nothing, and getSaveState returns null, so no state is kept across
 * saves.
 */
package social.aan.app.au.activity.examinterviewregistration.selectedinterviews;

import social.aan.app.au.model.ResultAnouncement;

public class SelectedInterviewsPresenter implements SelectedInterviewsContract.Presenter {
    private SelectedInterviewsContract.View view;
    private ResultAnouncement model;

    @Override
    public void attachView(SelectedInterviewsContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public ResultAnouncement getSaveState() {
        return null;
    }

    @Override
    public void onSaveState(ResultAnouncement bundle) {

    }




}
