/*
 * Shows each phone entry as a single text view. The model's phone is parsed as an integer, printed
 * with a leading plus sign in the fa locale, and followed by a fixed pattern. The click listener
 * is attached only to that text view, not to the whole row.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.Locale;

import social.aan.app.au.amenin.network.response.PhoneModel;

public class EmergencyHelpCallAdapter extends RecyclerView.Adapter<EmergencyHelpCallAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<PhoneModel> phoneModels;

    public EmergencyHelpCallAdapter(Context mContext, ArrayList<PhoneModel> phoneModels) {
        this.mContext = mContext;
        this.phoneModels = phoneModels;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_urgency_help_call, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Integer.valueOf throws NumberFormatException if the phone is not a plain integer within
        // int range, for example if it has spaces or is above 2147483647. Leading zeros are
        // dropped, so 0012 is shown as +12. The %d with the fa Locale writes the digits in that
        // locale's own digit characters.
        holder.phoneCall.setText(String.format(new Locale("fa"),"+%d",Integer.valueOf(phoneModels.get(position).getPhone()))+" x xxx xxxx");
    }

    @Override
    public int getItemCount() {
        return phoneModels.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView phoneCall;

        public MyViewHolder(View view) {
            super(view);
            phoneCall = view.findViewById(R.id.phone_call);

            // The click target is phoneCall itself rather than itemView.
            phoneCall.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
