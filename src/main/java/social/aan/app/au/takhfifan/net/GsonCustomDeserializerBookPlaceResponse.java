/*
 * Builds the bookmarked-places response. Gson fills the wrapper, then each entry of
 * data.places.data is parsed into the Place subclass that its "type" code selects.
 * DataUtils.deserializePlace gives each place its dynamic blocks, and the resulting list replaces
 * the bookmark place list.
 */
package social.aan.app.au.takhfifan.net;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.net.response.GetBookmarkedPlacesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.MyLog;

public class GsonCustomDeserializerBookPlaceResponse  implements JsonDeserializer<GetBookmarkedPlacesResponse> {

    private static final String KEY_DATA = "data";
    private static final String KEY_META = "meta";

    @Override
    public GetBookmarkedPlacesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        Gson gson = new Gson();
        JsonObject jsonObject = json.getAsJsonObject();
        JsonObject data = jsonObject.get(KEY_DATA).getAsJsonObject();

        GetBookmarkedPlacesResponse response = gson.fromJson(jsonObject,GetBookmarkedPlacesResponse.class);
        List<Place> places = new ArrayList<>();
        // Bookmarks nest one level deeper than the other place lists: the array sits under
        // data.places.data.
        JsonObject placesObject = data.get("places").getAsJsonObject();
        JsonArray jsonArray = placesObject.get(KEY_DATA).getAsJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject dataObject = jsonArray.get(i).getAsJsonObject();
            // Gson's enum adapter yields the constant whose serialized name matches, so "1" gives
            // HOTEL_TYPE, and it yields null when no code matches.
            CategoryTypeEnum categoryTypeEnum = gson.fromJson(dataObject.get("type"), CategoryTypeEnum.class);
            MyLog.e(
                    "TAG", "category enum = " + categoryTypeEnum);
            // The object is parsed as the class its type maps to and then cast to Place. This
            // succeeds only if that class extends Place.
            Place place = (Place) DataUtils.getPlaceClassFromType(categoryTypeEnum).cast(gson.fromJson(dataObject, DataUtils.getPlaceClassFromType(categoryTypeEnum)));
            place.setDynamicTypes(DataUtils.deserializePlace(dataObject, gson));
            places.add(place);
        }
        // Requires the response data and its bookmark place to be non-null after the plain parse;
        // otherwise this throws NullPointerException.
        response.getData().getBookmarkPlace().setPlaceList(places);
        return response;

    }

}
