/*
 * Shows a list of Review objects as fixed-width cards with avatar, name and comment text, and
 * opens a dialog with the same review when a card's show-more label is tapped. onCreateViewHolder
 * inflates and sizes a row. The ViewHolder binds its views through ButterKnife and attaches the
 * tap handler. onBindViewHolder fills the views from items at the row's position. The adapter and
 * every holder share the list and the Context, and the Context is used to inflate rows, read the
 * display size and build the dialog.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import social.aan.app.au.takhfifan.models.Review;
import social.aan.app.au.takhfifan.utilities.DataUtils;
import social.aan.app.au.takhfifan.utilities.DialogBuilder;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    List<Review> items;
    Context context;

    public CommentAdapter(List<Review> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.item_comment, parent, false);
        // Each row is 86% of the screen width: on a 1080-pixel display, 1080 * 0.86 = 928.8, which
        // the cast truncates to 928. If there is no window service, the layout's own width stays.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;
            params.width = (int) (screenWidth * 0.86f);
            view.setLayoutParams(params);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentAdapter.ViewHolder holder, int position) {
        DataUtils.setImage(holder.ivAvatar, items.get(position).getImage(),
                R.drawable.placeholder_gradient, R.drawable.placeholder_gradient, R.drawable.placeholder_gradient);
        holder.tvName.setText(items.get(position).getName());
        holder.tvComment.setText(items.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is a non-static inner class, so the click handler can read the adapter's items and
     * context directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        RoundedImageView ivAvatar;
        @BindView(R.id.tvPhone)
        AppCompatTextView tvName;
        @BindView(R.id.tvComment)
        AppCompatTextView tvComment;
        @BindView(R.id.show_more_text_view)
        AppCompatTextView showMoreTextView;


        public ViewHolder(View view) {
            super(view);

            // Binding must come before setOnClickListener below, because showMoreTextView is null
            // until ButterKnife fills it.
            ButterKnife.bind(this, view);

            showMoreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reports NO_POSITION (-1) while the row is being removed
                    // or awaits layout, and items.get(-1) would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // custom dialog
                    final Dialog dialog = new DialogBuilder(context).showComment();
                    // The dialog layout is searched with the row's ids, so the same lookups find
                    // its avatar, name and comment views, with the name again under tvPhone.
                    FrameLayout closeLayout = dialog.findViewById(R.id.closeIcon);
                    RoundedImageView ivAvatar = dialog.findViewById(R.id.ivAvatar);
                    AppCompatTextView tvName = dialog.findViewById(R.id.tvPhone);
                    AppCompatTextView tvComment = dialog.findViewById(R.id.tvComment);

                    dialog.show();

                    DataUtils.setImage(ivAvatar, items.get(getAdapterPosition()).getImage(),
                            R.drawable.placeholder_gradient, R.drawable.placeholder_gradient, R.drawable.placeholder_gradient);

                    tvName.setText(items.get(getAdapterPosition()).getName());
                    tvComment.setText(items.get(getAdapterPosition()).getText());

                    // The close icon dismisses only this dialog, and each show-more tap builds a
                    // new one.
                    closeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        }

    }
}
