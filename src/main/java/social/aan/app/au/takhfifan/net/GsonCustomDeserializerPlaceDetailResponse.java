/*
 * Parses a single place's details. Gson fills the wrapper, then the "data" object is parsed again
 * as the Place subclass named by its "type" code. It is given its dynamic blocks and set as the
 * response data.
 */
package social.aan.app.au.takhfifan.net;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;
import social.aan.app.au.takhfifan.net.response.GetPlacesDetailsResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class GsonCustomDeserializerPlaceDetailResponse implements JsonDeserializer<GetPlacesDetailsResponse> {

    private static final String KEY_DATA = "data";
    private static final String KEY_META = "meta";

    @Override
    public GetPlacesDetailsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        Gson gson = new Gson();
        JsonObject jsonObject = json.getAsJsonObject();
        JsonObject data = jsonObject.get(KEY_DATA).getAsJsonObject();

        GetPlacesDetailsResponse response = gson.fromJson(jsonObject,GetPlacesDetailsResponse.class);

        // For example, a "type" of "1" maps to HOTEL_TYPE, and getPlaceClassFromType turns that
        // into the class to parse into.
        CategoryTypeEnum categoryTypeEnum = gson.fromJson(data.get("type"), CategoryTypeEnum.class);
        Place place = DataUtils.getPlaceClassFromType(categoryTypeEnum).cast(gson.fromJson(data, DataUtils.getPlaceClassFromType(categoryTypeEnum)));
        // DataUtils.deserializePlace reads the same data object a second time for the dynamic
        // blocks.
        place.setDynamicTypes(DataUtils.deserializePlace(data, gson));
        response.setData(place);

        return response;

    }

}
