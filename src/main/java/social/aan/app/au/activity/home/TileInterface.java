/*
 * Receives the Tile that a user tapped in TileAdapter's list.
 */
package social.aan.app.au.activity.home;

import social.aan.app.au.model.Tile;

public interface TileInterface {
    public void tileClicked(Tile tile);
}
