/*
 * Stand-in for the phone's launcher, for runs under Robolectric, the app's host here: it starts the
 * app from its launcher intent (MyApplication from the manifest, then the launcher activity), with
 * a printer stand-in in Bluetooth range, and prints what the screen shows.
 * Run: mvn test -Dtest=StartApp
 */
package com.telrovex.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        new PrinterStandIn("P28L", "00:11:22:33:44:55").start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + context.getClass().getSimpleName() + ", then " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
    }

    /** Each text shown, and the image that each image view shows. */
    public static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // An image set from a bitmap rather than a resource has no resource id, so it prints
            // nothing here, although a real screen would show it.
            if (image > 0) {
                System.out.println("  [" + view.getResources().getResourceEntryName(image) + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
