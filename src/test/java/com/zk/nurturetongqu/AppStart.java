/*
 * Brings the app up as a user would see it: WelcomeActivity runs its splash, the intent it starts
 * opens MainActivity, and the texts on the main screen are printed once content has loaded.
 * mainScreen holds that whole path; start only runs it, and startWithPicture also draws the
 * resulting window into a PNG file.
 */
package com.zk.nurturetongqu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zk.nurturetongqu.ui.index.WelcomeActivity;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start (not a test: surefire runs it only when named, see README): brings up the stand-in backend,
 * launches the launcher activity, lets the splash end and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static Activity mainScreen() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advancing the main looper clock by 2000 ms lets the splash's delayed step run and start
        // the next screen.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = TestSupport.nextStarted(welcome);
        // MainActivity is built from the intent the welcome screen started, so any extras it
        // passed are kept.
        final Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        TestSupport.waitFor(() -> {
            // Layout runs inside the poll so rows that arrived since the last check are measured
            // and attached before their texts are read.
            TestSupport.layout(main);
            return TestSupport.texts(main.getWindow().getDecorView()).toString().contains("人学习");
        });
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        for (String text : TestSupport.texts(main.getWindow().getDecorView())) {
            // Empty texts are skipped, so only visible labels are printed.
            if (!text.isEmpty()) System.out.println(text);
        }
        return main;
    }

    @Test
    public void start() {
        mainScreen();
    }

    /** Also writes target/main-screen.png where Robolectric's native graphics loads (x86). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startWithPicture() throws Exception {
        View decor = mainScreen().getWindow().getDecorView();
        // The size comes from the layout mainScreen performed; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/main-screen.png");
    }
}
