/*
 * Offers two choices in a dialog, taking a new photo or picking one from the gallery, and reports
 * the choice to a PhotoDialogListener. The layout is set and its two rows are looked up in
 * onCreate, which runs when the dialog is first shown, so the click listeners are attached only at
 * that point. Each row closes the dialog before calling its listener method.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import co.meetap.dev.R;

public class SelectPhotoDialog extends AlertDialog {
    private LinearLayout takePhotoLinear;
    private LinearLayout choosePhotoLinear;
    private PhotoDialogListener photoDialogListener;

    public SelectPhotoDialog(Context context, PhotoDialogListener photoDialogListener) {
        super(context);
        this.photoDialogListener = photoDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_profile_image);
        initDialogViews();
    }

    private void initDialogViews() {
        takePhotoLinear = findViewById(R.id.linear_take_photo);
        choosePhotoLinear = findViewById(R.id.linear_choose_gallery);
        setDialogListeners();
    }

    private void setDialogListeners() {
        takePhotoLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog before the listener starts whatever follows.
                // The listener given to the constructor must not be null, because it is called
                // without a check.
                dismiss();
                photoDialogListener.takePhoto();
            }
        });
        choosePhotoLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                photoDialogListener.choosePhoto();
            }
        });
    }

    /**
     * Callbacks the caller implements; each tap on a row invokes exactly one of them, after the
     * dialog is dismissed.
     */
    public interface PhotoDialogListener {
        void takePhoto();

        void choosePhoto();
    }
}
