/*
 * Models a login reply: meta plus a Data block with status, user id, token, operator, exist and
 * failure_wait flags, and an embedded entities User. All of these are read through getters only.
 */
package social.aan.app.au.amenin.network.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {


    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Data is an inner class, so creating it in code needs an outer LoginResponse instance.
     */
    public class Data {
        @SerializedName("status")
        private int status;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("token")
        private String token;
        @SerializedName("operator")
        private String operator;
        /**
         * A missing exist or failure_wait key reads as false, which a caller cannot tell apart
         * from an explicit false.
         */
        @SerializedName("exist")
        private boolean exist;
        @SerializedName("failure_wait")
        private boolean failure_wait;
        private social.aan.app.au.amenin.models.entities.User user;

        public social.aan.app.au.amenin.models.entities.User getUser() {
            return user;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getOperator() {
            return operator;
        }

        public boolean isFailure_wait() {
            return failure_wait;
        }

        public boolean isExist() {
            return exist;
        }




    }
}
