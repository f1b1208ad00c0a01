/*
 * Holds the general settings reply, where one nested Data object gathers about and terms text, a
 * contact email, the current user and status, radius limits, a country list, tour prices and
 * logout text. Some fields keep their JSON key names and the rest are renamed through
 * SerializedName, so the Java name can differ from the key the server sends.
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.Country;
import social.aan.app.au.takhfifan.models.Email;
import social.aan.app.au.takhfifan.models.LogoutText;
import social.aan.app.au.takhfifan.models.User;
import social.aan.app.au.takhfifan.models.tour.ToursPrices;

public class GetGeneralResponse {

    private Data data;

    private MMeta meta;

    public Data getData() {
        return data;
    }

    public class Data {

        private String about;
        private String terms;
        @SerializedName("email")
        private Email email;
        /**
         * The user arrives under a "data" key inside the outer "data" object, so its JSON path is
         * data.data.
         */
        @SerializedName("data")
        private User userData;
        /**
         * Read from "status"; an absent key leaves 0, which callers cannot tell apart from a 0
         * sent by the server.
         */
        @SerializedName("status")
        private int userStatus;
        /**
         * Kept as text, so getMaxRating returns the raw string and any numeric use needs parsing
         * by the caller.
         */
        private String max_rating;
        private String share_url;
        @SerializedName("android_app_url")
        private String url;
        /**
         * Both radius limits are ints, so a missing key yields 0 rather than null.
         */
        @SerializedName("max_nearby_radius")
        private int maxNearbyRadius;
        @SerializedName("max_map_radius")
        private int maxMapRadius;
        @SerializedName("countries")
        private List<Country> countryList;
        @SerializedName("tours")
        ToursPrices toursPrices;
        @SerializedName("logout_text")
        LogoutText logoutText;


        public String getAbout() {
            return about;
        }

        public String getTerms() {
            return terms;
        }

        public Email getEmail() {
            return email;
        }

        public User getUserData() {
            return userData;
        }

        public String getMaxRating() {
            return max_rating;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getUrl() {
            return url;
        }

        public int getMaxNearbyRadius() {
            return maxNearbyRadius;
        }

        public int getMaxMapRadius() {
            return maxMapRadius;
        }

        public List<Country> getCountryList() {
            return countryList;
        }

        public ToursPrices getToursPrices() {
            return toursPrices;
        }

        /**
         * The only setter in this class, so tour prices can be replaced after parsing while every
         * other value stays as read.
         */
        public void setToursPrices(ToursPrices toursPrices) {
            this.toursPrices = toursPrices;
        }

        public LogoutText getLogoutText() {
            return logoutText;
        }

        public int getUserStatus() {
            return userStatus;
        }
    }


}
