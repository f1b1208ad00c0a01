/*
 * Shows one row per survey for the student survey screen. Each row displays the question and,
 * depending on whether the survey already carries an answer, either the stored answer with a
 * divider or an empty text box with a submit button. Tapping submit passes the row's survey and
 * the typed text to the SurveyStudentInterface given to the constructor; the adapter itself sends
 * nothing. Rows appear only after setData supplies a list.
 */
package social.aan.app.au.activity.attendance.student.survey;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.attendance.professor.survey.Survey;

public class SurveysStudentAdapter extends RecyclerView.Adapter<SurveysStudentAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Survey> surveyArrayList;
    private SurveyStudentInterface surveyStudentInterface;


    public SurveysStudentAdapter(Context context, SurveyStudentInterface surveyStudentInterface) {
        this.context = context;
        this.surveyStudentInterface = surveyStudentInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the RecyclerView size and attach
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_survey, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Survey survey = surveyArrayList.get(position);
        viewHolder.tvTitle.setText(survey.getQuestion());
        // The listener is replaced on every bind, so a recycled holder always submits the survey
        // now at this position together with that holder's current text.
        viewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                surveyStudentInterface.submitAnswer(survey, viewHolder.etDesc.getText().toString());
            }
        });
        // Unanswered surveys show the input; answered ones show the stored answer
        if (survey.getSurveyAnswer() == null) {
            viewHolder.tvResponse.setVisibility(View.GONE);
            viewHolder.vLine.setVisibility(View.GONE);
            viewHolder.etDesc.setVisibility(View.VISIBLE);
            // Clearing the text matters because holders are reused: without it, text typed in one
            // row could reappear under another survey.
            viewHolder.etDesc.setText("");
            viewHolder.tvSubmit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvResponse.setVisibility(View.VISIBLE);
            viewHolder.tvResponse.setText(survey.getSurveyAnswer().getAnswer());
            viewHolder.vLine.setVisibility(View.VISIBLE);
            viewHolder.etDesc.setVisibility(View.GONE);
            viewHolder.tvSubmit.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so onBindViewHolder is never called before setData.
        return surveyArrayList != null ? surveyArrayList.size() : 0;
    }

    public void setData(ArrayList<Survey> surveyArrayList) {
        this.surveyArrayList = surveyArrayList;
        // Redraws every row; like any adapter change it must run on the main thread.
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class whose package-visible view fields are filled by ButterKnife.bind in
     * the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.etDesc)
        AppCompatEditText etDesc;
        @BindView(R.id.tvSubmit)
        AppCompatTextView tvSubmit;
        @BindView(R.id.tvResponse)
        AppCompatTextView tvResponse;
        @BindView(R.id.vLine)
        View vLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
