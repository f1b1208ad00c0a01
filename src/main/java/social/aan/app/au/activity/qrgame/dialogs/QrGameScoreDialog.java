/*
 * Shows a scored or failed outcome in a dialog as soon as the dialog is constructed, and
 * isSuccesfull picks the form. The success form reveals the score panel with the points prefixed
 * by a plus sign. The failure form reveals the failure image instead. Both forms show the given
 * description and set their own title and button label. The close icon and the submit card each
 * call their QrGameInterface method, then dismiss the dialog.
 */
package social.aan.app.au.activity.qrgame.dialogs;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.qrgame.interfaces.QrGameInterface;
import social.aan.app.au.dialog.BaseDialog;
import social.aan.app.au.tools.Utils;

public class QrGameScoreDialog extends BaseDialog {

    private Context context;
    @BindView(R.id.cvQrGameSubmit)
    CardView cvQrGameSubmit;
    @BindView(R.id.tvQrGameSubmit)
    AppCompatTextView tvQrGameSubmit;
    @BindView(R.id.tvScore)
    AppCompatTextView tvScore;
    @BindView(R.id.tvMissiontitle)
    AppCompatTextView tvMissiontitle;
    @BindView(R.id.tvDescription)
    AppCompatTextView tvDescription;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.ivFailed)
    AppCompatImageView ivFailed;
    @BindView(R.id.rlScore)
    RelativeLayout rlScore;

    private QrGameInterface qrGameScoreInterface;
    private int score;
    private String dialogDescription;
    /**
     * Defaults to false, but the only constructor always overwrites it with the caller's value.
     */
    private boolean isSuccesfull = false;


    public QrGameScoreDialog(Context context, QrGameInterface qrGameScoreInterface, int score, String dialogDescription, boolean isSuccesfull) {
        super(context);
        this.context = context;
        this.qrGameScoreInterface = qrGameScoreInterface;
        this.score = score;
        this.dialogDescription = dialogDescription;
        this.isSuccesfull = isSuccesfull;

        init();
    }

    /**
     * Runs after binding and show(), so the bound views exist. For example, a score of 15 shows
     * "+15" in tvScore. The failure branch leaves tvScore and the score panel untouched.
     */
    private void checkDialogStatus() {

        if (isSuccesfull) {
            rlScore.setVisibility(View.VISIBLE);
            tvScore.setText("+" + score);
            tvMissiontitle.setText("امتیاز");
            tvQrGameSubmit.setText("هورا");
        } else {

            ivFailed.setVisibility(View.VISIBLE);
            tvMissiontitle.setText("کد اشتباه");
            tvQrGameSubmit.setText("باشه");

        }
    }

    private void init() {
        Utils.hideKeyboard(context);
        showDialog();
    }

    public void showDialog() {
        parentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_qr_game_score, null);
        getDialog().setCanceledOnTouchOutside(true);
        setParentView(parentView);

        // Binding must come before the description, status and listener setup below, because all
        // of them read the bound fields.
        ButterKnife.bind(this, parentView);

        show();
        tvDescription.setText(dialogDescription);

        checkDialogStatus();
        // Listeners are attached last, after the dialog is already showing.
        setListener();
    }

    private void setListener() {

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap reports to the callback first and then closes the dialog.
                qrGameScoreInterface.onCloseClicked();
                dismiss();
            }
        });

        cvQrGameSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrGameScoreInterface.onSubmitClicked();
                dismiss();
            }
        });

    }
}
