package com.cyvebex.peamall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-in server, launches the manifest's launcher in
 * Robolectric, lets its timers run to the main screen the server's switch code (-Dstub.code) picks,
 * then prints that screen's class and the texts it shows and writes a PNG of it to
 * target/launch-CODE.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // The server must be running before the launcher screen makes its first request.
        TestNet.start();
        // Granted before launch so runtime permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded from the manifest's launch intent, so no screen class is named here.
        Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        settle(2);
        // Advances the looper clock so the launcher screen's delayed posts run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // Robolectric only records the started intent; the next screen is built by hand. It is
        // null if nothing was started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle(3);

        View root = main.getWindow().getDecorView();
        System.out.println("main screen: " + main.getClass().getName());
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        // createBitmap throws if the root's width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // "default" when -Dstub.code is unset. FileOutputStream does not create target/, so that
        // directory must already exist.
        File png = new File("target/launch-" + System.getProperty("stub.code", "default") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Lets network replies arrive for the given real seconds while the main looper runs. */
    private static void settle(int seconds) throws InterruptedException {
        // 20 steps of 50ms is one real second per unit.
        for (int i = 0; i < seconds * 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // A view that isn't visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
