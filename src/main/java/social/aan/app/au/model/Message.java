/*
 * Declares no fields, so Gson maps any JSON object for it to an empty instance.
 */
package social.aan.app.au.model;

public class Message {
}
