/*
 * Shows a list of Foods entries as cards in a RecyclerView and reports taps on them to a listener.
 * Each card is inflated from one layout and filled from its entry by position. The holder's click
 * handler reads the same items list to pick the tapped entry, so binding and clicks share the list
 * passed to the constructor.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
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
import social.aan.app.au.takhfifan.models.Foods;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class RestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Foods> items = new ArrayList<>();
    MainFragmentInteractionListener mListener;

    public RestaurantAdapter(List<Foods> items, MainFragmentInteractionListener mListener) {
        // The list is kept by reference, not copied, so later changes to it need a notify call on
        // the adapter before the RecyclerView shows them.
        this.items = items;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Foods item = items.get(position);
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        DataUtils.setImage(vh.ivImage, item.getImage());
        vh.tvTitle.setText(item.getNameFa());
        vh.tvRating.setText(String.valueOf(item.getRating()));
        vh.ivIcon.setImageResource(DataUtils.getCategoryImageId(item.getType()));
        // Location reads as country, then city, joined by a comma and a space, so both
        // getCountry() and getCity() must be non-null for every entry.
        vh.tvLocation.setText(item.getCountry().getNameFa() + "، " + item.getCity().getNameFa());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage) ImageView ivImage;
        @BindView(R.id.tvLocation) AppCompatTextView tvLocation;
        @BindView(R.id.tvTitle) AppCompatTextView tvTitle;
        @BindView(R.id.ivIcon) AppCompatImageView ivIcon;
        @BindView(R.id.tvRating) AppCompatTextView tvRating;
        @BindView(R.id.cv_container) CardView mainCv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mainCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the item was removed or a layout pass is pending, so the
                    // click is dropped rather than indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onRestaurantItemClicked(items.get(getAdapterPosition()));
                }
            });
        }
    }

}
