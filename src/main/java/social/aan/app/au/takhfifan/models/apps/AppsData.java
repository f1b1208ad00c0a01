package social.aan.app.au.takhfifan.models.apps;

/**
 * One app: google_play is the store link opened by the install button.
 */
public class AppsData {
    private String name;
    private String description;
    private String image;
    private String google_play;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getGoogle_play() {
        return google_play;
    }
}
