/*
 * Implements the attendance presenter on top of Retrofit. Each request method shows loading,
 * builds an authenticated Apis service from the ApplicationLoader and enqueues one call. On
 * success it calls the matching view method. On an HTTP error it parses the error body into
 * MyError and shows its message. On a network failure it calls showError. attachView must run
 * before any request, because each request calls view immediately. The view, the saved model and
 * errorResponse are shared by all four methods.
 */
package social.aan.app.au.activity.attendance.professor.toggle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.attendance.professor.details.ProfessorDetailsResponse;
import social.aan.app.au.activity.meeting.details.MeetingDetailResponse;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class AttendanceListPresenter implements AttendanceListContract.Presenter {

    private AttendanceListContract.View view;
    /**
     * Used only for save and restore through onSaveState and getSaveState. No request reads it.
     */
    private User model;
    /**
     * Shared by all four requests. It is cleared before each parse, so a failed parse leaves it null.
     */
    private MyError errorResponse;

    /**
     * Returns whatever onSaveState last stored, or null if it was never called.
     */
    @Override
    public User getSaveState() {
        return model;
    }

    @Override
    public void attachView(AttendanceListContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(User model) {
        this.model = model;
    }

    @Override
    public void start() {

    }
    /**
     * Takes the student list from the meeting's lesson, under data.meeting.lesson.students.
     */
    @Override
    public void getMeetingDetails(ApplicationLoader applicationLoader, int userId, int authType, int sessionId) {
        view.showLoading();
        Apis api = ServiceGenerator.createServiceWithAccessToken(
                Apis.class, applicationLoader);
        Call<MeetingDetailResponse> call = api.getMeetingDetail(userId, authType, sessionId);
        call.enqueue(new Callback<MeetingDetailResponse>() {
            @Override
            public void onResponse(Call<MeetingDetailResponse> call, Response<MeetingDetailResponse> response) {
                view.hideLoading();

                // A success with an empty body falls through to the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    view.onShowData(response.body().getData().getMeeting().getLesson().getStudents());


                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        // An IOException from reading the error body or a non-JSON body is caught here.
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    // If this error body could not be parsed, a failed response shows nothing.
                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                }
            }

            @Override
            public void onFailure(Call<MeetingDetailResponse> call, Throwable t) {

                view.hideLoading();

                // A transport failure shows a generic error with no server text.
                view.showError();

            }
        });


    }
    /**
     * Same flow as getMeetingDetails, but the students come from data.lesson.students.
     */
    @Override
    public void getProfessorDetails(ApplicationLoader applicationLoader, int userId, int authType, int sessionId) {
        view.showLoading();
        Apis api = ServiceGenerator.createServiceWithAccessToken(
                Apis.class, applicationLoader);
        Call<ProfessorDetailsResponse> call = api.getProfessorDetails(userId, authType, sessionId);
        call.enqueue(new Callback<ProfessorDetailsResponse>() {
            @Override
            public void onResponse(Call<ProfessorDetailsResponse> call, Response<ProfessorDetailsResponse> response) {
                view.hideLoading();

                if (response.isSuccessful() && response.body() != null) {
                    view.onShowData(response.body().getData().getLesson().getStudents());


                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ProfessorDetailsResponse> call, Throwable t) {

                view.hideLoading();

                view.showError();

            }
        });


    }

    /**
     * Sends one student's attendance status for the session. On success the same status value is
     * returned to the view, so status 1 produces onAttendanceSuccess(1).
     */
    @Override
    public void callAPI(ApplicationLoader applicationLoader, int userId, int authType, int sessionId, int studentId, int status) {

        view.showLoading();
        Apis api = ServiceGenerator.createServiceWithAccessToken(
                Apis.class, applicationLoader);
        Call<ResponseBody> call = api.attendance(userId, authType, sessionId, studentId, status);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideLoading();

                // The raw ResponseBody is not read. Its presence alone marks the request as
                // successful.
                if (response.isSuccessful() && response.body() != null) {
                    view.onAttendanceSuccess(status);

                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                view.hideLoading();

                view.showError();

            }
        });


    }

    /**
     * Confirms the session's attendance as a whole, without a student or status.
     */
    @Override
    public void confirmAPI(ApplicationLoader applicationLoader, int userId, int authType, int sessionId) {

        view.showLoading();
        Apis api = ServiceGenerator.createServiceWithAccessToken(
                Apis.class, applicationLoader);
        Call<ResponseBody> call = api.confirmAttendance(userId, authType, sessionId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideLoading();

                if (response.isSuccessful() && response.body() != null) {
                    // Reports success without passing any data to the view.
                    view.onConfirmSuccess();

                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                view.hideLoading();

                // As in the other requests, a failure without a response gives only the generic
                // error.
                view.showError();

            }
        });


    }
}
