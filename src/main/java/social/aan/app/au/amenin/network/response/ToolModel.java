package social.aan.app.au.amenin.network.response;

/**
 * An item of the packing checklist (raw resource tools).
 */
public class ToolModel {

    private String id;
    private String title;
    private String description;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
