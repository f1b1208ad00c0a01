/*
 * Carries one error message string that is fixed when the event is constructed.
 */
package social.aan.app.au.model;

public class ErrorMessageEvent {
    public final String message;

    public ErrorMessageEvent(String message) {
        this.message = message;
    }
}
