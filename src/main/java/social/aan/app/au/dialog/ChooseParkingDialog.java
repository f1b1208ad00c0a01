/*
 * Shows a searchable single-choice list of FormValue entries in a dialog and passes the tapped
 * entry to a RadioButtonsDialogInterface before closing. The constructor runs init, which hides
 * the keyboard and builds everything at once. It inflates the layout, binds views, attaches a
 * FormValuesAdapter over the given list, sets the header title, wires the search box and close
 * icon, shows the dialog, then sizes the window. Each edit of the search box narrows the adapter
 * to entries whose names contain the typed text, ignoring case. The full list in arrayList is left
 * unchanged for the next search.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.adapter.FormValuesAdapter;
import social.aan.app.au.interfaces.ItemSelectInterface;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.Utils;

public class ChooseParkingDialog extends BaseDialog {

    @BindView(R.id.rv)
    RecyclerView recycler;

    @BindView(R.id.header)
    RelativeLayout header;

    @BindView(R.id.editTextSearch)
    EditText editTextSearch;

    private Context context;
    private RadioButtonsDialogInterface radioButtonsDialogInterface;
    private ArrayList<? extends FormValue> arrayList;
    private String mTitle;
    private View parentView;
    public ImageView close;
    private boolean mIsHeightFixed;

    private FormValuesAdapter adapter;
    /**
     * The adapter uses this one listener for every row: a tap forwards the chosen value to the
     * caller's callback and then closes the dialog.
     */
    private ItemSelectInterface itemSelectInterface = new ItemSelectInterface() {
        @Override
        public void itemSelected(FormValue formValue) {
            radioButtonsDialogInterface.onRadioSelected(formValue);
            dismiss();
        }
    };


    /**
     * The dialog is built and shown inside the constructor, so arrayList must be non-null here,
     * because showDialog reads its size.
     */
    public ChooseParkingDialog(Context context, RadioButtonsDialogInterface radioButtonsDialogInterface, ArrayList<? extends FormValue> arrayList, String title, boolean pIsHeightFixed) {
        super(context);
        this.context = context;
        this.radioButtonsDialogInterface = radioButtonsDialogInterface;
        this.arrayList = arrayList;
        mTitle = title;
        mIsHeightFixed = pIsHeightFixed;
        init();
    }

    private void init() {
        Utils.hideKeyboard(context);
        showDialog();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_parking, null);
        setParentView(parentView);
        // Binding must follow setParentView and come before setViews, which uses the bound
        // recycler. findCloseAction and findSection then search inside the bound header.
        ButterKnife.bind(this, parentView);
        setViews();
        close = findCloseAction(header);
        TextView section = findSection(header);
        section.setText(mTitle);
        setSearchView();
        setListener();
        show();

        // Estimated height in dp is 60 per row plus 60. Example: 5 rows give 360. If 90% of the
        // screen height in dp is below 360, the height is capped at 90% of the screen in pixels;
        // otherwise another 60 is added and 420 dp is used. Width always wraps content.
        int h = arrayList.size() * 60;
        h = h + 60;

        if (getHeight90PercentAsDp() < h) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, getHeight90PercentAsPixel());
        } else {
            h = h + 60;
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(h));
        }
    }

    private void setSearchView() {
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering runs after every edit, deletions included; an empty string is
                // contained in every name, so clearing the box brings back all entries.
                filter(editable.toString());
            }
        });
    }

    /**
     * A new list is built on each call, so arrayList itself is never modified. Matching is a
     * case-insensitive substring test on getName, which must not return null.
     */
    private void filter(String text) {

        ArrayList<FormValue> tempArray = new ArrayList<>();

        for (FormValue formValue : arrayList) {
            //if the existing elements contains the search input
            if (formValue.getName().toLowerCase().contains(text.toLowerCase())) {
                tempArray.add(formValue);
            }
        }

        adapter.filterList(tempArray);
    }

    private void setViews() {
        adapter = new FormValuesAdapter(context, arrayList);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        adapter.setListener(itemSelectInterface);
    }

    private void setListener() {
        close.setOnClickListener(v -> dismiss());
    }

}
