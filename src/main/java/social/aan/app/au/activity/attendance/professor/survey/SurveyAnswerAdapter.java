/*
 * Shows each SurveyAnswer as a row with the student's name and avatar, the answer text and the
 * time it was created. setData stores the list the activity passes in and redraws all rows;
 * getItemCount treats a null list as empty. onBindViewHolder sets every view on each bind because
 * holders are reused across positions.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.webrtc.ContextUtils;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.ui.Components.CircleImageView;

public class SurveyAnswerAdapter extends RecyclerView.Adapter<SurveyAnswerAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed in, not a copy, so the caller's changes
     * appear at the next redraw.
     */
    private ArrayList<SurveyAnswer> surveyAnswerArrayList;
    private Context context;
    private ApplicationLoader mAuApplication;

    public SurveyAnswerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_answers_survey, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SurveyAnswer surveyAnswer = surveyAnswerArrayList.get(position);
        holder.txt_answer.setText(surveyAnswer.getAnswer());

        // createdAt must match "yyyy-MM-dd HH:mm:ss"; if it doesn't, ParseException skips the rest
        // and txt_time is not set on this bind. The date part is formatted in the Persian
        // calendar, and the time part comes from Utils.getDate.
        try {
            Log.e("my time", surveyAnswer.getCreatedAt());
            Date now = new Date();
            SimpleDateFormat formatter
                    = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date date = formatter.parse(surveyAnswer.getCreatedAt());

            PersianDate pdate = new PersianDate(date.getTime());
            PersianDateFormat pdformater1 = new PersianDateFormat("l j F Y");
            String dateOutput = pdformater1.format(pdate);

            Calendar cal = Utils.getDate(surveyAnswer.getCreatedAt());
            // The time fields are not zero-padded: hour 9, minute 5 and second 3 give "9:5:3". The
            // row shows this time, then " - ", then the date.
            String time = cal.get(Calendar.HOUR_OF_DAY) +
                    ":" + cal.get(Calendar.MINUTE) +
                    ":" + cal.get(Calendar.SECOND);

            String timeAndDate = time + " - " + dateOutput;
            holder.txt_time.setText(timeAndDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The name is the first name plus a space plus the last name. A null first name leaves
        // just the last name, and when both are null the name is an empty string.
        String userName = "";
        String imgUrl = "";
        // The placeholder is set first so that a reused holder never keeps the previous row's
        // avatar.
        holder.img_user.setImageResource(R.drawable.item_user_avatar);
        if (surveyAnswer.getStudent() != null) {
            if (surveyAnswer.getStudent().getName() != null)
                userName = surveyAnswer.getStudent().getName() + " ";
            if (surveyAnswer.getStudent().getLastName() != null)
                userName += surveyAnswer.getStudent().getLastName();

            // The avatar is set only when an image exists; otherwise the placeholder set above stays.
            if (surveyAnswer.getStudent().getImage() != null) {
                imgUrl = surveyAnswer.getStudent().getImage().getOriginal();
                Utils.setImage(holder.img_user, imgUrl,
                        R.drawable.item_user_avatar,
                        R.drawable.item_user_avatar,
                        R.drawable.item_user_avatar);
            }
        }

        Log.e("fullName is", userName);
        holder.txt_user_name.setText(userName);


        // Both branches are needed because a recycled holder may have shown position 0 before;
        // only the first row hides vLine1.
        if (position == 0) {
            holder.vLine1.setVisibility(View.GONE);
        } else {
            holder.vLine1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return surveyAnswerArrayList != null ? surveyAnswerArrayList.size() : 0;
    }

    /**
     * Replaces the whole list and signals a full data change. Passing null makes the list show as
     * empty.
     */
    public void setData(ArrayList<SurveyAnswer> data) {
        this.surveyAnswerArrayList = data;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_user)
        CircleImageView img_user;
        @BindView(R.id.txt_user_name)
        AppCompatTextView txt_user_name;
        @BindView(R.id.txt_answer)
        AppCompatTextView txt_answer;
        @BindView(R.id.txt_time)
        AppCompatTextView txt_time;
        @BindView(R.id.vLine1)
        View vLine1;


        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
            // Each time a holder is created, this inner class writes the outer adapter's
            // mAuApplication field.
            mAuApplication = (ApplicationLoader) ContextUtils.getApplicationContext();
        }
    }
}
