// Stand-in for the Facebook Audience Network SDK class AdView, replacing the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a TextView that shows the test ad's text once loaded. */
public class AdView extends TextView implements Ad {
    private String id;

    public AdView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public AdView(Context context, String id, AdSize size) {
        this(context);
        this.id = id;
        setMinHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public Ad.LoadConfig<AdListener> buildLoadAdConfig() {
        return new Ad.LoadConfig<>();
    }

    /**
     * Nothing is fetched here, unlike the SDK. The banner only shows a test text, and the listener
     * is read from config when the result is delivered.
     */
    public void loadAd(Ad.LoadConfig<AdListener> config) {
        TestAds.load(this, id, () -> config.listener, () -> setText(TestAds.name(id)));
    }
}
