package social.aan.app.au.model;

/**
 * A downloadable file of a system (System "files"): its title and address.
 */
public class CardFiles {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
