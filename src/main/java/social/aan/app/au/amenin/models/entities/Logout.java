/*
 * Holds two strings, mtn and mci, that have getters but no setter or constructor.
 */
package social.aan.app.au.amenin.models.entities;

public class Logout {

    private String mtn;
    private String mci;

    public String getMtn() {
        return mtn;
    }

    public String getMci() {
        return mci;
    }

}
