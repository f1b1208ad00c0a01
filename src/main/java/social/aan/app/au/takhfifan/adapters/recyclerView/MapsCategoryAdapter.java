/*
 * Lists map categories as toggleable rows for a MapFragment. A tap flips the tapped Category's
 * checked flag in items, asks the adapter to rebind that row, and then calls
 * mapFragment.updateFilter. The rebind runs onBindViewHolder, which sets the title and passes the
 * flag to setItemChecked to choose the background, dot and text colour. The Category objects in
 * items therefore carry the selection state.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.views.fragments.main.MapFragment;

public class MapsCategoryAdapter extends RecyclerView.Adapter<MapsCategoryAdapter.ViewHolder> {

    private Context context;
    private List<Category> items;
    private MapFragment mapFragment;

    public MapsCategoryAdapter(Context context, List<Category> items, MapFragment mapFragment) {
        this.context = context;
        this.items = items;
        this.mapFragment = mapFragment;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder whose position is pending or removed reports NO_POSITION (-1), and
            // items.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The flag is flipped before notifyItemChanged so the rebind reads the new value, and
            // before updateFilter so the fragment sees it.
            items.get(getAdapterPosition()).setChecked(!items.get(getAdapterPosition()).isChecked());
            notifyItemChanged(getAdapterPosition());
            mapFragment.updateFilter();
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_map_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(items.get(position).getTitle());
        setItemChecked(holder.tvTitle, items.get(position).isChecked());
    }

    /**
     * Every style property is set in both branches because a recycled row may still carry the
     * other state's look.
     */
    private void setItemChecked(AppCompatTextView tvTitle, boolean checked) {
        Drawable background, dot;
        int textColor;
        if (checked) {
            background = ContextCompat.getDrawable(context, R.drawable.background_map_category_item_selected);
            dot = ContextCompat.getDrawable(context, R.drawable.shape_map_category_dot_selected);
            textColor = ContextCompat.getColor(context, R.color.map_category_item_text_selected);

            // Multiplying by BLACK zeroes the red, green and blue channels, and the stroke colour
            // is then added. Each pixel takes the stroke colour's RGB and keeps its alpha, so a
            // pixel of (200,100,50) with stroke (10,20,30) becomes (10,20,30).
            LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.BLACK, ContextCompat.getColor(context, R.color.map_category_item_stroke));

            background.setColorFilter(lightingColorFilter);
            dot.setColorFilter(lightingColorFilter);
        }
        else  {
            background = ContextCompat.getDrawable(context, R.drawable.background_map_category_item_unselected);
            dot = ContextCompat.getDrawable(context,R.drawable.shape_map_category_dot_unselected);
            textColor = ContextCompat.getColor(context, R.color.map_category_item_text_unselected);
        }

        tvTitle.setBackground(background);
        // The dot goes in the right-hand slot, sized to its intrinsic bounds.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
        tvTitle.setTextColor(textColor);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
