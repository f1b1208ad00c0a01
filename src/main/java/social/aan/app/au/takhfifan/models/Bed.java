/*
 * Holds four boolean flags, beds1, beds2, beds3 and suite, each with a getter and a setter. The
 * SerializedName annotations map the JSON keys beds_1, beds_2 and beds_3 onto camel-case fields.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

public class Bed {
    @SerializedName("beds_1")
    private boolean beds1;
    @SerializedName("beds_2")
    private boolean beds2;
    @SerializedName("beds_3")
    private boolean beds3;
    /**
     * Has no annotation, so it is read from the JSON key suite; a missing key leaves it false.
     */
    private boolean suite;

    public boolean isBeds1() {
        return beds1;
    }

    public void setBeds1(boolean beds1) {
        this.beds1 = beds1;
    }

    public boolean isBeds2() {
        return beds2;
    }

    public void setBeds2(boolean beds2) {
        this.beds2 = beds2;
    }

    public boolean isBeds3() {
        return beds3;
    }

    public void setBeds3(boolean beds3) {
        this.beds3 = beds3;
    }

    public boolean isSuite() {
        return suite;
    }

    public void setSuite(boolean suite) {
        this.suite = suite;
    }
}
