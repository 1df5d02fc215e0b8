/*
 * Every request becomes a form-encoded HTTP POST to hostUrl plus a path, run on a new thread for
 * each call. The reply text is parsed for code and msg. After a reply, an I/O failure or a JSON
 * failure, a NetStatus goes to the caller's handler, so callers need a main-looper handler to
 * touch views. The public methods differ only in path and parameters.
 */
package com.ralnevio.zhangshangshouzhou.data.helper;

import android.os.Handler;

import com.ralnevio.zhangshangshouzhou.base.BaseActivity;
import com.ralnevio.zhangshangshouzhou.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests to the server at AppConfig.hostUrl. Each runs on its own thread and hands a NetStatus
 * to the caller's handler as message 1.
 */
public class CommonRequestHelper {

    // 首页数据
    public static void getHome(Handler handler) {
        post("app/home", new HashMap<String, String>(), handler);
    }

    // 发帖
    public static void putPost(int categoryId, String title, String content, Handler handler) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(categoryId));
        params.put("title", title);
        params.put("content", content);
        post("app/post", params, handler);
    }

    // 分享
    public static void share(BaseActivity activity, String itemId, int itemType, String stationId,
                             Handler handler) {
        Map<String, String> params = new HashMap<>();
        params.put("item_id", itemId);
        params.put("item_type", String.valueOf(itemType));
        params.put("station_id", stationId);
        post("app/share", params, handler);
    }

    private static void post(final String path, final Map<String, String> params,
                             final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetStatus ns = new NetStatus();
                try {
                    ns.json = request(path, params);
                    JSONObject reply = new JSONObject(ns.json);
                    // optString gives "" for a missing key, so a reply without a code counts as a
                    // failure.
                    ns.info = reply.optString("code");
                    ns.object = reply.optString("msg");
                } catch (IOException e) {
                    ns.object = "无法连接服务器";
                } catch (JSONException e) {
                    ns.object = "服务器回复有误";
                }
                // The handler's looper decides which thread reads the message.
                handler.obtainMessage(1, ns).sendToTarget();
            }
        }).start();
    }

    private static String request(String path, Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        // HashMap order is not fixed, so the order of the parameters in the body can vary.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Keys and values are URL-encoded as UTF-8 and a null value becomes empty: title "a b"
            // with a null content gives title=a+b&content=, in either order.
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.hostUrl + path).openConnection();
        // Connecting and reading may each take up to 10 s before an IOException is thrown.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // With doOutput set, writing the body makes this a POST.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
        } finally {
            // The connection is released after reading, even when reading fails.
            conn.disconnect();
        }
        return new String(reply.toByteArray(), StandardCharsets.UTF_8);
    }
}
