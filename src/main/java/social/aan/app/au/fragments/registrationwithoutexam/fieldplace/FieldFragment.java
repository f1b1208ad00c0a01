/*
 * Holds the applicant's chosen field places for one registration step, lets them search for more,
 * reorder or remove entries, and submits the chosen ids before moving on. After inflation the
 * views are bound and a FieldPlacePresenter is attached. A search goes through the presenter,
 * whose results open SearchResultActivity, and the picks it returns are merged into dataSourceArr
 * in onActivityResult. Adapter callbacks hand dataSourceArr to the presenter, which edits it in
 * place and pushes a separate list back through reloadDataList. mSignUpInformation is the shared
 * step state: the list is stored there on a successful submit and restored from it in onResume.
 */
package social.aan.app.au.fragments.registrationwithoutexam.fieldplace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import social.aan.app.au.activity.registrationwithexam.RegistrationMainActivity;
import social.aan.app.au.activity.registrationwithexam.searchresult.SearchResultActivity;
import social.aan.app.au.adapter.FieldPlaceAdapter;
import social.aan.app.au.interfaces.FieldPlaceInterface;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class FieldFragment extends Fragment implements Serializable, FieldPlaceContract.View {

  //  in fragment e ye list peyda mishe ke az activity search result miad.
    public static final String KEY_SELECTED_DATA = "SearchResultSelectedData";
    /**
     * KEY_API_DATA carries the search results and KEY_SELECTED_DATA the current selection into
     * SearchResultActivity; the picks come back under a separate literal key read in
     * onActivityResult.
     */
    public static final String KEY_API_DATA = "SearchResultApiData";
    private static final String TAG = "TAG";
    /**
     * Request code that onActivityResult matches to recognise the reply from the search result
     * screen.
     */
    private static int GET_DATA_FROM_SEARCH_RESULT_REQUEST_CODE = 1230;
    private SignupMainInterface signupMainInterface;
    @BindView(R.id.recField) RecyclerView recyclerView;
    @BindView(R.id.bPreviousStep) AppCompatButton bPreviousStep;
    @BindView(R.id.bNextStep) AppCompatButton bNextStep;
    @BindView(R.id.tvSubmitSearchField) TextView tvSubmitSearchField;
    @BindView(R.id.etCodePlaceField) TextView etCodePlaceField;
    @BindView(R.id.etCodeField) TextView etCodeField;
    @BindView(R.id.etNameField) TextView etNameField;
    @BindView(R.id.etPlaceNameField) TextView etPlaceNameField;
    /**
     * The displayed list. It is cleared and refilled in place and never reassigned, so the
     * instance given to FieldPlaceAdapter and to the presenter stays the one being edited.
     */
    private ArrayList<FieldPlace> dataSourceArr = new ArrayList<>();
    private FieldPlaceAdapter adapter;
    private ApplicationLoader applicationLoader;
    /**
     * Read from the fragment arguments in onCreate; stays null when no arguments were set.
     */
    private SignUpInformation mSignUpInformation;
    private FieldPlaceContract.Presenter presenter;



    //this is for data from adapter

    FieldPlaceInterface fieldPlaceInterface = new FieldPlaceInterface() {

        // Each callback passes the fragment's own dataSourceArr rather than the list the adapter
        // supplies, so the presenter edits exactly what is displayed; oldPriority, degree and
        // fieldPlaces are ignored here.
        @Override
        public void prioritySelected(FieldPlace item, int newPriority, int oldPriority, int degree, int postion, ArrayList<FieldPlace> fieldPlaces) {
            //here we set new priority to the item that we are going to change
            presenter.changePriority(dataSourceArr, item, newPriority , postion);
        }

        // Erases at once, with no confirmation step, through the same presenter call as a
        // confirmed erase.
        @Override
        public void erasePriority(FieldPlace item, int postion) {
            //here we disselect the item selected
            presenter.eraseOneItem(dataSourceArr, postion);
        }

        @Override
        public void confirmationErase(Boolean answer, int postion) {
            // A false answer leaves the list untouched.
            if (answer){
                presenter.eraseOneItem(dataSourceArr, postion);
            }
        }
    };

    /**
     * Puts the step state into the arguments bundle under "sign_up", the key onCreate reads back,
     * so it is kept when the framework re-creates the fragment.
     */
    public static FieldFragment newInstance(SignUpInformation signUpInformation) {
        Bundle args = new Bundle();
        args.putParcelable("sign_up" , signUpInformation);
        FieldFragment fragment = new FieldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null){
            mSignUpInformation = args.getParcelable("sign_up");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_field, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen first, because the focus request and the listeners set up in init
        // use the bound views.
        ButterKnife.bind(this, view);
        etCodePlaceField.requestFocus();
        // init calls presenter.start and wires listeners that call the presenter, so it must exist
        // before init runs.
        makePresenter();
        init();
    }

    private void makePresenter() {
        presenter = new FieldPlacePresenter();
        presenter.attachView(this);
    }

    private void init() {

        // Passed to every presenter network call and also supplies the sign-up id used on submit.
        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        setListener();

        presenter.start();

        // The adapter must exist before reloadDataList or onResume run, since both call
        // adapter.notifyDataSetChanged.
        setAdapter();
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FieldPlaceAdapter(getActivity(), dataSourceArr, fieldPlaceInterface);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setListener() {

        // Chains keyboard forward focus across the four search inputs: place code, code, name,
        // then place name.
        etCodePlaceField.setNextFocusForwardId(R.id.etCodeField);
        etCodeField.setNextFocusForwardId(R.id.etNameField);
         etNameField.setNextFocusForwardId(R.id.etPlaceNameField);

        bNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a non-empty selection is submitted. Ids are joined in list order with
                // commas and no trailing comma, e.g. ids 5, 9, 12 give "5,9,12". Search merges,
                // moves and erases all leave the list sorted by priority, so this order follows
                // the priorities.
                if (dataSourceArr.size() > 0){
                    String stringIds = "";
                    for (int i = 0; i < dataSourceArr.size(); i++) {
                        stringIds += String.valueOf(dataSourceArr.get(i).getId());
                        if (i < dataSourceArr.size() - 1){
                            stringIds += ",";
                        }
                    }
                    Log.e("apgetUniversityUserId()", mSignUpInformation.getId()+"");
                    // Success is reported back through successfulAddCourse, server errors through
                    // showErrorStateSend.
                    presenter.callApiToAddFieldPlaces(stringIds , applicationLoader.getSignUpId() , applicationLoader);
                }else{
                    Toast.makeText(getActivity(), "موردی انتخاب نشده است", Toast.LENGTH_LONG).show();
                }
            }
        });

        bPreviousStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back is left to the host captured in onAttach.
                signupMainInterface.onPreviousStepClicked();
            }
        });

        tvSubmitSearchField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A search needs at least one of the four inputs to be non-empty; otherwise a
                // toast is shown and no request is made.
                if (etNameField.getText().toString().length() <= 0 && etCodeField.getText().toString().length() <= 0 && etCodePlaceField.getText().toString().length() <= 0 && etPlaceNameField.getText().toString().length() <= 0 ){
                    Toast.makeText(getActivity(), "اطلاعات ارسالی درست نیست", Toast.LENGTH_LONG).show();
                }else{
                    // Clearing the stored list matters because onActivityResult runs before
                    // onResume. While field places are still stored, onResume would replace the
                    // merged result on the way back from the search screen.
                    mSignUpInformation.setFieldPlaces(null);
                    // The search request reads only the major code, location code, major name and
                    // location name from this object; its id is 0.
                    FieldPlace field = new FieldPlace(0 , etNameField.getText().toString() , etCodeField.getText().toString() ,  etPlaceNameField.getText().toString() , etCodePlaceField.getText().toString());
                    presenter.callApiToSearchFieldPlaces(field  , applicationLoader);
                }

            }
        });
    }

    @Override
    public void showErrorStateSend(String meta) {
        Toast.makeText(getActivity(), meta, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void changeFragment(ArrayList<FieldPlace> apiData) {
        // Sends the search results and the current selection as serializable lists; the reply is
        // handled in onActivityResult under GET_DATA_FROM_SEARCH_RESULT_REQUEST_CODE.
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.putExtra(KEY_API_DATA, apiData);
        intent.putExtra(KEY_SELECTED_DATA, dataSourceArr);
        startActivityForResult(intent, GET_DATA_FROM_SEARCH_RESULT_REQUEST_CODE);
    }

    @Override
    public void reloadDataList(ArrayList<FieldPlace> data) {
        // Clears dataSourceArr before copying, so the argument must be a different list, because
        // passing dataSourceArr itself would leave it empty. Both presenter edits pass a separate
        // list.
        dataSourceArr.clear();
        dataSourceArr.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successfulAddCourse() {
        Log.e("successfulAddCourse" , "called");
        // Stores a copy rather than the live list, so later edits here don't alter the saved step
        // state until the next successful submit; onResume refills from this copy.
        mSignUpInformation.setFieldPlaces(new ArrayList<>(dataSourceArr));
        ((RegistrationMainActivity)getActivity()).callConfirmationFragmentAPI();
        // Advances only after asking the host for the confirmation fragment's API call; the host
        // must be a RegistrationMainActivity or the cast above throws ClassCastException.
        signupMainInterface.onNextStepClicked();
    }

    @Override
    public void showInternetError() {
        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that doesn't implement SignupMainInterface fails at attach time, not on the
        // first button press.
        if (context instanceof SignupMainInterface) {
            signupMainInterface = (SignupMainInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentsInteractionListener");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("Get data" , "And sort");
        if (dataSourceArr != null){
            // Whenever the sign-up info still holds field places (e.g. after successfulAddCourse
            // stored them), the displayed list is refilled from them on resume.
            if (mSignUpInformation != null && mSignUpInformation.getFieldPlaces() != null){
                dataSourceArr.clear();
                dataSourceArr.addAll(Utils.getSelectedFieldPlaces(mSignUpInformation.getFieldPlaces()));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult( int requestCode , int resultCode, Intent dataWhichCalledForThis) {
        super.onActivityResult(requestCode, resultCode, dataWhichCalledForThis);
        // Any non-OK result, including backing out of the search screen with RESULT_CANCELED,
        // shows the error toast; the request code is checked only for OK results.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == GET_DATA_FROM_SEARCH_RESULT_REQUEST_CODE){
                // The search screen returns its picks as a serializable ArrayList under this
                // literal key.
                ArrayList<FieldPlace> selectedDataFromSearchResult = (ArrayList<FieldPlace>) dataWhichCalledForThis.getSerializableExtra("PreparedDataFromSearchResultToPassBack");

                //here i'm going to set dataFromApi(which is selectedDataFromSearchResult) with also previous data which is selected and stored in dataSourceArr
                //so we have to check both and show user selected item and only plus selectedDataFromSearchResult to dataSourceArr
                ArrayList<FieldPlace> newData = new ArrayList<>();
                // newData starts as a copy of the current selection, so the merge never edits
                // dataSourceArr while the loops are still reading it.
                newData.addAll(dataSourceArr);
                // Example, treating -1 from Utils.getIndexById as absent: the current ids are
                // [3,7] and the returned ids are [7,9]. For 3, the returned 7 is already in
                // newData and 9 is not, so 9 is appended. For 7, the returned 7 replaces the old
                // one at its index and 9 is already present. The result is [3, returned 7, 9].
                if (dataSourceArr.size() != 0){
                    for (int i = 0; i < dataSourceArr.size(); i++) {
                        for (int j = 0; j < selectedDataFromSearchResult.size(); j++) {
                            // if main array had the item with the same id so we should show the main array's item to the user not the other
                            if (dataSourceArr.get(i).getId() == selectedDataFromSearchResult.get(j).getId()){
                                newData.set(Utils.getIndexById(newData , dataSourceArr.get(i)) , selectedDataFromSearchResult.get(j));
                            } else{
                                //if the api's arraylist doesn't have the item and our target array list have
                                //if the main one(dataSourceArr)'s item is not in the api's arraylist
                                if (Utils.getIndexById(newData , selectedDataFromSearchResult.get(j)) == -1){
                                    newData.add(selectedDataFromSearchResult.get(j));
                                }
                            }
                        }
                    }
                    dataSourceArr.clear();
                    dataSourceArr.addAll(newData);
                }else{
                    //if there were no selected item in the main list and data from API is available we just add them up
                    dataSourceArr.clear();
                    // With nothing selected yet, the returned picks are taken as they are.
                    dataSourceArr.addAll(selectedDataFromSearchResult);
                }
                //so at the end we have both modified, totall list's order is not guaranteed because we add them up ,
                Collections.sort(dataSourceArr, new Comparator<FieldPlace>() {
                    @Override
                    public int compare(FieldPlace fieldPlace, FieldPlace t1) {
                        // Ascending priority. Collections.sort is stable, so entries with equal
                        // priority keep their merged order.
                        return ((Integer)fieldPlace.getPriority()).compareTo(t1.getPriority());
                    }
                });
                adapter.notifyDataSetChanged();
            }
        }else{
            Toast.makeText(getContext(), "خطا", Toast.LENGTH_LONG).show();
        }
    }
}
