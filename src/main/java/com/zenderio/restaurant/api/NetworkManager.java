/*
 * Builds one OkHttpClient and one Retrofit on first request and hands the same instances to every
 * later caller. Both getters are synchronized on the class, so two threads calling first at once
 * cannot build two. Retrofit decodes bodies with Gson and returns RxJava2 types, which
 * BaseActivity chains with flatMapIterable and concatMap.
 */
package com.zenderio.restaurant.api;

import com.zenderio.restaurant.MyApp;
import com.zenderio.restaurant.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One OkHttpClient and one Retrofit for the whole app. The backend's address is the base_url
 * string resource.
 */
public class NetworkManager {

    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }

    public static synchronized Retrofit createRetrofit() {
        if (retrofit == null) {
            // MyApp.myAppcontext must be set before the first call; the base URL is read only once
            // and stays for the life of the process.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApp.myAppcontext.getString(R.string.base_url))
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
