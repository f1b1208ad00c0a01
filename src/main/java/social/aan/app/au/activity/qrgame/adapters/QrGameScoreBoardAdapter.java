/*
 * Shows the leaderboard from its fourth entry onward in a RecyclerView. Each row reads the entry
 * at position plus three and shows its one-based rank, nickname and score, then loads the entry's
 * avatar image through QrGameHandler. The scoreboard arrives through setData: the first call keeps
 * the given list, later calls append to it, and each call is followed by a full refresh.
 */
package social.aan.app.au.activity.qrgame.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.qrgame.QrGameHandler;
import social.aan.app.au.activity.qrgame.models.QrGameAvatar;
import social.aan.app.au.activity.qrgame.models.QrGameScoreboard;
import social.aan.app.ui.Components.CircleImageView;

public class QrGameScoreBoardAdapter extends RecyclerView.Adapter<QrGameScoreBoardAdapter.ViewHolder> {

    private ArrayList<QrGameScoreboard> qrGameScoreboards;
    private Context context;

    public QrGameScoreBoardAdapter(Context context) {

        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the stored context. The parent is still passed so the row gets layout
        // params without being attached.
        View view = LayoutInflater.from(context).inflate(R.layout.item_qr_game_leader_board, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // The offset skips the entries left out by getItemCount: position 0 reads entry 3, the
        // fourth on the board.
        QrGameScoreboard qrGameScoreboard = qrGameScoreboards.get(position + 3);
        holder.tvName.setText(qrGameScoreboard.getNickname());
        // Rank is one-based and continues after the skipped three, so position 0 shows 4.
        holder.tvRowNumber.setText(String.valueOf(position + 4));
        holder.tvScore.setText(String.valueOf(qrGameScoreboard.getScore()));

        // Each row shows the entry's own avatar.
        QrGameAvatar qrGameAvatar = QrGameHandler.getAvatarById(qrGameScoreboard.getAvatar());
        QrGameHandler.setImage(context, holder.civUser, qrGameAvatar.getName());

    }

    @Override
    public int getItemCount() {

        // the first three entries are not shown in this list
        return qrGameScoreboards != null ? Math.max(0, qrGameScoreboards.size() - 3) : 0;

    }

    /**
     * The first list is kept by reference. Later lists are appended to that same object instead of
     * replacing it, so every call after the first grows the board.
     */
    public void setData(ArrayList<QrGameScoreboard> qrGameScoreboards) {

        if (this.qrGameScoreboards == null) {
            this.qrGameScoreboards = qrGameScoreboards;
        } else {
            this.qrGameScoreboards.addAll(qrGameScoreboards);
        }

        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvRowNumber)
        AppCompatTextView tvRowNumber;
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.tvScore)
        AppCompatTextView tvScore;
        @BindView(R.id.civUser)
        CircleImageView civUser;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
