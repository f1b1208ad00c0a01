/*
 * Feeds a news list with endless loading from RecyclerViewEndlessAdapter. Position 0 is a slider
 * of headline news, position 1 is a horizontal strip of hot news, and later positions take their
 * type from the superclass, with type 0 being a plain news card. The slider binds a reversed copy
 * of sliders into a ViewPager, sets the header title and the time/source line, and draws one dash
 * per page in an indicator. A page listener keeps the header and the dashes in step. The dashes
 * array and the fadeIn animation are fields shared by every slider bind, and mListener goes to
 * both inner adapters and receives card taps.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import social.aan.app.au.takhfifan.adapters.viewPager.SliderViewPagerAdapter;
import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.news.NewsData;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.MyLog;

public class NewsAdapter extends RecyclerViewEndlessAdapter {

    /**
     * mOnCreateViewHolder and onBindViewHolder dispatch by value, so this and ITEM_SLIDER_HEADLINE
     * must differ from 0 and from any type the superclass returns for later positions.
     */
    private static final int ITEM_VIEW_HORIZONTAL = 4;
    private final FragmentManager fm;
    private List<NewsData> newsList, sliders, horizontalNewsList;
    private MainFragmentInteractionListener mListener;
    private static final int ITEM_SLIDER_HEADLINE = 2;
    /**
     * Holds one ImageView per slider page and is rebuilt by initIndicator. selectIndicator indexes
     * it, so it must match the indicator that the latest bind built.
     */
    private ImageView[] dashes;
    /**
     * Shared by both header text views and restarted on each page change.
     */
    Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    private int dashesCount;

    public NewsAdapter(FragmentManager fm, List<NewsData> sliderList, List<NewsData> horizontalNewsList, List<NewsData> listNews, Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, MainFragmentInteractionListener listener) {
        // listNews goes to the superclass and is also kept as newsList, so both see the same list
        // object.
        super(listNews, context, recyclerView, onLoadMoreListener);
        this.fm = fm;
        this.newsList = listNews;
        this.sliders = sliderList;
        this.horizontalNewsList = horizontalNewsList;
        this.mListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_SLIDER_HEADLINE) {
            View view = LayoutInflater.from(context).inflate(R.layout.news_adapter_slider, parent, false);
            return new SliderViewHolder(view);
        } else if (viewType == ITEM_VIEW_HORIZONTAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recyclere_news_hot, parent, false);
            return new ViewHolderHorizontalPost(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_list_news, parent, false);
            return new ViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        switch (getItemViewType(position)) {
            case ITEM_SLIDER_HEADLINE:
                final SliderViewHolder viewHolder = (SliderViewHolder) holder1;
                MyLog.e("Gardeshgar", "onBindSlider");
                // Reverses a copy of sliders. The pager adapter, the page listener and the
                // indicator all read this copy, so their positions index the reversed order.
                List<NewsData> reversedSliders = new ArrayList<>(sliders);
                Collections.reverse(reversedSliders);
                // With sliders [A, B, C] the copy is [C, B, A], and the pager opens on index 2, so
                // A, the first item of the original list, is shown first.
                setPicturesAndTexts(reversedSliders, viewHolder);
                break;
            case ITEM_VIEW_HORIZONTAL:
                ViewHolderHorizontalPost horizontalHolder = (ViewHolderHorizontalPost) holder1;
                // Rebinding the strip only asks its own adapter, which was made with
                // horizontalNewsList, to redraw; no data is passed here.
                horizontalHolder.horizontalNewsAdapter.notifyDataSetChanged();
                break;
            case 0:
                ViewHolder holder = (ViewHolder) holder1;

                // The adapter position is used directly as the newsList index, with no offset for
                // the two header rows.
                NewsData data = newsList.get(position);
                // Null entries are skipped, and the row's views are left as they were.
                if (data != null) {
                    holder.itemDescriptionTextView.setText(data.getTitle().trim());
                    holder.viewTextView.setText(data.getSource());
                    holder.timeTextView.setText(DataUtils.timePassed(data.getCreated_at(),context));
                    DataUtils.setImage(holder.itemImageView, data.getImage());
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_SLIDER_HEADLINE;
        } else if (position == 1) {
            return ITEM_VIEW_HORIZONTAL;
        }

        return super.getItemViewType(position);
    }

    private void initIndicator(List<NewsData> list, SliderViewHolder viewHolder) {
        // Old dashes are removed first, so each bind leaves exactly one dash per page.
        viewHolder.indicator.removeAllViews();

        dashesCount = list.size();
        dashes = new ImageView[dashesCount];

        for (int i = 0; i < dashesCount; i++) {
            dashes[i] = new ImageView(context);
            dashes[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.non_selected_item_dash));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The 6dp left margin is converted to pixels; at a density of 2.0 that is 12 px.
            params.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics()), 0, 0, 0);

            viewHolder.indicator.addView(dashes[i], params);
        }

        // The last dash starts selected to match the pager opening on the last page; the check
        // avoids dashes[-1] on an empty list.
        if (dashesCount > 0)
            dashes[dashesCount - 1].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_item_dash));
    }

    private void selectIndicator(int position, SliderViewHolder viewHolder) {
        // The loop counts the indicator's children but indexes dashes, relying on initIndicator
        // having built both with the same count.
        for (int i = 0; i < viewHolder.indicator.getChildCount(); i++) {
            dashes[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.non_selected_item_dash));
        }

        // position must lie between 0 and dashesCount - 1, or this throws.
        dashes[position].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_item_dash));
    }

    private void setPicturesAndTexts( final List<NewsData> sliders, final SliderViewHolder viewHolder) {
        // The header shows the page the pager opens on, the last one. After that, page changes
        // update it.
        if (!sliders.isEmpty()) {
            viewHolder.title.setText(sliders.get(sliders.size() - 1).getTitle().trim());
            // The line reads as the time passed, then " . ", then the source, the same format
            // onPageSelected uses; with an empty list the header keeps its old text.
            viewHolder.timeAndSrcTv.setText(DataUtils.timePassed(sliders.get(sliders.size() - 1).getCreated_at(),context) + " . "
                    + sliders.get(sliders.size() - 1).getSource());
        }

        // The previous bind's listener is removed first, so setCurrentItem does not run it with
        // that bind's list and dashes.
        viewHolder.viewPager.clearOnPageChangeListeners();
        // A new adapter is made on every bind, so the pager's page count follows the current copy.
        SliderViewPagerAdapter adapter = new SliderViewPagerAdapter(null, sliders,mListener);
        viewHolder.viewPager.setAdapter(adapter);
        // The listener is added only after this call, so the opening page does not fire
        // onPageSelected; the header above and the indicator below are set by hand for that page.
        viewHolder.viewPager.setCurrentItem(sliders.size()-1);

        viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(position, viewHolder);

                // The duration is set each time on the shared animation before it starts on both
                // text views.
                fadeIn.setDuration(600);
                viewHolder.title.startAnimation(fadeIn);
                viewHolder.timeAndSrcTv.startAnimation(fadeIn);

                // position indexes the reversed copy, the same list the pager and dashes were
                // built from; with [C, B, A], moving to page 0 shows C and selects the first dash.
                viewHolder.title.setText(sliders.get(position).getTitle().trim());

                viewHolder.timeAndSrcTv.setText(DataUtils.timePassed(sliders.get(position).getCreated_at(),context) + " . "
                        + sliders.get(position).getSource());

                MyLog.e("Gardeshgar", "onPageSelected: " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The indicator is rebuilt for this copy's size, and the following call selects the last
        // dash through the same path onPageSelected uses.
        initIndicator(sliders, viewHolder);
        if (sliders.size() > 0)
            selectIndicator(sliders.size() - 1, viewHolder);
    }

    private class SliderViewHolder extends RecyclerView.ViewHolder {

        private ViewPager viewPager;
        private LinearLayout indicator;
        private AppCompatTextView timeAndSrcTv, title;

        public SliderViewHolder(View itemView) {

            super(itemView);
            viewPager = itemView.findViewById(R.id.viewPager);
            indicator = itemView.findViewById(R.id.indicator);
            timeAndSrcTv = itemView.findViewById(R.id.news_slider_time_and_src);
            title = itemView.findViewById(R.id.news_slider_title);
        }

    }

    private class ViewHolderHorizontalPost extends RecyclerView.ViewHolder {
        RecyclerView newsHorizontalRecyclerView;
        HorizontalNewsAdapter horizontalNewsAdapter;

        public ViewHolderHorizontalPost(View itemView) {
            super(itemView);
            newsHorizontalRecyclerView = itemView.findViewById(R.id.news_horizontal_recyclerView);
            // reverseLayout is true, so the first item sits at the end edge and later items extend
            // toward the start.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,true);
            newsHorizontalRecyclerView.setLayoutManager(linearLayoutManager);
            // The field is still null in a new holder, so each holder creates its own inner
            // adapter over horizontalNewsList and mListener.
            if (horizontalNewsAdapter==null){
                horizontalNewsAdapter=new HorizontalNewsAdapter(horizontalNewsList,mListener);
                newsHorizontalRecyclerView.setAdapter(horizontalNewsAdapter);
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.item_image_view)
        ImageView itemImageView;
        @BindView(R.id.item_description_text_view)
        TextView itemDescriptionTextView;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.view_text_view)
        TextView viewTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.card_view)
        public void onNewsClick(View v) {
            // The position is read at tap time, so the item found is the one now at this row;
            // NO_POSITION (-1) or a null listener skips the callback.
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onNewsClickListener(newsList.get(position));
            }
        }
    }
}
