/*
 * Empty subclass of the support library's FileProvider that adds no behaviour of its own.
 */
package social.aan.app.au.fragments.registrationwithexam.overview;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
