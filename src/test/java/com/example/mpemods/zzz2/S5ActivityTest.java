/*
 * Checks the install screen S5. It runs four install parts in turn, each needing the one before.
 * Part five must have all four download and install flags set; it then hands the bundled mcaddon
 * asset to an app that views that type, or toasts when none does. The more button opens the
 * developer's store page.
 */
package com.example.mpemods.zzz2;

import static com.example.mpemods.zzz2.Screens.runPart;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.Toast;

import com.example.mpemods.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class S5ActivityTest {

    /**
     * Only four parts are listed, because part five has its own precondition and its own test.
     */
    private static final int[] PARTS = {R.id.ModsTextView1, R.id.ModsTextView2, R.id.ModsTextView3,
            R.id.ModsTextView4};
    private static final int[] BOXES = {R.id.ModsCheckBox1, R.id.ModsCheckBox2, R.id.ModsCheckBox3,
            R.id.ModsCheckBox4};

    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("shared2213", Context.MODE_PRIVATE);

    private static S5Activity open() {
        return Robolectric.buildActivity(S5Activity.class).setup().get();
    }

    /**
     * Sets chDown1 to chDown4 and chInstall1 to chInstall4 true, the state part five needs. commit
     * writes at once, so a screen opened next reads them.
     */
    private void allPartsDone() {
        SharedPreferences.Editor editor = preferences.edit();
        for (int part = 1; part <= 4; part++) {
            editor.putBoolean("chDown" + part, true).putBoolean("chInstall" + part, true);
        }
        editor.commit();
    }

    /**
     * Reads the whole stream and closes it, so the asset can be compared with what the content URI
     * serves.
     */
    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void installPartsRunInTurnAndEachTicksItsBox() {
        S5Activity activity = open();
        for (int part = 1; part <= 4; part++) {
            runPart(activity, PARTS[part - 1], "Mod Install");
            assertTrue(((CheckBox) activity.findViewById(BOXES[part - 1])).isChecked());
            assertTrue(preferences.getBoolean("chInstall" + part, false));
        }
        S5Activity again = open();
        for (int box : BOXES) {
            assertTrue(((CheckBox) again.findViewById(box)).isChecked());
        }
    }

    @Test
    public void eachPartNeedsThePreviousOne() {
        S5Activity activity = open();
        Screens.assertEachPartNeedsThePreviousOne(activity, PARTS, "chInstall", "Install");
    }

    @Test
    public void partFiveNeedsEveryDownloadAndInstallPart() {
        allPartsDone();
        // One download flag and one install flag are cleared in turn, and each missing flag gets
        // the same toast. The flag is restored before the next round, so only one is ever missing.
        for (String flag : new String[] {"chDown4", "chInstall1"}) {
            preferences.edit().putBoolean(flag, false).commit();
            open().findViewById(R.id.ModsTextView5).performClick();
            Screens.assertRefused("Download and Install parts required");
            preferences.edit().putBoolean(flag, true).commit();
        }
    }

    /**
     * FileProvider keeps its roots for the process, so both runs of part 5 share one test. The
     * second runs after the cache folder was cleared and still hands on an unchanged copy.
     */
    @Test
    public void partFiveHandsTheAddOnToTheGameOrToasts() throws Exception {
        allPartsDone();
        S5Activity activity = open();
        // No app views the add-on type yet, so the part still completes and ticks its box. It then
        // starts nothing and shows the long "not installed" toast.
        runPart(activity, R.id.ModsTextView5, "Mod Install");
        assertTrue(((CheckBox) activity.findViewById(R.id.ModsCheckBox5)).isChecked());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.text_minecraft_not_installed), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // A game activity with a VIEW filter for application/mcaddon in the default category lets
        // the second run's intent resolve.
        ComponentName game = new ComponentName("game", "game.Main");
        IntentFilter addOn = new IntentFilter(Intent.ACTION_VIEW, "application/mcaddon");
        addOn.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, addOn);
        // The file goes before its folder, because File.delete removes only empty directories.
        new File(activity.getCacheDir(), "manual/mmod.mcaddon").delete();
        new File(activity.getCacheDir(), "manual").delete();
        runPart(activity, R.id.ModsTextView5, "Mod Install");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/mcaddon", view.getType());
        // The data is a content URI under the app's provider authority with read permission
        // granted, so the receiver reads the add-on through the provider.
        assertEquals("content", view.getData().getScheme());
        assertEquals("minecraft.mk.mods.z3.provider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The bytes served through the URI must equal the bundled asset exactly.
        assertArrayEquals(read(activity.getAssets().open("mmod.mcaddon")),
                read(activity.getContentResolver().openInputStream(view.getData())));
    }

    @Test
    public void moreOpensTheDevelopersStorePage() {
        S5Activity activity = open();
        activity.findViewById(R.id.ModsButtonMore).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("http://play.google.com/store/apps/developer?id=Example+Developer", more.getDataString());
        // Unlike menu navigation, opening the store page leaves S5 open.
        assertFalse(activity.isFinishing());
    }
}
