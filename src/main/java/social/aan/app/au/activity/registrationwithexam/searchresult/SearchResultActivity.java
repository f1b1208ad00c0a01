/*
 * Shows a list of field-place search results and lets the user pick items with a priority, then
 * returns the picked items to the caller. The data arrives as two serializable intent extras: the
 * API results and the items already selected. The presenter marks the matches as selected before
 * they are shown. Clicking an unselected row opens a PriorityDialog; its choice goes to
 * presenter.changePriority, which calls back reloadDataList. On back press the selected items are
 * placed in the result intent with RESULT_OK.
 */
package social.aan.app.au.activity.registrationwithexam.searchresult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.io.Serializable;
import java.util.ArrayList;

import social.aan.app.au.adapter.SearchResultAdapter;
import social.aan.app.au.dialog.PriorityDialog;
import social.aan.app.au.interfaces.FieldPlaceInterface;
import social.aan.app.au.interfaces.SearchResultInterface;
import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.tools.SearchFieldPlaceType;
import social.aan.app.au.tools.Utils;
import social.aan.app.au.tools.WrapContentLinearLayoutManager;
import social.aan.app.messenger.ApplicationLoader;

public class SearchResultActivity extends AppCompatActivity implements Serializable, SearchResultContract.View {
    private static final String TAG = "TAG";
    private SearchResultContract.Presenter presenter;
    private SearchResultAdapter adapter;
    private ApplicationLoader applicationLoader;
    // Declare UI
    @BindView(R.id.recSearchResult)
    RecyclerView recyclerView;
    @BindView(R.id.ivRightToolbarSimple)
    ImageView backImageView;
    /**
     * Backing list shared with the adapter. It is only changed in place (clear and addAll), so the
     * adapter always refers to this same instance.
     */
    private ArrayList<FieldPlace> dataSourceApiArr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the inflated layout.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Binding must come before init, because setListener and setAdapter use the bound views.
        ButterKnife.bind(this);

        // The presenter must exist before init, which calls presenter.start and, through
        // prepareData, the presenter's merge method.
        makePresenter();

        init();


    }

    private void makePresenter() {
        presenter = new SearchResultPresenter();
        presenter.attachView(this);
    }

    private void init() {
        applicationLoader = (ApplicationLoader) getApplicationContext();
        setListener();

        presenter.start();

        // The adapter must be created before prepareData, which calls notifyDataSetChanged on it.
        setAdapter();

        prepareData();

    }

    private void prepareData() {
        ArrayList<FieldPlace> apiData;
        ArrayList<FieldPlace> selectedData;
        // The caller must supply both extras: the presenter reads the size of the selected list
        // and loops over the API list.
        apiData = (ArrayList<FieldPlace>) getIntent().getSerializableExtra("SearchResultApiData");
        selectedData = (ArrayList<FieldPlace>) getIntent().getSerializableExtra("SearchResultSelectedData");
        dataSourceApiArr.clear();
        // The presenter flags each API item whose id matches a selected item and copies that
        // item's priority, then the result replaces the backing list.
        dataSourceApiArr.addAll(presenter.turnOnSelectedFieldPlacesIfAlreadyAdded(apiData, selectedData));
        adapter.notifyDataSetChanged();
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new SearchResultAdapter(this, dataSourceApiArr, searchResultInterface, fieldPlaceInterface);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    //click listener for views
    private void setListener() {
        //Simple toolbar back button
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Only items still selected are returned, as a new list.
     */
    private void backMode() {
        Intent data = new Intent();
        data.putExtra("PreparedDataFromSearchResultToPassBack", presenter.removeUnselectedFieldPlaces(dataSourceApiArr));
        // Activity finished ok, return the data
        setResult(RESULT_OK, data);
    }

    @Override
    public void showInternetError() {
        Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // backMode runs first so that the result is set before the default back handling finishes
        // the activity.
        backMode();
        super.onBackPressed();
    }

    SearchResultInterface searchResultInterface = new SearchResultInterface() {
        @Override
        public void selectButtonClicked(FieldPlace fieldPlace, int position) {
            // Rows that are already selected ignore the click.
            if (!fieldPlace.isSelected()) {
                // The dialog is offered one more than the count Utils derives from the list; for
                // example, a count of 3 opens the dialog with 4.
                int maxPriority = Utils.getLimitedPriorityCount(dataSourceApiArr);
                new PriorityDialog(SearchResultActivity.this, fieldPlaceInterface, fieldPlace, dataSourceApiArr.size(), SearchFieldPlaceType.searchResult, (maxPriority + 1), position, dataSourceApiArr);
            }

        }
    };

    /**
     * Of the three callbacks, only prioritySelected acts; both erase callbacks do nothing on this
     * screen.
     */
    FieldPlaceInterface fieldPlaceInterface = new FieldPlaceInterface() {
        @Override
        public void erasePriority(FieldPlace fieldPlace, int position) {

        }

        @Override
        public void prioritySelected(FieldPlace fieldPlace, int priorityNumber, int fieldPlaceCount, int previousPriority, int size, ArrayList<FieldPlace> fieldPlaces) {
            // The dialog's fieldPlaceCount goes into the presenter's position slot, and reArrange
            // is passed as true. The presenter ends by calling reloadDataList.
            presenter.changePriority(dataSourceApiArr, fieldPlace, priorityNumber, true, fieldPlaceCount, previousPriority);

        }

        @Override
        public void confirmationErase(Boolean hasSubtypeData, int position) {

        }
    };

    @Override
    public void reloadDataList(ArrayList<FieldPlace> list) {
        // Copying into a temporary list first keeps the contents even if list is the same object
        // as dataSourceApiArr, since clear would otherwise empty both.
        ArrayList<FieldPlace> tempGroupArr = new ArrayList<>();
        tempGroupArr.addAll(list);
        dataSourceApiArr.clear();
        dataSourceApiArr.addAll(tempGroupArr);
        adapter.notifyDataSetChanged();
    }
}
