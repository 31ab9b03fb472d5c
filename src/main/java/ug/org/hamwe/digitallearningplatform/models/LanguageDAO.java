/*
 * Declares the reads and writes on the language table that LanguageDAO_Impl carries out.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LanguageDAO {
    /**
     * A language whose id is already taken is ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Language language);

    @Update
    void update(Language language);

    @Query("Select * from language")
    List<Language> getLanguages();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM language where id = :id")
    Language getLanguageById(int id);

    /**
     * Returns null when no language has this code.
     */
    @Query("SELECT * FROM language where code = :code")
    Language getLanguageByCode(String code);
}
