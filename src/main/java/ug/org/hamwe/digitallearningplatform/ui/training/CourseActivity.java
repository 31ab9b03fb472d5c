/*
 * Lists the courses available in the language chosen on the previous screen, and opens
 * ModuleActivity for a course when it is tapped. The course query runs in an AsyncTask, so the
 * database is read off the main thread and the list adapter is updated only in onPostExecute. The
 * adapter reports taps back through launchIntent, which forwards the farmer ids, the language and
 * the trainer and group flags unchanged, with the received id as the course.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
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
import ug.org.hamwe.digitallearningplatform.adapter.DefaultRecyclerViewAdapter;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Course;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SimpleDividerItemDecoration;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class CourseActivity extends AppCompatActivity implements DefaultRecyclerViewAdapter.ClickListener, AdapterView.OnItemSelectedListener {

    int language;
    /**
     * Carries the query result back to the main thread, with the language id the courses were
     * fetched for.
     */
    public class Wrapper {
        public List<Course> wrapperCourse;
        public int languageId;
    }

    static AppDatabase db;
    AppLanguage al;
    HashMap<String, String> lang;
    /**
     * Both flags are overwritten in onCreate from the intent, and an absent extra also yields
     * false.
     */
    boolean is_trainer = false;
    boolean is_group = false;
    ArrayList<Integer> farmer_array_id;
    RecyclerView recyclerView;
    ArrayList<Integer> session;
    DefaultRecyclerViewAdapter recyclerViewAdapter;

    Button btnContinue;
    Button btnCancel;
    Utils utils;
    int module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        al = new AppLanguage(CourseActivity.this);
        lang = al.get_translation();
        setTitle(lang.get("CRS"));
        db = AppDatabase.getAppDatabase(this);
        utils = new Utils(CourseActivity.this);
        language = getIntent().getExtras().getInt("language");
        farmer_array_id = getIntent().getExtras().getIntegerArrayList("farmer_array_id");
        is_trainer = getIntent().getExtras().getBoolean("is_trainer");
        is_group = getIntent().getExtras().getBoolean("is_group");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // When exactly one farmer is selected, the adapter is rebuilt with the constructor that
        // also takes the farmer ids; a null or larger selection keeps the plain adapter.
        recyclerViewAdapter = new DefaultRecyclerViewAdapter(CourseActivity.this, this, session);
        if (farmer_array_id != null) {
            if (farmer_array_id.size() == 1) {
                recyclerViewAdapter = new DefaultRecyclerViewAdapter(CourseActivity.this, this, session, farmer_array_id);
            }
        }
        recyclerView.setAdapter(recyclerViewAdapter);
        loadCourse(language);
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
            // This is the app icon button in the top left
            case android.R.id.home:
                finish();
                return true;
            case R.id.menuHome:
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the language id as the task parameter, fetches the matching courses in doInBackground
     * and hands them to the adapter on the main thread.
     */
    private void loadCourse(int language) {

        new AsyncTask<Integer, Void, CourseActivity.Wrapper>() {
            @Override
            protected CourseActivity.Wrapper doInBackground(Integer... params) {

                CourseActivity.Wrapper wrapper = new CourseActivity.Wrapper();
                wrapper.wrapperCourse = db.courseDAO().getCourseByLanguage(params[0]);
                wrapper.languageId = params[0];

                return wrapper;
            }

            @Override
            protected void onPostExecute(CourseActivity.Wrapper wrapper) {

                List<Course> courses = wrapper.wrapperCourse;

                // An empty result leaves the adapter with whatever rows it already holds.
                if (courses.size() > 0) {
                    recyclerViewAdapter.updateTodoList(courses);
                }

            }
        }.execute(language);
    }
    /**
     * Called by the adapter with an id, which becomes the "course" extra for ModuleActivity. This
     * screen is not finished, so it stays on the back stack.
     */
    @Override
    public void launchIntent(int id) {
        Intent intent = new Intent(this, ModuleActivity.class);
        intent.putExtra("course", id);
        intent.putExtra("farmer_array_id", farmer_array_id);
        intent.putExtra("language", language);
        intent.putExtra("is_trainer", is_trainer);
        intent.putExtra("is_group", is_group);
        startActivity(intent);
    }

    /**
     * The spinner selection callbacks are required by the implemented interface, and both do
     * nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
