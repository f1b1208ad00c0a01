/*
 * Shows a confirmation dialog with a delete button and a cancel button. Tapping delete calls the
 * listener's onSubmitClicked and then closes the dialog. Tapping cancel only closes it, with no
 * callback.
 */
package social.aan.app.au.takhfifan.views.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

public class AreYouSureDialog extends AppCompatDialog {
    @BindView(R.id.tvDelete)
    AppCompatTextView tvDelete;
    @BindView(R.id.tvCancel)
    AppCompatTextView tvCancel;

    DialogEventListener listener;

    public AreYouSureDialog(@NonNull Context context, DialogEventListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_are_you_sure);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view, which the layout has just filled.
        ButterKnife.bind(this);

        if (getWindow() != null)
            getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_curve_dialog));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be non-null when delete
                // is tapped. The callback runs before the dialog closes.
                listener.onSubmitClicked();
                dismiss();
            }
        });
    }

    /**
     * The caller implements this to act on a confirmed delete.
     */
    public interface DialogEventListener {
        void onSubmitClicked();
    }
}
