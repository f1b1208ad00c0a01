/*
 * Lets the user pick place categories and a country to narrow a keyword search, then returns the
 * choice through mListener. The lists come either from a FilterObject given to newInstance or are
 * built fresh in onViewCreated, and categories are fetched from the server only when none were
 * passed in. The adapter reports taps through onMethodCallback, countrySelected and clearCountry,
 * and the add button packs the result into a new FilterObject. onStart hides the bottom bar, and
 * onStop restores it and cancels any pending fetch.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.FilterCategoryAdapter;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.models.Country;
import social.aan.app.au.takhfifan.models.FilterObject;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.AllCategoriesApi;
import social.aan.app.au.takhfifan.net.response.GetCategoriesResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;
import social.aan.app.messenger.ApplicationLoader;

public class PlaceFilterFragment extends BaseFragment implements FilterCategoryAdapter.AdapterCallback {
    @BindView(R.id.closeIcon)
    FrameLayout closeIcon;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.notFoundRl)  RelativeLayout notFoundRl;
    @BindView(R.id.addFilter)   TextView addFilter;
    @BindView(R.id.removeFilter)    TextView removeFilter;
    @BindView(R.id.lvExp)    RecyclerView recyclerView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    View rootView;
    private FilterCategoryAdapter filterCategoryAdapter;
    int i =0;
    /**
     * Category ids the user has chosen, sent back as an array when the filter is applied.
     */
    List<Integer> selectedId;
    /**
     * Keys are ids written as strings, each mapped to true; initRv rebuilds it and the remove
     * button empties it.
     */
    private HashMap<String,Boolean> selected;
    String keyWord;
    private Call<GetCategoriesResponse> categoriesResponseCall;
    private List<Category> categoryList;
    ApplicationLoader myApplication;
    List<Country> countries;
    Country country;

    /**
     * Leaves countries null, which makes onViewCreated start with empty lists and load countries
     * from the application data.
     */
    public static PlaceFilterFragment newInstance(String keyWord) {
        PlaceFilterFragment fragment = new PlaceFilterFragment();
        fragment.keyWord = keyWord;
        return fragment;
    }

    /**
     * Reuses the lists of an earlier FilterObject as they are, so the previous choice reappears;
     * filterObject must not be null because its getters are called directly.
     */
    public static PlaceFilterFragment newInstance(String keyWord, FilterObject filterObject) {
        PlaceFilterFragment fragment = new PlaceFilterFragment();
        fragment.keyWord = keyWord;
        fragment.selectedId = filterObject.getSelectedIds();
        fragment.categoryList = filterObject.getCategories();
        fragment.countries = filterObject.getCountries();
        fragment.country = filterObject.getCountry();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again when the fragment's view is recreated, so a
        // return to this screen shows the same hierarchy instead of a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_place_filter, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(), toolbar);
        myApplication = (ApplicationLoader)getActivity().getApplicationContext();

        // A null countries list means no earlier filter was passed in, so all three lists are
        // created here together.
        if (countries == null) {
            countries = new ArrayList<>();
            selectedId = new ArrayList<>();
            categoryList = new ArrayList<>();
            countries.addAll(myApplication.getGeneralData()
                    .getCountryList());
        }



        // initRv must come before getAllCategory, because the response handler notifies
        // filterCategoryAdapter, which initRv creates.
        initRv();
        // The request runs only when no categories were passed in; a FilterObject that holds 12
        // categories skips it.
        if (categoryList.size() < 1) {
            getAllCategory();
        }
        mListener.disappearBottomBar();


        // If selectedId is [3, 7], it is sent as Integer[]{3, 7} alongside a FilterObject holding
        // the same lists and country, ready for the two-argument newInstance.
        addFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterObject filterObject=new FilterObject( categoryList,   countries,  selectedId, country);
                mListener.onBackPlaceFilter(filterCategoryAdapter.getCountryId(), keyWord, selectedId.toArray(new Integer[selectedId.size()]),filterObject);
            }
        });

        removeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties both selection stores, then flags the adapter as cleared and redraws it;
                // the chosen country is left unchanged.
                selected.clear();
                selectedId.clear();
                filterCategoryAdapter.setCleared(true);
                filterCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.closeIcon)
    public void onCloseIconClick() {
        mListener.onCloseSearchClicked();
    }

    private void initRv() {
        selected = new HashMap<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The map is filled only when categories are already present, which means they came from a
        // FilterObject; selectedId [5] then gives the entry "5" mapped to true.
        if (categoryList.size() > 0){
            for (Integer i:selectedId) {
                selected.put(String.valueOf(i),true);
            }
        }

        filterCategoryAdapter = new FilterCategoryAdapter(activity, categoryList ,selected,this, countries, country);
        recyclerView.setAdapter(filterCategoryAdapter);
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

    /**
     * The call is kept in a field so onStop can cancel it and onStart can tell whether it was
     * cancelled.
     */
    private void getAllCategory() {
        hideNotFoundPage();
        categoriesResponseCall = ServiceGenerator.getInstance(getContext(),null)
                .createServiceWithAccessToken(AllCategoriesApi.class).getCategories();

        categoriesResponseCall.enqueue(new Callback<GetCategoriesResponse>() {
            @Override
            public void onResponse(Call<GetCategoriesResponse> call, Response<GetCategoriesResponse> response) {
                // A response can arrive after the fragment is detached; returning here avoids
                // touching views and context that are no longer attached.
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    onGetAllCategoriesResponse(response.body());
                } else {
                    onGetAllCategoriesError();
                }
            }

            @Override
            public void onFailure(Call<GetCategoriesResponse> call, Throwable t) {
                if (!isAdded()) return;
                onGetAllCategoriesError();
            }

        });
    }

    private void onGetAllCategoriesResponse(GetCategoriesResponse response) {
        categoryList.clear();
        categoryList.addAll(response.getCategories());
        filterCategoryAdapter.notifyDataSetChanged();
    }

    private void onGetAllCategoriesError() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop shows the bottom bar again, so it is hidden afresh each time the screen starts.
        mListener.disappearBottomBar();
        // A fetch cancelled in onStop is started again when the screen is shown once more.
        if (categoriesResponseCall != null && categoriesResponseCall.isCanceled() && categoryList.size() < 1) {
            getAllCategory();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mListener != null){
            mListener.reppearBottomBar();
        }
        // Cancelling stops a response from landing while the screen is stopped; onStart retries if
        // no categories arrived.
        if (categoriesResponseCall != null) categoriesResponseCall.cancel();
    }

    @Override
    public void onMethodCallback(Integer id, boolean isClicked) {
        // isClicked true means the item was already chosen, so its id is dropped. Because id is an
        // Integer, remove takes the object form: with [10, 2], removing 2 deletes the value 2, not
        // the element at index 2.
        if (!isClicked){
            selectedId.add(id);
        } else {
            selectedId.remove(id);
        }
    }

    @Override
    public void countrySelected(Country country) {
        this.country = country;
    }

    @Override
    public void clearCountry() {
        this.country = null;
    }


}
