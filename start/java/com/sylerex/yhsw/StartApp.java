/*
 * A JUnit test with no assertions, so it passes unless something throws: the activity is built and
 * left to settle, and only then is its decor view read, once for its texts and once as a drawing,
 * so both outputs show the same state.
 */
package com.sylerex.yhsw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sylerex.yhsw.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start on this machine: the backend stand-in on 127.0.0.1, MainActivity launched under
 * Robolectric against it; prints the start screen's visible texts and writes target/start.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles in 50 ms steps for two seconds of real time, about 40 rounds, rather than for a
        // fixed number of rounds.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("backend stand-in: " + server.url());
        System.out.println("start screen texts:");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // createBitmap throws on a zero width or height, so this relies on setup() having already
        // laid the view out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
