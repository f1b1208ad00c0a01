/*
 * Two-valued tag enum, fieldPlace or searchResult, with no fields or behavior.
 */
package social.aan.app.au.tools;

public enum SearchFieldPlaceType {

    fieldPlace,
    searchResult

}
