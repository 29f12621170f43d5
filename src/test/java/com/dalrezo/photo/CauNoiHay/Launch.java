package com.dalrezo.photo.CauNoiHay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;

import com.dalrezo.photo.CauNoiHay.Object.ObjectFunfact;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: `mvn -q test -Dtest=Launch` starts the status-server stand-in, points the app at it,
 * starts MainActivity visible, prints what it shows and writes the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        HttpServer server = Host.startServer(Host.DATA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner_category);
        Host.await(() -> !Host.pages(activity).isEmpty());
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            System.out.println("Category: " + spinner.getAdapter().getItem(i));
        }
        for (ObjectFunfact item : Host.items(activity)) {
            System.out.println("Quote: " + item.getFunfact());
        }
        System.out.println("Pages: " + Host.pages(activity));
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        server.stop(0);
    }
}
