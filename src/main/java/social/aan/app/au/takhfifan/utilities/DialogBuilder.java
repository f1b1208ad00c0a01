package social.aan.app.au.takhfifan.utilities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import co.meetap.dev.R;

/**
 * Builds the sub-app's dialogs. Each method returns a new, not yet shown dialog; callers look up
 * its buttons by id, attach their own actions and show it.
 */
public class DialogBuilder {

    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Asks whether to clear the search history: yes_text_view and no_text_view.
     */
    public Dialog clearHistory() {
        Dialog dialog = create(R.layout.dialog_question, true);
        ((TextView) dialog.findViewById(R.id.header_text_view)).setText(R.string.clear_history_question);
        return dialog;
    }

    /**
     * Asks to confirm logging out: exit_text_view, back_text_view and a hidden logout_hint.
     */
    public Dialog logout() {
        return create(R.layout.dialog_logout, true);
    }

    /**
     * Shows a message in header_text_view with one close button, no_text_view.
     */
    public Dialog supportEmail() {
        Dialog dialog = create(R.layout.dialog_question, true);
        dialog.findViewById(R.id.yes_text_view).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.no_text_view)).setText(R.string.dialog_close);
        return dialog;
    }

    /**
     * A loading spinner that neither the back key nor an outside touch can close.
     */
    public Dialog createLoadingDialog() {
        return create(R.layout.dialog_loading, false);
    }

    /**
     * A whole review: closeIcon, ivAvatar, tvPhone (the writer's name) and tvComment.
     */
    public Dialog showComment() {
        return create(R.layout.dialog_comment, true);
    }

    private Dialog create(int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        if (!cancelable) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
