/*
 * Parses the home screen response. Gson fills HomeResponse from the whole object, then three lists
 * under "data" are rebuilt. "places" is required and turned into typed Place objects, "hotel_food"
 * is handled the same way when present, and "cities" goes through DataUtils.deseializeCity when
 * present. Each place's "type" code chooses its Place subclass, and DataUtils.deserializePlace
 * supplies its dynamic blocks.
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
import social.aan.app.au.takhfifan.net.response.HomeResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;

class GsonCustomDeserializerHomeResponse implements JsonDeserializer<HomeResponse> {

    private static final String KEY_DATA = "data";
    private static final String KEY_META = "meta";

    @Override
    public HomeResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        Gson gson = new Gson();
        JsonObject jsonObject = json.getAsJsonObject();
        JsonObject data = jsonObject.get(KEY_DATA).getAsJsonObject();

        HomeResponse response = gson.fromJson(jsonObject,HomeResponse.class);
        List<Place> places = new ArrayList<>();
        // Required: a missing "places" key makes get return null, and this line throws
        // NullPointerException.
        JsonArray jsonArray = data.get("places").getAsJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject dataObject = jsonArray.get(i).getAsJsonObject();
            CategoryTypeEnum categoryTypeEnum = gson.fromJson(dataObject.get("type"), CategoryTypeEnum.class);
            Place place = DataUtils.getPlaceClassFromType(categoryTypeEnum).cast(gson.fromJson(dataObject, DataUtils.getPlaceClassFromType(categoryTypeEnum)));
            place.setDynamicTypes(DataUtils.deserializePlace(dataObject, gson));
            places.add(place);
        }
        response.getData().setPlaces(places);

        // Optional block. When the key is absent, the hotels-and-foods list stays as the plain
        // Gson parse left it.
        if (data.get("hotel_food")!=null) {
            List<Place> hotelFoodPlaces = new ArrayList<>();
            JsonArray hotelFoodArray = data.get("hotel_food").getAsJsonArray();
            for (int i = 0; i < hotelFoodArray.size(); i++) {
                JsonObject dataObject = hotelFoodArray.get(i).getAsJsonObject();
                // Same steps as the places loop: the "type" code, for example "2" for FOODS_TYPE,
                // picks the class to parse into.
                CategoryTypeEnum categoryTypeEnum = gson.fromJson(dataObject.get("type"), CategoryTypeEnum.class);
                Place place = DataUtils.getPlaceClassFromType(categoryTypeEnum).cast(gson.fromJson(dataObject, DataUtils.getPlaceClassFromType(categoryTypeEnum)));
                place.setDynamicTypes(DataUtils.deserializePlace(dataObject, gson));
                hotelFoodPlaces.add(place);
            }
            response.getData().setHotelsFoods(hotelFoodPlaces);
        }

        // Optional like hotel_food. A JSON null value, unlike an absent key, passes this check and
        // then fails in getAsJsonArray.
        if (data.get("cities") != null) {
            JsonArray citiesArray = data.get("cities").getAsJsonArray();
            response.getData().setCities(DataUtils.deseializeCity(citiesArray, gson));
        }

        return response;

    }

}
