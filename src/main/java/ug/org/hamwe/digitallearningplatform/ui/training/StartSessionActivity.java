/*
 * Shows a confirmation screen for a training run and, when Start is tapped, records the run and
 * moves on to the title list. onCreate reads the language, module, farmer ids and role flags from
 * the launching intent, looks up the module and language in the database, and fills three labels.
 * For a trainer the name label shows the trainer text instead of farmer names. The click handler
 * calls startSession for farmers only, then forwards the session row ids, the module's course and
 * the original extras to TitleActivity. Trainers forward an empty session list, so nothing is
 * written for them.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Language;
import ug.org.hamwe.digitallearningplatform.models.Module;
import ug.org.hamwe.digitallearningplatform.models.Session;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class StartSessionActivity extends AppCompatActivity {

    static final String TAG = "StartSessionActivity";
    TextView txtName, txtModule, txtLanguage, btnStart;
    boolean is_trainer,is_group;
    int language;
    int farmer;
    int module;
    static Utils utils;
    SessionManager mSession;
    /**
     * Database ids of the selected farmers; startSession creates one session row per entry, and
     * the list is passed on to TitleActivity unchanged.
     */
    ArrayList<Integer> farmer_array_id;
    String farmer_code;
    HashMap<String, String> lang;
    static AppDatabase db;
    AppLanguage al;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        db = AppDatabase.getAppDatabase(this);
        mSession = new SessionManager(this);
        utils = new Utils(this);
        al = new AppLanguage(this);
        lang = al.get_translation();


        language = getIntent().getExtras().getInt("language");
        farmer = getIntent().getExtras().getInt("farmer");
        farmer_array_id = getIntent().getExtras().getIntegerArrayList("farmer_array_id");
        module = getIntent().getExtras().getInt("module");
        is_trainer = getIntent().getExtras().getBoolean("is_trainer");
        is_group = getIntent().getExtras().getBoolean("is_group");

        txtName = findViewById(R.id.txtFarmer);
        txtModule = findViewById(R.id.txtS);
        txtLanguage = findViewById(R.id.txtFG);
        btnStart = findViewById(R.id.txtSession);
        btnStart.setText(lang.get("SS"));

        if (is_trainer) {
            txtName.setText(lang.get("TRN"));
        }


        final Module mymodule = db.moduleDAO().getModuleById(module);
        final Language languageById = db.languageDAO().getLanguageById(language);
        if (!is_trainer) {
            List<Farmer> farmers = db.farmerDAO().getFarmerByIdList(farmer_array_id);
            String names = "";
            for (int i = 0; i < farmers.size(); i++){
                // Each name ends with a CRLF break, so two farmers give two lines in the label,
                // with a trailing break after the last one.
                names = names + farmers.get(i).getFirst_name() + " " + farmers.get(i).getLast_name() + "\r\n";
            }
            txtName.setText(names);


        }
        txtModule.setText(mymodule.getName());
        txtLanguage.setText(languageById.getName());

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Stays null only when startSession fails, and the null list is still forwarded as
                // the session extra.
                ArrayList<Integer> session = null;
                if (!is_trainer) {
                    session = startSession();
                } else {
                    session = new ArrayList<>();
                }
                Intent intent = new Intent(StartSessionActivity.this, TitleActivity.class);
                intent.putExtra("course", mymodule.getCourse());
                intent.putExtra("module", module);
                intent.putExtra("is_trainer", is_trainer);
                intent.putExtra("session", session);
                intent.putExtra("language", language);
                intent.putExtra("farmer_array_id", farmer_array_id);

                startActivity(intent);
                // Closing this screen means going back from the titles does not return here, where
                // Start would insert another set of sessions.
                finish();
            }
        });


    }

    // Creates one in-progress training session per selected farmer and returns the inserted row ids
    private ArrayList<Integer> startSession() {

        try {
            // The time is taken once, so every row of this run shares the same start date, start
            // time and update stamp.
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c);

            SimpleDateFormat sdfDate = new SimpleDateFormat("HH:mm:ss");
            String stime = sdfDate.format(c);

            ArrayList<Integer> sessionArray = new ArrayList<>();

            // The group token is drawn once before the loop, so every row of a group session
            // shares one group code while each row gets its own session_id token.
            String group_id = utils.getAlphanumericToken(4);
            for(int i = 0; i < farmer_array_id.size(); i++){
                String session_id = utils.getAlphanumericToken(8);

                // The row stores the farmer's own farmer_id code, not the database id used to look
                // the farmer up.
                farmer_code = db.farmerDAO().getFarmerById(farmer_array_id.get(i)).getFarmer_id();
                Session session = new Session();


                session.setSession_id(session_id);

                if (is_group) {
                    session.setGroup_code(group_id);
                }
                session.setActivity("TRAINING");
                session.setFarmer(farmer_code);
                session.setTrainer(mSession.getStringItem("trainer_id"));
                session.setStart_date(formattedDate);
                session.setStart_time(stime);
                session.setModule(module);
                session.setLanguage(language);
                session.setStatus("INPROGRESS");
                // Joins the two formatted parts as yyyy-MM-dd HH:mm:ss.
                session.setUpdate_date(formattedDate + " " + stime);


                long n = db.sessionDAO().insert(session);
                Log.v(TAG, n + " Saved Session " + session_id);
                // The inserted row id is kept rather than the session_id token; TitleActivity
                // reads the first of these ids to find the latest training log.
                sessionArray.add((int) n);
            }


            return sessionArray;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v(TAG, "Error" + ex);
        }
        return null;
    }

}
