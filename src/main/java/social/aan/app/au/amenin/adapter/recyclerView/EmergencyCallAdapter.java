/*
 * Lists emergency phone entries, each with a title and a number, and opens the dialer when a row
 * is tapped. The number on screen is passed through Tools.setFaNumber, while the dial intent uses
 * the model's raw phone string.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.amenin.network.response.PhoneModel;
import social.aan.app.au.amenin.utils.Tools;

public class EmergencyCallAdapter extends RecyclerView.Adapter<EmergencyCallAdapter.MyViewHolder> {
    /**
     * Used only to start the dialer activity on click.
     */
    private Context mContext;
    private ArrayList<PhoneModel> phoneModels;

    public EmergencyCallAdapter(Context mContext, ArrayList<PhoneModel> phoneModels) {
        this.mContext = mContext;
        this.phoneModels = phoneModels;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_urgency_call, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.phoneTitle.setText(phoneModels.get(position).getTitle());
        // Only the displayed text goes through setFaNumber. The model's phone is left unchanged
        // and used later for dialing.
        holder.phoneNumber.setText(Tools.setFaNumber(phoneModels.get(position).getPhone()));
    }

    @Override
    public int getItemCount() {
        return phoneModels.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView phoneNumber;
        private AppCompatTextView phoneTitle;

        public MyViewHolder(View view) {
            super(view);
            phoneTitle = view.findViewById(R.id.phone_title);
            phoneNumber = view.findViewById(R.id.phone_number);
            // The listener is set on the whole row, not only on the number view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Intent call = new Intent(Intent.ACTION_DIAL);
            // For a phone value of 123, the intent data becomes tel:123.
            call.setData(Uri.parse("tel:" + phoneModels.get(getAdapterPosition()).getPhone()));
            mContext.startActivity(call);
        }
    }
}
