/*
 * Runs the training flows under Robolectric against data from firstSync(1) plus two farmers,
 * clicking through the screens and then checking the rows written for sessions, training logs and
 * feedback. The private helpers chain in the order the app moves between screens: selectFarmer,
 * sessionList or sessions, modules or course, start, nextPage and quiz. Each helper takes the
 * screen opened by the step before it, through next or nextController. Lists are clicked only
 * after being laid out. Dialogs are read as the latest alert dialog shown, so each dialog check
 * has to come right after the action that raised it.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ug.org.hamwe.digitallearningplatform.Fixture.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.adapter.ModuleRecycleViewAdapter;
import ug.org.hamwe.digitallearningplatform.adapter.TitleRecyclerViewAdapter;
import ug.org.hamwe.digitallearningplatform.models.Answer;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Module;
import ug.org.hamwe.digitallearningplatform.models.Question;
import ug.org.hamwe.digitallearningplatform.models.Session;
import ug.org.hamwe.digitallearningplatform.models.Title;

/** Training: the trainer's own, one farmer's, a resumed one and a group's, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    @Before
    public void twoRegisteredFarmers() {
        firstSync(1);
        // Both farmers are in group 3 under trainer 7, so a farmer list has rows 0 and 1 and a
        // test can tick one farmer or both; their ids are "UMH-Alice" and "UMH-Bruno".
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
        // Waits until the adapter holds row+1 items or more; for example, row 1 needs at least 2.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > row);
        rv.measure(0, 0);
        // Without a measure and layout the RecyclerView binds no children, and
        // findViewHolderForAdapterPosition returns null; a 10000 px tall layout lets every row the
        // tests click get a holder.
        rv.layout(0, 0, 1000, 10000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Scrolls a list a step at a time through a 100 px window, so rows take over the views of rows
     *  scrolled away, and checks each row shown on the way. */
    private static <H extends RecyclerView.ViewHolder> void scrollChecking(Activity a, int recyclerView, Consumer<H> check) {
        RecyclerView rv = a.findViewById(recyclerView);
        // More than 10 rows are needed so the list is longer than the 100 px window and views must
        // be recycled.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 10);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 100);
        for (int step = 0; step < 60; step++) {
            // 60 steps of 40 px scroll up to 2400 px; RecyclerView stops scrolling at the end of
            // its content, so extra steps do nothing.
            rv.scrollBy(0, 40);
            // The cast is unchecked, so a check lambda typed with the wrong ViewHolder class fails
            // with a ClassCastException here.
            for (int i = 0; i < rv.getChildCount(); i++) check.accept((H) rv.getChildViewHolder(rv.getChildAt(i)));
        }
    }

    private static AlertDialog dialog() {
        // Only the dialog shown last is returned; when two dialogs are open at once, the earlier
        // one has to be looked up through ShadowDialog instead.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button, such as starting the next
        // screen, before the caller takes it with next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** TrainingType → SelectFarmer. */
    private static SelectFarmer selectFarmer() {
        // setup() takes the activity through create, start and resume; btntof is the button for
        // training farmers, not the trainer's own training.
        Robolectric.buildActivity(TrainingType.class).setup().get().findViewById(R.id.btntof).performClick();
        return next(SelectFarmer.class);
    }

    /** TrainingType → SelectFarmer, the given rows ticked, Continue. */
    private static ActivityController<TrainingSessionListActivity> sessionList(int... rows) {
        SelectFarmer select = selectFarmer();
        for (int row : rows) click(select, R.id.recyclerView, row);
        // The menu item is passed straight to the handler, so no toolbar menu has to be inflated
        // or clicked.
        select.onOptionsItemSelected(new RoboMenuItem(R.id.menuContinue));
        // A controller rather than the activity is returned, so a test can pause and resume the
        // list to make it reload.
        return nextController(TrainingSessionListActivity.class);
    }

    private static TrainingSessionListActivity sessions(int... rows) {
        return sessionList(rows).get();
    }

    /** The language (the app's own is taken) and the English course. */
    private static ModuleActivity course() {
        next(LanguageActivity.class);
        click(next(CourseActivity.class), R.id.recyclerView, 0);
        return next(ModuleActivity.class);
    }

    private static ModuleActivity modules(int... rows) {
        // The list's floating button starts a new training, which leads to the language screen
        // that course() expects.
        sessions(rows).findViewById(R.id.fab).performClick();
        return course();
    }

    private static TitleActivity start(ModuleActivity modules, int row) {
        click(modules, R.id.recyclerView, row);
        StartSessionActivity start = next(StartSessionActivity.class);
        assertNull(shadowOf(app()).peekNextStartedActivity()); // one start screen, for a group too
        start.findViewById(R.id.txtSession).performClick();
        return next(TitleActivity.class);
    }

    private static ContentActivity nextPage(Activity page) {
        // A title screen moves on through btnContinue, while a content page uses floatingNext.
        page.findViewById(page instanceof TitleActivity ? R.id.btnContinue : R.id.floatingNext).performClick();
        return next(ContentActivity.class);
    }

    private static String heading(ContentActivity page) {
        return ((TextView) page.findViewById(R.id.txtTitle)).getText().toString();
    }

    private static void answer(QuestionActivity quiz, int... answers) {
        // The ints are view ids of answer choices, such as 701, clicked in turn before btnComplete
        // submits them.
        for (int a : answers) quiz.findViewById(a).performClick();
        quiz.findViewById(R.id.btnComplete).performClick();
    }

    /** Past the last page of module 201: its quiz answered right, feedback given, back to the modules. */
    private static ModuleActivity quiz(ContentActivity lastPage) {
        nextPage(lastPage);
        // 701 and 703 are the choices that answer module 201's quiz correctly.
        answer(next(QuestionActivity.class), 701, 703);
        ((EditText) shadowOf(dialog()).getView()).setText("Good");
        // The first press accepts the feedback dialog; the second accepts the dialog that follows
        // it.
        confirm();
        confirm();
        return next(ModuleActivity.class);
    }

    @Test
    public void trainersOwnTrainingWritesNoSession() {
        // The TrainingType screen is kept so that its farmer-training button can be pressed again
        // at the end.
        TrainingType type = Robolectric.buildActivity(TrainingType.class).setup().get();
        type.findViewById(R.id.btntot).performClick();
        // No farmer is selected here: the trainer's own button leads straight to the language and
        // course screens.
        ContentActivity page = nextPage(start(course(), 0));
        assertEquals("1.1 Preparing the land", heading(page));
        ModuleActivity modules = quiz(nextPage(page));

        assertTrue(modules.getIntent().getBooleanExtra("is_trainer", false));
        // A trainer's own run through a whole module leaves the session, training log and feedback
        // tables empty.
        assertTrue(db().sessionDAO().getSessions().isEmpty());
        assertTrue(db().trainingLogDAO().getTrainingLogs().isEmpty());
        assertTrue(db().feedbackDAO().getFeedbacks().isEmpty());

        // Back on the training types, training farmers is not marked as the trainer's own.
        type.findViewById(R.id.btntof).performClick();
        // A default of true makes the check fail when the extra is absent, so it proves that false
        // was actually passed.
        assertFalse(next(SelectFarmer.class).getIntent().getBooleanExtra("is_trainer", true));
    }

    @Test
    public void farmerTrainsThroughPagesAndQuizThenTheNextModuleIsOffered() {
        // This answer belongs to question 601 but reuses question 602's id, which is a clash the
        // quiz screen has to survive.
        Answer sameIdAsQuestion602 = new Answer();  // a first-question answer whose id is the second question's
        sameIdAsQuestion602.setId(602);
        sameIdAsQuestion602.setQuestion(601);
        sameIdAsQuestion602.setAnswer("10 cm");
        db().answerDAO().insert(sameIdAsQuestion602);
        TitleActivity titles = start(modules(0), 0);
        Session session = db().sessionDAO().getSessions().get(0);
        assertEquals("INPROGRESS", session.getStatus());
        // A single farmer gets a session without a group code.
        assertNull(session.getGroup_code());
        ContentActivity page = nextPage(titles);
        // Each page passed adds one training log to the session: 1 after the first page, 2 after
        // the second, and 3 on reaching the quiz.
        assertEquals(1, db().trainingLogDAO().getTrainingLogSession(session.getId()).size());
        page = nextPage(page);
        assertEquals("1.2 Spacing the seeds", heading(page));
        assertEquals(2, db().trainingLogDAO().getTrainingLogSession(session.getId()).size());

        nextPage(page);
        QuestionActivity quiz = next(QuestionActivity.class);
        assertEquals(3, db().trainingLogDAO().getTrainingLogSession(session.getId()).size());
        // 702 is a wrong choice, so the quiz is only partly passed: a dialog explains this, the
        // session stays INPROGRESS, and question 2 is still marked correct.
        answer(quiz, 702, 703);
        assertEquals(quiz.lang.get("PPAQP"), shadowOf(dialog()).getMessage().toString());
        LinearLayout questions = quiz.findViewById(R.id.linierLayoutQuestions);
        assertTrue(((TextView) questions.getChildAt(2)).getText().toString().startsWith("2 How far apart are the rows? (Correct)"));
        // The view found by id 602 must be the inserted answer's text and not question 602's, so
        // the two ids do not clash on screen.
        assertEquals("10 cm", ((TextView) quiz.findViewById(602)).getText().toString());
        assertEquals("INPROGRESS", db().sessionDAO().getSessionById(session.getId()).getStatus());

        // A second try that picks 701 passes the quiz and leads on to the feedback dialog.
        answer(quiz, 701);
        ((EditText) shadowOf(dialog()).getView()).setText("Good");
        confirm();
        confirm();
        session = db().sessionDAO().getSessionById(session.getId());
        assertEquals("COMPLETED", session.getStatus());
        assertNotNull(session.getEnd_date());
        assertNotNull(session.getEnd_time());
        assertEquals("Good", db().feedbackDAO().getFeedbacks().get(0).getFeedback());
        // The feedback is linked to the session's session_id string, not its numeric row id.
        assertEquals(session.getSession_id(), db().feedbackDAO().getFeedbacks().get(0).getSession());

        // With module 201 completed, the next module in sequence (row 1) opens its start screen
        // instead of being refused.
        click(next(ModuleActivity.class), R.id.recyclerView, 1);
        assertEquals("Care and harvest", ((TextView) next(StartSessionActivity.class).findViewById(R.id.txtS)).getText().toString());
    }

    @Test
    public void sessionLeftInTheMiddleResumesThenTheNextModuleStarts() {
        // This moves from the title to page 1.1 and then 1.2, and the screens are left there.
        nextPage(nextPage(start(modules(0), 0)));
        // Left on the second page; the module list resumes the session instead of starting one.
        click(modules(0), R.id.recyclerView, 0);
        // Continuing from the resumed title page goes straight to 1.2, the page where the farmer
        // left off.
        ContentActivity page = nextPage(next(TitleActivity.class));
        assertEquals("1.2 Spacing the seeds", heading(page));
        // Resuming reuses the existing session instead of inserting a second one.
        assertEquals(1, db().sessionDAO().getSessions().size());

        click(quiz(page), R.id.recyclerView, 1);
        next(StartSessionActivity.class);
    }

    @Test
    public void groupSharesOneCodeThatCarriesToTheNextModule() {
        // Ticking both farmers makes a group: starting module 201 writes one session per farmer,
        // and one page is passed.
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
        // Completing the quiz once has to complete every session of the group.
        ModuleActivity modules = quiz(page);
        assertEquals("COMPLETED", db().sessionDAO().getSessionById(first.get(1).getId()).getStatus());

        start(modules, 1);
        // This relies on getSessions listing the two new module-202 sessions ahead of the two
        // completed ones.
        List<Session> next = db().sessionDAO().getSessions().subList(0, 2);
        assertEquals(202, next.get(0).getModule());
        assertNotNull(next.get(0).getGroup_code());
        assertEquals(next.get(0).getGroup_code(), next.get(1).getGroup_code());
        // The group's two module-201 sessions and its two module-202 sessions make 4.
        assertEquals(4, db().sessionDAO().getSessions().size());
    }

    @Test
    public void moduleWithoutQuestionsEndsWithTheCommentForTheGroup() {
        // Moving every question of topic 201 to 202 leaves module 201 without a quiz.
        for (Question q : db().questionDAO().getTopicByTopic(201)) {
            q.setTopic(202);
            db().questionDAO().update(q);
        }
        // Title, 1.1, 1.2, and then one more step, which goes to the comment screen because there
        // is no quiz.
        nextPage(nextPage(nextPage(start(modules(0, 1), 0))));
        CommentActivity comment = next(CommentActivity.class);
        ((EditText) comment.findViewById(R.id.editTextComment)).setText("Clear");
        comment.findViewById(R.id.btnComplete).performClick();
        confirm();
        assertTrue(next(ModuleActivity.class).getIntent().getBooleanExtra("is_group", false));
        for (Session s : db().sessionDAO().getSessions()) assertEquals("COMPLETED", s.getStatus());
        // One feedback row is written per farmer of the group, and the second one carries the
        // comment text.
        assertEquals(2, db().feedbackDAO().getFeedbacks().size());
        assertEquals("Clear", db().feedbackDAO().getFeedbacks().get(1).getFeedback());
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnProgress() {
        // Adds modules 213 to 222 (sequences 3 to 12) to course 101 and titles 313 to 322 to
        // module 201, so that both lists have more than the 10 rows that scrollChecking needs.
        for (int s = 3; s <= 12; s++) {
            Module m = new Module();
            m.setId(210 + s);
            m.setCourse(101);
            m.setSequence(s);
            m.setName("Module " + s);
            db().moduleDAO().insert(m);
            Title t = new Title();
            t.setId(310 + s);
            t.setModule(201);
            t.setSequence(s);
            t.setTitle("Title " + s);
            db().titleDAO().insert(t);
        }
        // Passing the title page marks module 201 and its title 301 as in progress, so they are
        // the only rows that should show progress.
        nextPage(start(modules(0), 0));
        ModuleActivity modules = modules(0);
        // Only module 201's row may show imvDone2; every other row must hide it, even when it
        // reuses the view that showed 201.
        scrollChecking(modules, R.id.recyclerView, (ModuleRecycleViewAdapter.ViewHolder row) -> assertEquals(
                row.txtId.getText().toString().equals("201") ? View.VISIBLE : View.GONE, row.imvDone2.getVisibility()));
        click(modules, R.id.recyclerView, 0);
        // Only title 301, the one passed, is struck through; recycled rows must clear the
        // strike-through flag.
        scrollChecking(next(TitleActivity.class), R.id.topicRecyclerView, (TitleRecyclerViewAdapter.ViewHolder row) -> assertEquals(
                row.txtId.getText().toString().equals("301"), (row.txtTopic.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0));
    }

    @Test
    public void selectionFollowsTheFarmerThroughASearch() {
        SelectFarmer select = selectFarmer();
        click(select, R.id.recyclerView, 0);
        // Idling lets the tick be handled before the search filter replaces the list contents.
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchView) ((Toolbar) select.findViewById(R.id.action_bar)).getMenu().findItem(R.id.action_search).getActionView())
                .setQuery("Alice", false);
        RecyclerView rv = select.findViewById(R.id.recyclerView);
        // The search has to shrink the list to the single farmer named Alice before that row is
        // clicked.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        click(select, R.id.recyclerView, 0);
        // The row is ticked after the click, so it was not the farmer ticked before the search.
        assertTrue(((CheckBox) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.farmerCheckBox)).isChecked());
        select.onOptionsItemSelected(new RoboMenuItem(R.id.menuContinue));
        // The farmer ticked before the search is kept after filtering, so Continue carries both
        // ids.
        assertEquals(2, next(TrainingSessionListActivity.class).farmer_array_id.size());
    }

    @Test
    public void sessionListShowsSessionsStartedMeanwhileAndSearchesThem() {
        ActivityController<TrainingSessionListActivity> list = sessionList(0);
        RecyclerView rv = list.get().findViewById(R.id.sessionsrecyclerView);
        // Starting from this list and then completing module 201 writes one session while the list
        // is in the background.
        list.get().findViewById(R.id.fab).performClick();
        ModuleActivity modules = quiz(nextPage(nextPage(start(course(), 0))));
        // Pausing and resuming makes the list reload, and it then shows the session written in the
        // meantime.
        list.pause().resume();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        SearchView search = (SearchView) ((Toolbar) list.get().findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        search.setQuery("Care", false);
        // "Care" matches none of the listed sessions, so the list filters down to nothing.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        start(modules, 1);
        list.pause().resume();
        // After starting module 202, "Care and harvest", the reloaded list shows both sessions
        // despite the query set before.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        search.setQuery("Care and", false);
        // "Care and" matches only the module 202 session.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void completedModuleRestartsForTheFarmerWhoCompletedIt() {
        ModuleActivity modules = modules(0, 1);
        Session done = new Session();
        done.setSession_id("DONE0001");
        // Only the first selected farmer has completed module 202; the second has done nothing.
        done.setFarmer(db().farmerDAO().getFarmerById(modules.farmer_array_id.get(0)).getFarmer_id());
        done.setModule(202);
        done.setLanguage(1);
        done.setStatus("COMPLETED");
        done.setActivity("TRAINING");
        db().sessionDAO().insert(done);
        click(modules, R.id.recyclerView, 1);
        // The second farmer may not start module 202 yet; the first may start it again.
        assertEquals(modules.lang.get("FSM"), shadowOf(dialog()).getMessage().toString());
        // Two dialogs are open, and the latest one is the refusal, so the restart prompt (SCSS) is
        // looked up among all the dialogs shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (modules.lang.get("SCSS").equals(shadowOf((AlertDialog) d).getMessage().toString()))
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the restart opens the module's start screen.
        next(StartSessionActivity.class);
    }

    @Test
    public void moduleWithoutTitlesSaysSoOnContinue() {
        // Moving every title of module 201 to 202 leaves module 201 without topics.
        for (Title t : db().titleDAO().getTitleByModule(201)) {
            t.setModule(202);
            db().titleDAO().update(t);
        }
        TitleActivity titles = start(modules(0), 0);
        // The title screen raises a dialog once it finds no topics; the test waits for it before
        // pressing Continue.
        waitFor(() -> dialog() != null);
        titles.findViewById(R.id.btnContinue).performClick();
        assertEquals("Topics not found.", shadowOf(dialog()).getMessage().toString());
        // Continue then shows a message and opens no screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void moduleBeyondTheNextInSequenceIsRefused() {
        ModuleActivity modules = modules(0);
        // Row 1 is module 202, which comes after module 201 in sequence; 201 has not been
        // completed yet.
        click(modules, R.id.recyclerView, 1);
        assertEquals(modules.lang.get("FSM"), shadowOf(dialog()).getMessage().toString());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // A refused module leaves no session behind.
        assertTrue(db().sessionDAO().getSessions().isEmpty());
    }
}
