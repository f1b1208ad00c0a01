package social.aan.app.au.takhfifan.models.tour;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.Media;

/**
 * A tour. Fields take their JSON keys from their names (snake_case, like the getters); dates are
 * "yyyy-MM-dd" and last_second is "true" or "false".
 */
public class TourData {
    private String id;
    private String name_fa;
    private String second_title;
    private String duration;
    private String price;
    private String start_time;
    private String start_date;
    private String end_date;
    private String last_second;
    private String travel_agency;
    private String airline;
    private String description;
    private String address;
    private String phone;
    private String map_image;
    private String image;
    @SerializedName("hex")
    private String dominantColor;
    private String latitude;
    private String longitude;
    private Feature[] features;
    private List<Media> media;
    private String[] daily_schedule;
    private Packages[] packages;

    public String getId() {
        return id;
    }

    public String getName_fa() {
        return name_fa;
    }

    public String getSecond_title() {
        return second_title;
    }

    public String getDuration() {
        return duration;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getLast_second() {
        return last_second;
    }

    public String getTravel_agency() {
        return travel_agency;
    }

    public String getAirline() {
        return airline;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getMap_image() {
        return map_image;
    }

    public String getImage() {
        return image;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Feature[] getFeatures() {
        return features;
    }

    public List<Media> getMedia() {
        return media;
    }

    public String[] getDaily_schedule() {
        return daily_schedule;
    }

    public Packages[] getPackages() {
        return packages;
    }
}
