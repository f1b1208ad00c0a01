/*
 * Class with no fields or methods.
 */
package social.aan.app.au.takhfifan.models;

public class HeadLineNews {
}
