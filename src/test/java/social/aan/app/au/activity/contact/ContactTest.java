package social.aan.app.au.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.homeTiles;
import static social.aan.app.Backend.tapTile;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.meetap.dev.R;
import social.aan.app.au.activity.SplashActivity;
import social.aan.app.au.activity.question.AskQuestionActivity;
import standin.server.Store;

/** Home tile 8: the contact rows of the general settings, each opening its phone, mail or question screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Before
    public void setUp() {
        server();
    }

    /** Starts the program as the seeded student and taps the home tile with this id. */
    private static void tapHomeTile(int id) {
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        app().setCurrentRole(app().getUniversityUser().getRoles().get(0));
        Robolectric.buildActivity(SplashActivity.class).setup();
        tapTile(homeTiles(nextStarted()), Store.STUDENT, id);
    }

    /** Taps the link of a contact row and follows the screen it opens to the intent that leaves the app. */
    private static Intent openLink(View row) {
        row.findViewById(R.id.internet_site).performClick();
        Intent web = nextStarted();
        assertEquals(ContactWebViewActivity.class.getName(), web.getComponent().getClassName());
        ContactWebViewActivity page = Robolectric.buildActivity(ContactWebViewActivity.class, web).setup().get();
        assertTrue(page.isFinishing());
        return nextStarted();
    }

    @Test
    public void tile8ListsTheContactRowsAndEachOpensItsPhoneMailOrQuestionScreen() {
        tapHomeTile(8);
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, nextStarted()).setup().get();
        RecyclerView rows = contact.findViewById(R.id.rvList);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        View phone = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("دفتر مرکزی", ((TextView) phone.findViewById(R.id.phone_title)).getText().toString());
        assertEquals("۰۲۱-۰۰۰۰۰۰۰۰", ((TextView) phone.findViewById(R.id.phone_num)).getText().toString());

        Intent dial = openLink(phone);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:02100000000", dial.getDataString());
        Intent mail = openLink(rows.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("mailto:support@app.example", mail.getDataString());

        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.internet_site).performClick();
        assertEquals(AskQuestionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
