package com.teldevio.mbit.videomaker.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.util.AdManager;

public class PPolicyActivity extends AppCompatActivity {


    /**
     * Loads the address stored under AdManager.privacyPolicyKey. If that setting was never saved, the
     * literal "empty" is passed to loadUrl.
     */
    private void loadPolicyPage() {
        WebView webView = findViewById(R.id.webview);
        String url = getSharedPreferences("_", MODE_PRIVATE).getString(AdManager.privacyPolicyKey, "empty");
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

       loadPolicyPage();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
