package social.aan.app.au.model;

/**
 * A fixed choice shown in a list: its id and the name shown (a plate letter, an hour label).
 */
public class Asset {

    public String id;
    public String name;

    public Asset(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
