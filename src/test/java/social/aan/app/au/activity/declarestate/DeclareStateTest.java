package social.aan.app.au.activity.declarestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import co.meetap.dev.R;
import standin.server.Store;

/** Declaring one's status, or asking a friend's, by USSD: no internet, the operator's dial code does the work. */
@RunWith(RobolectricTestRunner.class)
public class DeclareStateTest {

    private static DeclareStateActivity fromHomeTile() {
        server();
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        Intent intent = tapTile(Store.STUDENT, 13);
        assertEquals(DeclareStateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DeclareStateActivity.class, intent).setup().get();
    }

    private static void submit(DeclareStateActivity screen, String text) {
        ((EditText) screen.dialog.getDialog().findViewById(R.id.et)).setText(text);
        screen.dialog.getDialog().findViewById(R.id.bSubmit).performClick();
    }

    @Test
    public void aStatusIsDeclaredAndAFriendsStatusAskedByUssd() {
        DeclareStateActivity screen = fromHomeTile();
        screen.findViewById(R.id.bRegisterStatus).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(screen.dialog);

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.bRegisterStatus).performClick();
        submit(screen, "");
        assertEquals("متن وارد شده صحیح نمی‌باشد", ShadowToast.getTextOfLatestToast());
        submit(screen, "12a");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*500*5004*1*111253%23", call.getDataString());

        screen.findViewById(R.id.bObserveStatus).performClick();
        submit(screen, "0912");
        assertEquals("شماره موبایل درست وارد نشده است", ShadowToast.getTextOfLatestToast());
        submit(screen, "09191234567");
        assertEquals("tel:*500*5004*09191234567%23", nextStarted().getDataString());
    }
}
