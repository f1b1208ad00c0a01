/*
 * Lists FieldPlace search results, and lets the user open a priority dialog for any of them. Each
 * row shows the priority, major code and name, location code and name, and a select button whose
 * look reflects the item's selected flag. onBindViewHolder fills the text through setData and
 * attaches listeners through setListeners. It then applies selectedMode or unSelectedMode. Every
 * tap goes to showDialog, which works out a suggested priority from the whole list and builds a
 * PriorityDialog with the list, the tapped item and its position.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.dialog.PriorityDialog;
import social.aan.app.au.interfaces.FieldPlaceInterface;
import social.aan.app.au.interfaces.SearchResultInterface;
import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.tools.SearchFieldPlaceType;
import social.aan.app.au.tools.Utils;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private Context context;
    private ArrayList<FieldPlace> arrayList;
    private LayoutInflater mInflater;
    private SearchResultInterface searchResultInterface;
    /**
     * Handed to each PriorityDialog built in showDialog.
     */
    private FieldPlaceInterface fieldPlaceInterface;

    public SearchResultAdapter(Context context, ArrayList<FieldPlace> arrayList, SearchResultInterface searchResultInterface, FieldPlaceInterface fieldPlaceInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.mInflater = LayoutInflater.from(context);
        this.searchResultInterface = searchResultInterface;
        this.fieldPlaceInterface = fieldPlaceInterface;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llPriorityNumberSearchResult;
        TextView tvPriorityNumberSearchResult, tvFieldCode, tvFieldName, tvPlaceCode, tvPlaceName, tvSelectSearchResult;
        View vPriorityLineSearchResult;
        RelativeLayout rlPrioritySearchResult, rlPriorityTitleSearchResult;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Filled from the llPrioritySearchResult id, and shown or hidden by selectedMode and
            // unSelectedMode.
            llPriorityNumberSearchResult = itemView.findViewById(R.id.llPrioritySearchResult);
            tvPriorityNumberSearchResult = itemView.findViewById(R.id.tvPriorityNumberSearchResult);
            vPriorityLineSearchResult = itemView.findViewById(R.id.vPriorityLineSearchResult);
            tvFieldCode = itemView.findViewById(R.id.tvFieldCode);
            tvFieldName = itemView.findViewById(R.id.tvFieldName);
            tvPlaceCode = itemView.findViewById(R.id.tvPlaceCode);
            tvPlaceName = itemView.findViewById(R.id.tvPlaceName);
            rlPrioritySearchResult = itemView.findViewById(R.id.rlPrioritySearchResult);
            tvSelectSearchResult = itemView.findViewById(R.id.tvSelectSearchResult);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FieldPlace fieldPlaceObj = arrayList.get(position);
        setData(holder, fieldPlaceObj, position);
        setListeners(holder, fieldPlaceObj, position);

        // Each branch resets the priority area's visibility and the button's colour, background
        // and label, so a recycled holder shows only its current item's state.
        if (fieldPlaceObj.isSelected())
            selectedMode(holder);
        else
            unSelectedMode(holder);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    private void setData(ViewHolder holder, FieldPlace fieldPlaceObj, int position) {

        holder.tvPriorityNumberSearchResult.setText(String.valueOf(fieldPlaceObj.getPriority()));
        holder.tvFieldCode.setText(String.valueOf(fieldPlaceObj.getMajorCode()));
        holder.tvFieldName.setText(fieldPlaceObj.getMajorName());
        holder.tvPlaceCode.setText(String.valueOf(fieldPlaceObj.getLocationCode()));
        holder.tvPlaceName.setText(fieldPlaceObj.getLocationName());

    }

    /**
     * The button, the whole row and the priority area all open the same dialog. The item and
     * position are captured at bind time, so after the list changes the adapter must be notified
     * so that rows rebind with current positions.
     */
    private void setListeners(ViewHolder holder, final FieldPlace fieldPlaceObj, final int position) {

        holder.tvSelectSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(fieldPlaceObj, position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(fieldPlaceObj, position);
            }
        });

        holder.rlPrioritySearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(fieldPlaceObj, position);
            }
        });
    }

    /**
     * Selected look: the priority number is visible and the button shows the added label in the
     * title colour on a gray background.
     */
    private void selectedMode(ViewHolder holder) {
        holder.llPriorityNumberSearchResult.setVisibility(View.VISIBLE);
        holder.tvSelectSearchResult.setTextColor(context.getResources().getColor(R.color.titleColor));
        holder.tvSelectSearchResult.setBackgroundResource(R.drawable.background_little_curve_gray);
        holder.tvSelectSearchResult.setText(R.string.added);
    }

    /**
     * Unselected look: the priority number is hidden and the button shows the select label in
     * white on a blue background.
     */
    private void unSelectedMode(ViewHolder holder) {
        holder.llPriorityNumberSearchResult.setVisibility(View.GONE);
        holder.tvSelectSearchResult.setTextColor(context.getResources().getColor(R.color.white));
        holder.tvSelectSearchResult.setBackgroundResource(R.drawable.background_blue_curve);
        holder.tvSelectSearchResult.setText(R.string.select);
    }

    /**
     * Starts from Utils.getLimitedPriorityCount over the whole list. It adds one only when that
     * count differs from the list size and the tapped item is not yet selected. With 5 items and a
     * count of 2, an unselected tap gives 3 and a selected tap gives 2. With a count of 5 both
     * give 5.
     */
    private void showDialog(final FieldPlace fieldPlaceObj, final int position) {
        int priority = Utils.getLimitedPriorityCount(arrayList);

        // Reads the item at the captured position, which is the same object as fieldPlaceObj as
        // long as positions have not shifted since binding.
        if (priority != arrayList.size() && !arrayList.get(position).isSelected()) {
            priority = priority + 1;
        }

        new PriorityDialog(context, fieldPlaceInterface, fieldPlaceObj, arrayList.size(), SearchFieldPlaceType.searchResult, priority, position, arrayList);
    }

}
