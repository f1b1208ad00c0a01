package social.aan.app.au.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import co.meetap.dev.R;

/**
 * The screens' base: the toolbar's views (back, title, left buttons), a loading dialog and error toasts.
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog loadingDialog;

    public AppCompatImageView findBack(RelativeLayout toolbar) {
        return toolbar.findViewById(R.id.btn_back);
    }

    public AppCompatTextView findToolbar(RelativeLayout toolbar) {
        return toolbar.findViewById(R.id.txt_toolbar);
    }

    public AppCompatImageView findLeft(RelativeLayout toolbar) {
        return toolbar.findViewById(R.id.btn_left);
    }

    public AppCompatImageView findSecondLeft(RelativeLayout toolbar) {
        return toolbar.findViewById(R.id.btn_second_left);
    }

    public void showDefaultLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(R.layout.dialog_loading);
        }
        if (!isFinishing()) {
            loadingDialog.show();
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dismissDefaultLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A null or empty message falls back to the generic error text.
     */
    public void showDefaultError(String message) {
        if (message != null && !message.equals("")) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, getString(R.string.error_happen), Toast.LENGTH_LONG).show();
        }
    }

    public void showNetConnectionError() {
        Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the given screen as the only one left in the back stack.
     */
    public void backToRoot(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
