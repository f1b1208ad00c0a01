/*
 * Offers two buttons that each open a PIN dialog and then place a USSD call through ACTION_CALL:
 * one declares a status and the other checks it. Each button first checks the CALL_PHONE
 * permission and only requests it when it is missing, so after granting it the user has to tap
 * again. The dialog reports back through announceStatementInterface with the entered PIN and a
 * flag that picks which USSD string is built. The stored dialog is dismissed after the call intent
 * is started.
 */
package social.aan.app.au.activity.declarestate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.amenin.dialogs.AnnounceStatementDialog;
import social.aan.app.au.amenin.dialogs.AnnounceStatementInterface;
import social.aan.app.au.amenin.utils.PermissionUtils;
import social.aan.app.au.dialog.BaseDialog;

public class DeclareStateActivity extends BaseActivity {

    @BindView(R.id.bRegisterStatus)
    Button bRegisterStatus;
    @BindView(R.id.bObserveStatus)
    Button bObserveStatus;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Holds the most recently opened dialog so the callback can dismiss it. It is assigned only in
     * the two button listeners.
     */
    BaseDialog dialog;

    private AnnounceStatementInterface announceStatementInterface = new AnnounceStatementInterface() {
        @Override
        public void submitButtonClicked(String pinCode, boolean isDeclare) {
            // isDeclare is the flag given to the AnnounceStatementDialog constructor: true when
            // opened from bRegisterStatus, false when opened from bObserveStatus.
            if (isDeclare)
            {
                makeUSSDCallForDeclare(pinCode);
                dialog.dismiss();
            }
            else
            {
                makeUSSDCallForCheck(pinCode);
                dialog.dismiss();
            }

        }
    };

    public static Intent getIntent(Context context) {
        return new Intent(context, DeclareStateActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_state);

        ButterKnife.bind(this);
        findToolbar(toolbar).setText(getString(R.string.status_anouncement));
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        init();
    }

    private void init() {
        setListeners();
    }

    private void setListeners() {
        bRegisterStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission no dialog opens; PermissionUtils is asked to request the
                // permission instead.
                if (ActivityCompat.checkSelfPermission(DeclareStateActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.getPhonePermission(DeclareStateActivity.this);
                }else {
                    dialog = new AnnounceStatementDialog(DeclareStateActivity.this, announceStatementInterface, true);
                }
            }
        });
        bObserveStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(DeclareStateActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.getPhonePermission(DeclareStateActivity.this);
                }else {
                    dialog = new AnnounceStatementDialog(DeclareStateActivity.this, announceStatementInterface, false);
                }
            }
        });
    }

    private void makeUSSDCallForDeclare(String pinCode) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The PIN is re-encoded by strToAscii before it is appended. The trailing # goes through
        // Uri.encode so that Uri.parse keeps it as part of the tel: number rather than reading it
        // as a URI fragment.
        String ussdCode = "*500*5004*1*" + strToAscii(pinCode) + Uri.encode("#");
        intent.setData(Uri.parse("tel:" + ussdCode));

        // ACTION_CALL needs this permission; without it the method returns and nothing is dialed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Builds the result one character at a time. Each digit d becomes "1" followed by d. Any other
     * character becomes the decimal value of its char code minus 44. For example, "12" gives
     * "1112" and "a" (code 97) gives "53". Empty input gives an empty string.
     */
    private String strToAscii(String str) {
        String res = "";
        for (int i = 0; i < str.length(); i++)
        {
            if (Character.isDigit(str.charAt(i)))
            {
                res += "1" + str.charAt(i);
            }
            else
            {
                res += String.valueOf(str.charAt(i) - 44);
            }
        }
        Log.e("TAG", "strToAscii: " + res);
        return res;
    }

    private void makeUSSDCallForCheck(String pinCode) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Unlike the declare path, the PIN is inserted as typed, without the strToAscii
        // conversion.
        String ussdCode = "*500*5004*" + pinCode + Uri.encode("#");
        intent.setData(Uri.parse("tel:" + ussdCode));

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
}
