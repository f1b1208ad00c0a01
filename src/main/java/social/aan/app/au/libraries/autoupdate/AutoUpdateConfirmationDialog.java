/*
 * Builds and immediately shows a no-title, transparent-background dialog asking the user whether
 * to download an update. Construction inflates the layout, finds the three text views, shows the
 * dialog and then attaches the click listeners, in that order. Pressing the action button first
 * notifies the confirmation callback, which starts the download in AutoUpdateChecker's wiring,
 * then notifies the app-level AutoUpdateInterface and dismisses the dialog. Pressing cancel only
 * notifies AutoUpdateInterface and dismisses. The public setters restyle or retext the views after
 * construction, so their changes apply to a dialog that is already on screen.
 */
package social.aan.app.au.libraries.autoupdate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import co.meetap.dev.R;

public class AutoUpdateConfirmationDialog {

    private View parentView;
    private Context context;
    private Dialog dialog;

    private TextView tvDescription, tvAction, tvCancel;
    private AutoUpdateInterface autoUpdateInterface;
    /**
     * Receives the action press before the app-level interface does.
     */
    private AutoUpdateConfirmationDialogInterface autoUpdateConfirmationDialogInterface;


    /**
     * this class uses to create a dialog for downloading update
     *
     * @param context
     */
    protected AutoUpdateConfirmationDialog(Context context,
                                           AutoUpdateConfirmationDialogInterface
                                                   autoUpdateConfirmationDialogInterface,
                                           AutoUpdateInterface autoUpdateInterface) {
        this.context = context;
        this.autoUpdateConfirmationDialogInterface = autoUpdateConfirmationDialogInterface;
        this.autoUpdateInterface = autoUpdateInterface;
        init();
    }

    /**
     * init api
     */
    private void init() {
        // Inflated without a parent, so the layout gets its size and placement only from the
        // dialog it is set into.
        parentView = LayoutInflater.from(context).inflate(R.layout.autoupdate_confirmation_dialog, null);
        // Must come before showDialog and setListeners, which both use the views found here.
        setElements();
        showDialog();
        setListeners();
    }

    private void setElements() {
        tvDescription = parentView.findViewById(R.id.text_view_description);
        tvAction = parentView.findViewById(R.id.text_view_action);
        tvCancel = parentView.findViewById(R.id.text_view_cancel);
    }

    private void setListeners() {
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download callback runs before the app-level callback and before the dismiss,
                // so the download is already requested when the host hears of the action.
                autoUpdateConfirmationDialogInterface.actionButtonClicked();
                autoUpdateInterface.autoUpdateDialogAction();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only informs the host; nothing is downloaded.
                autoUpdateInterface.autoUpdateDialogCancel();
                dialog.dismiss();
            }
        });
    }

    /**
     * show dialog
     */
    private void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not close it, so the user has to use one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(parentView);
        dialog.show();
    }

    /**
     * set action text view font
     */
    public void setActionFont(String path) {
        // The path is resolved against the app's assets folder; the same lookup is used by the
        // cancel and description font setters below.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), path);
        tvAction.setTypeface(tf);
    }

    /**
     * set cancel text view font
     */
    public void setCancelFont(String path) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), path);
        tvCancel.setTypeface(tf);
    }

    /**
     * set description text view font
     */
    public void setDescriptionFont(String path) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), path);
        tvDescription.setTypeface(tf);
    }

    /**
     * set action text view background color
     */
    public void setActionBackgroundColor(int color) {
        tvAction.setBackgroundColor(color);
    }

    /**
     * set cancel text view background color
     */
    public void setCancelBackgroundColor(int color) {
        tvCancel.setBackgroundColor(color);
    }

    /**
     * set action text color
     */
    public void setActionTextColor(int resId) {
        // The int is handed to TextView.setTextColor, which takes a color value rather than a
        // resource id; the same holds for the other text color setters.
        tvAction.setTextColor(resId);
    }

    /**
     * set cancel text color
     */
    public void setCancelTextColor(int resId) {
        tvCancel.setTextColor(resId);
    }

    /**
     * set action text size
     */
    public void setActionTextSize(int sp) {
        // TextView.setTextSize treats this number as scaled pixels; the same holds for the other
        // text size setters.
        tvAction.setTextSize(sp);
    }

    /**
     * set cancel text size
     */
    public void setCancelTextSize(int sp) {
        tvCancel.setTextSize(sp);
    }

    /**
     * set description text color
     */
    public void setDescriptionTextColor(int resId) {
        tvDescription.setTextColor(resId);
    }

    /**
     * set description text
     */
    public void setDescriptionText(String text) {
        tvDescription.setText(text);
    }

    /**
     * set description text size
     */
    public void setDescriptionTextSize(int sp) {
        tvDescription.setTextSize(sp);
    }

    /**
     * set action text
     */
    public void setActionText(String text) {
        tvAction.setText(text);
    }


    /**
     * set cancel text
     */
    public void setCancelText(String text) {
        tvCancel.setText(text);
    }
}
