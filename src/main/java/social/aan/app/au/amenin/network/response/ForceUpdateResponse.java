package social.aan.app.au.amenin.network.response;

/**
 * The answer of settings/force-update. The splash screen only needs it to parse; none of its
 * values are read.
 */
public class ForceUpdateResponse {
}
