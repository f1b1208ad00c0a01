/*
 * Builds the profile page. After inflation it pads the collapsing toolbar and the tab bar, sets up
 * a ProfileViewPagerAdapter with its TabLayout, restyles the tab labels, hides the pre-loading
 * overlay and sends clicks on the setting, notification and avatar icons to mListener.
 * getProfileData enqueues a Retrofit profile request whose success runs setItemData, and onStop
 * cancels that request.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.meetap.dev.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.viewPager.ProfileViewPagerAdapter;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.ProfileApi;
import social.aan.app.au.takhfifan.net.response.ModifyProfileResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class ProfileFragment extends BaseFragment {
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvPhone)
    TextView tvName;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivSetting)
    AppCompatImageView ivSetting;
    @BindView(R.id.ivNotification)
    AppCompatImageView ivNotification;
    @BindView(R.id.pre_loading_relative)
    RelativeLayout preLoadingRelative;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    private ApplicationLoader myApplication;
    /**
     * The call is kept in a field so onStop can cancel a request that is still in flight.
     */
    private Call<ModifyProfileResponse> profileInfoCall;

    public ProfileFragment() {
        // Required empty public constructor
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(), collapsingToolbarLayout);
        DataUtils.fixToolbarPadding(getContext(), tabLayout);
        myApplication = (ApplicationLoader) activity.getApplicationContext();

        initVP();
        setListener();

    }

    private void getProfileData() {
        profileInfoCall = ServiceGenerator.getInstance(activity, null).createServiceWithAccessToken(ProfileApi.class).getProfileData();
        profileInfoCall.enqueue(new Callback<ModifyProfileResponse>() {
            @Override
            public void onResponse(Call<ModifyProfileResponse> call, Response<ModifyProfileResponse> response) {
                // A reply that arrives after the fragment is detached is dropped, since activity
                // may be gone. A reply that is not successful is ignored without any message.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    myApplication = (ApplicationLoader) activity.getApplicationContext();
                    setItemData();
                }
            }

            @Override
            public void onFailure(Call<ModifyProfileResponse> call, Throwable t) {
                // Failures are ignored, and that includes the cancellation Retrofit reports once
                // onStop cancels the call.
                if (!isAdded()) return;
            }
        });
    }

    private void initVP() {
        // The child fragment manager ties the profile pages to this fragment rather than to the
        // activity.
        ProfileViewPagerAdapter vpAdapter = new ProfileViewPagerAdapter(getContext(), getChildFragmentManager());
        viewPager.setAdapter(vpAdapter);
        tabLayout.setupWithViewPager(viewPager);
        changeTabsFont();
        preLoadingRelative.setVisibility(View.GONE);
    }

    private void changeTabsFont() {

        // Assumes the TabLayout's first child holds one ViewGroup per tab. Every TextView directly
        // inside a tab gets the bold asset font, loaded once per label, so this has to run after
        // setupWithViewPager has created the tabs.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "IRANYekanMobileBold(FaNum).ttf");
                    ((TextView) tabViewChild).setTypeface(font);
                }
            }
        }
    }

    private void setItemData() {
    }

    private void setListener() {

        // Forces the notification icon to be visible, whatever the layout sets.
        ivNotification.setVisibility(View.VISIBLE);

        // The handlers only forward to mListener, so the fragment itself opens nothing on these
        // clicks.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionProfilePressed();
            }
        });
        ivNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onNotificationClicked();
            }
        });
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onEditProfilePressed();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (profileInfoCall != null)
            profileInfoCall.cancel();
    }

}
