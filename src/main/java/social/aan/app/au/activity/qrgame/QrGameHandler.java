/*
 * Static helpers for the QR game avatars: a fixed list of eight id-to-drawable-name pairs, a
 * lookup by id, and loading a drawable by its resource name into an image view.
 */
package social.aan.app.au.activity.qrgame;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import java.util.ArrayList;

import social.aan.app.au.activity.qrgame.models.QrGameAvatar;

public class QrGameHandler {

    /**
     * Builds a new list on every call, so callers may change it freely; the double-brace form
     * creates an anonymous ArrayList subclass.
     */
    public static ArrayList<QrGameAvatar> getAvatarList() {
        return new ArrayList<QrGameAvatar>() {{
            add(new QrGameAvatar(1, "item_qr_avatar_1"));
            add(new QrGameAvatar(2, "item_qr_avatar_2"));
            add(new QrGameAvatar(3, "item_qr_avatar_3"));
            add(new QrGameAvatar(4, "item_qr_avatar_4"));
            add(new QrGameAvatar(5, "item_qr_avatar_5"));
            add(new QrGameAvatar(6, "item_qr_avatar_6"));
            add(new QrGameAvatar(7, "item_qr_avatar_7"));
            add(new QrGameAvatar(8, "item_qr_avatar_8"));
        }};
    }

    public static QrGameAvatar getAvatarById(int id) {
        ArrayList<QrGameAvatar> arrayList = getAvatarList();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getId() == id) {
                return arrayList.get(i);
            }
        }
        // Unknown ids fall back to the first avatar, so id 9 returns the avatar with id 1.
        return arrayList.get(0);
    }

    public static void setImage(Context context, AppCompatImageView imageView, String imageName) {
        // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        imageView.setImageDrawable(context.getResources().getDrawable(id));
    }
}
