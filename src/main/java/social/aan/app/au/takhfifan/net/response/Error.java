/*
 * Carries one error message, filled from a JSON "message" key by field name.
 */
package social.aan.app.au.takhfifan.net.response;

public class Error {

    String message;

    public Error() {
    }

    public String getMessage() {
        return message;
    }
}
