/*
 * Lets the plate list report a trash tap with the plate's id.
 */
package social.aan.app.au.activity.parkingreservation.pelakManagement;

public interface PelakManagementInterface {
    void trashClicked(int plaqueId);
}
