/*
 * Declares the callbacks through which UI components pass user actions to the object that
 * implements them: opening an item, a list, a filter or search results, editing the profile,
 * showing a toast, and hiding or showing the bottom bar.
 */
package social.aan.app.au.takhfifan.interfaces;

import social.aan.app.au.takhfifan.adapters.recyclerView.TripToolsAdapter;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.models.Country;
import social.aan.app.au.takhfifan.models.Event;
import social.aan.app.au.takhfifan.models.FilterObject;
import social.aan.app.au.takhfifan.models.Foods;
import social.aan.app.au.takhfifan.models.Hotel;
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.TripTools;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.models.news.NewsData;
import social.aan.app.au.takhfifan.models.tour.TourData;
import social.aan.app.au.takhfifan.models.tour.ToursPrices;

public interface MainFragmentInteractionListener {

    void onPlaceClicked(Place place);

    void onHotelItemClicked(Hotel hotel);

    void onCityClicked(City city);

    void onSearchClicked();

    void onNotificationClicked();

    void onPlaceSeeMoreClicked();

    void onCitiesSeeMoreClicked();

    void onToursSeeMoreClicked();

    void onFoodPlacesSeeMoreClicked();

    void onTourClicked(TourData tour);

    void disappearBottomBar();

    void reppearBottomBar();

    void onRestaurantItemClicked(Foods food);

    void onHotelDetailsClicked(Place place,CategoryTypeEnum categoryType);

    /**
     * SliderViewPagerAdapter calls this with Slider.getRefId() for a LIST_TYPE slider whose list
     * type is 3.
     */
    void onTourListClicked(String refId);

    /**
     * SliderViewPagerAdapter calls this with Slider.getRefId() for a LIST_TYPE slider whose list
     * type is 2.
     */
    void onCityListClicked(String refId);

    void onCloseSearchClicked();

    void onEventClicked(String eventId);

    void onTravelogueClicked(String title);

    void onTourFilterClicked(Country country , int minPrice , int maxPrice);

    /**
     * SliderViewPagerAdapter passes Slider.getUrl() of an ADS_TYPE slider, not a refId.
     */
    void onAdsClicked(String url);

    /**
     * SliderViewPagerAdapter passes the refId of a PLACE_TYPE slider.
     */
    void onSliderPlaceClicked(String refId);

    /**
     * SliderViewPagerAdapter calls this with the refId of a LIST_TYPE slider whose list type is 1.
     */
    void onPlaceListClicked(String refId);

    void onFilterPlaceClicked(String slug);

    void onFilterPlaceReClicked(String slug ,FilterObject filterObject);

    void onBackPlaceFilter(String countryId ,String keyWord, Integer[] categoryIds ,FilterObject filterObject);

    void onFilterCityClicked(String sortSlug);

    void onFilterCityReClicked(String sortSlug ,Country country);

    void onBackCityFilter(String countryId ,String search, String keyWord ,Country country);

    /**
     * These take the searched word and then "search", unlike the same-named methods of
     * SearchFragmentContract.
     */
    void onSearchedPlacesSeeMore(String keyWord ,String search);

    void onSearchedCitiesSeeMore(String keyWord ,String search);

    void onSearchedToursSeeMore(String keyWord ,String search);

    void openToolsFragment(TripTools tripTools, TripToolsAdapter.AddCheckListListener addCheckListListener);

    void showCustomToast(String message);

    void onToolbarBackPressed();

    void onOptionProfilePressed();

    void onEditProfilePressed();

    void onMoreCategoriesClicked();

    void onFilterTourClicked(ToursPrices toursPrices);

    /**
     * Takes the price range as two ints, unlike onFilterTourClicked, which takes a ToursPrices
     * object.
     */
    void onFilterTourReClicked(Country country , int toursPricesMin ,int toursPricesMax);

    /**
     * SliderViewPagerAdapter calls this with the tapped news item and catches and drops any
     * exception it throws, so failures here go unreported by that caller.
     */
    void onNewsClickListener(NewsData newsData);

    void onNearbyItemClicked(CategoryTypeEnum categoryType , String latitude , String longitude);

    void addToCalendar(Event event);

    void onCategorySelected(CategoryTypeEnum categoryType ,String fragmentTag);

    }
