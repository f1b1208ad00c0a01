/*
 * Shows a confirmation dialog whose title, description and two button labels all come from the
 * caller, and reports the user's answer through an EraseMeetingCallBack. Constructing the dialog
 * inflates, binds and shows it at once, then sets the listeners and the texts. Confirm reports
 * true and back reports false, each then closing the dialog. The close icon closes it with no
 * report.
 */
package social.aan.app.au.activity.meeting.delete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.dialog.BaseDialog;
import social.aan.app.au.tools.Utils;

public class EraseMeetingDialog extends BaseDialog {
    @BindView(R.id.bConfirmEraseDialog)
    Button bConfirmEraseDialog;
    @BindView(R.id.bBackEraseDialog)
    Button bBackEraseDialog;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescriptionEraseDialog)
    TextView tvDescriptionEraseDialog;
    @BindView(R.id.ivCloseEraseDialog)
    ImageView ivCloseEraseDialog;


    private Context context;
    private int currentPosition;
    private EraseMeetingCallBack eraseMeetingCallBack;

   private final String title;
   private final String description  ;
   private final String confirmationBtn  ;
   /**
    * Text for the back button, the one that reports false.
    */
   private final String cancle  ;


    public EraseMeetingDialog(Context context, EraseMeetingCallBack eraseMeetingCallBack, String title, String description, String confirmationBtn, String cancle) {
        super(context);
        this.context = context;
        this.eraseMeetingCallBack=eraseMeetingCallBack;
        this.title=title;
        this.description=description;
        this.confirmationBtn=confirmationBtn;
        this.cancle=cancle;

        init();
    }

    private void init() {
        Utils.hideKeyboard(context);
        showDialog();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_erase_confirmation, null);
        setParentView(parentView);
        // Views must be bound before setListener and the setText calls below reach them, or those
        // fields are null.
        ButterKnife.bind(this, parentView);
        show();
        setListener();
        tvTitle.setText(title);
        tvDescriptionEraseDialog.setText(description);
        bBackEraseDialog.setText(cancle);
        bConfirmEraseDialog.setText(confirmationBtn);
    }

    private void setListener() {
        bBackEraseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the answer is delivered even though the
                // dialog then closes.
                eraseMeetingCallBack.confirmationErase(false);
                dismiss();
            }
        });
        bConfirmEraseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eraseMeetingCallBack.confirmationErase(true);
                dismiss();
            }
        });
        ivCloseEraseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No callback here, so a caller waiting for an answer gets none when the user
                // leaves through the close icon.
                dismiss();
            }
        });
    }
}
