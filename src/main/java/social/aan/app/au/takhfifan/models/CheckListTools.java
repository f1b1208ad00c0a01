package social.aan.app.au.takhfifan.models;

/**
 * One item of a trip checklist.
 */
public class CheckListTools {
    private String title;
    private String description;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return checked;
    }
}
