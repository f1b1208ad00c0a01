/*
 * Shows two collapsible rows, each with a header text, a toggle icon and a nested list of either
 * food or parking reservations. The mode given to the constructor decides which outer list
 * onBindViewHolder reads from. The matching setData method must be called before the rows are
 * bound, because the list for the other mode is never set and stays null. Rows 0 and 1 get
 * different fixed header texts, and tapping the icon hides or shows that row's nested list.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.results.ReservedFoodsAdapter;
import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.model.FoodReserved;

public class ProfileCollapsedAdapter extends RecyclerView.Adapter<ProfileCollapsedAdapter.ViewHolder> {

    public enum SelfOrParking {
        FOOD,
        PARKING
    }

    private Context context;
    private ArrayList<ArrayList<FoodReserved>> foodReservationArrayList;
    private ArrayList<ArrayList<ParkingReservation>> parkingReservationArrayList;
    private SelfOrParking mode;
    private boolean isFirstTime = true;

    public ProfileCollapsedAdapter(Context context, SelfOrParking mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must contain txt_info, btn_action and rvItem, since the generated
        // binding for ViewHolder requires all three.
        View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_professor_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // Any mode other than FOOD, which here means PARKING, falls to the else branch and reads
        // the parking list.
        if (mode == SelfOrParking.FOOD) {
            // getItemCount is fixed at 2, so the outer list must hold at least two entries:
            // position 1 on a one-entry list throws IndexOutOfBoundsException, and a list that was
            // never set throws NullPointerException.
            final ArrayList<FoodReserved> list = foodReservationArrayList.get(position);
            // Each bind gives the nested RecyclerView a fresh layout manager and a fresh inner
            // adapter built from that row's sublist.
            viewHolder.rvItem.setLayoutManager(new LinearLayoutManager(context));
            ReservedFoodsAdapter adapter = new ReservedFoodsAdapter(context, list);
            viewHolder.rvItem.setAdapter(adapter);
        } else {
            final ArrayList<ParkingReservation> list = parkingReservationArrayList.get(position);
            viewHolder.rvItem.setLayoutManager(new LinearLayoutManager(context));
            ReserverdParkingAdapter adapter = new ReserverdParkingAdapter(context, list);
            viewHolder.rvItem.setAdapter(adapter);
        }

        // Only position 0 gets the first header; every other position, which with two rows means
        // position 1, gets the second.
        if (position == 0) {
            viewHolder.txt_info.setText("رزروهای آینده");
        } else {
            viewHolder.txt_info.setText("رزروهای گذشته");
        }
        viewHolder.btn_action.setImageDrawable(context.getResources()
                .getDrawable(R.drawable.search_up));

        // Every bind resets the row to expanded with the up icon. A row the user collapsed opens
        // again whenever it is rebound, for example after setDataFood or setDataParking calls
        // notifyDataSetChanged.
        viewHolder.rvItem.setVisibility(View.VISIBLE);

        viewHolder.btn_action.setImageDrawable(context.getResources()
                .getDrawable(R.drawable.search_up));

        //عملکرد کلیک کردن بر روی کلید ها
        viewHolder.btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current visibility of the nested list is the only toggle state. VISIBLE
                // becomes GONE with the down icon, and anything else becomes VISIBLE with the up
                // icon.
                if (viewHolder.rvItem.getVisibility() == View.VISIBLE) {
                    viewHolder.rvItem.setVisibility(View.GONE);
                    viewHolder.btn_action.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.search_down));
                } else {
                    viewHolder.rvItem.setVisibility(View.VISIBLE);
                    viewHolder.btn_action.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.search_up));
                }

                isFirstTime = false;
            }
        });
    }

    /**
     * Keeps the passed list by reference and redraws both rows, so the list must already hold the
     * two sublists the rows read.
     */
    public void setDataFood(ArrayList<ArrayList<FoodReserved>> foodReservationArrayList) {
        this.foodReservationArrayList = foodReservationArrayList;
        notifyDataSetChanged();
    }

    public void setDataParking(ArrayList<ArrayList<ParkingReservation>> parkingReservationArrayList) {
        this.parkingReservationArrayList = parkingReservationArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count ignores the data: there are always two sections.
        return 2;
    }

    /**
     * Its three fields are filled by ButterKnife.bind, which goes through the generated
     * ProfileCollapsedAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_info)
        AppCompatTextView txt_info;
        @BindView(R.id.btn_action)
        AppCompatImageView btn_action;
        @BindView(R.id.rvItem)
        RecyclerView rvItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
