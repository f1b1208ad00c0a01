/*
 * Shows the user's questions and their answers as a chat-style list and lets the user send a new
 * question. onCreate binds the views, creates the presenter, fetches the answered questions once
 * and then polls every TIME_OUT milliseconds. The presenter reports back through showData, which
 * replaces the whole list from the server, or addMessageToList, which appends the sent question
 * locally after a successful send. Both callbacks share questionArrayList. The adapter is created
 * on first need, and showData rebuilds it each time.
 */
package social.aan.app.au.activity.question;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.adapter.AskQuestionAdapter;
import social.aan.app.au.model.AskQuestion;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Passive view of AskQuestionContract. The presenter calls its methods from its network callbacks.
 */
public class AskQuestionActivity extends BaseActivity implements AskQuestionContract.View {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    ImageView ivBack;
    @BindView(R.id.ivSend)
    ImageView ivSend;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.etQuestion)
    AppCompatEditText etQuestion;
    /**
     * The backing list handed to the adapter. showData refills this same object instead of
     * replacing it.
     */
    private ArrayList<AskQuestion> questionArrayList = new ArrayList<>();
    private AskQuestionPresenter presenter;
    private LinearLayoutManager mLinearLayoutManager;
    private ApplicationLoader application;
    private AskQuestionAdapter askQuestionAdapter;
    /**
     * Polling interval in milliseconds, so 10000 ms means a refresh every 10 seconds.
     */
    private static int TIME_OUT = 10000;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ask_question_activity);
        // Must come after setContentView so that the bound views exist. It assigns the @BindView
        // fields through AskQuestionActivity_ViewBinding.
        ButterKnife.bind(this);
        findToolbar(toolbar).setText("سامانه پرسش و پاسخ");
        application = (ApplicationLoader) getApplicationContext();
        // Listeners are attached before the presenter exists. That works because clicks can only
        // arrive after onCreate returns, when presenter is set.
        setListeners();
        makePresenter();
        // Makes one immediate fetch so the list does not wait for the first poll interval.
        presenter.callGetAnsweredQuestion(application);
        call10secApi();
    }

    /**
     * The Handler is created on the main thread, so its runs post there. Each run schedules the
     * next one before fetching, so a request goes out every TIME_OUT ms until the activity is
     * destroyed.
     */
    private void call10secApi() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                call10secApi();
                presenter.callGetAnsweredQuestion(application);
            }
        }, TIME_OUT);
    }

    private void setListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current text as it is, including an empty string. The field is cleared
                // only when the send succeeds, in addMessageToList.
                presenter.callSendQuestion(application, etQuestion.getText().toString());
            }
        });
    }

    private void makePresenter() {
        presenter = new AskQuestionPresenter();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void showData(ArrayList<AskQuestion> questionArrayList) {
        this.questionArrayList.clear();
        this.questionArrayList.addAll(questionArrayList);
        // Rebuilds the adapter and layout manager on every result, including every poll. The list
        // therefore redraws in full each time.
        setAdapter();
    }

    @Override
    public void addMessageToList() {
        // Builds the timestamp as UTC in the form year-month-day hours:minutes:seconds.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = df.format(calendar.getTime());
        Log.d("Date", "DATE : " + date);

        AskQuestion askQuestion = new AskQuestion();
        // The text must be read here, before setText("") below clears the field.
        askQuestion.setContent(etQuestion.getText().toString());
        // Type 1 marks the entry as the user's own question in the local list.
        askQuestion.setType(1);
        askQuestion.setCreated_at(date);
        questionArrayList.add(askQuestion);
        // The adapter is still null if no showData call has completed yet. setAdapter creates it
        // around the same list, which already contains the new entry.
        if (askQuestionAdapter == null) {
            setAdapter();
        }
        rvList.smoothScrollToPosition(askQuestionAdapter.getItemCount());
        etQuestion.setText("");
        askQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorWithText(String message) {
        Toast.makeText(AskQuestionActivity.this, message, Toast.LENGTH_LONG).show();
    }

    private void setAdapter() {
        askQuestionAdapter = new AskQuestionAdapter(this, questionArrayList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the newest entries at the bottom, in the way of a chat view.
        mLinearLayoutManager.setStackFromEnd(true);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setLayoutManager(mLinearLayoutManager);
        rvList.setAdapter(askQuestionAdapter);
        rvList.setNestedScrollingEnabled(false);
        askQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showInternetError() {

    }
}
