/*
 * Offers two choices in a dialog with its own layout: take a photo or pick one from the gallery.
 * Tapping either option closes the dialog first and then calls the matching listener method.
 */
package social.aan.app.au.takhfifan.views.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import co.meetap.dev.R;

public class SelectPhotoDialog extends AlertDialog {
    private PhotoDialogListener mListener;
    /**
     * Both stay null until onCreate finds them in the layout.
     */
    private LinearLayout mTakePhoto, mChoosePhoto;

    public SelectPhotoDialog(Context context, PhotoDialogListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_profile_image);
        // The views are looked up only after setContentView, and click listeners are attached
        // right after that lookup.
        initDialogViews();
    }

    private void initDialogViews() {
        mTakePhoto = findViewById(R.id.linear_take_photo);
        mChoosePhoto = findViewById(R.id.linear_choose_gallery);

        setDialogListeners();
    }

    private void setDialogListeners() {
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, so it is already closing when the
                // listener runs. The listener must be non-null.
                dismiss();
                mListener.takePhoto();
            }
        });
        mChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.choosePhoto();
            }
        });
    }

    /**
     * One method per option; each tap calls exactly one of them.
     */
    public interface PhotoDialogListener {
        void takePhoto();

        void choosePhoto();
    }
}
