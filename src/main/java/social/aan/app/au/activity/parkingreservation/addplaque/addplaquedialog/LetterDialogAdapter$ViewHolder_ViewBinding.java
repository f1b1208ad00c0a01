package social.aan.app.au.activity.parkingreservation.addplaque.addplaquedialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

/**
 * Binds the row's text view R.id.tv into ViewHolder.tv. It throws if that view is missing or of
 * another type.
 */
public class LetterDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LetterDialogAdapter.ViewHolder target;

    public LetterDialogAdapter$ViewHolder_ViewBinding(LetterDialogAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        LetterDialogAdapter.ViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
    }
}
