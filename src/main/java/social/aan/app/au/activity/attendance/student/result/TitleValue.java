package social.aan.app.au.activity.attendance.student.result;

/**
 * One title and value row of the attendance result list.
 */
public class TitleValue {

    private String title;
    private String value;

    public TitleValue(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
