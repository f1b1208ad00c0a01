/*
 * Callback a contact list uses to report whose invite or share button was pressed, passing the
 * synced contact for that row.
 */
package social.aan.app.au.amenin;

import social.aan.app.au.amenin.entities.SyncedContact;

public interface ContactsInterface {
    void onInviteButtonClicked(SyncedContact syncedContact);
    void onShareButtonClicked(SyncedContact syncedContact);
}
