/*
 * Lists all stored farmers in a RecyclerView with live text search, and opens the detail or
 * creation screens. onCreate counts farmers for a total label. loadAllTodos then reloads the list
 * on a background AsyncTask and builds the adapter in onPostExecute, which is the only point where
 * the adapter field is set. The toolbar search view passes each text change to that adapter's
 * filter. Row taps come back through launchIntent, which starts FarmerDetailsActivity with the
 * farmer id.
 */
package ug.org.hamwe.digitallearningplatform.ui.farmer;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.adapter.FarmerRecyclerViewAdapter;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SimpleDividerItemDecoration;

public class FarmerList extends AppCompatActivity implements FarmerRecyclerViewAdapter.ClickListener, AdapterView.OnItemSelectedListener{

    RecyclerView recyclerView;
    FarmerRecyclerViewAdapter recyclerViewAdapter;
    private SearchView searchView;
    Button btnAddFarmer;
    TextView mTotalFarmers;
    Spinner spinner;
    AppLanguage al;
    HashMap<String, String> lang;

    /**
     * Static handle set in onCreate and read from the background task in loadAllTodos.
     */
    static AppDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        al = new AppLanguage(this);
        lang = al.get_translation();
        setTitle(lang.get("FL"));

        db = AppDatabase.getAppDatabase(this);


        btnAddFarmer = (Button) findViewById(R.id.btnAddFarmer);
        btnAddFarmer.setText(lang.get("AF"));
        // Hidden by default; onPostExecute shows it only when the loaded list is empty.
        btnAddFarmer.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTotalFarmers = (TextView) findViewById(R.id.txtTotalFarmers);


        // This first query runs on the main thread just for the count. When there are no farmers,
        // the label keeps whatever text the layout gives it.
        List<Farmer> farmers = db.farmerDAO().getFarmers();
        if (farmers.size() > 0){
            mTotalFarmers.setText(lang.get("NOF") + ": " + farmers.size());
        }

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadAllTodos();

        // The floating button and the empty-list button both open FarmerCreate with no extras.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FarmerList.this, FarmerCreate.class);
                startActivity(intent);
            }
        });

        btnAddFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FarmerList.this, FarmerCreate.class);
                startActivity(intent);
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FarmerList.this, FarmerCreate.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.farmer_list_menu2, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();

        // Binds the search view to this activity's searchable configuration, and the maximum width
        // lets the expanded field span the toolbar.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke, so typing narrows the list without submitting; there
                // is nothing to filter before the farmers have loaded. Returning false leaves
                // default handling in place.
                if (recyclerViewAdapter != null)
                    recyclerViewAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Nothing extra happens on submit; false lets the SearchView perform its default
                // action.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem mOtherOption = menu.findItem(R.id.menuHome);
        // The Home item's title is translated each time the menu is prepared, so the item must
        // exist in farmer_list_menu2.
        mOtherOption.setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // CLEAR_TOP returns to an existing HomeActivity and clears the screens above it before
            // this one finishes.
            case R.id.menuHome:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Queries farmers off the main thread, then builds the adapter from the result on the main
     * thread. A new adapter is created each time this runs.
     */
    private void loadAllTodos() {
        new AsyncTask<String, Void, List<Farmer>>() {
            @Override
            protected List<Farmer> doInBackground(String... params) {
                return db.farmerDAO().getFarmers();
            }

            @Override
            protected void onPostExecute(List<Farmer> farmers) {
                // An empty result reveals the add button, and the adapter is still built so the
                // list shows no rows.
                if (farmers.size() < 1) {
                    btnAddFarmer.setVisibility(View.VISIBLE);
                }
                loadDatapter(farmers);
            }
        }.execute();
    }

    private void loadDatapter(List<Farmer> list) {

        // Replaces any earlier adapter, so search filtering always works on the latest loaded
        // list.
        recyclerViewAdapter = new FarmerRecyclerViewAdapter(this, list, this);
        recyclerView.setAdapter(recyclerViewAdapter);

    }


    @Override
    public void launchIntent(int id) {
        Intent intent = new Intent(FarmerList.this, FarmerDetailsActivity.class);
        intent.putExtra("farmer", id);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
