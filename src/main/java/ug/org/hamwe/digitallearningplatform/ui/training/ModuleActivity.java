/*
 * Lists the modules of one course and decides where tapping a module leads, depending on whether a
 * trainer is running the session and on each farmer's saved session state. onCreate reads the
 * course, language, farmer ids and flags from the intent, installs an adapter, and fills it from a
 * background query. A tap comes back through launchIntent. Trainers go straight to
 * StartSessionActivity, while for farmers openContent checks, per farmer, whether a session for
 * that module is in progress, completed or absent. An in-progress session resumes in the title or
 * question screen at the last logged topic. A completed one asks before starting again. A new one
 * is allowed only if the module's sequence is at most one past the highest sequence that farmer
 * has started in this language.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.adapter.ModuleRecycleViewAdapter;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Session;
import ug.org.hamwe.digitallearningplatform.models.Title;
import ug.org.hamwe.digitallearningplatform.models.TrainingLog;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SimpleDividerItemDecoration;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

/**
 * The adapter reports module taps through launchIntent; the spinner callbacks are empty.
 */
public class ModuleActivity extends AppCompatActivity implements ModuleRecycleViewAdapter.ClickListener, AdapterView.OnItemSelectedListener {

    AppLanguage al;
    HashMap<String,String> lang;
    private static String TAG = "ModuleActivity";
    ModuleRecycleViewAdapter recyclerViewAdapter;
    RecyclerView recyclerView;
    static AppDatabase db;
    /**
     * course and language arrive as extras and are forwarded to the next screens; language also
     * scopes the session queries in openContent.
     */
    int course, language;
    ArrayList<Integer> session;
    ArrayList<Integer> farmer_array_id;
    boolean is_trainer = false;
    boolean is_group = false;
    /**
     * Set on each pass of the farmer loop in openContent and read again inside the
     * completed-session dialog callback.
     */
    int farmer;
    /**
     * Only read in openContent; when true, taps go to openPauseContent instead of the normal flow.
     */
    boolean pause = false;
    Button btnCancel, btnContinue;

    Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        al = new AppLanguage(this);
        lang = al.get_translation();
        setTitle(lang.get("MDL"));
        db = AppDatabase.getAppDatabase(this);
        utils = new Utils(this);

        // The launching intent must carry extras, or these reads throw.
        course = getIntent().getExtras().getInt("course");
        language = getIntent().getExtras().getInt("language");
        farmer_array_id = getIntent().getExtras().getIntegerArrayList("farmer_array_id");

        is_trainer = getIntent().getExtras().getBoolean("is_trainer");
        is_group = getIntent().getExtras().getBoolean("is_group");

        Log.e(TAG, "Course id " + course);
        Log.e(TAG, "Trainer check " +is_trainer);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ModuleActivity.this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Trainers get the adapter without the farmer list, and farmers get the variant that also
        // receives farmer_array_id.
        if(is_trainer){
            recyclerViewAdapter = new ModuleRecycleViewAdapter(this, ModuleActivity.this, session);
        }else{
            recyclerViewAdapter = new ModuleRecycleViewAdapter(this, this, session,farmer_array_id);
        }
        recyclerView.setAdapter(recyclerViewAdapter);
        // The adapter is attached first and then filled once the background query finishes.
        loadModules(course);
    }
    @Override
    public void onResume(){
        super.onResume();
        course = getIntent().getExtras().getInt("course");
        language = getIntent().getExtras().getInt("language");
        farmer_array_id = getIntent().getExtras().getIntegerArrayList("farmer_array_id");

        is_trainer = getIntent().getExtras().getBoolean("is_trainer");
        is_group = getIntent().getExtras().getBoolean("is_group");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.farmer_create_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menuHome).setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menuHome:

                Intent i2 = new Intent(getApplicationContext(), HomeActivity.class);
                i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i2);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Carries the background query result to onPostExecute, with the course id passed to the query.
     */
    public class Wrapper {
        public List<ug.org.hamwe.digitallearningplatform.models.Module> wrapperModule;
        public int courseId;

    }

    /**
     * Loads the course's modules off the main thread and hands them to the existing adapter on the
     * UI thread.
     */
    private void loadModules(int course) {
        new AsyncTask<Integer, Void, Wrapper>() {

            @Override
            protected Wrapper doInBackground(Integer... params) {
                Wrapper wrapper = new Wrapper();
                wrapper.wrapperModule = db.moduleDAO().getModuleByCourse(params[0]);

                wrapper.courseId = params[0];
                return wrapper;
            }

            @Override
            protected void onPostExecute(Wrapper wrapper) {
                List<ug.org.hamwe.digitallearningplatform.models.Module> modules = wrapper.wrapperModule;
                // An empty result leaves the adapter with whatever it held before; there is no
                // empty-list update.
                if (modules.size() > 0) {
                    recyclerViewAdapter.updateTodoList(modules);
                }

            }

        }.execute(course);
    }

    @Override
    public void launchIntent(ug.org.hamwe.digitallearningplatform.models.Module module) {
        if(is_trainer){
            Intent m = new Intent(ModuleActivity.this, StartSessionActivity.class);
            m.putExtra("module", module.getId());
            m.putExtra("farmer_array_id", farmer_array_id);
            m.putExtra("language", language);
            m.putExtra("is_trainer", is_trainer);
            m.putExtra("is_group", is_group);
            m.putExtra("sequence", 2);
            startActivity(m);
        }else {
            openContent(module.getId());
        }
    }

    /**
     * moduleId is the tapped module's id. It is final so the dialog callback below can use it.
     */
    private void openContent(final int moduleId){
        if(!pause){
            Session sesh;
            Log.e(TAG,is_trainer +"Farmer array "+farmer_array_id.size());
            if(is_trainer){
                Intent m = new Intent(ModuleActivity.this, StartSessionActivity.class);
                m.putExtra("module", moduleId);
                m.putExtra("language", language);
                m.putExtra("farmer_array_id", farmer_array_id);
                m.putExtra("is_trainer", is_trainer);
                m.putExtra("is_group", is_group);
                startActivity(m);
            }else{
                // Each farmer in the list is handled in turn, so a multi-farmer selection can
                // start one screen or dialog per farmer.
                for(int f = 0; f < farmer_array_id.size(); f++){
                    ArrayList sessionIds = new ArrayList<Integer>();
                    farmer = farmer_array_id.get(f);
                Farmer farmer2 = db.farmerDAO().getFarmerById(farmer);
                // The session lookup uses the farmer's farmer_id string from the Farmer row, not
                // the integer id from the list.
                sesh = db.sessionDAO().getSessionByTopicFarmer(farmer2.getFarmer_id(), moduleId);
                // A session that exists and is not COMPLETED is resumed only when its status is
                // INPROGRESS; any other status does nothing for this farmer.
                if (sesh != null && !sesh.getStatus().equals("COMPLETED")) {

                    List<TrainingLog> t = db.trainingLogDAO().getTrainingLogSession(sesh.getId());
                    int count = t.size();

                    if (sesh.getStatus().equals("INPROGRESS")) {
                        Intent m = new Intent(ModuleActivity.this, TitleActivity.class);
                        // The session's activity field chooses the screen: QUESTIONS resumes in
                        // QuestionActivity, anything else in TitleActivity.
                        if (sesh.getActivity().equals("QUESTIONS")) {
                            m = new Intent(ModuleActivity.this, QuestionActivity.class);
                        }
                        sessionIds.add(sesh.getId());
                        m.putExtra("module", sesh.getModule());
                        m.putExtra("course", course);
                        m.putExtra("session", sessionIds);
                        m.putExtra("language", language);

                        // With at least one training log, the topic of the last log and that
                        // title's sequence are passed so the screen resumes there; with none,
                        // neither extra is sent.
                        if(count >0){
                            int ttid = t.get(count-1).getTopic();
                            Title title = db.titleDAO().getTitleById(ttid);
                            Log.v("TSL", "Set Topic Id"+ ttid);
                            m.putExtra("topicId", ttid);
                            m.putExtra("sequence", title.getSequence());

                        }
                        startActivity(m);
                    }
                } else if(sesh != null && sesh.getStatus().equals("COMPLETED")){
                    final int completedFarmer = farmer;

                    // A completed session leads to a confirmation dialog; choosing OK runs the
                    // same sequence check as a new session before starting a fresh one.
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(ModuleActivity.this);
                    builder2.setTitle("");
                    builder2.setMessage(lang.get("SCSS"));
                    builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Runs when OK is tapped, for the farmer this dialog was built for.
                            String farmer_id = db.farmerDAO().getFarmerById(completedFarmer).getFarmer_id();
                            List<Session> isSESSION = db.sessionDAO().getSessionByLangFarmerModule(farmer_id, language, moduleId);

                            // The sequence check runs only when the farmer has no session for this
                            // language and module; otherwise the new session starts without it.
                            if(isSESSION.size() < 1) {
                                int newMod_sequence = db.moduleDAO().getModuleById(moduleId).getSequence();
                                List<Session> session = db.sessionDAO().getSessionByLangFarmer(farmer_id, language);

                                // Collects the sequence of the module behind each of the farmer's
                                // sessions in this language, so the maximum is the furthest module
                                // they have reached.
                                int[] max = new int[session.size()];
                                for (int i = 0; i < session.size(); i++) {
                                    //get last session module
                                    max[i] = db.moduleDAO().getModuleById(session.get(i).getModule()).getSequence();
                                }
                                // With no sessions the array holds a single 0, so the maximum is 0
                                // and only a module with sequence 1 or lower passes.
                                if (max.length < 1) {
                                    max = new int[]{0};
                                }
                                int max_sequence = max[0];
                                for (int i = 1; i < max.length; i++) {
                                    if (max[i] > max_sequence) {
                                        max_sequence = max[i];
                                    }
                                }

                                if (!is_trainer) {
                                    // Example: sessions in modules with sequences 1 and 2 give
                                    // max_sequence 2, so a module with sequence 3 may start while
                                    // sequence 4 shows the FSM message and stops.
                                    if (newMod_sequence > (max_sequence + 1)) {
                                        utils.mDialog("", lang.get("FSM"));
                                        return;
                                    }
                                }

                            }
                            Intent m = new Intent(ModuleActivity.this, StartSessionActivity.class);
                            m.putExtra("module", moduleId);
                            m.putExtra("course", course);
                            m.putExtra("language", language);
                            m.putExtra("farmer_array_id", farmer_array_id);
                            m.putExtra("is_trainer", is_trainer);
                            m.putExtra("is_group", is_group);
                            startActivity(m);
                        }
                    });
                    builder2.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    AlertDialog alert2 = builder2.create();
                    alert2.show();
                }
                else{
                    // No session for this farmer and module: the same rule applies, and the module
                    // may start only if its sequence is at most one past the farmer's highest
                    // started module in this language.
                    String farmer_id = db.farmerDAO().getFarmerById(farmer).getFarmer_id();

                        int newMod_sequence = db.moduleDAO().getModuleById(moduleId).getSequence();
                        List<Session> session = db.sessionDAO().getSessionByLangFarmer(farmer_id, language);

                        int[] max = new int[session.size()];
                        for (int s = 0; s < session.size(); s++) {
                            //get last session module
                            max[s] = db.moduleDAO().getModuleById(session.get(s).getModule()).getSequence();
                        }
                        if (max.length < 1) {
                            max = new int[]{0};
                        }
                        int max_sequence = max[0];
                        for (int x = 1; x < max.length; x++) {
                            if (max[x] > max_sequence) {
                                max_sequence = max[x];
                            }
                        }
                        if (!is_trainer) {
                            Log.e(TAG, "Module Check:--- New Seq " + newMod_sequence + " Max " + (max_sequence + 1));
                            // Returning here ends openContent entirely, so farmers later in the
                            // list are not processed after one is blocked.
                            if (newMod_sequence > (max_sequence + 1)) {
                                utils.mDialog("", lang.get("FSM"));
                                return;
                            }
                        }
                    // StartSessionActivity creates the sessions of the whole farmer list, so it
                    // opens once, after the last farmer has passed the check.
                    if (f < farmer_array_id.size() - 1) continue;
                    // Passes module, course, language, farmer list and flags so
                    // StartSessionActivity can create the session.
                    Intent m = new Intent(ModuleActivity.this, StartSessionActivity.class);
                    m.putExtra("module", moduleId);
                    m.putExtra("course", course);
                    m.putExtra("language", language);
                    m.putExtra("farmer_array_id", farmer_array_id);
                    m.putExtra("is_trainer", is_trainer);
                    m.putExtra("is_group", is_group);
                    startActivity(m);
                }
                }
            }
        }else{
            openPauseContent(moduleId);
        }
    }
    /**
     * Only logs the module id; nothing is started for paused taps.
     */
    private void openPauseContent(final int moduleId){

        Log.v("MA", "Pause Module"+ moduleId+" p "+ moduleId);

    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
