package social.aan.app.au.amenin.network.response;

/**
 * The share state nested in a ContactModel. None of its values are read.
 */
public class SharedModel {
}
