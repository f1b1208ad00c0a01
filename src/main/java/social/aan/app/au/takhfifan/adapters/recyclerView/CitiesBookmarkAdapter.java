/*
 * Shows bookmarked cities in an endlessly loading list built on the parent adapter. The same list
 * is handed to the parent and also kept here as items, so both see the same additions and
 * removals. The row count is that list's size. Rows use the bookmark city layout, and tapping a
 * row sends the city at that position to the fragment listener if one is set.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class CitiesBookmarkAdapter extends RecyclerViewEndlessAdapter {

    /**
     * This private field hides any items field of the parent, yet it refers to the same list
     * object passed to super.
     */
    private List<City> items = new ArrayList<>();
    private MainFragmentInteractionListener mListener;

    public CitiesBookmarkAdapter(List<City> items, MainFragmentInteractionListener mListener, Context context, RecyclerView recyclerView, OnLoadMoreListener endlessRecyclerViewListener) {
        super(items, context, recyclerView, endlessRecyclerViewListener);
        this.items = items;
        this.mListener = mListener;
    }


    @Override
    protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_bookmark_city, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        // Only rows of view type 0 are filled; rows of any other type are left as created.
        if (getItemViewType(position) == 0) {
            ViewHolder holder = (ViewHolder) mHolder;

            DataUtils.setImage(holder.ivImage, items.get(position).getImage());

            // tvCity gets the Persian name and tvCountry the English name of the same city.
            holder.tvCity.setText(items.get(position).getNameFa());
            holder.tvCountry.setText(items.get(position).getNameEn());
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvCountry)
        AppCompatTextView tvCountry;

        @BindView(R.id.tvCity)
        AppCompatTextView tvCity;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps while the position is NO_POSITION, which happens when the row is
                    // being removed or has pending changes.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // With no listener set, taps are ignored.
                    if (mListener != null) {
                        mListener.onCityClicked(items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
