/*
 * Parses a paged place response whose places sit in an array at data.data. Gson fills the wrapper,
 * and each array element becomes the Place subclass named by its "type" code, with dynamic blocks
 * from DataUtils.deserializePlace. The resulting list is set on the response data.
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
import social.aan.app.au.takhfifan.net.response.GetPlacesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class GsonCustomDeserializerPlaceResponse implements JsonDeserializer<GetPlacesResponse> {

    private static final String KEY_DATA = "data";
    private static final String KEY_META = "meta";
    /**
     * Assigned anew at the start of every deserialize call and read only within that call.
     */
    Gson gson;

    @Override
    public GetPlacesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        gson = new Gson();
        JsonObject jsonObject = json.getAsJsonObject();
        JsonObject data = jsonObject.get(KEY_DATA).getAsJsonObject();

        GetPlacesResponse response = gson.fromJson(jsonObject,GetPlacesResponse.class);

        // The inner key reuses KEY_DATA, so the JSON must nest "data" inside "data".
        JsonArray jsonArray = data.get(KEY_DATA).getAsJsonArray();

        List<Place> places = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject dataObject = jsonArray.get(i).getAsJsonObject();
            CategoryTypeEnum categoryTypeEnum = gson.fromJson(dataObject.get("type"), CategoryTypeEnum.class);
            Place place = DataUtils.getPlaceClassFromType(categoryTypeEnum).cast(gson.fromJson(dataObject, DataUtils.getPlaceClassFromType(categoryTypeEnum)));
            place.setDynamicTypes(DataUtils.deserializePlace(dataObject, gson));
            places.add(place);
        }
        // Requires getData to be non-null after the plain parse; otherwise this throws
        // NullPointerException.
        response.getData().setPlaces(places);

        return response;
    }

}
