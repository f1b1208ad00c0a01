package social.aan.app.au.activity.question;

import static org.junit.Assert.assertEquals;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.waitUntil;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import co.meetap.dev.R;
import social.aan.app.au.activity.SplashActivity;
import social.aan.app.au.activity.contact.ContactActivity;

/** The question thread, reached from the contact row whose link names the "سامانه". */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    @Before
    public void setUp() {
        server();
        signInPhone("09121234567");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> app().getGeneralResponse() != null);
    }

    private static AskQuestionActivity openFromContactRow() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, ContactActivity.getIntent(app())).setup().get();
        RecyclerView rows = contact.findViewById(R.id.rvList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.internet_site).performClick();
        return Robolectric.buildActivity(AskQuestionActivity.class, nextStarted()).setup().get();
    }

    private static String message(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theThreadShowsTheAnsweredQuestionAndASentQuestionIsStored() {
        AskQuestionActivity questions = openFromContactRow();
        RecyclerView list = questions.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        int before = list.getAdapter().getItemCount();
        assertEquals("مدارک ثبت\u200cنام را کجا تحویل دهم؟", message(list, 0, R.id.tvUserMessage));
        assertEquals("مدارک را به آموزش واحد انتخابی تحویل دهید.", message(list, 1, R.id.tvAdminMessage));

        ((TextView) questions.findViewById(R.id.etQuestion)).setText("زمان مصاحبه کی است؟");
        questions.findViewById(R.id.ivSend).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals("", ((TextView) questions.findViewById(R.id.etQuestion)).getText().toString());
        // opened again, the thread read from the server holds the question
        RecyclerView again = openFromContactRow().findViewById(R.id.rvList);
        waitUntil(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == before + 1);
        assertEquals("زمان مصاحبه کی است؟", message(again, before, R.id.tvUserMessage));
    }

    @Test
    public void anEmptyQuestionIsRefusedByTheServer() {
        AskQuestionActivity questions = openFromContactRow();
        questions.findViewById(R.id.ivSend).performClick();
        waitUntil(() -> "متن پرسش را وارد کنید".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aQuestionSentWhenTheThreadDidNotLoadIsShown() {
        server().store().failNext("message/list", 503, "پیام\u200cها در دسترس نیست");
        AskQuestionActivity questions = openFromContactRow();
        waitUntil(() -> "پیام\u200cها در دسترس نیست".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) questions.findViewById(R.id.etQuestion)).setText("نتیجه کی اعلام می\u200cشود؟");
        questions.findViewById(R.id.ivSend).performClick();
        RecyclerView list = questions.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("نتیجه کی اعلام می\u200cشود؟", message(list, list.getAdapter().getItemCount() - 1, R.id.tvUserMessage));
    }
}
