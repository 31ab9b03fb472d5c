/*
 * Keeps session values in a private SharedPreferences file: the sync flag and token, the chosen
 * language, GPS text, the farmer group profile, the code, the phone number and the system id, each
 * under one of the key constants. A single editor created in the constructor serves every setter;
 * some setters persist with commit and others with apply. Getters return "" or 0 for missing keys.
 * Only the Context constructor initialises the preferences, so the other methods need an instance
 * built that way.
 */
package ug.org.hamwe.digitallearningplatform.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import ug.org.hamwe.digitallearningplatform.models.AppDatabase;

public class SessionManager {

    // Member Variables
    Context mContext;

    // Shared Preferences
    SharedPreferences mSharedPref;
    SharedPreferences.Editor mEditor;

    AppDatabase db;

    // Name for our Shared Preferences
    public static final String PREFERENCE_FILE_NAME = "coopFileName";
    public  static final String LANGUAGE = "language";
    private static final String TAG = SessionManager.class.getSimpleName();
    public  static final String LANGUAGE_ID = "language_id";
    public static final String LANGCODE = "language_code";
    public  static final String TOKEN = "token";
    public  static final String SYNC =  "sync";
    public  static final String TRAINERID =  "trainer_id";
    public  static final String TRAINERNAME =  "trainer_name";
    public  static final String COOP_ID =  "coop_id";
    public  static final String COOP_NAME =  "coop_name";
    public  static final String CODE =  "code";
    public  static final String PHONENUMBER =  "phone_number";
    public static final String SYSTEMID = "system_id";
    public static final String FARMERGROUPID = "farmer_group_id";
    public static final String FARMERGROUPNAME = "farmer_group_name";
    public static final String FARMERGROUPCODE = "farmer_group_code";
    public static final String GPS = "gps_coodinates";
    public static final String INITUPDATE = "init_update";

    public SessionManager(){}
    public SessionManager(Context $mContext){
        mContext = $mContext;
        mSharedPref = mContext.getSharedPreferences(PREFERENCE_FILE_NAME,Context.MODE_PRIVATE);
        // One editor is kept for the object's lifetime, and every setter writes its puts through
        // it and then persists them at once.
        mEditor = mSharedPref.edit();
    }

    /**
     * Used for Setting Sync in
     * @param $token
     */
    public void setSyncIn(String $token){
        // The flag and the token go out in one commit, so both are stored together.
        mEditor.putBoolean(SYNC,true);
        mEditor.putString(TOKEN,$token);
        mEditor.commit();
    }
    /**
     * Used for Setting Sync out
     */
    public void unSync(){
        // Only the flag is cleared; the token stays stored.
        mEditor.putBoolean(SYNC,false);
        mEditor.commit();
    }

    /**
     * AppLanguage reads LANGUAGE_ID from here to pick which translations to use.
     */
    public void setLanguage(String $language, int $language_id,String $language_code){
        mEditor.putString(LANGUAGE,$language);
        mEditor.putInt(LANGUAGE_ID,$language_id);
        mEditor.putString(LANGCODE,$language_code);
        mEditor.commit();
    }
    public void setGPS(String $gps_coordinates){
        mEditor.putString(GPS,$gps_coordinates);
        mEditor.commit();
    }

    public boolean isSyncIn(){
        // Defaults to false when sync was never set.
        return mSharedPref.getBoolean(SYNC,false);
    }

    public void setFarmerProfile(String $farmer_group_name, String $trainer_name, String $farmer_group_code, String $trainer_id, int $code){
        mEditor.putString(FARMERGROUPNAME,$farmer_group_name);
        mEditor.putString(FARMERGROUPCODE,$farmer_group_code);
        mEditor.putString(TRAINERID,$trainer_id);
        mEditor.putInt(CODE,$code);
        mEditor.putString(TRAINERNAME,$trainer_name);
        // apply writes to disk asynchronously, but later reads through this preferences object see
        // the values at once.
        mEditor.apply();
    }
    public void setCoopName(String $coop_name){
        mEditor.putString(COOP_NAME,$coop_name);
        mEditor.apply();
    }
    public void setSystemId(String system_id){
        mEditor.putString(SYSTEMID,system_id);
        mEditor.apply();
    }
    public void setCode(int $code){
        mEditor.putInt(CODE,$code);
        mEditor.apply();
    }
    public void setPhoneNumber(String $phone_number){
        mEditor.putString(PHONENUMBER,$phone_number);
        mEditor.apply();
    }

    /**
     * Used for removing one Item
     * @param item
     */
    public void removeItem(String item){
        // After removal, the getters fall back to their defaults for this key.
        mEditor.remove(item);
        mEditor.commit();
    }

    /**
     * Used for retrieving a String value
     * @param item
     * @return String
     */
    public String getStringItem(String item){
        return mSharedPref.getString(item,"");
    }

    /**
     * Used for retrieving an Integer value
     * @param item
     * @return int
     */
    public int getIntItem(String item){
        // Because a missing key returns 0, a stored 0 cannot be told apart from no value.
        return mSharedPref.getInt(item,0);
    }

    /**
     * Creates a fixed folder under the external storage root if it is absent. The outcome is only
     * logged, and exceptions are printed rather than thrown.
     */
    public void createFolder(){
        try {
            File folder = new File(Environment.getExternalStorageDirectory() +
                    File.separator + "cabi_dlp");
            // Starts true, so a folder that already exists is also logged as created.
            boolean success = true;

            if (!folder.exists()) {
                success = folder.mkdirs();
            }
            if (success) {
                Log.v(TAG, "Folder Created");
            } else {
                Log.v(TAG,"Folder Not Created "+ folder.exists());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
