/*
 * Maps the nested object holding a "university_user" and a "card_purchased" entry, and attaches
 * the card to the user object when the user is read.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.SignUpInformation;

public class SignUpInformationResponse {
    @SerializedName("university_user")
    private SignUpInformation signUpInformation;

    @SerializedName("card_purchased")
    private CardInformation cardInformation;

    /**
     * Each call stores cardInformation, even null, into the SignUpInformation before returning it;
     * if "university_user" was absent, signUpInformation is null and the call throws
     * NullPointerException.
     */
    public SignUpInformation getSignUpInformation() {
        signUpInformation.setCardInformation(cardInformation);
        return signUpInformation;
    }

    public CardInformation getCardInformation() {
        return cardInformation;
    }
}
