package social.aan.app.au.takhfifan.models;

/**
 * One gallery item: the "media" key holds the image URL.
 */
public class Media {
    private String media;

    public String getMedia() {
        return media;
    }
}
