/*
 * Follows the first sync that starts at PhoneNumber. validate types a number, presses Validate and
 * returns the Sync screen that was started; each test then waits for Sync to finish or for its
 * dialog. For a known number the test checks the session manager's trainer, cooperative and code
 * values, the downloaded tables and the media files, and a restart goes straight to Home. For an
 * unknown number, or with no network, the dialog's positive button ends Sync and nothing is
 * stored.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ug.org.hamwe.digitallearningplatform.Fixture.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

/** First sync: from the phone-number screen through Sync to the home screen, or back. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * Builds a new PhoneNumber each call and returns Sync so that callers can wait on its
     * isFinishing.
     */
    private Sync validate(String digits) {
        PhoneNumber phone = Robolectric.buildActivity(PhoneNumber.class).setup().get();
        ((EditText) phone.findViewById(R.id.edtPhoneNumber)).setText(digits);
        phone.findViewById(R.id.btnValidate).performClick();
        return next(Sync.class);
    }

    @Test
    public void knownNumberSyncsEverythingAndOpensHome() {
        cleanInstall();
        Sync sync = validate("0788000001");
        // The download finishes after validate returns, so Home is checked only once Sync is
        // finishing.
        waitFor(sync::isFinishing);
        next(HomeActivity.class);

        SessionManager session = new SessionManager(app());
        assertTrue(session.isSyncIn());
        assertEquals(TRAINER_PHONE, session.getStringItem(SessionManager.PHONENUMBER));
        assertEquals("Jane Uwase", session.getStringItem(SessionManager.TRAINERNAME));
        assertEquals("7", session.getStringItem(SessionManager.TRAINERID));
        assertEquals(4821, session.getIntItem(SessionManager.CODE));
        assertEquals("UMH", session.getStringItem(SessionManager.FARMERGROUPCODE));
        assertEquals("Kayonza Farmers Cooperative", session.getStringItem(SessionManager.COOP_NAME));
        assertFalse(session.getStringItem(SessionManager.SYSTEMID).isEmpty());
        assertEquals(2, db().courseDAO().getCourses().size());
        assertEquals("Abahinzi", db().translationDAO().getTranslationByLangAndLangCode(2,
                db().languageSetupDAO().getLanguageSetupByCode("LNR").getId()).getTranslation());
        assertEquals(2, db().districtDAO().getDistrictByProvince(1).size() + db().districtDAO().getDistrictByProvince(2).size());
        assertEquals(2, db().farmerGroupDAO().getFarmerGroupByCooperative(2).size());
        // Media is written under cabi_dlp in external storage. The image path's sixth part (index
        // 5 after splitting on /) is its file name, so a path with fewer than six parts would
        // throw here. The fig1.png check keeps its uploads subfolder.
        File media = new File(Environment.getExternalStorageDirectory(), "cabi_dlp");
        String image = db().contentDAO().getContentById(401).getImage();
        assertTrue(new File(media, image.split("/")[5]).length() > 0);
        assertTrue(new File(media, "planting.wav").length() > 0);
        assertTrue(new File(media, "uploads/fig1.png").length() > 0);

        // A restart after a good sync skips Sync.
        Robolectric.buildActivity(PhoneNumber.class).setup();
        next(HomeActivity.class);
    }

    @Test
    public void unknownNumberShowsServerMessageAndReturnsToPhoneNumber() {
        cleanInstall();
        Sync sync = validate("0700000009");
        // The server's message arrives in an alert, and Sync stays open until its positive button
        // is pressed.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Phone number not registered", shadowOf(dialog).getMessage().toString());
        assertEquals("", new SessionManager(app()).getStringItem(SessionManager.PHONENUMBER));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's work run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sync.isFinishing());
        next(PhoneNumber.class);
        assertFalse(new SessionManager(app()).isSyncIn());
        assertTrue(db().contentDAO().getContentList().isEmpty());

        // With no network, Sync says so and stops.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Sync is built directly here, so the no-network check happens as the screen starts.
        sync = Robolectric.buildActivity(Sync.class).setup().get();
        assertEquals("No network", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sync.isFinishing());
    }
}
