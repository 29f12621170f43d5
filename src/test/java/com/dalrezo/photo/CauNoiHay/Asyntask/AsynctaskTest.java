package com.dalrezo.photo.CauNoiHay.Asyntask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrezo.photo.CauNoiHay.Host;
import com.dalrezo.photo.CauNoiHay.Object.ObjectCategorys;
import com.dalrezo.photo.CauNoiHay.Object.ObjectFunfact;
import com.dalrezo.photo.CauNoiHay.config.ConfigApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsynctaskTest {
    private HttpServer server;
    private int code;
    private List<ObjectCategorys> categorys;
    private List<ObjectFunfact> items;

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void loadCategories() throws Exception {
        code = 0;
        new AsynctaskApi((code, categorys, items) -> {
            this.code = code;
            this.categorys = categorys;
            this.items = items;
        }).execute();
        Host.await(() -> code != 0);
    }

    private void loadPage(String index, String table) throws Exception {
        code = 0;
        new AsynctaskApiLoadMore((code, items) -> {
            this.code = code;
            this.items = items;
        }, index, table).execute();
        Host.await(() -> code != 0);
    }

    @Test
    public void categoriesComeWithTheirFirstPageNewestFirst() throws Exception {
        server = Host.startServer(Host.DATA);
        loadCategories();
        assertEquals(200, code);
        assertEquals(5, ConfigApplication.VOLUME_LOAD_MORE);
        assertEquals(2, categorys.size());
        assertEquals("Câu nói bá đạo", categorys.get(0).getCategory());
        assertEquals(16, categorys.get(0).getMaxid());
        assertEquals("tbtinhyeu", categorys.get(1).getTableName());
        assertEquals(11, categorys.get(1).getMaxid());
        assertEquals(List.of("tbcaunoibadao:16", "tbcaunoibadao:15", "tbcaunoibadao:14", "tbcaunoibadao:13",
                "tbcaunoibadao:12", "tbtinhyeu:11", "tbtinhyeu:10", "tbtinhyeu:9", "tbtinhyeu:8",
                "tbtinhyeu:7"), Host.ids(items));
        assertEquals("Muốn gầy thì phải ăn ít, mà ăn ít thì buồn lắm.", items.get(0).getFunfact());
    }

    @Test
    public void aWrongPassIsRefusedAndADownServerIs500() throws Exception {
        server = Host.startServer(Host.wrongPassData());
        loadCategories();
        assertEquals(403, code);
        assertTrue(categorys.isEmpty());
        server.stop(0);
        loadCategories();
        assertEquals(ConfigApplication.REQUEST_ERROR_ACCESS_500, code);
    }

    @Test
    public void loadMoreGetsOnePageOfATable() throws Exception {
        server = Host.startServer(Host.DATA);
        loadPage("2", "tbtinhyeu");
        assertEquals(200, code);
        assertEquals(List.of("tbtinhyeu:6", "tbtinhyeu:5", "tbtinhyeu:4", "tbtinhyeu:3", "tbtinhyeu:2"), Host.ids(items));
        assertEquals("Người đến đúng lúc sẽ ở lại thật lâu.", items.get(1).getFunfact());
        loadPage("3", "tbtinhyeu");
        assertEquals(List.of("tbtinhyeu:1"), Host.ids(items));
    }

    @Test
    public void loadMoreWithAWrongPassIsRefused() throws Exception {
        server = Host.startServer(Host.wrongPassData());
        loadPage("1", "tbtinhyeu");
        assertEquals(403, code);
        assertTrue(items.isEmpty());
    }
}
