/*
 * Loads a further batch of items for one category on a background thread and delivers them through
 * returnDataMore on the UI thread. The constructor fixes the table name and index sent to the
 * server. doInBackground posts them as a URL-encoded form along with name and pass fields, parses
 * the first element of the JSON array reply and fills arrFunfacts. onPostExecute passes
 * REQUES_CODE and the list to the callback.
 */
package com.dalrezo.photo.CauNoiHay.Asyntask;

import android.os.AsyncTask;
import android.util.Log;

import com.dalrezo.photo.CauNoiHay.Object.ObjectFunfact;
import com.dalrezo.photo.CauNoiHay.config.ConfigApplication;
import com.dalrezo.photo.CauNoiHay.config.Converter;
import com.dalrezo.photo.CauNoiHay.config.EncodeDecode64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AsynctaskApiLoadMore extends AsyncTask<String, Void, String> {

    private ArrayList<ObjectFunfact> arrFunfacts;

    /**
     * Ends as the server's own code when HTTP succeeds with a body, even if that code is not 200
     * (then no items are parsed), as 403 when there is no body, or as REQUEST_ERROR_ACCESS_500 for
     * a non-200 HTTP status or any exception.
     */
    public int REQUES_CODE = HttpStatus.SC_FORBIDDEN;
    public String jsonResult = "";
    public returnDataMore callback;
    private String index;
    private String tb_name_data;

    public interface returnDataMore {
        public void getResultArrayMore(int code, ArrayList<ObjectFunfact> arrFunfacts);
    }

    /**
     * index and tb_name are sent as given in the form; tb_name also becomes the category of every
     * returned item.
     */
    public AsynctaskApiLoadMore(returnDataMore mCallback, String index, String tb_name) {
        this.callback = mCallback;
        this.index = index;
        this.tb_name_data = tb_name;
        arrFunfacts = new ArrayList<ObjectFunfact>();
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(ConfigApplication.linkAPILoadmore);
            // Capacity 4 matches the four form fields added below.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(4);
            nameValuePair.add(new BasicNameValuePair("tb_name_data", tb_name_data));
            nameValuePair.add(new BasicNameValuePair("index", index));
            // The name and pass values come from EncodeDecode64.decrypt of fixed strings, as in
            // the category request.
            nameValuePair.add(new BasicNameValuePair("name", EncodeDecode64.decrypt("NUY3QkM1OUEyMURBMzhGMzEwNDBFMDA1OEE3REU5MUUzQTg2OEJDODBEODEyNEMxM0FGQUZFNUM5RDQ0QzZBRA==")));
            nameValuePair.add(new BasicNameValuePair("pass", EncodeDecode64.decrypt("NzE3NkFCQzc2RTBEMTEyRkY4ODM3NzBFMDc5NUZBMjNBODA4RkVFMTcxQUIwQkZFREJCMDYyNEFFOEY2NDFBRQ==")));

            // The pairs are encoded as key=value joined by &, and the header below restates that
            // content type.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");
            HttpResponse httpResponse = httpclient.execute(httpPost);
            StatusLine statusLine = httpResponse.getStatusLine();
            if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                InputStream inputStream = httpResponse.getEntity().getContent();
                if (inputStream != null) {
                    String result = convertInputStreamToString(inputStream);
                    JSONArray jsonArrInfo = new JSONArray(result);
                    JSONObject objItem = jsonArrInfo.getJSONObject(0);
                    // Unlike the category request, code here is a plain field of the first
                    // element, parsed straight to an int.
                    REQUES_CODE = Integer.parseInt(objItem.getString("code"));
                    if (REQUES_CODE == HttpStatus.SC_OK) {
                        JSONArray arr_results = new JSONArray(objItem.getString("results"));
                        // Only the first inner array of results is read.
                        JSONArray arr_items = arr_results.getJSONArray(0);
                        // Reverse iteration reverses the reply's order: items [a,b,c] end up as
                        // [c,b,a].
                        for (int i = arr_items.length() - 1; i >= 0; i--) {
                            JSONObject obj = arr_items.getJSONObject(i);
                            ObjectFunfact ob = new ObjectFunfact();
                            ob.setID(Converter.decryptBase64(obj.getString("id")));
                            ob.setLoai(Converter.decryptBase64(obj.getString("type")));
                            ob.setFunfact(Converter.decryptBase64(obj.getString("stt")));
                            ob.setThich(Converter.decryptBase64(obj.getString("like")));
                            ob.setOther(Converter.decryptBase64(obj.getString("other")));
                            // Taken from the constructor, not the reply.
                            ob.setCategory(tb_name_data);
                            arrFunfacts.add(ob);
                        }

                    }
                } else {
                    REQUES_CODE = HttpStatus.SC_FORBIDDEN;
                }
            } else {
                REQUES_CODE = ConfigApplication.REQUEST_ERROR_ACCESS_500;
                Log.e("", "statusLine : " + statusLine);

            }
        } catch (Exception e) {
            // Any exception, including parse errors, maps here; items added before it stay in the
            // list.
            REQUES_CODE = ConfigApplication.REQUEST_ERROR_ACCESS_500;
            Log.d("InputStream", e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Same as the helper in AsynctaskApi: lines concatenated without separators, stream closed in
     * finally.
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


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The list is passed by reference; it may be partial if parsing stopped midway.
        callback.getResultArrayMore(REQUES_CODE, arrFunfacts);
    }
}
