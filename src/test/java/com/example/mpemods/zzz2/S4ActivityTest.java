/*
 * Checks the download screen S4. Its five parts run one at a time through the part dialog; each
 * ticks its check box and sets its chDown flag, and a new S4 shows those ticks again. Part N is
 * refused until part N-1 is done, and an offline tap toasts without a dialog. The rate button
 * opens the store app's link, or the web page when only a browser can handle the link.
 */
package com.example.mpemods.zzz2;

import static com.example.mpemods.zzz2.Screens.runPart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.example.mpemods.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class S4ActivityTest {

    /**
     * PARTS and BOXES line up by index: part n is tapped at PARTS[n - 1] and ticks BOXES[n - 1].
     */
    private static final int[] PARTS = {R.id.ModsTextView1, R.id.ModsTextView2, R.id.ModsTextView3,
            R.id.ModsTextView4, R.id.ModsTextView5};
    private static final int[] BOXES = {R.id.ModsCheckBox1, R.id.ModsCheckBox2, R.id.ModsCheckBox3,
            R.id.ModsCheckBox4, R.id.ModsCheckBox5};

    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("shared2213", Context.MODE_PRIVATE);

    @Test
    public void downloadPartsRunInTurnAndEachTicksItsBox() {
        S4Activity activity = Robolectric.buildActivity(S4Activity.class).setup().get();
        for (int part = 1; part <= 5; part++) {
            // runPart taps the part, goes through both four-second dialog steps and closes the
            // dialog.
            runPart(activity, PARTS[part - 1], "Mod Download");
            assertTrue(((CheckBox) activity.findViewById(BOXES[part - 1])).isChecked());
            assertTrue(preferences.getBoolean("chDown" + part, false));
            // Only the finished part's flag may be set, never the next one. After part 5 there is
            // no next flag to check.
            if (part < 5) {
                assertFalse(preferences.getBoolean("chDown" + (part + 1), false));
            }
        }
        // A new S4 reads the saved flags back, so all five boxes start ticked.
        S4Activity again = Robolectric.buildActivity(S4Activity.class).setup().get();
        for (int box : BOXES) {
            assertTrue(((CheckBox) again.findViewById(box)).isChecked());
        }
    }

    @Test
    public void eachPartNeedsThePreviousOne() {
        S4Activity activity = Robolectric.buildActivity(S4Activity.class).setup().get();
        Screens.assertEachPartNeedsThePreviousOne(activity, PARTS, "chDown", "Download");
    }

    @Test
    public void partOfflineToastsAndOpensNoDialog() {
        Screens.offline();
        S4Activity activity = Robolectric.buildActivity(S4Activity.class).setup().get();
        activity.findViewById(R.id.ModsTextView1).performClick();
        Screens.assertRefused("No internet connection");
    }

    @Test
    public void rateOpensTheStoreAppOrElseItsWebPage() {
        S4Activity activity = Robolectric.buildActivity(S4Activity.class).setup().get();
        activity.findViewById(R.id.ModsButtonRat).performClick();
        // Robolectric does not check for a handler by default, so the market link is recorded as
        // started even though nothing here claims it.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=minecraft.mk.mods.z3", market.getDataString());

        // With handler checks on, the market link has nothing to resolve to. The test expects the
        // screen to fall back to the http page, which the registered browser filter accepts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.findViewById(R.id.ModsButtonRat).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=minecraft.mk.mods.z3",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
