/*
 * Read-only tag holding a string id, its text and an int count, which defaults to 0.
 */
package social.aan.app.au.takhfifan.models;

public class Tags {
    private String id;
    private String text;
    private int count;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }
}
