/*
 * Shows users who have location requests as rows with name, phone number and profile picture. Each
 * row has an accept button and a cancel icon. Both clicks hand the row's position back to
 * RequestLocationFragment, which owns the accept and reject actions. The adapter keeps the list it
 * is given, so the fragment must notify it after changing that list.
 */
package social.aan.app.au.amenin.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.views.fragments.RequestLocationFragment;

public class RequestLocationContactAdapter extends RecyclerView.Adapter<RequestLocationContactAdapter.ItemViewHolder> {
    
    private Context context;
    private List<User> items;
    RequestLocationFragment requestLocationFragment;


    /**
     * The context is read from the fragment at construction, so the fragment should be attached by
     * then.
     */
    public RequestLocationContactAdapter(RequestLocationFragment requestLocationFragment,
                                         List<User> items) {
        this.items = items;
        this.context = requestLocationFragment.getContext();
        this.requestLocationFragment = requestLocationFragment;
    }


    @Override
    public RequestLocationContactAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request_location, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        // The position indexes directly into items, so items must not shrink without a matching
        // notification to the adapter.
        setViewHolderData(viewHolder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void setViewHolderData(ItemViewHolder holder, User user) {

        holder.txtTitle.setText(user.getName());
        holder.txtNum.setText(user.getPhone());
         // The image string is parsed as a URI and handed to the view, which loads it from that
         // URI.
         holder.imgProfile.setImageURI(Uri.parse(user.getImage()));

    }

    /**
     * Declared as an inner class so its click handlers can reach the adapter's fragment.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        AppCompatTextView txtTitle;

        @BindView(R.id.txt_num)
        AppCompatTextView txtNum;

        @BindView(R.id.btn_requested)
        AppCompatButton btnRequested;

        @BindView(R.id.img_cancel)
        ImageView imgCancel;

        @BindView(R.id.img_profile)
        RoundedImageView imgProfile;


        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

             // Listeners are set once per holder, not per bind, so they look up the position when
             // clicked rather than capturing it.
             btnRequested.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current adapter position reflects rows inserted or removed since this
                    // holder was bound.
                    int i = getAdapterPosition();
                    requestLocationFragment.RequestLocationAcceptance(i);

                }
            });
             // Mirrors the accept handler, sending the same position to the reject call instead.
             imgCancel.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     int i = getAdapterPosition();
                     requestLocationFragment.RequestLocationReject(i);

                 }
             });
        }

    }
}
