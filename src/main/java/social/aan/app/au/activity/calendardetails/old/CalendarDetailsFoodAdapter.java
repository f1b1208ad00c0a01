/*
 * Shows a list of reserved meals in a RecyclerView, one reservation per row. setData passes in the
 * list and refreshes the rows. onBindViewHolder reads the item's food, fills only the breakfast,
 * lunch or dinner section that matches its meal type, and hides the other sections. It also makes
 * the three QR icons open a QR dialog for that reservation. The ViewHolder finds most views with
 * findViewById and gets the header through ButterKnife.
 */
package social.aan.app.au.activity.calendardetails.old;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.dialog.FoodReservedQrCodeDialog;
import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.tools.CurrencyUtil;
import social.aan.app.au.tools.Utils;

public class CalendarDetailsFoodAdapter extends RecyclerView.Adapter<CalendarDetailsFoodAdapter.ViewHolder> {

    private Context context;
    /**
     * This is null until setData is called; getItemCount returns 0 while it is null, so no row is
     * bound before then.
     */
    ArrayList<FoodReserved> foodReservedArrayList;
    public CalendarDetailsFoodAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CalendarDetailsFoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserved_food, parent, false);
        return new CalendarDetailsFoodAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CalendarDetailsFoodAdapter.ViewHolder holder, int position) {
        // The item is declared final so that the click listeners below can capture it.
        final FoodReserved foodReservationResultFood = foodReservedArrayList.get(position);

        boolean visibilityBreakfast = false;
        boolean visibilityLunch = false;
        boolean visibilityDinner = false;

        // set meal name
        if (Integer.valueOf(foodReservationResultFood.getFood().getMealType()) == 1) {
            visibilityBreakfast = true;
            holder.tvBreakfast.setText(foodReservationResultFood.getFood().getName());
            holder.tvBreakfastSelf.setText(foodReservationResultFood.getFood().getRestaurant().getName());
            // The reserve price is converted with Long.valueOf before it is formatted with a
            // currency.
            holder.tvBreakfastPrice.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(foodReservationResultFood.getFood().getReservePrice()), true));
        }
        if (Integer.valueOf(foodReservationResultFood.getFood().getMealType()) == 2) {
            visibilityLunch = true;
            holder.tvLunch.setText(foodReservationResultFood.getFood().getName());
            holder.tvLunchSelf.setText(foodReservationResultFood.getFood().getRestaurant().getName());
            holder.tvLunchPrice.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(foodReservationResultFood.getFood().getReservePrice()), true));
        }
        if (Integer.valueOf(foodReservationResultFood.getFood().getMealType()) == 3) {
            visibilityDinner = true;
            holder.tvDinner.setText(foodReservationResultFood.getFood().getName());
            holder.tvDinnerSelf.setText(foodReservationResultFood.getFood().getRestaurant().getName());
            holder.tvDinnerPrice.setText(CurrencyUtil.priceWithCurrency(Long.valueOf(foodReservationResultFood.getFood().getReservePrice()), true));
        }

        // visibility meal relative layout
        if (visibilityBreakfast) holder.rlBreakfast.setVisibility(View.VISIBLE);
        else holder.rlBreakfast.setVisibility(View.GONE);
        if (visibilityLunch) holder.rlLunch.setVisibility(View.VISIBLE);
        else holder.rlLunch.setVisibility(View.GONE);
        if (visibilityDinner) holder.rlDinner.setVisibility(View.VISIBLE);
        else holder.rlDinner.setVisibility(View.GONE);

        // The dinner separator line is hidden on every row, whatever the meal type.
        holder.vDinnerLine.setVisibility(View.GONE);

        holder.tvHeaderTitle.setText(Utils.conVertDateStrToShamsi(foodReservationResultFood.getFood().getDate()));
        // All three QR icons do the same thing: each builds a FoodReservedQrCodeDialog for this
        // row's reservation, with false as the third argument. Because only the matching section
        // is visible, in practice only one icon can be tapped.
        holder.ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FoodReservedQrCodeDialog(context,foodReservationResultFood,false);
            }
        });
        holder.ivQrCodeLaunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FoodReservedQrCodeDialog(context,foodReservationResultFood,false);
            }
        });
        holder.ivQrCodeDinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FoodReservedQrCodeDialog(context,foodReservationResultFood,false);
            }
        });

        // The header is hidden on every row, even though its title text was set just above.
        holder.relative_layout_header.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return foodReservedArrayList != null ? foodReservedArrayList.size() : 0;
    }
    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list need another
     * notify call. notifyDataSetChanged rebinds every visible row.
     */
    public void setData(ArrayList<FoodReserved> foodReservedArrayList){
        this.foodReservedArrayList = foodReservedArrayList;
        notifyDataSetChanged();
    }

    /**
     * The holder mixes two ways of finding views: ButterKnife.bind fills the annotated header
     * field, and the other fields are found by id in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlBreakfast, rlLunch, rlDinner;
        AppCompatImageView ivQrCode, ivQrCodeLaunch, ivQrCodeDinner;
        TextView tvBreakfast, tvBreakfastSelf, tvBreakfastPrice, tvLunch, tvLunchSelf,
                tvLunchPrice, tvDinner, tvDinnerSelf, tvDinnerPrice, tvHeaderTitle;
        View vBreakfastLine, vLunchLine, vDinnerLine;

        @BindView(R.id.relative_layout_header) RelativeLayout relative_layout_header;

        public ViewHolder(View itemView) {
            super(itemView);
            // This call must stay in the constructor. Without it, relative_layout_header stays
            // null and onBindViewHolder throws when it hides the header.
            ButterKnife.bind(this, itemView);
            rlBreakfast = itemView.findViewById(R.id.relative_layout_breakfast);
            rlLunch = itemView.findViewById(R.id.relative_layout_lunch);
            rlDinner = itemView.findViewById(R.id.relative_layout_dinner);

            ivQrCode = itemView.findViewById(R.id.ivQrCode);
            ivQrCodeLaunch = itemView.findViewById(R.id.ivQrCodeLaunch);
            ivQrCodeDinner = itemView.findViewById(R.id.ivQrCodeDinner);

            tvBreakfast = itemView.findViewById(R.id.text_view_breakfast_value);
            tvBreakfastSelf = itemView.findViewById(R.id.text_view_breakfast_self_value);
            tvBreakfastPrice = itemView.findViewById(R.id.text_view_breakfast_price);
            tvLunch = itemView.findViewById(R.id.text_view_lunch_value);
            tvLunchSelf = itemView.findViewById(R.id.text_view_lunch_self_value);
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
