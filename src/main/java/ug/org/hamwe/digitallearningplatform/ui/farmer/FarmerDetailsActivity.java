/*
 * Shows one farmer's stored record, looked up by the integer id passed in the "farmer" extra.
 * onCreate loads translations, sets the fixed captions through setLabel, opens the database and
 * then calls initiate. initiate reads the Farmer row plus its province, district, sector, cell,
 * village and group rows and writes their values into the value views. The Edit button hands the
 * same id to FarmerCreate, tapping the GPS text opens navigation in Google Maps, and the options
 * menu returns Home or closes the screen. The translation map must be loaded before setLabel and
 * onPrepareOptionsMenu, because both read it.
 */
package ug.org.hamwe.digitallearningplatform.ui.farmer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.HashMap;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Cell;
import ug.org.hamwe.digitallearningplatform.models.District;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.FarmerGroup;
import ug.org.hamwe.digitallearningplatform.models.Province;
import ug.org.hamwe.digitallearningplatform.models.Sector;
import ug.org.hamwe.digitallearningplatform.models.Village;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class FarmerDetailsActivity extends AppCompatActivity {
    AppLanguage al;
    HashMap<String, String> lang;
    TextView txtName, txtID, txtGender, txtDOB, txtPhoneNumber, txtFarmGroup, txtCoop, txtProvince,
            txtDistrict, txtSector, txtCell, txtVillage, txtMaizeAcreage, txtCropRotation, txtMap, txtUpdate, txtCreateDate;
    /**
     * Database id of the farmer shown; it is read from the intent extras and reused by the Edit
     * button.
     */
    int farmer;
    ImageView imageView;
    ColorGenerator mGenerator = ColorGenerator.MATERIAL;
    /**
     * Shared builder for the round letter avatar drawn at the end of initiate.
     */
    private TextDrawable.IBuilder mTextDrawable = TextDrawable.builder()
            .beginConfig()
            .withBorder(2)/* thickness in px */
            .endConfig()
            .round();

    /**
     * Static handle assigned in onCreate; initiate relies on it being set before it runs.
     */
    static AppDatabase db;
    Utils utils;
    SessionManager sessionManager;

    Button btnEdit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        al = new AppLanguage(this);
        lang = al.get_translation();
        // lang must already be loaded here and in setLabel; a key missing from the map gives a
        // null title.
        setTitle(lang.get("FD"));

        setLabel();

        // getExtras() must be non-null. A missing "farmer" key yields 0 from getInt.
        farmer = getIntent().getExtras().getInt("farmer");
        db = AppDatabase.getAppDatabase(this);
        utils = new Utils(this, this);
        sessionManager = new SessionManager(this);

        btnEdit = (Button) findViewById(R.id.btnEdit);

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same id goes to FarmerCreate under the same key. Finishing here means Back
                // from there does not return to this screen.
                Intent intent = new Intent(FarmerDetailsActivity.this, FarmerCreate.class);
                intent.putExtra("farmer", farmer);
                startActivity(intent);
                finish();
            }
        });

        initiate();
    }

    /**
     * Fills the fixed caption views with translated text. The local variables shadow the
     * value-view fields of the same names and point at caption ids, so these assignments never
     * touch the views that initiate fills.
     */
    private void setLabel(){
        TextView txtName = (TextView) findViewById(R.id.txtFarmerName);
        TextView txtGender = (TextView) findViewById(R.id.txtGender);
        TextView txtDOB = (TextView) findViewById(R.id.txtDateOfBirth);
        TextView txtPhoneNumber = (TextView) findViewById(R.id.txtPhoneNumber);
        TextView txtFarmGroup = (TextView) findViewById(R.id.txtFarmGroup);
        TextView txtCropRotation = (TextView) findViewById(R.id.txtCropRotation);
        TextView txtMaizeAcreage = (TextView) findViewById(R.id.txtMaizeAcreage);
        TextView txtCreateDate = (TextView) findViewById(R.id.txtCreateDate);
        TextView txtUpdate = (TextView) findViewById(R.id.txtUpdate);
        TextView txtProvince = (TextView) findViewById(R.id.txtProvince);
        TextView txtDistrict = (TextView) findViewById(R.id.txtD);
        TextView txtSector = (TextView) findViewById(R.id.txtMSector);
        TextView txtCell = (TextView) findViewById(R.id.txtMCell);
        TextView txtVillage = (TextView) findViewById(R.id.txtMVillage);

        txtName.setText(lang.get("NM"));
        txtGender.setText(lang.get("GND"));
        txtDOB.setText(lang.get("DOB"));
        txtPhoneNumber.setText(lang.get("PN"));
        txtFarmGroup.setText(lang.get("FG"));
        txtCropRotation.setText(lang.get("SCR"));
        txtMaizeAcreage.setText(lang.get("MA"));
        txtProvince.setText(lang.get("PRV"));
        txtDistrict.setText(lang.get("DST"));
        txtSector.setText(lang.get("SCT"));
        txtCell.setText(lang.get("CEL"));
        txtVillage.setText(lang.get("VLG"));
    }

    /**
     * Reads the farmer and its related rows synchronously on the calling thread and writes them
     * into the value views. Any location or group row that is not found leaves its view unchanged.
     */
    public void initiate() {

        imageView = (ImageView) findViewById(R.id.imgFarmerProfile);
        txtName = (TextView) findViewById(R.id.txtdName);
        txtID = (TextView) findViewById(R.id.txtdID);
        txtGender = (TextView) findViewById(R.id.txtdGender);
        txtDOB = (TextView) findViewById(R.id.txtdDOB);
        txtPhoneNumber = (TextView) findViewById(R.id.txtdPhonenumber);
        txtFarmGroup= (TextView) findViewById(R.id.txtdfarmGroup);
        txtCoop = (TextView) findViewById(R.id.txtdCoop);
        txtProvince = (TextView) findViewById(R.id.txtdSubCounty);
        txtDistrict = (TextView) findViewById(R.id.txtdParish);
        txtSector = (TextView) findViewById(R.id.txtSector);
        txtCell = (TextView) findViewById(R.id.txtCell);
        txtVillage = (TextView) findViewById(R.id.txtVillage);
        txtMaizeAcreage = (TextView) findViewById(R.id.txtdRobusta);
        txtCropRotation = (TextView) findViewById(R.id.txtdArabica);
        txtMap = (TextView) findViewById(R.id.txtMap);
        txtCreateDate = (TextView) findViewById(R.id.txtdCD);
        txtUpdate = (TextView) findViewById(R.id.txtdUD);

        // Looked up by the id from the intent. The row must exist, since every following use
        // dereferences it without a check.
        Farmer farmer_s = db.farmerDAO().getFarmerById(farmer);
        Log.v("TAAAAAAAAAAAAAAAAAAG", "Farmer " + farmer_s);
        // The farmer holds only ids for its location levels. Each is resolved to a row, and that
        // row's name is shown only if it is found.
        Province province = db.provinceDAO().getProvinceById(farmer_s.getProvince());

        District district = db.districtDAO().getDistrictById(farmer_s.getDistrict());

        Sector sector = db.sectorDAO().getSectorById(farmer_s.getSector());
        Cell cell = db.cellDAO().getCellById(farmer_s.getCell());
        Village village = db.villageDAO().getVillageById(farmer_s.getVillage());

        // The group id is stored as a string and parsed, so a non-numeric value throws
        // NumberFormatException. A null value skips the group view entirely.
        if (farmer_s.getFarmer_group() != null){
            FarmerGroup farmer_g = db.farmerGroupDAO().getFarmerGroupbyId(Integer.parseInt(farmer_s.getFarmer_group()));
            Log.v("Detail", "Farmer: "  + farmer_g);
            if (farmer_g != null)
                txtFarmGroup.setText(farmer_g.getName());
        }

        txtName.setText(farmer_s.getFirst_name() + " " + farmer_s.getLast_name() );
        txtID.setText(farmer_s.getFarmer_id());
        txtGender.setText(farmer_s.getGender());
        txtDOB.setText(farmer_s.getDate_of_birth());
        txtPhoneNumber.setText(farmer_s.getPhone_number());
        txtMaizeAcreage.setText(farmer_s.getMaize_acreage());
        txtCropRotation.setText(farmer_s.getCrop_rotation());
        txtMap.setText(farmer_s.getGps_coodinates());
        // Copied to a final local so the click listener below can capture it.
        final String gps_map = farmer_s.getGps_coodinates();
        txtMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The stored coordinate text is appended as-is, so its format decides what the
                // navigation URI carries.
                Uri gmmIntentUri = Uri.parse("google.navigation:" + gps_map);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
                // Only launched when the Maps app can handle the intent; otherwise the tap does
                // nothing.
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
            }
        });
        // The cooperative name comes from the session, not from the farmer row.
        txtCoop.setText(sessionManager.getStringItem("coop_name"));

        if (province != null)
            txtProvince.setText(province.getName());
        if (district != null)
            txtDistrict.setText(district.getName());

        if (sector != null){
            txtSector.setText(sector.getName());
        }
        if (cell != null){
            txtCell.setText(cell.getName());
        }

        if (village != null){
            txtVillage.setText(village.getName());
        }


        // Both dates go through Utils.stringToUKDateTime. The avatar built after them needs a
        // non-empty first name, since charAt(0) throws on an empty string.
        txtCreateDate.setText(utils.stringToUKDateTime(farmer_s.getCreate_date()));
        txtUpdate.setText(utils.stringToUKDateTime(farmer_s.getUpdate_date()));

        // avatar with the first letter, colored by the first name
        TextDrawable drawable1 = mTextDrawable.build("" + farmer_s.getFirst_name().charAt(0), mGenerator.getColor(farmer_s.getFirst_name()));
        imageView.setImageDrawable(drawable1);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same menu as the create screen. It must contain menuHome, which
        // onPrepareOptionsMenu looks up without a null check.
        getMenuInflater().inflate(R.menu.farmer_create_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem mOtherOption = menu.findItem(R.id.menuHome);
        // Retitles the Home item with the current translation each time the menu is prepared.
        mOtherOption.setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // CLEAR_TOP returns to an existing HomeActivity and removes the screens above it, and
            // finish drops this one as well.
            case R.id.menuHome:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            // The toolbar up arrow just closes this screen, returning to whatever launched it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
