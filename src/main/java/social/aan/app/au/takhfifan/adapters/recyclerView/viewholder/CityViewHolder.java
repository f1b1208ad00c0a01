/*
 * Builds one row that holds a horizontal list of cities and a "see more" area. The constructor
 * binds the views, attaches a right-to-left horizontal layout manager, wraps the given city list
 * in a CitiesAdapter and routes clicks on the see-more container to the shared interaction
 * listener.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView.viewholder;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.adapters.recyclerView.CitiesAdapter;
import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.City;

public class CityViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public and created once in the constructor, so the inner list keeps showing the list object
     * passed in until this field is replaced.
     */
    public CitiesAdapter adapter;
    @BindView(R.id.tvSeeMore)
    AppCompatTextView tvSeeMore;
    @BindView(R.id.tvSeeMoreContainer)
    FrameLayout tvSeeMoreContainer;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvItemTitle)
    public AppCompatTextView tvItemTitle;
    @BindView(R.id.containerLl)
    public LinearLayoutCompat containerLl;


    public CityViewHolder(View itemView, Context context, List<City> items, MainFragmentInteractionListener mListener) {
        super(itemView);
        // Binding must run before the setup below, which dereferences recyclerView and
        // tvSeeMoreContainer; without it those fields would still be null.
        ButterKnife.bind(this, itemView);
        // reverseLayout true lays items out from the end, so in a left-to-right layout the first
        // city sits at the right edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes do not force a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        adapter = new CitiesAdapter(items, mListener);
        recyclerView.setAdapter(adapter);
        tvSeeMoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCitiesSeeMoreClicked();
            }
        });
    }
}
