/*
 * Lists recent search strings, one per row, and passes a tapped string to SearchFragmentContract's
 * onSearchItemClicked. Binding and clicks both read titles by position, so list indexes and row
 * positions must stay in step.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.interfaces.SearchFragmentContract;
import social.aan.app.au.takhfifan.utilities.MyLog;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {
    List<String> titles;
    SearchFragmentContract contract;

    public RecentSearchAdapter(List<String> titles, SearchFragmentContract contract) {
        this.titles = titles;
        this.contract = contract;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row shows the string at its position unchanged.
        holder.recentTv.setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.recentTv)
        AppCompatTextView recentTv;

        public ViewHolder(View itemView) {
            super(itemView);
            MyLog.d("beforViewHolder", "blablabla");
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and looks up the title at click time from
            // getAdapterPosition. It skips NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    contract.onSearchItemClicked(titles.get(getAdapterPosition()));
                }
            });

        }
    }
}
