/*
 * Shows the training sessions for a chosen set of farmers, or for the trainer, and sends a tapped
 * session on to the lesson screens. onCreate reads the intent extras and turns farmer row ids into
 * farmer_id strings through farmerDAO. It then shows completed-session counts for the logged-in
 * trainer, and each onResume fills the adapter from a background query in loadAllTodos. The
 * adapter calls launchIntent through its ClickListener, and that method checks the language,
 * gathers the session ids and resumes from the last training log. Search text goes to the adapter's
 * filter, and both start buttons open LanguageActivity with the same three extras.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.adapter.SessionRecyclerViewAdapter;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Module;
import ug.org.hamwe.digitallearningplatform.models.Session;
import ug.org.hamwe.digitallearningplatform.models.Title;
import ug.org.hamwe.digitallearningplatform.models.TrainingLog;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.SimpleDividerItemDecoration;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class TrainingSessionListActivity extends AppCompatActivity implements SessionRecyclerViewAdapter.ClickListener, AdapterView.OnItemSelectedListener {
    Button btnAddSession;
    TextView mFarmerSessionCount,mSessionDistinct;
    private SearchView searchView;
    RecyclerView recyclerView ;
    SessionRecyclerViewAdapter recyclerViewAdapter;
    Spinner spinner;
    /**
     * Row ids from the "farmer_ids" extra; farmer_ids below holds the matching farmer_id strings,
     * and those strings are what the session queries use.
     */
    ArrayList<Integer> farmer_array_id;
    /**
     * Static, so it keeps the database handle from the latest onCreate across instances.
     */
    static AppDatabase db;
    String farmer_id;
    ArrayList<String> farmer_ids;
    /**
     * Translated UI strings keyed by short codes such as "TS" and "SNS", loaded once in onCreate.
     */
    HashMap<String,String> lang;
    AppLanguage al;
    Utils utils;
    /**
     * Filled from the "is_training" extra; true puts the screen in trainer mode, which skips the
     * farmer lookup and lets any session open regardless of its status.
     */
    boolean is_trainer = false;
    boolean is_group = false, is_training = false;
    SessionManager mSession;

    private static final String TAG = TrainingSessionListActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_session_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        al = new AppLanguage(this);
        lang = al.get_translation();
        setTitle(lang.get("TS"));
        // The extras bundle must be present, and in non-trainer mode the "farmer_ids" list must be
        // too, because the loop below calls size() on it.
        farmer_array_id = getIntent().getExtras().getIntegerArrayList("farmer_ids");
        is_group=getIntent().getExtras().getBoolean("is_group");
        is_trainer = getIntent().getExtras().getBoolean("is_training");
        db = AppDatabase.getAppDatabase(this);
        mSession = new SessionManager(this);
        Log.v(TAG,"FARMER ARRAY "+farmer_array_id);
        farmer_ids= new ArrayList<>();
        // In trainer mode farmer_ids stays empty, so every farmer-based query below receives an
        // empty list.
        if(!is_trainer) {
            for(int fid=0; fid < farmer_array_id.size(); fid++ ) {
                farmer_id = db.farmerDAO().getFarmerById(farmer_array_id.get(fid)).getFarmer_id();
                farmer_ids.add(farmer_id);
                 }
                }
        btnAddSession = (Button) findViewById(R.id.btnAddSession);
        btnAddSession.setText(lang.get("SNS"));
        mFarmerSessionCount = (TextView) findViewById(R.id.txtFamerSession);
        mSessionDistinct = (TextView) findViewById(R.id.txtSessionDistinct);

        // The button is hidden from the start; the fab button below is the visible way to start a
        // new session.
        btnAddSession.setVisibility(View.GONE);

        String trainer_id = mSession.getStringItem("trainer_id");
        // Both counts cover only COMPLETED sessions for the trainer_id stored in SessionManager:
        // the first returns every matching row, the second a single distinct count.
        List<Session> completed_sessions = db.sessionDAO().getSessionByFarmerStatus(farmer_ids, "COMPLETED", trainer_id);
        int total_completed_sessions_distinct = db.sessionDAO().getSessionByFarmerStatusDistinct(farmer_ids, "COMPLETED", trainer_id);

        // When there are no completed sessions the label keeps whatever text the layout gives it.
        if (completed_sessions.size() > 0) {
         mFarmerSessionCount.setText(lang.get("TS") + ": " + completed_sessions.size());
        }

        mSessionDistinct.setText(lang.get("UTS") + ": " + total_completed_sessions_distinct);
        utils = new Utils(this,this);
        recyclerView = (RecyclerView) findViewById(R.id.sessionsrecyclerView);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts empty; onResume, which follows onCreate, fills it through
        // loadAllTodos once the background query returns.
        recyclerViewAdapter = new SessionRecyclerViewAdapter(this, this,is_group);
        recyclerView.setAdapter(recyclerViewAdapter);
        Button fabBtn = (Button)findViewById(R.id.fab);
        fabBtn.setText(lang.get("SNS"));
        // Forwards the original integer row ids, not the farmer_id strings, under the key
        // "farmer_array_id", together with both mode flags.
        fabBtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View view) {
               Intent intent = new Intent(TrainingSessionListActivity.this, LanguageActivity.class);
               intent.putExtra("farmer_array_id", farmer_array_id);
               intent.putExtra("is_trainer", is_trainer);
               intent.putExtra("is_group", is_group);
               startActivity(intent);
               }
        });
        btnAddSession.setOnClickListener(new View.OnClickListener() {
            @Override
              public void onClick(final View view) {
              Intent intent = new Intent(TrainingSessionListActivity.this, LanguageActivity.class);
              intent.putExtra("farmer_array_id", farmer_array_id);
              intent.putExtra("is_trainer", is_trainer);
              intent.putExtra("is_group", is_group);
              startActivity(intent);
              }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trainging_session_menu, menu);
        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke re-filters the adapter's list, and returning false leaves the
                // SearchView's own handling in place.
                recyclerViewAdapter.getFilter().filter(newText);
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

        return true; // true for menu show
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menuHome).setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menuHome:
                Intent myIntent = new Intent(this,HomeActivity.class);
                // CLEAR_TOP brings an existing HomeActivity in the back stack forward and removes
                // the activities above it, and finish() drops this screen as well.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Queries the sessions each time the screen shows, the first time included, so one
        // started or changed on a later screen shows here.
        loadAllTodos(farmer_ids);
    }

    private void loadAllTodos(final ArrayList<String> farmer_ids) {

        // The session query runs on a background thread and onPostExecute applies the result on
        // the main thread, so the adapter is only touched there.
        new AsyncTask<ArrayList<String>, Void, List<Session> >() {
            @Override
            protected List<Session>  doInBackground(ArrayList<String>... params) {
                // In group mode the individual-farmer result is replaced by the group query, so
                // only one of the two lists reaches the adapter.
                List<Session> sessions = db.sessionDAO().getSessionByFarmerList(params[0]);
              if(is_group) {
                    sessions = db.sessionDAO().getSessionByFarmerGroupList(params[0]);
                 }
                return sessions;
            }

            @Override
            protected void onPostExecute(List<Session> tasks) {
             if(tasks.size()< 1){
                 btnAddSession.setVisibility(View.GONE);
             }
             recyclerViewAdapter.updateTodoList(tasks);
            }
        }.execute(farmer_ids);
    }

    /**
     * Called by the adapter with a session row id. It opens the lesson screen only when the
     * session's language matches the app's current language_id and the session is INPROGRESS or
     * the screen is in trainer mode; otherwise it shows a dialog.
     */
    @Override
    public void launchIntent(int session_id)
    {
        ArrayList<Integer> session_goup = new ArrayList<>();
        Session session = db.sessionDAO().getSessionById(session_id);
        Module module_f = db.moduleDAO().getModuleById(session.getModule());
        int current_language_id = mSession.getIntItem("language_id");

        if(current_language_id != session.getLanguage()){
            // The message puts the session's language name first and the current one second; for
            // example, session language 2 and current 1 give the SLSL text, then the name for 2, a
            // comma and the name for 1.
            String dialogContent = lang.get("SLSL")+" "+al._getLanguage(session.getLanguage())+", "+al._getLanguage(current_language_id);
            utils.mDialog("",dialogContent);
           } else {

            // In group mode every session sharing the tapped session's group code is sent on, so
            // the next screen works on the whole group; otherwise only the tapped id is sent.
            if (is_group) {
                List<Session> sessions = db.sessionDAO().getSessionByGroup(session.getGroup_code());
                for(int grp=0; grp < sessions.size(); grp++){
                    session_goup.add(sessions.get(grp).getId());
                }
            } else {
                session_goup.add(session.getId());
            }

            // Logs are looked up only for the tapped session, even when the group list holds
            // several ids.
            List<TrainingLog> trainingLogs = db.trainingLogDAO().getTrainingLogSession(session.getId());
            int trainin_log_size = trainingLogs.size();

            if (session.getStatus().equals("INPROGRESS") || is_trainer) {
                Intent train;
                train = new Intent(this, TitleActivity.class);
                // QUESTIONS sessions open QuestionActivity, and any other activity value opens
                // TitleActivity.
                if (session.getActivity().equals("QUESTIONS")) {
                    train = new Intent(this, QuestionActivity.class);
                }
                train.putExtra("module", session.getModule());
                train.putExtra("session", session_goup);
                train.putExtra("course", module_f.getCourse());
                train.putExtra("is_trainer", is_trainer);
                train.putExtra("language", session.getLanguage());

                // With no logs, neither topicId nor sequence is put on the intent, so the next
                // screen gets no resume point.
                int topicId = 0, sequence = 0;
                // Resume from the topic of the most recent training log entry
                if (trainin_log_size > 0) {
                    // The last element of the DAO's list is used: with three logs, index 2
                    // supplies the topicId, and that topic's Title supplies the sequence.
                    int log_index = trainingLogs.size();
                    topicId = trainingLogs.get(log_index - 1).getTopic();
                    Title title = db.titleDAO().getTitleById(topicId);
                    sequence = title.getSequence();
                    Log.v("TSL", "Set Topic Id" + topicId + "Sequence " + sequence);
                    train.putExtra("topicId", topicId);
                    train.putExtra("sequence", sequence);
                    train.putExtra("is_trainer", is_trainer);
                }
                startActivity(train);
            } else {
                utils.mDialog("", lang.get("SCSS"));
            }
        }
    }
    /**
     * The interface requires spinner selection callbacks, but they change nothing here.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // do nothing
    }
}
