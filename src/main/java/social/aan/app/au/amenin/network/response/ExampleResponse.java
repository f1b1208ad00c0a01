/*
 * Holds a reply message that has a setter and a meta block that can only be read.
 */
package social.aan.app.au.amenin.network.response;

public class ExampleResponse {
        String message;

        public String getMessage() {
            return message;
        }

        public void setMessage( String message) {
            this.message = message;
        }
    private MMeta meta;


    public MMeta getMeta() {
        return meta;
    }
}
