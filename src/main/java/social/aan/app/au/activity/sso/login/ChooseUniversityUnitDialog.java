/*
 * Shows a searchable list of FormValue items in a dialog and reports the one the user picks. The
 * constructor stores its arguments and then hides the keyboard, inflates the layout, fills the
 * list and shows itself, so creating the dialog is enough to display it. Typing in the search
 * field re-filters the original list through the adapter. Tapping an item forwards it to the
 * RadioButtonsDialogInterface and closes the dialog. The window height comes from the item count
 * and is capped by getHeight90PercentAsPixel.
 */
package social.aan.app.au.activity.sso.login;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.adapter.FormValuesAdapter;
import social.aan.app.au.dialog.BaseDialog;
import social.aan.app.au.interfaces.ItemSelectInterface;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.Utils;

public class ChooseUniversityUnitDialog extends BaseDialog {
    public ImageView close;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    private View parentView;
    private Context context;
    private RadioButtonsDialogInterface radioButtonsDialogInterface;
    /**
     * The full, unfiltered list; filter always searches this list, never the adapter's current
     * subset, so deleting characters widens the results again.
     */
    private ArrayList<? extends FormValue> arrayList;
    private String mTitle;
    private boolean mIsHeightFixed;
    @BindView(R.id.rv)
    RecyclerView recycler;
    private FormValuesAdapter adapter;
    /**
     * Forwards the selection to the caller before dismissing, so the callback runs while the
     * dialog is still open.
     */
    private ItemSelectInterface itemSelectInterface = new ItemSelectInterface() {
        @Override
        public void itemSelected(FormValue value) {
            radioButtonsDialogInterface.onRadioSelected(value);
            dismiss();
        }
    };

    public ChooseUniversityUnitDialog(Context context,
                                      RadioButtonsDialogInterface radioButtonsDialogInterface,
                                      ArrayList<? extends FormValue> arrayList,
                                      String mTitle,
                                      boolean mIsHeightFixed
    ) {
        super(context);
        this.context = context;
        this.radioButtonsDialogInterface = radioButtonsDialogInterface;
        this.arrayList = arrayList;
        this.mTitle = mTitle;
        this.mIsHeightFixed = mIsHeightFixed;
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

        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_parking,
                null
        );
        setParentView(parentView);
        // Views must be bound here before setViews and the header lookups, which read them.
        ButterKnife.bind(this, parentView);
        setViews();
        close = findCloseAction(header);
        TextView section = findSection(header);
        section.setText(mTitle);
        setSearchView();
        setListener();
        show();
        // 60dp per row plus 60dp for the header
        int sizeDifferent = 2 * 30;
        int dpSizeDifferent = sizeDifferent * arrayList.size();
        int heightAsDp = dpSizeDifferent + 60;
        int height90PercentAsDp = getHeight90PercentAsDp();
        if (heightAsDp > height90PercentAsDp) {
            getDialog().
                    getWindow().setLayout(LayoutParams.WRAP_CONTENT,
                    getHeight90PercentAsPixel()
            );
        } else {
            heightAsDp += 60;
            getDialog().getWindow().setLayout(LayoutParams.WRAP_CONTENT,
                    dpToPx(heightAsDp)
            );
        }
    }

    private void setSearchView() {
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test on the item name; an empty query matches every
     * item and restores the full list.
     */
    private void filter(String s) {
        ArrayList<FormValue> filteredList = new ArrayList<>();
        for (FormValue item :
                arrayList) {
            if (item.getName().toLowerCase().contains(s.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapter.filterList(filteredList);
    }

    private void setViews() {
        adapter = new FormValuesAdapter(context, arrayList);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // Item taps in the adapter reach itemSelectInterface through this listener.
        adapter.setListener(itemSelectInterface);
    }

    private void setListener() {
        // Closing through the header's close view dismisses without calling the selection
        // callback.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
