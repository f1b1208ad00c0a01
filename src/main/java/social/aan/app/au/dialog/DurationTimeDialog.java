/*
 * Shows a list of duration FormValues in a NumberPicker and, when the submit text is tapped,
 * passes the entry on display to a DurationTimeDialogInterface. The constructor falls back to the
 * first entry when no duration is given, then builds and shows the dialog. setValues fills the
 * picker with the entries' names and moves it to the entry whose id matches duration. The change
 * listener keeps duration in step with the picker. Taps outside do not close the dialog;
 * btn_action closes it without a callback.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.interfaces.DurationTimeDialogInterface;
import social.aan.app.au.model.FormValue;
import social.aan.app.au.tools.Utils;

public class DurationTimeDialog extends BaseDialog {

    @BindView(R.id.txt_info)
    AppCompatTextView txt_info;

    @BindView(R.id.btn_action)
    AppCompatImageView btn_action;

    @BindView(R.id.number_picker)
    NumberPicker number_picker;

    @BindView(R.id.text_view_submit_button)
    TextView text_view_submit_button;

    private Context context;

    private DurationTimeDialogInterface durationTimeDialogInterface;

    private ArrayList<FormValue> durations;
    private FormValue duration;

    public DurationTimeDialog(Context context, ArrayList<FormValue> durations, FormValue duration, DurationTimeDialogInterface durationTimeDialogInterface) {
        super(context);
        this.context = context;
        this.durations = durations;
        this.duration = duration;
        this.durationTimeDialogInterface = durationTimeDialogInterface;

        // If duration is null and durations is empty, get(0) throws here.
        if (this.duration == null)
            this.duration = durations.get(0);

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
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_duration_time, null);
        // Outside taps are ignored, so this path closes only through submit or btn_action.
        getDialog().setCanceledOnTouchOutside(false);
        setParentView(parentView);
        ButterKnife.bind(this, parentView);
        show();
        setListener();
        setValues();
    }

    private void setValues() {

        String[] values = new String[durations.size()];
        for (int i = 0; i < durations.size(); i++) {
            values[i] = durations.get(i).getName();
        }

        txt_info.setText(context.getString(R.string.duration_times_reserve));

        number_picker.setMinValue(0);
        // Picker values are indices into durations. For 3 entries the range is 0..2, and value i
        // shows durations.get(i).getName().
        number_picker.setMaxValue(durations.size() - 1);
        number_picker.setDisplayedValues(values);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling rather than typing.
        number_picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        if (duration != null) {
            // Looks for the index of the entry whose id matches duration; for ids 5, 10 and 15
            // with duration id 10, the picker moves to index 1. If no id matches, duration is
            // replaced by the entry at the picker's current value so the two agree.
            int idx = -1;
            for (int i = 0; i < durations.size(); i++) {
                if (durations.get(i).getId() == duration.getId()) {
                    idx = i;
                    break;
                }
            }
            if (idx != -1)
                number_picker.setValue(idx);
            else
                duration = durations.get(number_picker.getValue());
        }
    }

    private void setListener() {
        btn_action.setOnClickListener(v -> dismiss());

        // newVal stays within 0..size-1, so it is a valid index into durations.
        number_picker.setOnValueChangedListener((picker, oldVal, newVal) -> duration = durations.get(newVal));

        text_view_submit_button.setOnClickListener(v -> {
            durationTimeDialogInterface.selectedItem(duration);
            dismiss();
        });
    }
}
