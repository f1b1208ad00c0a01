/*
 * Shows a list of Hotel objects as rows inflated from item_package_hotel. Each ViewHolder has its
 * views bound by ButterKnife on creation, and onBindViewHolder fills the image and name from the
 * hotel at that position. The list is held by reference, and its size is read on every
 * getItemCount call.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import social.aan.app.au.takhfifan.models.Hotel;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class HotelsListAdapter extends RecyclerView.Adapter<HotelsListAdapter.ViewHolder> {
    List<Hotel>  data;

    public HotelsListAdapter(List<Hotel> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_hotel, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataUtils.setImage(holder.hotelImage, data.get(position).getImage());
        holder.hotelName.setText(data.get(position).getNameFa());
        // The location line gets the same string resource for every row, not a value from the
        // hotel.
        holder.hotelLocation.setText(R.string.test);
        // Only the last row hides its divider: with 3 hotels, position 2 is GONE and positions 0
        // and 1 are VISIBLE. The else branch matters because holders are recycled, and a reused
        // holder would otherwise keep GONE.
        if(position == data.size()-1){
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hotel_image)
        RoundedImageView hotelImage;
        @BindView(R.id.hotel_name)
        AppCompatTextView hotelName;
        @BindView(R.id.hotel_location)
        AppCompatTextView hotelLocation;
        @BindView(R.id.item_hotel_divider)
        View divider;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
