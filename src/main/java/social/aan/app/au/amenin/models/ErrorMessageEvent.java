/*
 * An immutable message that ServiceGenerator posts on the EventBus after a 401 response.
 */
package social.aan.app.au.amenin.models;

public class ErrorMessageEvent {

    public final String message;

    public ErrorMessageEvent(String message) {
        this.message = message;
    }
}
