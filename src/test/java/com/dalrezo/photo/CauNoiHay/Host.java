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
import java.nio.file.Files;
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

    /** A copy of the data file that the stand-in reads, with another pass configured. */
    public static Path wrongPassData() throws IOException {
        Path data = Files.createTempFile("quotes", ".txt");
        Files.writeString(data, Files.readString(DATA).replaceAll("(?m)^@pass .*$", "@pass sai"));
        return data;
    }

    public static List<ObjectFunfact> items(Activity activity) {
        ListView list = activity.findViewById(R.id.list_data);
        List<ObjectFunfact> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((ObjectFunfact) list.getAdapter().getItem(i));
        }
        return items;
    }

    /** Each item as "table:id". */
    public static List<String> ids(List<ObjectFunfact> items) {
        List<String> ids = new ArrayList<>();
        for (ObjectFunfact item : items) {
            ids.add(item.getCategory() + ":" + item.getID());
        }
        return ids;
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
