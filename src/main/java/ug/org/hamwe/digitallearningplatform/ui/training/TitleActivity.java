/*
 * Lists the titles of one module and opens the content screen for a chosen title, making a farmer
 * session move through the titles in sequence. onCreate reads the module, course, language, role
 * and session row ids from the intent. It fills the list asynchronously through loadChildTopics
 * and computes, once and on the calling thread, the sequence of the first title with no training
 * log for those sessions. Continue and the floating button both open that title, while a tap in
 * the list reaches launchIntent through the adapter, which checks the farmer's progress first.
 * openContent finishes this screen after launching; openNewContent leaves it on the back stack.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.adapter.TitleRecyclerViewAdapter;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Title;
import ug.org.hamwe.digitallearningplatform.models.TrainingLog;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SimpleDividerItemDecoration;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class TitleActivity extends AppCompatActivity implements TitleRecyclerViewAdapter.ClickListener, AdapterView.OnItemSelectedListener {

    private static String TAG = "TitleActivity";
    TitleRecyclerViewAdapter recyclerViewAdapter;
    RecyclerView recyclerView;
    Utils utils;
    static AppDatabase db;
    ArrayList<Integer> session;
    int module;
    int language;
    int course;
    FloatingActionButton faNext;
    ArrayList<Integer> farmer_array_id;
    boolean is_trainer;
    HashMap<String, String> lang;
    Button btnContinue, btnCancel;
    AppLanguage al;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title);
        // The up arrow is handled in onOptionsItemSelected as a plain finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        al = new AppLanguage(this);
        lang = al.get_translation();
        setTitle(lang.get("TP"));


        db = AppDatabase.getAppDatabase(this);
        utils = new Utils(this, this);

        module = getIntent().getExtras().getInt("module");
        language = getIntent().getExtras().getInt("language");
        course = getIntent().getExtras().getInt("course");
        is_trainer = getIntent().getExtras().getBoolean("is_trainer");
        session = getIntent().getExtras().getIntegerArrayList("session");
        farmer_array_id = getIntent().getExtras().getIntegerArrayList("farmer_array_id");
        Log.e(TAG, "Course id " + course);

        recyclerView = findViewById(R.id.topicRecyclerView);
        btnContinue = findViewById(R.id.btnContinue);
        btnCancel = findViewById(R.id.btnCancel);
        faNext = findViewById(R.id.faNext);

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the session ids and this activity as its ClickListener, so list
        // taps come back to launchIntent.
        recyclerViewAdapter = new TitleRecyclerViewAdapter(this, this, session);
        recyclerView.setAdapter(recyclerViewAdapter);
        loadChildTopics(module);
        // Computed only here and captured by both click handlers, so it is not recalculated when
        // the user comes back to this screen from content.
        final int sequence = getCurrentTopicLog();

        View.OnClickListener openCurrentTopic = new View.OnClickListener() {
            public void onClick(View v) {

                // The title is looked up by module and the captured sequence each time the button
                // is tapped; a module without titles has none.
                final Title mytopic = db.titleDAO().getTitleByModuleSequence(module, sequence);
                if (mytopic == null)
                    utils.mContextDialog("", "Topics not found.");
                else
                    openContent(mytopic.getId());

            }
        };
        btnContinue.setOnClickListener(openCurrentTopic);
        // Same action as Continue.
        faNext.setOnClickListener(openCurrentTopic);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Closes the screen without writing anything.
                TitleActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads only the scalar extras from the same intent; session and farmer_array_id keep
        // the values set in onCreate.
        module = getIntent().getExtras().getInt("module");
        language = getIntent().getExtras().getInt("language");
        course = getIntent().getExtras().getInt("course");
        is_trainer = getIntent().getExtras().getBoolean("is_trainer");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.farmer_create_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Localised label for the home item, taken from the translation map loaded in onCreate.
        menu.findItem(R.id.menuHome).setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;

            case R.id.menuHome:
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // CLEAR_TOP closes the activities above an existing HomeActivity in the task, so
                // the home screen comes back to the top instead of being stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void loadAllTopics(int moduleId) {
        new AsyncTask<Integer, Void, List<Title>>() {
            @Override
            protected List<Title> doInBackground(Integer... integers) {
                return db.titleDAO().getTitleByModule(integers[0]);
            }

            @Override
            protected void onPostExecute(List<Title> list) {
                recyclerViewAdapter.updateTodoList(list);
            }
        }.execute(moduleId);
    }

    private void loadChildTopics(int moduleId) {
        // AsyncTask returns a single value, so Wrapper carries the list together with the module id
        // to onPostExecute.
        new AsyncTask<Integer, Void, Wrapper>() {
            @Override
            protected Wrapper doInBackground(Integer... integers) {
                Wrapper wrapper = new Wrapper();
                wrapper.wrapperTopic = db.titleDAO().getTitleByModule(integers[0]);
                wrapper.moduleId = integers[0];
                return wrapper;
            }

            @Override
            protected void onPostExecute(Wrapper wrapper) {
                List<Title> list = wrapper.wrapperTopic;

                // An empty list means the module has no titles, so there is no content to open.
                if (list.size() > 0) {
                    recyclerViewAdapter.updateTodoList(list);
                } else {
                    utils.mContextDialog("", "Topics not found.");

                }
            }
        }.execute(moduleId);
    }


    @Override
    public void launchIntent(int titleId) {
        Log.e(TAG, "Opening Activity Content now");

        final Title mytopic = db.titleDAO().getTitleById(titleId);

        // The sequence of the tapped title is the value the progress checks below compare.
        int next_title_sequence = mytopic.getSequence();

        if (!is_trainer) {


            // Progress is read from the latest training log of the first session row only.
            TrainingLog lastTopic = db.trainingLogDAO().getLatestTrainingLogSession(session.get(0));

            if (lastTopic != null) {
                final Title topic_last = db.titleDAO().getTitleById(lastTopic.getTopic());
                // A farmer may open any title up to one past the last logged one. With the last
                // log on sequence 3 the limit is 4, so sequence 4 or an earlier one opens, and
                // sequence 5 shows the FST dialog.
                int last_title_sequence = topic_last.getSequence() + 1;
                if (next_title_sequence > last_title_sequence) {
                    Log.e(TAG, next_title_sequence + "Select Previous" + last_title_sequence);
                    utils.mDialog("", lang.get("FST"));
                } else {
                    Log.e(TAG, "OKAY Open Content Cont" + last_title_sequence);
                    //start intent to show contents
                    openNewContent(titleId);
                }
            } else {
                // With no log yet, only the title with sequence 1 may start the module, and any
                // other tap shows the same dialog.
                if (next_title_sequence != 1) {
                    Log.e(TAG, "Wrong first sequence Previous");
                    utils.mDialog("", lang.get("FST"));
                } else {
                    //start the module
                    Log.e(TAG, "OKAY Open Content New ");
                    openNewContent(titleId);
                }

            }
        } else {
            // Trainers skip all progress checks.
            openNewContent(titleId);
        }

    }


    /**
     * Unlike openContent, this keeps the title list on the back stack and does not check for a
     * missing title.
     */
    private void openNewContent(int titleId) {
        Intent intent = new Intent(this, ContentActivity.class);
        final Title mytopic = db.titleDAO().getTitleById(titleId);
        intent.putExtra("topicId", titleId);
        intent.putExtra("sequence", mytopic.getSequence());
        intent.putExtra("module", mytopic.getModule());
        intent.putExtra("session", session);
        intent.putExtra("course", course);
        intent.putExtra("language", language);
        intent.putExtra("is_trainer", is_trainer);

        startActivity(intent);
    }

    private void openContent(int _topicId) {
        Log.e(TAG, "Opening Activity Content now");
        Intent intent = new Intent(this, ContentActivity.class);
        final Title mytopic = db.titleDAO().getTitleById(_topicId);
        // A missing title shows a dialog and keeps this screen open instead of launching.
        if (mytopic == null) {
            //no topics have been defined yet for this
            utils.mContextDialog("", "Topics not found.");
        } else {
            intent.putExtra("topicId", _topicId);
            intent.putExtra("sequence", mytopic.getSequence());
            intent.putExtra("module", mytopic.getModule());
            intent.putExtra("session", session);
            intent.putExtra("course", course);
            intent.putExtra("language", language);
            intent.putExtra("is_trainer", is_trainer);
            startActivity(intent);
            // Because this screen is finished, returning from content does not come back to this
            // list.
            finish();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Carries the background result to the UI thread: the title list plus the id the query was run
     * with.
     */
    public class Wrapper {
        public List<Title> wrapperTopic;
        public int moduleId;
    }

    // Returns the sequence of the first title of the module with no training log for the sessions,
    // otherwise the sequence of the module's first title
    private int getCurrentTopicLog() {

        // Stays 0 if the title query or get(0) throws, which is what happens when the module has
        // no titles; the exception is swallowed.
        int titlecount = 0;
        List<TrainingLog> trainingLog_list = null;
        try {
            List<Title> myTopicsList = db.titleDAO().getTitleByModule(module);
            for (int ctr = 0; ctr < myTopicsList.size(); ctr++) {


            if(session != null){
                // Asks for the logs of this title across all session row ids at once, and the
                // first title in DAO order with none is where training resumes. With titles 1, 2
                // and 3 and logs for 1 and 2, this returns 3.
                trainingLog_list = db.trainingLogDAO().getTrainingLogSessionTopicArray(myTopicsList.get(ctr).getId(),session);
                if(trainingLog_list.isEmpty()){
                    return myTopicsList.get(ctr).getSequence();
                }
            }

            }
            // Reached when every title has a log or session is null; the module then restarts at
            // its first title's sequence.
            titlecount = myTopicsList.get(0).getSequence();


        } catch (Exception ex) {

        }

        return titlecount;
    }


}
