/*
 * Closes a training visit. It shows the module name and collects an optional comment. When
 * Complete is pressed, it marks each session id from the launching intent as COMPLETED with the
 * current date and time, and stores the comment against each session. A dialog that cannot be
 * cancelled then names the farmers involved. OK on that dialog returns to ModuleActivity with the
 * course, the language and the farmer ids. Back returns to ContentActivity one step earlier in the
 * sequence. The intent extras read in onCreate are kept in fields and shared by both buttons and
 * the dialog.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.Answer;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Feedback;
import ug.org.hamwe.digitallearningplatform.models.Module;
import ug.org.hamwe.digitallearningplatform.models.Question;
import ug.org.hamwe.digitallearningplatform.models.Session;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class CommentActivity extends AppCompatActivity {

    /**
     * Translation table from AppLanguage, looked up by short keys such as CS, BK or FBR;
     * HashMap.get gives null for a key it lacks.
     */
    HashMap<String, String> lang;
    Button btnComplete,btnBack;
    LinearLayout linearLayout;
    int sequence, i, topicId, course, module, language, parent; List<Question> questionList; List<Answer> answerList;
    EditText edtFeedback; TextView txtQuestionTopic;

    private String m_Text = "";
    Utils utils; static AppDatabase db;
    String[] answerArray; HashMap<Integer, Integer> answerMap;
    /**
     * Session ids from the launching intent; Complete updates each one, and Back passes the same
     * list on unchanged.
     */
    ArrayList<Integer> session;
    static final String TAG = QuestionActivity.class.getSimpleName();
    boolean is_trainer;
    AppLanguage al;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        al = new AppLanguage(this);
        lang = al.get_translation();

        setTitle(lang.get("CS"));
        db = AppDatabase.getAppDatabase(this);
        utils = new Utils(this, this);
        TextView txt = findViewById(R.id.txtModuleQuestions);
        txt.setText(lang.get("PLC"));

        txtQuestionTopic = findViewById(R.id.txtQuestionTopic);
        btnComplete = findViewById(R.id.btnComplete);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setText(lang.get("BK"));
        btnComplete.setText(lang.get("COMP"));

        // The intent must carry extras, because getExtras returns null when there are none; a
        // missing session list leaves this field null until Complete reads session.size().
        session = getIntent().getExtras().getIntegerArrayList("session");
        sequence = getIntent().getExtras().getInt("sequence");
        course = getIntent().getExtras().getInt("course");
        language = getIntent().getExtras().getInt("language");
        module = getIntent().getExtras().getInt("module");
        topicId = getIntent().getExtras().getInt("topicId");
        is_trainer = getIntent().getExtras().getBoolean("is_trainer");

        Log.e(TAG, "Course id " + course);

        // The module id from the intent picks the record whose name heads the screen.
        Module module_inst = db.moduleDAO().getModuleById(module);
        txtQuestionTopic.setText(module_inst.getName());

        btnComplete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                edtFeedback =  findViewById(R.id.editTextComment);
                m_Text = edtFeedback.getText().toString();
                Feedback feedback = new Feedback();
                Session session_inst = new Session();

                // Date and time are formatted separately, with patterns yyyy-MM-dd and HH:mm:ss,
                // from one Calendar reading, so both strings describe the same instant.
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                String formattedDate = df.format(c);

                SimpleDateFormat tf = new SimpleDateFormat("HH:mm:ss");

                String formattedTime = tf.format(c);
                Farmer farmer = new Farmer();
                Log.v(TAG, formattedDate + " The Time " +formattedTime);
                String farmer_names = ""; ArrayList<Integer> farmer_array = new ArrayList<Integer>();

                // Each session is marked complete first and then read back so its farmer can be
                // looked up; with session ids 4 and 7 this yields two name lines, joined by a
                // space and line break, and a farmer_array holding two farmer ids.
                for(int i=0; i<session.size(); i++){
                    db.sessionDAO().updateSessionStatusComplete(session.get(i), "COMPLETED", formattedDate, formattedTime);
                    session_inst = db.sessionDAO().getSessionById(session.get(i));
                    farmer = db.farmerDAO().getFarmerByFarmerId(session_inst.getFarmer());
                    farmer_names = farmer_names +farmer.getFirst_name()+" "+farmer.getLast_name()+" \n\r";
                    farmer_array.add(farmer.getId());
                }

                // For a trainer-led visit the trainer is listed after the farmers.
                if(is_trainer){
                    farmer_names = farmer_names+"the Trainer";
                }


                String title = farmer_names;
                String message = lang.get("CTS")+". \n\r"+title;

                // One Feedback is inserted per session with the same text, including when the
                // comment is empty, so each completed session gets a feedback entry.
                for(int i=0; i<session.size(); i++) {
                    feedback.setFeedback(m_Text);
                    session_inst = db.sessionDAO().getSessionById(session.get(i));
                    feedback.setSession(session_inst.getSession_id());
                    db.feedbackDAO().insert(feedback);
                }

                // When a comment was typed, the acknowledgement replaces the list of names; the
                // English sentence is the fallback if the FBR key has no translation.
                if(!m_Text.equals("")){
                    message = lang.get("FBR");
                    if(message == null){
                        message = "Your feedback has been successfully submitted. Thank you.";
                    }
                }

                mDialog("", message, farmer_array);
                Log.v(TAG, "TITLE and Topic" +module+" T "+topicId);

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(CommentActivity.this, ContentActivity.class);
                mainIntent.putExtra("topicId", topicId);
                mainIntent.putExtra("is_trainer", is_trainer);
                mainIntent.putExtra("session", session);
                mainIntent.putExtra("module", module);
                mainIntent.putExtra("course", course);
                mainIntent.putExtra("language", language);
                // Back goes one step earlier in the sequence, so sequence 5 sends 4 to
                // ContentActivity.
                mainIntent.putExtra("sequence", sequence-1);

                CommentActivity.this.startActivity(mainIntent);
                CommentActivity.this.finish();
            }
        });

    }


    /**
     * Shows the completion message and, on OK, moves to the module list with the farmer ids
     * collected by Complete.
     */
    public void  mDialog(String title, String message, final ArrayList<Integer>farmer_array) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(message);
        // Only OK closes it, so Complete can't be pressed again to store the feedback twice.
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                Intent mainIntent = new Intent(CommentActivity.this, ModuleActivity.class);

                Log.e(TAG, "TITLE and Course" +course+" Language "+language);
                // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing
                // ModuleActivity, and finish() also drops this screen, so Back cannot return to
                // the completed visit.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.putExtra("course", course);
                mainIntent.putExtra("language", language);
                mainIntent.putExtra("farmer_array_id", farmer_array);
                mainIntent.putExtra("is_trainer", is_trainer);
                // Two or more farmers train as a group, as SelectFarmer decides it.
                mainIntent.putExtra("is_group", farmer_array.size() > 1);
                CommentActivity.this.startActivity(mainIntent);
                CommentActivity.this.finish();

            }
        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
