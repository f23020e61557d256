/*
 * Stand-in for the Fast Android Networking library (not served here): only the members this
 * project calls. It keeps the OkHttpClient that requests would go through.
 */
package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient sOkHttpClient;

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        // The context is ignored; only the client is stored.
        sOkHttpClient = okHttpClient;
    }
}
