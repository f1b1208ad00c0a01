package social.aan.app.au.amenin.network.response;

import social.aan.app.au.amenin.network.enums.CategoryIdEnum;

/**
 * A map category. checked is the filter state on the screen and is not part of the JSON.
 */
public class CategoryModel {

    private CategoryIdEnum id;
    private String name;
    private transient boolean checked;

    public CategoryIdEnum getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
