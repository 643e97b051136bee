package com.zenletro.ddf.hhsh.https;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Shared by RtRxOkHttp's and OkHttpUtil's clients. When the system property hhsh.server is set
 * (for example http://127.0.0.1:8089), every request goes to its scheme, host and port with path
 * and query unchanged. Unset, the request keeps its own host.
 */
public class ServerInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so the setting may change after the clients are built.
        String server = System.getProperty("hhsh.server");
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
