/*
 * Entry screen that either routes a returning user by saved session state or collects a phone
 * number to start syncing. On creation it checks the session and local database first. A synced
 * session with stored content goes straight to HomeActivity, and a saved phone number goes to Sync
 * with that number. Otherwise the country picker, field and button are wired so that a valid tap,
 * with a network present, joins the picker's dial code to the typed digits. The result goes to
 * Sync under the "phone_number" extra.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hbb20.CountryCodePicker;

import java.util.HashMap;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class PhoneNumber extends AppCompatActivity {

    Utils utils;
    Button mValidate;
    EditText mPhoneNumber;
    CountryCodePicker ccp;
    android.view.View focusView = null;
    String selected_country_code;
    String phone_number;

    /**
     * Static, so the handle obtained in onCreate is shared by every instance of this activity.
     */
    static AppDatabase db;
    AppLanguage al;
    HashMap<String, String> lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);
        SessionManager sessionManager = new SessionManager(this);
        db = AppDatabase.getAppDatabase(this);
        Log.e("PH", "Phone Number" + sessionManager.getStringItem("phone_number"));

        // Both conditions must hold: a synced flag with an empty content table does not skip
        // ahead. The return stops the rest of onCreate from wiring views for a screen that is
        // already finishing.
        if (sessionManager.isSyncIn() && db.contentDAO().getContentList().size() > 0) {
            Intent intent = new Intent(PhoneNumber.this, HomeActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // If user has registered before but contents not Synced in
        else if (!sessionManager.getStringItem("phone_number").isEmpty()) {
            Log.e("PH", "Phone Number 3 " + sessionManager.getStringItem("phone_number"));
            Intent intent = new Intent(PhoneNumber.this, Sync.class);
            intent.putExtra("phone_number", sessionManager.getStringItem("phone_number"));
            startActivity(intent);
            finish();
        }

        utils = new Utils(this, this);
        ccp = (CountryCodePicker) findViewById(R.id.ccp);
        mValidate = (Button) findViewById(R.id.btnValidate);
        mPhoneNumber = (EditText) findViewById(R.id.edtPhoneNumber);
        // Read here and again on each tap, so a country picked after the screen opens is used.
        selected_country_code = ccp.getSelectedCountryCodeWithPlus();

        al = new AppLanguage(this);
        lang = al.get_translation();

        mValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mPhoneNumber.getText().toString())) {
                    mPhoneNumber.setError(getString(R.string.error_field_required));
                    focusView = mPhoneNumber;
                } else {
                    // Only reached when the field is non-empty, so an empty field shows its error
                    // even while offline.
                    if (!utils.isNetworkConnected()) {
                        utils.mDialog(lang.get("NP"), lang.get("YDNPMCI") + ".");
                    } else {
                        // Strips leading zeros but keeps a lone zero: with +256 selected,
                        // "0772123456" becomes "772123456" and the number "+256772123456", while
                        // "000" becomes "0".
                        String number = mPhoneNumber.getText().toString().replaceFirst("^0+(?!$)", "");
                        selected_country_code = ccp.getSelectedCountryCodeWithPlus();
                        phone_number = selected_country_code + number;
                        Toast.makeText(PhoneNumber.this, phone_number + "", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(PhoneNumber.this, Sync.class);
                        intent.putExtra("phone_number", phone_number);
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
