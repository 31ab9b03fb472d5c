/*
 * Checks the Room data layer against a real in-memory Robolectric database. Each test starts from
 * the shared database emptied by open. One test opens a second, separately named database to make
 * Room validate its schema on an existing file. The others write rows through the DAOs and read
 * them back, covering: round trips of farmers and sessions, the unsynced filter, translation
 * lookup by language and label, repeated feedback inserts, and sequence ordering of modules and
 * questions.
 */
package ug.org.hamwe.digitallearningplatform.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written data layer against the schema AppDatabase_Impl creates and validates. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * This is the app's shared database instance, so data from other tests reaches it unless
     * cleared.
     */
    private AppDatabase db;

    @Before
    public void open() {
        db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
        // Tables are emptied before each test because the database outlives a single test.
        db.clearAllTables();
    }

    @Test
    public void schemaCheckPassesOnOpen() {
        // Room runs validateMigration only when the file it creates tables in is not empty.
        Application app = RuntimeEnvironment.getApplication();
        // A table is written into a database named "check" so the file is not empty when Room
        // opens it.
        SQLiteDatabase seed = app.openOrCreateDatabase("check", 0, null);
        seed.execSQL("CREATE TABLE seed (x)");
        seed.close();
        // The first DAO query opens the database and runs the check. allowMainThreadQueries is
        // needed because the test runs on the main thread.
        AppDatabase check = Room.databaseBuilder(app, AppDatabase.class, "check").allowMainThreadQueries().build();
        assertTrue(check.farmerDAO().getFarmers().isEmpty());
        check.close();
    }

    @Test
    public void farmerRoundTrip() {
        Farmer f = new Farmer();
        f.setFarmer_id("UMH-1");
        f.setFirst_name("Ann");
        f.setFarmer_group("3");
        f.setVillage(5);
        f.setGps_coodinates("-1.9,30.1");
        db.farmerDAO().insert(f);
        Farmer got = db.farmerDAO().getFarmerByFarmerId("UMH-1");
        // The id is generated on insert. is_sync starts false because the test never set it.
        assertTrue(got.getId() > 0);
        assertEquals("Ann", got.getFirst_name());
        assertEquals("3", got.getFarmer_group());
        assertEquals(5, got.getVillage());
        assertEquals("-1.9,30.1", got.getGps_coodinates());
        assertFalse(got.isIs_sync());
        got.setIs_sync(true);
        db.farmerDAO().update(got);
        assertTrue(db.farmerDAO().getFarmerById(got.getId()).isIs_sync());
        // Once is_sync is true, the farmer drops out of the rows still to send.
        assertTrue(db.farmerDAO().getFarmersToSync().isEmpty());
    }

    @Test
    public void sessionRoundTrip() {
        Session s = session("S1", false);
        s.setTrainer("7");
        s.setQuiz_score(0.75f);
        s.setIs_trainer(true);
        // insert returns the new row id as a long, which is narrowed to the int that
        // getSessionById takes.
        Session got = db.sessionDAO().getSessionById((int) db.sessionDAO().insert(s));
        assertEquals("S1", got.getSession_id());
        assertEquals("7", got.getTrainer());
        assertEquals(4, got.getModule());
        // A delta of 0 demands an exact match; 0.75 is exact in binary floating point.
        assertEquals(0.75f, got.getQuiz_score(), 0f);
        assertTrue(got.isIs_trainer());
        assertFalse(got.isIs_sync());
    }

    @Test
    public void onlyUnsyncedSessionsAreToSync() {
        // Only S1 is unsynced, so the filter must return exactly that one session.
        db.sessionDAO().insert(session("S1", false));
        db.sessionDAO().insert(session("S2", true));
        List<Session> toSync = db.sessionDAO().getSessionToSyncs();
        assertEquals(1, toSync.size());
        assertEquals("S1", toSync.get(0).getSession_id());
    }

    @Test
    public void translationIsPickedByLanguageAndLabel() {
        translation(1, 1, 10, "Farmers");
        translation(2, 2, 10, "Abahinzi");
        translation(3, 2, 11, "Amasomo");
        // The lookup needs both keys to match. Language 2 with label 10 finds "Abahinzi"; language
        // 1 has no row for label 11, so the result is null.
        assertEquals("Abahinzi", db.translationDAO().getTranslationByLangAndLangCode(2, 10).getTranslation());
        assertNull(db.translationDAO().getTranslationByLangAndLangCode(1, 11));
    }

    @Test
    public void feedbackObjectInsertedTwiceGivesTwoRows() {
        Feedback fb = new Feedback();
        fb.setFeedback("good");
        fb.setSession("S1");
        db.feedbackDAO().insert(fb);
        fb.setSession("S2");
        // Inserting the same object a second time adds a new row instead of replacing the first.
        // delete then removes only the row it is given.
        db.feedbackDAO().insert(fb);
        List<Feedback> rows = db.feedbackDAO().getFeedbacks();
        assertEquals(2, rows.size());
        db.feedbackDAO().delete(rows.get(0));
        assertEquals(1, db.feedbackDAO().getFeedbacks().size());
    }

    @Test
    public void modulesAndQuestionsComeInSequenceOrder() {
        // Course 1 holds modules 1, 2 and 4 with sequences 2, 1 and 3. They must come back as 2,
        // 1, 4, and module 3 of course 2 is left out.
        int[][] modules = {{1, 1, 2}, {2, 1, 1}, {3, 2, 1}, {4, 1, 3}}; // id, course, sequence
        for (int[] m : modules) {
            Module mod = new Module();
            mod.setId(m[0]);
            mod.setCourse(m[1]);
            mod.setSequence(m[2]);
            db.moduleDAO().insert(mod);
        }
        List<Module> course1 = db.moduleDAO().getModuleByCourse(1);
        assertEquals(3, course1.size());
        for (int i = 0; i < 3; i++) assertEquals(i + 1, course1.get(i).getSequence());

        // Topic 5 holds question 10 (sequence 2) and question 11 (sequence 1), so 11 comes first.
        // Question 12 belongs to topic 6.
        int[][] questions = {{10, 5, 2}, {11, 5, 1}, {12, 6, 1}}; // id, topic (module), sequence
        for (int[] q : questions) {
            Question question = new Question();
            question.setId(q[0]);
            question.setTopic(q[1]);
            question.setSequence(q[2]);
            db.questionDAO().insert(question);
        }
        List<Question> topic5 = db.questionDAO().getTopicByTopic(5);
        assertEquals(2, topic5.size());
        assertEquals(11, topic5.get(0).getId());
        assertEquals(10, topic5.get(1).getId());
    }

    private Session session(String code, boolean synced) {
        Session s = new Session();
        s.setSession_id(code);
        // Every session built here has module 4, which sessionRoundTrip asserts.
        s.setModule(4);
        s.setIs_sync(synced);
        return s;
    }

    private void translation(int id, int language, int label, String text) {
        Translation t = new Translation();
        t.setId(id);
        t.setLanguage_id(language);
        t.setLanguage_setup_id(label);
        t.setTranslation(text);
        db.translationDAO().insert(t);
    }
}
