package social.aan.app.au.amenin.models.entities;

/**
 * The state of a location-share request with a contact: 1 pending, 2 rejected, 3 accepted.
 */
public class Shared {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
