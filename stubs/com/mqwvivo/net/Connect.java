// Stand-in for the channel SDK's HTTP client (the SDK is not part of this project): POSTs the map as
// form fields to the config value serverUrl + path and gives the JSON reply's "data" object.
package com.mqwvivo.net;

import android.content.Context;

import com.mqwvivo.utility.AppConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Connect {
    private static final Connect INSTANCE = new Connect();

    public static Connect getInstance() {
        return INSTANCE;
    }

    public ApiResult<JSONObject> extramsNetApi(Context context, String path, HashMap<String, Object> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        URL url = new URL(AppConfig.getInstance().getConfigValue("serverUrl") + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            String body;
            try (InputStream in = conn.getInputStream()) {
                body = new String(in.readAllBytes(), "UTF-8");
            }
            return new ApiResult<JSONObject>(new JSONObject(body).getJSONObject("data"));
        } finally {
            conn.disconnect();
        }
    }
}
