/*
 * Read-only major record that Gson fills; it has no constructors or setters. The id is a String,
 * not an int. major_code names its JSON key explicitly. The other snake_case fields rely on their
 * field names matching the JSON keys.
 */
package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

public class Major {

    private String id;

    @SerializedName("major_code")
    private String major_code;

    private String major_name;

    private String location_code;

    private String location_name;

    public String getMajor_code() {
        return major_code;
    }

    public String getId() {
        return id;
    }

    public String getLocation_code() {
        return location_code;
    }

    public String getMajor_name() {
        return major_name;
    }

    public String getLocation_name() {
        return location_name;
    }
}
