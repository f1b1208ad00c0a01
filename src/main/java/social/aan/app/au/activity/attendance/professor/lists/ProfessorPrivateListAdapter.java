/*
 * Renders session events as rows with lesson name, a time range from Utils.classTime, a QR badge,
 * and a connector line between consecutive rows. setData replaces the list and redraws every row;
 * before that the count is zero. Each bind applies the styling from enable and wires a tap to
 * ProfessorDetailsActivity with the event's id and barcode. When the constructor flag asks for it,
 * each bind also puts a rounded gray border behind the row.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.attendance.Course;
import social.aan.app.au.activity.attendance.professor.details.ProfessorDetailsActivity;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.tools.Utils;

public class ProfessorPrivateListAdapter extends RecyclerView.Adapter<ProfessorPrivateListAdapter.ViewHolder> {
  private Context context;
  private ArrayList<SessionEventData> professorDataArrayList;
  /**
   * Fixed for each adapter instance by the constructor, so the same row layout can be shown with
   * or without a border.
   */
  private boolean isNeedBorder = false;

  public ProfessorPrivateListAdapter(Context context, boolean isNeedBorder) {
    this.context = context;
    this.isNeedBorder = isNeedBorder;
  }

  @Override
  public ProfessorPrivateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_professor_private, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ProfessorPrivateListAdapter.ViewHolder holder, int position) {
    final SessionEventData professorData = professorDataArrayList.get(position);
    holder.tvTitle.setText(professorData.getLesson().getName());
    // The start and end datetimes go together to Utils.classTime, and the string it returns is
    // shown as the row's time span.
    holder.tvTimes.setText(Utils.classTime(professorData.getDatetime(), professorData.getDateTimeEnd()));

    // The line shows below every row except the last. For four events, rows 0 to 2 show it and row
    // 3 hides it; a lone event at position 0 hides it through the size check.
    if (position == 0) {
      if (professorDataArrayList.size() > 1) {
        holder.vLine.setVisibility(View.VISIBLE);
      } else {
        holder.vLine.setVisibility(View.GONE);
      }
    } else if (position == (professorDataArrayList.size() - 1)) {
      holder.vLine.setVisibility(View.GONE);
    } else {
      holder.vLine.setVisibility(View.VISIBLE);
    }

    // Reapplied on every bind, so a recycled row always gets the nice_black text and the blue QR
    // badge.
    enable(holder);

    // The listener closes over this position's event, replacing any earlier one on a recycled row.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        context.startActivity(ProfessorDetailsActivity.getIntent(context, professorData.getId(), professorData.getBarcode()));
      }
    });

    if (isNeedBorder) {
      // View.setBackground exists only from API 16 (JELLY_BEAN); older devices use
      // setBackgroundDrawable with the same drawable.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        holder.rlHolder.setBackground(ContextCompat.getDrawable(context, R.drawable.background_curve_gray_border));
      } else {
        holder.rlHolder.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.background_curve_gray_border));
      }
    }
  }

  @Override
  public int getItemCount() {
    return professorDataArrayList != null ? professorDataArrayList.size() : 0;
  }

  public void setData(ArrayList<SessionEventData> professorDataArrayList) {
    this.professorDataArrayList = professorDataArrayList;
    notifyDataSetChanged();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private Course course;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvTimes)
    AppCompatTextView tvTimes;
    @BindView(R.id.rlQr)
    RelativeLayout rlQr;
    @BindView(R.id.ivQr)
    AppCompatImageView ivQr;
    @BindView(R.id.rlHolder)
    RelativeLayout rlHolder;
    @BindView(R.id.vLine)
    View vLine;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      context = itemView.getContext();
    }
  }

  /**
   * Sets title and times to nice_black and shows the white QR icon on the blue curved background,
   * with the same API 16 split for setting that background.
   */
  private void enable(ViewHolder holder) {
    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.nice_black));
    holder.tvTimes.setTextColor(context.getResources().getColor(R.color.nice_black));
    holder.ivQr.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_qr_code_white));
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      holder.rlQr.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.background_blue_curve));
    } else {
      holder.rlQr.setBackground(ContextCompat.getDrawable(context, R.drawable.background_blue_curve));
    }
  }

  /**
   * Counterpart styling: darkGrayColor text, grey QR icon and the gray-bordered curved background,
   * set the same way as in enable.
   */
  private void disable(ViewHolder holder) {
    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.darkGrayColor));
    holder.tvTimes.setTextColor(context.getResources().getColor(R.color.darkGrayColor));
    holder.ivQr.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_qr_code_grey));
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      holder.rlQr.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.background_curve_border_gray));
    } else {
      holder.rlQr.setBackground(ContextCompat.getDrawable(context, R.drawable.background_curve_border_gray));
    }
  }
}
