// Stand-in for xUtils 2 (com.lidroid.xutils.http.RequestParams): the form parameters of a request,
// sent url-encoded, or as multipart/form-data once a file is added.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    private final List<NameValuePair> query = new ArrayList<>();
    private final List<NameValuePair> body = new ArrayList<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        body.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    /**
     * Always empty in this stub, since nothing here adds to the list; in xUtils it holds the pairs
     * given to addQueryStringParameter.
     */
    public List<NameValuePair> getQueryStringParams() {
        return query;
    }

    /** Writes the parameters as the request body; a null value goes as the bare key. */
    public void writeBody(HttpURLConnection c) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (files.isEmpty()) {
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            StringBuilder sb = new StringBuilder();
            for (NameValuePair p : body) {
                sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(p.getName(), "UTF-8"));
                if (p.getValue() != null) sb.append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
            out.write(sb.toString().getBytes("UTF-8"));
        } else {
            String b = "----xutils" + System.nanoTime();
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
            for (NameValuePair p : body) {
                part(out, b, "name=\"" + p.getName() + "\"\r\nContent-Type: text/plain; charset=UTF-8");
                if (p.getValue() != null) out.write(p.getValue().getBytes("UTF-8"));
                out.write("\r\n".getBytes());
            }
            for (Map.Entry<String, File> f : files.entrySet()) {
                part(out, b, "name=\"" + f.getKey() + "\"; filename=\"" + f.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream");
                InputStream in = new FileInputStream(f.getValue());
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                in.close();
                out.write("\r\n".getBytes());
            }
            out.write(("--" + b + "--\r\n").getBytes());
        }
        OutputStream os = c.getOutputStream();
        out.writeTo(os);
        os.close();
    }

    private static void part(ByteArrayOutputStream out, String boundary, String head) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; " + head + "\r\n\r\n").getBytes("UTF-8"));
    }
}
