/*
 * Extends Place with three bed flags, a suite flag, and facilities, website and rating strings.
 * Every one of these has a getter, and every one but beds_3 has a setter.
 */
package social.aan.app.au.takhfifan.models;

public class Hotel extends Place {
    /**
     * The field names match the JSON keys beds_1 to beds_3 directly, so no SerializedName
     * annotation is needed.
     */
    private boolean beds_1;
    private boolean beds_2;
    private boolean beds_3;
    private String facilities;
    private String website;
    private boolean suite;
    private String rating;

    public String getFacilities() {
        return facilities;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean isBeds_1() {
        return beds_1;
    }

    public void setBeds_1(boolean beds_1) {
        this.beds_1 = beds_1;
    }

    public boolean isBeds_2() {
        return beds_2;
    }

    public void setBeds_2(boolean beds_2) {
        this.beds_2 = beds_2;
    }

    /**
     * Unlike beds_1 and beds_2, beds_3 has no setter, so only deserialization can change it.
     */
    public boolean isBeds_3() {
        return beds_3;
    }

    public boolean isSuite() {
        return suite;
    }

    public void setSuite(boolean suite) {
        this.suite = suite;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
