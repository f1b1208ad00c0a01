/*
 * Builds a row of bar views inside a LinearLayoutCompat that marks the current page. initIndicator
 * must run first to add one bar per slider, or five when built without items; selectIndicator then
 * resets every bar to 18x1dp in the unselected color and widens the one at the given position to
 * 18x3dp in the selected color. Whether items was given picks one of two color pairs, slider or
 * walk-through.
 */
package social.aan.app.au.takhfifan.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.TypedValue;
import android.view.View;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.models.Slider;

public class IndicatorUtils {

    private LinearLayoutCompat indicator;

    private Context context;
    private List<Slider> items;

    public IndicatorUtils(LinearLayoutCompat indicator, List<Slider> items) {
        this.indicator = indicator;
        this.items = items;
        context = indicator.getContext();
    }

    /**
     * Leaves items null, which gives the fixed count of five bars and the walk-through colors.
     */
    public IndicatorUtils(LinearLayoutCompat indicator) {
        this.indicator = indicator;
        context = indicator.getContext();
    }


    public void initIndicator() {

        indicator.removeAllViews();

        // An empty list adds no bars.
        int count = items != null ? items.size() : 5;

        for (int i = 0; i < count; i++) {

            View barView = new View(context);
            if (items != null)
                barView.setBackgroundColor(ContextCompat.getColor(context, R.color.unselected_indicator));
            else
                barView.setBackgroundColor(ContextCompat.getColor(context, R.color.unselected_indicator_walk_through));

            barView.setLayoutParams(
                    calcLayoutParams(18f, 1f));

            indicator.addView(barView);
        }
    }

    public void selectIndicator(int position) {

        // Walks the child views rather than items, so it behaves the same for both constructors; a
        // position outside 0 to count-1 leaves every bar unselected.
        for (int i = 0; i < indicator.getChildCount(); i++) {

            int indicatorColor;

            // Each bar is reset first, so the bar selected before shrinks back to 1dp.
            LinearLayoutCompat.LayoutParams lp = calcLayoutParams(18f, 1f);
            indicator.getChildAt(i).setLayoutParams(lp);

            if (position == i) {

                if (items != null)
                    indicatorColor = ContextCompat.getColor(context, R.color.selected_indicator);
                else
                    indicatorColor = ContextCompat.getColor(context, R.color.selected_indicator_walk_through);

                LinearLayoutCompat.LayoutParams lp1 = calcLayoutParams(18f, 3f);
                indicator.getChildAt(i).setLayoutParams(lp1);

            } else {

                if (items != null)
                    indicatorColor = ContextCompat.getColor(context, R.color.unselected_indicator);
                else
                    indicatorColor = ContextCompat.getColor(context, R.color.unselected_indicator_walk_through);

            }

            indicator.getChildAt(i).setBackgroundColor(indicatorColor);
        }
    }

    /**
     * Converts dp to pixels for the screen density and truncates; at density 2, 18x3dp becomes
     * 36x6px with 6px side margins.
     */
    private LinearLayoutCompat.LayoutParams calcLayoutParams(float width, float height) {

        Resources r = context.getResources();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, r.getDisplayMetrics());
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, r.getDisplayMetrics());
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, r.getDisplayMetrics());

        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(widthPx, heightPx);
        lp.setMargins(margin, 0, margin, 0);

        return lp;
    }


}
