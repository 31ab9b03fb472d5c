// Stand-in for the spinner date picker library (not served by any registry): only what this app calls.
package com.tsongkha.spinnerdatepicker;

/**
 * The picker handed to OnDateSetListener. The app reads nothing from it (the date comes in the
 * listener's arguments), so it only stands for the Android DatePicker the dialog shows.
 */
public class DatePicker {
    private final android.widget.DatePicker picker;

    DatePicker(android.widget.DatePicker picker) {
        this.picker = picker;
    }
}
