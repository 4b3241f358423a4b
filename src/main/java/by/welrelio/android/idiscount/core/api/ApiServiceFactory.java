package by.welrelio.android.idiscount.core.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * A factory that builds API services.
 */

public class ApiServiceFactory {

    public static String buildUrl(String path) {
        return "https://api.cardservice.example" + path;
    }

    public IdiscountApi createIdiscountApi(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl("https://api.cardservice.example")
                .client(client)
                .validateEagerly(false)
                .addConverterFactory(e.b.a.a_2.a())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(f.h.a_2.c()))
                .build()
                .create(IdiscountApi.class);
    }

    public VkApi createVkApi(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl("https://api.vk.com")
                .client(client)
                .validateEagerly(false)
                .addConverterFactory(e.b.a.a_2.a())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(f.h.a_2.a()))
                .build()
                .create(VkApi.class);
    }

    public OcrApi createOcrApi(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl("https://api.ocr.space/")
                .validateEagerly(false)
                .client(client)
                .addConverterFactory(e.b.a.a_2.a())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(f.h.a_2.c()))
                .build()
                .create(OcrApi.class);
    }

}
