/*
 * Presenter for the overview step that keeps the attached view and, on logOut, sends that view
 * back to the first step; its save-state and start hooks hold no logic.
 */
package social.aan.app.au.fragments.registrationwithoutexam.overview;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.messenger.ApplicationLoader;

public class OverviewPresenter implements OverviewContract.Presenter {

    @Override
    public void attachView(OverviewContract.View view) {
        this.view=view;
    }

    private OverviewContract.View view;


    @Override
    public SignUpInformation getSaveState() {
        return null;
    }

    @Override
    public void onSaveState(SignUpInformation signUpInformation) {


    }

    @Override
    public void start() {

    }

    @Override
    public void logOut(ApplicationLoader application)
    {
        view.goToFirst();
    }
}
