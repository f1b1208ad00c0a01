/*
 * Adds nothing to the support library FileProvider, so all file-sharing behaviour is inherited
 * unchanged.
 */
package social.aan.app.au.amenin;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
