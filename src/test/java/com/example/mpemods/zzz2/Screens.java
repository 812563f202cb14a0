package com.example.mpemods.zzz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.example.mpemods.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What the screen tests share: the network, the clock, the menu and the part dialog. */
final class Screens {

    static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Each image view i of the screen opens targets[i - 1], or nothing where that is null; back opens back. */
    static void assertMenu(Class<? extends Activity> screen, Class<?> back, Class<?>... targets) {
        int[] images = {R.id.ModsImageView1, R.id.ModsImageView2, R.id.ModsImageView3,
                R.id.ModsImageView4, R.id.ModsImageView5, R.id.ModsImageView6};
        for (int i = 0; i < images.length; i++) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(images[i]).performClick();
            assertStarted(activity, targets[i]);
        }
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.onBackPressed();
        assertStarted(activity, back);
    }

    /** The screen started target, with the slide animation, and closed; or, for null, neither. */
    static void assertStarted(Activity activity, Class<?> target) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (target == null) {
            assertNull(next);
            assertFalse(activity.isFinishing());
            return;
        }
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.trans_left_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertTrue(activity.isFinishing());
    }

    /** The tap showed this toast and opened no dialog. */
    static void assertRefused(String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** From the second on, part N toasts "<what> part N-1 required" until flag N-1 is set. */
    static void assertEachPartNeedsThePreviousOne(Activity activity, int[] parts, String flag, String what) {
        SharedPreferences preferences = activity.getSharedPreferences("shared2213", Context.MODE_PRIVATE);
        for (int part = 2; part <= parts.length; part++) {
            activity.findViewById(parts[part - 1]).performClick();
            assertRefused(what + " part " + (part - 1) + " required");
            preferences.edit().putBoolean(flag + (part - 1), true).commit();
        }
    }

    /**
     * Runs a part from its text view through the dialog: "Loading...", the app's name with the
     * step button, "Loading..." with the progress bar, then "Completed" and Close, which it taps.
     */
    static void runPart(Activity activity, int textViewId, String step) {
        activity.findViewById(textViewId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.ModsDialogTextView);
        Button button = dialog.findViewById(R.id.ModsDialogButton);
        assertTrue(dialog.isShowing());
        assertEquals("Loading...", text.getText().toString());
        assertFalse(button.isShown());
        idle(4000);
        assertEquals(activity.getString(R.string.app_name), text.getText().toString());
        assertEquals(step, button.getText().toString());
        button.performClick();
        assertEquals("Loading...", text.getText().toString());
        assertTrue(dialog.findViewById(R.id.ModsDialogProgressBar).isShown());
        assertFalse(button.isShown());
        idle(4000);
        assertEquals("Completed", text.getText().toString());
        assertEquals("Close", button.getText().toString());
        button.performClick();
        assertFalse(dialog.isShowing());
        idle(0);
    }
}
