package social.aan.app.au.takhfifan.models.news;

/**
 * A page of news items.
 */
public class News {
    private int current_page;
    private int last_page;
    private NewsData[] data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public NewsData[] getData() {
        return data;
    }
}
