// Stand-in for the spinner date picker library (not served by any registry): only what this app calls.
package com.tsongkha.spinnerdatepicker;

/** Built by SpinnerDatePickerDialogBuilder; wraps Android's own DatePickerDialog in spinner mode. */
public class DatePickerDialog {
    private final android.app.DatePickerDialog dialog;

    DatePickerDialog(android.app.DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public interface OnDateSetListener {
        /** monthOfYear is zero-based, as in Calendar.MONTH. */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
