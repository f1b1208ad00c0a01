package social.aan.app.au.activity.recoverycard;

import static org.junit.Assert.assertEquals;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.waitUntil;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import social.aan.app.au.activity.buycard.BuyCardSystemsActivity;
import social.aan.app.au.fragments.recoverycard.cards.CardsFragment;

/** Finding bought cards again by the buyer's personal information ("current card" on the card systems screen). */
@RunWith(RobolectricTestRunner.class)
public class RecoveryCardTest {

    @Before
    public void setUp() {
        server();
        signInPhone("09121234567");
    }

    /** Opens the recovery screen from the card systems screen and fills in the personal information. */
    private static RecoveryCardActivity fill(String name, String family, String idCard, String code, String mobile) {
        BuyCardSystemsActivity systems = Robolectric.buildActivity(BuyCardSystemsActivity.class,
                BuyCardSystemsActivity.getIntent(app())).setup().get();
        systems.findViewById(R.id.btn_current_card).performClick();
        RecoveryCardActivity recovery = Robolectric.buildActivity(RecoveryCardActivity.class, nextStarted()).setup().get();
        ((TextView) recovery.findViewById(R.id.etName)).setText(name);
        ((TextView) recovery.findViewById(R.id.etFamily)).setText(family);
        ((TextView) recovery.findViewById(R.id.etShenasname)).setText(idCard);
        ((TextView) recovery.findViewById(R.id.etIdCode)).setText(code);
        ((TextView) recovery.findViewById(R.id.etMobile)).setText(mobile);
        return recovery;
    }

    @Test
    public void theBuyersPersonalInformationBringsBackTheCardsUsernameAndPassword() {
        RecoveryCardActivity recovery = fill("علی", "احمدی", "1234", "0012345679", "09121234567");
        recovery.findViewById(R.id.bNextStep).performClick();

        View[] cards = new View[1];
        waitUntil(() -> {
            for (Fragment fragment : recovery.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CardsFragment && fragment.getView() != null) {
                    cards[0] = fragment.getView();
                }
            }
            return cards[0] != null && ((RecyclerView) cards[0].findViewById(R.id.rvList)).getAdapter().getItemCount() > 0;
        });
        RecyclerView list = cards[0].findViewById(R.id.rvList);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("9810001", ((TextView) card.findViewById(R.id.txt_username_value)).getText().toString());
        assertEquals("482913", ((TextView) card.findViewById(R.id.txt_password_value)).getText().toString());
        assertEquals("کارت ثبت\u200cنام کارشناسی ناپیوسته", ((TextView) card.findViewById(R.id.txt_info)).getText().toString());

        card.findViewById(R.id.holder_password).performClick();
        ClipboardManager clipboard = (ClipboardManager) recovery.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("482913", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void wrongInformationIsRefusedAndAnUnknownBuyerIsToldNoCardWasBought() {
        RecoveryCardActivity recovery = fill("علی", "احمدی", "1234", "0012345679", "0912");
        recovery.findViewById(R.id.bNextStep).performClick();
        assertEquals("اطلاعات وارد شده درست نیست", ShadowToast.getTextOfLatestToast());

        ((TextView) recovery.findViewById(R.id.etMobile)).setText("09121234567");
        ((TextView) recovery.findViewById(R.id.etIdCode)).setText("4455667784");
        recovery.findViewById(R.id.bNextStep).performClick();
        waitUntil(() -> "با توجه به اطلاعات وارد شده کارتی خریداری نشده است".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewPager) recovery.findViewById(R.id.vp)).getCurrentItem());
    }
}
