package ug.org.hamwe.digitallearningplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import learningserver.LearningServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.SystemLanguage;
import ug.org.hamwe.digitallearningplatform.ui.Sync;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

/** What the app's tests share: the learning-server stand-in, a clean install and a first sync. */
public final class Fixture {
    /** The stand-in's trainer (stubs/server/data.json). */
    public static final String TRAINER_PHONE = "+250788000001";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static AppDatabase db() {
        return AppDatabase.getAppDatabase(app());
    }

    /** Empty tables (the database outlives a test) and the stand-in back at its own data. */
    public static LearningServer cleanInstall() {
        db().clearAllTables();
        LearningServer server = LearningServer.shared();
        server.reset();
        return server;
    }

    /** A clean install, the app's own first sync for the trainer, then a language chosen. */
    public static LearningServer firstSync(int languageId) {
        LearningServer server = cleanInstall();
        Sync sync = Robolectric.buildActivity(Sync.class,
                new Intent(app(), Sync.class).putExtra("phone_number", TRAINER_PHONE)).setup().get();
        waitFor(sync::isFinishing);
        shadowOf(app()).clearNextStartedActivities();
        SystemLanguage language = db().systemLanguageDAO().getSystemLanguageById(languageId);
        new SessionManager(app()).setLanguage(language.getLanguage(), language.getId(), language.getCode());
        return server;
    }

    /** Location allowed and GPS switched on, as the screens that take fixes want it. */
    public static void gpsOn() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static long fixTime;

    /** A GPS fix delivered 2 s after the one before, past the 1 s interval the screens ask for. */
    public static void gpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setElapsedRealtimeNanos(fixTime += 2_000_000_000L);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting background tasks work, until done holds (10 s at most). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The activity that the app started last, checked to be of type, then built and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        return nextController(type).get();
    }

    /** As next, with the controller that takes the activity on through its lifecycle. */
    public static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
