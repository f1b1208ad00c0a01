/*
 * ButterKnife view binding for AskQuestionActivity. The constructor looks up each view id under a
 * root view and assigns the result to the matching package-visible field. unbind clears those
 * fields and the stored target, and it can succeed only once.
 */
package social.aan.app.au.activity.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
    private AskQuestionActivity target;

    @UiThread
    public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
        // With only the activity given, the window's decor view serves as the root for all
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskQuestionActivity_ViewBinding(AskQuestionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'ivBack'", ImageView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.etQuestion = Utils.findRequiredViewAsType(source, R.id.etQuestion, "field 'etQuestion'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskQuestionActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so later calls see that the bindings
        // are gone.
        this.target = null;

        target.toolbar = null;
        target.ivBack = null;
        target.ivSend = null;
        target.rvList = null;
        target.etQuestion = null;
    }
}
