package com.lorredex.push;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class JsonUtil {

    private JsonUtil() {
    }

    static final class Converter {

        private Converter() {
        }

        /**
         * The map as a JSON object; lists and nested maps become JSON arrays and objects.
         */
        static JSONObject toJson(Map<String, Object> map) throws JSONException {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                json.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
            return json;
        }
    }
}
