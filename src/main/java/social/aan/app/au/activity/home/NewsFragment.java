/*
 * Shows the news tab of the home pager: a header slider with a dot indicator, a horizontal
 * special-content list and a vertical related-news list, all filled from one NewsPresenter
 * response. onViewCreated first attaches empty adapters, then creates the presenter and requests
 * data. onShowData later fills the adapters and rebuilds the dots. newsArrayList and dots are
 * shared by the slider, the indicator and the refresh logic, with one dot per slider item so a
 * pager position is also a dot index. The host activity must implement
 * OnHomeFragmentsInteractionListener, or attaching throws.
 */
package social.aan.app.au.activity.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.activity.news.EnhancedWrapContentViewPAger;
import social.aan.app.au.activity.news.News;
import social.aan.app.au.activity.news.NewsContract;
import social.aan.app.au.activity.news.NewsHeaderPagerAdapter;
import social.aan.app.au.activity.news.NewsPresenter;
import social.aan.app.au.activity.news.NewsResponse;
import social.aan.app.au.activity.news.RelatedNewsAdapter;
import social.aan.app.au.activity.news.SpecialContentAdapter;
import social.aan.app.au.fragments.BaseFragment;
import social.aan.app.au.tools.CustomToolBar;
import social.aan.app.messenger.ApplicationLoader;

public class NewsFragment extends BaseFragment implements ViewPager.OnPageChangeListener,SwipeRefreshLayout.OnRefreshListener,NewsContract.View{
    private ApplicationLoader mAUApplication;
    private OnHomeFragmentsInteractionListener mListener;


    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.viewPager)
    EnhancedWrapContentViewPAger viewPager;
    @BindView(R.id.rv_special_content)
    RecyclerView rv_special_content;

    @BindView(R.id.rv_related_news)
    RecyclerView rv_related_news;


    /**
     * One indicator image per slider item, in the same order. It stays null until addDots first
     * runs.
     */
    private List<ImageView> dots;
    @BindView(R.id.indicator)
    LinearLayoutCompat indicator;

    @BindView(R.id.pb_hotNews)
    ProgressBar pb_hotNews;
    @BindView(R.id.bp_relatedNews)
    ProgressBar bp_relatedNews;
    @BindView(R.id.pb_specialContent)
    ProgressBar pb_specialContent;

    private NewsHeaderPagerAdapter newsHeaderPagerAdapter;
    private RelatedNewsAdapter relatedNewsAdapter;
    private SpecialContentAdapter specialContentAdapter;

    private NewsPresenter newsPresenter;

    /**
     * Starts empty and is later replaced by the slider list from the response, not filled from it.
     */
    private ArrayList<News> newsArrayList = new ArrayList<>();

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();

        // An empty bundle is set so getArguments returns a bundle rather than null.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, v);

        // Requires the app's Application class to be ApplicationLoader. The presenter's API call
        // takes this object.
        mAUApplication = (ApplicationLoader) getActivity().getApplicationContext();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters must exist before the presenter is started, because onShowData calls setData on
        // all three.
        setAdapter();
        // No data has arrived yet, so the list is empty and the swipe gesture starts disabled
        // until hideLoading turns it on.
        disable();
        setUpullToRefresh();
        swipeRefreshLayout.setOnRefreshListener(this);

        newsPresenter = new NewsPresenter();
        // The view is attached before callNewsAPI so the presenter has a target for its callbacks.
        newsPresenter.attachView(this);
        newsPresenter.start();
        newsPresenter.callNewsAPI(mAUApplication);
        setToolbar();

    }

    private void setToolbar() {
        // Looks up the toolbar in the host activity's layout, so that layout must contain
        // R.id.toolbar. The toolbar's left button is hidden for this tab.
        CustomToolBar toolBar = getActivity().findViewById(R.id.toolbar);
        AppCompatImageView imageView = toolBar.findViewById(R.id.btn_left);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHomeFragmentsInteractionListener) {
            mListener = (OnHomeFragmentsInteractionListener) context;
        } else {
            // Fails at attach time instead of at the first use of the listener.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void disable(){
        // Either check alone is enough to disable the gesture. While dots is still null, the
        // second check is skipped.
        if (newsArrayList != null &&newsArrayList.size() <1 ) {
            swipeRefreshLayout.setEnabled(false);
        }
        if (dots != null &&dots.size() <1 ) {
            swipeRefreshLayout.setEnabled(false);
        }

    }

    private void setAdapter() {
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        newsHeaderPagerAdapter = new NewsHeaderPagerAdapter(fragmentManager);
        viewPager.setAdapter(newsHeaderPagerAdapter);
        // Keeps one page on each side of the current page in memory.
        viewPager.setOffscreenPageLimit(1);
        ArrayList<News> data = new ArrayList<>();



        //recyclerview special content
        LinearLayoutManager specialContentLayoutManger = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        rv_special_content.setLayoutManager(specialContentLayoutManger);
        specialContentAdapter = new SpecialContentAdapter(getContext(), data);
        rv_special_content.setAdapter(specialContentAdapter);
        specialContentAdapter.notifyDataSetChanged();


        //recyclerview _related news
        ArrayList<News> data2 = new ArrayList<>();
        // Also reversed, so the first item sits at the bottom and later items stack above it.
        LinearLayoutManager relatedNewsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        rv_related_news.setLayoutManager(relatedNewsLayoutManager);
        relatedNewsAdapter = new RelatedNewsAdapter(getContext(), data);
        rv_related_news.setAdapter(relatedNewsAdapter);
        relatedNewsAdapter.notifyDataSetChanged();


    }

    public void addDots() {
        dots = new ArrayList<>();
        // Old dots are removed so that repeated calls, for example after a refresh, do not stack
        // indicators.
        indicator.removeAllViews();
        Log.i("goli", "addDots: " + newsArrayList.size());
        for (int i = 0; i < newsArrayList.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(getContext().getResources().getDrawable(R.drawable.item_slide_indicator_gray));

            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);

            Resources r = getContext().getResources();
            // Converts 5dp to pixels for the screen density. For example, density 2.0 gives 10px
            // of margin on the left and on the right of each dot.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, r.getDisplayMetrics());

            params.setMargins(px, 0, px, 0);

            indicator.addView(dot, params);

            dots.add(dot);
        }

        // Highlights the last dot to match onShowData, which opens the pager on the last slide.
        // This is skipped when there are no slides.
        if (newsArrayList.size() > 0) {
            selectDot(newsArrayList.size() - 1);
        }
    }

    /**
     * Paints the dot at idx blue and every other dot gray, so an idx outside 0..size-1 leaves all
     * dots gray. dots must be non-null, which means addDots has already run.
     */
    public void selectDot(int idx) {
        Resources res = getContext().getResources();
        Log.i("goli2", "selectDot: "+dots.size());
        for (int i = 0; i < dots.size(); i++) {
            int drawableId = (i == idx) ? (R.drawable.item_slide_indicator_blue) : (R.drawable.item_slide_indicator_gray);
            Drawable drawable = res.getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Keeps the indicator in step with swipes. This listener is registered in onShowData.
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once. The refreshed content arrives later through onShowData.
        swipeRefreshLayout.setRefreshing(false);

        newsArrayList.clear();
        Log.i("newsSize", "onRefresh: "+newsArrayList.size());
        // Reset so indicator images from the old data are not reused. addDots rebuilds them when
        // data returns.
        dots = new ArrayList<>();
        Log.e("dotsssize", "onRefresh: "+dots.size() );
        newsPresenter.callNewsAPI(mAUApplication);
    }
    private void setUpullToRefresh() {

    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading both keep the three progress bars invisible. They differ
        // only in whether the swipe gesture is enabled.
        pb_hotNews.setVisibility(View.INVISIBLE);
        pb_specialContent.setVisibility(View.INVISIBLE);
        bp_relatedNews.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        pb_hotNews.setVisibility(View.INVISIBLE);
        pb_specialContent.setVisibility(View.INVISIBLE);
        bp_relatedNews.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void showProgressBarLoading() {

    }

    @Override
    public void hideProgressBarLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showErrorWithText(String errorText) {

    }

    @Override
    public void onShowData(NewsResponse data) {
        // A null response is ignored, and the current content stays on screen.
        if (data != null){

            // Must be assigned before setCurrentItem and addDots, which both size themselves
            // against this list.
            newsArrayList = data.getData().getSliderNews();
            newsHeaderPagerAdapter.setData(newsArrayList);
            specialContentAdapter.setData(data.getData().getSpecialNews());
            relatedNewsAdapter.setData(data.getData().getOtherNews());

            rv_special_content.setVisibility(View.VISIBLE);
            rv_related_news.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // Opens on the last slide. For example, 4 slides give page 3.
            viewPager.setCurrentItem(newsArrayList.size()-1);

            viewPager.addOnPageChangeListener(this);

            addDots();

        }

            }




}
