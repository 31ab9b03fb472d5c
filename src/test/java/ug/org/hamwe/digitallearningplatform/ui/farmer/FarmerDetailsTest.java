/*
 * Opens FarmerDetailsActivity by clicking the first row's card in FarmerList, using the store and
 * open helpers from FarmerListTest. It compares what the screen shows with the values store wrote.
 * texts reads a Spinner's selected item or a TextView's text, so one list can check both the
 * details screen and the edit form. Legacy graphics mode lets avatarLetter read the drawn text
 * from the canvas.
 */
package ug.org.hamwe.digitallearningplatform.ui.farmer;

import static org.junit.Assert.assertEquals;
import static ug.org.hamwe.digitallearningplatform.Fixture.*;
import static ug.org.hamwe.digitallearningplatform.ui.farmer.FarmerListTest.*;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.Farmer;

/** FarmerDetailsActivity, opened from a list row, and its Edit button into FarmerCreate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class FarmerDetailsTest {
    private static List<String> texts(Activity screen, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            Object view = screen.findViewById(id);
            // String.valueOf turns a null selection into the text null instead of throwing.
            texts.add(String.valueOf(view instanceof Spinner ? ((Spinner) view).getSelectedItem() : ((TextView) view).getText()));
        }
        return texts;
    }

    private static FarmerDetailsActivity details() {
        RecyclerView rows = open().findViewById(R.id.recyclerView);
        // With one stored farmer, child 0 is the only row.
        rows.getChildAt(0).findViewById(R.id.cardView).performClick();
        return next(FarmerDetailsActivity.class);
    }

    @Test
    public void showsTheStoredValuesWithLocationNamesAndAvatar() {
        firstSync(1);
        store("Alice", "Mukamana");
        FarmerDetailsActivity details = details();
        // The stored ids 1, 11, 21, 31, 41, 2 and 3 appear as names. txtdRobusta holds the acreage
        // and txtdArabica the crop rotation. Both timestamps are shown day first, then month and
        // year, then the time.
        assertEquals(List.of("Alice Mukamana", "UMH-1000", "Female", "1990-05-17", "0788123456", "Umuhuza",
                        "Kayonza Farmers Cooperative", "2.5", "Beans", "East", "Kayonza", "Mukarange", "Nyagatovu",
                        "Rugendo", "-1.95,30.06", "02-01-2026 10:00:00", "04-03-2026 11:00:00"),
                texts(details, R.id.txtdName, R.id.txtdID, R.id.txtdGender, R.id.txtdDOB, R.id.txtdPhonenumber,
                        R.id.txtdfarmGroup, R.id.txtdCoop, R.id.txtdRobusta, R.id.txtdArabica, R.id.txtdSubCounty,
                        R.id.txtdParish, R.id.txtSector, R.id.txtCell, R.id.txtVillage, R.id.txtMap, R.id.txtdCD, R.id.txtdUD));
        // The avatar shows the first letter of the first name.
        assertEquals("A", avatarLetter(details.findViewById(R.id.imgFarmerProfile)));
    }

    @Test
    public void editOpensTheFormFilledInAndSavingUpdatesTheSameRow() {
        firstSync(1);
        store("Alice", "Mukamana");
        details().findViewById(R.id.btnEdit).performClick();
        FarmerCreate form = next(FarmerCreate.class);
        // The form opens with every stored value, and each spinner is on the stored entry.
        assertEquals(List.of("Alice", "Mukamana", "0788123456", "1990-05-17", "2.5", "Female", "Secondary", "East",
                        "Kayonza", "Mukarange", "Nyagatovu", "Rugendo", "Kayonza Farmers Cooperative", "Umuhuza", "Beans"),
                texts(form, R.id.edtFirstName, R.id.edtLastName, R.id.edtPhoneNumber, R.id.edtDOB, R.id.edtMaizeAcreage,
                        R.id.spnGender, R.id.spnEducation, R.id.spnProvince, R.id.spnDistrict, R.id.spnSector,
                        R.id.spnCell, R.id.spnVillage, R.id.spnCooperative, R.id.spnFarmGroup, R.id.spnCropRotation));

        ((EditText) form.findViewById(R.id.edtLastName)).setText("Uwera");
        form.findViewById(R.id.btnSave).performClick();
        next(FarmerList.class);
        List<Farmer> farmers = db().farmerDAO().getFarmers();
        assertEquals(1, farmers.size());
        Farmer f = farmers.get(0);
        // Saving the edit updates the one row: the id, group, crop and village are kept and only
        // the last name changes.
        assertEquals(List.of("UMH-1000", "Alice Uwera", "3", "Beans", "41"), List.of(f.getFarmer_id(),
                f.getFirst_name() + " " + f.getLast_name(), f.getFarmer_group(), f.getCrop_rotation(), "" + f.getVillage()));
    }
}
