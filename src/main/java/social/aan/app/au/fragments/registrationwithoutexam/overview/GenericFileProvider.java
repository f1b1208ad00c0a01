/*
 * Adds nothing to the support FileProvider, so it inherits its behaviour unchanged.
 */
package social.aan.app.au.fragments.registrationwithoutexam.overview;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
