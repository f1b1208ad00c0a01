/*
 * Shows a tour's media list as a strip of rounded images loaded through DataUtils.setImage. Each
 * holder registers itself as the click listener of its image and reports the clicked adapter
 * position to the TourDetailsFragment, whose showFullScreenImage takes over from there. The
 * position sent is the index into medias, so the fragment can find the same item in its own copy
 * of the list.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import social.aan.app.au.takhfifan.models.Media;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.views.fragments.details.TourDetailsFragment;

public class TourImageGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AppCompatActivity activity;
    private List<Media> medias;
    TourDetailsFragment tourDetailsFragment;
    View dialog;

    public TourImageGalleryAdapter(AppCompatActivity activity, List<Media> medias, TourDetailsFragment tourDetailsFragment) {
        this.activity = activity;
        this.medias = medias;
        this.tourDetailsFragment = tourDetailsFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated from the activity passed in, and attachToRoot is false so
        // RecyclerView can attach the row.
        return new ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.image_gallery_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the image is bound; the click listener set in the holder's constructor stays the
        // same across rebinds.
        DataUtils.setImage(viewHolder.image, medias.get(position).getMedia());
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RoundedImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            // Each new holder inflates image_layout without a parent and stores it in the
            // adapter-wide dialog field, replacing the view stored by the previous holder.
            dialog = LayoutInflater.from(activity).inflate(R.layout.image_layout, null);
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time rather than captured at bind, so it stays
            // correct after items move.
            tourDetailsFragment.showFullScreenImage(getAdapterPosition());
        }

    }


}
