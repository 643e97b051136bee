package com.zenletro.ddf.hhsh.https;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain asynchronous OkHttp calls. The callback runs on OkHttp's worker thread; callers switch to
 * the UI thread themselves.
 */
public class OkHttpUtil {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ServerInterceptor())
            .build();

    public static void getAsynHttp(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }

    public static void postHttp(String url, FormBody.Builder builder, Callback callback) {
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(callback);
    }
}
