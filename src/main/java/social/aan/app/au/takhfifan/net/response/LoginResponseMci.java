/*
 * Models a login reply whose nested Data holds the outcome: a status code, wait and existence
 * flags, the operator, line type, user id, token, a subscription value and the User object.
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.takhfifan.models.User;

public class LoginResponseMci {
    private MMeta meta;
    private Data data;

    public MMeta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private int status;
        /**
         * Both flags read false when their keys are absent, the same as an explicit false.
         */
        private boolean failure_wait;
        private boolean exist;
        private String operator;
        /**
         * A boxed Integer, unlike the other numbers here, so a missing line_type reads as null and
         * callers must check it before unboxing.
         */
        Integer line_type;
        @SerializedName("user_id")
        private int userId;
        private String token;
        /**
         * Subscription comes from "is_subscribed" as an int rather than a boolean, and an absent
         * key reads as 0.
         */
        @SerializedName("is_subscribed")
        private int isSubscribed;
        private User user;

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public int getIsSubscribed() {
            return isSubscribed;
        }

        public User getUser() {
            return user;
        }

        public Integer getLine_type() {
            return line_type;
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
