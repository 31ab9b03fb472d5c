/*
 * Lets the user choose between training for the trainer and training for farmers. The trainer
 * button sets is_training and goes straight to LanguageActivity with no farmers and group mode
 * off. The farmer button opens SelectFarmer and passes is_training on. Nothing resets is_training,
 * so once the trainer button has been tapped in this instance, the farmer button forwards true as
 * well.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

public class TrainingType extends AppCompatActivity {

    ArrayList<String> farmer_array_id;
    SessionManager sessionManager;
    Button tot,tof;
    AppLanguage al;
    HashMap<String,String> lang;
    boolean is_training = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_type);
        al = new AppLanguage(this);
        lang = al.get_translation();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // All visible text comes from the translation map, and the button labels are upper-cased.
        setTitle(lang.get("TT"));
        tot = (Button) findViewById(R.id.btntot);
        tof = (Button) findViewById(R.id.btntof);
        tot.setText(lang.get("TFT").toUpperCase());
        tof.setText(lang.get("TFF").toUpperCase());

        tot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
            is_training = true;
            Intent farmer_select = new Intent(TrainingType.this, LanguageActivity.class);
            // No farmers are chosen on this path, so "farmer_array_id" carries an empty string
            // rather than a list of ids.
            farmer_select.putExtra("farmer_array_id", "");
            farmer_select.putExtra("is_group", false);
            farmer_select.putExtra("is_trainer", is_training);

            startActivity(farmer_select);
            }
        });

        tof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                is_training = false;
                // Only the mode flag travels to SelectFarmer; group mode and farmer ids are not
                // set here.
                Intent farmer_select = new Intent(TrainingType.this, SelectFarmer.class);
                farmer_select.putExtra("is_trainer", is_training);
                startActivity(farmer_select);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.farmer_create_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menuHome).setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home returns to HomeActivity with the screens above it cleared, while the Up arrow
            // only closes this screen.
            case R.id.menuHome:
                Intent myIntent = new Intent(getApplicationContext(), HomeActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                finish();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
