/*
 * Home screen: it checks the server's JSON changelog for a newer app build, shows translated
 * entries that open the learner, training, sync, language and profile screens, and records the
 * device's GPS fix in the session. onCreate reads the translations and the session values (system
 * id, code, language id). A language id of zero sends the user to language selection and finishes
 * before any listeners or location updates are set up. When the stored phone number is empty,
 * onResume opens a dialog that cannot be cancelled. Its entry is posted as JSON by
 * UpdatePhoneNumberTask, and onResponse then either stores the number or reopens the dialog with
 * the server's messages.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.hbb20.CountryCodePicker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.ui.farmer.FarmerList;
import ug.org.hamwe.digitallearningplatform.ui.training.TrainingType;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.Configs;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class HomeActivity extends AppCompatActivity {
    SessionManager sessionManager;
    TextView txtFarmer, txtTraining, txtSync, txtTrainer, txtMyLang, txtMyProfile;
    Utils utils;
    ProgressDialog pd;
    AppLanguage al;
    HashMap<String, String> lang;
    /**
     * Integer read from the session key "code". It is sent with every phone number update, and it
     * appears in the dialog title once show_code is true.
     */
    Integer code;
    String imei;
    /**
     * Becomes true only after the server answers with status "error", so later phone dialogs put
     * code in their title.
     */
    Boolean show_code = false;
    LocationManager locationManager;
    static final String TAG = "HomeActivity";
    /**
     * Reason text written by doInBackground on the worker thread and read by onPostExecute on the
     * UI thread when the result is null.
     */
    String asyncError;

    /**
     * Request codes passed to requestPermissions; both calls in onCreate use their own code.
     */
    private static final Integer MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 11;
    private static final Integer MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 21;

    /**
     * latitudeGPS and longitudeGPS hold the latest fix delivered to locationListenerGPS.
     */
    double latitudeGPS, longitudeGPS, latitudeBest, longitudeBest, latitudeNetwork, longitudeNetwork;
    String ip_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        //Check for app updates from a JSON changelog
        AppUpdater appUpdater = new AppUpdater(this);
        // The changelog is fetched from Configs.SERVER_BASE_URL plus a fixed path; if it lists a
        // newer version, the library presents it as a dialog.
        appUpdater.setUpdateFrom(UpdateFrom.JSON);
        appUpdater.setUpdateJSON(Configs.SERVER_BASE_URL + "static/assets/app/changelog.json");
        appUpdater.setDisplay(Display.DIALOG);
        appUpdater.start();
        utils = new Utils(this);

        //CHECK GPS Device status
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        al = new AppLanguage(HomeActivity.this);
        lang = al.get_translation();

        //Initialize Widgets
        txtFarmer = findViewById(R.id.txtMembers);
        txtTraining = findViewById(R.id.txtTraining);
        txtSync = findViewById(R.id.txtSync);
        txtTrainer = findViewById(R.id.txtS);
        txtMyLang = findViewById(R.id.txtMyLang);

        // setLabel gives txtTrainer the bare upper-cased "TRN" label. The else branch below
        // replaces it with "TRN:" followed by the trainer name from the session.
        setLabel();

        //Get user's information from session
        sessionManager = new SessionManager(this);
        imei = sessionManager.getStringItem("system_id");
        code = sessionManager.getIntItem("code");

        pd = new ProgressDialog(this);

        // A stored language id of 0 means no language has been chosen. The return skips the click
        // listeners and the location setup entirely.
        if (sessionManager.getIntItem("language_id") == 0){
            Intent i = new Intent(HomeActivity.this, LanguageSelect.class);
            startActivity(i);
            finish();
            return;
        }else{
            //set trainer name
            txtTrainer.setText(lang.get("TRN") + ": \n " + sessionManager.getStringItem("trainer_name"));
        }

        txtFarmer.setOnClickListener(v -> {
            Intent i = new Intent(HomeActivity.this, FarmerList.class);
            startActivity(i);
        });
        txtTraining.setOnClickListener(v -> {
            Intent i = new Intent(HomeActivity.this, TrainingType.class);
            startActivity(i);
        });
        txtSync.setOnClickListener(v -> {
            Intent i = new Intent(HomeActivity.this, SyncManagerActivity.class);
            startActivity(i);
        });

        txtMyLang.setOnClickListener(v -> {
            Intent i = new Intent(HomeActivity.this, LanguageSelect.class);
            startActivity(i);
        });

        txtTrainer.setOnClickListener(v -> {
            Intent i = new Intent(HomeActivity.this,ProfileActivity.class);
            startActivity(i);

        });

        // Runs only when neither fine nor coarse location is granted. Holding either one skips to
        // the else branch, which starts GPS updates.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            System.out.println("This is a permissions thing");
            // shouldShowRequestPermissionRationale is true after an earlier denial without "don't
            // ask again", so the settings dialog appears only when both were denied that way.
            if ((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
                    && (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION))) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Location Permission");
                builder.setMessage("You need to enable the Location Permissions for this application to be able to use the GPS.");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //Open this app's settings page
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI with this app's package name makes the details settings
                        // page open for this app.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                //Asking for permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
                // No permission result handler is shown here, so updates are not started from a
                // later grant in this activity.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            }
        } else {
            // checkLocation shows the enable-location alert when both providers are off and
            // returns false, which ends onCreate without requesting updates.
            if (!checkLocation()) return;
            else {
                try {
                    // Asks for GPS fixes at most every 1000 ms and only after the device has moved
                    // at least 10 metres. The listener is removed in onDestroy.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, locationListenerGPS);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Device GPS has failed", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        // An empty stored phone number opens the blocking phone dialog. This runs on every return
        // to the screen, so the dialog reappears until a number is saved; a screen that finishes
        // in onCreate never gets here.
        if ("".equals(sessionManager.getStringItem("phone_number"))){
            phone_number_update(code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GPS listener so it no longer writes to the session after the screen is gone.
        locationManager.removeUpdates(locationListenerGPS);
    }

    /**
     * Each of the five keys must be present in lang, because toUpperCase is called directly on the
     * looked-up value.
     */
    private void setLabel() {
        txtFarmer.setText(lang.get("LNR").toUpperCase());
        txtTraining.setText(lang.get("TRNI").toUpperCase());
        txtSync.setText(lang.get("UPT").toUpperCase());
        txtTrainer.setText(lang.get("TRN").toUpperCase());
        txtMyLang.setText(lang.get("LANG").toUpperCase());
    }

    // Whether the GPS or network location provider is enabled.
    private boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    //Ask the user to enable location when it is off
    private boolean checkLocation() {
        if (!isLocationEnabled()) showAlert();
        // Reads the provider state again instead of waiting for the alert. A user who enables
        // location from the alert does not change this return value.
        return isLocationEnabled();
    }

    private void showAlert() {
        final android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        // The positive button opens the system location settings; Cancel only closes the alert.
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });
        dialog.show();
    }

    /**
     * Builds and shows a dialog with a country picker (defaulting to Rwanda, dial code +250) next
     * to a numeric field. The Continue click handler is replaced after show(), so an empty field,
     * no network or a JSON error leaves the dialog open; only a sent request closes it.
     */
    private void phone_number_update(Integer code){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText editTextPhoneNumber = new EditText(this);

        final CountryCodePicker ccp = new CountryCodePicker(this);

        editTextPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextPhoneNumber.setBackgroundResource(R.drawable.et_border);
        editTextPhoneNumber.setEms(10);
        editTextPhoneNumber.setLayoutParams(new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //set default country for CCP
        ccp.setCountryForNameCode("RW");

        builder.setTitle("Please enter your phone number.");
        // The title with the code is used only after an "error" status from the server; the first
        // dialog uses the plain title.
        if (show_code){builder.setTitle("Please enter your phone number. Your code is " + code);}

        builder.setView(editTextPhoneNumber);

        LinearLayout layout = new LinearLayout(this);
        LinearLayout ll = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(5,5,5,5);

        //phone number layout
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.addView(ccp);
        ll.addView(editTextPhoneNumber);

        layout.addView(ll);

        builder.setView(layout);

        // With setCancelable(false), the back key and taps outside the dialog do not close it.
        builder.setCancelable(false);
        // A positive button must be registered for getButton to return it. Its built-in
        // dismiss-on-click is replaced by the View listener set after show().
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        final AlertDialog dialog = builder.create();

        dialog.show();

        // getButton returns the button only once the dialog is shown, so this must come after
        // dialog.show().
        Button buttonContinue = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean proceed = false;

                String phone_number = editTextPhoneNumber.getText().toString();
                String cc = ccp.getSelectedCountryCodeWithPlus();



                // An empty field shows the required-field error on the EditText and keeps the
                // dialog open.
                if (TextUtils.isEmpty(editTextPhoneNumber.getText().toString())) {
                    editTextPhoneNumber.setError(getString(R.string.error_field_required));
                } else {
                    if(utils.isNetworkConnected()){
                        // Strips leading zeros, keeping one if the entry is nothing but zeros, and
                        // prefixes the dial code. With +250, 0788123456 becomes +250788123456 and
                        // 000 becomes +2500.
                        phone_number = cc + phone_number.replaceFirst("^0+(?!$)", "");
                        
                        pd.setMessage("Updating");

                        JSONObject params = new JSONObject();
                        try{
                            // The body carries the session's system id, the session code and the
                            // formatted number; the code parameter holds the same field value
                            // passed in by every caller shown.
                            params.put("imei", imei);
                            params.put("code", code);
                            params.put("phone_number", phone_number);

                            // proceed is set only after all three puts succeed, so a JSONException
                            // leaves the dialog open and shows the error box.
                            proceed = true;

                            UpdatePhoneNumberTask backgroundTask = new UpdatePhoneNumberTask();
                            // execute runs doInBackground off the UI thread and delivers its
                            // result to onPostExecute on the UI thread.
                            backgroundTask.execute(params.toString());
                        }catch (JSONException e){
                            e.printStackTrace();

                            pd.dismiss();
                            utils.mDialog("", "An Error occurred when submitting.");
                        }
                    }else{
                        // Without a network, only the translated no-network message is shown and
                        // the dialog stays open.
                        utils.mDialog(lang.get("NP"), lang.get("YDNPMCI") + ".");
                    }

                }
                if (proceed){
                    //close the dialog once the update has been sent
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the JSON string to Configs.UPDATE_PHONENUMBER_URL and returns the whole response body
     * with a newline after each line. On an I/O failure or an empty body it returns null and sets
     * asyncError.
     */
    private class UpdatePhoneNumberTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... data) {
            String result = null;
            String postData = data[0];
            BufferedReader bufferedReader = null;
            HttpURLConnection urlConnection = null;
            Log.e(TAG, "Content Process Stated" + postData);
            try {
                URL url = new URL(Configs.UPDATE_PHONENUMBER_URL);
                Log.v(HomeActivity.TAG, "Accessing data " + Configs.UPDATE_PHONENUMBER_URL);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Accept", "*/*");
                urlConnection.setDoOutput(true);

                // Closing the writer flushes the JSON body, so the request is complete before the
                // response is read.
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream()));
                bufferedWriter.write(postData);
                bufferedWriter.close();

                // For an HTTP status of 400 or above, getInputStream throws an IOException, so
                // those answers end up in the catch with their bodies unread.
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();

                if (inputStream == null) {
                    // Nothing to read.
                    return null;
                }

                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    buffer.append(inputLine + "\n");
                }
                if (buffer.length() == 0) {
                    // Empty response.
                    asyncError = "Error: the server sent an empty answer";
                    return null;
                }
                result = buffer.toString();
                Log.i(HomeActivity.TAG, result);
                Log.e("Response", "" + urlConnection.getResponseMessage());

            } catch (IOException e) {
                e.printStackTrace();
                asyncError = "Error " + e.toString();
                return null;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (final IOException e) {
                        Log.e(HomeActivity.TAG, "Error closing stream", e);
                        asyncError = "Error " + e.toString();
                    }
                }
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... progresnew) {
        }
        @Override
        protected void onPostExecute(String result) {
            // A null result shows asyncError, the reason kept by doInBackground.
            if (result != null) {
                onResponse(result);
            } else {
                pd.dismiss();
                utils.mDialog("", asyncError);
                Log.v(HomeActivity.TAG, "Error occurred Phone number..");
            }
        }
    }

    /**
     * Parses the body as a JSON object and branches on "status": "ok" saves the server's
     * "response" value as the phone number, "error" reopens the dialog with the code and the
     * server's message, and any other status does nothing further. A body without "status" is
     * treated as a map of field errors.
     */
    private void onResponse(String result) {
        try {
            JSONObject response = new JSONObject(result);
            Log.e(TAG, "Response: " + response.toString());
            if (response.has("status")) {
                String new_code_status = response.getString("status");
                Log.v(TAG, "Response: " + new_code_status);
                if(new_code_status.equals("ok")){
                    pd.dismiss();
                        // The number saved is the server's "response" value, not the text the user
                        // entered.
                        sessionManager.setPhoneNumber(
                                response.getString("response")
                        );
                        utils.mDialog("", "Phone Number Updated Successfully");
                }
                if (new_code_status.equals("error")) {
                    pd.dismiss();
                    // Set before the dialog is rebuilt so the new title includes the code.
                    show_code = true;
                    phone_number_update(code);

                    // Shown after the new dialog, so the message box appears on top of it.
                    utils.mDialog("", response.getString("response"));

                }
            } else {
                //collect the error messages returned by the server
                Iterator<String>  keys = response.keys();
                StringBuffer allErrorMessages = new StringBuffer();
                while (keys.hasNext()) {
                    String key = keys.next();

                    try{

                        String error = response.get(key).toString();
                        // Drops two characters at each end of the value's text, so the value
                        // ["Invalid number"] becomes Invalid number.
                        error = error.substring(2, error.length()-2);
                        allErrorMessages.append(error);
                        // Each message goes on its own line in the combined text.
                        allErrorMessages.append("\r\n");

                        Log.v(TAG, "" + error);

                    } catch (JSONException error){
                        error.printStackTrace();
                    }
                }
                // As for "error": the dialog is reopened and the messages are shown over it.
                pd.dismiss();
                phone_number_update(code);
                utils.mDialog("", allErrorMessages.toString());
            }
        } catch (JSONException e) {
            // A body that is not a JSON object reopens the phone dialog with a generic message.
            e.printStackTrace();
            phone_number_update(code);
            utils.mDialog("", "An Error occurred when submitting.");
        }
    }

    /**
     * Writes every fix to the session as "latitude,longitude"; a latitude of 1.5 and a longitude
     * of 30.25 are stored as 1.5,30.25.
     */
    private final LocationListener locationListenerGPS = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            longitudeGPS = location.getLongitude();
            latitudeGPS = location.getLatitude();
            //Saving fix
            sessionManager.setGPS(latitudeGPS + "," + longitudeGPS);

            HomeActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    sessionManager.setGPS(latitudeGPS + "," + longitudeGPS);
                }
            });

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

}
