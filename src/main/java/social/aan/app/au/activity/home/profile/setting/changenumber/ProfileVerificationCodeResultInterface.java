/*
 * Single callback that ProfileVerificationCodeResultDialog fires when its submit view is tapped.
 */
package social.aan.app.au.activity.home.profile.setting.changenumber;

public interface ProfileVerificationCodeResultInterface {
    void submitButtonClicked();
}
