/*
 * Declares an empty class with no fields or methods.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

public class ToolsFragment {
}
