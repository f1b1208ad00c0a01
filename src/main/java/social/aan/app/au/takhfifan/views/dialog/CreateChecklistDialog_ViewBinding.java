/*
 * Fills and clears the name field and create button of CreateChecklistDialog. The one-argument
 * constructor searches the dialog's decor view, so the content view must already be set. The
 * two-argument constructor searches whatever view it is given.
 */
package social.aan.app.au.takhfifan.views.dialog;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CreateChecklistDialog_ViewBinding implements Unbinder {
    private CreateChecklistDialog target;

    public CreateChecklistDialog_ViewBinding(CreateChecklistDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateChecklistDialog_ViewBinding(CreateChecklistDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the source view or holds
        // a view of another type.
        target.etListName = Utils.findRequiredViewAsType(source, R.id.etListName, "field 'etListName'", AppCompatEditText.class);
        target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tvCreate, "field 'tvCreate'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CreateChecklistDialog target = this.target;
        // Calling unbind a second time throws on that call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the dialog's references to its views.
        target.etListName = null;
        target.tvCreate = null;
    }
}
