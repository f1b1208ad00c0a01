/*
 * Shows a dialog that works in one of two modes, chosen at construction. In declare mode the user
 * types free text. Otherwise the user types a phone number, checked with Utils.checkCellphone. The
 * constructor runs init, which hides the keyboard and calls showDialog to inflate, bind, show and
 * wire the buttons, then sets each label for the mode. Submit passes valid input to the
 * AnnounceStatementInterface callback and leaves the dialog open; only Cancel calls dismiss.
 */
package social.aan.app.au.amenin.dialogs;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.dialog.BaseDialog;
import social.aan.app.au.tools.Utils;

public class AnnounceStatementDialog extends BaseDialog {

    /**
     * These views are null until showDialog binds them. They are package-private so
     * AnnounceStatementDialog_ViewBinding can assign them.
     */
    @BindView(R.id.tv_status)
    AppCompatTextView tv_status;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.tv_description)
    AppCompatTextView tv_description;
    @BindView(R.id.et)
    AppCompatEditText et;
    @BindView(R.id.bSubmit)
    Button bSubmit;
    @BindView(R.id.bCancel)
    Button bCancel;

    private Context context;
    private AnnounceStatementInterface announceStatementInterface;
    /**
     * Fixed for the life of the dialog; it picks the labels in init and the validation rule in the
     * Submit listener.
     */
    private boolean isDeclareMode = false;

    public AnnounceStatementDialog(Context context, AnnounceStatementInterface announceStatementInterface, boolean isDeclareMode) {
        super(context);
        this.context = context;
        this.announceStatementInterface = announceStatementInterface;
        this.isDeclareMode = isDeclareMode;
        // Must run after the fields are assigned, because init reads context and isDeclareMode.
        init();
    }

    private void init() {

        Utils.hideKeyboard(context);

        // Must come before the setText calls, since the views are bound only inside showDialog.
        showDialog();
        if (isDeclareMode) {
            tv_status.setText("ثبت وضعیت");
            tv_title.setText("با این سامانه می‌توانید به صورت رایگان و بدون نیاز به اینترنت، وضعیت خود را با دوستانتان به اشتراک بگذارید.");
            tv_description.setText("وضعیت");
            et.setHint("متن پیام وضعیت خود را وارد کنید");
            bSubmit.setText("ثبت وضعیت");
        } else {
            tv_status.setText("مشاهده وضعیت دوستان");
            tv_title.setText("لطفا شماره‌ی تلفن همراهی را که مایل به دیدن آخرین وضعیت او هستید را وارد کنید.");
            tv_description.setText("مشاهده وضعیت");
            et.setHint("شماره تلفن همراه مورد نظر را وارد کنید");
            // Only the lookup mode switches the field to phone input; declare mode keeps the
            // layout's input type.
            et.setInputType(InputType.TYPE_CLASS_PHONE);
            bSubmit.setText("مشاهده وضعیت");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Inflates the layout with no parent and hands it to BaseDialog through setParentView. It then
     * binds the fields to it, shows the dialog and attaches the listeners.
     */
    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.announce_statement_dialog, null);
        setParentView(parentView);
        ButterKnife.bind(this, parentView);
        show();
        setListener();
    }

    private void setListener() {
        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the Editable into a String for the checks below.
                String text = et.getText() + "";
                if (isDeclareMode){
                    // Only an empty string is rejected here; any other text, whitespace included,
                    // goes to the callback.
                    if (!text.equals("")) {
                        announceStatementInterface.submitButtonClicked(text, isDeclareMode);
                    } else {
                        Toast.makeText(context, "متن وارد شده صحیح نمی‌باشد", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A number that fails the check shows a toast and keeps the dialog open so the
                    // user can correct it.
                    if (Utils.checkCellphone(text)) {
                        announceStatementInterface.submitButtonClicked(text, isDeclareMode);
                    } else {
                        Toast.makeText(context, "شماره موبایل درست وارد نشده است", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

}
