/*
 * Builds a new Retrofit instance on every call, reading the base URL from the app and decoding
 * bodies with Gson.
 */
package com.pridatix.retrouzaktartimterminali.api;

import com.pridatix.retrouzaktartimterminali.App;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The service is at the base URL of the paired params, so call this only after pairing.
     */
    public static Retrofit getClient() {
        // Retrofit rejects a base URL that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(((App) App.appContext).getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
