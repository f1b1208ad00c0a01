package social.aan.app.au.activity.news;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The answer of "GET news": data holds the three lists the news page shows.
 */
public class NewsResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /** The pictures of the slider at the top. */
        @SerializedName("slider_news")
        private ArrayList<News> sliderNews;
        /** The horizontal row of special content. */
        @SerializedName("special_news")
        private ArrayList<News> specialNews;
        /** The vertical list of the other news. */
        @SerializedName("other_news")
        private ArrayList<News> otherNews;

        public ArrayList<News> getSliderNews() {
            return sliderNews;
        }

        public ArrayList<News> getSpecialNews() {
            return specialNews;
        }

        public ArrayList<News> getOtherNews() {
            return otherNews;
        }
    }
}
