/*
 * Callback through which SettingAdapter reports which fixed row, by position 0 to 3, was tapped.
 */
package social.aan.app.au.activity.home.profile.setting;

public interface SettingAdapterInterface {
    void onItemClicked(int position);
}
