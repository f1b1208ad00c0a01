/*
 * Posts a ContactsPhones object as the request body to the contact sync endpoint and parses the
 * reply into SyncUserResponse.
 */
package social.aan.app.au.amenin.network.apis;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import social.aan.app.au.amenin.models.entities.ContactsPhones;
import social.aan.app.au.amenin.network.response.SyncUserResponse;

public interface ContactsApi {

    @POST("user/contacts/sync")
    Call<SyncUserResponse> findFriends(@Body ContactsPhones phones);

}
