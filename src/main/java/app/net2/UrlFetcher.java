/*
 * Downloads a url's whole body through a URLConnection and wraps it in an HttpResponse. Headers
 * are flattened to one value each, the status is always set to 200, and any failure makes the
 * method return null.
 */
package app.net2;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import httpclient.HttpUtils;
import app.util.LogUtil;
import app.util.StreamUtils;
import app.util.StringUtils2;

public class UrlFetcher {

    public static HttpResponse fetch(String imgurl) {
        InputStream is = null;
        HttpResponse response = null;
        try {
            URL url = new URL(imgurl);
            URLConnection conn = url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            byte[] body = StreamUtils.readAllBytes(is);
            Map<String, List<String>> headers = conn.getHeaderFields();
            Map<String, String> map = new HashMap<String, String>();
            for (Map.Entry<String, List<String>> item : headers.entrySet()) {
                String key = item.getKey();
                List<String> values = item.getValue();
                // Connections can report a header with a null key, such as the HTTP status line,
                // so an empty key is stored under "andbase" instead.
                if (StringUtils2.isEmpty(key)) {
                    key = "andbase";
                }
                // Only the first value of each header is kept; later ones are dropped.
                map.put(key, values.get(0));
            }
            response = new HttpResponse(body, map);
        } catch (Exception e) {
            // Any exception only logs its message, leaving response null for the caller to check.
            LogUtil.error(HttpUtils.class, "" + e.getMessage());
        } finally {
            //关闭流
            if (is != null) {
                try {
                    // The stream is closed on both success and failure, and an error while closing
                    // does not affect the return value.
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }
}
