/*
 * Shows a titled list of FormValue options in a dialog and reports the one the user taps. The
 * constructor stores its arguments and then does all the setup itself: it hides the keyboard,
 * inflates the layout, binds the list and header views, fills the list through FormValuesAdapter
 * and shows the dialog, so a caller only needs to construct it. The adapter calls back through one
 * of two listeners, one for plain values and one for meals. Either listener forwards the choice to
 * the RadioButtonsDialogInterface and closes the dialog. The close icon in the header dismisses
 * without reporting anything.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.reserve.Meal;
import social.aan.app.au.adapter.FormValuesAdapter;
import social.aan.app.au.interfaces.ItemSelectInterface;
import social.aan.app.au.interfaces.ItemSelectMealInterface;
import social.aan.app.au.interfaces.RadioButtonsDialogInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.Utils;

public class RadioButtonsDialog extends BaseDialog {
    @BindView(R.id.rv)
    RecyclerView recycler;

    @BindView(R.id.header)
    RelativeLayout header;
    /**
     * Found inside the header after binding rather than through an annotation, so it stays null
     * until showDialog has run.
     */
    public ImageView close;

    private FormValuesAdapter adapter;
    private RadioButtonsDialogInterface radioButtonsDialogInterface;
    private Context context;
    private ArrayList<? extends FormValue> arrayList;
    private String mTitle;
    private View parentView;
    private boolean mIsHeightFixed;

    public RadioButtonsDialog(Context context, RadioButtonsDialogInterface radioButtonsDialogInterface, ArrayList<? extends FormValue> arrayList, String mTitle, boolean mIsHeightFixed) {
        super(context);
        this.context = context;
        this.radioButtonsDialogInterface = radioButtonsDialogInterface;
        this.arrayList = arrayList;
        this.mTitle = mTitle;
        this.mIsHeightFixed = mIsHeightFixed;
        // init runs from the constructor, so the dialog is already on screen when construction
        // returns.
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
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_radio_buttons, null);
        setParentView(parentView);

        // Binding must come before setViews and findCloseAction, since both use recycler and
        // header, which are null until bound.
        ButterKnife.bind(this, parentView);
        setViews();
        close = findCloseAction(header);
        findSection(header).setText(mTitle);
        setListener();
        show();
    }

    private void setViews() {
        adapter = new FormValuesAdapter(context, arrayList);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // Both listeners are set because the adapter may report a Meal through the meal callback
        // instead of the plain one; each path reports the choice and then ends the dialog.
        adapter.setListener(itemSelectInterface);
        adapter.setMealListener(itemSelectMealInterface);
    }

    private void setListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private ItemSelectInterface itemSelectInterface = new ItemSelectInterface() {
        @Override
        public void itemSelected(FormValue formValue) {
            // The receiver is told about the choice before dismiss runs, so it sees the selection
            // while the dialog is still open.
            radioButtonsDialogInterface.onRadioSelected(formValue);
            dismiss();
        }
    };

    private ItemSelectMealInterface itemSelectMealInterface = new ItemSelectMealInterface() {
        @Override
        public void mealSelected(Meal meal) {
            radioButtonsDialogInterface.onRadioSelected(meal);
            dismiss();
        }
    };
}
