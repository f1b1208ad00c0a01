/*
 * Callback reporting which Role was clicked and its list position.
 */
package social.aan.app.au.activity.home.profile.setting;

public interface RoleInterface {
    void itemClicked(Role role,int position);
}
