/*
 * Runs as a JUnit test under Robolectric but asserts nothing: it renders whatever screen the app
 * opens first into a PNG for a person to inspect.
 */
package com.lormeria.yunma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import toolserver.ToolServer;

/**
 * The start, kept out of the normal test run: plays the phone's part under Robolectric. Starts
 * the server stand-in and points the app at it, opens the launcher screen of the manifest,
 * prints which screen is open and saves it, with any dialog over it, to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the launcher activity is built, so requests sent during setup have a
        // server to reach.
        ToolServer server = Stand.server();
        System.out.println("server stand-in: " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is read from the manifest at run time, so this follows any change of
        // launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts and resumes the activity and makes its window visible, so the
        // decor view gets a size.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted to the main looper, such as a dialog shown from a posted task.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("open screen: " + screen.getClass().getName());

        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the size of the decor view, for example 720×1280 px for 360×640 dp at
        // xhdpi's density of 2.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            System.out.println("open dialog: " + dialog.getClass().getName());
            // Dims the screen with black at alpha 0x66, about 40%, then draws the dialog centred
            // on top.
            canvas.drawColor(0x66000000);
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + png.getAbsolutePath());
    }
}
