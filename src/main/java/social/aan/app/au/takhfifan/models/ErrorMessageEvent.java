/*
 * Immutable carrier of one message string, fixed at construction.
 */
package social.aan.app.au.takhfifan.models;

public class ErrorMessageEvent {
    public final String message;

    public ErrorMessageEvent(String message) {
        this.message = message;
    }
}
