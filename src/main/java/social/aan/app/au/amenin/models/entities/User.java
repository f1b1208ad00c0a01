package social.aan.app.au.amenin.models.entities;

/**
 * An amenin user: the signed-in user (stored whole, so its token travels with it and is read back
 * from the stored JSON), a synced contact or a friend asking for a location. sendingRequest is screen state only and is neither read from nor written to
 * JSON.
 */
public class User {

    private String id;
    private String name;
    private String phone;
    private String image;
    private String token;
    private Shared shared;
    private transient boolean sendingRequest;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public Shared getShared() {
        return shared;
    }

    public void setShared(Shared shared) {
        this.shared = shared;
    }

    public boolean isSendingRequest() {
        return sendingRequest;
    }

    public void setSendingRequest(boolean sendingRequest) {
        this.sendingRequest = sendingRequest;
    }
}
