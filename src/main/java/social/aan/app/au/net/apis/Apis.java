/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit builds the implementation, and
 * each method only describes one request and returns a Call that does nothing until the caller
 * executes or enqueues it. Paths are relative and resolve against the base URL of whichever
 * Retrofit instance creates this interface. Form-encoded POSTs send @Field values as the body,
 * GETs put @Query values in the URL, @Body methods hand an object to the configured converter, and
 * two multipart methods upload a file with extra parts. Some flows span several calls, such as
 * listing universities, parkings and durations before reserving.
 */
package social.aan.app.au.net.apis;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import social.aan.app.au.activity.attendance.professor.details.ProfessorDetailsResponse;
import social.aan.app.au.activity.attendance.professor.lists.ProfessorDataListResponse;
import social.aan.app.au.activity.attendance.professor.survey.SurveyResponse;
import social.aan.app.au.activity.attendance.student.StudentDetailsResponse;
import social.aan.app.au.activity.attendance.student.history.PresenceHistoryInfoResponse;
import social.aan.app.au.activity.attendance.student.history.StudentPresentHistoryResponse;
import social.aan.app.au.activity.attendance.student.list.StudentDataListResponse;
import social.aan.app.au.activity.attendance.student.result.QrCodeResultResponse;
import social.aan.app.au.activity.attendance.student.survey.SurveysResponse;
import social.aan.app.au.activity.calendardetails.newcal.CalendarDetailsResponse;
import social.aan.app.au.activity.foodreservation.FoodReservedResponse;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationLoginResponse;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationResponse;
import social.aan.app.au.activity.foodreservation.reserve.FoodReservationUserResponse;
import social.aan.app.au.activity.foodreservation.reserve.FoodsListResponse;
import social.aan.app.au.activity.home.plaquelist.PlaqueListResponse;
import social.aan.app.au.activity.home.profile.setting.ProfileUploadImageResponse;
import social.aan.app.au.activity.meeting.MeetingListResponse;
import social.aan.app.au.activity.meeting.MeetingParticipantsStatusResponse;
import social.aan.app.au.activity.meeting.ParticipantResponse;
import social.aan.app.au.activity.meeting.comments.CommentResponse;
import social.aan.app.au.activity.meeting.details.MeetingDetailResponse;
import social.aan.app.au.activity.news.NewsResponse;
import social.aan.app.au.activity.parkingreservation.DurationsResponse;
import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.activity.parkingreservation.ParkingReservationSingleResponse;
import social.aan.app.au.activity.parkingreservation.ParkingsResponse;
import social.aan.app.au.activity.parkingreservation.QrUtilizeResponse;
import social.aan.app.au.activity.parkingreservation.UniversitiesResponse;
import social.aan.app.au.activity.parkingreservation.addplaque.AddCarNumberResponse;
import social.aan.app.au.activity.parkingreservation.pelakManagement.PelakResponse;
import social.aan.app.au.activity.parkingreservation.result.ParkingReservationResponse;
import social.aan.app.au.activity.qrgame.responses.QrGameLsGamesResponse;
import social.aan.app.au.activity.qrgame.responses.QrGameResponse;
import social.aan.app.au.activity.qrgame.responses.QrGameScoreResponse;
import social.aan.app.au.activity.qrgame.responses.QrGameScoreboardResponse;
import social.aan.app.au.activity.sso.login.SettingsUniversitiesResponse;
import social.aan.app.au.net.response.AddFieldPlacesResponse;
import social.aan.app.au.net.response.AnnouncementResponse;
import social.aan.app.au.net.response.CardResultResponse;
import social.aan.app.au.net.response.CreateCardResponse;
import social.aan.app.au.net.response.FieldPlaceResponse;
import social.aan.app.au.net.response.FoodOrderResponse;
import social.aan.app.au.net.response.FoodReservationResultResponse;
import social.aan.app.au.net.response.ForceUpdateResponse;
import social.aan.app.au.net.response.GeneralResponse;
import social.aan.app.au.net.response.GetFormDetailResponse;
import social.aan.app.au.net.response.GetMessageListResponse;
import social.aan.app.au.net.response.OtpResponse;
import social.aan.app.au.net.response.OverviewResponse;
import social.aan.app.au.net.response.PaymentResponse;
import social.aan.app.au.net.response.RecoveryCardResponse;
import social.aan.app.au.net.response.RegistrationLoginResponse;
import social.aan.app.au.net.response.SendQuestionResponse;
import social.aan.app.au.net.response.SsoResponse;
import social.aan.app.au.net.response.SystemsResponse;
import social.aan.app.au.net.response.UpdateUserResponse;

/**
 * Here we have all the API definitions
 */

public interface Apis {


    /**
     * Sends the received code with phone, device id and login type. Unlike the sign-in calls, the
     * hash travels as a form field named "hash", not as a header.
     */
    @FormUrlEncoded
    @POST("sso/verify")
    Call<OtpResponse> createOTP
            (@Field("code") String otpCode,
             @Field("phone") String userPhone,
             @Field("device_id") String deviceId,
             @Field("type") int loginType,
             @Field("hash") String authHash);


    /**
     * Posts identification number, password and university id as form fields. The reply is read as
     * FoodReservationLoginResponse, the same type foodReservationLogin returns.
     */
    @FormUrlEncoded
    @POST("auth/login-assign")
    Call<FoodReservationLoginResponse> loginAssignNewRole
            (@Field("identification_number") String studentNumber,
             @Field("password") String password,
             @Field("university_id") int universityId);


    /**
     * The AUTH argument becomes an HTTP header named "hash". If it is null, Retrofit leaves the
     * header out instead of sending an empty value.
     */
    @GET("settings/universities")
    Call<SettingsUniversitiesResponse> getSettingsUniversities
            (@Header("hash") String AUTH
            );


    /**
     * The fixed Content-Type header marks the body as JSON, but no converter touches a
     * RequestBody, so the caller must build the JSON itself. The reply stays a raw ResponseBody
     * that the caller has to read and close.
     */
    @Headers("Content-Type: application/json")
    @POST("user/create")
    Call<ResponseBody> createUser(@Body RequestBody json);


    /**
     * Fetches the "general-light" settings with the same hash header and response type as
     * getGeneralSetting, which asks for "settings/general".
     */
    @GET("settings/general-light")
    Call<GeneralResponse> getGeneral
            (@Header("hash") String AUTH
            );

    /**
     * Takes no parameters, so the request does not name the user itself. The reply type is shared
     * with uploadProfileImage.
     */
    @GET("user/profile")
    Call<ProfileUploadImageResponse> getProfile();


    @FormUrlEncoded
    @POST("auth/login")
    Call<RegistrationLoginResponse> signInIrani
            (
                    @Field("card_id") String cardUi,
                    @Field("username") String phoneNumber,
                    @Field("national_code") String nationCode,
                    @Field("password") String password,
                    @Field("type") int type,
                    @Field("device_id") String deviceId, @Header("hash") String hash);


    /**
     * Same path and fields as signInIrani. The only difference is that the identity code is sent
     * under "foreigners_code" instead of "national_code".
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<RegistrationLoginResponse> signInForeign
            (
                    @Field("card_id") String cardUi,
                    @Field("username") String phoneNumber,
                    @Field("foreigners_code") String nationCode,
                    @Field("password") String password,
                    @Field("type") int type,
                    @Field("device_id") String deviceId, @Header("hash") String hash);


    /**
     * A GET, so all six values go into the query string, and null values are left out of the URL.
     * It pairs with recoveryCardForeign, which differs only in the name of the identity-code key.
     */
    @GET("card/retrieve")
    Call<RecoveryCardResponse> recoveryCardIrani
            (
                    @Query("name") String firstName,
                    @Query("last_name") String lastName,
                    @Query("id_certificate") String certificateId,
                    @Query("nationality_id") String nationalityId,
                    @Query("national_code") String nationCode,
                    @Query("cell_phone") String phoneNum);


    /**
     * Same lookup as recoveryCardIrani, with the identity code sent under "foreigners_code".
     */
    @GET("card/retrieve")
    Call<RecoveryCardResponse> recoveryCardForeign
            (
                    @Query("name") String firstName,
                    @Query("last_name") String lastName,
                    @Query("id_certificate") String certificateId,
                    @Query("nationality_id") String nationalityId,
                    @Query("foreigners_code") String nationCode,
                    @Query("cell_phone") String phoneNum);


    /**
     * A GET on the bare "card" path with no parameters, parsed as SystemsResponse.
     */
    @GET("card")
    Call<SystemsResponse> getSystems();


    /**
     * Not form-encoded: the map goes through the Retrofit converter as the request body, so its
     * keys and values must be types that converter can serialize.
     */
    @POST("card/create")
    Call<CreateCardResponse> createCard(@Body HashMap<String, Object> mapObject);


    @FormUrlEncoded
    @POST("course/review/confirm")
    Call<OverviewResponse> confirmSignUpInformation(@Field("university_user_id") int universityUserId, @Field("accept") boolean accept);


    /**
     * All selected places travel in one string field, so the caller must encode the whole
     * selection into that string before calling.
     */
    @FormUrlEncoded
    @POST("course/add")
    Call<AddFieldPlacesResponse> addFieldPlaces(
            @Field("selected_fields") String selectedFieldPlaces,
            @Field("university_user_id") int universityUserId);


    /**
     * Reads back the sign-up data for a university_user_id. confirmSignUpInformation then accepts
     * or rejects it for the same id.
     */
    @GET("course/review")
    Call<OverviewResponse> reviewSignUpInformation(@Query("university_user_id") int universityUserId);


    /**
     * Retrofit omits only null field values. An empty string is still sent, for example as
     * "major_code=", so the server receives an empty filter.
     */
    @FormUrlEncoded
    @POST("course/search")
    Call<FieldPlaceResponse> searchFieldPlaces(
            @Field("major_code") String majorCode,
            @Field("location_code") String locationCode,
            @Field("major_name") String majorName,
            @Field("location_name") String locationName,
            @Field("card_id") int cardId
    );

    /**
     * Parameterless GET whose reply is parsed as PlaqueListResponse.
     */
    @GET("reserve-parking/in-parking")
    Call<PlaqueListResponse> getReserveInParkingNow();


    /**
     * The id is sent under "userid", without the underscore the other endpoints use. The reply is
     * left as a raw ResponseBody.
     */
    @FormUrlEncoded
    @POST("auth/logout")
    Call<ResponseBody> logOut(@Field("userid") int userId);


    /**
     * Adds the comment text to the session given by session_id, sending user, auth type and role
     * with it.
     */
    @FormUrlEncoded
    @POST("event/meeting/comment")
    Call<CommentResponse> postComment(
            @Field("user_id") int userId
            , @Field("auth_type") int authType
            , @Field("session_id") int sessionId
            , @Field("comment") String comment
            , @Field("role_id") int role_id
    );

    /**
     * Latitude and longitude are boxed Doubles, so null coordinates are left out of the form.
     * Participants go as one string in "people". Dates and times are plain strings that Retrofit
     * passes through without formatting.
     */
    @FormUrlEncoded
    @POST("event/meeting/add")
    Call<ResponseBody> createMeeting(
            @Field("name") String name
            , @Field("start_date") String startDate
            , @Field("end_date") String endDate
            , @Field("start_time") String startTime
            , @Field("end_time") String endTime
            , @Field("address") String address
            , @Field("latitude") Double latitude
            , @Field("longitude") Double longitude
            , @Field("people") String people
    );

    /**
     * Same fields as createMeeting plus lesson_id, which selects the meeting being changed.
     */
    @FormUrlEncoded
    @POST("event/meeting/edit")
    Call<ResponseBody> updateMeeting(
            @Field("name") String name
            , @Field("start_date") String startDate
            , @Field("end_date") String endDate
            , @Field("start_time") String startTime
            , @Field("end_time") String endTime
            , @Field("address") String address
            , @Field("latitude") Double latitude
            , @Field("longitude") Double longitude
            , @Field("people") String people
            , @Field("lesson_id") int lesson_id
    );


    /**
     * Deletes the meeting given by lesson_id. The reply is not converted.
     */
    @FormUrlEncoded
    @POST("event/meeting/delete")
    Call<ResponseBody> deleteMeeting(@Field("lesson_id") int lessonId);

    /**
     * Removes one person, given by people_id, from the meeting given by lesson_id.
     */
    @FormUrlEncoded
    @POST("event/meeting/remove-participant")
    Call<ResponseBody> deleteParticipant(
            @Field("lesson_id") int lessonId,
            @Field("people_id") int people_id);

    /**
     * Requests the list without a "start" value. getMeetingParticipantListWithStart adds one to
     * request from a later point.
     */
    @GET("event/meeting/participant/list")
    Call<MeetingListResponse> getMeetingParticipantList(
            @Query("user_id") int userId,
            @Query("auth_type") int authType
    );

    /**
     * Same endpoint and response type as getMeetingParticipantList, with an extra "start" string
     * in the query.
     */
    @GET("event/meeting/participant/list")
    Call<MeetingListResponse> getMeetingParticipantListWithStart(
            @Query("user_id") int userId,
            @Query("auth_type") int authType,
            @Query("start") String start
    );


    /**
     * Fetches one meeting by session_id for the given user and auth type.
     */
    @GET("event/meeting/participant/detail")
    Call<MeetingDetailResponse> getMeetingDetail(
            @Query("user_id") int userId,
            @Query("auth_type") int authType,
            @Query("session_id") int sessionId

    );

    /**
     * The int "type" selects which invited list the server returns for the session.
     */
    @GET("event/meeting/participant/invited-list")
    Call<ParticipantResponse> getEventMeetingParticipantInvitedList(
            @Query("user_id") int userId,
            @Query("auth_type") int authType,
            @Query("session_id") int sessionId,
            @Query("type") int type

    );

    /**
     * The participation answer is sent as an int "state" code along with the session and the role.
     */
    @FormUrlEncoded
    @POST("event/meeting/response")
    Call<MeetingParticipantsStatusResponse> sendParticipationState(
            @Field("user_id") int userId
            , @Field("auth_type") int authType
            , @Field("session_id") int sessionId
            , @Field("state") int state
            , @Field("role_id") int roleId
    );


    /**
     * Uses the same path as getParkingReservationResult but sends only user_id and parses the
     * reply as RecoveryCardResponse.
     */
    @GET("reserve-parking/order/inquiry")
    Call<RecoveryCardResponse> getBuyingCardList(
            @Query("user_id") int userId

    );


    /**
     * Lists the saved numbers for the user. addCarNumber and removeCarNumber add to and remove
     * from that list.
     */
    @GET("reserve-parking/car-number/list")
    Call<PelakResponse> getCarNumberList(
            @Query("user_id") int userId

    );


    /**
     * Posts the date as a string together with auth type and role.
     */
    @FormUrlEncoded
    @POST("calendar/user-info")
    Call<CalendarDetailsResponse> calendarInfo(
            @Field("auth_type") int authType
            , @Field("role_id") int roleId
            , @Field("date") String date
    );


    /**
     * Sends the number text in the field "number". Removal works differently: it uses an entry's
     * numeric id.
     */
    @FormUrlEncoded
    @POST("reserve-parking/car-number/add")
    Call<AddCarNumberResponse> addCarNumber(
            @Field("number") String pelak
            , @Field("user_id") int userId
    );

    /**
     * Identifies the entry by its numeric "id" instead of its text. The reply type is the same as
     * for adding.
     */
    @FormUrlEncoded
    @POST("reserve-parking/car-number/remove")
    Call<AddCarNumberResponse> removeCarNumber(
            @Field("id") int pelak_id
            , @Field("user_id") int userId
    );

    /**
     * Lists universities for the user and auth type.
     */
    @GET("reserve-parking/universities-list")
    Call<UniversitiesResponse> getUniversities(
            @Query("user_id") int userId
            , @Query("auth_type") int authType
    );


    /**
     * The durations offered depend on the date and start time, both sent as plain strings.
     */
    @GET("reserve-parking/duration-list")
    Call<DurationsResponse> getDurations(
            @Query("user_id") int userId
            , @Query("auth_type") int authType
            , @Query("date") String date
            , @Query("start_time") String startTime
    );

    /**
     * Lists parkings for the university given by university_id.
     */
    @GET("reserve-parking/parking-list")
    Call<ParkingsResponse> getParkings(
            @Query("user_id") int userId
            , @Query("auth_type") int authType
            , @Query("university_id") int university_id
    );

    /**
     * Sends user id and auth type, and parses the reply as ParkingReservationResponse.
     */
    @GET("reserve-parking/order/inquiry")
    Call<ParkingReservationResponse> getParkingReservationResult(
            @Query("user_id") int user_id
            , @Query("auth_type") int authType
    );


    /**
     * As with createCard, the map is serialized by the converter as the request body. The reply is
     * parsed as ParkingReservation.
     */
    @POST("reserve-parking/order/create")
    Call<ParkingReservation> reserveParking(@Body HashMap<String, Object> mapObject);


    /**
     * Retrofit writes each part name into Content-Disposition as name="<value>". The escaped
     * quotes in the first name close that value early, so the header reads
     * name="file";name="image"; filename="pp.png" and the file part carries a file name. Name
     * parts are RequestBody objects and are sent unchanged, while the int parts go through the
     * converter.
     */
    @POST("profile/update-image")
    @Multipart
    Call<ProfileUploadImageResponse> uploadProfileImage(
            @Part("file\";name=\"image\"; filename=\"pp.png\"") RequestBody file,
            @Part("user_id") int user_id,
            @Part("auth_type") int auth_type,
            @Part("name") RequestBody fname,
            @Part("last_name") RequestBody lname
    );


    /**
     * Uses the same part-name scheme as uploadProfileImage, with "image_value" as the file part's
     * name. form_id and image_id select which form image this file belongs to.
     */
    @POST("user/upload-image")
    @Multipart
    Call<UpdateUserResponse> uploadUserImage(
            @Part("file\";name=\"image_value\"; filename=\"pp.png\"") RequestBody file,
            @Part("university_user_id") int user_id,
            @Part("form_id") int form_id,
            @Part("image_id") int image_id
    );


    /**
     * Full-settings counterpart of getGeneral, using the same hash header and response type.
     */
    @GET("settings/general")
    Call<GeneralResponse> getGeneralSetting(@Header("hash") String AUTH
    );


    /**
     * Sends a signature with device, app and OS details. As in createOTP, the hash is a form
     * field, and the reply type matches createOTP.
     */
    @FormUrlEncoded
    @POST("sso/login-without-code")
    Call<OtpResponse>
    loginWithoutCode(@Field("signature") String signature,
                     @Field("device_id") String deviceId,
                     @Field("device_name") String deviceName,
                     @Field("type") int type,
                     @Field("app_version") String appVersion,
                     @Field("os_version") String os_version,
                     @Field("os_name") String os_name,
                     @Field("hash") String AUTH

    );


    /**
     * Posts the phone number with the hash as a form field and parses the reply as SsoResponse.
     */
    @FormUrlEncoded
    @POST("sso/check-operator")
    Call<SsoResponse> createSSO
            (
                    @Field("phone") String phone,
                    @Field("hash") String hash);


    /**
     * Requests a payment URL for the food order given by orderId. The reply type is shared with
     * confirmCardAndGetPaymentURL.
     */
    @FormUrlEncoded
    @POST("reserve-food/order/payment")
    Call<PaymentResponse> getFoodReservationPaymentURL
            (
                    @Field("order_id") int orderId,
                    @Field("user_id") int userId,
                    @Field("auth_type") int auth_type
            );

    /**
     * Confirms a purchased card by its id and returns a PaymentResponse, like
     * getFoodReservationPaymentURL.
     */
    @FormUrlEncoded
    @POST("card/confirm")
    Call<PaymentResponse> confirmCardAndGetPaymentURL(@Field("card_purchased_id") int card_purchased_id);


    /**
     * Sends only the message text. getAnsweredQuestion lists messages.
     */
    @FormUrlEncoded
    @POST("message/add")
    Call<SendQuestionResponse> sendQuestion(@Field("message") String question
    );


    /**
     * Posts the scanned barcode text unchanged, together with user and auth type.
     */
    @FormUrlEncoded
    @POST("student/presence")
    Call<QrCodeResultResponse> setPresentQrStudent(
            @Field("user_id") int user_id
            , @Field("auth_type") int auth_type
            , @Field("barcode") String barcode
    );


    /**
     * Rates a session with an int value. The reply is raw.
     */
    @FormUrlEncoded
    @POST("student/session/rate")
    Call<ResponseBody> studentRate(
            @Field("user_id") int user_id
            , @Field("auth_type") int auth_type
            , @Field("session_id") int session_id
            , @Field("rate") int rate
            , @Field("role_id") int role_id
    );


    /**
     * The whole survey answer travels in one "response" string field.
     */
    @FormUrlEncoded
    @POST("student/response-survey")
    Call<ResponseBody> studenAnswer(
            @Field("user_id") int user_id
            , @Field("auth_type") int auth_type
            , @Field("survey_id") int survey_id
            , @Field("response") String response
            , @Field("role_id") int role_id
    );


    /**
     * Marks one student in one session. The int "type" code carries the kind of mark.
     */
    @FormUrlEncoded
    @POST("professor/presence")
    Call<ResponseBody> attendance(
            @Field("user_id") int user_id
            , @Field("auth_type") int auth_type
            , @Field("session_id") int session_id
            , @Field("student_id") int student_id
            , @Field("type") int type
    );


    /**
     * Confirms attendance for a whole session, sending only the user, auth type and session ids.
     */
    @FormUrlEncoded
    @POST("professor/confirm")
    Call<ResponseBody> confirmAttendance(
            @Field("user_id") int user_id
            , @Field("auth_type") int auth_type
            , @Field("session_id") int session_id
    );


    /**
     * Deletes one survey of a session, identified by survey_id.
     */
    @FormUrlEncoded
    @POST("professor/delete-survey")
    Call<ResponseBody> deleteAttendanceSurvey(
            @Field("user_id") int user_id
            , @Field("auth_type") int auth_type
            , @Field("session_id") int session_id
            , @Field("survey_id") int survey_id
    );


    /**
     * Creates a survey for the session from a description string.
     */
    @FormUrlEncoded
    @POST("professor/create-survey")
    Call<SurveyResponse> addSurvey(
            @Field("user_id") int user_id
            , @Field("auth_type") int auth_type
            , @Field("session_id") int session_id
            , @Field("description") String description
    );


    /**
     * Posts the scanned code along with an int "type" that tells the server what kind of code it
     * is.
     */
    @FormUrlEncoded
    @POST("qr-code/utilize")
    Call<QrUtilizeResponse> readQrCode(
            @Field("qr_code") String qrCode
            , @Field("type") int type
    );

    /**
     * Sends six form fields. Null values among them are omitted from the body.
     */
    @FormUrlEncoded
    @POST("reserve-food/auth/login")
    Call<FoodReservationLoginResponse> foodReservationLogin
            (
                    @Field("identification_number") String identification_number
                    , @Field("type") int type
                    , @Field("password") String password
                    , @Field("name") String name
                    , @Field("last_name") String last_name
                    , @Field("national_code") String national_code
            );

    /**
     * Lists meals for the date given as a string.
     */
    @GET("reserve-food/meal-list")
    Call<FoodsListResponse> getFoodReservationData(
            @Query("date") String date
            , @Query("user_id") int user_id
            , @Query("auth_type") int auth_type
    );

    /**
     * Lists the user's food reservations for the given role.
     */
    @GET("reserve-food/list")
    Call<FoodReservationUserResponse> getFoodReservationForUser
            (
                    @Query("role_id") int role_id
            );

    /**
     * Selects the week by an int week_number.
     */
    @GET("reserve-food/date-list")
    Call<FoodReservationResponse> getFoodReservationWeeks
            (
                    @Query("week_number") int week_number
                    , @Query("user_id") int user_id
                    , @Query("auth_type") int auth_type
            );

    /**
     * All chosen foods travel in one "selected_foods" string, which the caller must encode first.
     */
    @FormUrlEncoded
    @POST("reserve-food/order/create")
    Call<FoodOrderResponse> createFoodOrder
            (
                    @Field("user_id") int user_id
                    , @Field("auth_type") int auth_type
                    , @Field("selected_foods") String selected_foods
                    , @Field("role_id") int role_id
            );


    /**
     * Looks up a food reservation result by transaction_id.
     */
    @GET("reserve-food/order/inquiry")
    Call<FoodReservationResultResponse> getFoodReservationResult
            (
                    @Query("transaction_id") int transaction_id
            );

    @GET("message/list")
    Call<GetMessageListResponse> getAnsweredQuestion();


    /**
     * Retrofit replaces {id} with formId, URL-encoding it first.
     */
    @GET("form/detail/{id}")
    Call<GetFormDetailResponse> getFormDetails
            (
                    @Path("id") String formId
            );


    /**
     * Requests professor lessons without a "start" value. getProfessorLessonsWithStart adds one.
     */
    @GET("professor/lessons")
    Call<ProfessorDataListResponse> getProfessorLessons
            (
                    @Query("user_id") int user_id,
                    @Query("auth_type") int auth_type
            );

    /**
     * Same endpoint and response as getProfessorLessons, with an extra "start" query string.
     */
    @GET("professor/lessons")
    Call<ProfessorDataListResponse> getProfessorLessonsWithStart
            (
                    @Query("user_id") int user_id,
                    @Query("auth_type") int auth_type,
                    @Query("start") String start
            );

    /**
     * Fetches one lesson session by session_id.
     */
    @GET("professor/lesson/detail")
    Call<ProfessorDetailsResponse> getProfessorDetails
            (
                    @Query("user_id") int user_id,
                    @Query("auth_type") int auth_type,
                    @Query("session_id") int session_id
            );


    /**
     * Lists the surveys attached to the session.
     */
    @GET("professor/lesson/survey-list")
    Call<SurveysResponse> getSurveysList
            (
                    @Query("user_id") int user_id,
                    @Query("auth_type") int auth_type,
                    @Query("session_id") int session_id
            );

    /**
     * Fetches one student's presence record in a lesson.
     */
    @GET("professor/lesson/presence-detail")
    Call<PresenceHistoryInfoResponse> getProfessorLessonPresenceDetail
            (
                    @Query("lesson_id") int lesson_id,
                    @Query("student_id") int student_id
            );

    /**
     * Fetches one survey's answers, selected by session_id and survey_id.
     */
    @GET("professor/lesson/survey-detail")
    Call<SurveyResponse> getSurveysAnswerDetails
            (
                    @Query("user_id") int user_id,
                    @Query("auth_type") int auth_type,
                    @Query("session_id") int session_id,
                    @Query("survey_id") int survey_id
            );

    /**
     * Requests student lessons without a "start" value. getStudentLessonsWithStart adds one.
     */
    @GET("student/lessons")
    Call<StudentDataListResponse> getStudentLessons
            (
                    @Query("user_id") int user_id,
                    @Query("auth_type") int auth_type
            );

    /**
     * Same endpoint and response as getStudentLessons, with an extra "start" query string.
     */
    @GET("student/lessons")
    Call<StudentDataListResponse> getStudentLessonsWithStart
            (
                    @Query("user_id") int user_id,
                    @Query("auth_type") int auth_type,
                    @Query("start") String start
            );

    /**
     * Fetches one student session by session_id.
     */
    @GET("student/lesson/detail")
    Call<StudentDetailsResponse> getStudentDetail
            (
                    @Query("user_id") int user_id,
                    @Query("auth_type") int auth_type,
                    @Query("session_id") int session_id
            );

    /**
     * Sends only lesson_id. The user is not named in this request.
     */
    @GET("student/lesson/presence-detail")
    Call<StudentPresentHistoryResponse> getStudentLessonPresenceDetail
            (
                    @Query("lesson_id") int lesson_id
            );


    /**
     * A GET on "card/inquiry" by transaction_id. callResultAnnouncementLogin POSTs to the same
     * path with different fields and response type.
     */
    @GET("card/inquiry")
    Call<CardResultResponse> getCardUserPass
            (
                    @Query("transaction_id") int transaction_id
            );


    /**
     * Lists games with no parameters.
     */
    @GET("game/games-list")
    Call<QrGameLsGamesResponse> getGameTiles();

    /**
     * GET on the same path that sendPeopleGameQr POSTs to.
     */
    @GET("game/peoplegame-qr")
    Call<QrGameResponse> getGameUserQr
            (
                    @Query("game_id") int game_id
            );


    /**
     * A PUT whose nickname and avatar are still sent as a form-encoded body.
     */
    @PUT("game/update-people")
    @FormUrlEncoded
    Call<ResponseBody> updateQrProfile(@Field("nickname") String nickname
    ,@Field("avatar") int avatar);

    /**
     * GET on the same path that sendBoardGameQr POSTs to.
     */
    @GET("game/boardgame-qr")
    Call<QrGameResponse> getBoardGameScore
            (
                    @Query("game_id") int game_id
            );

    /**
     * Fetches the leaderboard with no parameters.
     */
    @GET("game/leaderboard")
    Call<QrGameScoreboardResponse> getGameScoreboard();

    /**
     * Submits a scanned code for a game and parses the reply as QrGameScoreResponse.
     */
    @FormUrlEncoded
    @POST("game/peoplegame-qr")
    Call<QrGameScoreResponse> sendPeopleGameQr
            (
                    @Field("qr") String qr,
                    @Field("game_id") int game_id
            );

    /**
     * Same request shape as sendPeopleGameQr, sent to the board-game path.
     */
    @FormUrlEncoded
    @POST("game/boardgame-qr")
    Call<QrGameScoreResponse> sendBoardGameQr
            (
                    @Field("qr") String qr,
                    @Field("game_id") int game_id
            );


    /**
     * Same request as qrCheckFood. The caller chooses this method when it expects a parking reply.
     */
    @FormUrlEncoded
    @POST("qr-code/check")
    Call<ParkingReservationSingleResponse> qrCheckParking
            (
                    @Field("qr_code") String qrCode
            );


    /**
     * Same endpoint and field as qrCheckParking, but the reply is parsed as FoodReservedResponse.
     */
    @FormUrlEncoded
    @POST("qr-code/check")
    Call<FoodReservedResponse> qrCheckFood
            (
                    @Field("qr_code") String qrCode
            );


    /**
     * Parameterless GET parsed as AnnouncementResponse.
     */
    @GET("announcement")
    Call<AnnouncementResponse> getAnnouncement();

    /**
     * Parameterless GET parsed as NewsResponse.
     */
    @GET("news")
    Call<NewsResponse> getNews();


    /**
     * Path placeholders are filled by name, not by parameter order, so type and version fill
     * {type} and {version} even though they are declared apart. The three other values are sent as
     * headers.
     */
    @GET("settings/force-update/{type}/{version}")
    Call<ForceUpdateResponse> forceUpdate(@Header("device") String device,
                                          @Path("version")
                                                  String version,
                                          @Header("device_id") String deviceId, @Header("hash") String hash, @Path("type") String type);

    /**
     * GetTilesResponse lives in this package, which is why it needs no import. version is a query
     * string and type is an int.
     */
    @GET("settings/tiles")
    Call<GetTilesResponse> getTiles(@Query("version")
                                            String version,
                                    @Query("type")
                                            int type);

    /**
     * The API key goes as an "apiKey" header, and the device and app details go as form fields.
     * The reply is raw.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ResponseBody> sendEvent(
            @Header("apiKey") String apiKey,
            @Field("app") String app,
            @Field("ipaddress") String ipaddress,
            @Field("devicetype") String devicetype,
            @Field("deviceid") String deviceid,
            @Field("androidver") String androidver,
            @Field("uuid") String uuid,
            @Field("msisdn") String msisdn,
            @Field("stage") String stage);

    /**
     * POSTs username and national code to "card/inquiry" and parses the reply as
     * RegistrationLoginResponse.
     */
    @FormUrlEncoded
    @POST("card/inquiry")
    Call<RegistrationLoginResponse> callResultAnnouncementLogin
            (
                    @Field("username") String userName,
                    @Field("national_code") String nationalCode
            );


}
