// Stand-in for the video player library's PlayerView: a plain renderer replacement, it plays nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import c.b.b.a.x0;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The player is neither attached nor drawn here, while the library's view renders its video
     * and controls.
     */
    public void setPlayer(x0 player) {
    }

    // Hides the playback controls; there are none.
    public void v() {
    }
}
