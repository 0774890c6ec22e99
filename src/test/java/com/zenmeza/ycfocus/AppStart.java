/*
 * Robolectric run that starts the app as the launcher does and reports the first real screen. It
 * marks the app debuggable, launches FirstActivity with a MAIN/LAUNCHER intent, then builds the
 * activity FirstActivity started and drains the main looper. Next it prints every visible
 * non-empty text and draws the window into target/start.png; nothing is asserted.
 */
package com.zenmeza.ycfocus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zenmeza.ycfocus.AD.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, in its host Robolectric, as a debug build: prints the texts of the
 * screen it opens and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), FirstActivity.class);
        // With no stored preferences the guide flag reads false, so this leads to the guide
        // screen.
        Activity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        // The started intent names its target class, which is loaded and built with that same
        // intent.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Runs the tasks posted during setup, so the screen is laid out before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // The qualifiers give 360×640 dp at xhdpi's 2× density, that is 720×1280 pixels, and
        // NATIVE graphics mode lets draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // The target directory must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A TextView is printed only when part of it is on screen and its text is not empty; other
        // ViewGroups are always descended into.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
