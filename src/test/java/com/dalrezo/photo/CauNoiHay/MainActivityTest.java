package com.dalrezo.photo.CauNoiHay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalrezo.photo.CauNoiHay.config.ConfigApplication;
import com.dalrezo.photo.CauNoiHay.config.DialogCustom;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.await(() -> !Host.pages(activity).isEmpty() || ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    /** The first row's control bar: download, space, copy, space, share. */
    private static ViewGroup controls(MainActivity activity) {
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ListView) activity.findViewById(R.id.list_data)).getChildAt(0)).getChildAt(0);
        return (ViewGroup) ((ViewGroup) row.getChildAt(2)).getChildAt(0);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_mss)).getText().toString();
    }

    private static void tapPage(MainActivity activity, int position) throws Exception {
        GridView grid = activity.findViewById(R.id.grid_pages);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void startShowsPageOneOfTheFirstCategoryAndItsPages() throws Exception {
        server = Host.startServer(Host.DATA);
        MainActivity activity = start();
        assertEquals(List.of("tbcaunoibadao:16", "tbcaunoibadao:15", "tbcaunoibadao:14", "tbcaunoibadao:13",
                "tbcaunoibadao:12"), Host.ids(Host.items(activity)));
        assertEquals(List.of("1", "2", "3", "4"), Host.pages(activity));
        assertEquals("Câu nói bá đạo", ((Spinner) activity.findViewById(R.id.spinner_category)).getSelectedItem());
    }

    @Test
    public void choosingACategoryShowsItsQuotesAndPages() throws Exception {
        server = Host.startServer(Host.DATA);
        MainActivity activity = start();
        ((Spinner) activity.findViewById(R.id.spinner_category)).setSelection(1);
        Host.await(() -> Host.pages(activity).size() == 3);
        assertEquals(List.of("tbtinhyeu:11", "tbtinhyeu:10", "tbtinhyeu:9", "tbtinhyeu:8", "tbtinhyeu:7"), Host.ids(Host.items(activity)));
    }

    @Test
    public void tappingAPageDimsItLoadsItAndUndimsIt() throws Exception {
        server = Host.startServer(Host.DATA);
        MainActivity activity = start();
        tapPage(activity, 1);
        GridView grid = activity.findViewById(R.id.grid_pages);
        assertEquals(0.5f, grid.getAdapter().getView(1, null, grid).getAlpha(), 0);
        Host.await(() -> Host.ids(Host.items(activity)).get(0).equals("tbcaunoibadao:11"));
        assertEquals(List.of("tbcaunoibadao:11", "tbcaunoibadao:10", "tbcaunoibadao:9", "tbcaunoibadao:8",
                "tbcaunoibadao:7"), Host.ids(Host.items(activity)));
        assertEquals(1f, grid.getChildAt(1).getAlpha(), 0);
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() throws Exception {
        server = Host.startServer(Host.DATA);
        MainActivity activity = start();
        controls(activity).getChildAt(2).performClick();
        String quote = "Muốn gầy thì phải ăn ít, mà ăn ít thì buồn lắm.";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getText().toString());
        assertEquals("Sao chép:\n" + quote, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesTheQuoteAsAPng() throws Exception {
        server = Host.startServer(Host.DATA);
        MainActivity activity = start();
        controls(activity).getChildAt(0).performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Ảnh được lưu tại thư mục /Download/AnhTamTrang", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), ConfigApplication.PHOTO_ALBUM).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("cau_noi_ba_dao_\\d+\\.png"));
        byte[] png = Files.readAllBytes(saved[0].toPath());
        assertEquals("PNG", new String(png, 1, 3));
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals("the logo bar", 0xffefefef, picture.getPixel(1, picture.getHeight() - 2));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());

        blockAlbum();
        controls(activity).getChildAt(0).performClick();
        Host.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Không lưu được ảnh", ShadowToast.getTextOfLatestToast());
    }

    /** Storage that cannot take a picture: the album's path is a plain file. */
    private static void blockAlbum() throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), ConfigApplication.PHOTO_ALBUM);
        for (File file : album.listFiles()) {
            file.delete();
        }
        assertTrue(album.delete() && album.createNewFile());
    }

    @Test
    public void shareWritesTheShareFileAndStartsTheChooser() throws Exception {
        server = Host.startServer(Host.DATA);
        MainActivity activity = start();
        controls(activity).getChildAt(4).performClick();
        Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Chia sẻ ảnh", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File shared = new File(Environment.getExternalStorageDirectory(),
                ConfigApplication.PHOTO_ALBUM + "/AnhTamTrang_filesharetemp.png");
        assertEquals(shared.getAbsolutePath(), new File(stream.getPath()).getAbsolutePath());
        assertTrue(shared.length() > 0);

        blockAlbum();
        controls(activity).getChildAt(4).performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Không lưu được ảnh", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void noNetworkAsksAgainAndLoadsOnceTheNetworkIsBack() throws Exception {
        server = Host.startServer(Host.DATA);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start();
        assertEquals("Không có kết nối mạng. Vui lòng kiểm tra lại!", dialogMessage());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        DialogCustom.button.performClick();
        assertFalse(DialogCustom.dialog.isShowing());
        Host.await(() -> !Host.pages(activity).isEmpty());
        assertEquals(5, Host.ids(Host.items(activity)).size());
    }

    @Test
    public void failedLoadsSayWhy() throws Exception {
        server = Host.startServer(Host.wrongPassData());
        start();
        assertEquals("Máy chủ từ chối truy cập (403).", dialogMessage());
        server.stop(0);

        server = Host.startServer(Host.DATA);
        MainActivity activity = start();
        Host.await(() -> !Host.pages(activity).isEmpty());
        server.stop(0);
        tapPage(activity, 1);
        Host.await(() -> dialogMessage().contains("500"));
        assertEquals("Lỗi máy chủ hoặc mạng (500). Vui lòng thử lại!", dialogMessage());
        assertEquals(1f, ((GridView) activity.findViewById(R.id.grid_pages)).getChildAt(1).getAlpha(), 0);
    }
}
