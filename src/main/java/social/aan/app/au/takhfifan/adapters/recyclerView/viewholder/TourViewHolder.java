/*
 * Builds one row that holds a horizontal list of tours and a "see more" area. It follows the same
 * steps as the city row but feeds TourData into a ToursAdapter and reports see-more clicks through
 * onToursSeeMoreClicked. The constructor does all the work: it binds the views, attaches a
 * right-to-left horizontal layout manager, creates and sets the adapter, and then installs the
 * click listener.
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

import social.aan.app.au.takhfifan.adapters.recyclerView.ToursAdapter;
import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.tour.TourData;

public class TourViewHolder extends RecyclerView.ViewHolder {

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

    /**
     * Created once from the constructor's data list; the inner list shows that list object until
     * this field is replaced.
     */
    public ToursAdapter adapter;


    public TourViewHolder(View itemView, List<TourData> data, Context context, MainFragmentInteractionListener mListener) {
        super(itemView);
        // Must come before the setup below, which dereferences the bound recyclerView and
        // tvSeeMoreContainer.
        ButterKnife.bind(this, itemView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setHasFixedSize(true);
        adapter = new ToursAdapter(data, mListener);
        recyclerView.setAdapter(adapter);

        tvSeeMoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onToursSeeMoreClicked();
            }
        });
    }
}
