/*
 * Defines the app's single Room database, listing the entity tables and exposing a DAO accessor
 * for each, and hands out one shared instance for the whole process.
 */
package ug.org.hamwe.digitallearningplatform.models;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * If version 36 is raised without a matching migration, the destructive fallback below runs and
 * all local data is wiped.
 */
@Database(entities = {Farmer.class, Province.class,
        District.class, Sector.class, Cell.class, Village.class, Cooperative.class, FarmerGroup.class,
        Language.class, Course.class, Module.class, Title.class, Content.class, ContentMedia.class, Product.class, Session.class,
        TrainingLog.class, Question.class, Answer.class, SystemLanguage.class, LanguageSetup.class, Translation.class,Feedback.class}, version = 36)

public abstract class AppDatabase extends RoomDatabase {

    public abstract FarmerDAO farmerDAO();

    public abstract ProvinceDAO provinceDAO();

    public abstract DistrictDAO districtDAO();

    public abstract SectorDAO sectorDAO();

    public abstract CellDAO cellDAO();

    public abstract VillageDAO villageDAO();

    public abstract CooperativeDAO cooperativeDAO();

    public abstract FarmerGroupDAO farmerGroupDAO();

    public abstract LanguageDAO languageDAO();

    public abstract CourseDAO courseDAO();

    public abstract ModuleDAO moduleDAO();

    public abstract ProductDAO productDAO();

    public abstract TitleDAO titleDAO();

    public abstract ContentDAO contentDAO();

    public abstract ContentMediaDAO contentMediaDAO();

    public abstract SessionDAO sessionDAO();

    public abstract TrainingLogDAO trainingLogDAO();

    public abstract QuestionDAO questionDAO();

    public abstract AnswerDAO answerDAO();

    public abstract SystemLanguageDAO systemLanguageDAO();

    public abstract LanguageSetupDAO languageSetupDAO();

    public abstract TranslationDAO translationDAO();

    public abstract FeedbackDAO feedbackDAO();

    public static final String DATABASE_NAME = "dlp_database";

    // volatile makes a fully built instance visible to other threads before they skip the lock.
    private static volatile AppDatabase INSTANCE;

    // Double-checked locking: the outer check avoids locking once the instance exists, and the
    // inner check stops two threads that both saw null from building it twice. Only the
    // application context is kept, so an activity passed in is not held.
    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Main-thread queries are allowed, so callers such as list adapters can query
                    // synchronously on the UI thread; on a schema version change without a
                    // migration, Room drops and recreates the tables.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;

    }
}
