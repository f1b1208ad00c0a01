/*
 * Models the settings/general reply of GeneralApis.getSettingGeneralApi: a meta block plus a Data
 * object with app links, support contacts, a Logout entity, a status and a subscription flag. Gson
 * fills the fields through their @SerializedName keys, and getters are the only way to read them.
 */
package social.aan.app.au.amenin.network.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.amenin.models.entities.Logout;

public class GeneralAPIResponse {
    public MMeta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    private MMeta meta;
    private Data data;

    /**
     * Data is a non-static inner class, so creating one in code needs an enclosing
     * GeneralAPIResponse instance.
     */
    public class Data {
        public String getTerms() {
            return terms;
        }

        /**
         * The field name terms differs from its key terms_url, so getTerms returns the terms URL.
         */
        @SerializedName("terms_url")
        private String terms;

        public String getSupport_phone() {
            return support_phone;
        }

        @SerializedName("support_phone")
        private String support_phone;

        public Logout getLogout() {
            return logout;
        }

        @SerializedName("logout")
        private Logout logout;

        /**
         * A missing is_subscribed or status key leaves the int at 0.
         */
        @SerializedName("is_subscribed")
        private int isSubscribed;

        public String getAndroid_libraries_url() {
            return android_libraries_url;
        }

        @SerializedName("android_libraries_url")
        private String android_libraries_url;


        public String getSupportMail() {
            return supportMail;
        }

        @SerializedName("support_mail")
        private String supportMail;
        @SerializedName("privacy_url")
        private String privacyUrl;

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getShare_url() {
            return share_url;
        }

        @SerializedName("share_url")
        private String share_url;

        public String getUrl() {
            return url;
        }

        /**
         * The url field is fed from android_app_url, not from a key named url.
         */
        @SerializedName("android_app_url")
        private String url;
        @SerializedName("status")
        private int status;

        public int getStatus() {
            return status;
        }

        public int getIsSubscribed() {
            return isSubscribed;
        }

    }
}
