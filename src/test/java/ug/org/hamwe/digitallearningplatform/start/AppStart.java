package ug.org.hamwe.digitallearningplatform.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import ug.org.hamwe.digitallearningplatform.Fixture;
import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.ui.PhoneNumber;

/**
 * The README's start command, not a test (its name keeps it out of the test run): the app as a
 * user starts it, under Robolectric, with the learning-server stand-in on 127.0.0.1. It opens the
 * launcher activity that the manifest declares and follows each activity that the app starts,
 * printing its name and visible texts and saving a PNG of its screen under target/screens/. With
 * -Dphone=<digits> it types them on the phone-number screen and taps Validate. The screens are
 * drawn with Robolectric's native graphics where they ship (x86_64; robolectric.properties here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private int screens;

    @Test
    public void start() throws Exception {
        Fixture.cleanInstall();
        String phone = System.getProperty("phone");
        Intent intent = Fixture.app().getPackageManager().getLaunchIntentForPackage(Fixture.app().getPackageName());
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            if (activity instanceof PhoneNumber && phone != null) {
                ((EditText) activity.findViewById(R.id.edtPhoneNumber)).setText(phone);
                activity.findViewById(R.id.btnValidate).performClick();
                phone = null;
            }
            // The screen's delays and background work run for up to 5 s, until it starts another.
            for (int i = 0; i < 125 && (intent = shadowOf(Fixture.app()).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
                Thread.sleep(20);
            }
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
            }
        }
    }

    private void show(String name, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen " + ++screens + ": " + name + texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", screens + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
