/*
 * Parses a place list response in which "data" is an array. Gson fills the wrapper, then each
 * element is parsed as the Place subclass its "type" code selects and given its dynamic blocks.
 * The resulting list replaces the response data.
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
import social.aan.app.au.takhfifan.net.response.GetPlacesListResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class GsonCustomDeserializerPlaceListResponse implements JsonDeserializer<GetPlacesListResponse> {

    private static final String KEY_DATA = "data";

    @Override
    public GetPlacesListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        Gson gson = new Gson();
        JsonObject jsonObject = json.getAsJsonObject();
        // Read before the plain parse. If "data" is absent this throws NullPointerException, and
        // if it is not an array getAsJsonArray throws IllegalStateException.
        JsonArray jsonArray = jsonObject.get(KEY_DATA).getAsJsonArray();

        GetPlacesListResponse response = gson.fromJson(jsonObject,GetPlacesListResponse.class);

        List<Place> places = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject dataObject = jsonArray.get(i).getAsJsonObject();
            // Each element picks its own class, so one list may mix place subclasses.
            CategoryTypeEnum categoryTypeEnum = gson.fromJson(dataObject.get("type"), CategoryTypeEnum.class);
            Place place = DataUtils.getPlaceClassFromType(categoryTypeEnum).cast(gson.fromJson(dataObject, DataUtils.getPlaceClassFromType(categoryTypeEnum)));
            place.setDynamicTypes(DataUtils.deserializePlace(dataObject, gson));
            places.add(place);
        }
        // Replaces whatever the plain parse put in data, keeping the element order of the JSON
        // array.
        response.setData(places);

        return response;

    }

}
