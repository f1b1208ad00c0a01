// Stand-in for the unserved aliab Persian-Date-Picker-Dialog library: an AlertDialog with year,
// month and day pickers over the Persian calendar, reporting to a Listener.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;
import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * The years offered run from the min year to the max year; a max year of 0 or less means the
 * current year. The initial date's year is always offered. The positive button reports the
 * picked date; the negative button, or cancelling, reports onDismissed.
 */
public class PersianDatePickerDialog {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Context context;
    private String positiveButtonString = "تایید";
    private String negativeButtonString = "انصراف";
    private boolean todayButtonVisible;
    private int minYear = 1300;
    private int maxYear;
    private PersianCalendar initDate = new PersianCalendar();
    private int actionTextColor = Color.BLACK;
    private int titleColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    private int pickerBackgroundColor = Color.WHITE;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveButtonString = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeButtonString = text;
        return this;
    }

    /** Shows a neutral button that moves the pickers to today. */
    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayButtonVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setInitDate(PersianCalendar date) {
        initDate = date;
        return this;
    }

    /** Same as setInitDate(date): the year range is always widened to hold the initial date. */
    public PersianDatePickerDialog setInitDate(PersianCalendar date, boolean forceDisplay) {
        return setInitDate(date);
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public PersianDatePickerDialog setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public PersianDatePickerDialog setPickerBackgroundColor(int color) {
        pickerBackgroundColor = color;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final PersianDate today = new PersianDate();
        int lastYear = maxYear > 0 ? maxYear : today.getShYear();

        final TextView title = new TextView(context);
        title.setTextColor(titleColor);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);

        final NumberPicker year = new NumberPicker(context);
        year.setMinValue(Math.min(minYear, initDate.getPersianYear()));
        year.setMaxValue(Math.max(lastYear, initDate.getPersianYear()));
        final NumberPicker month = new NumberPicker(context);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setDisplayedValues(MONTH_NAMES);
        final NumberPicker day = new NumberPicker(context);
        day.setMinValue(1);

        final Runnable refresh = new Runnable() {
            @Override
            public void run() {
                PersianDate picked = new PersianDate();
                picked.setShYear(year.getValue());
                picked.setShMonth(month.getValue());
                picked.setShDay(1);
                day.setMaxValue(picked.getMonthDays());
                picked.setShDay(day.getValue());
                title.setText(new PersianDateFormat("l j F Y").format(picked));
            }
        };
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh.run();
            }
        };
        year.setValue(initDate.getPersianYear());
        month.setValue(initDate.getPersianMonth());
        day.setMaxValue(31);
        day.setValue(initDate.getPersianDay());
        refresh.run();
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        day.setOnValueChangedListener(onChange);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.setBackgroundColor(pickerBackgroundColor);
        pickers.addView(year);
        pickers.addView(month);
        pickers.addView(day);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        root.addView(title);
        root.addView(pickers, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(positiveButtonString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PersianCalendar picked = new PersianCalendar();
                        picked.setPersianDate(year.getValue(), month.getValue(), day.getValue());
                        if (listener != null)
                            listener.onDateSelected(picked);
                    }
                })
                .setNegativeButton(negativeButtonString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null)
                            listener.onDismissed();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null)
                            listener.onDismissed();
                    }
                });
        if (todayButtonVisible)
            builder.setNeutralButton("امروز", null);
        AlertDialog dialog = builder.show();
        if (todayButtonVisible) {
            // Set after show() so that pressing it keeps the dialog open.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    year.setValue(today.getShYear());
                    month.setValue(today.getShMonth());
                    refresh.run();
                    day.setValue(today.getShDay());
                    refresh.run();
                }
            });
        }
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which) != null)
                dialog.getButton(which).setTextColor(actionTextColor);
        }
    }
}
