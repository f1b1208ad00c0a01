/*
 * Lets the user choose a priority for a FieldPlace with a NumberPicker. The picker runs from 1 up
 * to limitedPriority for search results, or up to count otherwise, and starts at that maximum. On
 * submit, the dialog finds the last entry in dsArr that already holds the chosen priority and
 * writes the choice into fieldPlace. It then reports fieldPlace, the earlier priority, the limit,
 * that index, position and dsArr through FieldPlaceInterface.prioritySelected, and dismisses.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.interfaces.FieldPlaceInterface;
import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.tools.SearchFieldPlaceType;
import social.aan.app.au.tools.Utils;

public class PriorityDialog extends BaseDialog {

    private Context context;
    @BindView(R.id.npPriority)
    NumberPicker npPriority;
    @BindView(R.id.tvCodeFieldValuePriorityDialog)
    TextView tvCodeFieldValuePriorityDialog;
    @BindView(R.id.tvNameFieldValuePriorityDialog)
    TextView tvNameFieldValuePriorityDialog;
    @BindView(R.id.tvCodePlaceValuePriorityDialog)
    TextView tvCodePlaceValuePriorityDialog;
    @BindView(R.id.tvNamePlaceValuePriorityDialog)
    TextView tvNamePlaceValuePriorityDialog;
    @BindView(R.id.ivClosePriorityDialog)
    ImageView ivClosePriorityDialog;
    @BindView(R.id.tvSubmitPriorityDialog)
    TextView tvSubmitPriorityDialog;

    private FieldPlace fieldPlace;
    private SignUpInformation signUpInformation;
    private FieldPlaceInterface fieldPlaceInterface;

    /**
     * The preset from showDialog is overwritten by every picker change, and submit reads the
     * latest value.
     */
    private int selectedPriority = 0;
    private int count;
    private SearchFieldPlaceType type;
    /**
     * Captured in the constructor before any change, so the callback receives the priority the
     * item had when the dialog opened.
     */
    private int currentPriority;
    private int limitedPriority;
    private int position;
    private ArrayList<FieldPlace> dsArr;

    public PriorityDialog(Context context, FieldPlaceInterface fieldPlaceInterface, FieldPlace fieldPlace, int count,
                          SearchFieldPlaceType type, int limitedPriority, int position, ArrayList<FieldPlace> dsArr) {
        super(context);
        this.fieldPlaceInterface = fieldPlaceInterface;
        this.context = context;
        this.fieldPlace = fieldPlace;
        this.currentPriority = fieldPlace.getPriority();
        this.count = count;
        this.type = type;
        this.limitedPriority = limitedPriority;
        this.position = position;
        this.dsArr = dsArr;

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
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_priority_layout, null);
        setParentView(parentView);

        ButterKnife.bind(this, parentView);
        show();

        setListener();

        tvCodeFieldValuePriorityDialog.setText(String.valueOf(fieldPlace.getMajorCode()));
        tvNameFieldValuePriorityDialog.setText(fieldPlace.getMajorName());
        tvCodePlaceValuePriorityDialog.setText(String.valueOf(fieldPlace.getLocationCode()));
        tvNamePlaceValuePriorityDialog.setText(fieldPlace.getLocationName());

        npPriority.setMinValue(1);
        // Example: a search result with limitedPriority 5 gives a range of 1 to 5, starting at 5.
        // Any other type with count 8 gives 1 to 8, starting at 8.
        if (type == SearchFieldPlaceType.searchResult) {
            npPriority.setMaxValue(limitedPriority);
            selectedPriority = limitedPriority;
        } else {
            npPriority.setMaxValue(count);
            selectedPriority = count;
        }
        npPriority.setValue(selectedPriority);
    }

    private void setListener() {

        npPriority.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                selectedPriority = i1;
            }
        });
        ivClosePriorityDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvSubmitPriorityDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < dsArr.size(); i++) {
                    dsArr.get(i).getId();
                    fieldPlace.getId();
                }

                // index of the last item that already holds the selected priority
                int samePriorityIndex = -1;
                // If no entry holds the selected priority, samePriorityIndex stays -1.
                for (int i = 0; i < dsArr.size(); i++) {
                    // The last match wins. For example, with priorities 2, 3, 2 and a selection of
                    // 2, the index is 2.
                    if (dsArr.get(i).getPriority() == selectedPriority) {
                        samePriorityIndex = i;
                    }
                }

                // A selection of 0 falls back to limitedPriority as the new priority.
                if (selectedPriority != 0) {

                    fieldPlace.setPriority(selectedPriority);


                    // An item that had no priority (0) is reported as if it previously held
                    // limitedPriority.
                    if (currentPriority == 0)
                        currentPriority = limitedPriority;
                } else {
                    fieldPlace.setPriority(limitedPriority);

                }

                // The callback receives the already updated fieldPlace together with the same
                // dsArr list passed into the constructor.
                fieldPlaceInterface.prioritySelected(fieldPlace, currentPriority, limitedPriority, samePriorityIndex, position, dsArr);

                dismiss();

            }
        });
    }

}
