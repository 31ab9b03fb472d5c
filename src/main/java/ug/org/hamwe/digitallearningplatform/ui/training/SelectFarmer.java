/*
 * Lists all farmers for the trainer to pick from, shows summary counts, and opens
 * TrainingSessionListActivity for the chosen farmers. onCreate fills the counters with direct
 * database queries scoped to the trainer id held by SessionManager. It then loads the farmer list
 * on an AsyncTask and hands it to SelectFarmerRecyclerViewAdapter. The adapter reports the current
 * selection through launchIntent, which keeps it in fids. The Continue menu item passes fids to
 * openContent, and the action-bar SearchView filters the adapter as the query changes.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.adapter.SelectFarmerRecyclerViewAdapter;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.SimpleDividerItemDecoration;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class SelectFarmer extends AppCompatActivity implements SelectFarmerRecyclerViewAdapter.ClickListener, AdapterView.OnItemSelectedListener {

    final static String TAG = SelectFarmer.class.getSimpleName();

    /**
     * The selection last reported by the adapter. It stays null until launchIntent is first
     * called.
     */
    ArrayList<Integer> fids;
    /**
     * Static, so all instances share the handle that was assigned most recently.
     */
    static AppDatabase db;
    RecyclerView recyclerView;
    SelectFarmerRecyclerViewAdapter recyclerViewAdapter;
    TextView searchFarmer, mSessionCount, txtTotalFarmers, txtTFarmers, txtDistinctSessions;
    Spinner spinner;
    private SearchView searchView;
    int language;
    SessionManager mSession;
    boolean is_training;
    AppLanguage al;
    HashMap<String, String> lang;
    Utils utils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_farmer);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        al = new AppLanguage(this);
        lang = al.get_translation();
        this.setTitle(lang.get("SF"));
        db = AppDatabase.getAppDatabase(this);
        mSession = new SessionManager(SelectFarmer.this);
        utils = new Utils(this);
        Log.v(TAG, "Language " + language);

        recyclerView = findViewById(R.id.recyclerView);
        searchFarmer = findViewById(R.id.searchFarmer);
        mSessionCount = findViewById(R.id.txtSessionDistinct);
        txtDistinctSessions = findViewById(R.id.txtDistinctSessions);
        txtTotalFarmers = findViewById(R.id.txtTotalFarmerList);
        txtTFarmers = findViewById(R.id.txtTFarmers);
        set_label();
        // The trainer id limits both session counts below to sessions belonging to this trainer.
        String tId = mSession.getStringItem("trainer_id");
        List<Farmer> totalFarmers = db.farmerDAO().getFarmers();
        txtTFarmers.setText(lang.get("NOF"));
        txtTotalFarmers.setText(totalFarmers.size() + "");
        List sessionSizeList = db.sessionDAO().getSessionByStatus("COMPLETED", tId);
        // The completed count is written only when it is non-zero. Otherwise the view keeps its
        // layout text.
        if (sessionSizeList.size() > 0){
            mSessionCount.setText("" + sessionSizeList.size());
        }

        // The distinct-session count is always written, including "0".
        List sessionDisList = db.sessionDAO().getSessionByStatusDistinct("COMPLETED", tId);
        txtDistinctSessions.setText(sessionDisList.size() + "");


        RecyclerView.ItemDecoration itemDecoration = new
                SimpleDividerItemDecoration(this);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager and divider must be in place before the adapter arrives from the
        // background load.
        loadAllTodos();


    }

    private void set_label(){
        TextView txtTFarmers = findViewById(R.id.txtTFarmers);
        TextView txtTotalSessions = findViewById(R.id.txtTSession);
        TextView txtUnfinishedSessions = findViewById(R.id.txtUTSession);

        txtTFarmers.setText(lang.get("TF"));
        txtTotalSessions.setText(lang.get("TS"));
        txtUnfinishedSessions.setText(lang.get("UTS"));

    }

    /**
     * While the search field is expanded, Back only collapses it. searchView is assigned in
     * onCreateOptionsMenu, so it must exist before this runs.
     */
    @Override
    public void onBackPressed() {
        if(!searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.farmer_list_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field take the whole action bar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView default, which uses the
                // searchable configuration set above.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // filter recycler view when query text changes, once the farmers have loaded
                if (recyclerViewAdapter != null)
                    recyclerViewAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return true;

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Find the menu item you want to change and change it
        menu.findItem(R.id.menuContinue).setTitle(lang.get("CNT"));
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menuContinue:
                // fids is whatever the adapter last reported, or null when nothing has been
                // picked.
                openContent(fids);
                return true;
            case R.id.menuHome:
                Intent a = new Intent(getApplicationContext(),
                        HomeActivity.class);
                // CLEAR_TOP drops the activities above HomeActivity when it is already in the
                // stack.
                a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(a);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void loadAllTodos() {
        // The farmer query runs off the main thread. onPostExecute runs on the UI thread, which is
        // why the adapter is attached there.
        new AsyncTask<String, Void, List<Farmer>>() {

            @Override
            protected List<Farmer> doInBackground(String... strings) {
                List<Farmer> farmerList = db.farmerDAO().getFarmers();
                return farmerList;
            }

            @Override
            protected void onPostExecute(List<Farmer> farmers) {
                loadAdapter(farmers);
            }

        }.execute();
    }

    /**
     * A new adapter replaces any previous one. This activity serves as both its context and its
     * click listener.
     */
    private void loadAdapter(List<Farmer> farmerList) {
        //Loading adapter
        recyclerViewAdapter = new SelectFarmerRecyclerViewAdapter(this, farmerList, this);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    /**
     * At least one id is needed. is_group is true only for two or more ids: [7] gives false and
     * [7, 9] gives true. The single-farmer lookup only feeds the log. Any exception is printed and
     * swallowed, so no activity starts.
     */
    private void openContent(ArrayList<Integer> grouped){
        try {

            if (grouped != null && grouped.size() >= 1) {
                int groupSize = grouped.size();
                boolean isGroup;
                if (groupSize > 1){
                    isGroup = true;
                } else {
                    isGroup = false;
                }
                Intent intent = new Intent(this, TrainingSessionListActivity.class);
                intent.putExtra("farmer_ids", grouped);

                intent.putExtra("is_group", isGroup);
                if (groupSize == 1) {
                    Farmer farmer = db.farmerDAO().getFarmerById(grouped.get(0));
                    Log.v(TAG, grouped + " " + farmer.getFarmer_id());
                }

                startActivity(intent);
            } else {

                // A null or empty selection shows the PSF prompt instead of navigating.
                utils.mDialog("", lang.get("PSF"));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private int getFinishedFarmers(){
        List<Farmer> farmers = db.farmerDAO().getFarmers();
        int finishedFarmers = 0;

        for (int i = 0; i < farmers.size(); i++){
            // Count a farmer as finished when at least 8 distinct sessions are complete
            int sessionSize = db.sessionDAO().getSessionBySingleFarmerStatusDistinct(farmers.get(i).getFarmer_id(), "COMPLETED");
            if (sessionSize >= 8){
                finishedFarmers += 1;
            }
        }
        return finishedFarmers;
    }


    /**
     * Only stores the selection, replacing the previous list whole. Navigation waits for the
     * Continue menu item.
     */
    @Override
    public void launchIntent(ArrayList<Integer> ids) {
        this.fids = ids;
        Log.v(TAG, "AAAAAA" + ids);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
