/*
 * Turns a latitude/longitude into an address by querying the Google Geocoding web service off the
 * main thread. laLnToAddress builds the request URL, fetches it, reads the body through
 * dealResponseResult, takes the first result's formatted_address and posts it to the caller's
 * thread through a Handler. HTTP errors and I/O or JSON exceptions are only logged, so on those
 * paths the callback is never called.
 */
package com.yw.hansong.maps.gmap;

import android.os.Handler;
import android.util.Log;

import com.yw.hansong.maps.GeoCode;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.utils.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GGeoCode extends GeoCode {

    String TAG = "GGeoCode";

    @Override
    public void laLnToAddress(final LaLn mLaLn, final GetAddressCallback mGetAddressCallback) {
        // Bound to the calling thread's Looper, so laLnToAddress must be called from a Looper
        // thread such as the main thread, and the callback runs there.
        final Handler mHandler = new Handler();
        new Thread(new Runnable() { //下载数据
            public void run() {
                HttpURLConnection httpURLConnection = null;
                try {
                    StringBuilder urlStr = new StringBuilder();
                    // Example: lat 22.5, lng 113.9 with an English locale gives
                    // ...json?latlng=22.5,113.9&sensor=false&language=en.
                    urlStr.append("http://maps.googleapis.com/maps/api/geocode/json?latlng=")
                            .append(mLaLn.lat).append(",").append(mLaLn.lng)
                            .append("&sensor=false")
                            .append("&language=" + App.getInstance().getContext().getResources().getConfiguration().locale.getLanguage());
                    Log.i(TAG, "URL: " + urlStr.toString());
                    URL url = new URL(urlStr.toString());
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    // Connect and read timeouts of 8000 ms each raise an IOException, which is
                    // handled below.
                    httpURLConnection.setConnectTimeout(8000);
                    httpURLConnection.setReadTimeout(8000);
                    int response = httpURLConnection.getResponseCode();
                    if (response == HttpURLConnection.HTTP_OK) {
                        InputStream inptStream = httpURLConnection.getInputStream();
                        String result = dealResponseResult(inptStream); //处理返回的响应结果
                        inptStream.close();
                        String Address = "";
                        JSONObject mJSONObject = new JSONObject(result);
                        JSONArray resultArray = mJSONObject.getJSONArray("results");
                        // With no results Address stays empty, so the callback gets "" rather than
                        // null.
                        if (resultArray.length() > 0) {
                            JSONObject temp = resultArray.getJSONObject(0);
                            Address = temp.getString("formatted_address");
                        }
                        Log.i(TAG, "Address: " + Address);
                        final String AddressResult = Address;
                        // Posting rather than calling directly keeps the callback off the worker
                        // thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mGetAddressCallback.onResult(AddressResult);
                            }
                        });
                    } else {
                        Log.w(TAG, "Response Failure: " + response);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Error: " + e.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Error: " + e.toString());
                } finally {
                    // Runs on every path, so the connection is released even after an exception.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Reads the stream in 1024-byte chunks until read returns -1, then decodes the bytes with the
     * platform default charset; if a read throws, the bytes read so far are still returned.
     */
    public String dealResponseResult(InputStream inputStream) {
        String resultData = null;      //存储处理结果
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        resultData = new String(byteArrayOutputStream.toByteArray());
        return resultData;
    }

}
