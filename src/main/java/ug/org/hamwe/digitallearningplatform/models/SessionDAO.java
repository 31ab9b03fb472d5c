/*
 * Declares Room queries and writes for the session table. Room supplies the implementation, binds
 * each :name to the argument of the same name, and maps rows to Session. Most list reads sort by
 * id, newest first where desc is given. Each list parameter used in IN (...) is expanded to one
 * placeholder per element.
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
public interface SessionDAO {
    @Query("Select * from session order by id desc")
    List<Session> getSessions();

    @Query("Select * from session where farmer = :farmer order by id desc")
    List<Session> getSessionByFarmer(String farmer);
    /**
     * Newest session, by highest id, for one farmer and module; null when there is none.
     */
    @Query("Select * from session where farmer = :farmer and  module = :topic order by id desc limit 1")
    Session getSessionByTopicFarmer(String farmer, Integer topic);
    @Query("Select * from session where farmer = :farmer and language = :lang and module = :module order by id")
    List<Session> getSessionByLangFarmerModule(String farmer, int lang, int module);

    /**
     * Leaves out sessions whose status is INPROGRESS and returns the rest oldest first.
     */
    @Query("Select * from session where farmer = :farmer and language = :lang and status != 'INPROGRESS' order by id")
    List<Session> getSessionByLangFarmer(String farmer, int lang);

    @Query("SELECT * FROM session where id = :id")
    Session getSessionById(Integer id);

    @Query("SELECT * FROM session where session_id = :session_id")
    Session getSessionBySessionId(String session_id);

    @Query("Select * from session where farmer IN (:farmer) order by id desc")
    List<Session> getSessionByFarmerList(List<String> farmer);
    /**
     * group by group_code gives one row per non-null group code among the listed farmers.
     */
    @Query("Select * from session where farmer IN (:farmer) and group_code is not null group by group_code order by id desc")
    List<Session> getSessionByFarmerGroupList(List<String> farmer);
    @Query("SELECT * FROM session where group_code = :code")
    List<Session> getSessionByGroup(String code);

    /**
     * Rows with is_sync = 0 are read newest first.
     */
    @Query("Select * from session where is_sync = 0 order by id desc")
    List<Session> getSessionToSyncs();

    /**
     * Returns the new row id, or -1 when a conflict causes the insert to be ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(Session session);

    /**
     * Matches the row by primary key and returns the number of rows changed, 0 if none.
     */
    @Update
    int update(Session session);

    @Delete
    void delete(Session session);

    /**
     * Returns the number of rows changed, which is 0 when no session has that id.
     */
    @Query("UPDATE session SET status = :status, end_date = :ed, end_time = :et WHERE id = :session")
    int updateSessionStatusComplete(int session, String status, String ed, String et);

    @Query("UPDATE session SET activity = :activity WHERE id = :session")
    int updateSessionActivity(int session, String activity);

    /**
     * Removes every session row, whatever its sync state.
     */
    @Query("DELETE FROM session")
    void nukeSession();

    @Query("Select * from session where farmer IN (:farmer) and status = :status and farmer != :trainer order by id")
    List<Session> getSessionByFarmerStatus(List<String> farmer, String status, String trainer);
    /**
     * Counts distinct modules with the given status across the listed farmers, leaving out rows
     * whose farmer equals trainer; for example, modules 2, 2 and 5 count as 2.
     */
    @Query("Select count(distinct(module)) as cnt from session where farmer IN (:farmer) and status = :status and farmer != :trainer order by id")
    int getSessionByFarmerStatusDistinct(List<String> farmer, String status, String trainer);
    @Query("Select count(distinct(module)) as cnt from session where farmer = :farmer and status = :status order by id")
    int getSessionBySingleFarmerStatusDistinct(String farmer, String status);
    @Query("Select * from session where status = :status and farmer != :farmer order by id")
    List<Session> getSessionByStatus(String status, String farmer);
    @Query("Select * from session where status = :status and farmer != :farmer group by farmer, module order by id ")
    List<Session> getSessionByStatusDistinct(String status, String farmer);

    /**
     * limit 1 means the list holds at most the single newest match.
     */
    @Query("Select * from session where module IN (:module) order by id desc limit 1")
    List<Session> getSessionByModuleArray(List<String> module);

    @Query("Select * from session where farmer IN (:farmer) and  module = :topic order by id desc limit 1")
    List<Session> getSessionByModuleFarmerArray(List<String> farmer, Integer topic);

    @Query("Select * from session where farmer = :farmer and  module = :topic and language = :lang order by id desc limit 1")
    Session getSessionByTopicFarmerLang(String farmer, Integer topic, int lang);

    /**
     * Counts how many of the given modules have a session for at least one listed farmer, whatever
     * its status.
     */
    @Query("Select count(distinct(module)) as cnt from session where farmer IN (:farmer) and  module IN (:topic) order by id desc")
    int getSessionByModuleArrayFarmerArray(List<String> farmer, List<Integer> topic);
}
