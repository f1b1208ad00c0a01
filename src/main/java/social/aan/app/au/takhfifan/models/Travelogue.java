package social.aan.app.au.takhfifan.models;

/**
 * The body of a travelogue or an event page: html is shown in a web view.
 */
public class Travelogue {
    private String title;
    private String writer;
    private String image;
    private String html;

    public String getTitle() {
        return title;
    }

    public String getWriter() {
        return writer;
    }

    public String getImage() {
        return image;
    }

    public String getHtml() {
        return html;
    }
}
