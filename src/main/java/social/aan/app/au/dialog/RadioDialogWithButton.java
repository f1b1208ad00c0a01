/*
 * Shows a titled list of FormValue options with one extra button, and sizes its window to fit the
 * list. Construction runs the whole setup: it hides the keyboard, inflates and binds the layout,
 * fills the list through FormValuesAdapter, wires the close icon and the button, shows the dialog
 * and then sets the window height. Tapping an item reports it through onRadioSelected, and tapping
 * the button calls singleButtonClicked; both then dismiss. The close icon only dismisses.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.adapter.FormValuesAdapter;
import social.aan.app.au.interfaces.ItemSelectInterface;
import social.aan.app.au.interfaces.RadioDialogWithButtonInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.Utils;

public class RadioDialogWithButton extends BaseDialog {
    @BindView(R.id.rv)
    RecyclerView recycler;

    @BindView(R.id.header)
    RelativeLayout header;

    @BindView(R.id.tvSingle)
    AppCompatTextView tvSingle;

    /**
     * Looked up inside the header during showDialog, so it is null before that call.
     */
    public ImageView close;

    private FormValuesAdapter adapter;
    private RadioDialogWithButtonInterface radioDialogWithButtonInterface;
    private Context context;
    private ArrayList<? extends FormValue> arrayList;
    private String mTitle;

    public RadioDialogWithButton(Context context, RadioDialogWithButtonInterface radioDialogWithButtonInterface, ArrayList<? extends FormValue> arrayList, String mTitle) {
        super(context);
        this.context = context;
        this.radioDialogWithButtonInterface = radioDialogWithButtonInterface;
        this.arrayList = arrayList;
        this.mTitle = mTitle;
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
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_radio_with_button, null);
        setParentView(parentView);

        ButterKnife.bind(this, parentView);
        setViews();
        close = findCloseAction(header);
        findSection(header).setText(mTitle);
        setListener();
        show();
        // Estimated height in dp: 60 per item plus 60 for the header
        int availableHeightFromItems = (arrayList.size() * 60) + 60;
        // Example: 5 items give 360 dp. If that is not above 90% of the screen height in dp, the
        // else branch sets 460 dp converted to pixels. 20 items give 1260 dp; on a screen whose
        // 90% is 600 dp, the height is capped at 90% of the screen in pixels.
        if (availableHeightFromItems > getHeight90PercentAsDp()) {
            getDialog().getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, getHeight90PercentAsPixel());
        } else {
            // The comparison is done in dp, and only the chosen value is converted, so both
            // branches pass setLayout a pixel height while the width stays WRAP_CONTENT.
            getDialog().getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(availableHeightFromItems + 100));
        }
    }

    private void setViews() {
        adapter = new FormValuesAdapter(context, arrayList);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
        adapter.setListener(itemSelectInterface);
    }

    private void setListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reports no item, only the click, and the dialog closes after the
                // callback returns.
                radioDialogWithButtonInterface.singleButtonClicked();
                dismiss();
            }
        });
    }

    private ItemSelectInterface itemSelectInterface = new ItemSelectInterface() {
        @Override
        public void itemSelected(FormValue formValue) {
            radioDialogWithButtonInterface.onRadioSelected(formValue);
            dismiss();
        }
    };

    /**
     * Reads the default display's metrics through the WindowManager and returns its full height in
     * pixels; it is static, so it needs no dialog instance.
     */
    public static int getHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
