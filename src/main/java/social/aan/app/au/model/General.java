/*
 * App-wide settings that Gson reads from one JSON object. They include lists of Forms and
 * ContactUs entries and link strings for terms, privacy, FAQ, guide and library notices on both
 * platforms. They also include a support mail address and two card text strings. There are no
 * constructors or setters, so every value comes from the JSON.
 */
package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class General {

    /**
     * Null, not empty, when the JSON has no "forms" array. The same holds for contact_us.
     */
    @SerializedName("forms")
    private ArrayList<Forms> formsArrayList;

    @SerializedName("contact_us")
    private ArrayList<ContactUs> contactUsArrayList;

    @SerializedName("terms_url")
    private String termsUrl;

    @SerializedName("privacy_url")
    private String privacyUrl;

    /**
     * The Android and iOS library links are separate keys. Both are kept even though this code
     * only reads them back unchanged.
     */
    @SerializedName("android_libraries_url")
    private String androidLibrariesUrl;

    @SerializedName("ios_libraries_url")
    private String iosLibrariesUrl;

    @SerializedName("support_mail")
    private String supportMail;

    @SerializedName("faq_url")
    private String faqUrl;

    @SerializedName("guide_url")
    private String guideUrl;

    /**
     * The two card texts are independent strings mapped from card_variable_text1 and
     * card_variable_text2.
     */
    @SerializedName("card_variable_text1")
    private String cardVariableText1;

    @SerializedName("card_variable_text2")
    private String cardVariableText2;

    public ArrayList<Forms> getFormsArrayList() {
        return formsArrayList;
    }

    public ArrayList<ContactUs> getContactUsArrayList() {
        return contactUsArrayList;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getAndroidLibrariesUrl() {
        return androidLibrariesUrl;
    }

    public String getIosLibrariesUrl() {
        return iosLibrariesUrl;
    }

    public String getSupportMail() {
        return supportMail;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public String getGuideUrl() {
        return guideUrl;
    }

    public String getCardVariableText1() {
        return cardVariableText1;
    }

    public String getCardVariableText2() {
        return cardVariableText2;
    }
}
