/*
 * Callbacks through which screens ask their host to hide or show the bottom bar and report back,
 * settings and location-request button presses.
 */
package social.aan.app.au.amenin;

public interface MainInteractionListener {
    void goneBottomBar();

    void visibleBottomBar();

    void onBackButtonClicked();

    void onOnSettingButtonClicked();

    void onRequestLocationButtonClicked();
}
