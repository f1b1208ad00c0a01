/*
 * Feeds a RecyclerView with a fixed list of four setting rows and forwards taps to a
 * SettingAdapterInterface. onCreateViewHolder inflates the row layout, and the ViewHolder binds
 * its icon and label views. onBindViewHolder then chooses the drawable and text from the position
 * alone, so the row order is fixed here. The listener must read positions 0 to 3 in that same
 * order.
 */
package social.aan.app.au.activity.home.profile.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {
    private Context context;
    private SettingAdapterInterface settingAdapterInterface;

    public SettingAdapter(Context context, SettingAdapterInterface settingAdapterInterface) {
        this.context = context;
        this.settingAdapterInterface = settingAdapterInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the row, because RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_adapter, parent, false);
        return new ViewHolder(view);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each of positions 0 to 3 sets its own drawable and label. Any other position would keep
        // whatever a recycled holder showed before, but getItemCount limits positions to 0 through
        // 3.
        if (position == 0) {
            holder.img_icon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_change_number));
            holder.tvIndex.setText("درخواست تغییر شماره تلفن همراه");
        } else if (position == 1) {
            holder. img_icon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_report_gray));
            holder.tvIndex.setText("گزارش مشکل");
        } else if (position == 2) {
            holder.img_icon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_about_us_gray));
            holder.tvIndex.setText("درباره ما");
        } else if (position == 3) {
            holder.img_icon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_logout_red));
            holder.tvIndex.setText("خروج");
        }

        // The click reports the position captured at bind time, so the receiver gets the same
        // index that chose the icon and text above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingAdapterInterface.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at four to match the four branches in onBindViewHolder. Raising it would produce
        // rows that show stale content, and lowering it would make the last branches unreachable.
        return 4;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        AppCompatImageView img_icon;
        @BindView(R.id.tvIndex)
        AppCompatTextView tvIndex;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
