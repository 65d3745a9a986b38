/*
 * Starts MainActivity as on a cold start, and when it hands over to WelcomeActivity, runs that
 * instead. It then lets two seconds of main-looper time pass, prints every visible non-empty text
 * in view-tree order and draws the window into a bitmap. When the bajer property is given, it
 * first stores a language and a town and restarts MainActivity, so the main screen is what gets
 * shown. Nothing is asserted; the test fails only if an exception is thrown.
 */
package velnorio.mzory.daminbangaduhok;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does, prints the texts on its screen and saves target/screen.png.
 * -Dlan=N and -Dbajer=N (indexes into lanArray and bajerArray) store a language and a town first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // On an empty store this first start finds no town or city and forwards to the welcome
        // flow.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (System.getProperty("bajer") != null) {
            // lan defaults to index 0. bajer must parse as a valid integer index; otherwise
            // getInteger returns null and the unboxing throws.
            activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                    .putString("LAN", activity.getResources().getStringArray(R.array.lanArray)[Integer.getInteger("lan", 0)])
                    .putString("bajer", activity.getResources().getStringArray(R.array.bajerArray)[Integer.getInteger("bajer")])
                    .commit();
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // isFinishing tells a hand-over apart from a start made by a screen that stays open.
        if (next != null && activity.isFinishing()) {
            activity = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        }
        // Lets posted work and short animations run before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " " + activity.getTitle());
        print(root);
        // The window must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown leaves out views that are gone or sit inside hidden parents.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
