/*
 * Holds the news payload: a single News object plus slider and top arrays of NewsData, filled by
 * Gson from the keys "news", "slider" and "top".
 */
package social.aan.app.au.takhfifan.models.news;

import com.google.gson.annotations.SerializedName;

public class Data {
    private News news;

    @SerializedName("slider")
    private NewsData[] sliderNews;

    @SerializedName("top")
    private NewsData[] topNews;

    /**
     * Accessor names differ from the JSON keys. Gson reads the fields directly, so renaming these
     * methods does not change parsing.
     */
    public NewsData[] getSliders() {
        return sliderNews;
    }

    public void setSlider(NewsData[] sliderNews) {
        this.sliderNews = sliderNews;
    }

    public NewsData[] getTops() {
        return topNews;
    }

    public void setTop(NewsData[] topNews) {
        this.topNews = topNews;
    }

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }
}
