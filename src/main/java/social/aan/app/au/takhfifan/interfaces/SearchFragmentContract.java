/*
 * Callbacks that each carry the searched word: one for a clicked search item and three for viewing
 * more places, cities or tours.
 */
package social.aan.app.au.takhfifan.interfaces;

public interface SearchFragmentContract {

    void onSearchItemClicked(String searchedWord);

    void onSearchedPlacesSeeMore(String searchedWord);

    void onSearchedCitiesSeeMore(String searchedWord);

    void onSearchedToursSeeMore(String searchedWord);
}
