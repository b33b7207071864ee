/*
 * Hands out one shared Retrofit client with Gson conversion and RxJava call adapters, building it
 * on first use.
 */
package com.android.videos.networks;

import com.android.videos.activity.Constants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;
    private static String builtUrl = null;

    /**
     * Synchronized, so concurrent callers get a single client. Interfaces already created from an
     * older client keep that client's address.
     */
    public static synchronized Retrofit getClient() {
        // Rebuilding when the backend address has changed since the last build
        if (retrofit == null || !Constants.BASE_URL.equals(builtUrl)) {
            builtUrl = Constants.BASE_URL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(builtUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
