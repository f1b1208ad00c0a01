package social.aan.app.au.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.homeTiles;
import static social.aan.app.Backend.assertStarted;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import co.meetap.dev.R;
import social.aan.app.au.activity.loginmessage.LoginMessageActivity;
import social.aan.app.au.activity.sso.login.SSOLoginActivity;
import social.aan.app.au.model.Tile;
import standin.server.Store;

/** Home: the tiles the server gives for the user's type, and the sign-in prompt for a guest. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        server();
    }

    private static RecyclerView tiles(int type) {
        RecyclerView rv = homeTiles(type);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return rv;
    }

    @Test
    public void homeShowsTheTilesOfTheUsersType() {
        signInPhone("09351234567");
        signInRole("2001", "employee123", 1);
        RecyclerView rv = tiles(2);
        assertEquals(server().store().tiles(Store.EMPLOYEE).size(), rv.getAdapter().getItemCount());
        // the active-user event Home reports is answered, and the answer read as such
        waitUntil(() -> ShadowLog.getLogsForTag("LogInfoRequest").stream().anyMatch(log -> log.msg.equals("event sent: 200")));
    }

    @Test
    public void aGuestTappingFoodIsAskedToSignIn() {
        signInPhone("09121234567");
        RecyclerView rv = tiles(0);
        assertEquals(server().store().tiles(Store.GUEST).size(), rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent prompt = nextStarted();
        assertEquals(LoginMessageActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(1, ((Tile) prompt.getParcelableExtra("KEY_TILE")).getId());

        LoginMessageActivity message = Robolectric.buildActivity(LoginMessageActivity.class, prompt).setup().get();
        message.findViewById(R.id.tvNext).performClick();
        assertStarted(SSOLoginActivity.class);
    }
}
