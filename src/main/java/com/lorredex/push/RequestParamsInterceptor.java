/*
 * Adds guest status, registration time and, when the client returns one, a manufacturerId to the
 * outgoing header map in place. The manufacturerId is derived from the user, unique id, device
 * type, launch time and serialized header size; exceptions are printed and the map is returned
 * with whatever was added before the throw.
 */
package com.lorredex.push;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

final class RequestParamsInterceptor implements ApiClient.RequestInterceptor {

    final AdpPushClient client;

    RequestParamsInterceptor(AdpPushClient client) {
        this.client = client;
    }

    /**
     * @see {@link ApiClient.RequestInterceptor#beforeSendingRequest(Map)}
     */
    @Override
    public final Map<String, ?> beforeSendingRequest(Map<String, Object> headers) {
        try {

            // Guest users get a tags list holding only CHABOK_GUEST, replacing any tags already in
            // the map.
            if(client.isGuestUser()) {
                List<String> tags = new ArrayList<>();
                tags.add("CHABOK_GUEST");
                headers.put("tags", tags);
            }

            headers.put("isGuest", client.isGuestUser());
            headers.put("registerTs", client.getRegisterTs());
            long appInitFinishTime = client.getAppLaunchTime();

            // The regex replaces each backslash and the character after it with "/", so "a\/b" (4
            // chars) becomes "a/b" (3 chars); the resulting length is the size passed on.
            String requestBody = String.valueOf(JsonUtil.Converter.toJson(headers))
                    .replaceAll("(\\\\.)", "/");
            Integer requestSize = requestBody.length();
            // deviceType must already be in the map; if it is absent, toString throws, the catch
            // swallows it, and no manufacturerId is added.
            String devType = headers.get("deviceType").toString();
            String uniqueId = client.getUniqueID();

            // A null unique id is passed on as an empty string.
            if(uniqueId == null) {
                uniqueId = "";
            }

            String manufacturerId = client.getManufacturerId(client.getUserId(), uniqueId, devType,
                appInitFinishTime, requestSize);

            if(manufacturerId != null) {
                headers.put("manufacturerId", manufacturerId);
            }
        } catch(JSONException je) {
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }
}
