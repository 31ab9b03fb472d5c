/*
 * First sync, started by PhoneNumber with the "phone_number" extra. It saves the number and a
 * device id, then off the main thread fetches the trainer's profile and the reference lists
 * (SYNC_URL), the labels (SETTINGS_URL) and the course content (CONTENT_URL), stores them and
 * downloads the content's media into cabi_dlp. Only when content rows exist is the session marked
 * as synced and HomeActivity opened. A number the server does not know clears the saved number and
 * returns to PhoneNumber. The static helpers are shared with SyncManagerActivity.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.Answer;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Cell;
import ug.org.hamwe.digitallearningplatform.models.Content;
import ug.org.hamwe.digitallearningplatform.models.ContentMedia;
import ug.org.hamwe.digitallearningplatform.models.Cooperative;
import ug.org.hamwe.digitallearningplatform.models.Course;
import ug.org.hamwe.digitallearningplatform.models.District;
import ug.org.hamwe.digitallearningplatform.models.FarmerGroup;
import ug.org.hamwe.digitallearningplatform.models.Language;
import ug.org.hamwe.digitallearningplatform.models.LanguageSetup;
import ug.org.hamwe.digitallearningplatform.models.Module;
import ug.org.hamwe.digitallearningplatform.models.Product;
import ug.org.hamwe.digitallearningplatform.models.Province;
import ug.org.hamwe.digitallearningplatform.models.Question;
import ug.org.hamwe.digitallearningplatform.models.Sector;
import ug.org.hamwe.digitallearningplatform.models.SystemLanguage;
import ug.org.hamwe.digitallearningplatform.models.Title;
import ug.org.hamwe.digitallearningplatform.models.Translation;
import ug.org.hamwe.digitallearningplatform.models.Village;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.Configs;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class Sync extends AppCompatActivity {
    static final String TAG = "Sync";
    SessionManager sessionManager;
    Utils utils;
    /**
     * The Room database used by the task; the static helpers receive it as an argument.
     */
    AppDatabase db;
    TextView txtSyncStatus;
    /**
     * Filled on the background thread when doInBackground catches an exception, and read in
     * onPostExecute on the main thread.
     */
    String asyncError;
    /**
     * Stays null unless the profile answer's status is not "ok". onPostExecute checks it before
     * the token, so a server refusal takes precedence over other errors.
     */
    String serverError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        txtSyncStatus = findViewById(R.id.txtSyncStatus);
        sessionManager = new SessionManager(this);
        utils = new Utils(this, this);
        db = AppDatabase.getAppDatabase(this);
        // May be null if the extra is missing; it is stored and posted as it is.
        String phone_number = getIntent().getStringExtra("phone_number");

        // The labels are usually not synced yet, so each falls back to plain text.
        if (!utils.isNetworkConnected()) {
            HashMap<String, String> lang = new AppLanguage(this).get_translation();
            utils.mContextDialog(lang.containsKey("NP") ? lang.get("NP") : "No network",
                    (lang.containsKey("YDNPMCI") ? lang.get("YDNPMCI") : "You do not have a network connection") + ".");
            // Returns with the dialog shown, having saved nothing and sent no request.
            return;
        }
        // Saved before the request; if the server refuses the number, onPostExecute removes it
        // again.
        sessionManager.setPhoneNumber(phone_number);
        // The device id is created once and reused by every later sync.
        if (sessionManager.getStringItem(SessionManager.SYSTEMID).isEmpty()) {
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // ANDROID_ID can be null, in which case the id is a random 16-character token from
            // Utils.
            sessionManager.setSystemId(android_id != null ? android_id : Utils.getAlphanumericToken(16));
        }
        try {
            JSONObject params = new JSONObject();
            params.put("phone_number", phone_number);
            params.put("system_id", sessionManager.getStringItem(SessionManager.SYSTEMID));
            // The body carries phone_number and system_id; the work continues on a background
            // thread and ends in onPostExecute.
            new SyncTask().execute(params.toString());
        } catch (Exception e) {
            utils.mContextDialog("", "Error " + e);
        }
    }

    /**
     * Returns the token on success, or null with the server's message in serverError or the
     * failure in asyncError.
     */
    private class SyncTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... data) {
            try {
                publishProgress("Fetching your profile");
                // A POST with no token, since the token only arrives in this answer.
                JSONObject profile = new JSONObject(request(Configs.SYNC_URL, data[0], null));
                // Any status other than "ok", including a missing one, counts as a refusal, and
                // the response text becomes the message shown.
                if (!"ok".equals(profile.optString("status"))) {
                    serverError = profile.optString("response");
                    return null;
                }
                // getString and getJSONObject throw on missing keys, so an incomplete profile
                // lands in the catch below with asyncError set.
                String token = profile.getString("token");
                JSONObject trainer = profile.getJSONObject("trainer");
                JSONObject farmer_group = profile.getJSONObject("farmer_group");
                // The argument order is group name, trainer name, group code, trainer id as text,
                // and trainer code as an int.
                sessionManager.setFarmerProfile(farmer_group.getString("name"), trainer.getString("name"),
                        farmer_group.getString("code"), String.valueOf(trainer.getInt("id")), trainer.getInt("code"));
                sessionManager.setCoopName(profile.getJSONObject("cooperative").getString("name"));
                // The profile answer may itself carry reference lists; storeLists stores the keys
                // that are present and skips the rest.
                storeLists(db, profile);
                publishProgress("Fetching the labels");
                // Labels and content are fetched with GET requests authorised by the token just
                // received; a 401 throws TokenRefused into the catch.
                storeLists(db, new JSONObject(request(Configs.SETTINGS_URL, null, token)));
                publishProgress("Fetching the content");
                storeLists(db, new JSONObject(request(Configs.CONTENT_URL, null, token)));
                publishProgress("Downloading the media");
                // The folder is created before any download. Content must be stored first, because
                // downloadMedia reads its rows from the database.
                sessionManager.createFolder();
                downloadMedia(db);
                // Reached only after every step above has completed; media failures do not stop
                // it, since download logs and skips them.
                return token;
            } catch (Exception e) {
                e.printStackTrace();
                // Becomes the dialog text in onPostExecute when no token came back.
                asyncError = "Error " + e;
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(String... status) {
            // Runs on the main thread, so the TextView can be changed here.
            txtSyncStatus.setText(status[0]);
        }

        @Override
        protected void onPostExecute(String token) {
            if (serverError != null) {
                // Without this, PhoneNumber would send the same number straight back here.
                sessionManager.removeItem(SessionManager.PHONENUMBER);
                utils.mContextOpenOtherDialog("", serverError, PhoneNumber.class);
            } else if (token == null) {
                utils.mContextDialog("", asyncError);
            } else if (db.contentDAO().getContentList().size() == 0) {
                utils.mContextDialog("", "No training content was received.");
            } else {
                // Marks the session as synced and stores the token.
                sessionManager.setSyncIn(token);
                Intent intent = new Intent(Sync.this, HomeActivity.class);
                // Clears the task, so pressing Back in HomeActivity cannot return to this screen
                // or to PhoneNumber.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    /** Thrown by request when the server refuses the token (HTTP 401). */
    static class TokenRefused extends IOException {
        TokenRefused(String address) {
            super("Token refused by " + address);
        }
    }

    /**
     * Sends postData as JSON (a GET when it is null) with the token, if any, and returns the body.
     * A refused token throws TokenRefused; getInputStream throws IOException on other HTTP error statuses.
     */
    static String request(String address, String postData, String token) throws IOException {
        // One connection per call, always disconnected in finally.
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(address).openConnection();
        try {
            urlConnection.setRequestProperty("Accept", "*/*");
            if (token != null) {
                // Sent as the word Token, a space, and then the token.
                urlConnection.setRequestProperty("Authorization", "Token " + token);
            }
            if (postData != null) {
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                // Output must be enabled before getOutputStream; closing the writer sends the body
                // before the response is read.
                urlConnection.setDoOutput(true);
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), StandardCharsets.UTF_8));
                bufferedWriter.write(postData);
                bufferedWriter.close();
            }
            // Checked before getInputStream, so a 401 surfaces as TokenRefused, which callers can
            // tell apart from other IOExceptions.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new TokenRefused(address);
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder buffer = new StringBuilder();
            String inputLine;
            while ((inputLine = bufferedReader.readLine()) != null) {
                // readLine strips line endings, so each line gets a newline back; the body
                // therefore ends with one, which JSON parsing ignores.
                buffer.append(inputLine).append("\n");
            }
            bufferedReader.close();
            Log.v(TAG, "Accessed " + address);
            return buffer.toString();
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * Stores every list the answer holds. Inserts skip rows that exist, so each row is also
     * updated, which brings changed rows up to date.
     */
    static void storeLists(AppDatabase db, JSONObject json) throws Exception {
        // Example: a new province with id 3 is inserted and then updated with the same values; if
        // id 3 already exists, the insert is ignored and the update overwrites the row. Keys
        // missing from json give empty lists, so one answer may fill only some tables.
        for (Province row : list(json, "provinces", Province.class)) { db.provinceDAO().insert(row); db.provinceDAO().update(row); }
        for (District row : list(json, "districts", District.class)) { db.districtDAO().insert(row); db.districtDAO().update(row); }
        for (Sector row : list(json, "sectors", Sector.class)) { db.sectorDAO().insert(row); db.sectorDAO().update(row); }
        for (Cell row : list(json, "cells", Cell.class)) { db.cellDAO().insert(row); db.cellDAO().update(row); }
        // A village sent with id 0 gets a new id on insert, and the update that follows then
        // matches no row stored under 0.
        for (Village row : list(json, "villages", Village.class)) { db.villageDAO().insert(row); db.villageDAO().update(row); }
        for (Cooperative row : list(json, "cooperatives", Cooperative.class)) { db.cooperativeDAO().insert(row); db.cooperativeDAO().update(row); }
        for (FarmerGroup row : list(json, "farmer_groups", FarmerGroup.class)) { db.farmerGroupDAO().insert(row); db.farmerGroupDAO().update(row); }
        for (Product row : list(json, "products", Product.class)) { db.productDAO().insert(row); db.productDAO().update(row); }
        for (SystemLanguage row : list(json, "system_languages", SystemLanguage.class)) { db.systemLanguageDAO().insert(row); db.systemLanguageDAO().update(row); }
        for (LanguageSetup row : list(json, "language_setup", LanguageSetup.class)) { db.languageSetupDAO().insert(row); db.languageSetupDAO().update(row); }
        for (Translation row : list(json, "translations", Translation.class)) { db.translationDAO().insert(row); db.translationDAO().update(row); }
        for (Language row : list(json, "languages", Language.class)) { db.languageDAO().insert(row); db.languageDAO().update(row); }
        for (Course row : list(json, "courses", Course.class)) { db.courseDAO().insert(row); db.courseDAO().update(row); }
        for (Module row : list(json, "modules", Module.class)) { db.moduleDAO().insert(row); db.moduleDAO().update(row); }
        for (Title row : list(json, "titles", Title.class)) { db.titleDAO().insert(row); db.titleDAO().update(row); }
        for (Content row : list(json, "contents", Content.class)) { db.contentDAO().insert(row); db.contentDAO().update(row); }
        for (ContentMedia row : list(json, "content_media", ContentMedia.class)) { db.contentMediaDAO().insert(row); db.contentMediaDAO().update(row); }
        for (Question row : list(json, "questions", Question.class)) { db.questionDAO().insert(row); db.questionDAO().update(row); }
        // No transaction wraps these loops, so a throw leaves the rows already written in place.
        for (Answer row : list(json, "answers", Answer.class)) { db.answerDAO().insert(row); db.answerDAO().update(row); }
    }

    /**
     * Reads json's array under key as entities: the server's keys are the column names, so each
     * key is set through the setter of the same name (Cooperative's "District" keeps its capital).
     */
    static <T> List<T> list(JSONObject json, String key, Class<T> type) throws Exception {
        // A missing key or a non-array value makes optJSONArray return null, which gives an empty
        // list rather than an error.
        List<T> rows = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // Each entity type needs a no-argument constructor.
            T row = type.getDeclaredConstructor().newInstance();
            // getMethods also includes public setters inherited from superclasses.
            for (Method setter : type.getMethods()) {
                String name = setter.getName();
                // Only set methods with exactly one parameter count as setters.
                if (!name.startsWith("set") || setter.getParameterTypes().length != 1) continue;
                // The exact name after "set" is tried first, then the same name with its first
                // letter lowered. For example, setLanguage_id reads "language_id" unless the
                // object has "Language_id".
                String column = object.has(name.substring(3)) ? name.substring(3)
                        : Character.toLowerCase(name.charAt(3)) + name.substring(4);
                // isNull is true for both a missing key and a JSON null, so the field keeps its
                // constructor default, such as 0 or null.
                if (object.isNull(column)) continue;
                Class<?> kind = setter.getParameterTypes()[0];
                // int, boolean and float parameters read typed values; every other parameter type
                // is handed a String, which only a String setter accepts.
                setter.invoke(row, kind == int.class ? object.getInt(column)
                        : kind == boolean.class ? object.getBoolean(column)
                        : kind == float.class ? (float) object.getDouble(column)
                        : object.getString(column));
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Writes an entity's columns under their own names, through its getters. Local ids never leave
     * the device: the server knows rows by farmer_id, session_id and transaction_reference.
     */
    static JSONObject toJson(Object row) throws Exception {
        JSONObject object = new JSONObject();
        // getDeclaredMethods covers only the class's own methods, not inherited getters.
        for (Method getter : row.getClass().getDeclaredMethods()) {
            String name = getter.getName();
            if (getter.getParameterTypes().length == 0 && (name.startsWith("get") || name.startsWith("is"))) {
                // Example: getLanguage_id gives "language_id", and isDone gives "done".
                String column = name.substring(name.startsWith("is") ? 2 : 3);
                // JSONObject.put with a null value removes the key, so null fields are left out of
                // the JSON.
                object.put(Character.toLowerCase(column.charAt(0)) + column.substring(1), getter.invoke(row));
            }
        }
        // Removed after the loop, so it works whatever order getDeclaredMethods returns the
        // methods in.
        object.remove("id");
        return object;
    }

    /**
     * Downloads each content's image, video and audio into cabi_dlp under the file name that
     * ContentActivity reads, and each content media file under its own path, which the content's
     * HTML points at. Files already there are kept; a file that fails is logged and skipped.
     */
    static void downloadMedia(AppDatabase db) {
        // The cabi_dlp folder at the external storage root; download creates missing parent
        // folders.
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "cabi_dlp");
        for (Content content : db.contentDAO().getContentList()) {
            String[][] media = {{content.getWeb_image(), content.getImage()},
                    {content.getWeb_video(), content.getVideo()}, {content.getWeb_audio(), content.getAudio()}};
            for (String[] file : media) {
                // A content without a local name for this medium has nothing to save.
                if (file[1] == null || file[1].isEmpty()) continue;
                // An empty web address makes the local name itself serve as the URL.
                String url = file[0] == null || file[0].isEmpty() ? file[1] : file[0];
                // Only the last path segment is kept; for example, "uploads/video/intro.mp4" is
                // saved as cabi_dlp/intro.mp4.
                download(url, new File(folder, file[1].substring(file[1].lastIndexOf('/') + 1)));
            }
        }
        for (ContentMedia media : db.contentMediaDAO().getContentMediaList()) {
            File file = new File(folder, media.getMedia_file());
            // True also when the file was already present, so the stored path is written again on
            // every run.
            if (download(Configs.CONTENT_IMAGE + media.getMedia_file(), file)) {
                // Stores the local file path for this media row.
                db.contentMediaDAO().updateContentMediaURL(media.getId(), file.getPath());
            }
        }
    }

    static boolean download(String url, File file) {
        // Any non-empty file counts as already downloaded, so a rerun skips it without touching
        // the network.
        if (file.length() > 0) return true;
        try {
            // Files here are built under folder, so getParentFile is not null.
            file.getParentFile().mkdirs();
            InputStream in = new URL(url).openStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Media not downloaded: " + url, e);
            // The partial file is deleted so its length is 0 and the next sync tries it again.
            file.delete();
            return false;
        }
    }
}
