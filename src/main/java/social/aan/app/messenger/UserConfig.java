package social.aan.app.messenger;

/**
 * The messenger's account settings; this program has one account.
 */
public class UserConfig {

    public static int selectedAccount = 0;
}
