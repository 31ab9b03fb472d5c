/*
 * Behind the home screen's update tile. It shows how many farmers, sessions, training logs and
 * feedback rows wait to be sent. Send posts them to the server in that order, with the token of
 * the first sync, and marks as synced (feedback, which has no is_sync column: deletes) exactly the
 * rows the server says it took. Update fetches the content as it now stands and stores it as the
 * first sync does. No network or a server error is shown in a dialog and changes nothing. A refused
 * token syncs out and opens PhoneNumber, whose first sync gets a new token; the rows wait there.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Feedback;
import ug.org.hamwe.digitallearningplatform.models.Session;
import ug.org.hamwe.digitallearningplatform.models.TrainingLog;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.Configs;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

/**
 * Shared by the two background tasks and the main thread: the views, the database handle and
 * asyncError. The buttons are disabled while a task runs, so at most one task started here is in
 * flight at a time.
 */
public class SyncManagerActivity extends AppCompatActivity {
    AppDatabase db;
    SessionManager sessionManager;
    Utils utils;
    AppLanguage al;
    HashMap<String, String> lang;
    TextView txtPendingFarmers, txtPendingSessions, txtPendingLogs, txtPendingFeedback, txtSyncStatus;
    Button btnUpload, btnUpdate;
    ProgressBar progressSync;
    /**
     * Written by a task's doInBackground on its worker thread just before it returns null, and
     * read by done on the main thread. Each failure overwrites it before done can see it, so a
     * value left over from an earlier run is never the one reported.
     */
    Exception asyncError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_manager);
        // The up arrow set here is handled in onOptionsItemSelected as android.R.id.home, which
        // only finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        db = AppDatabase.getAppDatabase(this);
        sessionManager = new SessionManager(this);
        utils = new Utils(this, this);
        al = new AppLanguage(this);
        // Every label on this screen that is not fixed English text is looked up by key in this
        // map.
        lang = al.get_translation();
        setTitle(lang.get("UPT"));

        txtPendingFarmers = findViewById(R.id.txtPendingFarmers);
        txtPendingSessions = findViewById(R.id.txtPendingSessions);
        txtPendingLogs = findViewById(R.id.txtPendingLogs);
        txtPendingFeedback = findViewById(R.id.txtPendingFeedback);
        txtSyncStatus = findViewById(R.id.txtSyncStatus);
        btnUpload = findViewById(R.id.btnUpload);
        btnUpdate = findViewById(R.id.btnUpdate);
        progressSync = findViewById(R.id.progressSync);
        // The counts come from running the same DAO queries the upload uses and taking the list
        // sizes. These run on the main thread, so the screen relies on the database allowing
        // main-thread queries.
        showPending();

        // A new task is built on every click because an AsyncTask instance can be executed only
        // once.
        btnUpload.setOnClickListener(v -> start(new UploadTask()));
        btnUpdate.setOnClickListener(v -> start(new UpdateTask()));
    }

    private void showPending() {
        txtPendingFarmers.setText("Farmers to send: " + db.farmerDAO().getFarmersToSync().size());
        txtPendingSessions.setText("Sessions to send: " + db.sessionDAO().getSessionToSyncs().size());
        txtPendingLogs.setText("Training logs to send: " + db.trainingLogDAO().getTrainingLogsToSync().size());
        // Feedback is counted from all rows, not from an is_sync filter, because sent feedback is
        // deleted rather than flagged.
        txtPendingFeedback.setText("Feedback to send: " + db.feedbackDAO().getFeedbacks().size());
    }

    /**
     * With no network, only the dialog is shown; the buttons stay enabled and no task starts.
     * Otherwise both buttons are disabled until done turns them back on.
     */
    private void start(AsyncTask<String, Void, String> task) {
        if (!utils.isNetworkConnected()) {
            utils.mDialog(lang.get("NP"), lang.get("YDNPMCI") + ".");
            return;
        }
        btnUpload.setEnabled(false);
        btnUpdate.setEnabled(false);
        progressSync.setVisibility(View.VISIBLE);
        // The saved token is read once here and reaches the task as token[0]. execute runs tasks
        // one at a time, in order, on AsyncTask's shared serial executor.
        task.execute(sessionManager.getStringItem(SessionManager.TOKEN));
    }

    /**
     * Called on the main thread with the task's message, or null when it failed with asyncError.
     */
    private void done(String message) {
        progressSync.setVisibility(View.GONE);
        btnUpload.setEnabled(true);
        btnUpdate.setEnabled(true);
        // Counts are refreshed on failure too, because stages that finished before the error have
        // already marked or deleted their rows.
        showPending();
        if (message != null) {
            txtSyncStatus.setText(message);
        } else if (asyncError instanceof Sync.TokenRefused) {
            // The token is cleared through unSync before PhoneNumber opens. finish keeps this
            // screen from staying under it.
            sessionManager.unSync();
            startActivity(new Intent(this, PhoneNumber.class));
            finish();
        } else {
            // The dialog shows the exception's toString. For example, a reply of
            // {"status":"error","response":"bad"} appears as "Error java.lang.Exception: bad".
            utils.mDialog("", "Error " + asyncError);
        }
    }

    /**
     * Posts rows under key and returns what the server says it took, as text.
     */
    private Set<String> send(String url, String key, JSONArray rows, String token) throws Exception {
        Set<String> synced = new HashSet<>();
        // With nothing pending, no request is made and the empty set marks nothing.
        if (rows.length() == 0) return synced;
        JSONObject body = new JSONObject();
        body.put(key, rows);
        JSONObject response = new JSONObject(Sync.request(url, body.toString(), token));
        // optString gives "" when status is missing, so a missing status counts as a failure too.
        // The thrown exception stops the rest of the upload.
        if (!"ok".equals(response.optString("status"))) {
            throw new Exception(response.optString("response"));
        }
        // getJSONArray throws if the reply has no synced array. That also ends the upload as an
        // error.
        JSONArray taken = response.getJSONArray("synced");
        for (int i = 0; i < taken.length(); i++) {
            // Elements are read as text, so a numeric 7 in the reply becomes "7". Callers must
            // compare their ids as strings.
            synced.add(taken.getString(i));
        }
        return synced;
    }

    /**
     * The four stages run in sequence on a worker thread. An exception in any stage skips the
     * stages after it, but rows already marked or deleted by earlier stages stay that way.
     */
    private class UploadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... token) {
            try {
                // Farmers go first, then sessions, so the server knows whom each row is about.
                List<Farmer> farmers = db.farmerDAO().getFarmersToSync();
                JSONArray rows = new JSONArray();
                for (Farmer farmer : farmers) rows.put(Sync.toJson(farmer));
                Set<String> synced = send(Configs.FARMER_URL, "farmers", rows, token[0]);
                // Only farmers whose farmer_id the server echoed are marked. The rest stay pending
                // and are sent again on the next upload.
                for (Farmer farmer : farmers) {
                    if (synced.contains(farmer.getFarmer_id())) {
                        farmer.setIs_sync(true);
                        db.farmerDAO().update(farmer);
                    }
                }

                // Completing a session does not reset is_sync, so a session counts as synced only
                // once it is COMPLETED; until then each send repeats it and the server replaces it.
                List<Session> sessions = db.sessionDAO().getSessionToSyncs();
                rows = new JSONArray();
                for (Session session : sessions) rows.put(Sync.toJson(session));
                synced = send(Configs.SESSION_URL, "sessions", rows, token[0]);
                for (Session session : sessions) {
                    if (synced.contains(session.getSession_id()) && "COMPLETED".equals(session.getStatus())) {
                        session.setIs_sync(true);
                        db.sessionDAO().update(session);
                    }
                }

                List<TrainingLog> logs = db.trainingLogDAO().getTrainingLogsToSync();
                rows = new JSONArray();
                for (TrainingLog log : logs) {
                    JSONObject row = new JSONObject();
                    row.put("transaction_reference", log.getTransaction_reference());
                    // The log's session field holds the local session key, and it is swapped here
                    // for the session's session_id. If no session has that key, getSessionById
                    // gives null, the call on it throws, and the upload stops with an error before
                    // any log is sent.
                    row.put("session_id", db.sessionDAO().getSessionById(log.getSession()).getSession_id());
                    row.put("topic", log.getTopic());
                    row.put("create_date", log.getCreate_date());
                    rows.put(row);
                }
                synced = send(Configs.TRAININGLOG_URL, "training_logs", rows, token[0]);
                for (TrainingLog log : logs) {
                    // Logs are matched by transaction_reference, the same value sent in each row.
                    if (synced.contains(log.getTransaction_reference())) {
                        log.setIs_sync(true);
                        db.trainingLogDAO().update(log);
                    }
                }

                List<Feedback> feedbacks = db.feedbackDAO().getFeedbacks();
                rows = new JSONArray();
                // JSONObject.put returns the same object, so each row carries the local row id as
                // "id" for the server to echo back in synced.
                for (Feedback feedback : feedbacks) rows.put(Sync.toJson(feedback).put("id", feedback.getId()));
                synced = send(Configs.FEEDBACK_URL, "feedback", rows, token[0]);
                for (Feedback feedback : feedbacks) {
                    // The id is turned into text to match the strings collected by send.
                    if (synced.contains(String.valueOf(feedback.getId()))) {
                        db.feedbackDAO().delete(feedback);
                    }
                }
                // This is reached only when all four stages passed.
                return "Sent";
            } catch (Exception e) {
                e.printStackTrace();
                asyncError = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String message) {
            done(message);
        }
    }

    private class UpdateTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... token) {
            try {
                // The request body is an empty JSON object; only the token identifies what to
                // fetch.
                JSONObject content = new JSONObject(Sync.request(Configs.SYNC_UPDATE_URL, "{}", token[0]));
                if (!"ok".equals(content.optString("status"))) {
                    throw new Exception(content.optString("response"));
                }
                // Content is stored, then the folder is created, then media is downloaded, in that
                // order. A failure at any step skips the later steps, and what the earlier steps
                // wrote stays.
                Sync.storeLists(db, content);
                sessionManager.createFolder();
                Sync.downloadMedia(db);
                return "Updated";
            } catch (Exception e) {
                e.printStackTrace();
                asyncError = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String message) {
            done(message);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu layout is shared with the farmer-create screen; only its home item is retitled
        // below.
        getMenuInflater().inflate(R.menu.farmer_create_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The home item is retitled from the translation map each time the menu is prepared.
        menu.findItem(R.id.menuHome).setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuHome:
                Intent myIntent = new Intent(getApplicationContext(), HomeActivity.class);
                // CLEAR_TOP brings an existing HomeActivity forward and closes the activities
                // above it. This screen also finishes itself.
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
