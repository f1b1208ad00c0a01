/*
 * Runs the settings screen: it hides the host's bottom bar while attached, sets the title, and
 * wires edit-profile, rules, back, support and exit actions. The exit label and the confirm button
 * text depend on the operator mode string read from the application object, which also supplies
 * the terms text passed to the rules screen. Exit goes through a confirm dialog, and then
 * finalExitApp shows a blocking loading dialog and sends the logout request that matches the mode.
 * Any server reply logs an analytics event, deletes the current user and restarts at
 * WalkThroughActivity, while a failure only closes the loading dialog.
 */
package social.aan.app.au.amenin.views.fragments.Backpack;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.amenin.MainInteractionListener;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.UserDataAPI;
import social.aan.app.au.amenin.network.response.ToKnowModel;
import social.aan.app.au.amenin.views.activities.MainActivity;
import social.aan.app.au.amenin.views.activities.RegisterActivity;
import social.aan.app.au.amenin.views.activities.TermsWebViewActivity;
import social.aan.app.au.amenin.views.activities.WalkThroughActivity;
import social.aan.app.au.amenin.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class SettingFragment extends BaseFragment {


    @BindView(R.id.txt_exit)
    AppCompatTextView txt_exit;

    @BindView(R.id.txt_support)
    AppCompatTextView txt_support;

    @BindView(R.id.aptxt_title)
    AppCompatTextView aptxtTitle;

    View view;
    Button btnReturn;
    Button btnExit;
    TextView tvUnsub;
    /**
     * Parent used when inflating the exit dialog layout. It is kept from onCreateView and supplies
     * only layout parameters, since attachToRoot is false.
     */
    ViewGroup container;
    AppCompatTextView txtOkExitApp;
    private boolean sucChecked = true;
    private Context context;
    private FirebaseAnalytics mFirebaseAnalytics;


    MainInteractionListener mainInteractionListener;
    /**
     * The exit confirmation dialog from the latest openSettingDialog call. It is replaced on each
     * call and dismissed by finalExitApp.
     */
    private AlertDialog dialog;
    private List<ToKnowModel> toKnowModelItemsList;
    /**
     * Set by createLoadingDialog and dismissed from both callbacks of each logout request.
     */
    private Dialog loadingDialog;
    ImageView imgExitIcon;
    ApplicationLoader ApplicationLoader;
    private String TAG = "profile";
    private String SKU = "BRAA9614";
    private Dialog supportDialog;
    private String terms;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        this.container = container;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application context is the one cast to ApplicationLoader below, so the app's
        // Application class must be ApplicationLoader or that cast throws.
        context = getActivity().getApplicationContext();
        ButterKnife.bind(this, view);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);


        ApplicationLoader = (ApplicationLoader) context;
        // terms stays null when general data has none, and openRules then passes a null extra.
        if (ApplicationLoader.getGeneralData().getTerms() != null) {
            terms = ApplicationLoader.getGeneralData().getTerms();
        }


        // init builds the support dialog, so it has to run before the listener below can show it.
        init();

        txt_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                supportDialog.show();
            }
        });

    }

    @OnClick(R.id.txt_edit_profile)
    public void editProfile() {
        Bundle args = new Bundle();
        args.putString("SOURCE", "SETTING");

        Intent intent = new Intent(getContext(), RegisterActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @OnClick(R.id.txt_rules)
    public void openRules() {
        Intent webViewIntent = new Intent(context, TermsWebViewActivity.class);
        Bundle args = new Bundle();
        args.putString("terms", terms);
        webViewIntent.putExtras(args);
        startActivity(webViewIntent);
    }

    @OnClick(R.id.ivBack)
    public void goBack() {
        getActivity().onBackPressed();
    }

    private void mciLogoutRequest() {

        // The service is built with the stored access token. Retrofit calls onResponse for any
        // HTTP reply, including error statuses, so the steps below run whenever the server
        // answers.
        ServiceGenerator.createServiceWithAccessToken(context, UserDataAPI.class).logout().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Bundle bundle = new Bundle();
                bundle.putString("VersionName", "1.23");
                mFirebaseAnalytics.logEvent("mci_logout", bundle);

                // deleteCurrentUser runs only after the server has replied; onFailure skips it, so
                // a failed request leaves the user in place.
                ApplicationLoader.deleteCurrentUser();
                Intent mainIntent = new Intent(getActivity(), WalkThroughActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                loadingDialog.dismiss();
                // finishAffinity closes this activity and those below it in the same task, and
                // then the walkthrough is started from it.
                getActivity().finishAffinity();
                getActivity().startActivity(mainIntent);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });

    }

    private void mtnLogoutRequest() {

        // Same flow as mciLogoutRequest; only the analytics event name differs.
        ServiceGenerator.createServiceWithAccessToken(context, UserDataAPI.class).logout().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Bundle bundle = new Bundle();
                bundle.putString("VersionName", "1.23");
                mFirebaseAnalytics.logEvent("mtn_logout", bundle);
                ApplicationLoader.deleteCurrentUser();
                Intent mainIntent = new Intent(getActivity(), WalkThroughActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                loadingDialog.dismiss();
                getActivity().finishAffinity();
                getActivity().startActivity(mainIntent);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });

    }

    private void finalExitApp() {
        dialog.dismiss();
        // The confirm dialog is closed first. The loading dialog then blocks input until a request
        // callback dismisses it.
        createLoadingDialog().show();
        // The two mode checks are independent; a mode matching neither string sends no request.
        if (ApplicationLoader.getOperatorMode().equals("mci")) {
            mciLogoutRequest();
        }
        if (ApplicationLoader.getOperatorMode().equals("mtn")) {
            mtnLogoutRequest();
        }
    }

    /**
     * Each call replaces loadingDialog. It cannot be cancelled by back or an outside touch, so it
     * stays up until the logout request ends, with a response or a failure.
     */
    public Dialog createLoadingDialog() {
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        return loadingDialog;
    }

    /**
     * Called once from init, and the same Dialog instance is reused for each support click.
     * Because back presses and outside touches cannot cancel it, the back text view wired below is
     * how it closes.
     */
    public Dialog supportDialog() {
        supportDialog = new Dialog(getActivity());
        supportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        supportDialog.setCanceledOnTouchOutside(false);
        supportDialog.setCancelable(false);
        supportDialog.setContentView(R.layout.dialog_support);
        TextView backTextView = supportDialog.findViewById(R.id.back_text_view);
        TextView tvText1 = supportDialog.findViewById(R.id.tvText1);

        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportDialog.dismiss();
            }
        });


        return supportDialog;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MainInteractionListener; otherwise attaching fails with a
        // RuntimeException.
        if (!(context instanceof MainInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement onMainFragmentInteractionListener");
        }
        mainInteractionListener = (MainInteractionListener) context;
        // Paired with visibleBottomBar in onDetach, so the bar is hidden only while this fragment
        // is attached.
        mainInteractionListener.goneBottomBar();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainInteractionListener.visibleBottomBar();

    }

    @OnClick(R.id.txt_exit)
    public void openSettingDialog() {
        //Creating alert builder instance and retrieving custom alert view and adding it to setView
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A fresh layout is inflated on every click, and initList points the button fields at its
        // views, so the listeners below attach to this dialog and not to an earlier one.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exit, container, false);
        builder.setView(view);
        //Initializing the views in the dialog layout
        initList(view);
        dialog = builder.create();
        // A transparent window background stops the default dialog frame from drawing behind the
        // custom layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (ApplicationLoader.getOperatorMode().equals("mci")) {
            btnExit.setText("خروج");
        }
        if (ApplicationLoader.getOperatorMode().equals("mtn")) {
            btnExit.setText("لغو اشتراک");
        }
        //Setting onClick listener for Yes button
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalExitApp();
            }
        });
        //Setting onClick listener for No button
        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        //Setting onClick listener for the close icon
        imgExitIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    private void init() {
        toKnowModelItemsList = new ArrayList<>();
        aptxtTitle.setText(getResources().getString(R.string.settings));

        // Uses the same mode check as the confirm button in openSettingDialog; for any other mode
        // the layout's own text stays.
        if (ApplicationLoader.getOperatorMode().equals("mci")) {
            txt_exit.setText("خروج");
        }
        if (ApplicationLoader.getOperatorMode().equals("mtn")) {
            txt_exit.setText("لغو اشتراک");
        }

        supportDialog();

    }


    private void initList(View dialogView) {

        // Rebinds the shared button and icon fields to views of the dialog just inflated;
        // openSettingDialog sets their listeners right after this call.
        btnReturn = dialogView.findViewById(R.id.btn_return);
        btnExit = dialogView.findViewById(R.id.btn_exit);
        tvUnsub = dialogView.findViewById(R.id.tvUnsub);
        imgExitIcon = dialogView.findViewById(R.id.img_exit_icon);
        RoundedImageView sdvImage = dialogView.findViewById(R.id.sdvImage);

    }


    /**
     * Clears the back-press listener on the host when the screen stops. The cast requires the host
     * activity to be MainActivity.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((MainActivity) getActivity()).setOnBackPressedListener(null);
    }


}
