package com.dalrezo.photo.CauNoiHay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrezo.photo.CauNoiHay.Object.ObjectFunfact;
import com.dalrezo.photo.CauNoiHay.config.ConfigApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import statusserver.StatusServer;

/** The host's part for tests and Launch: the server stand-in, and waiting for the tasks. */
public class Host {
    public static final Path DATA = Path.of("stubs/statusserver/quotes.txt");

    /** Starts the stand-in on a free port and points ConfigApplication's links at it. */
    public static HttpServer startServer(Path data) throws IOException {
        HttpServer server = StatusServer.start(0, data);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/StatusSDK/api/";
        ConfigApplication.linkAPICategorys = base + "requestdatachatstatuscategorys";
        ConfigApplication.linkAPILoadmore = base + "requestdatachatstatusloadmore";
        return server;
    }

    /** Runs the main looper until done holds, for ten seconds at the most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> quotes(Activity activity) {
        ListView list = activity.findViewById(R.id.list_data);
        List<String> quotes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            quotes.add(((ObjectFunfact) list.getAdapter().getItem(i)).getFunfact());
        }
        return quotes;
    }

    public static List<String> pages(Activity activity) {
        GridView grid = activity.findViewById(R.id.grid_pages);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            pages.add(((TextView) ((ViewGroup) grid.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return pages;
    }
}
