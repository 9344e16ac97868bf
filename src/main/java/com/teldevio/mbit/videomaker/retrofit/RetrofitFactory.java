/*
 * Builds a SwUserService in which every request passes through an OkHttp interceptor that adds a
 * basic-auth header and a connection header. Replies are decoded with a lenient Gson converter
 * against AdManager.baseUrl.
 */
package com.teldevio.mbit.videomaker.retrofit;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.util.AdManager;

import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    public static SwUserService createUserService(Activity activity) {
        // The credential string is computed once per call and captured by the interceptor, so
        // later changes to AdManager.userName or password reach only services created afterwards.
        String authenticationString = Credentials.basic(AdManager.userName, AdManager.password);

        // Adds the basic auth header and closes the connection after each request
        Interceptor nameInterceptor = chain -> {
            String auth = authenticationString;
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            Headers.Builder headersBuilder = request.headers().newBuilder();

            // add keeps any value already present under this name, whereas header on the
            // connection step replaces existing values.
            headersBuilder.add(activity.getString(R.string.auth), auth);

            Headers headerParamsMap = headersBuilder.build();
            builder.headers(headerParamsMap);

            builder.header(activity.getString(R.string.connection), activity.getString(R.string.close));

            Request requestHeaders = builder.build();

            return chain.proceed(requestHeaders);
        };

        // Each call builds its own client, so services created here do not share a connection
        // pool.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();


        httpClient.addInterceptor(nameInterceptor);

        OkHttpClient client = httpClient.build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        return new Retrofit.Builder()
                .baseUrl(AdManager.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(SwUserService.class);
    }
}
