package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.tour.TourData;

/**
 * The home feed (also the shape of search results). The selected slider pages and the data flag
 * are kept on the device only.
 */
public class HomeItem {
    private List<Slider> sliders;
    @SerializedName("middle_sliders")
    private List<Slider> middleSliders;
    private List<Category> categories;
    private List<TourData> tours;
    private List<Event> events;
    private List<Place> places;
    @SerializedName("hotel_food")
    private List<Place> hotelsFoods;
    private List<City> cities;
    /** -1 until a page is selected (FeedAdapter then starts at the last page). */
    private transient int selectedSlider = -1;
    private transient int selectedMidlleSlider = -1;
    private transient boolean data;

    public List<Slider> getSliders() {
        return sliders;
    }

    public void setSliders(List<Slider> sliders) {
        this.sliders = sliders;
    }

    public List<Slider> getMiddleSliders() {
        return middleSliders;
    }

    public void setMiddleSliders(List<Slider> middleSliders) {
        this.middleSliders = middleSliders;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<TourData> getTours() {
        return tours;
    }

    public void setTours(List<TourData> tours) {
        this.tours = tours;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }

    public List<Place> getHotelsFoods() {
        return hotelsFoods;
    }

    public void setHotelsFoods(List<Place> hotelsFoods) {
        this.hotelsFoods = hotelsFoods;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public int getSelectedSlider() {
        return selectedSlider;
    }

    public void setSelectedSlider(int selectedSlider) {
        this.selectedSlider = selectedSlider;
    }

    public int getSelectedMidlleSlider() {
        return selectedMidlleSlider;
    }

    public void setSelectedMidlleSlider(int selectedMidlleSlider) {
        this.selectedMidlleSlider = selectedMidlleSlider;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
