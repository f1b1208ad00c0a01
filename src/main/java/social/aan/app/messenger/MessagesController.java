package social.aan.app.messenger;

/**
 * The messenger's per-account settings that this program reads: the static-maps key (none is configured here).
 */
public class MessagesController {

    private static final MessagesController[] instances = new MessagesController[1];

    public String mapKey = "";

    public static MessagesController getInstance(int account) {
        synchronized (instances) {
            if (instances[0] == null) {
                instances[0] = new MessagesController();
            }
            return instances[0];
        }
    }
}
