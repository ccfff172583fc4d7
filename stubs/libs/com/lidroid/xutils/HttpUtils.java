// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): sends the request with HttpURLConnection on
// a background thread and reports to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private final int timeout;

    public HttpUtils(int connTimeout) {
        timeout = connTimeout;
    }

    /** Nothing is cached: every request goes to the server. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        return this;
    }

    /**
     * Unlike xUtils, whose send is generic over the callback type and returns an HttpHandler that
     * can cancel the request, this stub takes only String callbacks and returns nothing, so a sent
     * request cannot be cancelled.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(timeout);
                c.setReadTimeout(timeout);
                c.setUseCaches(false);
                c.setRequestMethod(method.name());
                c.setDoOutput(true);
                params.writeBody(c);
                int code = c.getResponseCode();
                InputStream in = code < 300 ? c.getInputStream() : c.getErrorStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    in.close();
                }
                String body = out.toString("UTF-8");
                if (code < 300) {
                    main.post(() -> callBack.onSuccess(new ResponseInfo<>(body)));
                } else {
                    String msg = code + " " + c.getResponseMessage();
                    main.post(() -> callBack.onFailure(new HttpException(msg, null), msg));
                }
                c.disconnect();
            } catch (IOException e) {
                main.post(() -> callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage()));
            }
        }).start();
    }
}
