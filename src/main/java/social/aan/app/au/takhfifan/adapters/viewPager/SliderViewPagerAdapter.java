/*
 * Shows a pager of images taken from slider items or from news items, and turns a tap on a page
 * into a call on the interaction listener. When items is non-null, its size and images are used;
 * otherwise newsItems supplies them. show stores each page's position as the view's tag, and the
 * click listener reads that tag back, so show must run before a tap can be handled. A tapped
 * slider is routed by its type and list type to a listener method, and a tapped news item goes to
 * onNewsClickListener.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Slider;
import social.aan.app.au.takhfifan.models.news.NewsData;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class SliderViewPagerAdapter extends RecycledPagerAdapter<SliderViewPagerAdapter.ViewHolder> {

    /**
     * Values of Slider.getType() that the click handler tells apart; a slider of any other type
     * does nothing when tapped.
     */
    private final int LIST_TYPE = 1;
    private final int PLACE_TYPE = 2;
    private final int ADS_TYPE = 3;

    /**
     * Values of Slider.getListType(), checked only for LIST_TYPE sliders; they reuse 1 to 3 but
     * are compared against a different field.
     */
    private final int PLACE_LIST_TYPE = 1;
    private final int CITY_LIST_TYPE = 2;
    private final int TOUR_LIST_TYPE = 3;

    List<Slider> items;
    List<NewsData> newsItems;

    MainFragmentInteractionListener mListener;

    /**
     * Either list may be null; with both null the pager has zero pages.
     */
    public SliderViewPagerAdapter(List<Slider> items , List<NewsData> newsItems ,MainFragmentInteractionListener mListener) {
        this.items = items;
        this.newsItems = newsItems;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container) {
        // Passing false keeps the inflated view from being attached to container here.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_slider, container, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // show sets both the image and the position tag, since the click listener, set once in the
        // constructor, reads the position from the tag.
        holder.show(position);
    }

    @Override
    public int getCount() {
        // items takes priority when both lists are set: 3 sliders and 5 news items give 3 pages.
        if (items != null){
            return items.size();
        }else if (newsItems != null){
            return newsItems.size();
        }else {
            return 0;
        }
    }

   public class ViewHolder extends RecycledPagerAdapter.ViewHolder {

        @BindView(R.id.slider_imageView)
        ImageView imageView;

        View view;

        String imageUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;

            this.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set by show; a tap before show has run would unbox null and throw
                    // NullPointerException.
                    int position = (int) v.getTag();

                    if ( newsItems == null){
                        Slider slider = items.get(position);

                        switch (slider.getType()){
                            case LIST_TYPE:
                                openList(slider);
                                break;

                            case PLACE_TYPE:
                                openPlace(slider);
                                break;

                            case ADS_TYPE:
                                openAds(slider);
                                break;
                        }
                    }else {
                        if (mListener != null){
                            // Exceptions from the lookup or from the news callback are caught and
                            // dropped, so a failing handler does not end the click.
                            try {
                                mListener.onNewsClickListener(newsItems.get(position));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            });
        }

       public void show(int position) {
           if (items != null){
               imageUrl = items.get(position).getImage();
           }else {
               imageUrl = newsItems.get(position).getImage();
           }
           DataUtils.setImage(imageView, imageUrl);
           view.setTag(position);
       }

       private void openList(Slider slider) {
           // Opens a place, city or tour list by refId; for example, listType 2 calls
           // onCityListClicked, and any other value does nothing.
           if (slider.getListType() == PLACE_LIST_TYPE) {
                mListener.onPlaceListClicked(slider.getRefId());
            } else if (slider.getListType() == CITY_LIST_TYPE) {
                mListener.onCityListClicked(slider.getRefId());
            } else if (slider.getListType() == TOUR_LIST_TYPE) {
                mListener.onTourListClicked(slider.getRefId());
            }
        }

        private void openPlace(Slider slider) {
            mListener.onSliderPlaceClicked(slider.getRefId());
        }

        private void openAds(Slider slider) {
            // Ads sliders pass their URL instead of a refId.
            mListener.onAdsClicked(slider.getUrl());
        }

   }
}
