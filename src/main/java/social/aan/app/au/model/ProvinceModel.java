/*
 * Province record that Gson fills, holding a title, a code and an int id. It is Serializable, so
 * it can be passed whole through a Bundle or Intent. Only the title has a setter.
 */
package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProvinceModel implements Serializable {
    /**
     * Reading accepts either the "mTxtTitle" or the "Title" key. Writing to JSON always uses
     * "mTxtTitle".
     */
    @SerializedName(value = "mTxtTitle", alternate = "Title")
    private String Title;

    /**
     * The code is kept as a String, exactly as it appears under "Code".
     */
    @SerializedName("Code")
    private String Code;

    @SerializedName("Id")
    private int Id;

    public String getCode() {
        return Code;
    }

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
