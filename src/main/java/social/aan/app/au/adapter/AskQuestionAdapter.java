/*
 * Shows a question-and-answer thread as a list with one row per AskQuestion. Each row holds both a
 * user bubble and an admin bubble, and only one of them is made visible. The adapter keeps the
 * caller's list by reference, so refreshData appends to that same list and then redraws every row.
 * Rows are inflated from item_ask_question, and ButterKnife fills the ViewHolder's fields through
 * its binding class.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.model.AskQuestion;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class AskQuestionAdapter extends RecyclerView.Adapter<AskQuestionAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * This is the caller's list, held by reference, so items added by refreshData also appear in
     * the caller's list.
     */
    private ArrayList<AskQuestion> askQuestionArrayList;
    private Context context;
    private ApplicationLoader applicationLoader;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ask_question, parent, false);
        return new ViewHolder(view);
    }

    public AskQuestionAdapter(Context context, ArrayList<AskQuestion> askQuestionArrayList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.askQuestionArrayList = askQuestionArrayList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AskQuestion mAskQuestion = askQuestionArrayList.get(position);

        // A type of 1 selects the user bubble; every other type value goes to the admin branch.
        if (mAskQuestion.getType() == 1) {

            // Both visibilities are set on every bind because RecyclerView reuses holders. Without
            // this, a row recycled from the other type would keep the wrong bubble visible.
            holder.rlAdminMessage.setVisibility(View.GONE);
            holder.rlUserMessage.setVisibility(View.VISIBLE);
            holder.tvUserMessage.setText(mAskQuestion.getContent());
            // The time is set only when a creation time exists. Otherwise the time view is
            // cleared.
            if (mAskQuestion.getCreated_at() != null) {
                holder.tvUserTime.setText(Utils.getPersianDate(mAskQuestion.getCreated_at(), true));
            } else {
                holder.tvUserTime.setText("");
            }
        } else {
            holder.rlAdminMessage.setVisibility(View.VISIBLE);
            holder.rlUserMessage.setVisibility(View.GONE);
            holder.tvAdminMessage.setText(mAskQuestion.getContent());
            // The same rule as in the user branch applies: a null creation time clears the text,
            // so a recycled row never keeps an old timestamp.
            if (mAskQuestion.getCreated_at() != null) {
                holder.tvAdminTime.setText(Utils.getPersianDate(mAskQuestion.getCreated_at(), true));
            } else {
                holder.tvAdminTime.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return askQuestionArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUserTime)
        AppCompatTextView tvUserTime;
        @BindView(R.id.tvUserMessage)
        AppCompatTextView tvUserMessage;
        @BindView(R.id.rlUserMessage)
        RelativeLayout rlUserMessage;
        @BindView(R.id.tvAdminTime)
        AppCompatTextView tvAdminTime;
        @BindView(R.id.tvAdminMessage)
        AppCompatTextView tvAdminMessage;
        @BindView(R.id.rlAdminMessage)
        RelativeLayout rlAdminMessage;

        ViewHolder(View inflate) {
            super(inflate);
            // Fills the @BindView fields through the matching ViewBinding class; the Unbinder it
            // returns is not kept.
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Null or empty text is ignored, since TextUtils.isEmpty covers both. Otherwise a new
     * AskQuestion is appended with only its content set here, so its bubble and time follow
     * whatever a fresh object returns from getType and getCreated_at. notifyDataSetChanged then
     * redraws all rows, not just the new one.
     */
    public void refreshData(String s) {
        if (!TextUtils.isEmpty(s)) {
            AskQuestion mAskQuestion = new AskQuestion();
            mAskQuestion.setContent(s);
            askQuestionArrayList.add(mAskQuestion);
            notifyDataSetChanged();
        }

    }
}
