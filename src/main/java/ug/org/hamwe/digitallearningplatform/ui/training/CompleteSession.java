/*
 * Displays the activity_complete_session layout when created; it reads no intent extras and
 * handles no input itself.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ug.org.hamwe.digitallearningplatform.R;

public class CompleteSession extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_session);
    }
}
