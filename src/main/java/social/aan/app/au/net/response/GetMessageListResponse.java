/*
 * Maps only the "data" array of AskQuestion items; no "meta" key is mapped here, so any meta sent
 * with the reply is dropped during parsing.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.AskQuestion;

public class GetMessageListResponse {
    @SerializedName("data")
    private ArrayList<AskQuestion> askQuestionArrayList;

    public ArrayList<AskQuestion> getAskQuestionArrayList() {
        return askQuestionArrayList;
    }
}
