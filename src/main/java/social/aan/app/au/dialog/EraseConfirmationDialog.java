/*
 * Asks the user to confirm an erase and reports the answer through the supplied callback, together
 * with the position the dialog was created for. Construction shows the dialog at once, and each of
 * the two buttons makes one callback and then dismisses.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.interfaces.FieldPlaceInterface;
import social.aan.app.au.tools.Utils;

public class EraseConfirmationDialog extends BaseDialog {
    private Context context;
    private FieldPlaceInterface fieldPlaceInterface;

    @BindView(R.id.bConfirmEraseDialog)
    Button bConfirmEraseDialog;
    @BindView(R.id.bBackEraseDialog)
    Button bBackEraseDialog;

    /**
     * Opaque to this dialog; it is passed back unchanged in both callbacks so the caller can tell
     * which item was asked about.
     */
    private int currentPosition;

    public EraseConfirmationDialog(Context context, FieldPlaceInterface fieldPlaceInterface, int currentPosition) {
        super(context);
        this.context = context;
        this.currentPosition = currentPosition;
        this.fieldPlaceInterface = fieldPlaceInterface;
        init();
    }

    private void init() {
        Utils.hideKeyboard(context);
        showDialog();
    }

    public void dismiss() {
        super.dismiss();
    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_erase_confirmation, null);
        setParentView(parentView);
        // Must bind before setListener, which uses the button fields.
        ButterKnife.bind(this, parentView);
        show();
        setListener();
    }

    private void setListener() {


        bBackEraseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports false and confirm reports true, each with the same position, and
                // the callback fires before the dialog closes.
                fieldPlaceInterface.confirmationErase(false, currentPosition);
                dismiss();
            }
        });


        bConfirmEraseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                fieldPlaceInterface.confirmationErase(true, currentPosition);
                dismiss();
            }
        });
    }


}
