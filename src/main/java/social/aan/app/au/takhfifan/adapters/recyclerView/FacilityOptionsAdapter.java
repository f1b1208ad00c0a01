/*
 * Lists Category items as rows, each with a title and an icon chosen by the category's type.
 * onCreateViewHolder inflates a row through the activity, the ViewHolder binds its views with
 * ButterKnife, and onBindViewHolder hands the item at each position to setItemData. The
 * constructor keeps the list, the activity and the listener.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class FacilityOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AppCompatActivity activity;
    private MainFragmentInteractionListener mListener;
    private List<Category> nearPlaces;
    private String longitude;
    private String latitude;

    public FacilityOptionsAdapter(List<Category> nearPlaces, String latitude,
                                  String longitude, AppCompatActivity activity,
                                  MainFragmentInteractionListener mListener) {
        this.activity = activity;
        this.nearPlaces = nearPlaces;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.item_list_facility_options,
                        parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is typed to the base ViewHolder, so the type is checked before the cast, and
        // holders of any other type are left unfilled.
        if (holder instanceof ViewHolder) {
            setItemData((ViewHolder) holder, nearPlaces.get(position), position);
        }
    }


    private void setItemData(ViewHolder holder, final Category item, final int position) {

        holder.title.setText(item.getTitle());
        // The category type is mapped to a drawable resource id, which the image view loads
        // directly.
        holder.image.setImageResource(DataUtils.getPlacesImageId(item.getType()));

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and a null list would throw here.
        return nearPlaces.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.options_image)
        ImageView image;
        @BindView(R.id.options_title)
        TextView title;
        @BindView(R.id.linear_item)
        LinearLayout linear_item;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
