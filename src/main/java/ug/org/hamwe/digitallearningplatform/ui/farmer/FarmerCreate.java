/*
 * Runs a form that registers a new farmer or edits a saved one: an int "farmer" extra above zero
 * loads that record, otherwise a new record is built. Location spinners cascade province,
 * district, sector, cell, village. Each selection queries the database for the children and
 * replaces the next spinner's adapter. A per-level HashMap maps each spinner position to a
 * database id, with position 0 the "------------" placeholder mapped to id 0. Cooperative
 * selection loads farmer groups the same way, and a GPS button streams coordinates into the
 * session and a read-only field. Saving goes through initiate(), which validates every field,
 * inserts or updates a Farmer and opens the farmer list; edit mode first runs populateToEdit,
 * which swaps in listeners that restore the saved choices.
 */
package ug.org.hamwe.digitallearningplatform.ui.farmer;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Cell;
import ug.org.hamwe.digitallearningplatform.models.Cooperative;
import ug.org.hamwe.digitallearningplatform.models.District;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.FarmerGroup;
import ug.org.hamwe.digitallearningplatform.models.Product;
import ug.org.hamwe.digitallearningplatform.models.Province;
import ug.org.hamwe.digitallearningplatform.models.Sector;
import ug.org.hamwe.digitallearningplatform.models.Village;
import ug.org.hamwe.digitallearningplatform.ui.HomeActivity;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

/**
 * Implements the item-selection and spinner date-set callbacks on the activity itself. Only
 * onDateSet does work; the empty item-selection methods let populateToEdit install this activity
 * as a province listener that ignores selections.
 */
public class FarmerCreate extends AppCompatActivity implements AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

    /**
     * Static, so every instance shares the database handle that onCreate assigns before any query
     * runs.
     */
    static AppDatabase db;
    Button btnSave;
    Button getGPS;
    EditText edtLastName, edtFirstName;
    Spinner spnProvince;
    EditText edtNIN;
    EditText edtDOB;
    Spinner spnDistrict;
    EditText edtPhoneNumber;
    Spinner spnSector;
    Spinner spnCell;
    Spinner spnVillage;
    Spinner spnGender, spnEducation;
    /**
     * Position-to-id maps for the sector and cell spinners. Each is rebuilt whenever its spinner
     * gets a new adapter, so it only matches the list currently shown.
     */
    HashMap<Integer, Integer> sectorMap, cellMap;
    HashMap<Integer, Integer> villageMap;
    HashMap<Integer, Integer> districtMap;
    HashMap<Integer, Integer> provinceMap;
    /**
     * Holds the chosen date of birth; both date callbacks write year, month and day here, then
     * updateLabel formats it into the field.
     */
    Calendar myCalendar = Calendar.getInstance();
    String imagePath;
    Utils utils;

    EditText edtGPS;
    /**
     * Record id taken from the intent extras; it stays 0 when none is passed, which every check
     * below treats as create mode.
     */
    int farmer;
    SessionManager mSession;

    AppLanguage al;
    /**
     * Translation table keyed by short codes; a missing key makes get return null, which several
     * spinner builders check for.
     */
    HashMap<String, String> lang;
    TextView txtRegisterFarmer;
    Spinner spnFarmerGroup;
    HashMap<Integer, Integer> productMap;
    HashMap<Integer, Integer> farmerGroupMap;
    Spinner spnCropRotation;
    EditText edtMaizeAcreage;
    HashMap<Integer, Integer> cooperativeGroupMap;
    Spinner spnCooperative;
    final static String TAG = FarmerCreate.class.getSimpleName();
    /**
     * Ten digits with a leading 0, one character from [7|3|4], one from [780591243], then seven
     * digits. For example "0772123456" passes (0, 7, 7, then 2123456), while "+256772123456" fails
     * at the first character.
     */
    private final static String PHONE_REGEX = "^((0[7|3|4][780591243])\\d{7})$";
    private final static String PHONE_MSG = "Phone Number should be 07XXXXXXXX";
    LocationManager locationManager;
    /**
     * Last fix written by the GPS listener and read back by the runnable it posts to the UI
     * thread.
     */
    double longitudeGPS;
    double latitudeGPS, longitudeBest, latitudeBest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_create);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //Translation!
        al = new AppLanguage(this);
        lang = al.get_translation();
        // With no extras the field keeps its default of 0, so the activity opens in create mode.
        if (getIntent().getExtras() != null)
            farmer = getIntent().getExtras().getInt("farmer");
        // The title and the header label in setTextLable both switch on the same create/edit test.
        if (farmer > 0) {
            setTitle(lang.get("FU"));
        } else {
            setTitle(lang.get("FC"));
        }
        // The database and session helpers must be ready before any spinner is filled or the GPS
        // field is read below.
        db = AppDatabase.getAppDatabase(this);
        utils = new Utils(this);
        mSession = new SessionManager(this);
        edtFirstName = findViewById(R.id.edtFirstName);
        edtFirstName.setHint(lang.get("FN"));
        edtLastName = findViewById(R.id.edtLastName);
        edtLastName.setHint(lang.get("LN"));
        edtPhoneNumber = findViewById(R.id.edtPhoneNumber);
        edtNIN = findViewById(R.id.edtNIN);
        edtPhoneNumber.setHint(lang.get("PN"));
        edtMaizeAcreage = findViewById(R.id.edtMaizeAcreage);
        edtMaizeAcreage.setHint(lang.get("MA"));
        edtDOB = findViewById(R.id.edtDOB);
        edtDOB.setHint(lang.get("DOB"));
        edtGPS = findViewById(R.id.edtGPS);
        edtGPS.setHint(lang.get("GG"));
        spnGender = (Spinner) findViewById(R.id.spnGender);
        spnEducation = findViewById(R.id.spnEducation);
        spnProvince = findViewById(R.id.spnProvince);
        spnDistrict = findViewById(R.id.spnDistrict);
        spnSector = findViewById(R.id.spnSector);
        spnCell = findViewById(R.id.spnCell);
        spnVillage = findViewById(R.id.spnVillage);
        spnFarmerGroup = findViewById(R.id.spnFarmGroup);
        spnCooperative = findViewById(R.id.spnCooperative);
        spnCropRotation = findViewById(R.id.spnCropRotation);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setText(lang.get("SV"));
        getGPS = (Button) findViewById(R.id.buttonGetGPS);
        getGPS.setText(lang.get("GG"));
        setTextLable();
        // The field starts with whatever coordinates the session last stored and is made
        // non-editable, so only the GPS listener or populateToEdit can change it.
        edtGPS.setText(mSession.getStringItem("gps_coodinates"));
        edtGPS.setFocusable(false);
        edtGPS.setClickable(false);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        getGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(23)
            public void onClick(View view) {

                // Returns silently when neither fine nor coarse location permission is granted; no
                // permission request is made here. The TargetApi(23) annotation matches
                // checkSelfPermission on the activity.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                try {
                    // Asks for updates at most every 1000 ms and 10 m of movement. Updates keep
                    // arriving through locationListenerGPS until onDestroy removes the listener.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, locationListenerGPS);
                } catch (Exception ex) {
                    // Any failure to register for GPS updates is reported to the user and leaves
                    // the field unchanged.
                    ex.printStackTrace();
                    Toast.makeText(FarmerCreate.this, "Device GPS has failed", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Gender and education lists start with the placeholder and add each translated label only
        // if its key exists. populateToEdit assumes the fixed order Male=1, Female=2 and
        // Primary..No Education=1..5, so a missing key shifts the later positions.
        List<String> list;
        List<String> educList;
        educList = new ArrayList<String>();
        list = new ArrayList<String>();
        try {
            list.add("------------");
            if (lang.get("ML") != null)
                list.add(lang.get("ML"));
            if (lang.get("FML") != null)
                list.add(lang.get("FML"));
            educList.add("------------");
            if (lang.get("PRM") != null)
                educList.add(lang.get("PRM"));
            if (lang.get("SCD") != null)
                educList.add(lang.get("SCD"));
            if (lang.get("TTY") != null)
                educList.add(lang.get("TTY"));
            if (lang.get("UNI") != null)
                educList.add(lang.get("UNI"));
            if (lang.get("NE") != null)
                educList.add(lang.get("NE"));

            ArrayAdapter<String> educationDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, educList);
            educationDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEducation.setAdapter(educationDataAdapter);

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_row, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnGender.setAdapter(dataAdapter);

        } catch (NullPointerException e) {
            Toast.makeText(this, "Gender and Education Level failed to load. Please Update the System Settings", Toast.LENGTH_LONG).show();
        }
        // The province array is one longer than the list so slot 0 holds the placeholder. For
        // example, three provinces give positions 0..3 and provinceMap {0:0, 1:id1, 2:id2, 3:id3}.
        List<Province> provinceList = db.provinceDAO().getProvinces();
        String[] provinceItem = new String[provinceList.size() + 1];
        provinceMap = new HashMap<>();
        provinceMap.put(0, 0);
        provinceItem[0] = "------------";
        for (int i = 0; i < provinceList.size(); i++) {
            provinceMap.put(i + 1, provinceList.get(i).getId());
            provinceItem[i + 1] = provinceList.get(i).getName();
        }
        ArrayAdapter<String> provinceDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, provinceItem);
        provinceDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnProvince.setAdapter(provinceDataAdapter);
        // Each province selection, including the placeholder with id 0, rebuilds the district list
        // and replaces the district adapter. That makes the district spinner report a selection
        // and continue the cascade down the levels.
        spnProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                int province = provinceMap.get(position);
                final List<District> districtList = db.districtDAO().getDistrictByProvince(province);
                String[] districtItem = new String[districtList.size() + 1];
                districtMap = new HashMap<>();
                districtMap.put(0, 0);
                districtItem[0] = "------------";
                for (int i = 0; i < districtList.size(); i++) {
                    if (districtList.get(i) != null) {
                        districtMap.put(i + 1, districtList.get(i).getId());
                        districtItem[i + 1] = districtList.get(i).getName();
                    }
                }
                ArrayAdapter<String> districtDataAdapter = new ArrayAdapter<String>(FarmerCreate.this, android.R.layout.simple_spinner_item, districtItem);
                districtDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnDistrict.setAdapter(districtDataAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // districtMap is built in the same step that installs the district adapter, so it
                // exists whenever this listener fires; the placeholder position queries sectors
                // for id 0.
                int distId = districtMap.get(position);
                final List<Sector> sectorList = db.sectorDAO().getSectorbyDistrict(distId);
                String[] item = new String[sectorList.size() + 1];
                sectorMap = new HashMap<>();
                sectorMap.put(0, 0);
                item[0] = "------------";
                for (int i = 0; i < sectorList.size(); i++) {
                    if (sectorList.get(i) != null) {
                        sectorMap.put(i + 1, sectorList.get(i).getId());
                        item[i + 1] = sectorList.get(i).getName();
                    }
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(FarmerCreate.this, android.R.layout.simple_spinner_item, item);
                dataAdapter.setNotifyOnChange(true);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnSector.setAdapter(dataAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnSector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Same pattern one level down: the sector id chosen here selects the cells, and
                // the new cell adapter starts the village step.
                int sectorId = sectorMap.get(position);
                final List<Cell> cellList = db.cellDAO().getCellbySector(sectorId);
                String[] item = new String[cellList.size() + 1];
                cellMap = new HashMap<>();
                cellMap.put(0, 0);
                item[0] = "------------";
                for (int i = 0; i < cellList.size(); i++) {
                    if (cellList.get(i) != null) {
                        cellMap.put(i + 1, cellList.get(i).getId());
                        item[i + 1] = cellList.get(i).getName();
                    }
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(FarmerCreate.this, android.R.layout.simple_spinner_item, item);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnCell.setAdapter(dataAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnCell.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Last cascade step. Once villageMap is refreshed, initiate() reads the village id
                // from it.
                int cellId = cellMap.get(position);
                final List<Village> villageList = db.villageDAO().getVillageByCell(cellId);
                String[] item = new String[villageList.size() + 1];
                villageMap = new HashMap<>();
                villageMap.put(0, 0);
                item[0] = "------------";
                for (int i = 0; i < villageList.size(); i++) {
                    if (villageList.get(i) != null) {
                        villageMap.put(i + 1, villageList.get(i).getId());
                        item[i + 1] = villageList.get(i).getName();
                    }
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(FarmerCreate.this, android.R.layout.simple_spinner_item, item);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnVillage.setAdapter(dataAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Product labels are translations looked up by the upper-cased product name, while
        // productMap keeps the database id for each position.
        List<Product> productList = db.productDAO().getProducts();
        String[] productItem = new String[productList.size() + 1];
        productMap = new HashMap<>();
        productMap.put(0, 0);
        productItem[0] = "------------";
        for (int i = 0; i < productList.size(); i++) {
            productMap.put(i + 1, productList.get(i).getId());
            Log.v(TAG, "Product: " + productList.get(i).getName().toUpperCase());
            Log.v(TAG, "Translate: " + al.get_language(productList.get(i).getName().toUpperCase()));
            productItem[i + 1] = al.get_language(productList.get(i).getName().toUpperCase());
        }
        ArrayAdapter<String> productDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, productItem);
        productDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCropRotation.setAdapter(productDataAdapter);
        // Cooperatives load once. Their listener fills the farmer-group spinner, so farmerGroupMap
        // only exists after the cooperative spinner has reported a selection.
        List<Cooperative> cooperativeList = db.cooperativeDAO().getCooperatives();
        String[] farmerCooperativeItem = new String[cooperativeList.size() + 1];
        cooperativeGroupMap = new HashMap<>();
        cooperativeGroupMap.put(0, 0);
        farmerCooperativeItem[0] = "------------";
        for (int i = 0; i < cooperativeList.size(); i++) {
            cooperativeGroupMap.put(i + 1, cooperativeList.get(i).getId());
            farmerCooperativeItem[i + 1] = cooperativeList.get(i).getName();
        }
        ArrayAdapter<String> cooperativeDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, farmerCooperativeItem);
        cooperativeDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCooperative.setAdapter(cooperativeDataAdapter);
        spnCooperative.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Choosing the placeholder queries groups for cooperative id 0, and the map again
                // reserves position 0 for the placeholder.
                int cooperativeId = cooperativeGroupMap.get(position);
                final List<FarmerGroup> farmerGroupList = db.farmerGroupDAO().getFarmerGroupByCooperative(cooperativeId);
                String[] farmerGroupItem = new String[farmerGroupList.size() + 1];
                farmerGroupMap = new HashMap<>();
                farmerGroupMap.put(0, 0);
                farmerGroupItem[0] = "------------";
                for (int i = 0; i < farmerGroupList.size(); i++) {

                    farmerGroupMap.put(i + 1, farmerGroupList.get(i).getId());
                    farmerGroupItem[i + 1] = farmerGroupList.get(i).getName();
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(FarmerCreate.this, android.R.layout.simple_spinner_item, farmerGroupItem);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnFarmerGroup.setAdapter(dataAdapter);
                // In edit mode the saved group is chosen again whenever its cooperative's groups load.
                if (farmer > 0)
                    spnFarmerGroup.setSelection((Integer) getKeyFromValue(farmerGroupMap, Integer.parseInt(db.farmerDAO().getFarmerById(farmer).getFarmer_group())));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        android.app.DatePickerDialog.OnDateSetListener date = new android.app.DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // Opens the spinner-style date picker with this activity as callback and today as the
        // latest date, so a future date of birth cannot be picked.
        edtDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                new SpinnerDatePickerDialogBuilder()
                        .context(FarmerCreate.this)
                        .callback(FarmerCreate.this)
                        .spinnerTheme(R.style.NumberPickerStyle)
                        .showTitle(true)
                        .showDaySpinner(true)
                        .maxDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                        .build()
                        .show();

            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All validation and saving happen in initiate().
                initiate();
            }
        });
        Log.e(TAG, farmer + " Farmer Edit");
        // Runs last, after every default listener is installed, because populateToEdit replaces
        // the province, district, sector and cell listeners with edit-mode versions.
        if (farmer > 0) {
            populateToEdit(farmer);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops GPS updates so the listener no longer writes into this finished activity's views
        // and session.
        locationManager.removeUpdates(locationListenerGPS);
    }

    /**
     * Receives GPS fixes requested by the button, keeps them in the fields and pushes them to the
     * UI thread to update the session and the field.
     */
    private final LocationListener locationListenerGPS = new LocationListener() {
        public void onLocationChanged(Location location) {
            longitudeGPS = location.getLongitude();
            latitudeGPS = location.getLatitude();
            Log.e(TAG, "GPS Provider update " + latitudeGPS + "," + longitudeGPS);
            runOnUiThread(new Runnable() {
                public void run() {
                    Log.e(TAG, "----- GPS Provider update " + latitudeGPS + "," + longitudeGPS);
                    // Stores "latitude,longitude" in the session, then refreshes the field from
                    // the session's "gps_coodinates" item, so the field shows what was persisted.
                    mSession.setGPS(latitudeGPS + "," + longitudeGPS);
                    edtGPS.setText(mSession.getStringItem("gps_coodinates"));

                }
            });
        }

        // Status and provider on/off events are ignored; only position changes matter here.
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Applies translated labels. It reads the farmer field, so onCreate calls it only after the
     * extras have been read.
     */
    private void setTextLable() {
        txtRegisterFarmer = findViewById(R.id.txtRegisterFarmer);
        TextView txtGender = findViewById(R.id.txtGender);
        TextView txtEducationLevel = findViewById(R.id.txtEducationLevel);
        TextView txtFarmerGroup = findViewById(R.id.txtFarmerGroup);
        TextView txtVillage = findViewById(R.id.txtVillage);
        TextView txtCell = findViewById(R.id.txtCell);
        TextView txtSector = findViewById(R.id.txtSector);
        TextView txtDistrict = findViewById(R.id.txtDistrict);
        TextView txtProvince = findViewById(R.id.txtProvince);
        TextView txtCropRotation = findViewById(R.id.txtSCropRotation);
        if (farmer > 0) {
            txtRegisterFarmer.setText(lang.get("UF"));
        } else {
            txtRegisterFarmer.setText(lang.get("RF"));
        }
        txtGender.setText(lang.get("GND"));
        txtEducationLevel.setText(lang.get("EL"));
        txtFarmerGroup.setText(lang.get("FG"));
        txtVillage.setText(lang.get("VLG"));
        txtCell.setText(lang.get("CEL"));
        txtSector.setText(lang.get("SCT"));
        txtDistrict.setText(lang.get("DST"));
        txtProvince.setText(lang.get("PRV"));
        txtCropRotation.setText(lang.get("SCR"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.farmer_create_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Sets the translated title each time the menu is prepared rather than once at inflation.
        menu.findItem(R.id.menuHome).setTitle(lang.get("HM"));
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow just closes the form, while the home item clears the stack above
            // HomeActivity and closes the form as well.
            case android.R.id.home:
                finish();
                return true;
            case R.id.menuHome:
                Intent iHome = new Intent(FarmerCreate.this, HomeActivity.class);
                iHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iHome);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Linear search that returns the first key whose value equals the given value, or 0, the
     * placeholder position, when none matches. With {0:0, 1:12, 2:15} and value 15 it returns 2.
     * Integer.equals needs the value boxed as an Integer, which an int argument gives.
     */
    public static Object getKeyFromValue(HashMap hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return 0;
    }

    private void updateLabel() {
        // Locale.ENGLISH keeps the digits ASCII on any device. Calendar months are 0-based, so
        // year 1985, month 2, day 7 becomes "1985-03-07".
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
        Log.e(TAG, "DATE SET");
        edtDOB.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Same build as the province listener, but driven by a given province id. Edit mode calls it
     * so districtMap is filled before the saved district's position is looked up.
     */
    private void populateDistrict(int province) {
        final List<District> districtList = db.districtDAO().getDistrictByProvince(province);
        String[] districtItem = new String[districtList.size() + 1];
        districtMap = new HashMap<>();
        districtMap.put(0, 0);
        districtItem[0] = "------------";
        for (int i = 0; i < districtList.size(); i++) {
            if (districtList.get(i) != null) {
                districtMap.put(i + 1, districtList.get(i).getId());
                districtItem[i + 1] = districtList.get(i).getName();
            }
        }
        Log.e(TAG, "Loading District Data");
        ArrayAdapter<String> districtDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtItem);
        districtDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDistrict.setAdapter(districtDataAdapter);
    }

    /**
     * Edit-mode and listener helper that refills sectors for a district id and resets sectorMap to
     * match the new adapter.
     */
    private void populateSector(int district) {

        final List<Sector> sectorList = db.sectorDAO().getSectorbyDistrict(district);

        String[] item = new String[sectorList.size() + 1];
        sectorMap = new HashMap<>();
        sectorMap.put(0, 0);
        item[0] = "------------";
        for (int i = 0; i < sectorList.size(); i++) {
            if (sectorList.get(i) != null) {
                sectorMap.put(i + 1, sectorList.get(i).getId());
                item[i + 1] = sectorList.get(i).getName();
            }
        }


        Log.e(TAG, "Loading Sector Data" + item.toString());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, item);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSector.setAdapter(dataAdapter);
    }

    /**
     * Refills the cell spinner for a sector id; cellMap is replaced, so any position read from the
     * old map is invalid afterwards.
     */
    private void populateCell(int sector) {


        final List<Cell> cellList = db.cellDAO().getCellbySector(sector);

        String[] item = new String[cellList.size() + 1];
        cellMap = new HashMap<>();
        cellMap.put(0, 0);
        item[0] = "------------";
        for (int i = 0; i < cellList.size(); i++) {
            if (cellList.get(i) != null) {
                cellMap.put(i + 1, cellList.get(i).getId());
                item[i + 1] = cellList.get(i).getName();
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, item);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCell.setAdapter(dataAdapter);
    }

    /**
     * Refills villages for a cell id; initiate() depends on villageMap matching this adapter's
     * positions.
     */
    private void populateVillage(int cell) {
        final List<Village> villageList = db.villageDAO().getVillageByCell(cell);
        String[] villageItem = new String[villageList.size() + 1];
        villageMap = new HashMap<>();
        villageMap.put(0, 0);
        villageItem[0] = "------------";
        for (int i = 0; i < villageList.size(); i++) {
            if (villageList.get(i) != null) {
                villageMap.put(i + 1, villageList.get(i).getId());
                villageItem[i + 1] = villageList.get(i).getName();
            }
        }
        ArrayAdapter<String> villageDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, villageItem);
        villageDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnVillage.setAdapter(villageDataAdapter);
    }

    /**
     * Fills the form from a saved farmer. Each location level is first filled from the stored
     * parent ids so the maps exist. Then each saved id is turned into a spinner position, the
     * fields are set, and listeners are installed that re-fill a level and reselect its saved
     * position whenever the level above reports a selection.
     */
    private void populateToEdit(int farmerId) {
        try {
            Farmer farmerInfo = db.farmerDAO().getFarmerById(farmerId);
            populateDistrict(farmerInfo.getProvince());
            populateSector(farmerInfo.getDistrict());
            populateCell(farmerInfo.getSector());
            populateVillage(farmerInfo.getCell());
            // Each index falls back to 0, the placeholder, when the stored id is not in the
            // freshly built map.
            final int districtIndex = (Integer) getKeyFromValue(districtMap, farmerInfo.getDistrict());
            final int sectorIndex = (Integer) getKeyFromValue(sectorMap, farmerInfo.getSector());
            final int cellIndex = (Integer) getKeyFromValue(cellMap, farmerInfo.getCell());
            final int villageIndex = (Integer) getKeyFromValue(villageMap, farmerInfo.getVillage());
            Log.v(TAG, farmerId + " Farmer " + districtMap.toString() + "--" + districtIndex + "--" + sectorIndex + "--" + cellIndex + "--" + sectorMap);
            int genderIndex = 0;
            int educationIndex = 0;
            // Positions follow the list order built in onCreate: placeholder, then the Male label,
            // then the Female label; an unmatched value leaves the placeholder.
            if (farmerInfo.getGender().equals("Male")) {
                genderIndex = 1;
            }
            if (farmerInfo.getGender().equals("Female")) {
                genderIndex = 2;
            }
            if (farmerInfo.getEducation() != null) {
                if (farmerInfo.getEducation().equals("Primary")) {
                    educationIndex = 1;
                }
                if (farmerInfo.getEducation().equals("Secondary")) {
                    educationIndex = 2;
                }
                if (farmerInfo.getEducation().equals("Tertiary")) {
                    educationIndex = 3;
                }
                if (farmerInfo.getEducation().equals("University")) {
                    educationIndex = 4;
                }
                if (farmerInfo.getEducation().equals("No Education")) {
                    educationIndex = 5;
                }
            }
            edtFirstName.setText(farmerInfo.getFirst_name());
            edtLastName.setText(farmerInfo.getLast_name());
            // A national ID is stored in the phone field behind "NIN|" and goes back to its own field.
            if (farmerInfo.getPhone_number().startsWith("NIN|"))
                edtNIN.setText(farmerInfo.getPhone_number().substring(4));
            else
                edtPhoneNumber.setText(farmerInfo.getPhone_number());
            edtGPS.setText(farmerInfo.getGps_coodinates());
            edtDOB.setText(farmerInfo.getDate_of_birth());
            edtMaizeAcreage.setText(farmerInfo.getMaize_acreage());
            spnGender.setSelection(genderIndex);
            spnEducation.setSelection(educationIndex);
            // The province is selected first, then its listener becomes this activity's empty
            // callback, so the selection event does not rebuild districts and discard the lists
            // filled above.
            spnProvince.setSelection((Integer) getKeyFromValue(provinceMap, farmerInfo.getProvince()));
            spnProvince.setOnItemSelectedListener(this);
            spnDistrict.setSelection(districtIndex);
            // Rebuilds sectors for the chosen district and reapplies the saved sector position if
            // the new list is long enough. The same saved position is also tried after the user
            // picks a different district.
            spnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    int distId = districtMap.get(position);
                    populateSector(distId);
                    Log.e(TAG, "INITIATING SECTOR" + spnSector.getAdapter().getCount());
                    // Guards against a saved position beyond the new list, for example index 5
                    // when only three sectors load.
                    if (sectorIndex < spnSector.getAdapter().getCount())
                        try {
                            spnSector.setSelection(sectorIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Same pattern for cells: refill from the chosen sector and restore the captured cell
            // position when it fits.
            spnSector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    int sectorId = sectorMap.get(position);
                    populateCell(sectorId);
                    try {
                        if (cellIndex < spnCell.getAdapter().getCount())
                            spnCell.setSelection(cellIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Refills villages for the chosen cell and reselects the saved village position when
            // within range.
            spnCell.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    int cellId = cellMap.get(position);
                    populateVillage(cellId);
                    if (villageIndex < spnVillage.getAdapter().getCount())
                        try {
                            spnVillage.setSelection(villageIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The cooperative listener loads its groups after layout and then selects the saved group.
            spnCooperative.setSelection((Integer) getKeyFromValue(cooperativeGroupMap, farmerInfo.getCooperative()));
            try {
                // Crop rotation is stored by product name, so the product is fetched by name to
                // get its id. Any failure leaves the spinner on the placeholder.
                Product p = db.productDAO().getProductByName(farmerInfo.getCrop_rotation());
                spnCropRotation.setSelection((Integer) getKeyFromValue(productMap, p.getId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            edtMaizeAcreage.setText(farmerInfo.getMaize_acreage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads every field, turns placeholders into empty or null values, checks required data, then
     * builds a Farmer and inserts or updates it. The new farmer code joins the session's group
     * prefix and a generated token with "-", and is used only when creating.
     */
    private void initiate() {
        String firstName = edtFirstName.getText().toString();
        String lastName = edtLastName.getText().toString();
        String phoneNumber = edtPhoneNumber.getText().toString();
        String NIN = edtNIN.getText().toString();
        String gps = edtGPS.getText().toString();
        String dob = edtDOB.getText().toString();
        String gender = spnGender.getSelectedItem().toString();
        String acreage = edtMaizeAcreage.getText().toString();
        String education = spnEducation.getSelectedItem().toString();
        String farmer_group = spnFarmerGroup.getSelectedItem().toString();
        String cooperative = spnCooperative.getSelectedItem().toString();
        String crop_rotation = spnCropRotation.getSelectedItem().toString();
        String prefix_code = mSession.getStringItem("farmer_group_code");
        String token = utils.getToken(4);
        String farmerCode = prefix_code + "-" + token;
        boolean cancel = false;
        View focusView = null;

        // A placeholder gender becomes null so the required-field check below catches it;
        // education and crop rotation become empty strings and are allowed.
        if (gender.equals("------------")) {
            gender = null;
        }
        if (education.equals("------------")) {
            education = "";
        }
        if (crop_rotation.equals("------------")) {
            crop_rotation = "";
        }

        // Position 0 maps to id 0, so a placeholder cooperative gives "0", not null. The value
        // stays null only when the spinner has no selected item.
        String cooperativeId = null;
        if (spnCooperative.getSelectedItem() != null) {
            cooperativeId = cooperativeGroupMap.get(spnCooperative.getSelectedItemPosition()).toString();
            Log.v(TAG, "Select Cooperative " + cooperativeId + spnCooperative.getSelectedItem().equals("Select Cooperative"));
        }

        String farmerGroupId = null;
        if (spnFarmerGroup.getSelectedItem() != null) {
            Log.v(TAG, "FG Map: " + farmerGroupMap);
            Log.v(TAG, "FG Map: " + spnFarmerGroup.getSelectedItemPosition());
            // farmerGroupMap comes from the cooperative listener; the placeholder position gives
            // the string "0".
            farmerGroupId = farmerGroupMap.get(spnFarmerGroup.getSelectedItemPosition()).toString();
            Log.v(TAG, "Select Farmer Group " + farmerGroupId + spnFarmerGroup.getSelectedItem().equals("Select Farmer Group"));
        }

        // Location ids default to "0"; each later check treats "0" as not chosen.
        String farmerProvinceId = "0";
        if (spnProvince.getSelectedItem() != null) {
            farmerProvinceId = provinceMap.get(spnProvince.getSelectedItemPosition()).toString();
            Log.v(TAG, "Select Province " + farmerProvinceId + spnProvince.getSelectedItem().equals("Select Province"));
        }

        String farmerDistrictId = "0";
        if (spnDistrict.getSelectedItem() != null) {
            farmerDistrictId = districtMap.get(spnDistrict.getSelectedItemPosition()).toString();
        }

        String farmerSectorId = "0";
        // The placeholder text means no sector; any other selection is resolved through sectorMap
        // by position.
        if (spnSector.getSelectedItem() != null && spnSector.getSelectedItem().equals("------------"))
            farmerSectorId = "0";
        else
            farmerSectorId = sectorMap.get(spnSector.getSelectedItemPosition()).toString();


        String farmerCellId = "0";
        if (spnCell.getSelectedItem() != null && spnCell.getSelectedItem().equals("------------"))
            farmerCellId = "0";
        else
            farmerCellId = cellMap.get(spnCell.getSelectedItemPosition()).toString();

        String farmerVillageId = "0";
        if (spnVillage.getSelectedItem() != null && spnVillage.getSelectedItem().equals("------------"))
            farmerVillageId = "0";
        else
            farmerVillageId = villageMap.get(spnVillage.getSelectedItemPosition()).toString();
        // Reset errors.
        edtFirstName.setError(null);
        // Only text fields get inline errors; spinner problems are reported through dialogs.
        edtLastName.setError(null);
        edtPhoneNumber.setError(null);
        // Check for valid last and first names
        if (TextUtils.isEmpty(lastName)) {
            edtLastName.setError(getString(R.string.error_field_required));
            focusView = edtLastName;
            cancel = true;
        }
        if (TextUtils.isEmpty(firstName)) {
            edtFirstName.setError(getString(R.string.error_field_required));
            focusView = edtFirstName;
            cancel = true;
        }
        // At least one of phone number or national ID is required; this shows a dialog but does
        // not move focus.
        if (phoneNumber.isEmpty() && NIN.isEmpty()) {
            utils.mDialog("Error", "Please provide a phone number or National ID Number");
            cancel = true;
        }
        Log.v(TAG, !phoneNumber.isEmpty() + "--phone number " + phoneNumber.isEmpty());
        // Check for a valid phone number.
        if (!phoneNumber.isEmpty()) {
            if (TextUtils.isEmpty(phoneNumber)) {
                edtPhoneNumber.setError(getString(R.string.error_field_required));
                focusView = edtPhoneNumber;
                cancel = true;
            }
            // A non-empty phone number must match PHONE_REGEX, for example "0772123456"; otherwise
            // the field shows PHONE_MSG.
            if (!Pattern.matches(PHONE_REGEX, phoneNumber)) {
                edtPhoneNumber.setError(PHONE_MSG);
                focusView = edtPhoneNumber;
                cancel = true;
            }
        }
        if (TextUtils.isEmpty(dob)) {
            edtDOB.setError(getString(R.string.error_field_required));
            focusView = edtDOB;
            cancel = true;
        }
        if (TextUtils.isEmpty(gender)) {
            utils.mDialog("Error", lang.get("GNDR"));
            focusView = spnGender;
            cancel = true;
        }
        // Missing location levels return at once, reporting only the first gap in order province,
        // district, sector, cell, village. Inline errors already set above stay visible, but focus
        // is not moved.
        if (farmerProvinceId.equals("0")) {
            utils.mDialog("Error", lang.get("PRVR"));
            return;
        }
        if (farmerDistrictId.equals("0")) {
            utils.mDialog("Error", lang.get("DSTR"));
            return;
        }
        if (farmerSectorId.equals("0")) {
            utils.mDialog("Error", lang.get("SCTR"));
            return;
        }
        if (farmerCellId.equals("0")) {
            utils.mDialog("Error", lang.get("CELR"));
            return;
        }
        if (farmerVillageId.equals("0")) {
            utils.mDialog("Error", lang.get("VLGR"));
            return;
        }
        // Reached only when every location level is chosen; other validation failures accumulate
        // in cancel.
        if (cancel) {
            // There was an error; focus the last form field flagged with one, if any.
            if (focusView != null)
                focusView.requestFocus();
        } else {
            Log.v(TAG, firstName + lastName + dob + gender + phoneNumber + education + farmerProvinceId + farmerDistrictId + farmerCellId);
            // This local Farmer shadows the activity's farmer id, which is why the id is read as
            // this.farmer below.
            Farmer farmer = new Farmer();
            farmer.setFirst_name(firstName);
            farmer.setLast_name(lastName);
            farmer.setDate_of_birth(dob);
            farmer.setGender(gender);
            farmer.setEducation(education);
            // When both are given, the national ID wins because it is written second, stored as
            // "NIN|" plus the number, for example "NIN|123". populateToEdit strips that prefix
            // back off.
            if (!phoneNumber.isEmpty())
                farmer.setPhone_number(phoneNumber);
            if (!NIN.isEmpty())
                farmer.setPhone_number("NIN|" + NIN);
            farmer.setMaize_acreage(acreage);
            farmer.setCrop_rotation(crop_rotation);
            if (cooperativeId != null)
                farmer.setCooperative(Integer.parseInt(cooperativeId));
            if (farmerGroupId != null)
                farmer.setFarmer_group(farmerGroupId);

            // The trainer id comes from the session as a string and is parsed to an int here.
            farmer.setTrainer(Integer.parseInt(mSession.getStringItem("trainer_id")));
            farmer.setProvince(Integer.parseInt(farmerProvinceId));
            farmer.setDistrict(Integer.parseInt(farmerDistrictId));
            farmer.setSector(Integer.parseInt(farmerSectorId));
            farmer.setCell(Integer.parseInt(farmerCellId));
            farmer.setVillage(Integer.parseInt(farmerVillageId));
            farmer.setGps_coodinates(gps);
            farmer.setUpdate_date(utils.getCurrentDateTime());
            // New records get the generated code and a fresh create date; edits copy farmer_id and
            // create_date from the stored row, so only update_date moves.
            if (this.farmer < 1) {
                farmer.setFarmer_id(farmerCode);
                farmer.setCreate_date(utils.getCurrentDateTime());
            } else {
                Farmer fr = db.farmerDAO().getFarmerById(this.farmer);
                farmer.setFarmer_id(fr.getFarmer_id());
                farmer.setCreate_date(fr.getCreate_date());
            }
            if (this.farmer > 0) {
                // Setting the id makes the update target the existing row instead of adding a new
                // one.
                farmer.setId(this.farmer);
                db.farmerDAO().update(farmer);
            } else
                db.farmerDAO().insert(farmer);
            // After saving, clears the activities above the farmer list, opens it and closes this
            // form.
            Intent iProgram = new Intent(FarmerCreate.this, FarmerList.class);
            iProgram.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(iProgram);
            finish();
        }
    }

    /**
     * Callback from the spinner date picker. monthOfYear is 0-based like Calendar.MONTH, so it is
     * stored unchanged.
     */
    @Override
    public void onDateSet(com.tsongkha.spinnerdatepicker.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabel();
    }

    /**
     * Left empty on purpose: edit mode sets this as the province listener so province events do
     * nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
