/*
 * Shows a row of city images. A tap opens a full-screen view through the gallery holder given to
 * the constructor. Each image is loaded from its Media entry through DataUtils.setImage. The
 * tapped item's adapter position is passed on, so the holder can show the matching picture.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.takhfifan.models.Media;
import social.aan.app.au.takhfifan.utilities.DataUtils;

@SuppressWarnings("ALL")
public class CityImageGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Media> medias;
    private AppCompatActivity activity;
    View dialog;
    /**
     * Receives image taps; onClick calls it without a null check, so the constructor must be given
     * one.
     */
    DynamicAdapter.GalleryViewHolder cityDetailsViewHolder;

    public CityImageGalleryAdapter(AppCompatActivity activity, List<Media> medias,DynamicAdapter.GalleryViewHolder cityDetailsViewHolder) {
        this.activity = activity;
        this.medias = medias;
        this.cityDetailsViewHolder = cityDetailsViewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.image_gallery_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The image is loaded from the media value of the entry at this position.
        DataUtils.setImage(((ViewHolder) holder).image, medias.get(position).getMedia());
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            // Each new holder inflates image_layout and overwrites the shared dialog field, so the
            // field holds the view from the most recently created holder.
            dialog = LayoutInflater.from(activity).inflate(R.layout.image_layout, null);
            // Only the image view is clickable, not the whole row.
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position equals the tapped image's index in medias.
            cityDetailsViewHolder.showFullScreenImage(getAdapterPosition());
        }
    }
}
