// Stand-in for the spinner date picker library (not served by any registry): only what this app calls.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Builds Android's DatePickerDialog with the Holo dialog theme, whose DatePicker is the spinner
 * kind (year, month and day wheels) rather than a calendar.
 */
public class SpinnerDatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private boolean showTitle = true;
    private boolean showDaySpinner = true;
    private Calendar maxDate;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Ignored: the library styles its own number pickers with it, while Android's picker takes its
     * look from the dialog theme, and a widget style applied as a theme would reach every view of
     * the dialog.
     */
    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        return this;
    }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        this.showDaySpinner = showDaySpinner;
        return this;
    }

    /** Latest date that can be picked; the month is zero-based (Calendar is lenient, so 12 is January). */
    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) {
        maxDate = Calendar.getInstance();
        maxDate.clear();
        maxDate.set(year, monthOfYear, dayOfMonth, 23, 59, 59);
        return this;
    }

    public DatePickerDialog build() {
        // Starts on today, or on the latest date allowed when today is past it.
        Calendar start = Calendar.getInstance();
        if (maxDate != null && start.after(maxDate)) {
            start = maxDate;
        }
        android.app.DatePickerDialog.OnDateSetListener listener = new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                if (callback != null) {
                    callback.onDateSet(new DatePicker(view), year, month, dayOfMonth);
                }
            }
        };
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context,
                android.R.style.Theme_Holo_Light_Dialog, listener, start.get(Calendar.YEAR),
                start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)) {
            @Override
            public void onDateChanged(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                super.onDateChanged(view, year, month, dayOfMonth);
                updateTitle(this, showTitle);
            }
        };
        android.widget.DatePicker picker = dialog.getDatePicker();
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getTimeInMillis());
        }
        if (!showDaySpinner) {
            View day = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        updateTitle(dialog, showTitle);
        return new DatePickerDialog(dialog);
    }

    /** The title, when shown, is the date the spinners are on. */
    private static void updateTitle(android.app.DatePickerDialog dialog, boolean showTitle) {
        if (showTitle) {
            android.widget.DatePicker picker = dialog.getDatePicker();
            Calendar date = Calendar.getInstance();
            date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            dialog.setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(date.getTime()));
        }
    }
}
