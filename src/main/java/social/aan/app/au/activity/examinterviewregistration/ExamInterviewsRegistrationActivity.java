/*
 * Shows a list of interviews the user can select for payment, with a running cost total and a
 * submit button. The activity is the view for ExamInterviewsRegistrationPresenter. The presenter
 * hands it a ResultAnouncement through succsessfulResult. Each tap on an unpaid interview goes
 * back to the presenter, which changes that interview's selection in the same object and calls
 * changeViewAfterUpdateData to refresh the total and the list. On submit, every selected interview
 * is marked paid and the object is passed to SelectedInterviewsActivity.
 */
package social.aan.app.au.activity.examinterviewregistration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.examinterviewregistration.selectedinterviews.SelectedInterviewsActivity;
import social.aan.app.au.adapter.ResultAnouncementAdapter;
import social.aan.app.au.interfaces.ResultAnouncementInterface;
import social.aan.app.au.model.Interview;
import social.aan.app.au.model.ResultAnnouncement;
import social.aan.app.au.model.ResultAnouncement;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ExamInterviewsRegistrationActivity extends BaseActivity implements ExamInterviewsRegistrationContract.View {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.rvInterview)
    RecyclerView rvInterview;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.rlSummation)
    RelativeLayout rlSummation;
    @BindView(R.id.tvCostSummationValue)
    TextView tvCostSummationValue;
    @BindView(R.id.svInterview)
    ScrollView svInterview;
    @BindView(R.id.bSubmit)
    Button bSubmit;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    private ExamInterviewsRegistrationContract.Presenter presenter;

    private ApplicationLoader applicationLoader;
    /**
     * Shared with the presenter and the adapter. The presenter changes the interviews inside this
     * object, and the adapter was built on its interview list, so notifyDataSetChanged shows those
     * changes.
     */
    private ResultAnouncement mResultAnouncement;
    private ResultAnouncementAdapter adapter;
    private String titleHeader;
    /**
     * Puts the list under "result_model" and the toolbar title under "mTxtTitle"; only the title
     * is read back, in init.
     */
    public static Intent getIntent(Context context, ArrayList<ResultAnnouncement> mResultAnouncement, String titleHeader) {
        Intent intent = new Intent(context, ExamInterviewsRegistrationActivity.class);
        intent.putExtra("result_model", mResultAnouncement);
        intent.putExtra("mTxtTitle", titleHeader);
        return intent;
    }

    ResultAnouncementInterface resultAnouncementInterface = new ResultAnouncementInterface() {
        @Override
        public void interviewButtonClicked(Interview interview) {
            // Taps on paid interviews (isPayed other than 0) are ignored. For an unpaid interview,
            // a selected one (isSelected == 1) is deselected and any other is selected.
            if (interview.getIsPayed() == 0) {
                if (interview.getIsSelected() == 1){
                    presenter.removeSelecedInterview(mResultAnouncement, interview);
                } else {
                    presenter.setUpdatedInterviewDatesListAfterSelect(mResultAnouncement, interview);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_anouncement_list);
        ButterKnife.bind(this);
        // The total row starts hidden; Utils.handleSummationRelativeVisblity sets its visibility
        // once data arrives.
        rlSummation.setVisibility(View.GONE);
        // Replaces the bound back button with the view findBack finds in the toolbar, so the
        // listener added in setListener goes on that view.
        btn_back = findBack(toolbar);
        // Must run before init. The presenter calls succsessfulResult synchronously, which sets
        // mResultAnouncement, and init reads that field in setAdapter and for the title texts.
        makePresenter();
        init();

    }

    @Override
    public void succsessfulResult(ResultAnouncement resultAnouncement) {
        Log.e("succsessfulResult", resultAnouncement.getInterviews().toString());
        // Stores the object and updates the total row from it. The adapter is not notified here,
        // because on the call from makePresenter setAdapter has not run yet.
        this.mResultAnouncement = resultAnouncement;
        Utils.handleSummationRelativeVisblity(resultAnouncement, rlSummation);
        tvCostSummationValue.setText(Utils.prepareSum(mResultAnouncement));

    }

    @Override
    public void changeViewAfterUpdateData(ResultAnouncement resultAnouncement) {
        Log.e("changeViewAfterUpdateDa", resultAnouncement.getInterviews().toString());
        this.mResultAnouncement = resultAnouncement;
        Utils.handleSummationRelativeVisblity(resultAnouncement, rlSummation);
        tvCostSummationValue.setText(Utils.prepareSum(mResultAnouncement));
        // The presenter passes back the same object the adapter reads from, so notifying the
        // adapter is enough to redraw the changed interviews.
        adapter.notifyDataSetChanged();
    }

    private void makePresenter() {
        presenter = new ExamInterviewsRegistrationPresenter();
        presenter.attachView(this);
        presenter.callResultAnouncementApi(applicationLoader);
    }

    private void init() {
        //scroll to top
        svInterview.post(new Runnable() {
            @Override
            public void run() {
                svInterview.animate();
                // Posted so the jump to the top runs after layout, when the scroll range includes
                // the list set up later in init.
                svInterview.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        Intent intent = getIntent();
        applicationLoader = (ApplicationLoader) getApplicationContext();
        setListener();
        presenter.start();
        setAdapter();
        titleHeader = intent.getStringExtra("mTxtTitle");
        tvTitle.setText(mResultAnouncement.getText1());
        tvDescription.setText(mResultAnouncement.getText2());
        txt_toolbar.setText(titleHeader);

    }


    private void setListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bSubmit.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {

                                           // Marks each selected interview as paid in place before
                                           // opening the next screen. Those interviews then no
                                           // longer react to taps in interviewButtonClicked.
                                           for (int i = 0; i < mResultAnouncement.getInterviews().size(); i++) {
                                               if (mResultAnouncement.getInterviews().get(i).getIsSelected() == 1) {
                                                   mResultAnouncement.getInterviews().get(i).setIsPayed(1);
                                               }
                                           }
                                           startActivity(SelectedInterviewsActivity.getIntent(ExamInterviewsRegistrationActivity.this,mResultAnouncement));
                                       }
                                   }

        );

    }

    private void setAdapter() {
        rvInterview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the interview list of the current ResultAnouncement. Later updates only
        // change entries of that list, so the adapter stays in step.
        adapter = new ResultAnouncementAdapter(this, mResultAnouncement.getInterviews(), resultAnouncementInterface);
        rvInterview.setAdapter(adapter);
        // Lets the outer ScrollView do all the scrolling.
        rvInterview.setNestedScrollingEnabled(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
