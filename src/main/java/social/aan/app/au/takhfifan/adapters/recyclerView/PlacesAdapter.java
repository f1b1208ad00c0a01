/*
 * Shows places as rows with an image, a title, an optional subtitle and a category icon. A tapped
 * row is reported to MainFragmentInteractionListener through onPlaceClicked. Each holder gets its
 * views from ButterKnife and sets the row click once when it is created, and onBindViewHolder only
 * fills views from the list.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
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
import social.aan.app.au.takhfifan.models.Place;
import social.aan.app.au.takhfifan.utilities.DataUtils;

class PlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MainFragmentInteractionListener mListener;
    /**
     * The constructor replaces this initial list with the caller's list object.
     */
    private List<Place> items = new ArrayList<>();

    PlacesAdapter(List<Place> items, MainFragmentInteractionListener mListener) {
        this.items = items;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_place, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final Place place = items.get(position);

        // A null entry leaves the row's views as they were.
        if (items.get(position) != null) {
            DataUtils.setImage(viewHolder.ivImage, items.get(position).getImage());
            viewHolder.tvTitle.setText(items.get(position).getNameFa());

            // A null short description leaves the subtitle unchanged.
            if (items.get(position).getShortDescription() != null) {
                viewHolder.tvSubtitle.setText(items.get(position).getShortDescription());
            }
            viewHolder.iconIv.setImageResource(DataUtils.getCategoryImageId(items.get(position).getType()));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvSubtitle)
        AppCompatTextView tvSubtitle;

        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;

        @BindView(R.id.icon_iv)
        AppCompatImageView iconIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The click reads the position at tap time, so it reports the item currently in the
            // row. It skips NO_POSITION (-1), and a null listener turns clicks off.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (mListener != null) {
                        mListener.onPlaceClicked(items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
