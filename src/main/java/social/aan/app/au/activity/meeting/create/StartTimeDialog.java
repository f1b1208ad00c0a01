/*
 * Shows a modal dialog with two number pickers, one for the hour (0 to 23) and one for the minute,
 * and returns the chosen time as a Date. Constructing the dialog inflates and shows it at once. It
 * then wires the listeners and fills the pickers from the given date, or from today at 00:00 when
 * the date is null. Each change on a picker rebuilds the date as today at the picked hour and
 * minute. The submit button passes that date to the EnterTimeDialogInterface, and the action
 * button only closes the dialog.
 */
package social.aan.app.au.activity.meeting.create;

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

import social.aan.app.au.dialog.BaseDialog;
import social.aan.app.au.interfaces.EnterTimeDialogInterface;
import social.aan.app.au.tools.Utils;

public class StartTimeDialog extends BaseDialog {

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


    private Context context;
    /**
     * Date handed back on submit. The constructor replaces null with today at 00:00, and each
     * picker change overwrites it with a fresh date for today.
     */
    private Date date;
    private EnterTimeDialogInterface enterTimeDialogInterface;
    /**
     * -1 marks a part as not yet known. setValues fills hour and minute, and each listener
     * rebuilds date only when the other part is known.
     */
    private int hour = -1;
    private int minute = -1;

    public StartTimeDialog(Context context, Date date, EnterTimeDialogInterface enterTimeDialogInterface) {
        super(context);
        this.context = context;
        this.date = date;
        this.enterTimeDialogInterface = enterTimeDialogInterface;
        if (this.date == null) {
            this.date = getDate(0,0);
        }
        // init shows the dialog right away, so callers only construct it and never call show
        // themselves.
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
        parentView = LayoutInflater.from(context).inflate(R.layout.dialog_start_time, null);
        // A tap outside the dialog does not close it, so a stray touch cannot discard the pick.
        getDialog().setCanceledOnTouchOutside(false);
        setParentView(parentView);
        // Binding must come before setListener and setValues, which both reach the injected views;
        // without it those fields are null.
        ButterKnife.bind(this, parentView);
        show();
        setListener();
        setValues();
    }

    private void setValues() {
        txt_info.setText("ساعت شروع");
        number_picker_hour.setMinValue(0);
        number_picker_hour.setMaxValue(23);
        number_picker_minute.setMaxValue(0);
        number_picker_minute.setMaxValue(59);

        if (date != null) {
            Log.e("date got", date.toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.HOUR_OF_DAY is the 24-hour field and reads 0 to 23. Filling hour and minute here
            // lets a later change on either picker rebuild date at once.
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            number_picker_hour.setValue(hour);
            number_picker_minute.setValue(minute);
        }

    }


    private void setListener() {
        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the callback, so the caller receives no time at all on
                // this path.
                dismiss();
            }
        });

        number_picker_hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // i is the old value and i1 the new one, so hour takes the value just picked.
                hour = i1;
                if (minute != -1) {
                    date = getDate(hour, minute);
                }
            }
        });
        number_picker_minute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                minute = i1;
                if (hour != -1) {
                    date = getDate(hour, minute);
                }
            }
        });


        text_view_submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If neither picker was moved, this is still the first date: the one passed in,
                // with its own day and seconds, or today at 00:00. After any change it is today at
                // the picked time. For example, hour 9 and then minute 5 gives today at 09:05:00.
                enterTimeDialogInterface.getHourAndMinuteAsDate(date);
                dismiss();

            }
        });
    }


    /**
     * Today's date with the given hour and minute and seconds zeroed. Milliseconds come from the
     * current time. The hour is read as 0 to 23, so getDate(15, 30) called at any time gives today
     * at 15:30:00.
     */
    private Date getDate(int hour, int minute) {
        Date date = currentDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        date = calendar.getTime();
        return date;
    }


    private Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        // The current moment in the default time zone, which getDate then adjusts.
        return calendar.getTime();
    }

}
