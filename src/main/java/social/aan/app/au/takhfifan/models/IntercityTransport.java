/*
 * Extends Place with one read-only destination string.
 */
package social.aan.app.au.takhfifan.models;

public class IntercityTransport extends Place {
    private String destination;

    public String getDestination() {
        return destination;
    }
}
