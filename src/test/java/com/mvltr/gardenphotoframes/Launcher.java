/*
 * Starts the app the way a phone launcher does, by resolving the package's ACTION_MAIN and
 * CATEGORY_LAUNCHER activity and setting it up with that intent. As a test, it prints the launched
 * screen's class and title, then walks the view tree depth-first. The walk prints each text view's
 * text and the banner's unit id and width.
 */
package com.mvltr.gardenphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's host here: starts the app as a phone's launcher does and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public final class Launcher {
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // resolveActivity gives null when no launcher activity is declared, and this line then
        // throws.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
        // Runs anything the new screen posted during setup, so callers get a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch();
        System.out.println(activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof o3.i_2) {
            o3.i_2 banner = (o3.i_2) view;
            // The banner has no size until its container's first layout pass has run.
            System.out.println("  banner " + banner.adUnitId + ", " + (banner.adSize == null ? "no size" : banner.adSize.width + " dp wide"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
