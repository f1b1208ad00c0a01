/*
 * Tour feature model with no fields, so Gson maps nothing into it.
 */
package social.aan.app.au.takhfifan.models.tour;

public class FeatureData {

}
