/*
 * Startup screen that Base64-decodes the strings from its three native methods into
 * AdManager.baseUrl, userName and password. If all three are non-empty and the device is online,
 * it requests remote settings. Each returned type/value pair is written as a string into the "_"
 * preferences file, the same file SearchActivity reads its ad counters and style from. HomeScreen
 * opens 1.5 s later and this screen finishes. Every failure path only shows a toast and leaves the
 * user on this screen.
 */
package com.teldevio.mbit.videomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.util.AdManager;
import com.teldevio.mbit.videomaker.model.Android_settings;
import com.teldevio.mbit.videomaker.model.Info_Model;
import com.teldevio.mbit.videomaker.retrofit.RetrofitFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * Called only from onCreate, after the AdManager fields have been decoded and checked.
     */
    private void requestSettings() {
        RetrofitFactory
                .createUserService(SplashActivity.this)
                .add(
                        "token",
                        0,
                        "id")
                .enqueue(new Callback<Info_Model>() {
                    @Override
                    public void onFailure(Call<Info_Model> call, Throwable t) {
                        call.cancel();
                        Toast.makeText(SplashActivity.this, "API responce null", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(Call<Info_Model> call, Response<Info_Model> response) {
                        // HomeScreen opens only when the status code equals
                        // AdManager.successStatusCode. Otherwise the screen stays here.
                        if (response.body() != null) {
                            if (response.body().getStatus_code().equalsIgnoreCase(AdManager.successStatusCode)) {
                                Android_settings[] settingsArray = response.body().getAndroid_settings();
                                for (int i = 0; i < settingsArray.length; i++) {
                                    String type = settingsArray[i].getType();
                                    String value = settingsArray[i].getValue();
                                    // Each pair is applied as a string under its type, so a
                                    // repeated type keeps the last value, and readers parse
                                    // numbers with Integer.valueOf.
                                    getSharedPreferences("_", MODE_PRIVATE).edit().putString(type, value).apply();
                                }
                                Handler handler = new Handler(Looper.getMainLooper());
                                // The delay keeps the splash visible; openHomeScreen calls finish,
                                // so pressing back in HomeScreen doesn't return here.
                                handler.postDelayed(SplashActivity.this::openHomeScreen, 1500);
                            }
                        } else
                            Toast.makeText(SplashActivity.this, "API responce null", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    private void openHomeScreen() {
        startActivity(new Intent(this, HomeScreen.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdManager.baseUrl = new String(android.util.Base64.decode(getstringone(), android.util.Base64.DEFAULT));
        AdManager.userName = new String(android.util.Base64.decode(getstringuser(), android.util.Base64.DEFAULT));
        AdManager.password = new String(android.util.Base64.decode(getstringpass(), android.util.Base64.DEFAULT));

        // If any decoded value is empty, the settings request is never sent.
        if (AdManager.baseUrl.isEmpty() || AdManager.baseUrl == null || AdManager.baseUrl.equalsIgnoreCase("") || AdManager.userName.isEmpty() || AdManager.userName == null || AdManager.userName.equalsIgnoreCase("") || AdManager.password.isEmpty() || AdManager.password == null || AdManager.password.equalsIgnoreCase("")) {
            Toast.makeText(this, "Something Went Wrong!", Toast.LENGTH_SHORT).show();

        } else {
            if (AdManager.isNetworkConnected(this))
                requestSettings();
            else
                Toast.makeText(this, "Please Check Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each of the three methods returns Base64 text that onCreate decodes into an AdManager field.
     */
    public native String getstringone();
    public native String getstringuser();
    public native String getstringpass();
}
