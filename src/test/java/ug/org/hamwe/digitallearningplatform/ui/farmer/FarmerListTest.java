/*
 * Checks FarmerList with farmers written straight to the database by store. It covers the count
 * line, the row order, each row's letter avatar, the toolbar search, and the empty state with its
 * add button. store, open, names and avatarLetter are static so FarmerDetailsTest can reuse them.
 * open treats the list as ready only once the activity has set recyclerViewAdapter. names reads
 * only the rows laid out as children, not every adapter item.
 */
package ug.org.hamwe.digitallearningplatform.ui.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ug.org.hamwe.digitallearningplatform.Fixture.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.Farmer;

/** FarmerList: the stored farmers with their count and letter avatars, the search, the empty list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class FarmerListTest {
    /** Stores a farmer as FarmerCreate does, in the stand-in's first location chain and group 3. */
    static Farmer store(String first, String last) {
        Farmer f = new Farmer();
        f.setFirst_name(first);
        f.setLast_name(last);
        // The id counts the farmers already stored, so the first is UMH-1000 and the second
        // UMH-1001.
        f.setFarmer_id("UMH-" + (1000 + db().farmerDAO().getFarmers().size()));
        f.setGender("Female");
        f.setEducation("Secondary");
        f.setDate_of_birth("1990-05-17");
        f.setPhone_number("0788123456");
        f.setProvince(1);
        f.setDistrict(11);
        f.setSector(21);
        f.setCell(31);
        f.setVillage(41);
        f.setCooperative(2);
        f.setFarmer_group("3");
        f.setCrop_rotation("Beans");
        f.setMaize_acreage("2.5");
        f.setTrainer(7);
        f.setGps_coodinates("-1.95,30.06");
        // Fixed creation and update times let the details screen's formatted values be compared
        // exactly.
        f.setCreate_date("2026-01-02 10:00:00");
        f.setUpdate_date("2026-03-04 11:00:00");
        db().farmerDAO().insert(f);
        return f;
    }

    static FarmerList open() {
        FarmerList list = Robolectric.buildActivity(FarmerList.class).setup().get();
        // Rows are read only after the adapter is set, since before that the recycler view has no
        // children.
        waitFor(() -> list.recyclerViewAdapter != null);
        return list;
    }

    /** The names on the rows the list shows. */
    static List<String> names(FarmerList list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        return names;
    }

    /** The text a TextDrawable avatar draws (the stand-in has no getter, so it is drawn). */
    static String avatarLetter(ImageView image) {
        Drawable avatar = image.getDrawable();
        assertTrue(avatar instanceof TextDrawable);
        // The drawable is drawn on a 48-pixel bitmap, and the first text event recorded by the
        // legacy canvas shadow is read; this needs LEGACY graphics mode.
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        avatar.setBounds(0, 0, 48, 48);
        avatar.draw(canvas);
        return ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDrawnTextEvent(0).text;
    }

    @Test
    public void showsStoredFarmersWithCountAndAvatars() {
        firstSync(1);
        store("Alice", "Mukamana");
        store("Bosco", "Habimana");
        FarmerList list = open();
        assertEquals("Number of farmers: 2", ((TextView) list.findViewById(R.id.txtTotalFarmers)).getText().toString());
        // Bosco comes before Alice even though he was stored after her.
        assertEquals(List.of("Bosco Habimana", "Alice Mukamana"), names(list));
        // The add button is hidden while the list has farmers.
        assertEquals(View.GONE, list.findViewById(R.id.btnAddFarmer).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("B", avatarLetter(rows.getChildAt(0).findViewById(R.id.imgFarmerProfile)));
        assertEquals("A", avatarLetter(rows.getChildAt(1).findViewById(R.id.imgFarmerProfile)));
    }

    @Test
    public void searchNarrowsTheListAsTyped() {
        firstSync(1);
        store("Alice", "Mukamana");
        store("Bosco", "Habimana");
        FarmerList list = open();
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // With submit false the list filters as the text changes. "al" matches Alice Mukamana but
        // not Bosco Habimana, and clearing the query brings both back; waitFor allows for the
        // filter finishing after setQuery returns.
        search.setQuery("al", false);
        waitFor(() -> names(list).equals(List.of("Alice Mukamana")));
        search.setQuery("", false);
        waitFor(() -> names(list).size() == 2);
    }

    @Test
    public void emptyListShowsTheAddButton() {
        firstSync(1);
        FarmerList list = open();
        assertTrue(names(list).isEmpty());
        // With no farmers the add button shows, reads Add farmer, and opens FarmerCreate.
        TextView add = list.findViewById(R.id.btnAddFarmer);
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals("Add farmer", add.getText().toString());
        add.performClick();
        next(FarmerCreate.class);
    }
}
