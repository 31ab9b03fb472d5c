/*
 * Room data-access interface for the translation table: an insert that ignores conflicts, lookups
 * of the whole table or by language, setup or row id, and delete and update of a given entity.
 * Room supplies the implementation.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TranslationDAO {
    //INSERT
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Translation translation);
    //QUERY
    @Query("Select * from translation")
    List<Translation> getTranslation();

    @Query("SELECT * FROM translation where language_id = (:lang)")
    List<Translation> getTranslationByLang(int lang);

    /**
     * Returns one Translation for the language and setup pair, or null when none matches.
     */
    @Query("SELECT * FROM translation where language_id = (:lang) and language_setup_id = (:lang_code)")
    Translation getTranslationByLangAndLangCode(int lang,int lang_code);

    @Query("SELECT * FROM translation where id = (:id)")
    Translation getTranslationById(int id);

    //DELETE
    @Delete
    public void delete(Translation translation);
    //Update
    @Update
    public void update(Translation translation);

}
