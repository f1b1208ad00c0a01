/*
 * Callback through which a role row reports the tapped position.
 */
package social.aan.app.au.activity.sso.chooseloginrole;

public interface ChooseRoleAdapterInterface {
    void onItemClicked(int position);
}
