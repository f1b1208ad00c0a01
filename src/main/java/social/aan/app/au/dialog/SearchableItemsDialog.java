/*
 * Shows a titled list of FormValue items with a search box that narrows the list as the user
 * types. The list given to the constructor is only read. A separate list, selectedProvince, holds
 * the items on display and is the one handed to SearchableItemsAdapter, so filtering clears and
 * refills it and then notifies the adapter. Construction builds the adapter, then inflates, binds,
 * titles and shows the dialog, wires the views, and finally copies every item into the displayed
 * list. Item selection is left to the adapter, which receives the dialog and the
 * SearchableItemsInterface.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.adapter.SearchableItemsAdapter;
import social.aan.app.au.interfaces.SearchableItemsInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.Utils;

public class SearchableItemsDialog extends BaseDialog {
    @BindView(R.id.rvList)
    RecyclerView recycler;
    @BindView(R.id.search)
    AppCompatEditText etSearch;

    public ImageView close;
    @BindView(R.id.header)
    RelativeLayout header;

    View parentView;

    /**
     * The subset of formValues currently on display; it starts empty, and FillData fills it once
     * the dialog is shown.
     */
    private ArrayList<FormValue> selectedProvince = new ArrayList<>();
    private SearchableItemsAdapter adapter;
    private SearchableItemsInterface searchableItemsInterface;
    private Context context;
    private ArrayList<? extends FormValue> formValues;
    private String headerTitle;

    public SearchableItemsDialog(Context con, SearchableItemsInterface searchableItemsInterface, ArrayList<? extends FormValue> formValues, String headerTitle) {
        super(con);
        this.context = con;
        this.searchableItemsInterface = searchableItemsInterface;
        this.formValues = formValues;
        this.headerTitle = headerTitle;
        init();
    }

    private void init() {
        Utils.hideKeyboard(context);
        // The adapter is created before showDialog so setViews can attach it; at this point
        // selectedProvince is still empty.
        adapter = new SearchableItemsAdapter(context, selectedProvince, formValues, this, searchableItemsInterface);
        showDialog();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_province, null);
        setParentView(parentView);

        ButterKnife.bind(this, parentView);
        findSection(header).setText(headerTitle);
        close = findCloseAction(header);
        // show() must come before setViews, which does nothing unless the dialog is already
        // showing.
        show();
        setViews();

        FillData();
    }

    private void setViews() {
        // When the dialog is not showing, no close listener, adapter or search watcher is
        // installed, and the recycler gets no adapter.
        if (isShowing()) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            Utils.hideKeyboard(context, etSearch);
            etSearch.clearFocus();
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            recycler.setItemAnimator(new DefaultItemAnimator());
            recycler.setNestedScrollingEnabled(false);
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit filters the whole original list, not the current subset, so
                    // deleting characters widens the results again.
                    searchStates(formValues, String.valueOf(s));
                }
            });
        }
    }

    private void searchStates(ArrayList<? extends FormValue> arrayList, String query) {
        selectedProvince.clear();

        for (int i = 0; i < arrayList.size(); i++) {
            // The match is a case-sensitive substring test, and an empty query matches every item,
            // so clearing the box restores the full list. Example: with names "Alpha" and
            // "alpine", the query "al" keeps only "alpine".
            if (arrayList.get(i).getName().contains(query)) {
                selectedProvince.add(arrayList.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void FillData() {
        // Copies every item, so the unfiltered list is shown before any typing.
        selectedProvince.addAll(formValues);
        adapter.notifyDataSetChanged();
    }


}
