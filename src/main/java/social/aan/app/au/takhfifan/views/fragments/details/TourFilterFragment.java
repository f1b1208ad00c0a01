/*
 * Shows a tour filter screen where the user picks one country through an autocomplete field and a
 * price range on a range bar whose ticks run from 0 to 20, then hands the country and the two
 * shown prices to mListener when the add button is tapped. Either factory seeds the fields, and
 * onViewCreated then wires every listener, reads the price bounds and fills the labels.
 * selectedCountry is shared by the suggestion click, checkbox, remove button and text watcher: the
 * first sets it, and the other three clear it and hide the selected-country row. The price labels
 * are the only source of the values sent back.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.appyvet.materialrangebar.RangeBar;

import social.aan.app.au.takhfifan.adapters.FilterCountryAdapter;
import social.aan.app.au.takhfifan.models.Country;
import social.aan.app.au.takhfifan.models.tour.ToursPrices;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Registers itself as the field's TextWatcher so that emptying the text also drops the chosen
 * country.
 */
public class TourFilterFragment extends BaseFragment implements TextWatcher {

    /**
     * country holds the field's text as read in the suggestion-click handler; it is written and
     * compared only there.
     */
    String keyWord, country;

    /**
     * The country passed back by onAddFilterClick, where null means no country filter.
     */
    Country selectedCountry;

    /**
     * Kept across view re-creation so onCreateView hands back the same inflated tree instead of
     * inflating again.
     */
    View rootView;

    ApplicationLoader myApplication;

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

    @BindView(R.id.minTourPrice)
    TextView minTourPrice;

    @BindView(R.id.maxTourPrice)
    TextView maxTourPrice;

    @BindView(R.id.addFilter)
    TextView addFilter;

    @BindView(R.id.removeFilter)
    TextView removeFilter;

    @BindView(R.id.linear_selected_country)
    LinearLayout linear_selected_country;

    @BindView(R.id.tourRangebar)
    RangeBar tourRangebar;

    /**
     * The second factory sets these, but onViewCreated overwrites both from prices, so after setup
     * they always hold the parsed bounds of that ToursPrices object.
     */
    private int minPrice, maxPrice;

    /**
     * Set by the first factory, or read from the application's general data in onViewCreated when
     * a country was given; it must be non-null by the time the bounds are parsed.
     */
    ToursPrices prices;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cb)
    AppCompatCheckBox cb;

    /**
     * Opens the screen with no country chosen; prices supplies the range bounds directly.
     */
    public static TourFilterFragment newInstance(ToursPrices prices) {
        TourFilterFragment fragment = new TourFilterFragment();
        fragment.prices = prices;
        return fragment;
    }

    /**
     * Reopens the screen with a country already chosen; the two prices given here are replaced
     * during setup, and prices comes from the application's general data instead.
     */
    public static Fragment newInstance(Country country, int minPrice, int maxPrice) {
        TourFilterFragment fragment = new TourFilterFragment();
        fragment.selectedCountry = country;
        fragment.minPrice = minPrice;
        fragment.maxPrice = maxPrice;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_filter, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(),
                "IRANYekanRegularMobile(FaNum).ttf");

        // The application context is cast to ApplicationLoader, which supplies the country list
        // and, on the preselected path, the price bounds.
        myApplication = (ApplicationLoader) getActivity().getApplicationContext();

        DataUtils.fixToolbarPadding(getContext(), toolbar);
        autocompleteEditTextView.setTypeface(typeface);
        // Hides the host's bottom bar while the filter is open; onStart repeats this and onStop
        // brings the bar back.
        mListener.disappearBottomBar();


        autocompleteEditTextView.addTextChangedListener(this);

        // Preselected path: the field gets getNameFa(), and only a non-empty value shows the
        // selected-country row with the box ticked.
        if (selectedCountry != null) {
            prices = myApplication.getGeneralData().getToursPrices();

            String nameFa = selectedCountry.getNameFa();
            autocompleteEditTextView.setText(nameFa);
            if (!nameFa.isEmpty()) {
                linear_selected_country.setVisibility(View.VISIBLE);
                tvTitle.setText(nameFa);
                cb.setChecked(true);
            } else
                linear_selected_country.setVisibility(View.GONE);

        }

        // Suggestions come from the application's country list; a picked suggestion is read back
        // from this adapter by position.
        FilterCountryAdapter adapter = new FilterCountryAdapter(activity, R.layout.item_country, R.id.text1, myApplication.getGeneralData().getCountryList());
        autocompleteEditTextView.setAdapter(adapter);

        autocompleteEditTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                // The field is read after the pick, so country is the text the adapter put there,
                // while selectedCountry comes from the adapter at the clicked position rather than
                // from that text.
                country = autocompleteEditTextView.getText().toString();
                if (!country.equals("")) {
                    linear_selected_country.setVisibility(View.VISIBLE);
                    selectedCountry = (Country) autocompleteEditTextView.getAdapter().getItem(position);
                    tvTitle.setText(country);
                    cb.setChecked(true);
                } else {
                    // An empty text hides the row but leaves selectedCountry as it was.
                    linear_selected_country.setVisibility(View.GONE);
                }
            }
        });

        // The bounds arrive as strings; a non-numeric value throws NumberFormatException here and
        // stops the rest of the setup.
        minPrice = Integer.parseInt(prices.getMinPrice());
        maxPrice = Integer.parseInt(prices.getMaxPrice());

        // The bar works in tick indices, not prices; the listener below maps each index to a
        // price.
        tourRangebar.setTickStart(0);
        tourRangebar.setTickEnd(20);

        minTourPrice.setText(String.valueOf(minPrice));
        maxTourPrice.setText(String.valueOf(maxPrice));

        // Integer division: with minPrice 100 and maxPrice 1150 the step is 1050 / 20 = 52, so
        // index 3 shows 256 and index 19 shows 1088, while index 20 would give 1140, hence the
        // special case for the right pin's last tick. A range below 20 gives a step of 0, so the
        // left label stays at minPrice.
        int step = (maxPrice - minPrice) / 20;

        tourRangebar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Both labels are whole steps counted up from minPrice; the last tick of the right
                // pin shows maxPrice.
                minTourPrice.setText(String.valueOf((leftPinIndex * step) + minPrice));
                maxTourPrice.setText(String.valueOf(rightPinIndex == 20 ? maxPrice : (rightPinIndex * step) + minPrice));
            }
        });

        // The box is forced off rather than toggled, so a tap can never leave it checked; only a
        // new pick or the preselected path ticks it.
        cb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Unchecking hides the row and drops the country from the filter.
                cb.setChecked(false);
                selectedCountry = null;
                linear_selected_country.setVisibility(View.GONE);
            }

        });

        removeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field also makes afterTextChanged clear the country and hide the
                // row.
                autocompleteEditTextView.setText("");
                linear_selected_country.setVisibility(View.GONE);
                selectedCountry = null;
            }
        });

    }

    @OnClick(R.id.closeIcon)
    public void onCloseIconClick() {
        mListener.onCloseSearchClicked();
    }

    @OnClick(R.id.addFilter)
    public void onAddFilterClick() {
        // Sends the label texts, not the pin indices, so the filter uses exactly the prices on
        // screen; selectedCountry may be null.
        mListener.onTourFilterClicked(selectedCountry, Integer.parseInt(minTourPrice.getText().toString()),
                Integer.parseInt(maxTourPrice.getText().toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        // Only an emptied field clears the choice; editing the text to something else keeps the
        // last picked country.
        if (autocompleteEditTextView.getText().toString()
                .isEmpty()) {
            selectedCountry = null;
            linear_selected_country.setVisibility(View.GONE);
        }
    }

    private void showNotFoundPage() {
        notFoundRl.setVisibility(View.VISIBLE);
    }

    private void hideNotFoundPage() {
        notFoundRl.setVisibility(View.GONE);
    }

    private void showSoftKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }


    private void onSearchResponseError() {
        progressBar.setVisibility(View.GONE);
        showNotFoundPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the bottom bar again each time the fragment starts.
        mListener.disappearBottomBar();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the bottom bar hidden in onViewCreated and onStart, so every start is paired
        // with a stop.
        if (mListener != null)
            mListener.reppearBottomBar();
    }

}
