package ug.org.hamwe.digitallearningplatform.ui.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ug.org.hamwe.digitallearningplatform.Fixture.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Question;
import ug.org.hamwe.digitallearningplatform.models.Session;

/** Training: the trainer's own, one farmer's, a resumed one and a group's, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    @Before
    public void twoRegisteredFarmers() {
        firstSync(1);
        for (String name : new String[] {"Alice", "Bruno"}) {
            Farmer f = new Farmer();
            f.setFarmer_id("UMH-" + name);
            f.setFirst_name(name);
            f.setLast_name("Mugisha");
            f.setFarmer_group("3");
            f.setTrainer(7);
            db().farmerDAO().insert(f);
        }
    }

    private static void click(Activity a, int recyclerView, int row) {
        RecyclerView rv = a.findViewById(recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > row);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 10000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** TrainingType → SelectFarmer, the given rows ticked, Continue. */
    private static TrainingSessionListActivity sessions(int... rows) {
        Robolectric.buildActivity(TrainingType.class).setup().get().findViewById(R.id.btntof).performClick();
        SelectFarmer select = next(SelectFarmer.class);
        for (int row : rows) click(select, R.id.recyclerView, row);
        select.onOptionsItemSelected(new RoboMenuItem(R.id.menuContinue));
        return next(TrainingSessionListActivity.class);
    }

    /** The language (the app's own is taken) and the English course. */
    private static ModuleActivity course() {
        next(LanguageActivity.class);
        click(next(CourseActivity.class), R.id.recyclerView, 0);
        return next(ModuleActivity.class);
    }

    private static ModuleActivity modules(int... rows) {
        sessions(rows).findViewById(R.id.fab).performClick();
        return course();
    }

    private static TitleActivity start(ModuleActivity modules, int row) {
        click(modules, R.id.recyclerView, row);
        StartSessionActivity start = next(StartSessionActivity.class);
        shadowOf(app()).clearNextStartedActivities(); // a group gets one start screen per farmer
        start.findViewById(R.id.txtSession).performClick();
        return next(TitleActivity.class);
    }

    private static ContentActivity nextPage(Activity page) {
        page.findViewById(page instanceof TitleActivity ? R.id.btnContinue : R.id.floatingNext).performClick();
        return next(ContentActivity.class);
    }

    private static String heading(ContentActivity page) {
        return ((TextView) page.findViewById(R.id.txtTitle)).getText().toString();
    }

    private static void answer(QuestionActivity quiz, int... answers) {
        for (int a : answers) quiz.findViewById(a).performClick();
        quiz.findViewById(R.id.btnComplete).performClick();
    }

    /** Past the last page of module 201: its quiz answered right, feedback given, back to the modules. */
    private static ModuleActivity quiz(ContentActivity lastPage) {
        nextPage(lastPage);
        answer(next(QuestionActivity.class), 701, 703);
        ((EditText) shadowOf(dialog()).getView()).setText("Good");
        confirm();
        confirm();
        return next(ModuleActivity.class);
    }

    @Test
    public void trainersOwnTrainingWritesNoSession() {
        Robolectric.buildActivity(TrainingType.class).setup().get().findViewById(R.id.btntot).performClick();
        ContentActivity page = nextPage(start(course(), 0));
        assertEquals("1.1 Preparing the land", heading(page));
        ModuleActivity modules = quiz(nextPage(page));

        assertTrue(modules.getIntent().getBooleanExtra("is_trainer", false));
        assertTrue(db().sessionDAO().getSessions().isEmpty());
        assertTrue(db().trainingLogDAO().getTrainingLogs().isEmpty());
        assertTrue(db().feedbackDAO().getFeedbacks().isEmpty());
    }

    @Test
    public void farmerTrainsThroughPagesAndQuizThenTheNextModuleIsOffered() {
        TitleActivity titles = start(modules(0), 0);
        Session session = db().sessionDAO().getSessions().get(0);
        assertEquals("INPROGRESS", session.getStatus());
        assertNull(session.getGroup_code());
        ContentActivity page = nextPage(titles);
        assertEquals(1, db().trainingLogDAO().getTrainingLogSession(session.getId()).size());
        page = nextPage(page);
        assertEquals("1.2 Spacing the seeds", heading(page));
        assertEquals(2, db().trainingLogDAO().getTrainingLogSession(session.getId()).size());

        nextPage(page);
        QuestionActivity quiz = next(QuestionActivity.class);
        assertEquals(3, db().trainingLogDAO().getTrainingLogSession(session.getId()).size());
        answer(quiz, 702, 703);
        assertEquals(quiz.lang.get("PPAQP"), shadowOf(dialog()).getMessage().toString());
        assertEquals("INPROGRESS", db().sessionDAO().getSessionById(session.getId()).getStatus());

        answer(quiz, 701);
        ((EditText) shadowOf(dialog()).getView()).setText("Good");
        confirm();
        confirm();
        session = db().sessionDAO().getSessionById(session.getId());
        assertEquals("COMPLETED", session.getStatus());
        assertNotNull(session.getEnd_date());
        assertNotNull(session.getEnd_time());
        assertEquals("Good", db().feedbackDAO().getFeedbacks().get(0).getFeedback());
        assertEquals(session.getSession_id(), db().feedbackDAO().getFeedbacks().get(0).getSession());

        click(next(ModuleActivity.class), R.id.recyclerView, 1);
        assertEquals("Care and harvest", ((TextView) next(StartSessionActivity.class).findViewById(R.id.txtS)).getText().toString());
    }

    @Test
    public void sessionLeftInTheMiddleResumesThenTheNextModuleStarts() {
        nextPage(nextPage(start(modules(0), 0)));
        // Left on the second page; the module list resumes the session instead of starting one.
        click(modules(0), R.id.recyclerView, 0);
        ContentActivity page = nextPage(next(TitleActivity.class));
        assertEquals("1.2 Spacing the seeds", heading(page));
        assertEquals(1, db().sessionDAO().getSessions().size());

        click(quiz(page), R.id.recyclerView, 1);
        next(StartSessionActivity.class);
    }

    @Test
    public void groupSharesOneCodeThatCarriesToTheNextModule() {
        nextPage(start(modules(0, 1), 0));
        List<Session> first = db().sessionDAO().getSessions();
        assertEquals(2, first.size());
        assertNotNull(first.get(0).getGroup_code());
        assertEquals(first.get(0).getGroup_code(), first.get(1).getGroup_code());
        assertNotEquals(first.get(0).getFarmer(), first.get(1).getFarmer());

        // Left on the first page; the session list resumes the group.
        click(sessions(0, 1), R.id.sessionsrecyclerView, 0);
        ContentActivity page = nextPage(next(TitleActivity.class));
        assertEquals("1.2 Spacing the seeds", heading(page));
        ModuleActivity modules = quiz(page);
        assertEquals("COMPLETED", db().sessionDAO().getSessionById(first.get(1).getId()).getStatus());

        start(modules, 1);
        List<Session> next = db().sessionDAO().getSessions().subList(0, 2);
        assertEquals(202, next.get(0).getModule());
        assertNotNull(next.get(0).getGroup_code());
        assertEquals(next.get(0).getGroup_code(), next.get(1).getGroup_code());
        assertEquals(4, db().sessionDAO().getSessions().size());
    }

    @Test
    public void moduleWithoutQuestionsEndsWithTheCommentForTheGroup() {
        for (Question q : db().questionDAO().getTopicByTopic(201)) {
            q.setTopic(202);
            db().questionDAO().update(q);
        }
        nextPage(nextPage(nextPage(start(modules(0, 1), 0))));
        CommentActivity comment = next(CommentActivity.class);
        ((EditText) comment.findViewById(R.id.editTextComment)).setText("Clear");
        comment.findViewById(R.id.btnComplete).performClick();
        confirm();
        assertTrue(next(ModuleActivity.class).getIntent().getBooleanExtra("is_group", false));
        for (Session s : db().sessionDAO().getSessions()) assertEquals("COMPLETED", s.getStatus());
        assertEquals(2, db().feedbackDAO().getFeedbacks().size());
        assertEquals("Clear", db().feedbackDAO().getFeedbacks().get(1).getFeedback());
    }

    @Test
    public void moduleBeyondTheNextInSequenceIsRefused() {
        ModuleActivity modules = modules(0);
        click(modules, R.id.recyclerView, 1);
        assertEquals(modules.lang.get("FSM"), shadowOf(dialog()).getMessage().toString());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(db().sessionDAO().getSessions().isEmpty());
    }
}
