/*
 * Shows the interviews from a ResultAnouncement that are marked as paid, under the announcement's
 * two text lines, in a list inside a scroll view. Callers build the launch intent with getIntent,
 * which stores the announcement as a serializable extra. onCreate binds the views and attaches a
 * presenter. init then reads that extra, filters the paid interviews into arrayList and hands that
 * list to the adapter. The back button leaves through onBackPressed.
 */
package social.aan.app.au.activity.examinterviewregistration.selectedinterviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import social.aan.app.au.adapter.SelectedInterviewAdapter;
import social.aan.app.au.model.Interview;
import social.aan.app.au.model.ResultAnouncement;

public class SelectedInterviewsActivity extends BaseActivity implements SelectedInterviewsContract.View {
    private SelectedInterviewsContract.Presenter presenter;
    /**
     * Extra key that getIntent writes the announcement under and prepareData reads it back from,
     * so both sides must use this same key.
     */
    public static final String KEY_SELECTED_INTERVIEWS = "KEY_SELECTED_INTERVIEWS";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.rvSelectedInterviews)
    RecyclerView rvSelectedInterviews;

    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.bSubmit)
    Button bSubmit;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;


    @BindView(R.id.txt_info)
    TextView tvTopicTitle;
    @BindView(R.id.btn_action)
    ImageView ivTopicClose;
    @BindView(R.id.sv)
    ScrollView sv;

    private ResultAnouncement mResultAnouncement;
    /**
     * Holds only paid interviews, filled by prepareData and handed to the adapter in setAdapter,
     * so it must be filled before setAdapter runs.
     */
    private ArrayList<Interview> arrayList = new ArrayList<>();


    public static Intent getIntent(Context context, ResultAnouncement resultAnouncement) {
        Intent intent = new Intent(context, SelectedInterviewsActivity.class);
        intent.putExtra(KEY_SELECTED_INTERVIEWS, resultAnouncement);
        return intent;
    }

    private SelectedInterviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_interviews);
        ButterKnife.bind(this);
        // Replaces the bound back button with the view findBack returns for the toolbar;
        // setListener attaches its handler to whatever this leaves in btn_back.
        btn_back = findBack(toolbar);

        // The presenter must exist before init, because init calls presenter.start.
        makePresenter();

        init();
    }

    private void makePresenter() {
        presenter = new SelectedInterviewsPresenter();
        presenter.attachView(this);
    }

    private void init() {

        // prepareData has to run first, since setAdapter shows arrayList and the setText calls
        // below read mResultAnouncement, and it fills both.
        prepareData();
        setListener();
        presenter.start();
        setAdapter();
        tvTitle.setText(mResultAnouncement.getText1());
        tvDescription.setText(mResultAnouncement.getText2());
        tvTopicTitle.setText("رشته محل‌های انتخاب شده");
        ivTopicClose.setVisibility(View.INVISIBLE);
        txt_toolbar.setText("لیست مصاحبه‌های انتخاب شده");

    }

    private void prepareData() {
        // Requires the launch intent to carry a ResultAnouncement under KEY_SELECTED_INTERVIEWS,
        // as getIntent builds it.
        mResultAnouncement = ((ResultAnouncement) getIntent().getSerializableExtra(KEY_SELECTED_INTERVIEWS));

        // keep only the interviews that have been paid for
        for (int i = 0; i < mResultAnouncement.getInterviews().size(); i++) {
            // Only an isPayed value of exactly 1 counts: for interviews flagged 1, 0, 1 the list
            // keeps the first and third, in their original order.
            if (mResultAnouncement.getInterviews().get(i).getIsPayed() == 1) {
                arrayList.add(mResultAnouncement.getInterviews().get(i));
            }
        }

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
            public void onClick(View v) {
            }
        });
    }

    private void setAdapter() {
        rvSelectedInterviews.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectedInterviewAdapter(this, arrayList);
        rvSelectedInterviews.setAdapter(adapter);
        // With nested scrolling off, the enclosing ScrollView does the scrolling, so the list
        // moves together with the text above it.
        rvSelectedInterviews.setNestedScrollingEnabled(false);

        // Scrolls to a vertical offset equal to the scroll view's own bottom coordinate within its
        // parent.
        sv.scrollTo(0, sv.getBottom());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
