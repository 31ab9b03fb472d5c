/*
 * Drives the app from its launch path to the phone-number checks. The launcher activity is taken
 * from the package manager and must be MainActivity. It must start nothing until the main looper
 * has advanced one second, after which PhoneNumber is the next screen. The three Validate presses
 * share one PhoneNumber and one field, so each step sees the text left by the step before.
 * getNextStartedActivity consumes the start it returns, which lets the later peek see only what
 * follows.
 */
package ug.org.hamwe.digitallearningplatform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ug.org.hamwe.digitallearningplatform.R;

import static ug.org.hamwe.digitallearningplatform.Fixture.*;

/** The start: the launcher's splash, then the phone-number screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplashThenPhoneNumber() throws Exception {
        // Called before the app is touched, so the launch runs from the fixture's initial state.
        cleanInstall();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The class comes from the launch intent, not a literal, so the test follows whatever the
        // manifest names as launcher; asSubclass throws if that class is not an Activity.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(MainActivity.class, splash.getClass());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // Idling for one second lets the splash's delayed step run, and that step is what starts
        // the phone-number screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        PhoneNumber phone = next(PhoneNumber.class);
        phone.findViewById(R.id.btnValidate).performClick();
        EditText field = phone.findViewById(R.id.edtPhoneNumber);
        // An empty field is refused with the required-field error, and no screen is started.
        assertEquals(phone.getString(R.string.error_field_required), field.getError().toString());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        // The country picked after the screen opened gives the dial code.
        ((CountryCodePicker) phone.findViewById(R.id.ccp)).setCountryForNameCode("UG");
        field.setText("0772123456");
        phone.findViewById(R.id.btnValidate).performClick();
        // Worked case: with Uganda picked, the local 0772123456 drops its leading 0 and takes dial
        // code 256, giving +256772123456 in the phone_number extra.
        assertEquals("+256772123456", shadowOf(app()).getNextStartedActivity().getStringExtra("phone_number"));

        // A number typed with no network is not sent.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the number is answered by a dialog instead of a started screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        field.setText("788000001");
        phone.findViewById(R.id.btnValidate).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }
}
