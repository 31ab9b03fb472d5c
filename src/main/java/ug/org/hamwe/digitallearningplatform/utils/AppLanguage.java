/*
 * Resolves interface labels into the language whose id the session stores under
 * SessionManager.LANGUAGE_ID. Each LanguageSetup row pairs a label code with a default label, and
 * each Translation row links a language id to a setup id with translated text. get_language
 * resolves one code, while get_translation builds a code-to-text map over every setup row and
 * falls back to the default label where no translation exists. The constructor sets the static db,
 * so it has to run before any lookup.
 */
package ug.org.hamwe.digitallearningplatform.utils;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.LanguageSetup;
import ug.org.hamwe.digitallearningplatform.models.Translation;

// Looks up translated labels for the selected language
public class AppLanguage {
    Context context;
    /**
     * Static and shared by every instance: each construction reassigns it from the newest context.
     */
    static AppDatabase db;
    SessionManager sessionManager;
    public AppLanguage(Context $context){
        this.context = $context;
        db = AppDatabase.getAppDatabase(this.context);
        sessionManager = new SessionManager(this.context);
    }

    /**
     * Any exception from the lookup or from getName, such as a missing row, yields an empty string
     * instead of propagating.
     */
    public String _getLanguage(int $language_id){
        try {
            return db.languageDAO().getLanguageById($language_id).getName();
        }catch (Exception $e){
            return "";
        }
    }
    public String get_language(String $language_label){
        // getIntItem yields 0 when no language was ever chosen, so id 0 is then used for the
        // lookups.
        int language_id = sessionManager.getIntItem(SessionManager.LANGUAGE_ID);
        try{
            // The code is first mapped to its setup row, whose id then keys the translation lookup
            // together with the language id; if no setup row comes back, the getId call throws and
            // the catch returns "".
            LanguageSetup language = db.languageSetupDAO().getLanguageSetupByCode($language_label);
            Translation $label_tran = db.translationDAO().getTranslationByLangAndLangCode(language_id, language.getId());
            if($label_tran != null) {
                return $label_tran.getTranslation();
            }else{
                // No translation for this language, so the setup row's default label is returned.
                return language.getLabel();
            }
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
    public HashMap<String,String> get_translation(){
        HashMap<String,String> translation_data;
        int language_id = sessionManager.getIntItem(SessionManager.LANGUAGE_ID);
        List<Translation> translation;
        translation = db.translationDAO().getTranslationByLang(language_id);
        translation_data = new HashMap<>();
        Log.e("LANGUAGE",""+translation);
            // When the language has any translations, the first loop adds them by code, and the
            // second loop then walks every setup row and overwrites each code with its translation
            // or default label. For example, with setups "home" and "back" and only "home"
            // translated, the result is {home: translated text, back: default label}.
            if(translation.size()>0) {
                List<LanguageSetup> language_setup;
                for (int i = 0; i < translation.size(); i++) {
                    Translation $trans = translation.get(i);
                    // Each translation stores only a setup id, so its setup row is fetched to get
                    // the code used as the map key.
                    translation_data.put(db.languageSetupDAO().getLanguageSetupById($trans.getLanguage_setup_id()).getCode(), $trans.getTranslation());
                    Log.e("LANGUAGE", "" + translation_data.toString());
                }
                language_setup = db.languageSetupDAO().getLanguageSetup();
                for(int j=0;j<language_setup.size();j++){
                    Translation $label_tran = db.translationDAO().getTranslationByLangAndLangCode(language_id, language_setup.get(j).getId());
                    if($label_tran != null) {
                        translation_data.put(language_setup.get(j).getCode(),$label_tran.getTranslation());
                    }else{
                        translation_data.put(language_setup.get(j).getCode(),language_setup.get(j).getLabel());
                    }
                }
            }else{
                // No translations for this language: every code maps to its default label.
                List<LanguageSetup> language_setup = db.languageSetupDAO().getLanguageSetup();
                for(int p=0;p<language_setup.size();p++){
                    translation_data.put(language_setup.get(p).getCode(),language_setup.get(p).getLabel());
                }
            }
            if(translation == null){
                List<LanguageSetup> language_setup = db.languageSetupDAO().getLanguageSetup();
                for(int p=0;p<language_setup.size();p++){
                    translation_data.put(language_setup.get(p).getCode(),language_setup.get(p).getLabel());
                }
            }
        return translation_data;
    }
}
