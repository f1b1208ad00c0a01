/*
 * One date slot inside an Interview's list, holding an id, the date text and a selection flag. It
 * is Serializable, so it is carried along when an Interview is serialized.
 */
package social.aan.app.au.model;

import java.io.Serializable;

public class InterviewDate implements Serializable {

    private int id;
    private String date;
    private boolean isSelected;

    public InterviewDate(int id, String date) {
        this.id = id;
        this.date = date;
        // Every slot made with this constructor starts unselected until setSelected changes it.
        isSelected = false;
    }

    /**
     * Leaves id at 0, date at null and the flag at false.
     */
    public InterviewDate() {
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
