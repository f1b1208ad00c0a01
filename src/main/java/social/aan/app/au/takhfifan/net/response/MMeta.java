package social.aan.app.au.takhfifan.net.response;

/**
 * Shared response metadata. message and error are each null when absent.
 */
public class MMeta {
    private String message;
    private String error;

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }
}
