/*
 * Shows one walkthrough page chosen by its slide number. getInstance keeps the number in a field
 * and in the arguments, and onViewCreated reads it back from the arguments with the field as the
 * fallback. Page 0 shows the title view and pages 1 to 3 hide it; each of the four pages sets the
 * description from its own string resource. Any other number leaves the layout as inflated.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.meetap.dev.R;

public class WalkThroughSlidesFragment extends BaseFragment {

    @BindView(R.id.title_imageView)
    TextView titleImage;
    @BindView(R.id.description)
    TextView description;
    private int slideNumber;
    private static final String ARG_SLIDE_NUMBER = "slideNumber";

    public static WalkThroughSlidesFragment getInstance(int slideNumber) {

        WalkThroughSlidesFragment walkthroughFragment = new WalkThroughSlidesFragment();
        walkthroughFragment.slideNumber = slideNumber;
        Bundle args = new Bundle();
        args.putInt(ARG_SLIDE_NUMBER, slideNumber);
        walkthroughFragment.setArguments(args);
        return walkthroughFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_walk_through_slides, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // After the system recreates the fragment the field is back to 0, but the argument
            // still holds the real number; the field is only used when the key is absent.
            slideNumber = getArguments().getInt(ARG_SLIDE_NUMBER, slideNumber);
        }

        switch (slideNumber) {
            case 0:
                titleImage.setVisibility(View.VISIBLE);
                description.setText(R.string.walkthrough_page0);
                break;
            case 1:
                // INVISIBLE keeps the title's space, so the description stays in the same place on
                // every page.
                titleImage.setVisibility(View.INVISIBLE);
                description.setText(R.string.walkthrough_page1);
                break;
            case 2:
                titleImage.setVisibility(View.INVISIBLE);
                description.setText(R.string.walkthrough_page2);

                break;
            case 3:
                titleImage.setVisibility(View.INVISIBLE);
                description.setText(R.string.walkthrough_page3);
                break;
            default:
                // Numbers outside 0 to 3 change nothing, leaving the layout's own visibility and
                // text.
                break;
        }
    }
}
