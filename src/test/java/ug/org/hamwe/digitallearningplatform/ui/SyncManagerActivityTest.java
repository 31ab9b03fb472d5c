/*
 * Checks SyncManagerActivity against the LearningServer that firstSync returns. Each test writes
 * rows straight through the DAOs, presses a button, then checks both the server's stored JSON and
 * the DAOs' to-sync queries. record links one farmer, one session and two training logs. press
 * waits until the progress view is GONE before anything is read. The cases are a full send, a
 * session held back while INPROGRESS, a refused token that leads through a new first sync, another
 * server error that changes nothing, and a content update.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ug.org.hamwe.digitallearningplatform.Fixture.*;

import android.view.View;
import android.widget.TextView;

import learningserver.LearningServer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Feedback;
import ug.org.hamwe.digitallearningplatform.models.Session;
import ug.org.hamwe.digitallearningplatform.models.TrainingLog;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

/** The sync manager: sending what was recorded, and updating the content. */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerActivityTest {
    /** A registered farmer and a session on module 201 with two training logs, as the app stores them. */
    private Session record(String status) {
        // The session points at the farmer by its farmer_id text, while each log points at the
        // session by the row id that insert returns.
        Farmer farmer = new Farmer();
        farmer.setFarmer_id("UMH-1001");
        farmer.setFirst_name("Ann");
        farmer.setFarmer_group("3");
        db().farmerDAO().insert(farmer);
        Session session = new Session();
        session.setSession_id("S1");
        session.setFarmer("UMH-1001");
        session.setTrainer("7");
        session.setModule(201);
        session.setLanguage(1);
        session.setStatus(status);
        session.setActivity("TRAINING");
        // The logs need this generated id, so the session must be inserted before any log.
        int id = (int) db().sessionDAO().insert(session);
        // Topics 301 and 302 give references T301 and T302, which become the keys of training_logs
        // on the server.
        for (int topic = 301; topic <= 302; topic++) {
            TrainingLog log = new TrainingLog();
            log.setSession(id);
            log.setTopic(topic);
            log.setTransaction_reference("T" + topic);
            db().trainingLogDAO().insert(log);
        }
        // Read back by id so the caller holds the row as stored, with its generated id.
        return db().sessionDAO().getSessionById(id);
    }

    private SyncManagerActivity press(int button) {
        // Builds a new screen each time, so its counters are loaded after whatever the test
        // stored.
        return press(Robolectric.buildActivity(SyncManagerActivity.class).setup().get(), button);
    }

    private SyncManagerActivity press(SyncManagerActivity screen, int button) {
        screen.findViewById(button).performClick();
        // The send does not finish inside the click. progressSync turning GONE is the only signal
        // the test waits on, and counters read before it would still show the old values.
        waitFor(() -> screen.findViewById(R.id.progressSync).getVisibility() == View.GONE);
        return screen;
    }

    private static String text(SyncManagerActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void sendsWhatWaitsOnceAndMarksIt() throws Exception {
        LearningServer server = firstSync(1);
        record("COMPLETED");
        Feedback feedback = new Feedback();
        feedback.setSession("S1");
        feedback.setFeedback("Good");
        db().feedbackDAO().insert(feedback);

        // Before any send the counters list what waits: one farmer, one session, both of its logs
        // and the feedback row.
        SyncManagerActivity screen = Robolectric.buildActivity(SyncManagerActivity.class).setup().get();
        assertEquals("Farmers to send: 1", text(screen, R.id.txtPendingFarmers));
        assertEquals("Sessions to send: 1", text(screen, R.id.txtPendingSessions));
        assertEquals("Training logs to send: 2", text(screen, R.id.txtPendingLogs));
        assertEquals("Feedback to send: 1", text(screen, R.id.txtPendingFeedback));

        screen = press(R.id.btnUpload);
        assertEquals("Sent", text(screen, R.id.txtSyncStatus));
        assertEquals("Farmers to send: 0", text(screen, R.id.txtPendingFarmers));
        assertEquals("Sessions to send: 0", text(screen, R.id.txtPendingSessions));
        assertEquals("Training logs to send: 0", text(screen, R.id.txtPendingLogs));
        assertEquals("Feedback to send: 0", text(screen, R.id.txtPendingFeedback));
        // Each list in stored() is keyed by farmer_id, session_id or transaction reference. T302
        // carries session_id S1, taken from the session its log points to.
        JSONObject stored = server.stored();
        assertEquals("Ann", stored.getJSONObject("farmers").getJSONObject("UMH-1001").getString("first_name"));
        assertEquals("UMH-1001", stored.getJSONObject("sessions").getJSONObject("S1").getString("farmer"));
        assertEquals("S1", stored.getJSONObject("training_logs").getJSONObject("T302").getString("session_id"));
        assertEquals(2, stored.getJSONObject("training_logs").length());
        assertEquals(1, stored.getJSONObject("feedback").length());

        // Nothing waits, so a second send posts nothing.
        for (String list : new String[]{"farmers", "sessions", "training_logs", "feedback"}) {
            stored.put(list, new JSONObject());
        }
        press(R.id.btnUpload);
        assertEquals(0, server.stored().getJSONObject("farmers").length() + server.stored().getJSONObject("sessions").length());
    }

    @Test
    public void sessionInProgressIsSentButWaitsUntilCompleted() throws Exception {
        LearningServer server = firstSync(1);
        Session session = record("INPROGRESS");
        // An INPROGRESS session is posted with that status but still counts as waiting, while its
        // logs no longer do.
        press(R.id.btnUpload);
        assertEquals("INPROGRESS", server.stored().getJSONObject("sessions").getJSONObject("S1").getString("status"));
        assertEquals(1, db().sessionDAO().getSessionToSyncs().size());
        assertTrue(db().trainingLogDAO().getTrainingLogsToSync().isEmpty());

        // Completing it with a date and time makes the next press post COMPLETED, after which the
        // session stops waiting.
        db().sessionDAO().updateSessionStatusComplete(session.getId(), "COMPLETED", "2026-12-18", "10:00:00");
        press(R.id.btnUpload);
        assertEquals("COMPLETED", server.stored().getJSONObject("sessions").getJSONObject("S1").getString("status"));
        assertTrue(db().sessionDAO().getSessionToSyncs().isEmpty());
    }

    @Test
    public void refusedTokenSyncsOutAndTheSendAfterANewFirstSyncDelivers() throws Exception {
        LearningServer server = firstSync(1);
        record("COMPLETED");
        SessionManager session = new SessionManager(app());
        // Kept so the test can show that the new first sync stores a different token.
        String oldToken = session.getStringItem(SessionManager.TOKEN);
        server.reset();
        // After reset the upload is expected to be refused. The screen finishes, the synced flag
        // is cleared, and the farmer and session still wait to be sent.
        assertTrue(press(R.id.btnUpload).isFinishing());
        assertFalse(session.isSyncIn());
        assertEquals(1, db().farmerDAO().getFarmersToSync().size());
        assertEquals(1, db().sessionDAO().getSessionToSyncs().size());

        // The refusal leads to PhoneNumber and then Sync. Once Sync finishes, the flag is set
        // again with a new token, and a send opened from Home's sync entry delivers the records
        // that waited.
        next(PhoneNumber.class);
        Sync sync = next(Sync.class);
        waitFor(sync::isFinishing);
        assertTrue(session.isSyncIn());
        assertNotEquals(oldToken, session.getStringItem(SessionManager.TOKEN));
        next(HomeActivity.class).findViewById(R.id.txtSync).performClick();
        SyncManagerActivity screen = press(next(SyncManagerActivity.class), R.id.btnUpload);
        assertEquals("Sent", text(screen, R.id.txtSyncStatus));
        assertEquals("Ann", server.stored().getJSONObject("farmers").getJSONObject("UMH-1001").getString("first_name"));
        assertTrue(db().farmerDAO().getFarmersToSync().isEmpty());
    }

    @Test
    public void otherServerErrorIsShownAndChangesNothing() {
        LearningServer server = firstSync(1);
        record("COMPLETED");
        server.data().remove("trainers");  // the server fails on the upload (HTTP 400)
        // Unlike the refused token, this failure leaves the screen open and the synced flag set,
        // shows a dialog, and keeps the farmer waiting.
        assertFalse(press(R.id.btnUpload).isFinishing());
        assertTrue(new SessionManager(app()).isSyncIn());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(1, db().farmerDAO().getFarmersToSync().size());
    }

    @Test
    public void updateBringsContentTheServerGained() throws Exception {
        LearningServer server = firstSync(1);
        // Content 409 is absent after the first sync. Adding it to the server's contents array and
        // pressing Update must store it with its text.
        assertNull(db().contentDAO().getContentById(409));
        server.data().getJSONArray("contents").put(new JSONObject()
                .put("id", 409).put("title", 301).put("sequence", 2).put("text", "<p>New page</p>"));
        press(R.id.btnUpdate);
        assertEquals("<p>New page</p>", db().contentDAO().getContentById(409).getText());
    }
}
