/*
 * Fills and clears the two text-view fields of AreYouSureDialog. One constructor looks them up by
 * id under a given view; the other looks under the dialog's decor view, so it works only once the
 * dialog has its content.
 */
package social.aan.app.au.takhfifan.views.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AreYouSureDialog_ViewBinding implements Unbinder {
    private AreYouSureDialog target;

    public AreYouSureDialog_ViewBinding(AreYouSureDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AreYouSureDialog_ViewBinding(AreYouSureDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
        // another type.
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", AppCompatTextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AreYouSureDialog target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDelete = null;
        target.tvCancel = null;
    }
}
