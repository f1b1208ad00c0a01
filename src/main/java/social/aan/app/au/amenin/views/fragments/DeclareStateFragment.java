/*
 * Two text views each open an input dialog when CALL_PHONE is granted, or request that permission
 * when it is not. The boolean passed to the dialog tells the shared callback which call to place.
 * On submit the callback builds a tel: URI from the entered code, first re-encoding the code for
 * the declare case. It then starts a call intent and dismisses the dialog held in the dialog
 * field.
 */
package social.aan.app.au.amenin.views.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.meetap.dev.R;

import social.aan.app.au.amenin.dialogs.AnnounceStatementDialog;
import social.aan.app.au.amenin.dialogs.AnnounceStatementInterface;
import social.aan.app.au.amenin.utils.PermissionUtils;
import social.aan.app.au.dialog.BaseDialog;

public class DeclareStateFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new DeclareStateFragment();
    }

    @BindView(R.id.tvDeclare)
    AppCompatTextView declareTextView;

    @BindView(R.id.tvStatus)
    AppCompatTextView statusTextView;

    /**
     * Holds the most recent dialog so the callback can dismiss it. It is set by a click handler
     * before any submit can arrive.
     */
    BaseDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_declare_state, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        setListeners();
    }


    private void setListeners() {
        declareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without permission no dialog is created, so the user has to tap again after
                // granting it.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.getPhonePermission(DeclareStateFragment.this);
                } else {
                    dialog = new AnnounceStatementDialog(getContext(), announceStatementInterface, true);
                }
            }
        });
        statusTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.getPhonePermission(DeclareStateFragment.this);
                } else {
                    dialog = new AnnounceStatementDialog(getContext(), announceStatementInterface, false);
                }
            }
        });
    }


    private void makeUSSDCallForDeclare(String myCode) {
        Intent intent = new Intent(Intent.ACTION_CALL);

        // The # is percent-encoded because a raw # in a URI starts the fragment and would be cut
        // from the number.
        String encodedHash = Uri.encode("#");
        String ussdCode = "*500*5004*1*" + strToAscii(myCode) + encodedHash;
        intent.setData(Uri.parse("tel:" + ussdCode));
        // Without permission the method returns quietly and nothing is dialed.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);

    }

    /**
     * Turns each character into digits. A digit gets a leading 1, and any other character becomes
     * its UTF-16 value minus 44. Example: "7a" gives "17" and then 97-44=53, so the result is
     * "1753". Characters below 44 give negative numbers with a minus sign.
     */
    private String strToAscii(String code) {
        String titleAscii = "";
        for (int i = 0; i < code.length(); i++) {
            if (Character.isDigit(code.charAt(i))) {
                titleAscii += "1" + code.charAt(i);
            } else {
                titleAscii += String.valueOf((int) (code.charAt(i) - 4 * 11));
            }
        }

        Log.e("TAG", "strToAscii: " + titleAscii);
        return titleAscii;
    }

    private void makeUSSDCallForCheck(String myCode) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        String encodedHash = Uri.encode("#");
        intent.setData(Uri.parse("tel:" + "*500*5004*" + myCode + encodedHash));
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);


    }


    /**
     * isDeclare is the flag given to the dialog: true when it was opened from tvDeclare, false
     * when opened from tvStatus.
     */
    private AnnounceStatementInterface announceStatementInterface = new AnnounceStatementInterface() {
        @Override
        public void submitButtonClicked(String code, boolean isDeclare) {
            if (isDeclare) {
                makeUSSDCallForDeclare(code);
                dialog.dismiss();
            } else {
                makeUSSDCallForCheck(code);
                dialog.dismiss();
            }

        }
    };
}
