/*
 * Shows avatar images in a RecyclerView, repeating the supplied avatar list three times, and
 * reports each tap to a QrGameEditAvatarInterface. setData stores the list and refreshes every
 * row, and until it is called the adapter reports zero items. Each bound row maps its adapter
 * position back onto the list by remainder. It then loads the drawable whose resource name equals
 * the avatar's name and hands the avatar and the raw position to the callback on a tap.
 */
package social.aan.app.au.activity.qrgame.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.qrgame.interfaces.QrGameEditAvatarInterface;
import social.aan.app.au.activity.qrgame.models.QrGameAvatar;

public class QrGameEditAvatarAdapter extends RecyclerView.Adapter<QrGameEditAvatarAdapter.ViewHolder> {

    private ArrayList<QrGameAvatar> qrGameAvatars;
    private Context context;
    private QrGameEditAvatarInterface qrGameEditAvatarInterface;
    private View view;

    public QrGameEditAvatarAdapter(Context context, QrGameEditAvatarInterface qrGameEditAvatarInterface) {

        this.qrGameEditAvatarInterface = qrGameEditAvatarInterface;
        this.context = context;

    }

    @Override
    public QrGameEditAvatarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qr_game_edit_avatar, parent, false);
        return new QrGameEditAvatarAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(QrGameEditAvatarAdapter.ViewHolder holder, final int position) {

        // Positions run over three copies of the list, so the remainder picks the avatar: with 4
        // avatars, position 9 shows avatar 1. An empty list never reaches this line, because
        // getItemCount then returns 0.
        final QrGameAvatar qrGameAvatar = qrGameAvatars.get(position % qrGameAvatars.size());
        // The drawable is looked up by name in the app's own package, so each avatar name must
        // match a drawable resource name.
        int imageResource = context.getResources().getIdentifier(qrGameAvatar.getName(), "drawable", context.getPackageName());
        Drawable avatar = context.getResources().getDrawable(imageResource);

        holder.ivAvatar.setImageDrawable(avatar);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position passed is the raw adapter position, which can reach three times the
                // list size, not the list index.
                qrGameEditAvatarInterface.avatarClicked(qrGameAvatar, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return qrGameAvatars == null ? 0 : qrGameAvatars.size() * 3;
    }

    public void setData(ArrayList<QrGameAvatar> qrGameAvatars) {
        this.qrGameAvatars = qrGameAvatars;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAvatar)
        AppCompatImageView ivAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
