package social.aan.app.au.model;

/**
 * One registration announcement from the announcement list; its body is shown as a numbered line.
 */
public class Announcement {

    private String body;

    public String getBody() {
        return body;
    }
}
