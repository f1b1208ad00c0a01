package social.aan.app.au.activity.declarestate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.meetap.dev.R;
import social.aan.app.au.activity.SplashActivity;
import social.aan.app.au.activity.home.HomeActivity;
import standin.server.Store;

/** Home tile 13: declaring one's state, or asking a friend's, over USSD (the phone network is a device). */
@RunWith(RobolectricTestRunner.class)
public class DeclareStateTest {

    @Before
    public void setUp() {
        server();
    }

    /** Starts the program as the seeded student and taps the home tile with this id. */
    private static void tapHomeTile(int id) {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        app().setCurrentRole(app().getUser_2().getRoles().get(0));
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        RecyclerView[] rv = new RecyclerView[1];
        waitUntil(() -> (rv[0] = home.findViewById(R.id.rv)) != null && rv[0].getAdapter() != null
                && rv[0].getAdapter().getItemCount() > 0);
        rv[0].measure(0, 0);
        rv[0].layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        int position = 0;
        while (server().store().tiles(Store.STUDENT).get(position).id != id) {
            position++;
        }
        rv[0].findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static DeclareStateActivity open() {
        tapHomeTile(13);
        return Robolectric.buildActivity(DeclareStateActivity.class, nextStarted()).setup().get();
    }

    private static Dialog submit(DeclareStateActivity declare, int button, String text) {
        declare.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et)).setText(text);
        dialog.findViewById(R.id.bSubmit).performClick();
        return dialog;
    }

    @Test
    public void tile13DialsTheUssdCodeOfAStatusAndOfAFriendsNumber() {
        DeclareStateActivity declare = open();
        declare.findViewById(R.id.bRegisterStatus).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(declare).getLastRequestedPermission().requestedPermissions);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);

        // digits go as "1" + digit, other characters as their code minus 44: H 28, i 61, 5 15
        submit(declare, R.id.bRegisterStatus, "Hi5");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*500*5004*1*286115%23", call.getDataString());

        submit(declare, R.id.bObserveStatus, "09351234567");
        assertEquals("tel:*500*5004*09351234567%23", nextStarted().getDataString());
    }

    @Test
    public void anEmptyStatusOrAWrongNumberDialsNothing() {
        DeclareStateActivity declare = open();
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        submit(declare, R.id.bRegisterStatus, "");
        assertEquals("متن وارد شده صحیح نمی\u200cباشد", ShadowToast.getTextOfLatestToast());
        submit(declare, R.id.bObserveStatus, "0935123");
        assertEquals("شماره موبایل درست وارد نشده است", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
