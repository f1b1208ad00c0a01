package social.aan.app.au.activity.qrgame.models;

/**
 * One of the game's avatars: its id (1 to 8, as the server stores it) and the name of its drawable.
 */
public class QrGameAvatar {

    private int id;

    private String name;

    public QrGameAvatar(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
