/*
 * Empty model type, used only as the presenter's saved-state type parameter.
 */
package social.aan.app.au.activity.parkingreservation.addplaque;

public class AddPlaque {

}
