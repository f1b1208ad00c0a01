/*
 * Lets the user pick one country from an auto-complete list as a filter for a city search and
 * hands the choice back through mListener. The pair id/countryTemp holds the current selection. It
 * is preset by newInstance(keyWord, countryTemp), set by picking a suggestion, and cleared by the
 * checkbox, the remove button or emptying the text field. Pressing addFilter sends the selection,
 * which may be null, together with keyWord to onBackCityFilter. The bottom bar is hidden while the
 * fragment is started and shown again when it stops.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.takhfifan.adapters.FilterCountryAdapter;
import social.aan.app.au.takhfifan.models.Country;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.MyLog;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class CityFilterFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.closeIcon)
    FrameLayout closeIcon;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.notFoundRl)
    RelativeLayout notFoundRl;
    @BindView(R.id.autocompleteEditTextView)
    AutoCompleteTextView autocompleteEditTextView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.addFilter)
    TextView addFilter;
    @BindView(R.id.removeFilter)
    TextView removeFilter;
    @BindView(R.id.linear_selected_country)
    LinearLayout linear_selected_country;
    @BindView(R.id.cb)
    AppCompatCheckBox cb;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    FilterCountryAdapter adapter;
    /**
     * Backing list handed to the adapter; it is refilled from the application's general data on
     * each onViewCreated.
     */
    List<Country> countries = new ArrayList<>();
    ApplicationLoader myApplication;
    /**
     * Text of the field as read at the moment a suggestion is clicked; it is only used to test for
     * emptiness.
     */
    String country;
    String keyWord;
    /**
     * Selected country; it is set and cleared together with id, so both are null or both describe
     * the same country.
     */
    Country countryTemp;
    String id;

    /**
     * Cached so that later onCreateView calls return the same view instead of inflating a new one.
     */
    View rootView;

    public CityFilterFragment() {
    }

    public static CityFilterFragment newInstance(String keyWord) {
        CityFilterFragment fragment = new CityFilterFragment();
        fragment.keyWord = keyWord;
        return fragment;
    }


    public static CityFilterFragment newInstance(String keyWord, Country countryTemp) {
        CityFilterFragment fragment = new CityFilterFragment();
        fragment.keyWord = keyWord;
        fragment.countryTemp = countryTemp;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_city_filter, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DataUtils.fixToolbarPadding(getContext(), toolbar);
        myApplication = (ApplicationLoader) getActivity().getApplicationContext();
        // Clearing first keeps the list from holding duplicates when onViewCreated runs again on
        // the cached view.
        countries.clear();
        countries.addAll(myApplication.getGeneralData().getCountryList());

        // With threshold 1, suggestions appear after the first typed character.
        autocompleteEditTextView.setThreshold(1);
        adapter = new FilterCountryAdapter(activity, R.layout.item_country, R.id.text1, countries);

        autocompleteEditTextView.setAdapter(adapter);
        // Restores a country passed to newInstance. The text listener is only attached further
        // down, so this setText does not trigger the clearing in afterTextChanged.
        if (countryTemp != null) {
            autocompleteEditTextView.setText(countryTemp.getNameFa());
            // A preset country with an empty Persian name is treated as no selection, and its id
            // is not copied.
            if (!countryTemp.getNameFa().isEmpty()) {
                id = countryTemp.getId();
                linear_selected_country.setVisibility(View.VISIBLE);
                tvTitle.setText(countryTemp.getNameFa());
                cb.setChecked(true);
            } else
                linear_selected_country.setVisibility(View.GONE);
        }
        // Loads the font from the app's assets and applies it only to the input field.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "IRANYekanRegularMobile(FaNum).ttf");
        autocompleteEditTextView.setTypeface(typeface);

        mListener.disappearBottomBar();

        autocompleteEditTextView.addTextChangedListener(this);
        // Any click on the checkbox clears the selection instead of toggling it, because the
        // checkbox is shown only while a country is selected.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking hides the row and drops the country from the filter.
                cb.setChecked(false);
                id = null;
                countryTemp = null;
                linear_selected_country.setVisibility(View.GONE);
            }
        });
        addFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e("slkajdkla",keyWord+"    "+id);
                // The first argument is id, which is null when no country is selected; the second
                // is the fixed string "search".
                mListener.onBackCityFilter(id, "search", keyWord,countryTemp);
            }
        });
        removeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryTemp = null;
                id = null;
                // Setting empty text also fires afterTextChanged, which repeats the same clearing.
                autocompleteEditTextView.setText("");
                linear_selected_country.setVisibility(View.GONE);

            }
        });
        autocompleteEditTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                // Reads the field's text after the suggestion has been put into it. If that text
                // is empty, the row is hidden and id and countryTemp stay as they were.
                country = autocompleteEditTextView.getText().toString();
                if (!country.equals("")) {
                    // The item comes from the adapter attached to the field, not from countries,
                    // so position refers to what the adapter currently shows.
                    Country cuntry = (Country) autocompleteEditTextView.getAdapter().getItem(position);
                    countryTemp = cuntry;
                    id = cuntry.getId();
                    linear_selected_country.setVisibility(View.VISIBLE);
                    tvTitle.setText(cuntry.getNameFa());
                    cb.setChecked(true);
                } else {
                    linear_selected_country.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.closeIcon)
    public void onCloseIconClick() {
        // Closing goes straight to the listener without returning any selection.
        mListener.onCloseSearchClicked();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only fully empty text drops the selection; editing the text to something that no longer
        // matches keeps the previous id.
        if (autocompleteEditTextView.getText().toString().isEmpty()) {
            countryTemp = null;
            id = null;
            linear_selected_country.setVisibility(View.GONE);
        }

    }


    private void showNotFoundPage() {
        notFoundRl.setVisibility(View.VISIBLE);
    }

    private void hideNotFoundPage() {
        notFoundRl.setVisibility(View.GONE);

    }


    /**
     * Focus is requested before showSoftInput because the input method opens only for the focused
     * view.
     */
    private void showSoftKeyBoard(View view) {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * Stops the loading indicator and switches to the not-found page.
     */
    private void onSearchResponseError() {

        progressBar.setVisibility(View.GONE);
        showNotFoundPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded against a null mListener, unlike the direct call in onViewCreated.
        if (mListener != null) {
            mListener.disappearBottomBar();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mListener != null) {
            // Paired with onStart, so the bottom bar is restored whenever this fragment stops.
            mListener.reppearBottomBar();
        }
    }

}
