/*
 * Shows a professor's sessions for one week, split into a private and a public list of day groups,
 * and lets the user move between weeks. onCreate binds the views, then setRecyclerView attaches
 * both adapters and sends the first request. getListAPI enqueues a Retrofit call for the user held
 * by ApplicationLoader. A successful response is stored in professorListData, and its next-week
 * and previous-week values drive the following NEXT or PREVIOUS request. prepareData splits each
 * event list into runs of the same date before the lists reach the adapters, and the week arrows
 * stay disabled while a request is in flight.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.Course;
import social.aan.app.au.model.SessionEvent;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ProfessorLessonListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rvPrivate)
    RecyclerView rvPrivate;
    @BindView(R.id.rvPublic)
    RecyclerView rvPublic;
    @BindView(R.id.ivPreviousWeek)
    AppCompatImageView ivPreviousWeek;
    @BindView(R.id.ivNextWeek)
    AppCompatImageView ivNextWeek;
    @BindView(R.id.tvWeekTitle)
    AppCompatTextView tvWeekTitle;
    @BindView(R.id.llEvents)
    LinearLayout llEvents;
    @BindView(R.id.tvPrivateTitle)
    AppCompatTextView tvPrivateTitle;
    @BindView(R.id.tvPublicTitle)
    AppCompatTextView tvPublicTitle;
    private ArrayList<ArrayList<Course>> courseArrayList;
    private ArrayList<ArrayList<SessionEventData>> privateArrayList;
    private ArrayList<ArrayList<SessionEventData>> publicArrayList;
    private AttendancePrivateProfessorListAdapter attendanceProfessorListPrivateAdapter;
    private AttendancePublicProfessorListAdapter attendanceProfessorListPublicAdapter;
    private ProfessorLessonListAdapter professorLessonListAdapter;
    private MyError errorResponse;
    private ApplicationLoader applicationLoader;
    /**
     * Holds the latest request; each getListAPI call replaces it before enqueueing.
     */
    Call<ProfessorDataListResponse> call;
    /**
     * The last successful payload. It is null until a request succeeds, and it supplies the week
     * values that NEXT and PREVIOUS send.
     */
    private SessionEvent professorListData;
    /**
     * Offset in weeks from the week the DEFAULT request loaded. Only a successful response changes
     * it, with NEXT adding one and PREVIOUS subtracting one, so NEXT, NEXT, PREVIOUS leaves it at
     * 1.
     */
    int currentWeekIndex = 0;

    public static Intent getIntent(Context context) {
        return new Intent(context, ProfessorLessonListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor_courses);

        // Views must be bound and applicationLoader set before setRecyclerView runs, because that
        // call starts a request that uses both.
        ButterKnife.bind(this);
        applicationLoader = (ApplicationLoader) getApplicationContext();
        setToolbar();
        setListeners();
        setRecyclerView();

        // Both section titles and the public list are hidden here, and nothing in this class shows
        // them again, so only the private list appears. The public adapter still receives data on
        // each response.
        tvPrivateTitle.setVisibility(View.GONE);
        tvPublicTitle.setVisibility(View.GONE);
        rvPublic.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        rvPrivate.setLayoutManager(new LinearLayoutManager(this));
        attendanceProfessorListPrivateAdapter = new AttendancePrivateProfessorListAdapter(this);
        rvPrivate.setAdapter(attendanceProfessorListPrivateAdapter);

        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        attendanceProfessorListPublicAdapter = new AttendancePublicProfessorListAdapter(this);
        rvPublic.setAdapter(attendanceProfessorListPublicAdapter);

        getListAPI(ProfessorListApiMode.DEFAULT);
    }

    private void setListeners() {
        ivNextWeek.setOnClickListener(this);
        ivPreviousWeek.setOnClickListener(this);
    }

    private void setToolbar() {
        findToolbar(toolbar).setText("حضور و غیاب");
        // The toolbar's back control behaves like the system back action.
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNextWeek:
                getListAPI(ProfessorListApiMode.NEXT);
                break;
            case R.id.ivPreviousWeek:
                getListAPI(ProfessorListApiMode.PREVIOUS);
                break;
        }
    }

    public enum ProfessorListApiMode {
        DEFAULT, NEXT, PREVIOUS
    }

    private void getListAPI(final ProfessorListApiMode mode) {
        // NEXT and PREVIOUS need week values from an earlier response. Until one exists, the
        // request falls back to DEFAULT.
        if (mode != ProfessorListApiMode.DEFAULT && professorListData == null) {
            getListAPI(ProfessorListApiMode.DEFAULT);
            return;
        }
        // Disabling both arrows blocks a second request while this one runs. Both callbacks enable
        // them again.
        disableButtons();
        llEvents.setVisibility(View.GONE);

        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);

        Log.e("AAA", "User type list: " + applicationLoader.getUniversityUser().getType());

        // NEXT and PREVIOUS send the user id, user type and the matching week value from the last
        // payload as the start. DEFAULT sends only the id and type.
        if (mode == ProfessorListApiMode.NEXT) {
            call = apis.getProfessorLessonsWithStart(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(),
                    professorListData.getNextWeek());
        } else if (mode == ProfessorListApiMode.PREVIOUS) {
            call = apis.getProfessorLessonsWithStart(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(),
                    professorListData.getPreviousWeek());
        } else {
            call = apis.getProfessorLessons(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType());
        }
        showLoading();
        call.enqueue(new Callback<ProfessorDataListResponse>() {
            @Override
            public void onResponse(Call<ProfessorDataListResponse> call, Response<ProfessorDataListResponse> response) {
                // Buttons and the loading dialog are reset before the status is checked, so they
                // recover on the error branch too.
                enableButtons();
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    llEvents.setVisibility(View.VISIBLE);
                    professorListData = response.body().getData();

                    Log.i("tara", "onResponse: " + professorListData);

                    // DEFAULT adds 0. A failed response never reaches this line, so the index
                    // counts only weeks that actually loaded.
                    currentWeekIndex += mode ==
                            ProfessorListApiMode.NEXT ? 1 : mode == ProfessorListApiMode.PREVIOUS ? -1 : 0;

                    String title = "";
                    // At index 0 the converted date is wrapped in a fixed prefix and parentheses;
                    // at any other index the converted date is shown alone.
                    if (currentWeekIndex == 0) {
                        title = " هفته جاری (" +
                                Utils.convertDateToPersianDate(
                                        professorListData.getCurrentWeek())
                                + ")";
                    } else {
                        title += Utils.convertDateToPersianDate(professorListData.getCurrentWeek());
                    }
                    tvWeekTitle.setText(title);

                    if (privateArrayList == null) {
                        privateArrayList = new ArrayList<>();
                    }
                    // Each response rebuilds both grouped lists from the new payload and hands
                    // them to the adapters, which redraw every row.
                    privateArrayList = prepareData(professorListData.getPrivates());
                    attendanceProfessorListPrivateAdapter.setData(privateArrayList);

                    if (publicArrayList == null) {
                        publicArrayList = new ArrayList<>();
                    }
                    publicArrayList = prepareData(professorListData.getPublics());
                    attendanceProfessorListPublicAdapter.setData(publicArrayList);

                } else {
                    // On an HTTP error the error body is parsed into MyError and kept in
                    // errorResponse. Any exception while reading or parsing it is caught and only
                    // printed, and llEvents stays hidden.
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson,
                                MyError.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfessorDataListResponse> call, Throwable t) {
                // On a network failure the adapters keep their previous data, and llEvents stays
                // hidden until a later request succeeds.
                Log.e("MY_FAIL", "" + t);
                hideLoading();
                enableButtons();
            }
        });
    }

    private void disableButtons() {
        ivNextWeek.setEnabled(false);
        ivPreviousWeek.setEnabled(false);
    }

    private void enableButtons() {
        ivNextWeek.setEnabled(true);
        ivPreviousWeek.setEnabled(true);
    }

    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }

    // Groups consecutive events that fall on the same date into one list per day.
    private ArrayList<ArrayList<SessionEventData>> prepareData(ArrayList<SessionEventData> eventDataModels) {
        // With dates A, A, B: at index 0 the next date is A, so the event is added. At index 1 the
        // next date is B, so the event is added and [A, A] is closed. Index 2 is last, so [B] is
        // closed. The result is [[A, A], [B]]; an empty input gives an empty list.
        ArrayList<ArrayList<SessionEventData>> arrayListWeek = new ArrayList<>();
        ArrayList<SessionEventData> dayGroup = new ArrayList<>();
        for (int i = 0; i < eventDataModels.size(); i++) {
            // The last event always closes the open group, so every returned group holds at least
            // one event.
            if (i + 1 >= eventDataModels.size()) {
                dayGroup.add(eventDataModels.get(i));
                arrayListWeek.add(dayGroup);
            } else {
                String lastDate = justDate(eventDataModels.get(i).getDatetime());
                String nextDate = justDate(eventDataModels.get(i + 1).getDatetime());
                // Only neighbours are compared, so dates A, B, A give three groups. The input must
                // already be ordered by date to get one group per day.
                if (lastDate.equals(nextDate)) {
                    dayGroup.add(eventDataModels.get(i));
                } else {
                    dayGroup.add(eventDataModels.get(i));
                    arrayListWeek.add(dayGroup);
                    dayGroup = new ArrayList<>();
                }
            }
        }
        return arrayListWeek;
    }

    private String justDate(String date) {
        String[] temp = date.split(" ");
        // Returns the text before a single space. A value with no space or with more than one
        // space gives an empty string, so in prepareData such values count as the same date as
        // each other.
        if (temp.length == 2) {
            return temp[0];
        } else {
            return "";
        }
    }
}
