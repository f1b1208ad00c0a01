/*
 * Feeds a dropdown of countries whose rows show only the Persian name in a custom font. The filter
 * searches the full list given to the constructor and copies the matches into a separate visible
 * list. getView, getItem and getCount all read that visible list, so the adapter shows no rows
 * until a filter pass has published results.
 */
package social.aan.app.au.takhfifan.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import co.meetap.dev.R;

import java.util.ArrayList;
import java.util.List;

import social.aan.app.au.takhfifan.models.Country;

@SuppressWarnings("ALL")
public class FilterCountryAdapter extends ArrayAdapter<Country> {

    /**
     * Visible subset, which getView, getItem and getCount read. It starts empty and is refilled
     * only by publishResults, so the count is 0 before the first filter pass.
     */
    private List<Country> tempItem;
    /**
     * Full source list, the same reference handed to the superclass; the filter reads it and never
     * changes it.
     */
    private List<Country> items;
    private Typeface face;
    private LayoutInflater inflater;

    public FilterCountryAdapter(Context context, int resource, int textViewResourceId, List<Country> objects) {
        super(context, resource, textViewResourceId, objects);
        items = objects;
        // The font is loaded once here from the app's assets and reused for every row.
        face = Typeface.createFromAsset(context.getAssets(), "IRANYekanRegularMobile(FaNum).ttf");
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tempItem = new ArrayList<Country>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View mView = inflater.inflate(R.layout.item_country, parent, false);
        Country item = tempItem.get(position);
        TextView textView = mView.findViewById(R.id.text1);
        textView.setTypeface(face);
        textView.setText(item.getNameFa());
        return mView;
    }

    @Override
    public Country getItem(int position) {
        return tempItem.get(position);
    }

    @Override
    public int getCount() {
        return tempItem.size();
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    private Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Text placed into the input field when a suggestion is picked.
            return ((Country) resultValue).getNameFa();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            ArrayList<Country> suggestions = new ArrayList<Country>();
            // A null constraint yields an empty result. An empty string matches every country,
            // because contains("") is always true.
            if (constraint != null) {
                for (Country country : items) {
                    // Case-insensitive substring match on the Persian name: the constraint "AB"
                    // matches any name containing "ab" anywhere.
                    if (country.getNameFa().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(country);
                    }
                }
            }
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            ArrayList<Country> tempItem = (ArrayList<Country>) filterResults.values;
            // Runs on the UI thread after filtering. Clearing and refilling the existing list
            // keeps the field's reference unchanged before the change is announced.
            FilterCountryAdapter.this.tempItem.clear();
            FilterCountryAdapter.this.tempItem.addAll(tempItem);
            notifyDataSetChanged();
        }
    };
}
