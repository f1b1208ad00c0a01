/*
 * Shows a list of Room entries in a RecyclerView, each row inflated from one layout with a price
 * text and a bed icon. onBindViewHolder reads the entry at the given position and picks the icon
 * from its getNum() value.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.models.Room;

public class RoomsAdapter extends RecyclerView.Adapter<RoomsAdapter.ViewHolder> {
    /**
     * Room kinds are compared against Room.getNum(). Values 2 and 3 both map to the two-beds
     * drawable.
     */
    private static final int ROOM_SINGLE = 1;
    private static final int ROOM_TWO = 2;
    private static final int ROOM_SWEET = 3;

    List<Room> items;

    public RoomsAdapter(List<Room> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.roomPriceTv.setText(items.get(position).getPrice());

        // For example, a getNum() of 1 shows ic_one_bed_room. A value outside 1 to 3 sets no icon
        // here.
        if (items.get(position).getNum() == ROOM_SINGLE) {
            holder.roomIcon.setImageResource(R.drawable.ic_one_bed_room);
        } else if (items.get(position).getNum() == ROOM_TWO) {
            holder.roomIcon.setImageResource(R.drawable.ic_two_beds_room);
        } else if (items.get(position).getNum() == ROOM_SWEET) {
            holder.roomIcon.setImageResource(R.drawable.ic_two_beds_room);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.roomIcon)
        AppCompatImageView roomIcon;

        @BindView(R.id.roomPriceTv)
        AppCompatTextView roomPriceTv;

        public ViewHolder(View v) {
            super(v);
            // Views are looked up once per holder here, so onBindViewHolder can use the fields
            // directly on every rebind.
            ButterKnife.bind(this, v);
        }
    }
}
