/*
 * Shows a list of Tile objects as cards in a RecyclerView and passes taps to a TileInterface. No
 * rows appear until setData supplies a list, because getItemCount reports 0 while the list is
 * null. Each bind loads the background image and picks an icon: the tile's own icon if it has one,
 * otherwise a built-in drawable chosen by tile id. It then tints the overlay with the tile's color
 * and toggles the "new" badge. One click timestamp on the adapter throttles taps across all rows
 * together.
 */
package social.aan.app.au.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import social.aan.app.au.model.Tile;
import social.aan.app.au.tools.Utils;

public class TileAdapter extends RecyclerView.Adapter<TileAdapter.ViewHolder> {
    private ArrayList<Tile> tiles;
    private Context context;
    private TileInterface tileInterface;
    /**
     * Shared by every row, so a tap on any tile blocks taps on all tiles for the next second.
     */
    private long mLastClickTime = 0;

    public TileAdapter(Context context, TileInterface tileInterface) {
        this.context = context;
        this.tileInterface = tileInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Tile tile = tiles.get(position);

        Utils.setImage(holder.rivBackground, tile.getImage().getOriginal(), R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder);

        // Holders are recycled, so visibility is reset here in case an earlier tile in this holder
        // hid the icon.
        holder.ivIcon.setVisibility(View.VISIBLE);
        if (tile.getIcon() == null) {
            // A zero id from the lookup means no built-in icon exists, as for id 17. The icon is
            // then hidden with INVISIBLE, which keeps its space in the layout.
            if (getImageIdForService(tile.getId()) != 0)
                holder.ivIcon.setImageDrawable(context.getResources().getDrawable(getImageIdForService(tile.getId())));
            else
                holder.ivIcon.setVisibility(View.INVISIBLE);
        } else {
            Utils.setImage(holder.ivIcon, tile.getIcon(), R.drawable.ic_about_us_gray, R.drawable.ic_about_us_gray, R.drawable.ic_about_us_gray);
        }
        holder.tvTitle.setText(tile.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L){
                    return;
                }
                // Example: an accepted tap at 5000 ms blocks a tap at 5800 ms (a gap of 800 ms)
                // but allows one at 6000 ms.
                mLastClickTime = SystemClock.elapsedRealtime();

                tileInterface.tileClicked(tile);
            }
        });

        // Color.parseColor throws IllegalArgumentException if the tile's color string is null or
        // not a recognised color format.
        holder.rlLayer.setBackgroundColor(Color.parseColor(tile.getColor()));

        // Both branches are set so that a recycled holder does not keep a badge from an earlier
        // tile.
        if (tile.isNew())
            holder.ivNew.setVisibility(View.VISIBLE);
        else
            holder.ivNew.setVisibility(View.GONE);

        // The values are raw pixels, not dp, and are applied again on every bind.
        setMargins(holder.cv, 4, 8, 4, 0);
    }

    @Override
    public int getItemCount() {
        return tiles != null ? tiles.size() : 0;
    }

    public void setData(ArrayList<Tile> services) {
        // A null argument is ignored and the current list stays shown. Otherwise the given list
        // itself is kept and every row is redrawn.
        if (services != null) {
            tiles = services;
            notifyDataSetChanged();
        }
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        // Margins are set only when the parent gives the card margin-capable layout params;
        // otherwise the call does nothing.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv)
        CardView cv;

        @BindView(R.id.rivBackground)
        RoundedImageView rivBackground;

        @BindView(R.id.ivNew)
        AppCompatImageView ivNew;

        @BindView(R.id.ivIcon)
        AppCompatImageView ivIcon;

        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;

        @BindView(R.id.rl_layer)
        RelativeLayout rlLayer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, so the row layout
            // must contain all six ids.
            ButterKnife.bind(this, itemView);
        }
    }

    private int getImageIdForService(int id) {
        // The int id is matched as text. For example, id 10 becomes "10" and maps to the QR-code
        // reader drawable. Some ids share a drawable: 2 and 11, 9 and 10, 18 and 19.
        switch (String.valueOf(id)) {
            case "1":
                return R.drawable.ic_tile_food_reservation;

            case "2":
                return R.drawable.ic_tile_parking_reservation;

            case "3":
                return R.drawable.ic_tile_purchase_card;

            case "4":
                return R.drawable.ic_tile_registration;

            case "5":
                return R.drawable.ic_tile_amenin;

            case "6":
                return R.drawable.ic_tile_carpino;

            case "7":
                return R.drawable.ic_tile_messenger;

            case "8":
                return R.drawable.ic_tile_support;

            case "9":
                return R.drawable.ic_tile_qrcode_reader;

            case "10":
                return R.drawable.ic_tile_qrcode_reader;

            case "11":
                return R.drawable.ic_tile_parking_reservation;

            case "12":
                return R.drawable.ic_tile_attendance;

            case "13":
                return R.drawable.ic_tile_statuses;

            case "14":
                return R.drawable.ic_tile_result_announcement;

            case "15":
                return R.drawable.ic_tile_meeting;

            case "16":
                return R.drawable.ic_tile_discounts;

            case "17":
                return 0;

            case "18":
                return R.drawable.ic_tile_qr_game;

            case "19":
                return R.drawable.ic_tile_qr_game;

            // Any id not listed, including negative ones, gets the coming-soon icon, so only id 17
            // leads to the icon being hidden.
            default:
                return R.drawable.ic_tile_comingsoon;
        }
    }
}
