package com.games.sara777.api;

import android.os.Handler;
import android.os.Looper;

import com.games.sara777.NativeHelper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the backend at NativeHelper's base URL, reading and writing JSON with Gson.
 * Replies are handed to the main thread, where the screens' callbacks touch their views.
 */
public class RetrofitClient {

    public static Retrofit getRetrofit() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(new NativeHelper().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
