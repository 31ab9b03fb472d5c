/*
 * Shows the languages stored in the local database so a user can pick one before moving on to
 * course selection, and passes the farmer id list and trainer and group flags it was started with
 * through to CourseActivity. When the session already holds a language code that matches a stored
 * language, it skips the list entirely, starts CourseActivity with that language and finishes
 * itself. Otherwise it fills a RecyclerView from a background query, and the adapter calls back
 * into launchIntent when a row is tapped.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.adapter.LanguageRecycleViewAdapter;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Language;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.SimpleDividerItemDecoration;

/**
 * Receives row taps from LanguageRecycleViewAdapter through launchIntent; the spinner selection
 * callbacks are implemented with empty bodies.
 */
public class LanguageActivity extends AppCompatActivity implements LanguageRecycleViewAdapter.ClickListener, AdapterView.OnItemSelectedListener {

    final static String TAG = "LanguageActivity";
    LanguageRecycleViewAdapter recyclerViewAdapter;
    RecyclerView recyclerView;
    SessionManager sessionManager;
    /**
     * Both flags are read from the launching intent and only forwarded unchanged to
     * CourseActivity.
     */
    boolean is_trainer = false;
    boolean is_group = false;
    ArrayList<Integer> farmer_array_id;
    HashMap<String, String> lang;
    AppLanguage al;

    int farmer;
    /**
     * Static, so it is shared by every instance; it is assigned in onCreate before any query runs.
     */
    static AppDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        al = new AppLanguage(this);
        lang = al.get_translation();
        setTitle(lang.get("LANG"));
        sessionManager = new SessionManager(this);

        // The launching intent must carry extras, otherwise getExtras() returns null and these
        // reads throw before anything is shown.
        farmer_array_id = getIntent().getExtras().getIntegerArrayList("farmer_array_id");
        is_trainer = getIntent().getExtras().getBoolean("is_trainer");
        is_group = getIntent().getExtras().getBoolean("is_group");
        Log.e(TAG, "Farmer Array " + farmer_array_id);

        db = AppDatabase.getAppDatabase(this);
        try {
            // The shortcut applies only when a non-empty language code was saved in the session;
            // with no saved code the list is always shown.
            if(sessionManager.getStringItem("language_code") != null && !sessionManager.getStringItem("language_code").isEmpty()) {
                String defaultLanguage = sessionManager.getStringItem("language_code");
                Log.e("LANGUAGE", "default Language ... " + defaultLanguage);
                for(int k = 0; k < db.languageDAO().getLanguages().size(); k++) {
                    Log.e("LANGUAGE", db.languageDAO().getLanguages().size() + "Content Language " + db.languageDAO().getLanguages().get(k).getCode());
                }
                // This lookup runs on the main thread, unlike the list query below. When a
                // language matches, the farmer list, its id and both flags go to CourseActivity,
                // and finish() keeps this screen out of the back stack.
                Language lang = db.languageDAO().getLanguageByCode(defaultLanguage);
                if (lang != null) {
                    Log.v(TAG, "FARMER ARRAY " + farmer_array_id);
                    Intent m = new Intent(LanguageActivity.this, CourseActivity.class);
                    m.putExtra("farmer_array_id", farmer_array_id);
                    m.putExtra("language", lang.getId());
                    m.putExtra("is_trainer", is_trainer);
                    m.putExtra("is_group", is_group);
                    startActivity(m);
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Runs only when the shortcut did not redirect, because that path returns before reaching
        // here.
        loadLanguages();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.farmer_create_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu item label comes from the translation map loaded in onCreate, so lang must be
        // set before the menu is prepared.
        menu.findItem(R.id.menuHome).setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // Returns to HomeActivity; FLAG_ACTIVITY_CLEAR_TOP removes activities above an
            // existing HomeActivity, and this one finishes too.
            case R.id.menuHome:

                Intent i2 = new Intent(getApplicationContext(), HomeActivity.class);
                i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i2);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadLanguages()
    {
        // Queries all languages off the main thread; onPostExecute then builds a new adapter on
        // the UI thread, so the list stays empty until the query returns.
        new AsyncTask<String, Void, List<Language>>() {

            @Override
            protected List<Language> doInBackground(String... params) {

                return db.languageDAO().getLanguages();
            }

            @Override
            protected void onPostExecute(List<Language> languages) {
                recyclerViewAdapter = new LanguageRecycleViewAdapter(LanguageActivity.this, languages);
                System.out.println("Language " + languages.size() + " " + languages.toString());
                recyclerView.setAdapter(recyclerViewAdapter);
            }

        }.execute();
    }

    /**
     * Called by the adapter with the tapped language's id. Unlike the shortcut path, this does not
     * finish, so Back returns to the language list.
     */
    @Override
    public void launchIntent(int language_id) {
        Log.v(TAG, "FARMER ARRAY " + farmer_array_id);
        Intent m = new Intent(LanguageActivity.this, CourseActivity.class);
        m.putExtra("farmer_array_id", farmer_array_id);
        m.putExtra("language", language_id);
        m.putExtra("is_trainer", is_trainer);
        m.putExtra("is_group", is_group);
        startActivity(m);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
