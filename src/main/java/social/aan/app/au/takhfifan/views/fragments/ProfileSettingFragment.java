/*
 * Profile settings screen where each row's click is wired in setListener. Clicks delegate
 * navigation to mListener, start other activities, or open dialogs built by DialogBuilder. Logout
 * goes through a confirmation dialog, shows a non-cancelable loading dialog and then sends the
 * logout request, whose outcome either deletes the current user through ApplicationLoader or
 * dismisses the loading dialog. Several handlers read server-provided values from
 * myApplication.getGeneralData(), so that data has to be available before those rows are tapped.
 * onStop cancels the pending general and logout calls.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.meetap.dev.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.models.User;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.GeneralAPI;
import social.aan.app.au.takhfifan.net.request.LogoutApi;
import social.aan.app.au.takhfifan.net.response.GetGeneralResponse;
import social.aan.app.au.takhfifan.net.response.GetNotificationStatusResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.DialogBuilder;
import social.aan.app.au.takhfifan.utilities.MyLog;
import social.aan.app.au.takhfifan.views.activities.OurAppsActivity;
import social.aan.app.au.takhfifan.views.activities.WebViewActivity;
import social.aan.app.messenger.ApplicationLoader;

public class ProfileSettingFragment extends BaseFragment {

    public static final boolean NOTIFICATION_STATUS_ON = true;
    public static final boolean NOTIFICATION_STATUS_OFF = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relative_back)
    RelativeLayout relativeBackButton;
    @BindView(R.id.profile_text_view)
    TextView editProfileTextView;
    @BindView(R.id.clear_history_text_view)
    TextView clearHistoryTextView;
    @BindView(R.id.rate_text_view)
    TextView rateTextView;
    @BindView(R.id.support_text_view)
    TextView supportTextView;
    @BindView(R.id.feedback_text_view)
    TextView feedbackTextView;
    @BindView(R.id.policy_text_view)
    TextView policyTextView;
    @BindView(R.id.logout_text_view)
    TextView logoutTextView;
    @BindView(R.id.logout_title)
    TextView logoutTitle;

    Call<ResponseBody> logoutCall;
    /**
     * Assigned in onViewCreated and read by the click handlers for terms, logout text and support
     * email.
     */
    ApplicationLoader myApplication;
    /**
     * Holds the most recent loading dialog so onFailure of the logout call can dismiss it. Each
     * createLoadingDialog call replaces it.
     */
    private Dialog loadingDialog;




    private boolean sucChecked = true;
    private String TAG = "profile";
    Call<GetNotificationStatusResponse> getNotificationStatusResponseCall;
    /**
     * Copied from user in onViewCreated and stays false when user is null. It chooses the "1" or
     * "0" sent by getNotificationStatus and the value notifStatusAPIResponse writes back.
     */
    private boolean status;
    Call<GetGeneralResponse> getGeneralResponseCall;
    User user;
    @BindView(R.id.tvOurApps)
    AppCompatTextView tvOurApps;
    boolean manuallyChangedSwitch = false;


    public static ProfileSettingFragment newInstance() {
        return new ProfileSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_profile, container, false);
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(),toolbar);
        // The application context must be an ApplicationLoader, otherwise this cast throws
        // ClassCastException.
        myApplication = (ApplicationLoader) activity.getApplicationContext();

       if (user != null) {
            status = user.isNotificationStatus();
        }

        // Both logout views are forced visible each time the view is created, whatever the layout
        // declares.
        logoutTextView.setVisibility(View.VISIBLE);
        logoutTitle.setVisibility(View.VISIBLE);
        setListener();

    }

    /**
     * Wired by ProfileSettingFragment_ViewBinding through a debouncing click listener rather than
     * in setListener.
     */
    @OnClick(R.id.tvOurApps)
    public void onOurAppsClicked() {
        startActivity(new Intent(getContext(), OurAppsActivity.class));
    }

    private void setListener() {

        relativeBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onToolbarBackPressed();
            }
        });

        editProfileTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onEditProfilePressed();
            }
        });

        clearHistoryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons are looked up by id on the built dialog, so the clearHistory layout
                // must contain yes_text_view and no_text_view. Both buttons here only dismiss the
                // dialog.
                final Dialog dialog = new DialogBuilder(getActivity()).clearHistory();
                TextView yesTextView = dialog.findViewById(R.id.yes_text_view);
                TextView noTextView = dialog.findViewById(R.id.no_text_view);
                dialog.show();
                yesTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                noTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });


        policyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.e("ffgf", "fd" + myApplication.getGeneralData().getTerms());
                // The terms URL from general data is passed to WebViewActivity under the extra key
                // "url".
                String url = myApplication.getGeneralData().getTerms();
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                Bundle b = new Bundle();
                b.putString("url", url);
                intent.putExtras(b);
                startActivity(intent);

            }
        });

        // The feedback row is hidden every time the view is created.
        feedbackTextView.setVisibility(View.GONE);

        supportTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                composeEmailSupport();
            }
        });

        logoutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint text comes from getLogoutText().getMci() in general data, so a null at
                // any step throws when the dialog opens.
                final Dialog dialog = new DialogBuilder(getActivity()).logout();
                TextView exitTextView = dialog.findViewById(R.id.exit_text_view);
                TextView backTextView = dialog.findViewById(R.id.back_text_view);
                TextView logoutTv = dialog.findViewById(R.id.logout_hint);
                logoutTv.setVisibility(View.VISIBLE);
                logoutTv.setText(myApplication.getGeneralData().getLogoutText().getMci());
                dialog.show();
                exitTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The loading dialog is shown before the request and cannot be closed by
                        // back or outside touch. In this file only onFailure dismisses it.
                        createLoadingDialog().show();
                        if (sucChecked) {
                            MyLog.d(TAG, "Cancellation successful.");
                        }
                        sendLogoutRequest();


                    }
                });
                backTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });


    }

    private void sendLogoutRequest() {
        // deleteCurrentUser runs for every HTTP response, including error codes. A network failure
        // logs and closes the loading dialog.
        logoutCall = ServiceGenerator.getInstance(getContext(), null).createServiceWithAccessToken(LogoutApi.class).logOutUser();
        logoutCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                MyLog.e("asdajksda", "logOutSuccess");
                // A call cancelled by onStop reports through onFailure, not here, so this branch
                // runs only for a delivered HTTP response.
                ApplicationLoader applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
                applicationLoader.deleteCurrentUser();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                MyLog.e("asdajksda", "logOutFailed");
                // Also reached when onStop cancels the call. The isShowing check avoids dismissing
                // a dialog that is already gone.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }
        });
    }

    private void getNotificationStatus() {
        // status is mapped to "1" or "0" and passed both when creating the service and as the
        // getNotification argument. For example, true sends "1" in both places.
        getNotificationStatusResponseCall = ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(GeneralAPI.class, (status) ? "1" : "0").getNotification((status) ? "1" : "0");

        getNotificationStatusResponseCall.enqueue(new Callback<GetNotificationStatusResponse>() {
            @Override
            public void onResponse(Call<GetNotificationStatusResponse> call, Response<GetNotificationStatusResponse> response) {
                // Unsuccessful codes and network failures are both ignored, so nothing changes
                // locally on failure.
                if (response.isSuccessful()) {
                    notifStatusAPIResponse(response);
                }
            }

            @Override
            public void onFailure(Call<GetNotificationStatusResponse> call, Throwable t) {

            }
        });
    }

    private void notifStatusAPIResponse(Response<GetNotificationStatusResponse> response) {
        // The response body's contents are not read. The locally held status is written into both
        // the response's user data and user. For example, status false sets both flags to false.
        if (status)
        {
            response.body().getUserData().setNotificationStatus(true);
            user.setNotificationStatus(true);
        }
        else
        {
            response.body().getUserData().setNotificationStatus(false);
            user.setNotificationStatus(false);
        }

    }

    public void composeEmailFeedback() {
        // ACTION_SENDTO is tried first. If no activity handles it, the fallback is an ACTION_SEND
        // chooser pre-filled with the feedback address and subject. NEW_TASK is set on that
        // fallback intent.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("vnd.android.cursor.item/email");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{myApplication.getGeneralData().getEmail().getFeedback()});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback));
            startActivity(Intent.createChooser(intent, "Send mail using..."));
        }

    }

    private void composeEmailSupport() {
        // The header text is built by inserting the support email from general data into a fixed
        // sentence. The dialog's no button only dismisses it.
        final Dialog dialog = new DialogBuilder(getActivity()).supportEmail();
        TextView noTextView = dialog.findViewById(R.id.no_text_view);
        TextView textView = dialog.findViewById(R.id.header_text_view);
        textView.setText("شما می‌توانید از طریق ایمیل " + myApplication.getGeneralData().getEmail().getSupport() + " با ما در تماس باشید");
        dialog.show();
        noTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    public Dialog createLoadingDialog() {
        // Creates a new untitled dialog with a transparent window background on each call. It is
        // not cancelable by back press or outside touch, so code must dismiss it.
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        return loadingDialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels whichever calls exist so their callbacks do not touch the fragment after it
        // stops.
        if (getGeneralResponseCall != null)
            getGeneralResponseCall.cancel();
        if (logoutCall != null)
            logoutCall.cancel();


    }

}
