/*
 * Home menu: buttons open the saved-videos screen, the create screen and the policy screen, share
 * the app or open the store listing, and a native ad fills the placeholder at the bottom. The
 * create and policy buttons need a connection and show a toast when offline. loadNativeAd chooses
 * which loader fills the ad views from a stored preference.
 */
package com.teldevio.mbit.videomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.j;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.util.AdManager;
import com.teldevio.mbit.videomaker.util.NativeAdLoader;

import java.util.Random;

public class HomeScreen extends AppCompatActivity {

    ImageView myVideoButton;
    ImageView createButton;
    RelativeLayout rateLayout, shareLayout, playPolicyLayout;
    /**
     * Passed as it stands to every loader call; nothing in this class assigns it.
     */
    j nativeAd;

    public void loadNativeAd(FrameLayout adView, NativeAdLayout bFbAdContainer) {
        // This uses the same AdManager.interstitialShowKey mapping as the list screen: 0 uses the primary loader, 1 the
        // secondary, and 2 picks either with even odds. Other values show no ad. AdManager.interstitialShowKey must be
        // stored as an integer string, since it is parsed on each check.
        if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 0) {
            NativeAdLoader.loadFbNative(this, bFbAdContainer, adView, nativeAd, 0);
        } else if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 1) {
            NativeAdLoader.loadAdmobNative(adView, bFbAdContainer, this, nativeAd, 0);

        } else if (Integer.valueOf(getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.interstitialShowKey, "")) == 2) {
            Random random = new Random();
            // nextInt(2) returns 0 or 1, so value is 1 or 2 with equal odds.
            int value = random.nextInt(2) + 1;
            if (value == 1) {
                NativeAdLoader.loadFbNative(this, bFbAdContainer, adView, nativeAd, 0);
            } else if (value == 2) {
                NativeAdLoader.loadAdmobNative(adView, bFbAdContainer, this, nativeAd, 0);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        myVideoButton = findViewById(R.id.myvideo);
        createButton = findViewById(R.id.Create);
        playPolicyLayout = findViewById(R.id.p_policy);
        shareLayout = findViewById(R.id.shareapp);
        rateLayout = findViewById(R.id.rateus);

        myVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens without a network check, unlike the two buttons below.
                Intent intentCreatedList = new Intent(HomeScreen.this, AlbumActivity.class);
                startActivity(intentCreatedList);
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.isNetworkConnected(HomeScreen.this)) {
                    Intent intentCreateNow = new Intent(HomeScreen.this, MainActivity.class);
                    startActivity(intentCreateNow);
                } else {
                    Toast.makeText(HomeScreen.this, "Please Check Internet Connection!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        playPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.isNetworkConnected(HomeScreen.this)) {
                    Intent intentCreatePlayPolicy = new Intent(HomeScreen.this, PPolicyActivity.class);
                    startActivity(intentCreatePlayPolicy);
                } else {
                    Toast.makeText(HomeScreen.this, "Please Check Internet Connection!", Toast.LENGTH_SHORT).show();
                }


            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("text/plain");
                // The shared text is the share string resource followed directly by this app's
                // package name.
                shareintent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share) + getPackageName());
                startActivity(Intent.createChooser(shareintent, "Share App..."));
            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdManager builds and launches the store intent for this app.
                AdManager.openStoreListing(HomeScreen.this);
            }
        });


        FrameLayout adView = findViewById(R.id.fl_adplaceholder);
        NativeAdLayout bFbAdContainer = findViewById(R.id.fb_native_ad_container);
        // Runs after both ad views are bound, because the loaders fill them.
        loadNativeAd(adView, bFbAdContainer);
    }

}
