/*
 * Lets the user search for field places, collect the chosen ones, order them by priority and
 * submit them as one step of a registration flow. The four text inputs become a search FieldPlace
 * for the presenter, which calls changeFragment with results. That opens SearchResultActivity, and
 * onActivityResult merges the returned choices into dataSourceArr and sorts them. The next-step
 * button joins the chosen ids into a comma-separated string for the presenter. After it reports
 * success, successfulAddCourse copies the list into the snapshot and advances the flow. The host
 * must implement SignupMainInterface, checked in onAttach, and must be a RegistrationMainActivity
 * when successfulAddCourse runs.
 */
package social.aan.app.au.fragments.registrationwithexam.fieldplace;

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

import social.aan.app.au.activity.registrationwithexam.searchresult.SearchResultActivity;
import social.aan.app.au.activity.registrationwithoutexam.RegistrationMainActivity;
import social.aan.app.au.adapter.FieldPlaceAdapter;
import social.aan.app.au.interfaces.FieldPlaceInterface;
import social.aan.app.au.interfaces.SignupMainInterface;
import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class FieldFragment extends Fragment implements Serializable, FieldPlaceContract.View {

    @BindView(R.id.tv_period_value)
    TextView tvPeriodValue;
    @BindView(R.id.tv_learning_system_value)
    TextView tvLearningSystemValue;
    @BindView(R.id.tv_trial_collection_value)
    TextView tvTrialCollectionValue;
    @BindView(R.id.recField)
    RecyclerView recyclerView;
    @BindView(R.id.bPreviousStep)
    AppCompatButton bPreviousStep;
    @BindView(R.id.bNextStep)
    AppCompatButton bNextStep;
    @BindView(R.id.tvSubmitSearchField)
    TextView tvSubmitSearchField;
    @BindView(R.id.etCodePlaceField)
    TextView etCodePlaceField;
    @BindView(R.id.etCodeField)
    TextView etCodeField;
    @BindView(R.id.etNameField)
    TextView etNameField;
    @BindView(R.id.etPlaceNameField)
    TextView etPlaceNameField;
    /**
     * The adapter, the presenter's priority and erase calls, and the search activity's extras all
     * get this one list. It is only changed in place with clear and addAll, so the adapter's
     * reference stays valid.
     */
    private ArrayList<FieldPlace> dataSourceArr = new ArrayList<>();
    private FieldPlaceContract.Presenter presenter;
    private SignupMainInterface signupMainInterface;
    private ApplicationLoader applicationLoader;
    private FieldPlaceAdapter adapter;

    private SignUpInformation mSignUpInformation;

    /**
     * Only results carrying this code are merged in onActivityResult.
     */
    private static int GET_DATA_FROM_SEARCH_RESULT_REQUEST_CODE = 1230;
    private static final String TAG = "TAG";

    /**
     * Extra keys under which changeFragment passes the API results and the current selection to
     * SearchResultActivity.
     */
    public static final String KEY_API_DATA = "SearchResultApiData";
    public static final String KEY_SELECTED_DATA = "SearchResultSelectedData";

    /**
     * The snapshot is stored as a Parcelable under "sign_up", and onCreate reads it back under the
     * same key.
     */
    public static FieldFragment newInstance(SignUpInformation signUpInformation) {
        Bundle args = new Bundle();
        args.putParcelable("sign_up", signUpInformation);
        FieldFragment fragment = new FieldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSignUpInformation = getArguments().getParcelable("sign_up");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_field, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        etCodePlaceField.requestFocus();
        // The presenter must exist before init, because init calls presenter.start and the click
        // listeners use it.
        makePresenter();
        init();
    }


    private void makePresenter() {
        presenter = new FieldPlacePresenter();
        presenter.attachView(this);
    }

    private void init() {
        // The application object must be an ApplicationLoader, or this cast throws.
        applicationLoader = (ApplicationLoader) getActivity().getApplicationContext();
        setListener();
        presenter.start();
        setAdapter();

        // The three summary values are set to fixed strings, not read from mSignUpInformation.
        tvPeriodValue.setText("تست۱");
        tvLearningSystemValue.setText("تست۲");
        tvTrialCollectionValue.setText("تست۳");
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same list instance and the fieldPlaceInterface callbacks, which
        // send priority and erase actions back through the presenter.
        adapter = new FieldPlaceAdapter(getActivity(), dataSourceArr,fieldPlaceInterface);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setListener() {
        // Keyboard focus moves from place code to code, then to name, then to place name.
        etCodePlaceField.setNextFocusForwardId(R.id.etCodeField);
        etCodeField.setNextFocusForwardId(R.id.etNameField);
        etNameField.setNextFocusForwardId(R.id.etPlaceNameField);
        bNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are joined with a comma only between items, so ids 12, 7, 30 give
                // "12,7,30". An empty list shows a toast and makes no call.
                if (dataSourceArr.size() > 0) {
                    String ids = "";
                    for (int i = 0; i < dataSourceArr.size(); i++) {
                        ids = ids + String.valueOf(dataSourceArr.get(i).getId());
                        if (i < dataSourceArr.size() - 1) {
                            ids = ids + ",";
                        }
                    }
                    // Reads mSignUpInformation, so the fragment must have been created through
                    // newInstance with a non-null snapshot.
                    Log.e("apgetUniversityUserId()", mSignUpInformation.getId() + "");
                    // The sign-up id comes from ApplicationLoader, not from the snapshot.
                    presenter.callApiToAddFieldPlaces(ids.toString(), applicationLoader.getSignUpId(), applicationLoader);
                } else
                    Toast.makeText(getActivity(), "موردی انتخاب نشده است", Toast.LENGTH_LONG).show();

            }
        });
        bPreviousStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signupMainInterface.onPreviousStepClicked();
            }
        });
        tvSubmitSearchField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onResume refills dataSourceArr whenever the snapshot holds field places, and it
                // runs after onActivityResult. Nulling them here keeps the merged search result
                // from being replaced on return.
                mSignUpInformation.setFieldPlaces(null);
                // Id 0 marks a search template. The constructor takes name, code, place name, then
                // place code, which differs from the focus order of the inputs.
                FieldPlace fieldPlace = new FieldPlace(0,
                        etNameField.getText().toString(),
                        etCodeField.getText().toString(),
                        etPlaceNameField.getText().toString(),
                        etCodePlaceField.getText().toString());
                presenter.callApiToSearchFieldPlaces(fieldPlace, applicationLoader);
            }
        });
    }


    @Override
    public void showErrorStateSend(String message) {

        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void changeFragment(ArrayList<FieldPlace> arrayList) {

        // Both lists go as Serializable ArrayList extras, and the choices come back through
        // onActivityResult with the request code above.
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.putExtra(KEY_API_DATA, arrayList);
        intent.putExtra(KEY_SELECTED_DATA, dataSourceArr);
        startActivityForResult(intent, GET_DATA_FROM_SEARCH_RESULT_REQUEST_CODE);
    }

    @Override
    public void reloadDataList(ArrayList<FieldPlace> arrayList) {
        // Replaces the contents in place so the adapter, which holds this same list, sees the
        // change.
        dataSourceArr.clear();
        dataSourceArr.addAll(arrayList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void successfulAddCourse() {
        Log.e("successfulAddCourse", "called");
        // A copy is stored, so later edits to dataSourceArr don't change the snapshot. The cast
        // below throws unless the host is a RegistrationMainActivity.
        mSignUpInformation.setFieldPlaces(new ArrayList<>(dataSourceArr));
        ((RegistrationMainActivity) getActivity()).callConfirmationFragmentAPI();
        signupMainInterface.onNextStepClicked();
    }

    @Override
    public void showInternetError() {
        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so signupMainInterface is set before any click can use it.
        if (context instanceof SignupMainInterface) {
            signupMainInterface = (SignupMainInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentsInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Get data", "And sort");
        // Runs on every resume while the snapshot holds field places, for example when coming back
        // from a later step. It rebuilds the list from Utils.getSelectedFieldPlaces of the
        // snapshot's places.
        if (dataSourceArr != null && mSignUpInformation != null && mSignUpInformation.getFieldPlaces() != null) {
            dataSourceArr.clear();
            dataSourceArr.addAll(Utils.getSelectedFieldPlaces(mSignUpInformation.getFieldPlaces()));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled search, shows the error toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_DATA_FROM_SEARCH_RESULT_REQUEST_CODE) {
                // The chosen places come back under the extra
                // "PreparedDataFromSearchResultToPassBack".
                ArrayList<FieldPlace> selectedDataFromSearchResult = (ArrayList<FieldPlace>) data.getSerializableExtra("PreparedDataFromSearchResultToPassBack");
                int h, g;
                ArrayList<FieldPlace> newList = new ArrayList<>();
                newList.addAll(dataSourceArr);
                // Returned items whose id matches an existing item replace it in place, unmatched
                // ones are appended once, and existing items not returned are kept. For example,
                // existing [A(1), B(2)] with returned [B'(2), C(3)] gives [A, B', C].
                if (dataSourceArr.size() != 0) {

                    for (h = 0; h < dataSourceArr.size(); h++) {

                        for (g = 0; g < selectedDataFromSearchResult.size(); g++) {
                            if (dataSourceArr.get(h).getId() == selectedDataFromSearchResult.get(g).getId()) {

                                newList.set(Utils.getIndexById(newList, dataSourceArr.get(h)), selectedDataFromSearchResult.get(g));

                            } else {

                                // Utils.getIndexById gives -1 when no item with that id is in
                                // newList, so an item is appended only once across all outer
                                // passes.
                                if (Utils.getIndexById(newList, selectedDataFromSearchResult.get(g)) == -1) {
                                    newList.add(selectedDataFromSearchResult.get(g));

                                }
                            }
                        }

                    }
                    dataSourceArr.clear();
                    dataSourceArr.addAll(newList);
                } else {
                    // With nothing chosen yet, the returned list is taken as it is.
                    dataSourceArr.clear();
                    dataSourceArr.addAll(selectedDataFromSearchResult);

                }

                // Sorts by ascending priority. Collections.sort is stable, so items with equal
                // priority keep their merge order.
                Collections.sort(dataSourceArr, new Comparator<FieldPlace>() {
                    @Override
                    public int compare(FieldPlace o1, FieldPlace o2) {
                        return Integer.valueOf(o1.getPriority()).compareTo(o2.getPriority());
                    }
                });

                adapter.notifyDataSetChanged();

            }


        } else {
            Toast.makeText(getContext(), "خطا", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loading indicators are no-ops in this view.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Callbacks from FieldPlaceAdapter. prioritySelected ignores its own list and operator
     * arguments and passes the fragment's list and position to the presenter.
     */
    FieldPlaceInterface fieldPlaceInterface = new FieldPlaceInterface() {
        @Override
        public void prioritySelected(FieldPlace fieldPlace, int priority, int operatorStart,
                                     int operatorEnd, int getPosition, ArrayList<FieldPlace> dataSourceArr) {

            presenter.changePriority(FieldFragment.this.dataSourceArr, fieldPlace,
                    priority, getPosition);
        }

        @Override
        public void erasePriority(FieldPlace fieldPlace, int getPosition) {
            // This method has no list parameter, so dataSourceArr here is the fragment's field.
            // Unlike confirmationErase, it erases without asking.
            presenter.eraseOneItem(dataSourceArr,getPosition);
        }

        @Override
        public void confirmationErase(Boolean isYes,int getPosition) {

            // The item is erased only when the user confirms. A "no" leaves the list as it is.
            if (isYes) {
                presenter.eraseOneItem(FieldFragment.this.dataSourceArr, getPosition);
            }
        }


    };

}
