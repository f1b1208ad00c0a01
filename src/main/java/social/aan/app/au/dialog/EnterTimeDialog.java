/*
 * Shows a dialog with hour and minute pickers, seeded from a given date, and hands back a Date
 * when submit is pressed. The constructor fills in a default date and at once inflates, binds,
 * shows and populates the dialog, so the views exist as soon as construction returns. The picker
 * listeners keep the hour and minute fields and the pending date in step. Submit passes that date
 * to the callback, while the close icon or a touch outside dismisses without calling it.
 */
package social.aan.app.au.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.Calendar;
import java.util.Date;

import social.aan.app.au.interfaces.EnterTimeDialogInterface;
import social.aan.app.au.tools.Utils;

public class EnterTimeDialog extends BaseDialog {
    private Context context;
    @BindView(R.id.txt_info)
    AppCompatTextView txt_info;
    @BindView(R.id.btn_action)
    AppCompatImageView btn_action;
    @BindView(R.id.number_picker_hour)
    NumberPicker number_picker_hour;
    @BindView(R.id.number_picker_minute)
    NumberPicker number_picker_minute;
    @BindView(R.id.text_view_submit_button)
    TextView text_view_submit_button;

    /**
     * Value returned on submit, never null after the constructor. It keeps its original day until
     * a picker changes, after which it is rebuilt on today's date.
     */
    private Date date;
    /**
     * -1 marks a value not yet known; setValues replaces both fields with the date's hour and
     * minute.
     */
    private int hour = -1;
    private int minute = -1;
    private EnterTimeDialogInterface enterTimeDialogInterface;

    public EnterTimeDialog(Context context, Date date, EnterTimeDialogInterface enterTimeDialogInterface) {
        super(context);
        this.context = context;
        this.date = date;
        this.enterTimeDialogInterface = enterTimeDialogInterface;
        if(this.date == null){
            // With no date supplied the pickers start at 00:00, because getDate(0, 0) yields today
            // at midnight.
            this.date = getDate(0,0);
        }
        init();
    }

    private void init() {
        Utils.hideKeyboard(context);
        showDialog();
    }

    public void dismiss() {
        super.dismiss();
    }

    public void showDialog() {
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_enter_time, null);
        getDialog().setCanceledOnTouchOutside(true);
        setParentView(parentView);
        // Binding must come before setListener and setValues, which dereference the bound views.
        ButterKnife.bind(this, parentView);
        show();
        setListener();
        setValues();
    }

    private void setValues(){
        txt_info.setText(context.getString(R.string.enter_hour));
        number_picker_hour.setMinValue(0);
        number_picker_hour.setMaxValue(23);
        number_picker_minute.setMinValue(0);
        number_picker_minute.setMaxValue(59);
        if(date != null){

            Log.e("date got",date.toString());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);

            number_picker_hour.setValue(hour);
            number_picker_minute.setValue(minute);
        }
    }

    private void setListener() {

        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        number_picker_hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Once both fields are known, any change rebuilds the date from them; for example,
                // hour 14 with minute 30 gives today at 14:30:00.
                hour = newVal;
                if(minute != -1){
                    date = getDate(hour,minute);
                }
            }
        });

        number_picker_minute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                minute = newVal;
                if(hour != -1){
                    date = getDate(hour,minute);
                }
            }
        });

        text_view_submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterTimeDialogInterface.getHourAndMinuteAsDate(date);
                dismiss();
            }
        });
    }


    private Date currentDate(){
        return Calendar.getInstance().getTime();
    }
    /**
     * Builds a Date on the current day with the given hour and minute and the seconds zeroed; the
     * milliseconds are left as read from the clock.
     */
    private Date getDate(int hour,int minute){
        Date d = currentDate();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY,hour);
        c.set(Calendar.MINUTE,minute);
        c.set(Calendar.SECOND,0);
        return c.getTime();
    }

    /**
     * Can be called right after construction because the views are already bound; it replaces the
     * default prompt text that setValues set.
     */
    public void setTitle(String title){
        txt_info.setText(title);
    }

}
