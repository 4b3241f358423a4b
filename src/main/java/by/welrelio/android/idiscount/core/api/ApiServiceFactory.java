/*
 * Builds Retrofit proxies for three remote APIs that share the caller's OkHttpClient, a Gson
 * converter and an RxJava call adapter. Each base URL is read from a system property at call time,
 * with a built-in default when it is unset. Every create method builds a new Retrofit instance, so
 * a caller that wants one shared proxy must keep it itself.
 */
package by.welrelio.android.idiscount.core.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * A factory that builds API services.
 */

public class ApiServiceFactory {

    /**
     * Joins the configured base and the path with no separator handling, so a path of "/api/login"
     * yields exactly the base followed by "/api/login". The property is re-read on each call.
     */
    public static String buildUrl(String path) {
        return System.getProperty("idiscount.api.url", "https://api.cardservice.example") + path;
    }

    /**
     * With lazy validation, a malformed annotation on an interface method fails only when that
     * method is first invoked, not while the proxy is built here.
     */
    public IdiscountApi createIdiscountApi(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("idiscount.api.url", "https://api.cardservice.example"))
                .client(client)
                .validateEagerly(false)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                .build()
                .create(IdiscountApi.class);
    }

    /**
     * Rx results from VkApi subscribe on a new thread per subscription, unlike the io scheduler
     * used by the other two APIs.
     */
    public VkApi createVkApi(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("idiscount.vk.url", "https://api.vk.com"))
                .client(client)
                .validateEagerly(false)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.newThread()))
                .build()
                .create(VkApi.class);
    }

    public OcrApi createOcrApi(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("idiscount.ocr.url", "https://api.ocr.space/"))
                .validateEagerly(false)
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                .build()
                .create(OcrApi.class);
    }

}
