/*
 * Presenter for the overview step: it keeps the attached view and turns a logout into the view's
 * go-to-first navigation, while its start and save-state methods do nothing.
 */
package social.aan.app.au.fragments.registrationwithexam.overview;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.messenger.ApplicationLoader;

public class OverviewPresenter implements OverviewContract.Presenter {

    private OverviewContract.View view;

    @Override
    public void start() {

    }

    @Override
    public void logOut(ApplicationLoader applicationLoader) {
        // attachView() must run first, or view is null here; the applicationLoader argument is not
        // used.
        view.goToFirst();
    }

    @Override
    public void attachView(OverviewContract.View view) {
        this.view = view;
    }

    @Override
    public SignUpInformation getSaveState() {
        // No state is ever saved, so callers get null.
        return null;
    }

    @Override
    public void onSaveState(SignUpInformation signUpInformation) {

    }
}
