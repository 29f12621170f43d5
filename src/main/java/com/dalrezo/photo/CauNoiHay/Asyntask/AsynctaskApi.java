/*
 * Fetches the category list and each category's first batch of items from the categories endpoint
 * on a background thread, then hands them to a caller-supplied callback on the UI thread.
 * doInBackground posts a JSON body with name and pass fields and parses the first element of the
 * returned JSON array. It stores paging and fanpage values into static ConfigApplication fields
 * and fills the categorys and arrStatus lists. onPostExecute then passes REQUES_CODE and both
 * lists to returnData. The lists and code are written only in the background step and read only
 * after it ends, and AsyncTask allows one execution per instance.
 */
package com.dalrezo.photo.CauNoiHay.Asyntask;

import android.os.AsyncTask;
import android.util.Log;

import com.dalrezo.photo.CauNoiHay.Object.ObjectCategorys;
import com.dalrezo.photo.CauNoiHay.Object.ObjectFunfact;
import com.dalrezo.photo.CauNoiHay.config.ConfigApplication;
import com.dalrezo.photo.CauNoiHay.config.Converter;
import com.dalrezo.photo.CauNoiHay.config.EncodeDecode64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONObject;

public class AsynctaskApi extends AsyncTask<String, Void, String> {

    /**
     * Filled in server order, so index i here lines up with the i-th entry of the response's
     * status array.
     */
    private ArrayList<ObjectCategorys> categorys;
    private ArrayList<ObjectFunfact> arrStatus;

    /**
     * Starts at 403, and every path of doInBackground overwrites it with one of three values: 200
     * on success, 403 when the server code is not 200 or there is no body, or
     * ConfigApplication.REQUEST_ERROR_ACCESS_500 on an HTTP failure or any exception.
     */
    public int REQUES_CODE = HttpStatus.SC_FORBIDDEN;
    public String jsonResult = "";
    public returnData callback;

    /**
     * Receives the final code and both lists; the lists may be partly filled when parsing stopped
     * midway, since entries added before an exception are kept.
     */
    public interface returnData {
        public void getResultArray(int code, ArrayList<ObjectCategorys> categorys, ArrayList<ObjectFunfact> arrFunfacts);
    }

    public AsynctaskApi(returnData mCallback) {
        this.callback = mCallback;
        categorys = new ArrayList<ObjectCategorys>();
        arrStatus = new ArrayList<ObjectFunfact>();
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            HttpParams httpParameters = new BasicHttpParams();
            // Sets UTF-8 as the client's default charset for content and header elements.
            HttpProtocolParams.setContentCharset(httpParameters, HTTP.UTF_8);
            HttpProtocolParams.setHttpElementCharset(httpParameters, HTTP.UTF_8);
            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = new HttpPost(ConfigApplication.linkAPICategorys);
            JSONObject jsonObject = new JSONObject();
            // Both values are produced at run time by EncodeDecode64.decrypt from fixed strings
            // and sent as JSON properties.
            jsonObject.accumulate("name", EncodeDecode64.decrypt("NUY3QkM1OUEyMURBMzhGMzEwNDBFMDA1OEE3REU5MUUzQTg2OEJDODBEODEyNEMxM0FGQUZFNUM5RDQ0QzZBRA=="));
            jsonObject.accumulate("pass", EncodeDecode64.decrypt("NzE3NkFCQzc2RTBEMTEyRkY4ODM3NzBFMDc5NUZBMjNBODA4RkVFMTcxQUIwQkZFREJCMDYyNEFFOEY2NDFBRQ=="));
            String json = jsonObject.toString();
            StringEntity se = new StringEntity(json);
            httpPost.setEntity(se);
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");
            HttpResponse httpResponse = httpclient.execute(httpPost);
            StatusLine statusLine = httpResponse.getStatusLine();
            // Only HTTP 200 leads to parsing; any other transport status becomes
            // REQUEST_ERROR_ACCESS_500 and is logged.
            if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                InputStream inputStream = httpResponse.getEntity().getContent();
                if (inputStream != null) {
                    String result = convertInputStreamToString(inputStream);
                    JSONArray jsonArrInfo = new JSONArray(result);

                    // The reply's first element has a code field holding a JSON string, which is
                    // parsed again as an object with code, number_item and fanpage.
                    JSONObject objItem = jsonArrInfo.getJSONObject(0);
                    JSONObject objCode = new JSONObject(objItem.getString("code"));
                    REQUES_CODE = Integer.parseInt(objCode.getString("code"));
                    // These static settings are read before the code check, so they are updated
                    // even when the server code is not 200.
                    ConfigApplication.VOLUME_LOAD_MORE = Integer.parseInt(objCode.getString("number_item"));
                    ConfigApplication.FANPAGE = objCode.getString("fanpage");
                    if (REQUES_CODE == HttpStatus.SC_OK) {
                        JSONObject jObject = new JSONObject(objItem.getString("results"));
                        JSONArray arr_categorys = new JSONArray(jObject.getString("categorys"));
                        // Every field arrives Base64-encoded and is decoded by
                        // Converter.decryptBase64; max_id must decode to digits, or parseInt
                        // throws and the catch sets REQUEST_ERROR_ACCESS_500.
                        for (int i = 0; i < arr_categorys.length() ; i++) {
                            JSONObject obj_categorys = arr_categorys.getJSONObject(i);
                            ObjectCategorys ob = new ObjectCategorys();
                            ob.setCategory(Converter.decryptBase64(obj_categorys.getString("name")));
                            ob.setMaxid(Integer.parseInt(Converter.decryptBase64(obj_categorys.getString("max_id"))));
                            ob.setTableName(Converter.decryptBase64(obj_categorys.getString("tb_name")));
                            ob.setTableComment(Converter.decryptBase64(obj_categorys.getString("tb_comment")));
                            ob.setTableLike(Converter.decryptBase64(obj_categorys.getString("tb_like")));
                            categorys.add(ob);
                        }

                        // status runs parallel to categorys: entry i is an object keyed by the
                        // i-th category's table name, whose value is that category's item array.
                        JSONArray arr_status = new JSONArray(jObject.getString("status"));
                        int size = categorys.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject obj_status = new JSONObject(arr_status.getString(i));
                            JSONArray arr_items = new JSONArray(obj_status.getString(categorys.get(i).getTableName()));
                            int size_arr = arr_items.length();
                            // Items are walked last to first within each category, with categories
                            // kept in order; e.g. [a,b,c] for category 0 and [d] for category 1
                            // give arrStatus [c,b,a,d].
                            for (int j = size_arr-1; j >= 0; j--) {
                                JSONObject obj = arr_items.getJSONObject(j);
                                ObjectFunfact status = new ObjectFunfact();
                                status.setID(Converter.decryptBase64(obj.getString("id")));
                                // Each item is tagged with its category's table name, not its
                                // display name.
                                status.setCategory(categorys.get(i).getTableName());
                                status.setLoai(Converter.decryptBase64(obj.getString("type")));
                                status.setFunfact(Converter.decryptBase64(obj.getString("stt")));
                                status.setThich(Converter.decryptBase64(obj.getString("like")));
                                status.setOther(Converter.decryptBase64(obj.getString("other")));
                                arrStatus.add(status);
                            }
                        }
                    }else {
                        REQUES_CODE = HttpStatus.SC_FORBIDDEN;
                    }
                }else {
                    REQUES_CODE = HttpStatus.SC_FORBIDDEN;
                }
            }else {
                REQUES_CODE = ConfigApplication.REQUEST_ERROR_ACCESS_500;
                Log.e("", "statusLine : " + statusLine);

            }
        } catch (Exception e) {
            // Any failure, including network errors, malformed JSON or a bad number, maps here;
            // the lists keep whatever was added before it.
            REQUES_CODE = ConfigApplication.REQUEST_ERROR_ACCESS_500;
            Log.d("InputStream", e.getLocalizedMessage());
        }
        // onPostExecute ignores this value and reads the fields instead.
        return null;
    }

    /**
     * Joins lines with no separator, so line breaks in the body are dropped; the finally block
     * closes the stream even if reading throws.
     */
    private static String convertInputStreamToString(InputStream inputStream)
            throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                inputStream));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            inputStream.close();
        }
        return result;
    }


    /**
     * Called by AsyncTask after doInBackground returns; the lists are handed over by reference,
     * not copied.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the UI thread; callback must be non-null.
        callback.getResultArray(REQUES_CODE, categorys, arrStatus);
    }
}
