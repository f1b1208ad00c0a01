/*
 * Shows a list of Day items in a RecyclerView, one item_day row per day, and ties each row into a
 * shared AccordionAnimation so the rows expand and collapse together. setData replaces the list,
 * tells the animation how many rows to expect and redraws. onBindViewHolder then registers each
 * row's action icon, header and content with the animation before binding the day. Meal selections
 * made inside a row go to the listener passed to the constructor.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.tools.AccordionAnimation;
import social.aan.app.messenger.ApplicationLoader;

public class DaysAdapter extends RecyclerView.Adapter<DayEditMainViewHolder> {

    public static final String TAG = DaysAdapter.class.getSimpleName();
    private Context mContext;
    private ApplicationLoader mApplicationLoader;
    private AccordionAnimation mAccordionAnimation ;
    private OnMealSelectionListener mOnMealSelectionListener;
    /**
     * Stays null until setData is called, and until then getItemCount reports 0 rows.
     */
    private ArrayList<Day> days = null;



    public DaysAdapter(Context context, AccordionAnimation accordionAnimation,
                       OnMealSelectionListener onMealSelectionListener) {
        this.mContext = context;
        this.mAccordionAnimation = accordionAnimation;
        this.mOnMealSelectionListener = onMealSelectionListener;
    }

    @Override
    public DayEditMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_day, parent, false);

        return new DayEditMainViewHolder(view, mContext, mOnMealSelectionListener);
    }

    @Override
    public void onBindViewHolder(DayEditMainViewHolder holder, int position) {
        Day day = days.get(position);
        // The views are registered again on every bind, including when a holder is recycled for
        // another position.
        mAccordionAnimation.addViews(holder.mImgAction
                , holder.mHolderHeader
                , holder.mHolderContent);

        holder.bind(day, position
                , mAccordionAnimation
        );

    }

    @Override
    public int getItemCount() {
        return days != null ? days.size() : 0;
    }

    /**
     * data must not be null, because its size is read both for the log and for the animation's row
     * count.
     */
    public void setData(ArrayList<Day> data) {
        this.days = data;
        Log.d(TAG, "" + days.size());
        mAccordionAnimation.setFinalViewsSize(days.size());
        notifyDataSetChanged();
    }

    public ArrayList<Day> retrieveData() {
        return days;
    }
}
