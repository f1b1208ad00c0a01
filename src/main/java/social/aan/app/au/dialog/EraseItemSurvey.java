/*
 * Confirms the deletion of one Survey and reports the outcome through a DeleteItemInterface.
 * Construction inflates, binds and shows the dialog at once. Confirm passes the survey back, back
 * reports a dismissal, and the close icon only closes the dialog.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.attendance.professor.survey.DeleteItemInterface;
import social.aan.app.au.activity.attendance.professor.survey.Survey;
import social.aan.app.au.tools.Utils;

public class EraseItemSurvey extends BaseDialog {
    private Context context;
    private DeleteItemInterface deleteItemInterface;
    /**
     * Held only to be handed back on confirm, so the caller gets the same object it passed in.
     */
    private Survey survey;
    private int pos;

    @BindView(R.id.bConfirmEraseDialog)
    Button bConfirmEraseDialog;
    @BindView(R.id.bBackEraseDialog)
    Button bBackEraseDialog;

    @BindView(R.id.ivCloseEraseDialog)
    AppCompatImageView ivCloseEraseDialog;

    public EraseItemSurvey(Context context, DeleteItemInterface deleteItemInterface, Survey survey) {
        super(context);
        this.deleteItemInterface = deleteItemInterface;
        this.context = context;
        this.survey = survey;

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
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_erase_item_survey, null);
        setParentView(parentView);
        // Binding must come before setListener, which dereferences all three views.
        ButterKnife.bind(this, parentView);
        show();
        setListener();
    }

    private void setListener() {

        bBackEraseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the close icon below, this tells the callback that the erase was declined
                // before dismissing.
                deleteItemInterface.dismissErase();
                dismiss();
            }
        });

        bConfirmEraseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the dialog is still showing.
                deleteItemInterface.confirmationErase(survey);
                dismiss();
            }
        });

        ivCloseEraseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without any callback, so the caller hears neither a confirmation nor a
                // dismissal.
                dismiss();
            }
        });
    }


}
