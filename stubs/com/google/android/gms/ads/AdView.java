// Stand-in for the Google Mobile Ads SDK class AdView, replacing the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a TextView that shows the test ad's text once loaded. */
public class AdView extends TextView {
    private String id;
    private c_2 listener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (size.widthDp * density));
        setMinHeight((int) (size.heightDp * density));
    }

    public void setAdUnitId(String id) {
        this.id = id;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads; the listener set at delivery time hears the result. */
    public void b(e_2 request) {
        // The request is ignored and nothing is fetched, unlike the SDK's AdView. The unit id is
        // read now, so a later setAdUnitId does not change this load.
        String loadId = id;
        TestAds.load(loadId, () -> listener, () -> setText(TestAds.name(loadId)));
    }
}
