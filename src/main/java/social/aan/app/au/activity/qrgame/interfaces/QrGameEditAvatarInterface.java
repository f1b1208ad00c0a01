/*
 * Callback an avatar list uses to report which avatar was tapped and at which position.
 */
package social.aan.app.au.activity.qrgame.interfaces;

import social.aan.app.au.activity.qrgame.models.QrGameAvatar;

public interface QrGameEditAvatarInterface {
    void avatarClicked(QrGameAvatar avatar, int position);
}
