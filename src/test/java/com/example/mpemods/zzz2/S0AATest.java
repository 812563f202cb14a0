/*
 * Checks the launch screen S0AA. It covers the timed start-up, where the progress bar shows, then
 * the native ad slot fills, then after about six seconds the text and button replace the bar. It
 * also covers the flags reset on every launch, the offline cases at start and on a tap, and the
 * button's path to S1. Last comes back, which frees the ad and closes the screen. Time is moved on
 * by idling the main looper by set amounts, so each group of asserts sees the screen at a known
 * point after setup.
 */
package com.example.mpemods.zzz2;

import static com.example.mpemods.zzz2.Screens.assertStarted;
import static com.example.mpemods.zzz2.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.example.mpemods.R;
import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class S0AATest {

    /**
     * Builds, creates, starts and resumes a new activity each call. Nothing queued with a delay
     * has run yet when it returns.
     */
    private static S0AA start() {
        return Robolectric.buildActivity(S0AA.class).setup().get();
    }

    @Test
    public void startShowsTheProgressBarThenTheAdSlotThenTheButton() {
        S0AA activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ModsProgressBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ModsTextView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ModsButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ModsTemplateView).getVisibility());
        // After 100 ms the queued ad answer has run, so the slot is visible and holds an ad view
        // while the button is still hidden.
        idle(100);
        TemplateView ad = activity.findViewById(R.id.ModsTemplateView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertNotNull(ad.getNativeAdView());
        assertEquals(View.GONE, activity.findViewById(R.id.ModsButton).getVisibility());
        // 100 plus 6000 ms brings the screen past its start-up. The other tests idle 6100 ms in
        // one step to reach the same point.
        idle(6000);
        assertEquals(View.GONE, activity.findViewById(R.id.ModsProgressBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ModsTextView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ModsButton).getVisibility());
    }

    @Test
    public void eachLaunchResetsTheFlags() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("shared2213", Context.MODE_PRIVATE);
        // Each flag is set to the opposite of its launch value so that start() can be seen
        // resetting it: "canshow" false, and the five chDown and four chInstall flags true.
        SharedPreferences.Editor editor = preferences.edit().putBoolean("canshow", false);
        String[] flags = {"chDown1", "chDown2", "chDown3", "chDown4", "chDown5",
                "chInstall1", "chInstall2", "chInstall3", "chInstall4"};
        for (String flag : flags) {
            editor.putBoolean(flag, true);
        }
        editor.commit();
        start();
        assertTrue(preferences.getBoolean("canshow", false));
        for (String flag : flags) {
            assertFalse(flag, preferences.getBoolean(flag, true));
        }
    }

    @Test
    public void offlineStartToastsAndKeepsTheButtonHidden() {
        Screens.offline();
        S0AA activity = start();
        // Offline at start the toast is long. Even after the full start-up time the button stays
        // hidden and the progress bar keeps showing.
        idle(6100);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(View.GONE, activity.findViewById(R.id.ModsButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ModsProgressBar).getVisibility());
    }

    @Test
    public void buttonGoesThroughTheInterstitialToS1() {
        S0AA activity = start();
        idle(6100);
        activity.findViewById(R.id.ModsButton).performClick();
        assertStarted(activity, S1Activity.class);
        // The tap uses up the "canshow" flag on its way to S1.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("shared2213", Context.MODE_PRIVATE).getBoolean("canshow", true));
    }

    @Test
    public void buttonOfflineToastsAndStays() {
        S0AA activity = start();
        idle(6100);
        // Going offline only after start-up affects the tap alone: it toasts with the short
        // duration, unlike the long one at start, and starts nothing.
        Screens.offline();
        activity.findViewById(R.id.ModsButton).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertStarted(activity, null);
    }

    @Test
    public void backFreesTheNativeAdAndCloses() {
        S0AA activity = start();
        // Waiting 100 ms lets the ad load first, so back has a native ad to free. Afterwards the
        // view is INVISIBLE, not GONE.
        idle(100);
        activity.onBackPressed();
        TemplateView ad = activity.findViewById(R.id.ModsTemplateView);
        assertNull(ad.getNativeAdView());
        assertEquals(View.INVISIBLE, ad.getVisibility());
        assertTrue(activity.isFinishing());
    }
}
