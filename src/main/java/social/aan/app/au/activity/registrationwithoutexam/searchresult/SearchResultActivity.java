/*
 * Shows a list of field-place entries passed in by intent, lets the user give unselected entries a
 * priority, and returns the selected ones when leaving. onCreate binds views, attaches a
 * SearchResultPresenter, wires the back button, builds the adapter over dataSourceApiArr and then
 * fills that list, marking entries that were already chosen. A select click opens a
 * PriorityDialog. The chosen priority comes back through fieldPlaceInterface to
 * presenter.changePriority, which renumbers the list and calls reloadDataList on this activity. On
 * back, only the selected entries go into the result intent.
 */
package social.aan.app.au.activity.registrationwithoutexam.searchresult;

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

    @BindView(R.id.recSearchResult)
    RecyclerView recyclerView;
    private SearchResultAdapter adapter;
    /**
     * The adapter holds this same list, so it is always refilled in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<FieldPlace> dataSourceApiArr = new ArrayList<>();

    @BindView(R.id.ivRightToolbarSimple)
    ImageView backImageView;

    private ApplicationLoader applicationLoader;

    private SearchResultContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the layout is inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_result);
        // Binding must come before init, because setListener and setAdapter use the bound views.
        ButterKnife.bind(this);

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
        // The adapter is built before prepareData, which calls notifyDataSetChanged on it.
        setAdapter();
        prepareData();
    }

    private void prepareData() {
        // Both extras must be present lists: the presenter or the addAll below dereferences each
        // of them, so a missing one throws NullPointerException.
        ArrayList<FieldPlace> getDataFromApi = (ArrayList<FieldPlace>) getIntent().getSerializableExtra("SearchResultApiData");
        ArrayList<FieldPlace> selectedDataArr = (ArrayList<FieldPlace>) getIntent().getSerializableExtra("SearchResultSelectedData");
        dataSourceApiArr.clear();
        dataSourceApiArr.addAll(presenter.turnOnSelectedFieldPlacesIfAlreadyAdded(getDataFromApi, selectedDataArr));
        adapter.notifyDataSetChanged();

    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new SearchResultAdapter(this, dataSourceApiArr,searchResultInterface,fieldPlaceInterface);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

    private void setListener() {
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Both listener fields are set when the object is constructed, before onCreate, so they
     * already exist when setAdapter hands them to the adapter.
     */
    SearchResultInterface searchResultInterface = new SearchResultInterface() {
        @Override
        public void selectButtonClicked(FieldPlace fieldPlace, int oldPosition) {
            // Only an unselected entry opens the dialog; a click on an already selected entry does
            // nothing here. The offered priority is one past the count
            // Utils.getLimitedPriorityCount returns for the list, so a count of 3 offers 4. The
            // dialog is given fieldPlaceInterface so a chosen priority can come back through
            // prioritySelected.
            if (!fieldPlace.isSelected()) {
                int lastPriorityCount = Utils.getLimitedPriorityCount(dataSourceApiArr);
                new PriorityDialog(SearchResultActivity.this, fieldPlaceInterface, fieldPlace, dataSourceApiArr.size(), SearchFieldPlaceType.searchResult, lastPriorityCount + 1, oldPosition, dataSourceApiArr);

            }
        }

    };

    FieldPlaceInterface fieldPlaceInterface = new FieldPlaceInterface() {
        @Override
        public void prioritySelected(FieldPlace fieldPlace, int priorityNumber, int oldPosition, int priorityToErase, int clickPosition, ArrayList<FieldPlace> fieldPlaceArrayList) {
            // Passes dataSourceApiArr itself, so the presenter edits this list in place before
            // handing the new order to reloadDataList.
            presenter.changePriority(dataSourceApiArr, fieldPlace, priorityNumber, true,oldPosition,priorityToErase);
        }

        @Override
        public void erasePriority(FieldPlace fieldPlace, int erasePriority) {
        }

        @Override
        public void confirmationErase(Boolean remove, int deletePriority) {
        }
    };

    /**
     * Only entries whose isSelected is true go into the result, under the key
     * PreparedDataFromSearchResultToPassBack, with RESULT_OK.
     */
    private void backMode() {
        Intent backIntent = new Intent();
        backIntent.putExtra("PreparedDataFromSearchResultToPassBack", presenter.removeUnselectedFieldPlaces(dataSourceApiArr));
        setResult(RESULT_OK, backIntent);
    }


    @Override
    public void reloadDataList(ArrayList<FieldPlace> fieldPlaceArrayList) {

        // The copy guards against fieldPlaceArrayList being dataSourceApiArr itself: clearing that
        // list first would empty the source before addAll runs.
        ArrayList<FieldPlace> dataFromPresenterTemp = new ArrayList<>();
        dataFromPresenterTemp.addAll(fieldPlaceArrayList);

        dataSourceApiArr.clear();
        dataSourceApiArr.addAll(dataFromPresenterTemp);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showInternetError() {
        Toast.makeText(SearchResultActivity.this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // backMode runs before super.onBackPressed so the result is set before the activity
        // finishes; the toolbar back image goes through this same path.
        backMode();
        super.onBackPressed();
    }


}
