/*
 * Serializable user profile read from JSON. Every one of its 18 fields has both a getter and a
 * setter, so callers can change any value after parsing. Snake-case keys such as full_name,
 * mtn_token, msisdn, top_up and notification_status map onto camel-case fields. Only getName and
 * getFamily replace null with an empty string; every other getter returns the stored value
 * unchanged, including null. Because the class is Serializable, Java serialization writes out
 * every field, including the token fields.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    private String id;
    private String phone;
    private String name;
    private String family;
    private String email;
    private String sex;
    private String image;
    /**
     * A primitive int, so a missing score key reads as 0.
     */
    private int score;
    /**
     * Read from full_name independently; it is not built from name and family, so the three can
     * disagree.
     */
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("latest_score_date")
    private String latestScoreDate;
    /**
     * No annotation, so it maps to the JSON key token. setToken also lets a caller attach a token
     * after parsing.
     */
    private String token;
    @SerializedName("mtn_token")
    private String mtnToken;
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("unsubscribe_sms")
    private String unsubscribeSms;
    @SerializedName("top_up")
    private String topUp;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * A primitive boolean, so a missing notification_status key reads as false.
     */
    @SerializedName("notification_status")
    private boolean notificationStatus;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns an empty string for a null name so it can be joined or displayed directly; getFamily
     * does the same.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public String getFamily() {
        if (family == null) {
            return "";
        }
        return family;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getImage() {
        return image;
    }

    public int getScore() {
        return score;
    }

    public String getLatestScoreDate() {
        return latestScoreDate;
    }

    public String getMtnToken() {
        return mtnToken;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getUnsubscribeSms() {
        return unsubscribeSms;
    }

    public String getTopUp() {
        return topUp;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Unlike getName, this returns null when full_name was absent.
     */
    public String getFullName() {
        return fullName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public boolean isNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(boolean notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLatestScoreDate(String latestScoreDate) {
        this.latestScoreDate = latestScoreDate;
    }

    public void setMtnToken(String mtnToken) {
        this.mtnToken = mtnToken;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setUnsubscribeSms(String unsubscribeSms) {
        this.unsubscribeSms = unsubscribeSms;
    }

    public void setTopUp(String topUp) {
        this.topUp = topUp;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
