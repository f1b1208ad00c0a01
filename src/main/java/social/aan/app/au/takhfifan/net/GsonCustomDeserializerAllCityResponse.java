/*
 * Turns the all-cities response into GetAllCitiesResponse. A plain Gson parse fills the wrapper,
 * then the city list under data.data is rebuilt through DataUtils.deseializeCity and set in place
 * of the default.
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

import social.aan.app.au.takhfifan.net.response.GetAllCitiesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

class GsonCustomDeserializerAllCityResponse implements JsonDeserializer<GetAllCitiesResponse> {

    private static final String KEY_DATA = "data";
    private static final String KEY_META = "meta";

    @Override
    public GetAllCitiesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // A fresh Gson has no custom adapters, so parsing GetAllCitiesResponse below does not call
        // back into this deserializer.
        Gson gson = new Gson();
        JsonObject jsonObject = json.getAsJsonObject();
        // Requires a "data" object. If it is missing, get returns null and this line throws
        // NullPointerException.
        JsonObject data = jsonObject.get(KEY_DATA).getAsJsonObject();

        GetAllCitiesResponse response = gson.fromJson(jsonObject,GetAllCitiesResponse.class);
        JsonArray jsonArray = data.get(KEY_DATA).getAsJsonArray();

        response.getData().setCityList(DataUtils.deseializeCity(jsonArray,gson));

        return response;

    }

}
