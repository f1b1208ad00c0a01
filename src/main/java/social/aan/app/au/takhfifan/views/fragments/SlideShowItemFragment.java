/*
 * Shows one slideshow image built from either a news item or a slider entry, and turns a tap on it
 * into a call on the host listener held in mListener. getNewInstance keeps both objects in fields
 * and as Gson JSON in the arguments. onViewCreated reads them back only when both fields are
 * empty, takes the image URL and the click behaviour from whichever object is set, and loads the
 * image through DataUtils.setImage. A slider tap picks a handler by its type code 1 to 3, and a
 * list tap then picks by a second code 1 to 3.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;

import co.meetap.dev.R;

import social.aan.app.au.takhfifan.models.Slider;
import social.aan.app.au.takhfifan.models.news.NewsData;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class SlideShowItemFragment extends BaseFragment {
    @BindView(R.id.slider_imageView)
    ImageView imageView;
    NewsData newsData;
    Slider slider;
    String imageUrl;
    /**
     * Type codes matched against slider.getType() when the image is tapped; any other value falls
     * to the default case and the tap does nothing.
     */
    private final int LIST_TYPE = 1;
    private final int PLACE_TYPE = 2;
    private final int ADS_TYPE = 3;

    /**
     * List codes reuse the numbers 1 to 3 but form a separate set, matched against
     * slider.getListType() in openList.
     */
    private final int PLACE_LIST_TYPE = 1;
    private final int CITY_LIST_TYPE = 2;
    private final int TOUR_LIST_TYPE = 3;

    private static final String ARG_NEWS = "news";
    private static final String ARG_SLIDER = "slider";

    /**
     * A non-null newsData wins and slider is never read. When newsData is null, slider must be
     * non-null or onViewCreated throws. Both are also kept in the arguments, so a fragment the
     * system recreates reads them back.
     */
    public static SlideShowItemFragment getNewInstance(NewsData newsData , Slider slider) {
        SlideShowItemFragment fragment = new SlideShowItemFragment();
        fragment.newsData = newsData;
        fragment.slider = slider;
        Bundle args = new Bundle();
        // Gson writes a null object as the JSON literal null, which reads back as null, so the
        // unused one of the pair restores as null.
        args.putString(ARG_NEWS, new Gson().toJson(newsData));
        args.putString(ARG_SLIDER, new Gson().toJson(slider));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields set in getNewInstance are not kept when the system recreates the fragment, so
        // both being null means they must be read back from the arguments.
        if (newsData == null && slider == null) {
            newsData = new Gson().fromJson(getArguments().getString(ARG_NEWS), NewsData.class);
            slider = new Gson().fromJson(getArguments().getString(ARG_SLIDER), Slider.class);
        }

        if (newsData != null){
            imageUrl = newsData.getImage();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener attached the tap is ignored, and any exception thrown by
                    // the handler is dropped here.
                    if (mListener != null)
                        try {
                            mListener.onNewsClickListener(newsData);
                        } catch (Exception e) {}
                }
            });

        } else{
            imageUrl = slider.getImage();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (slider.getType()){
                        case LIST_TYPE:
                            openList();
                            break;
                        case PLACE_TYPE:
                            openPlace();
                            break;
                        case ADS_TYPE:
                            openAds();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // Runs after either branch has set imageUrl, so news and slider images load the same way.
        DataUtils.setImage(imageView , imageUrl);
    }

    /**
     * Passes the slider's ref id to the list handler that matches its list type; for example list
     * type 2 with ref id 7 calls onCityListClicked(7), and a list type outside 1 to 3 does
     * nothing.
     */
    private void openList() {
        if (slider.getListType() == PLACE_LIST_TYPE){
            mListener.onPlaceListClicked(slider.getRefId());

        } else if (slider.getListType() == CITY_LIST_TYPE){
            mListener.onCityListClicked(slider.getRefId());

        } else if (slider.getListType() == TOUR_LIST_TYPE){
            mListener.onTourListClicked(slider.getRefId());

        }
    }

    private void openPlace() {
        mListener.onSliderPlaceClicked(slider.getRefId());
    }

    private void openAds() {
        // Ads hand over the slider's URL rather than its ref id.
        mListener.onAdsClicked(slider.getUrl());
    }

}
