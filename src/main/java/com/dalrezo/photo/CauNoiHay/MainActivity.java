package com.dalrezo.photo.CauNoiHay;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.dalrezo.photo.CauNoiHay.Asyntask.AsynctaskApi;
import com.dalrezo.photo.CauNoiHay.Asyntask.AsynctaskApiLoadMore;
import com.dalrezo.photo.CauNoiHay.Object.ObjectCategorys;
import com.dalrezo.photo.CauNoiHay.Object.ObjectFunfact;
import com.dalrezo.photo.CauNoiHay.Object.ObjectPages;
import com.dalrezo.photo.CauNoiHay.adapter.AdapterData;
import com.dalrezo.photo.CauNoiHay.adapter.PagenumberAdapter;
import com.dalrezo.photo.CauNoiHay.config.CameraScreen;
import com.dalrezo.photo.CauNoiHay.config.ConfigApplication;
import com.dalrezo.photo.CauNoiHay.config.DialogCustom;
import com.dalrezo.photo.CauNoiHay.config.NetworkAPI;

import java.util.ArrayList;

import org.apache.http.HttpStatus;

/**
 * Launcher: loads the categories with their first quotes, shows one category's quotes and page
 * numbers, and loads a page when its number is tapped.
 */
public class MainActivity extends Activity implements AsynctaskApi.returnData,
        AsynctaskApiLoadMore.returnDataMore {

    private Spinner spinnerCategory;
    private AdapterData adapterData;
    private PagenumberAdapter pagenumberAdapter;
    private ArrayList<ObjectPages> arrPages = new ArrayList<ObjectPages>();
    private ArrayList<ObjectCategorys> arrCategorys = new ArrayList<ObjectCategorys>();
    private ArrayList<ObjectFunfact> arrFirstLoad = new ArrayList<ObjectFunfact>();
    private String tableName;
    private ObjectPages pageLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        CameraScreen.CAMERA_WIDTH = metrics.widthPixels;
        CameraScreen.CAMERA_HEIGHT = metrics.heightPixels;

        adapterData = new AdapterData(this, R.layout.item_data);
        ((ListView) findViewById(R.id.list_data)).setAdapter(adapterData);
        pagenumberAdapter = new PagenumberAdapter(this, R.layout.item_page, arrPages);
        GridView gridPages = findViewById(R.id.grid_pages);
        gridPages.setAdapter(pagenumberAdapter);
        gridPages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadPage(arrPages.get(position));
            }
        });
        spinnerCategory = findViewById(R.id.spinner_category);
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showCategory(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        loadData();
    }

    private void loadData() {
        if (NetworkAPI.checkInternet(this)) {
            new AsynctaskApi(this).execute();
        } else {
            showRetry("Không có kết nối mạng. Vui lòng kiểm tra lại!");
        }
    }

    private void showRetry(String message) {
        DialogCustom.dialogApplyApply(this, message);
        DialogCustom.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCustom.dialog.dismiss();
                loadData();
            }
        });
    }

    private String errorMessage(int code) {
        if (code == HttpStatus.SC_FORBIDDEN) {
            return "Máy chủ từ chối truy cập (403).";
        }
        if (code == ConfigApplication.REQUEST_ERROR_ACCESS_500) {
            return "Lỗi máy chủ hoặc mạng (500). Vui lòng thử lại!";
        }
        return "Không tải được dữ liệu (mã " + code + ").";
    }

    @Override
    public void getResultArray(int code, ArrayList<ObjectCategorys> categorys, ArrayList<ObjectFunfact> arrFunfacts) {
        if (code != HttpStatus.SC_OK) {
            showRetry(errorMessage(code));
            return;
        }
        arrCategorys = categorys;
        arrFirstLoad = arrFunfacts;
        ArrayList<String> names = new ArrayList<String>();
        for (ObjectCategorys category : categorys) {
            names.add(category.getCategory());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter selects the first category, which shows its quotes and pages.
        spinnerCategory.setAdapter(adapter);
    }

    private void showCategory(int position) {
        ObjectCategorys category = arrCategorys.get(position);
        tableName = category.getTableName();
        ArrayList<ObjectFunfact> items = new ArrayList<ObjectFunfact>();
        for (ObjectFunfact item : arrFirstLoad) {
            if (tableName.equals(item.getCategory())) {
                items.add(item);
            }
        }
        adapterData.updateReceiptsList(items);
        arrPages.clear();
        int volume = ConfigApplication.VOLUME_LOAD_MORE;
        for (int page = 1; page <= (category.getMaxid() + volume - 1) / volume; page++) {
            arrPages.add(new ObjectPages(page));
        }
        pagenumberAdapter.notifyDataSetChanged();
    }

    private void loadPage(ObjectPages page) {
        pageLoading = page;
        page.setLoading(true);
        pagenumberAdapter.notifyDataSetChanged();
        new AsynctaskApiLoadMore(this, String.valueOf(page.getPosition()), tableName).execute();
    }

    @Override
    public void getResultArrayMore(int code, ArrayList<ObjectFunfact> arrFunfacts) {
        pageLoading.setLoading(false);
        pagenumberAdapter.notifyDataSetChanged();
        if (code == HttpStatus.SC_OK) {
            adapterData.updateReceiptsList(arrFunfacts);
        } else {
            DialogCustom.dialogApply(this, errorMessage(code));
        }
    }
}
