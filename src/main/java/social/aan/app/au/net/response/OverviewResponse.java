/*
 * Maps a reply whose "data" object holds a SignUpInformation under "body" and a list of strings
 * under "headers", alongside the usual "meta" message. Callers reach the inner values through
 * getOverview, then the Overview getters.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.SignUpInformation;

public class OverviewResponse {
    /**
     * Inner class for the "data" object: "body" becomes a SignUpInformation and "headers" becomes
     * a list of strings.
     */
    public class Overview {
        @SerializedName("body")
        private SignUpInformation body;
        @SerializedName("headers")
        private ArrayList<String> headersArraylist;

        public ArrayList<String> getHeadersArraylist() {
            return headersArraylist;
        }

        public SignUpInformation getBody() {
            return body;
        }
    }

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private Overview overview;

    public MMeta getMeta()
    {
        return meta;
    }

    public Overview getOverview()
    {
        return overview;
    }
}
