/*
 * Shows a dialog with two choices, taking a photo or picking one from the gallery. When one is
 * tapped, it dismisses itself and then forwards that choice to the PhotoDialogListener given at
 * construction.
 */
package social.aan.app.au.amenin.utils;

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

    public interface PhotoDialogListener {
        void takePhoto();

        void choosePhoto();
    }

    public SelectPhotoDialog(Context context, PhotoDialogListener photoDialogListener) {
        super(context);
        this.photoDialogListener = photoDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initDialogViews runs, because findViewById on the dialog
        // only searches this content view.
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
                // The dialog closes before the listener runs. photoDialogListener is never
                // null-checked, so constructing the dialog with null makes either tap throw.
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
}
