/*
 * Shows a list of roles, one row each, labelled with a word for the role's identification type and
 * its university branch. The list arrives through setData, which replaces it and redraws every
 * row. A tap on a row reports its position to the listener given at construction, and the activity
 * maps that position back to a role.
 */
package social.aan.app.au.activity.sso.chooseloginrole;

import android.annotation.SuppressLint;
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

import social.aan.app.au.activity.home.profile.setting.Role;

public class ChooseRoleAdapter extends RecyclerView.Adapter<ChooseRoleAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Role> chooseRoleArrayList;
    private LayoutInflater mInflater;
    private ChooseRoleAdapterInterface chooseRoleAdapterInterface;

    public ChooseRoleAdapter(Context context, ChooseRoleAdapterInterface chooseRoleAdapterInterface) {
        this.context = context;
        this.chooseRoleAdapterInterface = chooseRoleAdapterInterface;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.item_choose_role_adapter, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Role chooseRole = chooseRoleArrayList.get(position);
        // For a role of type 3 at branch "B", the text is the type-3 label, a spaced hyphen, then
        // "B".
        String data = findCurrentType(chooseRole) + " - " + chooseRole.getUniversity().getUniversityBranch();
        holder.tvIndex.setText(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, which stays right as long as the list
                // changes only through setData, since that call rebinds every row.
                chooseRoleAdapterInterface.onItemClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // setData must run before the list lays out, because the list is null until then.
        return chooseRoleArrayList.size();
    }

    public void setData(ArrayList<Role> modelArrayList) {
        this.chooseRoleArrayList = modelArrayList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIndex)
        AppCompatTextView tvIndex;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private String findCurrentType(Role model) {
        String currentType;
        switch (model.getUserIdentificationType()) {
            case 1:
                currentType = "دانشجو";
                break;
            case 2:
                currentType = "کارمند";
                break;
            case 3:
                currentType = "استاد";
                break;
            // Any type other than 1, 2 or 3, such as 0 or 4, gets this default label.
            default:
                currentType = "میهمان";
        }
        return currentType;
    }
}
