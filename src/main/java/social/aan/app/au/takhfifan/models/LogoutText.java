/*
 * Holds two read-only strings, mtn and mci, with no setters.
 */
package social.aan.app.au.takhfifan.models;

public class LogoutText {
    private String mtn;
    private String mci;

    public String getMtn() {
        return mtn;
    }

    public String getMci() {
        return mci;
    }
}
