/*
 * Drives the app from a command line. main runs the launch test through JUnit, and launch builds
 * each started activity in turn while advancing the main looper. Each screen is printed as it is
 * left, and the last one at the end.
 */
package com.teldevio.mbit.videomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldevio.mbit.videomaker.activity.HomeScreen;
import com.teldevio.mbit.videomaker.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: launches the app on Robolectric, the host, from its launcher SplashActivity, follows
 * each activity it starts until HomeScreen shows, and prints every screen's name, texts and toasts.
 * start.sh runs it with the server stand-in on loopback and the settings pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // Runs the class's tests directly rather than through a build tool. Failures print their
        // traces, and the exit status is 0 only when all tests passed.
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Runs before any activity is built, so the app's network layer sees the host setting from
        // its first use.
        Host.prepare();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Up to 10 s of the app's clock, while its requests run for real
        for (int step = 0; step < 100 && !(screen instanceof HomeScreen); step++) {
            // The real sleep lets the app's background requests progress, then the looper clock
            // moves 100 ms, so 100 steps cover the 10 s.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Taking the next started intent also removes it, so each launch is followed only
            // once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                print(screen);
                // The intent names its target by class name; asSubclass fails at once if that
                // class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The intent is passed on so the new screen receives its extras.
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
        }
        // A last idle runs anything already due before the final screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null)
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        // The reset keeps each toast under the screen that raised it, so the next screen does not
        // repeat it.
        ShadowToast.reset();
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree, so only what a user could see
        // is printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
