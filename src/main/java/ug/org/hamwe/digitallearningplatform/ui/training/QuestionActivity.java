/*
 * Runs a multiple-choice quiz over one module's questions for a group of training sessions, then
 * records the sessions as completed and collects free-text feedback. onCreate reads the session
 * ids and navigation values from the intent extras and tags each session with the QUESTIONS
 * activity. It then builds one label and one RadioGroup per question. Each radio listener records
 * right or wrong per question id in answerMap, and the Complete button reads that map to decide
 * whether the quiz is passed. On a pass the sessions are stamped with the current date and time, a
 * dialog stores the feedback for every session, and mDialog sends the user on to ModuleActivity.
 */
package ug.org.hamwe.digitallearningplatform.ui.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class QuestionActivity extends AppCompatActivity{

    static final String TAG = QuestionActivity.class.getSimpleName();
    /**
     * Static, so every instance of this activity shares the one database handle that was set most
     * recently.
     */
    static AppDatabase db;
    HashMap<String, String> lang;
    /**
     * Maps a question id to 1 for a correct choice or 0 for a wrong one. put replaces the earlier
     * entry, so only the latest choice per question counts: picking a wrong answer and then the
     * right one turns 0 into 1.
     */
    HashMap <Integer, Integer> answerMap;
    AppLanguage al;
    TextView txtQuestionTopic;
    List<Question> questionList;
    /**
     * Feedback text captured when the completion dialog is confirmed.
     */
    private String m_Text = "";
    LinearLayout linearLayout;
    List<Answer> answerList;
    String[] answerArray;
    int i;
    Button btnBack;
    Button btnComplete;
    int parent, sequence, course, language, module, topicId;
    Utils utils;
    /**
     * Database ids of the sessions being trained together. They are received from the intent and
     * passed back unchanged when the user goes Back.
     */
    ArrayList<Integer> session;
    boolean is_trainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quesion);
        al = new AppLanguage(this);
        lang = al.get_translation();
        this.setTitle(lang.get("CS"));
        db = AppDatabase.getAppDatabase(this);
        utils = new Utils(this, this);
        TextView txtMQ = (TextView) findViewById(R.id.txtModuleQuestions);
        txtMQ.setText(lang.get("MQ"));
        txtQuestionTopic = (TextView) findViewById(R.id.txtQuestionTopic);
        btnComplete = (Button) findViewById(R.id.btnComplete);
        btnBack = (Button) findViewById(R.id.btnBack);

        btnBack.setText(lang.get("BK"));
        btnComplete.setText(lang.get("COMP"));
        // getExtras() and the "session" list must be present. A missing bundle or list throws here
        // or in the loop below.
        session = getIntent().getExtras().getIntegerArrayList("session");
        sequence = getIntent().getExtras().getInt("sequence");
        course = getIntent().getExtras().getInt("course");
        language = getIntent().getExtras().getInt("language");
        module = getIntent().getExtras().getInt("module");
        topicId = getIntent().getExtras().getInt("topicId");
        is_trainer = getIntent().getExtras().getBoolean("is_trainer");

        Log.e(TAG, "Course id " + course);

        // Every session in the group gets the same activity value before the quiz is shown.
        for (int i = 0; i < session.size(); i++){
            db.sessionDAO().updateSessionActivity(session.get(i), "QUESTIONS");
        }
        Log.v(TAG, "TITLE and Topic" + module + " T " + topicId);
        Module m = db.moduleDAO().getModuleById(module);
        txtQuestionTopic.setText(m.getName());
        linearLayout = (LinearLayout) findViewById(R.id.linierLayoutQuestions);
        LayoutInflater inflater = getLayoutInflater();
        // The questions are looked up with the module id, not with topicId.
        questionList = db.questionDAO().getTopicByTopic(module);
        answerMap = new HashMap<>();
        answerArray = new String[questionList.size()];
        for(i = 0; i < questionList.size(); i++){
            LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView qname = new TextView(this);
            qname.setLayoutParams(lparam);
            // The label's view id is the question's database id. The listener finds the label as
            // the view just before its answer group, since an answer id may equal a question id.
            qname.setId(questionList.get(i).getId());
            qname.setTextSize(18);
            qname.setPadding(5,5,5,5);
            qname.setTextColor(Color.BLACK);
            qname.setText(questionList.get(i).getSequence() + " " +  questionList.get(i).getQuestion());
            linearLayout.addView(qname);
            RadioGroup layout = new RadioGroup(this);
            layout.setOrientation(RadioGroup.VERTICAL);
            answerList = db.answerDAO().getAnswersByQuestion(questionList.get(i).getId());

            for (int j = 0; j < answerList.size(); j++) {
                RadioButton answer = new RadioButton(this);
                // The radio button id is the answer's database id, so checkedId in the listener is
                // directly the Answer key.
                answer.setId(answerList.get(j).getId());
                answer.setText(answerList.get(j).getAnswer());

                layout.addView(answer);
            }

            layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // The answer is looked up again by id to read its question, correctness and
                    // explanation.
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    Log.v(TAG, "Checked " + radioButton.getText().toString());
                    Answer a = db.answerDAO().getAnswerById(checkedId);
                    TextView txtAnswer = (TextView) linearLayout.getChildAt(linearLayout.indexOfChild(group) - 1);
                    Log.v(TAG, "Question Checked " + txtAnswer.getText().toString());

                    Question qb = db.questionDAO().getQuestionById(a.getQuestion());
                    String qq = "";
                    // The label is rebuilt from the stored question on every selection, so
                    // repeated choices replace the verdict instead of stacking it.
                    qq = qb.getSequence() + " " + qb.getQuestion();
                    String answerText = "";
                    if (a.getCorrect()){
                        Log.v(TAG, "Correct " + checkedId);
                        // Example: sequence 3, question "Q", correct answer. The label becomes "3
                        // Q" followed by the green CRT text and, on a new line, the explanation.
                        answerText = " <font color='green'> (" + lang.get("CRT") + ") </font> <br>" + a.getExplanation();
                        answerMap.put(a.getQuestion(), 1);
                    } else {
                        answerText = " <font color='red'> (" + lang.get("ICRT") + ") </font> <br>" + a.getExplanation();
                        answerMap.put(a.getQuestion(), 0);
                    }

                    String completeHTML;
                    completeHTML = qq + answerText;
                    // The fromHtml overload that takes flags needs API 24 (N). Older devices use
                    // the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txtAnswer.setText(Html.fromHtml(completeHTML, Html.FROM_HTML_MODE_LEGACY),
                                TextView.BufferType.SPANNABLE);
                    } else {
                        txtAnswer.setText(Html.fromHtml(completeHTML),
                                TextView.BufferType.SPANNABLE);
                    }
                }
            });

            linearLayout.addView(layout);
        }

        btnComplete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                boolean incomplete = false;
                boolean incorrect = false;


                // Keys are question ids and each question has exactly one group, so the map size
                // is the number of answered questions. For example, 5 questions with 4 answered
                // gives incomplete.
                if (questionList.size() > answerMap.size()){
                    incomplete = true;
                }

                // incorrect becomes true when any stored value is 0, meaning the latest choice for
                // some question is wrong. The check does not depend on i, and it runs only when at
                // least one answer exists.
                for (int i = 0; i < answerMap.size(); i++){
                    if (answerMap.isEmpty()){
                        incomplete = true;
                    }
                    if (answerMap.containsValue(0) == true){
                        incorrect = true;
                    }
                }
                Log.v(TAG, " " + incomplete + " " + incorrect + " AL " + questionList.size() + " AM " + answerMap.size());
                String completed_message = lang.get("CTS");
                String message = "";
                final ArrayList<Integer> farmer_array = new ArrayList<>();
                // A missing answer is reported before a wrong one. Only a quiz with every answer
                // correct reaches the completion branch.
                if (incomplete){
                    // Not all Questions have been answered
                    utils.mDialog("", lang.get("PAQP"));
                } else if (incorrect){
                    // Session has not been completed
                    utils.mDialog("", lang.get("PPAQP"));

                } else {
                    // Session has been completed

                    Date currentTime = Calendar.getInstance().getTime();

                    // The date and the time come from the same instant but are formatted
                    // separately, using the device's default locale and time zone.
                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                    String flagDate = sdfDate.format(currentTime);

                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                    String flagTime = timeFormat.format(currentTime);

                    Session s = new Session();
                    Farmer f = new Farmer();
                    Log.v(TAG, flagDate + " The Time " + flagTime);
                    // Each session is marked COMPLETED and then read back to find its farmer. The
                    // farmer's name is added to the dialog text, and the farmer's row id (getId)
                    // is collected for ModuleActivity.
                    for(int i = 0; i < session.size(); i++){
                        db.sessionDAO().updateSessionStatusComplete(session.get(i), "COMPLETED", flagDate, flagTime);
                        s = db.sessionDAO().getSessionById(session.get(i));
                        f = db.farmerDAO().getFarmerByFarmerId(s.getFarmer());
                        message += f.getFirst_name() + " " + f.getLast_name() + " \n\r";
                        farmer_array.add(f.getId());
                    }

                    // In trainer mode the trainer is listed among those who completed the session.
                    if (is_trainer){
                        message += "the Trainer";
                    }

                    completed_message += ". \n\r" + message;
                    AlertDialog.Builder builder = new AlertDialog.Builder(QuestionActivity.this);
                    builder.setMessage(completed_message + "\n\r" + "Enter your Feedback below." + "\n\r");

                    // Set up the input
                    final EditText input = new EditText(QuestionActivity.this);
                    // Multi-line free text input for the feedback
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    builder.setView(input);

                    // Set up the buttons
                    builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            m_Text = input.getText().toString();
                            Feedback f = new Feedback();
                            // There is one insert per session, reusing the same Feedback object
                            // with only its session field changed each time.
                            for (int i = 0; i < session.size(); i++){

                                f.setFeedback(m_Text);
                                // The feedback is keyed by the session's getSession_id value, not
                                // by the id held in the session list.
                                f.setSession(db.sessionDAO().getSessionById(session.get(i)).getSession_id());

                                db.feedbackDAO().insert(f);
                            }

                            String finalMessage = "";

                            // Empty input still completes the flow; only the thank-you wording
                            // differs.
                            if (!m_Text.equals("")){
                                finalMessage = "Your feedback has been successfully submitted. Thank you.";
                            } else {
                                finalMessage = "Thank you.";
                            }
                            mDialog("", finalMessage, farmer_array);
                        }
                    });

                    builder.create().show();


                }



            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Back returns to ContentActivity with the same navigation values, except that
                // sequence is one less than the value received (for example 4 becomes 3).
                Intent intent  = new Intent(QuestionActivity.this, ContentActivity.class);
                intent.putExtra("topicId", topicId);
                intent.putExtra("is_trainer", is_trainer);
                intent.putExtra("session", session);
                intent.putExtra("module", module);
                intent.putExtra("course", course);
                intent.putExtra("language", language);
                intent.putExtra("sequence", sequence - 1);
                startActivity(intent);
                finish();

            }
        });



    }

    /**
     * Shows a message whose OK button opens ModuleActivity with CLEAR_TOP and the course,
     * language, trainer and group flags and completed farmer ids, then finishes this activity.
     */
    public void mDialog(String Title, String Message, ArrayList<Integer> farmer_array){
        AlertDialog.Builder builder = new AlertDialog.Builder(QuestionActivity.this);
        builder.setTitle("");
        builder.setMessage(Message);
        // Only OK closes it, so Complete can't be pressed again to store the feedback twice.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(QuestionActivity.this, ModuleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("course", course);
                intent.putExtra("language", language);
                intent.putExtra("farmer_array_id", farmer_array);
                intent.putExtra("is_trainer", is_trainer);
                // Two or more farmers train as a group, as SelectFarmer decides it.
                intent.putExtra("is_group", farmer_array.size() > 1);
                startActivity(intent);
                finish();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
