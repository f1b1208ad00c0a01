/*
 * Parses the single-city response. Gson fills the wrapper, then the one city under "data" is
 * rebuilt through DataUtils.deseializeCity and replaces the default data.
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

import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.net.response.GetCitiesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

class GsonCustomDeserializerCityResponse implements JsonDeserializer<GetCitiesResponse> {

    private static final String KEY_DATA = "data";
    private static final String KEY_META = "meta";

    @Override
    public GetCitiesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        Gson gson = new Gson();

        JsonObject jsonObject = json.getAsJsonObject();
        JsonObject data = jsonObject.get(KEY_DATA).getAsJsonObject();

        JsonArray jsonArray = new JsonArray();

        // The helper takes an array, so the lone data object is wrapped in a one-element array and
        // element 0 is read back.
        jsonArray.add(data);

        GetCitiesResponse response = gson.fromJson(jsonObject,GetCitiesResponse.class);
        // The cast to City assumes the helper's list element is a City.
        response.setData((City) DataUtils.deseializeCity(jsonArray, gson).get(0));

        return response;
    }

}
