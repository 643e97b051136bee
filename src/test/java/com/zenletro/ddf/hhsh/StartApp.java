package com.zenletro.ddf.hhsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenletro.ddf.hhsh.activity.ShowActivity;
import com.zenletro.ddf.hhsh.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): the host's part. It starts the backend stand-in, launches the launcher, lets its
 * countdown end, follows each activity it starts (the first-run page's one button is pressed), prints the
 * texts of the screen it arrives at and writes a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppJobs {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + SERVER);
        Activity screen = start(SplashActivity.class);
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (screen instanceof ShowActivity) {
                screen.findViewById(R.id.tvGo).performClick();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            System.out.println("started " + next.getComponent().getShortClassName());
            screen = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        Activity arrived = screen;
        waitUntil(() -> screen(arrived).split("\n").length > 10);
        System.out.println("--- " + arrived.getClass().getSimpleName() + " ---\n" + screen(arrived));
        View root = arrived.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
