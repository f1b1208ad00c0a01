/*
 * Wraps a category list reply: meta carries the message or error and data an array of
 * CategoryModel, each null when its key is absent.
 */
package social.aan.app.au.amenin.network.response;

public class CategoryResponse {

    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public CategoryModel[] getData() {
        return data;
    }

    public void setData(CategoryModel[] data) {
        this.data = data;
    }

    private CategoryModel[] data;

}
