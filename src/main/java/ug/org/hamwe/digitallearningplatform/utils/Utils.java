/*
 * Gathers helpers used by screens: alert dialogs, random digit and alphanumeric tokens, date and
 * time string formatting, date and time picker fragments, and a network check. The dialog and
 * network methods use the context, and for some buttons the activity, passed to the constructor.
 * The no-arg constructor leaves both null, so such an instance suits only the date methods.
 */
package ug.org.hamwe.digitallearningplatform.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Utils {
    private Context _context;
    private Activity _activity;

    public Utils(){

    }
    /**
     * Constructor
     * @param context
     */
    public  Utils(Context context){
        this._context = context;
    }
    public  Utils(Context context, Activity $activity){
        this._context = context;
        this._activity = $activity;
    }
    /**
     * <h2>mDialogClose</h2>
     * Function for opening Alert Dialog
     * @param $title
     * @param $message
     *
     * */
    public void mDialogClose(String $title,String $message){
        AlertDialog.Builder dialog = new AlertDialog.Builder(_context);
        // The title parameter is not shown: the dialog gets an empty title and only the message.
        dialog.setTitle("");
        dialog.setMessage($message);
        // The listener does nothing, so pressing CLOSE simply dismisses the dialog.
        dialog.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.create().show();
    }

    /**
     * Same as mDialogClose, but the button is labelled OK.
     */
    public void mDialog(String $title,String $message){
        AlertDialog.Builder dialog = new AlertDialog.Builder(_context);
        dialog.setTitle("");
        dialog.setMessage($message);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.create().show();
    }

    /**
     * @param $title
     * @param $message
     */
    public void mContextDialog(String $title, String $message){
        AlertDialog.Builder dialog = new AlertDialog.Builder(_context);
        dialog.setTitle($title);
        dialog.setMessage($message);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                _activity.finish();
            }
        });
        dialog.create().show();
    }
    /**
     * Opens a dialog whose OK button starts the given activity and finishes the current one
     * @param $title
     * @param $message
     */
    public void mContextOpenOtherDialog(String $title, String $message, final Class<? extends Activity> ActivityToOpen){
        AlertDialog.Builder dialog = new AlertDialog.Builder(_context);
        dialog.setTitle($title);
        dialog.setMessage($message);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent gotoIntro = new Intent(_context, ActivityToOpen);
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above the target if it is already
                // in the back stack, and the current activity is then finished.
                gotoIntro.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                _context.startActivity(gotoIntro);
                _activity.finish();
            }
        });
        dialog.create().show();
    }

    private static final String CHARS = "123456789";
    private static final String CHARS2 = "123456789ABCDEFGHIJ";
    /**
     * One SecureRandom is shared by both token methods.
     */
    private static final Random random = new SecureRandom();
    /**
     * Builds a string of the given length from the digits 1 to 9, so zero never appears. A length
     * of 0 gives "", and a length of 4 has 9^4 = 6561 possible values.
     */
    public static String getToken(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
    /**
     * Each character is drawn uniformly from 19 symbols, the digits 1 to 9 and the letters A to J.
     */
    public static String getAlphanumericToken(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS2.charAt(random.nextInt(CHARS2.length())));
        }
        return sb.toString();
    }
    /**
     * Get Current Time
     */
    public String getCurrentDateTime(){
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // The pattern gives the local date and time with a 24-hour clock, as year-month-day
        // hour:minute:second.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String current_time = df.format(date);
        return current_time;
    }

    /**
     * Accepts "yyyy-MM-dd HH:mm:ss" or the same text with a T separator and a trailing Z, and
     * returns it in day-month-year order. Z is dropped rather than converted, so the time is read
     * in the device's default zone. A parse failure or null input is caught and gives null.
     */
    public String stringToUKDateTime(String $dateTime){
        SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String format_date_time = null;
        try {
            Date date = sdf_.parse($dateTime.replace("T"," ").replace("Z",""));
             format_date_time = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return format_date_time;
    }

    public String stringToUKDate_(String $date){
        String _time;
        Log.v("UTILS","Date Conversion "+$date);
        SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        String format_date_time;
        try {
            // The input is trimmed first, and parse reads only a leading match, so text after the
            // date, such as a time, is ignored. Any failure returns null.
            Date date = sdf_.parse($date.trim());
            format_date_time = format.format(date);
            _time = format_date_time;
        } catch(Exception e) {
            _time = null;
            e.printStackTrace();
        }
        return _time;
    }

    /**
     * Get Current Date and Time
     */
    public Map<String,String> getCurrentDateAndTime(){
        // Both parts are formatted from one Calendar reading, so "date" and "time" describe the
        // same instant.
        Map<String,String> dateTime = new HashMap<String, String>();
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat tf = new SimpleDateFormat("HH:mm:ss");
        String current_date = df.format(date);
        String current_time = tf.format(date);
        dateTime.put("date", current_date); dateTime.put("time", current_time);
        return dateTime;
    }


    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        /**
         * The picker opens on today. Calendar months are zero-based, which is what
         * DatePickerDialog expects.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            final Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
        }
    }

    public static class TimePickerFragment extends DialogFragment
            implements TimePickerDialog.OnTimeSetListener {

        /**
         * Opens on the current hour and minute, with a 24-hour clock when the device setting asks
         * for it.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final  Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));
        }

        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        }
    }
    /**
     * Get ConnectionStatus
     * */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // True whenever an active network is reported; this does not test that a server is
        // reachable.
        return cm.getActiveNetworkInfo() != null;
    }
}
