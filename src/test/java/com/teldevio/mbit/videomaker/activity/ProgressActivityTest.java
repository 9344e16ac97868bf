/*
 * Builds the progress screen and checks that its layout holds a Lottie animation and that the
 * static fields of ProgressActivity for the activity, its progress bar and its text are set during
 * setup to this instance and its own views.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.LottieAnimationView;
import com.teldevio.mbit.videomaker.AppTest;
import com.teldevio.mbit.videomaker.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProgressActivityTest extends AppTest {

    @Test
    public void opensWithItsAnimationBarAndText() {
        ProgressActivity activity = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.animations) instanceof LottieAnimationView);
        assertEquals(activity, ProgressActivity.activity);
        assertEquals(activity.findViewById(R.id.progress_download_video), ProgressActivity.progressBar);
        assertEquals(activity.findViewById(R.id.progressTv), ProgressActivity.progressText);
    }
}
