/*
 * Shows a list of Media entries as images, one ImageView per item, each loaded through
 * DataUtils.setImage. Rows are inflated from the activity passed in. Each ViewHolder also inflates
 * an image_layout view into the shared dialog field, so that field holds the view made by the most
 * recently created holder.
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
import social.aan.app.au.takhfifan.views.fragments.details.HotelDetailsFragment;

public class HotelImageGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AppCompatActivity activity;
    private List<Media> medias;
    View dialog;
    HotelDetailsFragment hotelDetailsFragment;

    public HotelImageGalleryAdapter(AppCompatActivity activity, List<Media> medias, HotelDetailsFragment hotelDetailsFragment) {
        this.activity = activity;
        this.medias = medias;
        this.hotelDetailsFragment = hotelDetailsFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflates with the stored activity rather than the parent's context. attachToRoot is
        // false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.image_gallery_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder vholder = (ViewHolder) holder;
        Media media = medias.get(position);
        DataUtils.setImage(vholder.image,media.getMedia());

    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ViewHolder(View rowView) {
            super(rowView);
            image = rowView.findViewById(R.id.image);
            // This view is inflated with a null parent, so it gets no layout params from a
            // container. It overwrites whatever the previous holder stored in dialog.
            dialog = LayoutInflater.from(activity).inflate(R.layout.image_layout, null);
        }
    }
}
