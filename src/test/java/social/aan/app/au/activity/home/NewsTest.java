package social.aan.app.au.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.meetap.dev.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.activity.news.NewsPictureFragment;
import social.aan.app.au.activity.news.NewsWebViewActivity;

/** The news page (Home page 2): the server's slider, special and other news, and opening an item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private HomeActivity home;
    private View news;
    private JsonObject data;

    @Before
    public void setUp() throws Exception {
        server();
        signInPhone("09121234567");
        signInRole("9512345", "student123", 1);
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server().baseUrl() + "/api/v1.0/news").build()).execute()) {
            data = new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
        home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app(), 1)).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).getViewAtPosition(1).performClick();
        waitUntil(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewsFragment && fragment.getView() != null) {
                    news = fragment.getView();
                }
            }
            return news != null && ((RecyclerView) news.findViewById(R.id.rv_related_news)).getAdapter().getItemCount() > 0;
        });
    }

    private RecyclerView list(int id) {
        RecyclerView rv = news.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 5000, 3000);
        return rv;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void theNewsPageShowsTheServersSliderSpecialAndOtherNews() {
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        JsonArray slider = data.getAsJsonArray("slider_news"), special = data.getAsJsonArray("special_news"),
                other = data.getAsJsonArray("other_news");
        ViewPager pager = news.findViewById(R.id.viewPager);
        assertEquals(slider.size(), pager.getAdapter().getCount());
        assertEquals(slider.size() - 1, pager.getCurrentItem());
        assertEquals(slider.size(), ((android.view.ViewGroup) news.findViewById(R.id.indicator)).getChildCount());

        RecyclerView specials = list(R.id.rv_special_content), others = list(R.id.rv_related_news);
        assertEquals(special.size(), specials.getAdapter().getItemCount());
        assertEquals(other.size(), others.getAdapter().getItemCount());
        View first = others.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(other.get(0).getAsJsonObject().get("description").getAsString(), text(first, R.id.item_description_text_view));
        assertEquals(other.get(0).getAsJsonObject().get("date").getAsString(), text(first, R.id.tv_date));
        assertEquals(special.get(1).getAsJsonObject().get("description").getAsString(),
                text(specials.findViewHolderForAdapterPosition(1).itemView, R.id.item_description_text_view));
    }

    @Test
    public void tappingANewsItemOpensItsArticle() throws Exception {
        list(R.id.rv_related_news).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_nws).performClick();
        Intent article = nextStarted();
        String link = data.getAsJsonArray("other_news").get(1).getAsJsonObject().get("link").getAsString();
        assertEquals(link, article.getStringExtra(NewsWebViewActivity.KEY_URL));
        NewsWebViewActivity page = Robolectric.buildActivity(NewsWebViewActivity.class, article).setup().get();
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
            assertTrue(response.body().string().contains(data.getAsJsonArray("other_news").get(1).getAsJsonObject()
                    .get("title").getAsString()));
        }

        list(R.id.rv_special_content).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image_view).performClick();
        assertEquals(data.getAsJsonArray("special_news").get(0).getAsJsonObject().get("link").getAsString(),
                nextStarted().getStringExtra(NewsWebViewActivity.KEY_URL));

        // the slider's page (the last item is shown first)
        JsonArray slider = data.getAsJsonArray("slider_news");
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsPictureFragment && fragment.getView() != null
                    && text(fragment.getView(), R.id.item_title).equals(slider.get(slider.size() - 1).getAsJsonObject().get("title").getAsString())) {
                fragment.getView().findViewById(R.id.item_image_view).performClick();
            }
        }
        assertEquals(slider.get(slider.size() - 1).getAsJsonObject().get("link").getAsString(),
                nextStarted().getStringExtra(NewsWebViewActivity.KEY_URL));
    }
}
