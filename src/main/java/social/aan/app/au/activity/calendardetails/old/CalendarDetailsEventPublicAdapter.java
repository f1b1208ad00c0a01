/*
 * Shows the public events as a list of rows, one row per inner list of SessionEventData. Its
 * behaviour matches the private-event adapter: setData replaces the outer list and refreshes
 * everything, and each bind nests a ProfessorPrivateListAdapter for that inner list, takes the
 * title from the first entry's datetime, and hides the day header and action button.
 */
package social.aan.app.au.activity.calendardetails.old;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.attendance.professor.lists.ProfessorPrivateListAdapter;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.tools.Utils;

public class CalendarDetailsEventPublicAdapter extends RecyclerView.Adapter<CalendarDetailsEventPublicAdapter.ViewHolder> {

    private Context context;
    private boolean isFirstTime = true;
    /**
     * This is the caller's list, kept by reference rather than copied. It is null before setData,
     * and getItemCount reports that as zero rows.
     */
    private ArrayList<ArrayList<SessionEventData>> professorDataLists;

    public CalendarDetailsEventPublicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context, while the nested lists below use the
        // context passed to the constructor.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.item_attendance_professor_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArrayList<SessionEventData> dataList = professorDataLists.get(position);
        // A new layout manager and adapter on every bind keep a recycled row from showing another
        // position's sessions.
        holder.rvItem.setLayoutManager(new LinearLayoutManager(context));
        ProfessorPrivateListAdapter professorPrivateListAdapter = new ProfessorPrivateListAdapter(context, true);
        professorPrivateListAdapter.setData(dataList);
        holder.rvItem.setAdapter(professorPrivateListAdapter);
        // An empty inner list breaks this line, since get(0) throws IndexOutOfBoundsException.
        // Callers must give each row at least one session.
        holder.txt_info.setText(Utils.conVertDateStrToShamsi(dataList.get(0).getDatetime()));
        // Both views are hidden again on every bind so that recycled rows look the same.
        holder.holder_header_day.setVisibility(View.GONE);
        holder.btn_action.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return professorDataLists != null ? professorDataLists.size() : 0;
    }

    /**
     * Replaces the outer list and redraws all rows. Later changes made to the same list appear
     * only after another notify call.
     */
    public void setData(ArrayList<ArrayList<SessionEventData>> professorDataLists) {
        this.professorDataLists = professorDataLists;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_info)
        AppCompatTextView txt_info;
        @BindView(R.id.btn_action)
        AppCompatImageView btn_action;
        @BindView(R.id.rvItem)
        RecyclerView rvItem;
        @BindView(R.id.holder_header_day)
        RelativeLayout holder_header_day;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
