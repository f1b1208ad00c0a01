/*
 * Binds the home screen's sign-up, results, PhD interview sign-up and logout text views, its
 * RecyclerView and its root ScrollView onto the OldHomeActivity fields, and clears them again. The
 * one-argument constructor looks the views up in the activity's window. The two-argument
 * constructor searches any given view tree. unbind must run at most once per binding.
 */
package social.aan.app.au.activity.home;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class OldHomeActivity_ViewBinding implements Unbinder {
    private OldHomeActivity target;

    public OldHomeActivity_ViewBinding(OldHomeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OldHomeActivity_ViewBinding(OldHomeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source tree or the view is not of the
        // requested class.
        target.txt_sign_up = Utils.findRequiredViewAsType(source, R.id.txt_sign_up, "field 'txt_sign_up'", AppCompatTextView.class);
        target.txt_results = Utils.findRequiredViewAsType(source, R.id.txt_results, "field 'txt_results'", AppCompatTextView.class);
        target.txt_phd_interview_sign_up = Utils.findRequiredViewAsType(source, R.id.txt_phd_interview_sign_up, "field 'txt_phd_interview_sign_up'", AppCompatTextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.img_logout = Utils.findRequiredViewAsType(source, R.id.img_logout, "field 'img_logout'", AppCompatTextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ScrollView.class);
    }

    @Override
    public void unbind() {
        OldHomeActivity target = this.target;
        // A second unbind call fails here, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_sign_up = null;
        target.txt_results = null;
        target.txt_phd_interview_sign_up = null;
        target.rvList = null;
        target.img_logout = null;
        target.root = null;
    }
}
