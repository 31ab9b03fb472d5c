/*
 * Read-only profile screen that fills labels from three sources: values kept in SessionManager,
 * the device's current Wi-Fi IP address and the installed app's version name. Everything is loaded
 * once in onCreate. The menu handlers only navigate, either back to an existing HomeActivity or by
 * closing this screen.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

public class ProfileActivity extends AppCompatActivity {

    private SessionManager mSession;
    TextView mPhoneNumber, mIPAddress, mCode, mTrainer, mImei, mAppVersion;
    AppLanguage al;
    HashMap<String, String> lang;

    String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Enables the toolbar up arrow. Its taps arrive as android.R.id.home in
        // onOptionsItemSelected, which simply finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        al = new AppLanguage(this);
        lang = al.get_translation();

        mPhoneNumber = (TextView) findViewById(R.id.textViewPhoneNumber);
        mIPAddress = (TextView) findViewById(R.id.textViewIPAddress);
        mCode = (TextView) findViewById(R.id.textViewCode);
        mTrainer = (TextView) findViewById(R.id.textViewTrainer);
        mImei = (TextView) findViewById(R.id.textViewImei);
        mAppVersion = (TextView) findViewById(R.id.textViewAppVersion);

        mSession = new SessionManager(this);

        WifiManager wifiMan = (WifiManager) getApplicationContext().getSystemService(getApplicationContext().WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        String ipAddress = Formatter.formatIpAddress(ip);

        mPhoneNumber.setText(mSession.getStringItem("phone_number"));
        // The code is stored as an int, so it is converted to text first, because setText with a
        // bare int would be read as a string resource id.
        mCode.setText(String.valueOf(mSession.getIntItem("code")));
        mTrainer.setText(mSession.getStringItem("trainer_name"));
        mImei.setText(mSession.getStringItem("system_id"));
        mIPAddress.setText(ipAddress);
        try {
            // Version name of this package as installed. If the lookup throws, version stays null
            // when it is passed to setText below.
            version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mAppVersion.setText(version);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menuHome);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // CLEAR_TOP brings an existing HomeActivity to the front and removes the activities
            // above it, and finish drops this one too.
            case R.id.menuHome:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
