/*
 * Shows a mission text in a dialog as soon as the dialog is constructed. The constructor stores
 * the text and callback, hides the keyboard, inflates the mission layout, binds its views and
 * shows it. Tapping the close icon or the submit card calls onCloseClicked or onSubmitClicked on
 * the QrGameInterface, then dismisses the dialog. A touch outside the dialog also cancels it.
 */
package social.aan.app.au.activity.qrgame.dialogs;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.qrgame.interfaces.QrGameInterface;
import social.aan.app.au.dialog.BaseDialog;
import social.aan.app.au.tools.Utils;

public class QrGameMissionDialog extends BaseDialog {

    private Context context;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.cvQrGameSubmit)
    CardView cvQrGameSubmit;
    @BindView(R.id.tvQrGameSubmit)
    AppCompatTextView tvQrGameSubmit;
    @BindView(R.id.tvDescription)
    AppCompatTextView tvDescription;

    private QrGameInterface qrGameMissionInterface;
    private String description;

    public QrGameMissionDialog(Context context, String mission, QrGameInterface qrGameMissionInterface) {
        super(context);
        this.context = context;
        this.description = mission;
        this.qrGameMissionInterface = qrGameMissionInterface;

        // init runs the whole show sequence, so the fields above must be assigned before this
        // call.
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
        parentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_qr_game_mission, null);
        getDialog().setCanceledOnTouchOutside(true);
        setParentView(parentView);

        // Views are bound from the inflated layout before any listener or text is set, because
        // both of those steps use the bound fields.
        ButterKnife.bind(this, parentView);

        setListener();
        show();
        tvDescription.setText(description);
        // The button label is fixed here and not passed in by the caller.
        tvQrGameSubmit.setText("متوجه شدم");
    }

    private void setListener() {

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it sees the dialog still open.
                qrGameMissionInterface.onCloseClicked();
                dismiss();
            }
        });

        cvQrGameSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrGameMissionInterface.onSubmitClicked();
                dismiss();
            }
        });

    }
}
