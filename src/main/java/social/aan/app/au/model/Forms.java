package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

/**
 * A registration form named in the general settings.
 */
public class Forms {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }
}
