/*
 * Callback for fragments hosted by the home screen to notify it.
 */
package social.aan.app.au.activity.home;

public interface OnHomeFragmentsInteractionListener {
    void onFragmentInteraction();
}
