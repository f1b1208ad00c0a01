/*
 * Lists tags as single-text rows, each inflated from item_list_place_tag with the activity's
 * inflater; binding copies the tag's text into the title view. The row count follows tagsList, so
 * an empty list shows nothing and a null list throws in getItemCount.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.models.Hotel;
import social.aan.app.au.takhfifan.models.Tags;

public class PlaceTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Tags> tagsList;
    private Hotel hotel;
    private AppCompatActivity activity;

    public PlaceTagAdapter(AppCompatActivity activity, List<Tags> tagsList) {
        this.activity = activity;
        this.tagsList = tagsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_list_place_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.title.setText(tagsList.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return tagsList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View view) {
            super(view);
            // The title view is looked up once per holder and reused on every rebind. If the
            // layout has no R.id.title, title stays null and binding throws.
            title = view.findViewById(R.id.title);
        }
    }
}
