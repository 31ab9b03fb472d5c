/*
 * Splash screen that shows the translated welcome text and, after SPLASH_DISPLAY_LENGTH
 * milliseconds (1000), opens PhoneNumber and finishes itself.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

public class MainActivity extends AppCompatActivity {
    SessionManager sessionManager;
    final static String TAG = "MainActivity";
    private final int SPLASH_DISPLAY_LENGTH = 1000;
    /**
     * Created during construction on the main thread, so the delayed runnable runs on the main
     * looper.
     */
    private final Handler handler = new Handler();
    ImageView imgNext;
    TextView txtImei, txtSerialNumber, txtWelcome;
    AppLanguage al;
    HashMap<String, String> lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sessionManager = new SessionManager(this);

        al = new AppLanguage(MainActivity.this);
        lang = al.get_translation();

        txtWelcome = findViewById(R.id.txtWelcome);

        // The welcome text is set only if the translation map has a "WLC" entry; otherwise the
        // layout's own text stays.
        if (lang.get("WLC") != null) {
            txtWelcome.setText(lang.get("WLC").toUpperCase());
        }
        // The handler is cancelled in onDestroy, so leaving the splash screen within one second
        // opens nothing.
        handler.postDelayed(new Runnable() {

            /** Opens the phone number screen once the splash delay has passed. */

            @Override
            public void run() {
                Intent i = new Intent(MainActivity.this, PhoneNumber.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every callback and message posted to this handler, including the
        // pending splash runnable.
        handler.removeCallbacksAndMessages(null);
    }
}
