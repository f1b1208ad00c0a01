package social.aan.app.au.takhfifan.models.tour;

import java.util.List;

import social.aan.app.au.takhfifan.models.Hotel;
import social.aan.app.au.takhfifan.models.Room;

/**
 * One package of a tour: its hotels and the price of each room kind.
 */
public class Packages {
    private List<Hotel> hotels;
    private List<Room> room;

    public List<Hotel> getHotels() {
        return hotels;
    }

    public List<Room> getRoom() {
        return room;
    }
}
