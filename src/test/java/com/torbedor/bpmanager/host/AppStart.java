/*
 * Starts the server replacement before Robolectric boots the application. It then asks the package
 * manager for the manifest's launcher intent and builds that activity with the intent. The
 * activity is made visible and its decor view is drawn into a bitmap, which is saved as a PNG.
 * NATIVE graphics mode gives real drawing, and the qualifiers fix the screen at 360 by 640 dp at
 * xhdpi. When there is no launcher activity, the test prints a note and returns without failing.
 */
package com.torbedor.bpmanager.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import server.BpManagerServer;

/**
 * The README's start command: starts the server replacement, boots the app under Robolectric as a
 * device would (the Application, then the launcher activity of the manifest) and writes what the
 * screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @BeforeClass
    public static void startServer() throws Exception {
        // before the app boots: it reads the server address then
        BpManagerServer.startForApp();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started " + app.getClass().getName());
        // This is null when the manifest declares no launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("the manifest names no launcher activity yet");
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // visible() attaches the window, so the decor view is laid out and has a real size for the
        // bitmap.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().visible().get();
        // This runs posted work so the first screen's content is in place before drawing.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file goes under the working directory the tests run in.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shown: " + cls.getName() + ", screenshot: " + png.getAbsolutePath());
    }
}
