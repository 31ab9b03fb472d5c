/*
 * Declares the writes and lookups on language_setup that LanguageSetupDAO_Impl carries out.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LanguageSetupDAO {
    /**
     * A row whose id is already present is skipped, so inserting id 5 twice keeps the first label.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(LanguageSetup languageSetup);

    @Update
    void update(LanguageSetup languageSetup);

    @Query("Select * from language_setup")
    List<LanguageSetup> getLanguageSetup();

    /**
     * Lookup by code returns a single row or null.
     */
    @Query("SELECT * FROM language_setup where code = :code")
    LanguageSetup getLanguageSetupByCode(String code);

    @Query("SELECT * FROM language_setup where id = :id")
    LanguageSetup getLanguageSetupById(int id);
}
