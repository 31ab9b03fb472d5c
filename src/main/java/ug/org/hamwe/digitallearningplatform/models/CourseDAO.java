/*
 * Declares the Room operations on the course table: an insert that ignores conflicts, delete and
 * update of a given Course, deletion and lookup by id, and listing of all courses or the active
 * ones in one language.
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
public interface CourseDAO {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insert(Course course);

    @Delete
    public void delete(Course course);

    @Update
    public void update(Course course);

    @Query("Select * from course")
    public List<Course> getCourses();

    /**
     * Returns only rows with is_active = 1 in the given language, in ascending id order. IN with
     * one int value acts as equality.
     */
    @Query("SELECT * FROM course where language IN (:language) and is_active = 1 order by id asc")
    public List<Course> getCourseByLanguage(int language);

    @Query("SELECT * FROM course where id = :id")
    public Course getCourseById(Integer id);

    @Query("DELETE FROM course where id = :id")
    public void deleteCourseById(Integer id);
}
