package social.aan.app.au.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.meetap.dev.R;

/**
 * Holds a dialog whose content is the view a subclass hands over; its header gives the close action and the section
 * title.
 */
public class BaseDialog {

    private final Dialog dialog;
    private final Context context;
    protected View parentView;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
        dialog.setContentView(parentView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public ImageView findCloseAction(RelativeLayout header) {
        return header.findViewById(R.id.btn_action);
    }

    public TextView findSection(RelativeLayout header) {
        return header.findViewById(R.id.txt_info);
    }

    public int dpToPx(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public int getHeight90PercentAsPixel() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels * 0.9f);
    }

    public int getHeight90PercentAsDp() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(getHeight90PercentAsPixel() / metrics.density);
    }
}
