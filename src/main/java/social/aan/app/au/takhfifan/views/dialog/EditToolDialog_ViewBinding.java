/*
 * Fills and clears the three view fields of EditToolDialog: description, title and submit. Lookups
 * run under the dialog's decor view or under a view passed in. unbind nulls each field and
 * detaches the target.
 */
package social.aan.app.au.takhfifan.views.dialog;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class EditToolDialog_ViewBinding implements Unbinder {
    private EditToolDialog target;

    public EditToolDialog_ViewBinding(EditToolDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditToolDialog_ViewBinding(EditToolDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing or holds a view of another
        // type.
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
        target.etListName = Utils.findRequiredViewAsType(source, R.id.etListName, "field 'etListName'", AppCompatEditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        EditToolDialog target = this.target;
        // A repeated unbind is rejected with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, all of the dialog's view fields are null, so any later use of them inside
        // the dialog would fail.
        target.etDescription = null;
        target.etListName = null;
        target.tvSubmit = null;
    }
}
