/*
 * Inflates the activity_otp layout when created and does nothing else: no fields, listeners or
 * navigation are set up.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ug.org.hamwe.digitallearningplatform.R;

public class Otp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
    }
}
