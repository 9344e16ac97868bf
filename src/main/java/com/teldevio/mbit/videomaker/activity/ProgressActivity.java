/*
 * Shows a loading animation, a progress bar and a text label that other code can update, and fills
 * one of two ad containers with a native ad. onCreate binds the views, stores them and the
 * activity in static fields, then calls loadNativeAd, which picks the ad source from the saved
 * interstitialShowKey setting.
 */
package com.teldevio.mbit.videomaker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.j;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.util.AdManager;
import com.teldevio.mbit.videomaker.util.NativeAdLoader;

import java.util.Random;

public class ProgressActivity extends AppCompatActivity {
    /**
     * Static, so other classes can reach the screen and its progress views without an instance;
     * each onCreate overwrites them with the newest screen's views.
     */
    public static Activity activity;
    j nativeAd;

    public static ProgressBar progressBar;
    public static TextView progressText;

    LottieAnimationView loadingAnimation;


    /**
     * Ad type 0 uses NativeAdLoader.loadFbNative and type 1 uses NativeAdLoader.loadAdmobNative. Type 2 picks one at
     * random on every call. Other values show nothing. The alternate call takes the placeholder
     * before the container, the reverse of NativeAdLoader.loadFbNative.
     */
    public void loadNativeAd(FrameLayout fl_adplaceholder, NativeAdLayout fb_native_ad_container) {
        if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 0) {
            NativeAdLoader.loadFbNative(this, fb_native_ad_container, fl_adplaceholder, nativeAd, 0);
        } else if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 1) {
            NativeAdLoader.loadAdmobNative(fl_adplaceholder, fb_native_ad_container, this, nativeAd, 0);
        } else if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 2) {
            Random random = new Random();
            int randomNumber = random.nextInt(2) + 1; // Generates 1 or 2
            if (randomNumber == 1) {
                NativeAdLoader.loadFbNative(this, fb_native_ad_container, fl_adplaceholder, nativeAd, 0);
            } else if (randomNumber == 2) {
                NativeAdLoader.loadAdmobNative(fl_adplaceholder, fb_native_ad_container, this, nativeAd, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progressvideo);
        activity = this;
        loadingAnimation = findViewById(R.id.animations);
        progressText = findViewById(R.id.progressTv);
        progressBar = findViewById(R.id.progress_download_video);
        loadingAnimation.playAnimation();
        // The native ad is requested once per creation, into the two containers from
        // activity_progressvideo.
        loadNativeAd(findViewById(R.id.fl_adplaceholder), findViewById(R.id.fb_native_ad_container));
    }

}
