/*
 * Callback a tile list uses to report the tapped game tile and its position.
 */
package social.aan.app.au.activity.qrgame.interfaces;

import social.aan.app.au.activity.qrgame.models.QrGameTile;

public interface QrGameMainInterface {
    void tileClicked(QrGameTile tile, int position);
}
