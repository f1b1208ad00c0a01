/*
 * Binds SurveyAnswerActivity's view fields to the views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * content view must already be set. Each lookup throws if its view is missing or has a different
 * type. unbind works once; a second call throws because target is already null.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SurveyAnswerActivity_ViewBinding implements Unbinder {

    private SurveyAnswerActivity target;

    public SurveyAnswerActivity_ViewBinding(SurveyAnswerActivity surveyAnswerActivity) {
        this(surveyAnswerActivity, surveyAnswerActivity.getWindow().getDecorView());
    }

    public SurveyAnswerActivity_ViewBinding(SurveyAnswerActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
        target.txt_question = Utils.findRequiredViewAsType(view, R.id.txt_question, "field 'txt_question'", AppCompatTextView.class);

        target.rv_answers = Utils.findRequiredViewAsType(view, R.id.rv_answers, "field 'rv_answers'", RecyclerView.class);
        target.btn_left = Utils.findRequiredViewAsType(view, R.id.btn_left, "field 'btn_left'", AppCompatImageView.class);
        target.txt_seeAll = Utils.findRequiredViewAsType(view, R.id.txt_seeAll, "field 'txt_seeAll'", AppCompatTextView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);



    }

    @Override
    public void unbind() {
        SurveyAnswerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind fails the null check above
        // instead of silently running again.
        this.target = null;

        target.toolbar = null;
        target.txt_question = null;
        target.rv_answers = null;
        target.btn_left = null;
        target.txt_seeAll = null;
        target.swipeRefresh = null;

    }
}
