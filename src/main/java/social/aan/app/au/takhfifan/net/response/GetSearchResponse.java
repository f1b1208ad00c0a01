/*
 * Declares a response type with no fields, so parsing into it keeps nothing.
 */
package social.aan.app.au.takhfifan.net.response;

public class GetSearchResponse {
}
