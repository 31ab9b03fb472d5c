/*
 * Lists the languages stored in the app database as radio buttons and saves the one the user picks
 * to the session. It then starts the app's launch activity again with CLEAR_TOP and NEW_TASK. Each
 * button's view id is its language id, so the language id stored in the session pre-checks a
 * button, and the change listener can look up the chosen language's code. The action bar's up
 * arrow just finishes, while the home item returns to HomeActivity.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.SystemLanguage;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

public class LanguageSelect extends AppCompatActivity {
    SessionManager sessionManager;
    AppLanguage al;
    HashMap<String, String> lang;
    LinearLayout llLanguage;
    private static String TAG = "LanguageSelect";
    /**
     * Static, so the database handle is shared by every instance of this screen.
     */
    static AppDatabase db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        al = new AppLanguage(LanguageSelect.this);
        lang = al.get_translation();

        setTitle(lang.get("CHLANG"));
        db = AppDatabase.getAppDatabase(this);
        //Get System Information
        sessionManager = new SessionManager(this);

        llLanguage = findViewById(R.id.llLanguage);
        List<SystemLanguage> systemLanguages = db.systemLanguageDAO().getSystemLanguage();
        RadioGroup rg = new RadioGroup(this);
        int selectedLanguageId = sessionManager.getIntItem("language_id");
        rg.setOrientation(RadioGroup.VERTICAL);
        rg.setPadding(10,20,0,0);
        for(int i=0;i<systemLanguages.size();i++){
            Log.e(TAG , "Language: " + systemLanguages.get(i).getLanguage());
            RadioButton radioButton = new RadioButton(this);
            // Using the language id as the view id lets rg.check and the listener map directly
            // between buttons and languages.
            radioButton.setId(systemLanguages.get(i).getId());
            radioButton.setText(systemLanguages.get(i).getLanguage());
            radioButton.setTextSize(18);
            if (selectedLanguageId == systemLanguages.get(i).getId()) {
                Log.e(TAG, "SSelected Language: " + systemLanguages.get(i).getLanguage());
                radioButton.setChecked(true);
            }
            // add the radio button to the radio group
            rg.addView(radioButton);
        }
        // Called before the listener is attached below, so the initial selection neither saves a
        // language nor restarts the app.
        rg.check(selectedLanguageId);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                String languageStr = checkedRadioButton.getText().toString();
                int languageid = checkedRadioButton.getId();
                // The lookup by the button's id supplies the language code, which the button
                // itself does not hold.
                SystemLanguage sl = db.systemLanguageDAO().getSystemLanguageById(languageid);
                Log.v(TAG, "Checked: " + languageStr + " ID: " + languageid);

                // The session stores the language's name, id and code together.
                sessionManager.setLanguage(languageStr,languageid, sl.getCode());

                //restart the app from its launch activity
                Context context = getBaseContext();
                // getLaunchIntentForPackage returns the intent of the app's launcher entry. This
                // screen is not finished here.
                Intent j = context.getPackageManager()
                        .getLaunchIntentForPackage(
                                context.getPackageName());
                j.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(j);
            }
        });

        llLanguage.addView(rg);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.farmer_create_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Set the translated title of the home menu item
        menu.findItem(R.id.menuHome).setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menuHome:
                //Go back to Home Page
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // CLEAR_TOP reuses the HomeActivity already in the back stack and closes the
                // screens above it. finish then removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            case android.R.id.home:
                //Go Back to previous screen
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
