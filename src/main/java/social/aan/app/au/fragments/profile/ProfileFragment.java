/*
 * Profile screen whose layout depends on the type of the university user held by the application
 * object. A type other than 0 inflates the full profile, with name, identification number and a
 * tab strip driven by a ProfileViewPagerAdapter. Type 0 inflates an empty profile with an enter
 * button that opens SSO login, plus hint texts whose visibility depends on personType.
 * onCreateView must run before onViewCreated, because it sets mApplicationLoader and the view that
 * initVP searches. onResume refreshes the name, number and picture each time the fragment comes
 * back.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import social.aan.app.au.activity.home.OnHomeFragmentsInteractionListener;
import social.aan.app.au.activity.sso.login.SSOLoginActivity;
import social.aan.app.au.adapter.ProfileViewPagerAdapter;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.tools.CustomFontLoader;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProfileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tvPersonNumber)
    AppCompatTextView tvPersonNumber;
    @BindView(R.id.tvPersonTitle)
    AppCompatTextView tvPersonTitle;
    @BindView(R.id.ivProfilePic)
    RoundedImageView ivProfilePic;

    /**
     * Set by newInstance and restored from the arguments in onCreate. It is passed to the pager
     * adapter and chooses which hint texts the empty layout shows.
     */
    private int personType;

    private OnHomeFragmentsInteractionListener mListener;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View view;

    private ApplicationLoader mApplicationLoader;
    private AppCompatButton mBtnEnter;
    private AppCompatTextView txtCards;
    private AppCompatTextView txtParking;
    private AppCompatTextView txtFood;
    private AppCompatTextView txtWeek;
    private AppCompatTextView tvNameEmpty;
    private AppCompatTextView tvName;

    public ProfileFragment() {

        // Required empty public constructor
    }

    /**
     * The value goes both into the field and into the argument bundle. A fragment recreated
     * through the empty constructor gets it back only from the bundle, in onCreate.
     */
    public static ProfileFragment newInstance(int personType) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.personType = personType;
        Bundle args = new Bundle();
        args.putInt("personType", personType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is absent, the current field value is kept as the default.
            personType = getArguments().getInt("personType", personType);
        }
    }

    /**
     * Uses the same type test as onCreateView, so these lookups search the layout that was
     * actually inflated. Changing one test without the other would make the findViewById calls
     * look for ids in the wrong layout.
     */
    private void initVP() {
        ProfileViewPagerAdapter adapter = new ProfileViewPagerAdapter(getContext(), getChildFragmentManager(), personType);

        if (mApplicationLoader.getUniversityUser().getType() != 0) {
            tabLayout = view.findViewById(R.id.tab_layout);
            viewPager = view.findViewById(R.id.pager);

            tvName = view.findViewById(R.id.tvName);
            // setData needs tvName, so the lookup above must come first.
            setData();
            setContentLayout(adapter);

        } else {
            mBtnEnter = view.findViewById(R.id.btn_enter);
            txtCards = view.findViewById(R.id.txt_cards);
            txtParking = view.findViewById(R.id.txt_parking);
            txtFood = view.findViewById(R.id.txt_food);
            txtWeek = view.findViewById(R.id.txt_week);
            setEmptyLayout();
        }
    }

    /**
     * Takes the tab strip as the TabLayout's first child and each tab as a ViewGroup inside it,
     * then gives every TextView in a tab typeface 0 from CustomFontLoader. The casts assume this
     * view structure.
     */
    private void changeTabsFont(TabLayout tabLayout) {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);

                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(CustomFontLoader.getTypeface(getContext(), 0));
                }
            }
        }
    }

    private void setEmptyLayout() {
        mBtnEnter.setOnClickListener(this);

        // Type 1 shows all four hints. Types 2 and 3 hide the cards and week hints with INVISIBLE,
        // which keeps their space. Any other value leaves the visibilities from the layout.
        switch (personType) {
            case 1:
                txtCards.setVisibility(View.VISIBLE);
                txtFood.setVisibility(View.VISIBLE);
                txtParking.setVisibility(View.VISIBLE);
                txtWeek.setVisibility(View.VISIBLE);
                break;
            case 2:
                txtCards.setVisibility(View.INVISIBLE);
                txtFood.setVisibility(View.VISIBLE);
                txtParking.setVisibility(View.VISIBLE);
                txtWeek.setVisibility(View.INVISIBLE);
                break;

            case 3:
                txtCards.setVisibility(View.INVISIBLE);
                txtFood.setVisibility(View.VISIBLE);
                txtParking.setVisibility(View.VISIBLE);
                txtWeek.setVisibility(View.INVISIBLE);
                break;
        }

    }

    private void setContentLayout(ProfileViewPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, because tabs exist only once the pager has been
        // connected.
        changeTabsFont(tabLayout);
        viewPager.setCurrentItem(0);
    }

    /**
     * Writes nothing unless both the user and its first name are non-null. In that case it shows
     * first and last name joined by a space, plus the identification number as text.
     */
    private void setData() {
        if (mApplicationLoader.getUniversityUser() != null) {
            if (mApplicationLoader.getUniversityUser().getName() != null) {
                tvName.setText(mApplicationLoader.getUniversityUser().getName() + " " + mApplicationLoader.getUniversityUser().getLastName());
                tvPersonNumber.setText(String.valueOf(mApplicationLoader.getUniversityUser().getIdentificationNumber()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getUniversityUser() is dereferenced here without a null check, so a user object must exist
        // before the view is created.
        mApplicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        if (mApplicationLoader.getUniversityUser().getType() != 0) {
            view = inflater.inflate(R.layout.fragment_profile, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_profile_empty, container, false);
        }
        // The generated binding requires tvPersonNumber, tvPersonTitle and ivProfilePic, so both
        // profile layouts must contain those ids.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initVP fills the type-specific views, then checkImage loads the avatar into the view
        // bound above.
        initVP();
        checkImage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnHomeFragmentsInteractionListener; any other host
        // fails at attach time with a RuntimeException.
        if (context instanceof OnHomeFragmentsInteractionListener) {
            mListener = (OnHomeFragmentsInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onClick(View v) {
        // btn_enter is the only view this fragment registers itself on, in setEmptyLayout.
        switch (v.getId()) {
            case R.id.btn_enter:
                startActivity(SSOLoginActivity.getIntent(getActivity(), 0));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkImage();
        // Fetches the application object again through getContext, so this refresh does not depend
        // on the value stored in onCreateView.
        mApplicationLoader = (ApplicationLoader) getContext().getApplicationContext();
        if (mApplicationLoader.getUniversityUser() != null) {
            if (mApplicationLoader.getUniversityUser().getName() != null) {
                // tvName is looked up only in initVP's non-empty branch, so it stays null for a
                // type-0 user.
                if (tvName != null) {
                    tvName.setText(mApplicationLoader.getUniversityUser().getName() + " " + mApplicationLoader.getUniversityUser().getLastName());
                }
                tvPersonNumber.setText(String.valueOf(mApplicationLoader.getUniversityUser().getIdentificationNumber()));
            }
        }
    }

    /**
     * Loads the original image into the profile picture only when the user, its image and the
     * original are all non-null; otherwise the current picture is left as it is. The same
     * placeholder drawable is passed for all three fallback arguments.
     */
    private void checkImage() {
        if (mApplicationLoader.getUniversityUser() != null) {
            if (mApplicationLoader.getUniversityUser().getImage() != null) {
                if (mApplicationLoader.getUniversityUser().getImage().getOriginal() != null)
                {
                    Utils.setImage(ivProfilePic, mApplicationLoader.getUniversityUser().getImage().getOriginal(), R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder);
                }

            }
        }
    }

}
