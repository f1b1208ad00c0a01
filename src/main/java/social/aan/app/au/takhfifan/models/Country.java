package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

public class Country {
    private String id;
    @SerializedName("name_fa")
    private String nameFa;

    public String getId() {
        return id;
    }

    public String getNameFa() {
        return nameFa;
    }
}
