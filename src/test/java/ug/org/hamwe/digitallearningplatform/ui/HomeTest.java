/*
 * Runs the home screen and the screens and dialogs it opens under Robolectric, against a
 * LearningServer prepared by Fixture's first sync. Tests check four things: translated labels, the
 * tile that opens each screen, the language choice, and the profile values. Three phone-number
 * dialog tests remove the saved number, type into the latest dialog and wait for the server's
 * reply dialog. The GPS test feeds fixes through the location shadow. The update test raises the
 * server's app version between two launches of the home screen.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ug.org.hamwe.digitallearningplatform.Fixture.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import learningserver.LearningServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.ui.farmer.FarmerList;
import ug.org.hamwe.digitallearningplatform.ui.training.TrainingType;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

/** The home screen and what it opens: tiles, language choice, profile, phone dialog, GPS, update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static HomeActivity home() {
        // setup takes the activity through create, start and resume, so its views and dialogs are
        // in place.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String text(Object in, int id) {
        // Anything other than an Activity is cast to Dialog, so any other kind of object throws.
        TextView view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
        return view.getText().toString();
    }

    /** A session as the first sync left it, but with no phone number saved. */
    private static SessionManager withoutPhone() {
        firstSync(1);
        SessionManager session = new SessionManager(app());
        // Only the phone number is removed; the token, language and code from the first sync stay.
        session.removeItem(SessionManager.PHONENUMBER);
        return session;
    }

    /** The phone dialog's number field: the first EditText in it. */
    private static EditText field(View view) {
        // The search is depth-first in child order, so the first EditText found is returned.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The phone dialogs showing now. */
    private static List<Dialog> phoneDialogs() {
        // The title is matched by prefix because it can end with the user's code, as the
        // wrong-code test shows.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()
                && text(d, R.id.alertTitle).startsWith("Please enter your phone number.")).collect(Collectors.toList());
    }

    private static AlertDialog continueWith(String digits) {
        // The latest dialog is taken to be the phone dialog, so callers must not open another
        // dialog first.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        field(dialog.getWindow().getDecorView()).setText(digits);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** Lets every AsyncTask queued so far finish (they run one after another) and their results arrive. */
    private static void afterQueuedTasks() {
        AtomicBoolean done = new AtomicBoolean();
        // The serial executor runs tasks one at a time in submission order. When this marker runs,
        // every earlier task's background work is done; the idle that follows then delivers their
        // results on the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void labelsComeFromTranslationsAndNoLanguageGoesToLanguageSelect() {
        firstSync(2);
        HomeActivity home = home();
        assertEquals("ABAHINZI", text(home, R.id.txtMembers));
        assertEquals("AMAHUGURWA", text(home, R.id.txtTraining));
        assertEquals("KUVUGURURA", text(home, R.id.txtSync));
        assertEquals("URURIMI", text(home, R.id.txtMyLang));
        assertEquals("Umuhugura: \n Jane Uwase", text(home, R.id.txtS));

        // With the language id removed, a fresh home screen finishes itself and starts
        // LanguageSelect.
        new SessionManager(app()).removeItem(SessionManager.LANGUAGE_ID);
        assertTrue(home().isFinishing());
        next(LanguageSelect.class);
    }

    @Test
    public void tilesOpenTheirScreens() {
        firstSync(1);
        HomeActivity home = home();
        int[] tiles = {R.id.txtMembers, R.id.txtTraining, R.id.txtSync, R.id.txtMyLang, R.id.txtS};
        List<Class<? extends Activity>> screens = List.of(FarmerList.class, TrainingType.class,
                SyncManagerActivity.class, LanguageSelect.class, ProfileActivity.class);
        // Tiles and screens are paired by index. next checks the class of each started activity
        // and consumes it, so every click must start exactly one.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            next(screens.get(i));
        }
    }

    @Test
    public void choosingSecondLanguageRelaunchesInIt() {
        firstSync(1);
        LanguageSelect select = Robolectric.buildActivity(LanguageSelect.class).setup().get();
        // The language entries sit inside the first child of llLanguage; the second entry is index
        // 1.
        ViewGroup languages = (ViewGroup) ((ViewGroup) select.findViewById(R.id.llLanguage)).getChildAt(0);
        TextView second = (TextView) languages.getChildAt(1);
        assertEquals("Kinyarwanda", second.getText().toString());
        second.performClick();
        SessionManager session = new SessionManager(app());
        assertEquals(2, session.getIntItem(SessionManager.LANGUAGE_ID));
        assertEquals("rw", session.getStringItem(SessionManager.LANGCODE));
        assertEquals("MURAKAZA NEZA", text(next(MainActivity.class), R.id.txtWelcome));
    }

    @Test
    public void profileShowsSavedValues() {
        firstSync(1);
        SessionManager session = new SessionManager(app());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(TRAINER_PHONE, text(profile, R.id.textViewPhoneNumber));
        assertEquals("4821", text(profile, R.id.textViewCode));
        assertEquals("Jane Uwase", text(profile, R.id.textViewTrainer));
        // The system id must be set before the test checks that the profile shows it.
        assertFalse(session.getStringItem(SessionManager.SYSTEMID).isEmpty());
        assertEquals(session.getStringItem(SessionManager.SYSTEMID), text(profile, R.id.textViewImei));
        assertEquals("1.0", text(profile, R.id.textViewAppVersion));
    }

    @Test
    public void phoneDialogWithMatchingCodeStoresServersNumber() {
        SessionManager session = withoutPhone();
        session.removeItem(SessionManager.LANGUAGE_ID);
        // With no language chosen, the home screen finishes during create and shows no phone
        // dialog.
        assertTrue(Robolectric.buildActivity(HomeActivity.class).create().get().isFinishing());
        assertTrue(phoneDialogs().isEmpty());
        session.setLanguage("English", 1, "en");

        home();
        assertEquals(1, phoneDialogs().size());
        assertFalse(continueWith("0788000002").isShowing());
        assertTrue(phoneDialogs().isEmpty());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Phone Number Updated Successfully",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The stored number is the server's full international form, not the digits that were
        // typed.
        assertEquals("+250788000002", session.getStringItem(SessionManager.PHONENUMBER));
    }

    @Test
    public void phoneDialogKeepsEmptyFieldAndRepeatsOnWrongCode() {
        SessionManager session = withoutPhone();
        // Setting a code here makes the server reject the entry as a wrong code.
        session.setCode(1234);
        home();
        // An empty field keeps the dialog open and sets the required-field error on the field.
        AlertDialog dialog = continueWith("");
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.error_field_required),
                field(dialog.getWindow().getDecorView()).getError().toString());

        continueWith("0788000002");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Wrong code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The reopened phone dialog is the second-to-last dialog shown, just under the error
        // dialog, and its title carries the code.
        Dialog again = shown.get(shown.size() - 2);
        assertTrue(again.isShowing());
        assertEquals("Please enter your phone number. Your code is 1234", text(again, R.id.alertTitle));
        assertEquals("", session.getStringItem(SessionManager.PHONENUMBER));
    }

    @Test
    public void phoneDialogShowsTheServersFieldErrorsAndOpensAgain() {
        SessionManager session = withoutPhone();
        home();
        // The server rejects the too-short number. Its field error is shown, the phone dialog
        // opens again, and nothing is saved.
        continueWith("12");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Enter a valid phone number.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().trim());
        assertEquals(1, phoneDialogs().size());
        assertEquals("", session.getStringItem(SessionManager.PHONENUMBER));
    }

    @Test
    public void locationUpdateLandsInSession() {
        firstSync(1);
        gpsOn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        gpsFix(-1.95, 30.06);
        assertEquals("-1.95,30.06", new SessionManager(app()).getStringItem(SessionManager.GPS));

        // Once the screen is closed, its listener takes no more fixes.
        home.pause().stop().destroy();
        gpsFix(0.31, 30.06);
        assertEquals("-1.95,30.06", new SessionManager(app()).getStringItem(SessionManager.GPS));
    }

    @Test
    public void updateCheckOffersOnlyNewerVersion() throws Exception {
        LearningServer server = firstSync(1);
        home();
        // With the server's data as reset, after the startup tasks finish, no dialog has appeared.
        afterQueuedTasks();
        assertNull(ShadowDialog.getLatestDialog());

        // The server's app entry is raised to version 1.1, code 2, before a second home screen is
        // opened.
        server.data().getJSONObject("app").put("version", "1.1").put("version_code", 2);
        home();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Update available", text(ShadowDialog.getLatestDialog(), R.id.alertTitle));
    }
}
