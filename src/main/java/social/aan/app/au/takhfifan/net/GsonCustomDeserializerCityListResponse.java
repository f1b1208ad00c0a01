package social.aan.app.au.takhfifan.net;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import social.aan.app.au.takhfifan.net.response.GetCitiesListResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

/**
 * Plain Gson binds the whole body, then the city list at data is rebuilt through DataUtils, so
 * each city gets its dynamic sections (as GsonCustomDeserializerAllCityResponse does for pages).
 */
class GsonCustomDeserializerCityListResponse implements JsonDeserializer<GetCitiesListResponse> {

    @Override
    public GetCitiesListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Gson gson = new Gson();
        GetCitiesListResponse response = gson.fromJson(json, GetCitiesListResponse.class);
        response.setData(DataUtils.deseializeCity(json.getAsJsonObject().get("data").getAsJsonArray(), gson));
        return response;
    }
}
