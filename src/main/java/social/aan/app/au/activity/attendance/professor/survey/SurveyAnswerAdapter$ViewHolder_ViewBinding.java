/*
 * Binds a SurveyAnswerAdapter.ViewHolder's avatar, name, answer, time and divider views from one
 * row layout, and clears them on unbind. Each required lookup throws if its id is absent from the
 * row. A second unbind call throws, because the first call sets target to null.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.ui.Components.CircleImageView;

public class SurveyAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SurveyAnswerAdapter.ViewHolder target;

    public SurveyAnswerAdapter$ViewHolder_ViewBinding(SurveyAnswerAdapter.ViewHolder holder, View source) {
        target = holder;

        target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
        target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", AppCompatTextView.class);
        target.txt_answer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txt_answer'", AppCompatTextView.class);
        target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", AppCompatTextView.class);
        // vLine1 is looked up as a plain View with no type check, since the holder only toggles
        // its visibility.
        target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    }

    @Override
    public void unbind() {
        SurveyAnswerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_user = null;
        target.txt_user_name = null;
        target.txt_answer = null;
        target.txt_time = null;
        target.vLine1 = null;
    }
}
