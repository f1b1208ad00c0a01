package social.aan.app.au.takhfifan.models.news;

/**
 * One news item; created_at is "yyyy-MM-dd HH:mm:ss" and html is the body shown in a web view.
 */
public class NewsData {
    private String title;
    private String source;
    private String created_at;
    private String image;
    private String html;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getImage() {
        return image;
    }

    public String getHtml() {
        return html;
    }

    public String getLink() {
        return link;
    }
}
