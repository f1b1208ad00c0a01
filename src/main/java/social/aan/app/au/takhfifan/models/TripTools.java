package social.aan.app.au.takhfifan.models;

import java.util.List;

/**
 * A trip checklist kept on the device (ChecklistHelper stores the list as JSON).
 */
public class TripTools {
    private String id;
    private String title;
    private String description;
    private List<CheckListTools> checkListToolsList;

    public TripTools(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public List<CheckListTools> getCheckListToolsList() {
        return checkListToolsList;
    }

    public void setCheckListToolsList(List<CheckListTools> checkListToolsList) {
        this.checkListToolsList = checkListToolsList;
    }
}
