/*
 * Lists ToKnowModel titles in a rounded font. Tapping a row passes that row's model to
 * PreparationFragment.loadLink. Items are read by position both when binding and when clicked, so
 * the list must stay in step with what the adapter was last told.
 */
package social.aan.app.au.amenin.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.amenin.network.response.ToKnowModel;
import social.aan.app.au.amenin.views.fragments.Backpack.PreparationFragment;

public class ToKnowAdapter extends RecyclerView.Adapter<ToKnowAdapter.ItemViewHolder> {
    
    private Context context;
    private List<ToKnowModel> items;
    PreparationFragment preparationFragment;


    public ToKnowAdapter(PreparationFragment preparationFragment,
                         List<ToKnowModel> items) {
        this.items = items;
        // The context is taken once from the fragment and reused for font loading on every bind.
        this.context = preparationFragment.getContext();
        this.preparationFragment = preparationFragment;
    }


    @Override
    public ToKnowAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_know, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        setViewHolderData(viewHolder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void setViewHolderData(ItemViewHolder holder, ToKnowModel model) {

        holder.txtKnow.setText(model.getTitle());

        // The font resource is looked up on every bind rather than cached in the adapter.
        Typeface typeface = ResourcesCompat.getFont(context,R.font.iran_rounded);
        holder.txtKnow.setTypeface(typeface);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_know)
        AppCompatTextView txtKnow;


        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself listens to clicks on the whole row view, so any tap on the row
            // counts.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // A row being removed or not yet laid out reports NO_POSITION (-1), and items.get(-1)
            // would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The model is fetched at click time, so a changed list yields the item now at this
            // position.
            ToKnowModel model = items.get(getAdapterPosition());
            Log.i("am", "clicked");
            preparationFragment.loadLink(model);
        }
    }
}
