/*
 * Holds a single message string for an error body, readable and writable through its accessors.
 */
package social.aan.app.au.amenin.network.errorResponse;

public class ExampleErrorResponse {

        String message;

        public String getMessage() {
            return message;
        }
    public void setMessage( String message) {
        this.message = message;
    }
}
