/*
 * Lists cities as image rows carrying two names and passes the tapped city to the fragment
 * listener. The list from the constructor supplies the row count and the contents, and the click
 * handler reads the same list by adapter position.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.City;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class CitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty-list initializer is replaced by the constructor's argument, which is stored by
     * reference.
     */
    private List<City> items = new ArrayList<>();
    private MainFragmentInteractionListener mListener;

    public CitiesAdapter(List<City> items, MainFragmentInteractionListener mListener) {
        this.items = items;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_city, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder holder = (ViewHolder) mHolder;

        DataUtils.setImage(holder.ivImage, items.get(position).getImage());

        // tvCity gets the Persian name and tvCountry the English name of the same city.
        holder.tvCity.setText(items.get(position).getNameFa());
        holder.tvCountry.setText(items.get(position).getNameEn());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvCountry)
        AppCompatTextView tvCountry;

        @BindView(R.id.tvCity)
        AppCompatTextView tvCity;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps on a row that is being removed or has pending changes, where the
                    // position is NO_POSITION.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The listener may be null; taps then do nothing.
                    if (mListener != null) {
                        mListener.onCityClicked(items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
