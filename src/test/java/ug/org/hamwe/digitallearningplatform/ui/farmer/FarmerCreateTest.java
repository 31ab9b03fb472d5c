/*
 * Checks FarmerCreate through its own form. filled opens the form from FarmerList's button, sets
 * every text field and the date picker, and puts each spinner at position 1. The tests then save
 * and read the farmer back through the DAO. The helpers idle the main looper after spinner and
 * dialog actions, so listeners have updated dependent views before the next step. The cases are a
 * new registration, edits that keep the id, creation time and GPS, the GPS button's updates,
 * validation errors, and the picker's upper limit on the date.
 */
package ug.org.hamwe.digitallearningplatform.ui.farmer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ug.org.hamwe.digitallearningplatform.Fixture.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

/** FarmerCreate: registering through its own form, its checks and its date-of-birth picker. */
@RunWith(RobolectricTestRunner.class)
public class FarmerCreateTest {
    private static void pick(Activity form, int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        // Idling lets the selection listener run before the next spinner is set; filled sets the
        // location spinners in order from province down to village.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(Activity form, int id) {
        return form.findViewById(id);
    }

    /** Taps the date-of-birth field, turns the picker it opens to the date and confirms it. */
    private static void dateOfBirth(FarmerCreate form, int year, int month, int day) {
        form.findViewById(R.id.edtDOB).performClick();
        // The latest dialog must be the picker the click opened, or the cast throws.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Months count from zero, so (1990, 4, 17) is the seventeenth of May, stored as
        // 1990-05-17.
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The form opened from the list's floating button and filled in, each spinner on its first entry. */
    private static FarmerCreate filled(String firstName, String phone) {
        FarmerList list = Robolectric.buildActivity(FarmerList.class).setup().get();
        list.findViewById(R.id.fab).performClick();
        FarmerCreate form = next(FarmerCreate.class);
        field(form, R.id.edtFirstName).setText(firstName);
        field(form, R.id.edtLastName).setText("Mukamana");
        field(form, R.id.edtPhoneNumber).setText(phone);
        field(form, R.id.edtMaizeAcreage).setText("2.5");
        dateOfBirth(form, 1990, 4, 17);
        // Position 1 is the first entry after position 0; the village check below shows that
        // position 0 counts as not chosen.
        for (int spinner : new int[]{R.id.spnGender, R.id.spnEducation, R.id.spnProvince, R.id.spnDistrict,
                R.id.spnSector, R.id.spnCell, R.id.spnVillage, R.id.spnCooperative, R.id.spnFarmGroup, R.id.spnCropRotation})
            pick(form, spinner, 1);
        return form;
    }

    @Test
    public void registeringStoresAnUnsyncedFarmerWithTheGroupPrefixAndReturnsToTheList() {
        firstSync(1);
        FarmerCreate form = filled("Alice", "0788123456");
        Spinner gender = form.findViewById(R.id.spnGender);
        // The gender dropdown rows are drawn as CheckedTextView.
        assertTrue(gender.getAdapter().getDropDownView(1, null, gender) instanceof CheckedTextView);
        form.findViewById(R.id.btnSave).performClick();

        List<Farmer> stored = db().farmerDAO().getFarmers();
        assertEquals(1, stored.size());
        Farmer f = stored.get(0);
        // The id must be the group code UMH, a dash and four digits from 1 to 9, so a 0 anywhere
        // in it fails. The id itself is the failure message.
        assertTrue(f.getFarmer_id(), f.getFarmer_id().matches("UMH-[1-9]{4}"));
        // New farmers start unsynced, which puts them in the sync manager's send.
        assertFalse(f.isIs_sync());
        assertEquals("Alice Mukamana Male Primary 1990-05-17 0788123456 2.5 Maize", String.join(" ", f.getFirst_name(),
                f.getLast_name(), f.getGender(), f.getEducation(), f.getDate_of_birth(), f.getPhone_number(),
                f.getMaize_acreage(), f.getCrop_rotation()));
        // Position 1 in each location spinner gives province 1, district 11, sector 21, cell 31
        // and village 41. The cooperative is 2 and the group 3, and the trainer is 7, which is the
        // id the first sync stores.
        assertArrayEquals(new int[]{1, 11, 21, 31, 41, 2, 3, 7}, new int[]{f.getProvince(), f.getDistrict(),
                f.getSector(), f.getCell(), f.getVillage(), f.getCooperative(), Integer.parseInt(f.getFarmer_group()), f.getTrainer()});
        assertTrue(form.isFinishing());
        next(FarmerList.class);
    }

    @Test
    public void editKeepsIdCreationTimeAndGpsAndShowsANationalIdInItsOwnField() {
        firstSync(1);
        SessionManager session = new SessionManager(app());
        session.setGPS("-1.95,30.06");
        filled("Alice", "0788123456").findViewById(R.id.btnSave).performClick();
        next(FarmerList.class);
        // Bob has no phone but a national id, and his stored phone value starts with NIN|; the
        // loop below uses that prefix to tell the two farmers apart.
        FarmerCreate form = filled("Bob", "");
        field(form, R.id.edtNIN).setText("CM90123");
        form.findViewById(R.id.btnSave).performClick();
        next(FarmerList.class);
        List<Farmer> registered = db().farmerDAO().getFarmers();
        for (Farmer f : registered) {  // registered on an earlier day
            f.setCreate_date("2026-01-02 10:00:00");
            db().farmerDAO().update(f);
        }
        session.setGPS("0.31,32.58");  // a later fix somewhere else

        for (Farmer f : registered) {
            Robolectric.buildActivity(FarmerDetailsActivity.class, new Intent(app(), FarmerDetailsActivity.class)
                    .putExtra("farmer", f.getId())).setup().get().findViewById(R.id.btnEdit).performClick();
            form = next(FarmerCreate.class);
            // A NIN| value must appear in the NIN field with the phone blank, and a plain number
            // the other way round.
            String[] phoneAndNin = f.getPhone_number().startsWith("NIN|") ? new String[]{"", "CM90123"} : new String[]{"0788123456", ""};
            assertArrayEquals(phoneAndNin, new String[]{field(form, R.id.edtPhoneNumber).getText().toString(),
                    field(form, R.id.edtNIN).getText().toString()});
            field(form, R.id.edtFirstName).setText("New");
            form.findViewById(R.id.btnSave).performClick();
            next(FarmerList.class);
            Farmer saved = db().farmerDAO().getFarmerById(f.getId());
            // After only the first name is edited, the id, the backdated creation time, the first
            // GPS fix and the stored phone value are all unchanged.
            assertEquals(List.of("New", f.getFarmer_id(), "2026-01-02 10:00:00", "-1.95,30.06", f.getPhone_number()),
                    List.of(saved.getFirst_name(), saved.getFarmer_id(), saved.getCreate_date(),
                            saved.getGps_coodinates(), saved.getPhone_number()));
        }
        // Edits update the existing rows and add none.
        assertEquals(2, db().farmerDAO().getFarmers().size());
    }

    @Test
    public void getGpsFillsTheFieldWithEachFixUntilTheFormIsClosed() {
        firstSync(1);
        gpsOn();
        // The controller is kept so the form can be destroyed later in the test.
        ActivityController<FarmerCreate> form = Robolectric.buildActivity(FarmerCreate.class).setup();
        form.get().findViewById(R.id.buttonGetGPS).performClick();
        gpsFix(-1.95, 30.06);
        assertEquals("-1.95,30.06", field(form.get(), R.id.edtGPS).getText().toString());

        // After destroy, a further fix must not replace the stored GPS, which still holds the
        // first one.
        form.pause().stop().destroy();
        gpsFix(0.31, 30.06);
        assertEquals("-1.95,30.06", new SessionManager(app()).getStringItem(SessionManager.GPS));
    }

    @Test
    public void aMissingFieldOrMalformedPhoneShowsItsErrorAndStoresNothing() {
        firstSync(1);
        // An empty first name and an eight-digit phone each get a field error. The second press,
        // with both fixed, reaches the village check, which answers with an alert.
        FarmerCreate form = filled("", "07881234");
        form.findViewById(R.id.btnSave).performClick();
        assertEquals(form.getString(R.string.error_field_required), field(form, R.id.edtFirstName).getError().toString());
        assertEquals("Phone Number should be 07XXXXXXXX", field(form, R.id.edtPhoneNumber).getError().toString());

        field(form, R.id.edtFirstName).setText("Alice");
        field(form, R.id.edtPhoneNumber).setText("0788123456");
        pick(form, R.id.spnVillage, 0);
        form.findViewById(R.id.btnSave).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please select a village", shadowOf(dialog).getMessage().toString());

        assertTrue(db().farmerDAO().getFarmers().isEmpty());
        assertFalse(form.isFinishing());
        // Nothing is started, because next already took the form that filled opened.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void dateOfBirthComesFromThePickerWhichStopsAtToday() {
        firstSync(1);
        FarmerCreate form = Robolectric.buildActivity(FarmerCreate.class).setup().get();
        Calendar tomorrow = Calendar.getInstance();
        // today is formatted before a day is added. Picking tomorrow still leaves today in the
        // field, so the picker stops at today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        dateOfBirth(form, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals(today, field(form, R.id.edtDOB).getText().toString());
    }
}
