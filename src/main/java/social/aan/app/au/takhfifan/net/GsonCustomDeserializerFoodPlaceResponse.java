/*
 * Parses the food-places response, where "data" is itself an array. Gson fills the wrapper, then
 * each element becomes the Place subclass named by its "type" code and gets its dynamic blocks
 * from DataUtils.deserializePlace. The resulting list is set on the response.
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
import social.aan.app.au.takhfifan.net.response.GetAllFoodPlacesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

class GsonCustomDeserializerFoodPlaceResponse implements JsonDeserializer<GetAllFoodPlacesResponse> {

    private static final String KEY_DATA = "data";
    private static final String KEY_META = "meta";

    @Override
    public GetAllFoodPlacesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        Gson gson = new Gson();
        JsonObject jsonObject = json.getAsJsonObject();
        // Unlike the bookmark and city responses, the array sits directly under the top-level
        // "data" key. A non-array value there throws IllegalStateException.
        JsonArray jsonArray = jsonObject.get(KEY_DATA).getAsJsonArray();

        GetAllFoodPlacesResponse response = gson.fromJson(json.getAsJsonObject(), GetAllFoodPlacesResponse.class);

        List<Place> places = new ArrayList<>();
        // An empty array leaves the loop unrun, and an empty list is set.
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject dataObject = jsonArray.get(i).getAsJsonObject();
            CategoryTypeEnum categoryTypeEnum = gson.fromJson(dataObject.get("type"), CategoryTypeEnum.class);
            Place place = DataUtils.getPlaceClassFromType(categoryTypeEnum).cast(gson.fromJson(dataObject, DataUtils.getPlaceClassFromType(categoryTypeEnum)));
            // Dynamic blocks come from the same JSON object, which DataUtils reads a second time.
            place.setDynamicTypes(DataUtils.deserializePlace(dataObject, gson));
            places.add(place);
        }
        response.setPlaces(places);
        return response;

    }

}
