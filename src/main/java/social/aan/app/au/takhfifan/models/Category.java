package social.aan.app.au.takhfifan.models;

import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;

/**
 * A place category: id and type both carry the code "1" to "14". checked is kept on the device
 * only (map chips and filter lists); no JSON key fills it.
 */
public class Category {
    private String id;
    private String title;
    private String description;
    private CategoryTypeEnum type;
    private transient boolean checked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public CategoryTypeEnum getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
