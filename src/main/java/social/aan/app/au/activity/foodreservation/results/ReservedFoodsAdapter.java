/*
 * Binds a list of reserved food entries to RecyclerView rows, one row per entry. Each row layout
 * has breakfast, lunch and dinner sections, and the entry's meal type picks the one section that
 * gets the food name, restaurant name and price while the other two are hidden. The row header
 * shows the food's date as converted by Utils.conVertDateStrToShamsi, and each of the three QR
 * icons opens a FoodReservedQrCodeDialog for that row's entry. Binding and item counting both read
 * the list passed to the constructor.
 */
package social.aan.app.au.activity.foodreservation.results;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.dialog.FoodReservedQrCodeDialog;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.tools.CurrencyUtil;
import social.aan.app.au.tools.Utils;

public class ReservedFoodsAdapter extends RecyclerView.Adapter<ReservedFoodsAdapter.ViewHolder> {

    private ArrayList<FoodReserved> arrayList;
    private LayoutInflater mInflater;
    private Context context;
    ArrayList<FoodReserved> reservedFoods;

    public ReservedFoodsAdapter(Context context, ArrayList<FoodReserved> data) {
        this.context = context;
        // The caller's list is kept by reference, so getItemCount and onBindViewHolder read its
        // size and contents at the time of each call.
        this.reservedFoods = data;
        this.arrayList = data;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params resolve.
        View view = mInflater.inflate(R.layout.item_reserved_food, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the three click listeners below can capture the entry for this position.
        final FoodReserved foodReservationResultFood = reservedFoods.get(position);
        // The flags start false on every bind because holders are recycled; the visibility block
        // below sets all three sections from them so a reused row never keeps an earlier row's
        // sections.
        boolean haveBreakfast = false;
        boolean haveLans = false;
        boolean haveDinner = false;
        // The meal type string is parsed as an int: 1 fills breakfast, 2 lunch and 3 dinner. Any
        // other number leaves all three flags false, so every section is hidden; a non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        int mealTime = Integer.valueOf(foodReservationResultFood.getFood().getMealType());
        if (mealTime == 1) {
            haveBreakfast = true;
            holder.tvBreakfast.setText(foodReservationResultFood.getFood().getName());
            // A null restaurant name shows the not_mentioned string instead; the same rule repeats
            // for lunch and dinner.
            if (foodReservationResultFood.getFood().getRestaurant().getName() != null) {
                holder.tvBreakfastSelf.setText(foodReservationResultFood.getFood().getRestaurant().getName());

            }
            else {
                holder.tvBreakfastSelf.setText(context.getResources().getString(R.string.not_mentioned));
            }
            Log.i("resNAme", "onBindViewHolder: "+foodReservationResultFood.getFood().getRestaurant().getName());
            // The reserve price string goes through Long.valueOf and then
            // CurrencyUtil.priceWithCurrency with true; a price that isn't a whole number throws
            // NumberFormatException here.
            holder.tvBreakfastPrice.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(foodReservationResultFood.getFood().getReservePrice()), true));

        }
        if (mealTime == 2) {
            haveLans = true;
            holder.tvLunch.setText(foodReservationResultFood.getFood().getName());
            if (foodReservationResultFood.getFood().getRestaurant().getName() != null) {
                holder.tvLunchSelf.setText(foodReservationResultFood.getFood().getRestaurant().getName());

            }
            else {
                holder.tvLunchSelf.setText(context.getResources().getString(R.string.not_mentioned));
            }
            Log.i("resNAmelunch", "onBindViewHolder: "+foodReservationResultFood.getFood().getRestaurant().getName());
            holder.tvLunchPrice.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(foodReservationResultFood.getFood().getReservePrice()), true));

        }
        if (mealTime == 3) {
            haveDinner = true;
            holder.tvDinner.setText(foodReservationResultFood.getFood().getName());
            if (foodReservationResultFood.getFood().getRestaurant().getName() != null) {
                holder.tvDinnerSelf.setText(foodReservationResultFood.getFood().getRestaurant().getName());

            }
            else {
                holder.tvDinnerSelf.setText(context.getResources().getString(R.string.not_mentioned));
            }
            holder.tvDinnerPrice.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(foodReservationResultFood.getFood().getReservePrice()), true));
        }
        // Example: meal type 2 sets only haveLans, so rlLunch becomes VISIBLE and rlBreakfast and
        // rlDinner become GONE. Both branches of each check must stay, since recycled rows may
        // arrive with any section visible.
        if (haveBreakfast) {
            holder.rlBreakfast.setVisibility(View.VISIBLE);
        } else
            holder.rlBreakfast.setVisibility(View.GONE);
        if (haveLans) {
            holder.rlLunch.setVisibility(View.VISIBLE);
        } else
            holder.rlLunch.setVisibility(View.GONE);
        if (haveDinner) {
            holder.rlDinner.setVisibility(View.VISIBLE);
        } else
            holder.rlDinner.setVisibility(View.GONE);
        // The dinner divider is hidden on every bind, whatever the meal type.
        holder.vDinnerLine.setVisibility(View.GONE);

        holder.tvHeaderTitle.setText(Utils.conVertDateStrToShamsi(foodReservationResultFood.getFood().getDate()));

        // All three icons open the same dialog with the same entry and false; constructing it is
        // the only step taken here. Icons in hidden sections are GONE and get no clicks.
        holder.ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FoodReservedQrCodeDialog(context, foodReservationResultFood, false);
            }
        });

        holder.ivQrCodeLaunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FoodReservedQrCodeDialog(context, foodReservationResultFood, false);
            }
        });

        holder.ivQrCodeDinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FoodReservedQrCodeDialog(context, foodReservationResultFood, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return reservedFoods.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so binds don't search the
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlBreakfast;
        RelativeLayout rlLunch;
        RelativeLayout rlDinner;
        TextView tvBreakfast;
        TextView tvBreakfastSelf;
        TextView tvBreakfastPrice;
        TextView tvLunch;
        TextView tvLunchSelf;
        TextView tvLunchPrice;
        TextView tvDinner;
        TextView tvDinnerSelf;
        TextView tvDinnerPrice;
        TextView tvHeaderTitle;
        AppCompatImageView ivQrCode;
        AppCompatImageView ivQrCodeLaunch;
        AppCompatImageView ivQrCodeDinner;
        View vBreakfastLine;
        View vLunchLine;
        View vDinnerLine;

        /**
         * Each id must exist in item_reserved_food; a missing one leaves its field null and the
         * first bind that touches it fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rlBreakfast = itemView.findViewById(R.id.relative_layout_breakfast);
            rlLunch = itemView.findViewById(R.id.relative_layout_lunch);
            rlDinner = itemView.findViewById(R.id.relative_layout_dinner);
            ivQrCode = itemView.findViewById(R.id.ivQrCode);

            ivQrCodeLaunch = itemView.findViewById(R.id.ivQrCodeLaunch);
            ivQrCodeDinner = itemView.findViewById(R.id.ivQrCodeDinner);

            tvBreakfast =itemView. findViewById(R.id.text_view_breakfast_value);
            tvBreakfastSelf =itemView. findViewById(R.id.text_view_breakfast_self_value);
            tvBreakfastPrice =itemView. findViewById(R.id.text_view_breakfast_price);
            tvLunch = itemView.findViewById(R.id.text_view_lunch_value);
            tvLunchSelf =itemView. findViewById(R.id.text_view_lunch_self_value);
            tvLunchPrice = itemView.findViewById(R.id.text_view_lunch_price);
            tvDinner = itemView.findViewById(R.id.text_view_dinner_value);
            tvDinnerSelf = itemView.findViewById(R.id.text_view_dinner_self_value);
            tvDinnerPrice = itemView.findViewById(R.id.text_view_dinner_price);
            tvHeaderTitle = itemView.findViewById(R.id.text_view_header_title);
            vBreakfastLine = itemView.findViewById(R.id.view_breakfast_line);
            vLunchLine = itemView.findViewById(R.id.view_lunch_line);
            vDinnerLine = itemView.findViewById(R.id.view_dinner_line);
        }
    }
}
