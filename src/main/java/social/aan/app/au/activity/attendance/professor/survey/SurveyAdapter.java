/*
 * Shows surveys in a RecyclerView, one row per survey with its question and a label that includes
 * its answer count. setData replaces the list and refreshes every row. A tap on a row's see-all
 * area is passed to the SurveyInterface given at construction.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.ViewHolder> {

    private ArrayList<Survey> surveyArrayList;
    private Context context;
    private SurveyInterface surveyInterface;
    public static final String KEY_QUESTION = "keyQuestion";

    public SurveyAdapter(Context context, SurveyInterface surveyInterface) {
        this.context = context;
        this.surveyInterface = surveyInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_survey,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows bind only while getItemCount is above zero, so by then setData has already filled
        // the list.
        final Survey survey = surveyArrayList.get(position);

        holder.txt_question.setText(survey.getQuestion());
        // The answer list must be non-null here; a survey with 3 answers shows 3 inside the fixed
        // label text.
        String string = "مشاهده\u200cی همه\u200cی " + survey.getSurveyAnswers().size() + " پاسخ";
        holder.txt_seeAll.setText(string);

        holder.rl_see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                surveyInterface.surveyItemClicked(survey);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData is first called, so no row is bound before data exists.
        return surveyArrayList != null ? surveyArrayList.size() : 0 ;
    }

    /**
     * Copies the list into a fresh ArrayList, so later changes to the caller's list don't reach
     * the adapter until setData runs again. The list passed in must be non-null.
     */
    public void setData(ArrayList<Survey> list){
        surveyArrayList = new ArrayList<>();
        surveyArrayList.addAll(list);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_question)
        AppCompatTextView txt_question;
        @BindView(R.id.rl_see_all)
        RelativeLayout rl_see_all;
        @BindView(R.id.txt_seeAll)
        AppCompatTextView txt_seeAll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
