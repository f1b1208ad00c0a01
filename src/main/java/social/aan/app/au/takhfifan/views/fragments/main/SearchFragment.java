/*
 * Runs a keyword search screen. A search from the keyboard, or a tap on a recent keyword, starts a
 * Retrofit call, and the returned cities, places and tours are copied into one shared HomeItem
 * that the results adapter reads. Up to three recent keywords are stored as a JSON list in shared
 * preferences and shown while the field is empty. rootView, homeItems and the adapters are built
 * once per fragment instance, so they survive later view recreation. lastKeyWord holds the keyword
 * of the latest request and is passed on by the see-more callbacks.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.adapters.recyclerView.RecentSearchAdapter;
import social.aan.app.au.takhfifan.adapters.recyclerView.SearchAllAdapter;
import social.aan.app.au.takhfifan.interfaces.SearchFragmentContract;
import social.aan.app.au.takhfifan.models.HomeItem;
import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.SearchApi;
import social.aan.app.au.takhfifan.net.response.HomeResponse;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.BaseFragment;

public class SearchFragment extends BaseFragment implements TextWatcher, TextView.OnEditorActionListener, SearchFragmentContract {

    /**
     * Shared-preferences key under which the recent keywords are stored as a JSON array of
     * strings.
     */
    public static final String RECENT_SEARCH_KEY = "RECENT_SEARCH_PREF_KEY";
    @BindView(R.id.search_input)
    AppCompatEditText searchInput;
    @BindView(R.id.searchList)
    RecyclerView searchList;
    @BindView(R.id.closeIcon)
    FrameLayout closeIcon;
    @BindView(R.id.recentSearchList)
    RecyclerView recentSearchList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.notFoundRl)
    RelativeLayout notFoundRl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon_close_search)
    ImageView ivCloseIcon;
    /**
     * Set false by any non-empty text and back to true only in onCloseIconClick, so erasing the
     * text by hand still leaves one click that only clears before the icon closes the screen.
     */
    private boolean cleared = true;
    /**
     * Single result holder shared with SearchAllAdapter; its lists are cleared and refilled in
     * place rather than replaced, so the adapter keeps reading the same object.
     */
    HomeItem homeItems;
    SearchAllAdapter searchAllAdapter;
    View rootView;
    /**
     * Keyword of the latest request; reset to empty when the field empties, and compared in
     * onEditorAction so the same search is not sent twice in a row.
     */
    String lastKeyWord;
    RecentSearchAdapter recentAdapter;
    List<String> recentTitles;


    public static SearchFragment getNewInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a fragment coming back from the back stack keeps its
        // layout, lists and typed text instead of inflating afresh.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
            lastKeyWord = "";
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataUtils.fixToolbarPadding(getContext(), toolbar);
        // homeItems doubles as an initialised flag: the adapters and the recent list are set up
        // only once per fragment instance.
        if (homeItems == null) {
            init();
        }
        setupUI(view);
        showSoftKeyBoard(searchInput);
        searchInput.setOnEditorActionListener(this);
        searchInput.addTextChangedListener(this);
    }

    @OnClick(R.id.closeIcon)
    public void onCloseIconClick() {
        // With text present, the first click only clears the field and restores the back icon; a
        // click while cleared is true closes the search through the listener.
        if (cleared) {
            mListener.onCloseSearchClicked();
        } else {
            cleared = true;
            searchInput.setText("");
            ivCloseIcon.setImageResource(R.drawable.ic_back_black);
        }
    }

    @Override
    public void onSearchItemClicked(String keyword) {
        recentSearchList.setVisibility(View.GONE);
        // setText fires onTextChanged, which sets cleared to false and shows the close icon before
        // the request starts.
        searchInput.setText(keyword);
        getSearchResults(keyword);
    }

    @Override
    public void onSearchedPlacesSeeMore(String placeTitle) {
        // The argument is ignored; the see-more screen is opened for the last searched keyword
        // with the "search" source tag, as in the two methods below.
        mListener.onSearchedPlacesSeeMore(lastKeyWord, "search");
    }

    @Override
    public void onSearchedToursSeeMore(String tourTitle) {
        mListener.onSearchedToursSeeMore(lastKeyWord, "search");
    }

    @Override
    public void onSearchedCitiesSeeMore(String cityName) {
        mListener.onSearchedCitiesSeeMore(lastKeyWord, "search");

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled. Returning true consumes it, and the keyboard is hidden
        // even when no search runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = v.getText().toString().trim();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            // Example: with lastKeyWord "pizza", submitting " pizza " trims to "pizza" and does
            // nothing, and a blank entry also does nothing; only a new non-empty keyword is sent
            // and saved as recent.
            if (!lastKeyWord.equals(query) && !query.isEmpty()) {
                getSearchResults(query);
                addRecentSearchTitle(query);
                recentSearchList.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty field: show the recent keywords instead of results, hide the not-found panel and
        // forget lastKeyWord, so the same keyword can be searched again.
        if (s.length() == 0) {
            recentSearchList.setVisibility(View.VISIBLE);
            searchList.setVisibility(View.GONE);
            ivCloseIcon.setImageResource(R.drawable.ic_back_black);
            hideNotFoundPage();
            lastKeyWord = "";
        } else {
            ivCloseIcon.setImageResource(R.drawable.ic_close_gray_tour);
            cleared = false;

        }
    }

    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false lets the touch go on to the view's own handling; this listener only
            // hides the keyboard.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    private void init() {
        homeItems = new HomeItem();
        homeItems.setTours(new ArrayList<>());
        homeItems.setPlaces(new ArrayList<>());
        homeItems.setCities(new ArrayList<>());
        initRv();
        initRecentRv();
    }

    private void initRecentRv() {
        // A missing key yields null, which Gson turns into a null list; that case falls back to an
        // empty list below.
        String jsonString = getContext().getSharedPreferences("AmeninAppSharedPrefs", Context.MODE_PRIVATE).getString(RECENT_SEARCH_KEY, null);
        recentTitles = new Gson().fromJson(jsonString, new TypeToken<List<String>>() {
        }.getType());
        if (recentTitles == null)
            recentTitles = new ArrayList<>();
        // The adapter shares the recentTitles list, so edits made in addRecentSearchTitle appear
        // after notifyDataSetChanged.
        if (recentAdapter == null) {
            recentAdapter = new RecentSearchAdapter(recentTitles, this);
            recentSearchList.setLayoutManager(new LinearLayoutManager(getContext()));
            recentSearchList.setAdapter(recentAdapter);
        }
    }

    private void addRecentSearchTitle(String title) {
        SharedPreferences shp = getContext().getSharedPreferences("AmeninAppSharedPrefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Newest title first; at most three are kept.
        if (!recentTitles.contains(title)) {
            if (recentTitles.size() < 3) {
                recentTitles.add(0, title);
            } else {
                // Example: with [c, b, a], adding d removes a at index 2 and gives [d, c, b]. A
                // title already in the list is neither added again nor moved to the front.
                recentTitles.remove(2);
                recentTitles.add(0, title);
            }
        }
        // The list is written back even when it is unchanged; apply saves it asynchronously.
        String jsonString = gson.toJson(recentTitles);
        shp.edit().putString(RECENT_SEARCH_KEY, jsonString).apply();
        if (recentAdapter != null) {
            recentAdapter.notifyDataSetChanged();
        }
    }

    private void initRv() {
        // The adapter gets homeItems by reference, which is why onSearchSuccessResponse edits its
        // lists in place.
        searchAllAdapter = new SearchAllAdapter(homeItems, mListener, this);
        searchList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchList.setAdapter(searchAllAdapter);
    }

    private void getSearchResults(String keyword) {
        // Loading state: the spinner is shown, while old results and the not-found panel stay
        // hidden until the callback decides what to show.
        progressBar.setVisibility(View.VISIBLE);
        searchList.setVisibility(View.GONE);
        hideNotFoundPage();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        // Stored before the reply arrives, so the see-more callbacks and the repeat check use the
        // keyword just sent.
        lastKeyWord = keyword;
        ServiceGenerator.getInstance(getContext(), null)
                .createServiceWithAccessToken(SearchApi.class)
                .getSearchResults(keyword)
                .enqueue(new Callback<HomeResponse>() {
                    @Override
                    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                        // The reply can arrive after the fragment is detached; its views are then
                        // left untouched.
                        if (!isAdded()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        // A non-2xx response only hides the spinner, leaving both the results and
                        // the not-found panel hidden.
                        if (response.isSuccessful()) {
                            onSearchSuccessResponse(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeResponse> call, Throwable t) {
                        onSearchResponseError();
                        t.printStackTrace();
                    }
                });
    }

    private void onSearchSuccessResponse(HomeItem homeItem) {
        recentSearchList.setVisibility(View.GONE);
        hideNotFoundPage();
        // Example: 0 cities, 0 places and 0 tours sum to 0, so the not-found panel is shown and
        // the previous contents of homeItems stay hidden but unchanged; any non-zero sum replaces
        // all three lists.
        if (homeItem.getCities().size() + homeItem.getPlaces().size() + homeItem.getTours().size() == 0) {
            showNotFoundPage();
        } else {
            homeItems.getCities().clear();
            homeItems.getTours().clear();
            homeItems.getPlaces().clear();
            searchList.setVisibility(View.VISIBLE);
            homeItems.getTours().addAll(homeItem.getTours());
            homeItems.getPlaces().addAll(homeItem.getPlaces());
            homeItems.getCities().addAll(homeItem.getCities());
            searchAllAdapter.notifyDataSetChanged();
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
        // Handles transport failures: the spinner is turned off and the not-found panel takes the
        // place of the results.
        progressBar.setVisibility(View.GONE);
        searchList.setVisibility(View.GONE);
        showNotFoundPage();
    }
}
