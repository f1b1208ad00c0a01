/*
 * Maps the JSON "message" key to a Message. The field has no getter here.
 */
package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

public class Meta {

    @SerializedName("message")
    private Message message;
}
