/*
 * Renders the first screen at a fixed 1080x1920 size in native graphics mode, so the saved PNG
 * holds real pixels.
 */
package com.telromex.www;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: the backend stand-in, then MainActivity launched as Android would,
 * under Robolectric; saves target/start.png and prints the texts that the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + TestBackend.get().baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // More than eight texts on screen is taken as the sign that the first screen has loaded
        // its data.
        Await.until(() -> TestBackend.texts(screen).size() > 8, 30000);
        // An extra second lets other threads post their remaining work; the zero-timeout Await
        // then idles the main looper once to apply it.
        Thread.sleep(1000);
        Await.until(() -> true, 0);
        // Measuring and laying out the decor view at exactly 1080x1920 gives the drawing a set
        // size, whatever Robolectric's default display is.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        TestBackend.texts(screen).forEach(System.out::println);
    }
}
