package com.zenletro.ddf.hhsh.https;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit client of BaseApi. createRtRx runs a request on the io scheduler and reports on the
 * main thread through HttpRxListener.httpResponse.
 */
public class RtRxOkHttp {
    public static final String BASE_URL = "https://app.example/";

    private static RtRxOkHttp instance;
    private static BaseApi apiService;

    public static synchronized RtRxOkHttp getInstance() {
        if (instance == null) {
            instance = new RtRxOkHttp();
        }
        return instance;
    }

    public static synchronized BaseApi getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ServerInterceptor())
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(BaseApi.class);
        }
        return apiService;
    }

    /**
     * The request is built when this subscribes, so parameters put into the map after the
     * Observable was made are sent. Success gives (bean, true, type); any failure gives
     * (null, false, type). The context is not used: callers show and dismiss their own loader.
     */
    public <T> void createRtRx(Context context, Observable<T> observable, final HttpRxListener<? super T> listener, final int type) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listener.httpResponse(null, false, type);
                    }

                    @Override
                    public void onNext(T t) {
                        listener.httpResponse(t, true, type);
                    }
                });
    }
}
