/*
 * Shows a titled, read-only list of result announcements passed in through the launching intent.
 * Callers build that intent with the static getIntent, which stores the list and the title under
 * two keys that init reads back. onCreate then binds views, fills the headers, attaches the
 * adapter and wires the back button, in that order, because each step uses what the one before it
 * set.
 */
package social.aan.app.au.activity.resultsannouncement.showresult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.adapter.ShowAnnouncementResultAdapter;
import social.aan.app.au.model.ResultAnnouncement;

public class ShowResultsActivity extends BaseActivity {

	@BindView(R.id.rvList)
	RecyclerView rvList;
	@BindView(R.id.tvResultDecTitle)
	AppCompatTextView tvResultDecTitle;
	@BindView(R.id.tvResultTitle)
	AppCompatTextView tvResultTitle;
	@BindView(R.id.txt_toolbar)
	TextView textToolbar;
	@BindView(R.id.toolbar)
	RelativeLayout toolbar;
	@BindView(R.id.btn_back)
	AppCompatImageView back;

	private ShowAnnouncementResultAdapter showAnnouncementResultAdapter;

	private ArrayList<ResultAnnouncement> resultAnnouncementArrayList;

	private String titleHeader;

	/**
	 * The keys "result_model" and "mTxtTitle" must match the ones init reads, or the list and
	 * title arrive as null.
	 */
	public static Intent getIntent(final Context context, final ArrayList<ResultAnnouncement> resultAnnouncements, final String title) {
		final Intent intent = new Intent(context, ShowResultsActivity.class);
		intent.putExtra("result_model", resultAnnouncements);
		intent.putExtra("mTxtTitle", title);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it applies when the window is created.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_result_announcement);
		// Binding must follow setContentView, since the views only exist once the layout is
		// inflated.
		ButterKnife.bind(this);
		init();
		setAdapter();
		setListener();
		back = findBack(toolbar);
	}

	private void setListener() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void init() {
		final Intent intent = getIntent();
		// This is null if the intent lacks this extra, and the adapter then receives that null as
		// is.
		resultAnnouncementArrayList = intent.getParcelableArrayListExtra("result_model");
		titleHeader = intent.getStringExtra("mTxtTitle");
		tvResultTitle.setText(titleHeader);
		tvResultDecTitle.setText(getString(R.string.sample_text2));
		textToolbar.setText("مشاهده نتایج");
	}

	private void setAdapter() {
		rvList.setLayoutManager(new LinearLayoutManager(this));
		showAnnouncementResultAdapter = new ShowAnnouncementResultAdapter(this, resultAnnouncementArrayList);
		rvList.setAdapter(showAnnouncementResultAdapter);
		rvList.setNestedScrollingEnabled(false);
	}
}
