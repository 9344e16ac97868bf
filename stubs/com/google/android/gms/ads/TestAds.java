// Stand-in helper shared by the Google Mobile Ads and Facebook Audience Network SDK stand-ins (no real SDK).
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.formats.j;

import java.util.function.Supplier;

/**
 * Test-ad logic of the ad stand-ins (the Facebook ones too): no-fill ids, delivery on the main
 * looper, the interstitial's dialog.
 */
public final class TestAds {
    private TestAds() {
    }

    public static String name(String id) {
        return "Test ad " + id;
    }

    /**
     * Later, on the main looper: loaded runs when the id has a fill, failed when it is null, blank
     * or "0".
     */
    public static void load(String id, Runnable loaded, Runnable failed) {
        boolean fill = id != null && !id.trim().isEmpty() && !id.trim().equals("0");
        new Handler(Looper.getMainLooper()).post(fill ? loaded : failed);
    }

    /** Tells the listener current at delivery time; on success onLoaded runs before P(). */
    static void load(String id, Supplier<c_2> listener, Runnable onLoaded) {
        load(id, () -> {
            onLoaded.run();
            if (listener.get() != null) {
                listener.get().P();
            }
        }, () -> {
            if (listener.get() != null) {
                listener.get().G(new m(3, "No fill"));
            }
        });
    }

    public static void showDialog(Context context, String text, Runnable onDismiss) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(48, 48, 48, 48);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
    }

    /** A test native ad whose texts name its ad unit id; it has no video. */
    static final class NativeAd implements j {
        private final String id;

        NativeAd(String id) {
            this.id = id;
        }

        @Override
        public void a() { }

        @Override
        public String b() { return name(id); }

        @Override
        public String c() { return "Body of " + name(id); }

        @Override
        public String d() { return "Install"; }

        @Override
        public String e() { return name(id); }

        @Override
        public j.b_2 f() { return () -> new ColorDrawable(Color.GRAY); }

        @Override
        public String h() { return "Free"; }

        @Override
        public Double i() { return 4.5; }

        @Override
        public String j() { return "Test store"; }

        @Override
        public t k() { return new t(); }
    }
}
