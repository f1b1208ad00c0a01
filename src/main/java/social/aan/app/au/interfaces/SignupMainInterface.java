/*
 * Callback for moving forward or back between sign-up steps.
 */
package social.aan.app.au.interfaces;

public interface SignupMainInterface {
    void onNextStepClicked();

    void onPreviousStepClicked();
}
