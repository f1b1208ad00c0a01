/*
 * Drives a fixed four-row filter screen: a title, a country search box, a second title and a
 * nested category checklist. A dropdown pick in the search row stores the chosen Country and its
 * id in this adapter, shows a ticked chip and reports it through AdapterCallback. Emptying the box
 * or unticking the chip clears the stored country and id again. The list row builds a
 * FilterChecklistAdapter that shares categoryList, the selected map and the callback, so ticks
 * made there land in the caller's map. setCleared only takes effect on the next bind of the search
 * row.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.HashMap;
import java.util.List;

import social.aan.app.au.takhfifan.adapters.FilterCountryAdapter;
import social.aan.app.au.takhfifan.models.Category;
import social.aan.app.au.takhfifan.models.Country;

public class FilterCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AppCompatActivity activity;
    private List<Category> categoryList;
    /**
     * Maps a category id string to its ticked state. The map is shared with the nested
     * FilterChecklistAdapter, which writes to it on every row click.
     */
    private HashMap<String, Boolean> selected;
    private AdapterCallback mAdapterCallback;
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_AUTO_COMPLETE = 1;
    private static final int TYPE_LIST = 2;
    private List<Country> countries;
    /**
     * The country the search row shows when it is bound. It is set by a dropdown pick and nulled
     * when the box is emptied or the chip is unticked.
     */
    private Country country;
    /**
     * Set through setCleared. The next bind of the search row empties it, which drops the stored
     * country, and resets this flag.
     */
    private boolean isCleared =false;
    /**
     * Id returned by getCountryId. It is filled by a pick or by binding a stored country with a
     * non-empty name, and nulled on clearing or unticking.
     */
    String id;

    public FilterCategoryAdapter(AppCompatActivity activity,
                                 List<Category> categoryList,
                                 HashMap<String, Boolean> selected,
                                 AdapterCallback mAdapterCallback,
                                 List<Country> countries,
                                 Country country) {
        this.activity = activity;
        this.categoryList = categoryList;
        this.selected = selected;
        this.mAdapterCallback = mAdapterCallback;
        this.countries = countries;
        this.country = country;


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder tvh = (TitleViewHolder) holder;
            if(position ==0)
                tvh.tvFilterTitle.setText(activity.getString(R.string.destination_country));
            else if(position == 2)
                tvh.tvFilterTitle.setText(activity.getString(R.string.category));



        } else if (getItemViewType(position) == TYPE_AUTO_COMPLETE) {
            AutoCompleteHolder ach = (AutoCompleteHolder) holder;
            // A pending clear takes precedence over a stored country. Setting the text to empty
            // also runs the holder's afterTextChanged, which nulls country and id and calls
            // clearCountry.
            if (isCleared) {
                ach.autocompleteEditTextView.setText("");
                ach.linear_selected_country.setVisibility(View.GONE);
                isCleared = false;
            } else if (country != null) {
                ach.autocompleteEditTextView.setText(country.getNameFa());
                // A stored country with an empty getNameFa() leaves the box empty and hides the
                // chip.
                if (!country.getNameFa().isEmpty()) {
                    // id is refreshed from the stored country on each bind, so getCountryId
                    // reflects a country passed to the constructor even without a dropdown pick.
                    id = country.getId();
                    ach.linear_selected_country.setVisibility(View.VISIBLE);
                    ach.tvTitle.setText(country.getNameFa());
                    ach.cb.setChecked(true);
                }else {
                    ach.linear_selected_country.setVisibility(View.GONE);
                }
            } else {
                ach.autocompleteEditTextView.setText("");
                ach.linear_selected_country.setVisibility(View.GONE);
            }

        }
        // This check uses the holder's class and runs after the chain above, so it applies only to
        // the list row at position 3.
        if (holder instanceof ListViewHolder) {
            ListViewHolder lv = (ListViewHolder) holder;
            // The nested adapter holds the same categoryList and selected references, so
            // re-reading them is enough to show changes made from outside.
            lv.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_filter_title, parent, false));
        } else if (viewType == TYPE_AUTO_COMPLETE) {
            return new AutoCompleteHolder(LayoutInflater.from(activity).inflate(R.layout.item_filtter_auto_complete, parent, false), countries);
        } else if (viewType == TYPE_LIST) {
            return new ListViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_filter_checcklist, parent, false));
        }
        return null;
    }

    // Rows: 0 country title, 1 country search, 2 category title, 3 category list.
    @Override
    public int getItemViewType(int position) {

        if (position == 0 || position == 2) {
            return TYPE_TITLE;
        } else if (position == 1) {
            return TYPE_AUTO_COMPLETE;

        } else if (position == 3) {
            return TYPE_LIST;
        }
        return super.getItemViewType(position);
    }

    /**
     * Only sets the flag. Just onBindViewHolder reads it, so row 1 must be rebound before the box
     * and the chip are emptied.
     */
    public void setCleared(boolean cleared) {
        isCleared = cleared;
    }

    public String getCountryId(){
        return id;
    }

    /**
     * Implemented by the adapter's owner. countrySelected fires on a dropdown pick and
     * clearCountry whenever the search text becomes empty. onMethodCallback is called by the
     * nested checklist with the parsed category id and the tick state from before the click.
     */
    public interface AdapterCallback {
        void countrySelected(Country country);

        void clearCountry();

        void onMethodCallback(Integer categoryId, boolean wasSelected);
    }

    /**
     * Builds its FilterChecklistAdapter once per holder; later binds only refresh it.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        FilterChecklistAdapter adapter;

        @BindView(R.id.lvExp)
        RecyclerView lvExp;

        ListViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            adapter = new FilterChecklistAdapter(categoryList, selected, mAdapterCallback);

            // The nested RecyclerView lays out nothing without a layout manager, so this must be
            // set alongside the adapter.
            lvExp.setLayoutManager(new LinearLayoutManager(activity));
            lvExp.setAdapter(adapter);

        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFilterTitle)
        AppCompatTextView tvFilterTitle;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four rows, matching the positions getItemViewType maps.
        return 4;
    }

    /**
     * Holds the country search box and the chip for the chosen country. As its own TextWatcher, it
     * clears the selection whenever the box becomes empty.
     */
    public class AutoCompleteHolder extends RecyclerView.ViewHolder implements TextWatcher {

        @BindView(R.id.autocompleteEditTextView)
        AutoCompleteTextView autocompleteEditTextView;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.linear_selected_country)
        LinearLayout linear_selected_country;
        @BindView(R.id.cb)
        AppCompatCheckBox cb;

        /**
         * Text of the box at the moment a dropdown item is clicked.
         */
        String country;
        List<Country> countries;
        FilterCountryAdapter adapter;

        public AutoCompleteHolder(View view, List<Country> countries) {
            super(view);
            ButterKnife.bind(this, view);

            this.countries = countries;

            // A threshold of 1 opens suggestions after the first typed character.
            autocompleteEditTextView.setThreshold(1);

            adapter = new FilterCountryAdapter(activity, R.layout.item_country, R.id.text1, countries);
            autocompleteEditTextView.setAdapter(adapter);

            // createFromAsset throws if this font file is absent from the app's assets.
            final Typeface typeface = Typeface.createFromAsset(activity.getAssets(),
                    "IRANYekanRegularMobile(FaNum).ttf");

            autocompleteEditTextView.setTypeface(typeface);
            autocompleteEditTextView.addTextChangedListener(this);

            // Unticking hides the chip and drops the country from the filter.
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike afterTextChanged, this leaves the box text as it is and does not call
                    // the callback.
                    cb.setChecked(false);
                    id = null;
                    FilterCategoryAdapter.this.country = null;
                    linear_selected_country.setVisibility(View.GONE);
                }
            });

            autocompleteEditTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // By the time this listener runs, the dropdown has already written the picked
                    // item's text into the box.
                    country = autocompleteEditTextView.getText().toString();

                    if (!country.equals("")) {
                        // Index i refers to the box adapter's current items, so it is resolved
                        // through getAdapter() rather than through the countries list.
                        Country country = (Country) autocompleteEditTextView.getAdapter().getItem(i);
                        id=country.getId();
                        // Storing the pick in the outer field lets later rebinds of this row
                        // restore the chip and the text.
                        FilterCategoryAdapter.this.country = country;
                        linear_selected_country.setVisibility(View.VISIBLE);
                        tvTitle.setText(country.getNameFa());
                        mAdapterCallback.countrySelected(country);
                        cb.setChecked(true);
                    } else {
                        linear_selected_country.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        /**
         * Only the empty case acts. This also runs on each setText from onBindViewHolder, so
         * binding an empty text reports clearCountry as well.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (autocompleteEditTextView.getText().toString().isEmpty()) {
                id = null;
                FilterCategoryAdapter.this.country = null;
                mAdapterCallback.clearCountry();
                linear_selected_country.setVisibility(View.GONE);
            }
        }
    }
}
